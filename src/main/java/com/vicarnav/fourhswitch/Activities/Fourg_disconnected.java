/*
 * Same setup as the connection detail screen, but for the "nativeIdVDisconnect" unit and with no
 * click listener wired, so the system back is the way out. Both ad listeners receive the activity,
 * with its public container, ad view and colours.
 */
package com.vicarnav.fourhswitch.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belrilio.fourgswitchnetwo.R;
import com.belrilio.fourgswitchnetwo.activity.SplashScreenActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.screens.DisconnectedBannerListener;
import app.screens.DisconnectedNativeAdListener;
import requests.AdRequestFactory;

/**
 * Shown once the VPN is down: a native ad; back closes it.
 */
public class Fourg_disconnected extends AppCompatActivity {
    public String textColor;
    public String buttonColor;
    public VpnScreenBinding binding;
    public AdLoader adLoader;
    public View nativeAdContainer;
    public NativeAdView nativeAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fourg_disconnected);
        binding = new VpnScreenBinding(this);
        // The config's native-ad colours ("#RRGGBB"; SplashScreenActivity holds working defaults).
        textColor = SplashScreenActivity.nativeTextColor;
        buttonColor = SplashScreenActivity.nativeBtnColor;
        // Looked up before the load starts, so the listeners find the container set when the ad
        // arrives.
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        nativeAdView = VpnScreenBinding.adView(this);
        // Read from the static config at create time; null when the remote config never set it.
        adLoader = new AdLoader.Builder(this, SplashScreenActivity.nativeIdVDisconnect)
                .withAdListener(new DisconnectedBannerListener(this))
                .forNativeAd(new DisconnectedNativeAdListener(this))
                .build();
        adLoader.loadAd(AdRequestFactory.create(this));
    }
}
