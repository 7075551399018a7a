/*
 * The listing is fetched and parsed on a background executor, and the adapter is then filled and
 * attached on the UI thread. An interstitial for the "fullscreenServerList" unit loads in
 * parallel. Row taps go to ServerSelectionListener, which shares the progress dialog built here.
 */
package com.vicarnav.fourhswitch.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrilio.fourgswitchnetwo.R;
import com.belrilio.fourgswitchnetwo.activity.SplashScreenActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.adapters.ServerListAdapter;
import app.data.DataManager;
import app.model.VideoItem;
import app.screens.ClickHandler;
import app.screens.ServerListInterstitialLoadCallback;
import app.screens.ServerSelectionListener;
import requests.AdRequestFactory;

import java.util.concurrent.Executors;

/**
 * Lists the servers of DataManager.allServerFolder behind a "Select Fastest Server" row. A tap
 * downloads that server's config and returns RESULT_OK with its URL in the "result" extra.
 */
public class Fourg_ServerList extends AppCompatActivity {
    public static String TAG = "Fourg_ServerList";
    public static String adFlagOnline;

    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fourg_server_list);
        findViewById(R.id.backButton).setOnClickListener(new ClickHandler(this));
        RecyclerView serverList = findViewById(R.id.serverList);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.vpn_loading_server));
        // Not cancelable, so back does not dismiss it while it is shown.
        progressDialog.setCancelable(false);
        ServerListAdapter adapter = new ServerListAdapter(new ServerSelectionListener(this, progressDialog));
        // The listing is fetched off the main thread, then shown.
        Executors.newSingleThreadExecutor().execute(() -> {
            String listing = DataManager.fetchVideoStatus(DataManager.allServerFolder);
            // A null listing skips parsing, and the list then shows only what
            // DataManager.allVideoNames already holds, which may be nothing beyond the first row.
            if (listing != null) {
                DataManager.parseFileNames(listing, false);
            }
            runOnUiThread(() -> {
                // The fastest-server row is always added first, at position 0, ahead of the real
                // server URLs.
                adapter.servers.add(new VideoItem("Select Fastest Server"));
                for (String url : DataManager.allVideoNames) {
                    adapter.servers.add(new VideoItem(url));
                }
                // The adapter is attached only after it is full, so no change notification is
                // needed.
                serverList.setAdapter(adapter);
            });
        });
        InterstitialAd.load(this, SplashScreenActivity.fullscreenServerList, AdRequestFactory.create(this), new ServerListInterstitialLoadCallback(this));
    }
}
