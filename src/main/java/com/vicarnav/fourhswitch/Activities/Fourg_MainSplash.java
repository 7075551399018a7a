/*
 * Three things start on create: a receiver for "vpn_start" and "no_interner", a DataManager
 * listener that downloads a splash server's config on a background executor, and a native ad load
 * for the "nativeSplash" unit. The tap is handled by ClickHandler. Once request code 2 comes back
 * OK, onActivityResult starts the VPN and the progress animation. The next admitted broadcast then
 * loads the same "fullscreenVSplash" interstitial, with a success or a retry callback depending on
 * the action.
 */
package com.vicarnav.fourhswitch.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belrilio.fourgswitchnetwo.R;
import com.belrilio.fourgswitchnetwo.activity.SplashScreenActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import de.blinkt.openvpn.core.OpenVPNService;

import app.data.DataManager;
import app.screens.ClickHandler;
import app.screens.SplashBannerListener;
import app.screens.SplashInterstitialLoadCallback;
import app.screens.SplashNativeAdListener;
import app.screens.SplashRetryLoadCallback;
import app.util.VpnHelper;
import requests.AdRequestFactory;

import java.util.concurrent.Executors;

/**
 * First-run connect screen. A tap connects (ClickHandler); once the tunnel is up an interstitial
 * closes the screen with RESULT_OK, and when connecting fails the retry pair closes it without a
 * result.
 */
public class Fourg_MainSplash extends AppCompatActivity {
    public static String TAG = "Fourg_MainSplash";
    /**
     * Static, unlike the other VPN screens' per-instance colours, so each create overwrites them
     * for every reader.
     */
    public static String textColor;
    public static String buttonColor;

    public long lastClickTime;
    public VpnScreenBinding binding;
    public AdLoader adLoader;
    public View nativeAdContainer;
    public NativeAdView nativeAdView;

    public final BroadcastReceiver vpnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both branches load the same unit; only the callback decides whether the screen
            // closes with RESULT_OK or goes through the retry path.
            if ("vpn_start".equals(intent.getAction())) {
                InterstitialAd.load(Fourg_MainSplash.this, SplashScreenActivity.fullscreenVSplash, AdRequestFactory.create(Fourg_MainSplash.this), new SplashInterstitialLoadCallback(Fourg_MainSplash.this));
            } else {
                InterstitialAd.load(Fourg_MainSplash.this, SplashScreenActivity.fullscreenVSplash, AdRequestFactory.create(Fourg_MainSplash.this), new SplashRetryLoadCallback(Fourg_MainSplash.this));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fourg_main_splash);
        binding = new VpnScreenBinding(this);
        // The config's native-ad colours ("#RRGGBB"; SplashScreenActivity holds working defaults).
        textColor = SplashScreenActivity.nativeTextColor;
        buttonColor = SplashScreenActivity.nativeBtnColor;
        findViewById(R.id.connectButton).setOnClickListener(new ClickHandler(this));
        IntentFilter filter = new IntentFilter("vpn_start");
        filter.addAction("no_interner");
        registerReceiver(vpnReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

        // A splash server's config is downloaded off the main thread once the credentials are in;
        // the tap connects, so nothing else answers DataManager here (not the VPN splash's listeners).
        DataManager.configListener = () -> Executors.newSingleThreadExecutor().execute(() -> DataManager.loadConfig(this));
        DataManager.dataReadyListener = null;
        DataManager.failureListener = null;
        DataManager.errorListener = null;
        // With the credentials already read, the listener is called directly on the main thread.
        // It only hands work to a new executor, so create does not block on the download.
        if (DataManager.failed) {
            DataManager.initFirebase(this);
        } else {
            DataManager.configListener.onConfigReady();
        }

        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        nativeAdView = VpnScreenBinding.adView(this);
        // nativeSplash is null here when the remote config never set it.
        adLoader = new AdLoader.Builder(this, SplashScreenActivity.nativeSplash)
                .withAdListener(new SplashBannerListener(this))
                .forNativeAd(new SplashNativeAdListener(this))
                .build();
        adLoader.loadAd(AdRequestFactory.create(this));
    }

    // Request code 2 is the VPN permission asked for by ClickHandler.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // The static flag is cleared before the toggle, so screens reading
            // OpenVPNService.connected see not connected until it is set again.
            OpenVPNService.connected = false;
            VpnHelper.toggleVpn(this, false);
            // The progress view is shown while the tunnel comes up; nothing in this class hides it
            // again.
            binding.progressLayout.setVisibility(View.VISIBLE);
            binding.animationView.playAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so no broadcast reaches a destroyed screen.
        unregisterReceiver(vpnReceiver);
        super.onDestroy();
    }
}
