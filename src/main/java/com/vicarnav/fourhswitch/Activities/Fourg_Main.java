/*
 * Connecting is a two-step result chain. A tap while disconnected opens Fourg_ServerList for
 * SERVER_REQUEST, and its OK result stores the chosen URL in DataManager.selectedVideo. connect()
 * then either asks for VPN permission (VPN_REQUEST) or toggles the VPN at once. The static flag
 * OpenVPNService.connected decides both the button's action and its label. The broadcast receiver
 * lives from onCreate to onDestroy.
 */
package com.vicarnav.fourhswitch.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belrilio.fourgswitchnetwo.R;

import de.blinkt.openvpn.core.OpenVPNService;

import app.data.DataManager;
import app.util.VpnHelper;

/**
 * Main VPN screen: connect (through the server list) or disconnect. The VPN broadcasts open the
 * connection detail and disconnected screens.
 */
public class Fourg_Main extends AppCompatActivity {
    public static boolean openedFromSplash;

    /**
     * The two request codes let onActivityResult tell a server pick apart from a VPN permission
     * answer.
     */
    static final int SERVER_REQUEST = 10;
    static final int VPN_REQUEST = 11;

    public TextView status;
    public Button connectButton;

    public final BroadcastReceiver vpnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "vpn_start":
                    show(R.string.vpn_connected);
                    startActivity(new Intent(Fourg_Main.this, Fourg_ConnectionDetail.class));
                    break;
                case "vpn_stop":
                    show(R.string.vpn_disconnected);
                    startActivity(new Intent(Fourg_Main.this, Fourg_disconnected.class));
                    break;
                // "no_interner", the only other action the filter admits, lands here and only
                // updates the text.
                default:
                    show(R.string.vpn_not_connected);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fourg_main);
        status = findViewById(R.id.vpnStatus);
        connectButton = findViewById(R.id.connectButton);
        // The receiver only reports later changes, so the starting state is read from the static
        // flag.
        show(OpenVPNService.connected ? R.string.vpn_connected : R.string.vpn_not_connected);
        connectButton.setOnClickListener(v -> {
            // A connect goes through the server list; a tap while connected disconnects.
            if (OpenVPNService.connected) {
                VpnHelper.toggleVpn(this, true);
            } else {
                startActivityForResult(new Intent(this, Fourg_ServerList.class), SERVER_REQUEST);
            }
        });
        IntentFilter filter = new IntentFilter("vpn_start");
        filter.addAction("vpn_stop");
        filter.addAction("no_interner");
        registerReceiver(vpnReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        // The credentials (password, server folders) are read once per process.
        if (DataManager.failed) {
            DataManager.configListener = null;
            DataManager.initFirebase(this);
        }
    }

    // The status line, and the button named for what a tap does in that state.
    void show(int statusText) {
        status.setText(statusText);
        connectButton.setText(OpenVPNService.connected ? R.string.vpn_disconnect : R.string.vpn_connect);
    }

    public void connect() {
        Intent prepare = VpnService.prepare(this);
        // prepare returns null when the user has already granted VPN permission, so the permission
        // screen is skipped.
        if (prepare != null) {
            startActivityForResult(prepare, VPN_REQUEST);
        } else {
            VpnHelper.toggleVpn(this, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled server pick or a refused permission ends here and leaves the VPN as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == SERVER_REQUEST) {
            // The server list hands back the config it downloaded; VpnHelper connects to selectedVideo.
            DataManager.selectedVideo = data.getStringExtra("result");
            connect();
        } else if (requestCode == VPN_REQUEST) {
            VpnHelper.toggleVpn(this, false);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(vpnReceiver);
        super.onDestroy();
    }
}
