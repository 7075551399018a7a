package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrilio.fourgswitchnetwo.R;

import app.model.VideoItem;
import app.screens.ClickHandler;
import app.screens.ServerSelectionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per server; a tap hands the row to ClickHandler, which downloads that server's config.
 */
public class ServerListAdapter extends RecyclerView.Adapter<ServerListAdapter.ServerListItemHolder> {

    public final List<VideoItem> servers = new ArrayList<>();
    public final ServerSelectionListener selectionListener;

    public ServerListAdapter(ServerSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public ServerListItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.server_list_item, viewGroup, false);
        return new ServerListItemHolder(this, view);
    }

    @Override
    public void onBindViewHolder(ServerListItemHolder holder, int i) {
        String url = servers.get(i).url;
        // Shows the config's file name; the sentinel has no '/' and is shown whole.
        holder.name.setText(url.substring(url.lastIndexOf('/') + 1));
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    public static class ServerListItemHolder extends RecyclerView.ViewHolder {
        public final ServerListAdapter adapter;
        public final TextView name;

        public ServerListItemHolder(ServerListAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            this.name = view.findViewById(R.id.serverName);
            view.setOnClickListener(new ClickHandler(this));
        }
    }
}
