package app.screens;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.VpnService;
import android.os.SystemClock;
import android.view.View;

import com.vicarnav.fourhswitch.Activities.Fourg_ConnectionDetail;
import com.vicarnav.fourhswitch.Activities.Fourg_MainSplash;
import com.vicarnav.fourhswitch.Activities.Fourg_ServerList;

import de.blinkt.openvpn.core.OpenVPNService;

import app.adapters.ServerListAdapter;
import app.util.VpnHelper;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One listener class serves four screens. The constructor used fixes which branch onClick runs.
 */
public final class ClickHandler implements View.OnClickListener {
    // Selects which screen's click behaviour this listener performs
    public final int action;
    /**
     * This is cast back to the type that matches action, so a mismatched pair would throw
     * ClassCastException.
     */
    public final Object target;

    public ClickHandler(Fourg_MainSplash fourg_MainSplash) {
        this.action = 1;
        this.target = fourg_MainSplash;
    }

    public ClickHandler(Fourg_ConnectionDetail fourg_ConnectionDetail) {
        this.action = 0;
        this.target = fourg_ConnectionDetail;
    }

    public ClickHandler(Fourg_ServerList fourg_ServerList) {
        this.action = 2;
        this.target = fourg_ServerList;
    }

    public ClickHandler(ServerListAdapter.ServerListItemHolder serverListItemHolder) {
        this.action = 3;
        this.target = serverListItemHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Fourg_ConnectionDetail fourg_ConnectionDetail = (Fourg_ConnectionDetail) this.target;
                int requestCode = Fourg_ConnectionDetail.REQUEST_CODE;
                fourg_ConnectionDetail.onBackPressed();
                return;
            case 1:
                Fourg_MainSplash fourg_mainSplash = (Fourg_MainSplash) this.target;
                String tag = Fourg_MainSplash.TAG;
                Objects.requireNonNull(fourg_mainSplash);
                // Taps within 1500 ms of the last accepted tap are ignored. elapsedRealtime is
                // monotonic, so wall-clock changes cannot bypass this check.
                if (SystemClock.elapsedRealtime() - fourg_mainSplash.lastClickTime >= 1500) {
                    fourg_mainSplash.lastClickTime = SystemClock.elapsedRealtime();
                    // A non-null intent means VPN permission is still needed. The answer comes
                    // back under request code 2.
                    Intent prepare = VpnService.prepare(fourg_mainSplash);
                    if (prepare != null) {
                        fourg_mainSplash.startActivityForResult(prepare, 2);
                        return;
                    } else {
                        OpenVPNService.connected = false;
                        VpnHelper.toggleVpn(fourg_mainSplash, false);
                        fourg_mainSplash.binding.progressLayout.setVisibility(View.VISIBLE);
                        fourg_mainSplash.binding.animationView.playAnimation();
                        return;
                    }
                }
                return;
            case 2:
                Fourg_ServerList fourg_ServerList = (Fourg_ServerList) this.target;
                String listTag = Fourg_ServerList.TAG;
                fourg_ServerList.onBackPressed();
                return;
            // This covers action 3, a server list row.
            default:
                final ServerListAdapter.ServerListItemHolder serverListItemHolder = (ServerListAdapter.ServerListItemHolder) this.target;
                ServerSelectionListener listener = serverListItemHolder.adapter.selectionListener;
                // The row position from getAdapterPosition() indexes servers. The URL is read here on
                // the UI thread, before the work moves to a background thread.
                String serverUrl = serverListItemHolder.adapter.servers.get(serverListItemHolder.getAdapterPosition()).url;
                Fourg_ServerList fourg_ServerList2 = listener.serverList;
                ProgressDialog progressDialog = listener.progressDialog;
                String serverListTag = Fourg_ServerList.TAG;
                Objects.requireNonNull(fourg_ServerList2);
                progressDialog.show();
                // The download runs off the UI thread. ServerSelectTask posts its own result back
                // and dismisses the dialog.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new ServerSelectTask(fourg_ServerList2, serverUrl, progressDialog));
                // The thread ends once the download is done.
                executor.shutdown();
                return;
        }
    }
}
