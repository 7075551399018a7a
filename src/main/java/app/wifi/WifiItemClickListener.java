/*
 * Handles a tap on a Wi-Fi row's header. It looks up the row's PopupItem at its current adapter
 * position, then asks the ConnectionFragment, cast from the adapter's listener, to show its
 * password dialog for it.
 */
package app.wifi;

import android.view.View;

import app.deviceinfo.ConnectionFragment;
import app.model.PopupItem;

public class WifiItemClickListener implements View.OnClickListener {
    public final WifiListAdapter.WifiViewHolder item;
    public final WifiListAdapter adapter;

    public WifiItemClickListener(WifiListAdapter wifiListAdapter, WifiListAdapter.WifiViewHolder wifiViewHolder) {
        this.adapter = wifiListAdapter;
        this.item = wifiViewHolder;
    }

    @Override
    public void onClick(View view) {
        WifiListAdapter.WifiClickListener wifiClickListener = adapter.listener;
        PopupItem data = adapter.wifiList.get(item.getAdapterPosition());
        ConnectionFragment connectionFragment = (ConnectionFragment) wifiClickListener;
        connectionFragment.showPasswordDialog(data);
    }
}
