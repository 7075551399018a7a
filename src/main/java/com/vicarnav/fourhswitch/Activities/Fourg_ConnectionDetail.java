/*
 * On create the screen inflates its layout, wraps it in VpnScreenBinding, copies the config
 * colours, wires back to ClickHandler and starts one native ad load for the "nativeConnection"
 * unit. Both ad listeners receive this activity, so its public container, ad view and colours are
 * within their reach.
 */
package com.vicarnav.fourhswitch.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belrilio.fourgswitchnetwo.R;
import com.belrilio.fourgswitchnetwo.activity.SplashScreenActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.screens.ClickHandler;
import app.screens.ConnectionDetailBannerListener;
import app.screens.ConnectionDetailNativeAdListener;
import requests.AdRequestFactory;

/**
 * Shown once the VPN is up: a native ad and a back button.
 */
public class Fourg_ConnectionDetail extends AppCompatActivity {
    public static int REQUEST_CODE = 3;

    public String textColor;
    public String buttonColor;
    public VpnScreenBinding binding;
    public AdLoader adLoader;
    public View nativeAdContainer;
    public NativeAdView nativeAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fourg_connection_detail);
        binding = new VpnScreenBinding(this);
        // The config's native-ad colours ("#RRGGBB"; SplashScreenActivity holds working defaults).
        textColor = SplashScreenActivity.nativeTextColor;
        buttonColor = SplashScreenActivity.nativeBtnColor;
        findViewById(R.id.backButton).setOnClickListener(new ClickHandler(this));
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        nativeAdView = VpnScreenBinding.adView(this);
        // The unit id is read from the static config at create time; it is still null when the
        // remote config never set it.
        adLoader = new AdLoader.Builder(this, SplashScreenActivity.nativeConnection)
                .withAdListener(new ConnectionDetailBannerListener(this))
                .forNativeAd(new ConnectionDetailNativeAdListener(this))
                .build();
        adLoader.loadAd(AdRequestFactory.create(this));
    }
}
