/*
 * Builds the start screen from its binding, then starts two independent ad loads: a native ad on
 * create, whose unit id comes from the "bdcPref" preferences, and an interstitial on each Start
 * tap. The nested StartAdListener shows the interstitial with a MainLaunchAdCallback attached.
 * When the load fails, it calls that same callback's failed-show method, so both cases share one
 * route to the main screen.
 */
package com.belrilio.fourgswitchnetwo.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.belrilio.fourgswitchnetwo.R;
import com.vicarnav.fourhswitch.Activities.VpnScreenBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.AdRequestBuilder;
import app.ads.listeners.StartNativeAdListener;

/**
 * The start screen: a native ad (unit id "start_native") and a Start button that shows an
 * interstitial and then opens the main screen.
 */
public class StartActivity extends AppCompatActivity {
    public AdLoader adLoader;
    public FrameLayout nativeAdContainer;
    public NativeAdView nativeAdView;
    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = Binding.inflate(getLayoutInflater());
        setContentView(binding.root);

        nativeAdContainer = findViewById(R.id.flNativeAds);
        nativeAdView = VpnScreenBinding.adView(this);

        // Falls back to "11" when no "start_native" value has been stored in the preferences.
        String nativeId = getSharedPreferences("bdcPref", MODE_PRIVATE).getString("start_native", "11");
        // The native loader's listener is named in full because the nested StartAdListener below,
        // an interstitial callback, shadows the imported simple name inside this class.
        adLoader = new AdLoader.Builder(this, nativeId)
                .withAdListener(new app.ads.listeners.StartAdListener(this))
                .forNativeAd(new StartNativeAdListener(this))
                .build();
        adLoader.loadAd(AdRequestBuilder.build(this));

        // Each tap starts a new interstitial load with the unit id copied from the config in
        // SplashScreenActivity.afterConfigFetch, and navigation waits for that load to succeed or
        // fail.
        findViewById(R.id.start_btn).setOnClickListener(v -> InterstitialAd.load(this,
                SplashScreenActivity.interstitialAdId, AdRequestBuilder.build(this), new StartAdListener(this)));
    }

    /** Shows the start interstitial; MainLaunchAdCallback opens the main screen after it. */
    public static class StartAdListener extends InterstitialAdLoadCallback {
        public final StartActivity activity;

        public StartAdListener(StartActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            // The callback is attached before show so that this ad's dismissal and show-failure
            // events reach MainLaunchAdCallback.
            interstitialAd.setFullScreenContentCallback(new MainLaunchAdCallback(this));
            interstitialAd.show(activity);
        }

        /** No ad: on to the main screen, as after a failed show. */
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            new MainLaunchAdCallback(this).onAdFailedToShowFullScreenContent(loadAdError);
        }
    }

    /** The views of activity_start. */
    public static final class Binding {
        public final View root;
        public final ShimmerFrameLayout adPlaceholder;
        public final View adLayout;

        public Binding(View root, ShimmerFrameLayout adPlaceholder, View adLayout) {
            this.root = root;
            this.adPlaceholder = adPlaceholder;
            this.adLayout = adLayout;
        }

        public static Binding inflate(LayoutInflater inflater) {
            // Inflated without a parent; setContentView attaches the root later, and findViewById
            // gives null for any id missing from activity_start.
            View root = inflater.inflate(R.layout.activity_start, null, false);
            return new Binding(root, root.findViewById(R.id.ad_placeholder), root.findViewById(R.id.ad_layout));
        }
    }
}
