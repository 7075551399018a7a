/*
 * DataManager drives the steps through four listeners set here. The config listener runs mode 0 on
 * a background executor, the data-ready listener posts mode 2 to the UI thread, and both failure
 * listeners close the screen. Permission is asked with REQUEST_CODE, and a refusal also finishes.
 * Any admitted broadcast dismisses the dialog and finishes.
 */
package com.vicarnav.fourhswitch.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belrilio.fourgswitchnetwo.R;

import app.data.DataManager;
import app.screens.VpnSplashTask;

import java.util.concurrent.Executors;

/**
 * First-run VPN splash: reads the credentials, downloads a splash server's config off the main
 * thread (VpnSplashTask mode 0), then proceed() connects (mode 1). It finishes with RESULT_OK
 * once the tunnel is up, and without a result when anything fails.
 */
public class Fourg_VpnSplash extends AppCompatActivity {
    // The VPN permission request.
    public static int REQUEST_CODE = 1;

    public Dialog dialog;

    public final BroadcastReceiver vpnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Dismissed only if something has shown it by then.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // On "no_interner" no result is set, so the caller gets the default RESULT_CANCELED.
            if ("vpn_start".equals(intent.getAction())) {
                Fourg_VpnSplash.this.setResult(RESULT_OK);
            }
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fourg_vpn_splash);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.vpn_connecting));
        progressDialog.setCancelable(false);
        // The dialog is assigned before the receiver is registered, so onReceive never meets a
        // null dialog.
        dialog = progressDialog;
        IntentFilter filter = new IntentFilter("vpn_start");
        filter.addAction("no_interner");
        registerReceiver(vpnReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

        DataManager.configListener = () -> Executors.newSingleThreadExecutor().execute(new VpnSplashTask(this, 0));
        // runOnUiThread keeps mode 2 and finish on the main thread, whichever thread DataManager
        // calls back from.
        DataManager.dataReadyListener = () -> runOnUiThread(new VpnSplashTask(this, 2));
        DataManager.failureListener = e -> runOnUiThread(this::finish);
        DataManager.errorListener = e -> runOnUiThread(this::finish);
        // While the credentials are still missing, the Firebase read starts; otherwise the config
        // step runs at once.
        if (DataManager.failed) {
            DataManager.initFirebase(this);
        } else {
            DataManager.configListener.onConfigReady();
        }
    }

    // Asks for the VPN permission when it is still needed, then connects.
    public void proceed() {
        Intent prepare = VpnService.prepare(this);
        if (prepare != null) {
            startActivityForResult(prepare, REQUEST_CODE);
        } else {
            new VpnSplashTask(this, 1).run();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                new VpnSplashTask(this, 1).run();
            } else {
                // A refused permission ends the splash with no result.
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(vpnReceiver);
        super.onDestroy();
    }
}
