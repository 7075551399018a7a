/*
 * RecyclerView adapter that shows one row per PopupItem in wifiList, labelled with its SSID. Rows
 * are inflated from wifi_list_adapter_layout and wrapped in a NativeAdBinding. Binding attaches a
 * header listener and a container listener. Both read the adapter's list and listener when clicked
 * and cast the listener to ConnectionFragment, so that list and listener must stay in place while
 * rows are on screen.
 */
package app.wifi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.model.PopupItem;
import app.util.AdUtils;
import app.views.NativeAdBinding;

import com.belrilio.fourgswitchnetwo.R;

import java.util.ArrayList;

public class WifiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<PopupItem> wifiList;
    public Context context;
    public WifiClickListener listener;

    /**
     * Declares no methods. The row click listeners cast the stored instance to ConnectionFragment
     * and call it directly.
     */
    public interface WifiClickListener {
    }

    /**
     * The list is kept by reference, so later changes to it reach getItemCount and the listeners.
     * The view updates only after a RecyclerView notify call.
     */
    public WifiListAdapter(Context context, ArrayList<PopupItem> items, WifiClickListener listener) {
        this.context = context;
        this.wifiList = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns only WifiViewHolder instances. New
        // listeners are attached on every bind, replacing those from the row's previous item.
        WifiViewHolder wifiViewHolder = (WifiViewHolder) viewHolder;
        ((TextView) wifiViewHolder.binding.label)
                .setText(wifiList
                        .get(wifiViewHolder.getAdapterPosition()).ssid);
        ((RelativeLayout) wifiViewHolder.binding.header)
                .setOnClickListener(new WifiItemClickListener(this, wifiViewHolder));
        ((LinearLayout) wifiViewHolder.binding.container)
                .setOnClickListener(
                        new ShowPopupClickListener(this, wifiViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater =
                LayoutInflater.from(viewGroup.getContext());
        // Passing the parent with attachToRoot false applies the parent's layout params, while
        // leaving RecyclerView to add the view itself.
        View view = layoutInflater.inflate(R.layout.wifi_list_adapter_layout, viewGroup, false);


        // id tracks the child being looked up, so the exception names the first one missing. For
        // example, if icIcon is found but more is not, the message names R.id.more.
        int id = R.id.icIcon;
        ImageView icon = ViewBindings.findChildViewById(view, R.id.icIcon);
        if (icon != null) {
            // The root view itself fills the banner slot, so the layout's root must be a
            // RelativeLayout.
            RelativeLayout banner = (RelativeLayout) view;
            id = R.id.more;
            LinearLayout body = ViewBindings.findChildViewById(view, R.id.more);
            if (body != null) {
                id = R.id.more_icon;
                ImageView moreIcon = ViewBindings.findChildViewById(view, R.id.more_icon);
                if (moreIcon != null) {
                    id = R.id.name;
                    TextView label = ViewBindings.findChildViewById(view, R.id.name);
                    if (label != null) {
                        NativeAdBinding binding = new NativeAdBinding((RelativeLayout) view, icon, banner, body, moreIcon, label);
                        return new WifiViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when a required child is missing. The whole layout is rejected rather than
        // building a holder with a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @Override
    public int getItemCount() {
        return wifiList.size();
    }

    /**
     * -1 equals RecyclerView.NO_ID, so no item reports an id of its own.
     */
    @Override
    public long getItemId(int position) {
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so onCreateViewHolder ignores viewType.
        return 0;
    }

    /**
     * Non-static inner class, so it can read the adapter's context for AdUtils.init. Sizes and
     * margins are set once per holder at creation, not on each bind.
     */
    public class WifiViewHolder extends RecyclerView.ViewHolder {

        public NativeAdBinding binding;

        public WifiViewHolder(NativeAdBinding recyclerBinding) {
            super(recyclerBinding.getRoot());
            this.binding = recyclerBinding;
            AdUtils.init(context);
            AdUtils.setSize(((RelativeLayout) binding.header), 900, 130, true);
            AdUtils.setSize(((ImageView) binding.cover), 37, 26, true); // cover holds icIcon, icon holds more_icon
            AdUtils.setMargins(((ImageView) binding.cover), 25, 25, 25, 25);
            AdUtils.setSize(((LinearLayout) binding.container), 100, 95, true);
            AdUtils.setMargins(((LinearLayout) binding.container), 25, 0, 25, 0);
        }
    }
}
