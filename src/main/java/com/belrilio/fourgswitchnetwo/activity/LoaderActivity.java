package com.belrilio.fourgswitchnetwo.activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.belrilio.fourgswitchnetwo.R;

import ads.AdRequestBuilder;
import app.ads.AdUtils;
import app.ads.listeners.LoaderFullScreenCallback;
import app.ads.listeners.LoaderInterstitialLoadCallback;
import app.data.ScreenScaler;

/**
 * Shows a spinner, possibly an interstitial, then opens the tool page given by the "pageFlag"
 * extra: 1 safety test, 2 network speed test, 3 signal test, 4 QR generator. Without the extra it
 * only closes.
 */
public class LoaderActivity extends AppCompatActivity {

    /**
     * Read by ConfigResponseHandler under the loader_AdFlagOnline key; nothing else uses it.
     */
    public static int loaderFlag;

    public int pageFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loader);
        pageFlag = getIntent().getIntExtra("pageFlag", 0);

        // fullscreen_loaderACt "1" turns the loader interstitial on; an interstitialAdId of "11"
        // turns all interstitials off, as on the other screens.
        if (!"1".equals(SplashScreenActivity.fullscreenLoaderAct)
                || "11".equalsIgnoreCase(SplashScreenActivity.interstitialAdId)) {
            navigateNext();
        } else if (AdUtils.interstitialAd != null) {
            // The cached ad is shown under the same window and count cap as the load path.
            AdUtils.interstitialAd.setFullScreenContentCallback(new LoaderFullScreenCallback(this));
            if (SystemClock.elapsedRealtime() - ScreenScaler.adWindowStart >= ScreenScaler.adWindowMillis) {
                ScreenScaler.adShowCount = 0;
                ScreenScaler.adWindowStart = SystemClock.elapsedRealtime();
                AdUtils.interstitialAd.show(this);
            } else if (ScreenScaler.adShowCount < ScreenScaler.maxAdsPerWindow) {
                AdUtils.interstitialAd.show(this);
            } else {
                navigateNext();
            }
        } else {
            InterstitialAd.load(this, SplashScreenActivity.interstitialAdId, AdRequestBuilder.build(this),
                    new LoaderInterstitialLoadCallback(this));
        }
    }

    /**
     * Opens the page's screen and closes the loader.
     */
    public void navigateNext() {
        Intent intent = null;
        switch (pageFlag) {
            case 1:
                intent = new Intent(this, SafetyTestActivity.class);
                break;
            case 2:
                intent = new Intent(this, NetworkSpeedTestActivity.class);
                break;
            case 3:
                // The same extras as the signal button of the Wi-Fi menu sends.
                WifiInfo wifiInfo = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
                intent = new Intent(this, SignalTestActivity.class);
                intent.putExtra("SSID", wifiInfo.getSSID());
                intent.putExtra("RSSI", wifiInfo.getRssi());
                break;
            case 4:
                intent = new Intent(this, QRCodeGenerateActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
        finish();
    }
}
