package com.belrilio.fourgswitchnetwo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belrilio.fourgswitchnetwo.R;
import com.vicarnav.fourhswitch.Activities.VpnScreenBinding;

import ads.AdRequestBuilder;
import app.ads.listeners.NativeAdLoadedListener;
import app.ads.listeners.SignalTestAdListener;

/**
 * Shows the connected network's name and signal strength from the "SSID" and "RSSI" extras, with
 * a native ad below.
 */
public class SignalTestActivity extends AppCompatActivity {

    public Binding binding;
    public AdSkipCheck adSkipCheck;
    public View nativeAdLayout;
    public NativeAdView nativeAdView;

    /**
     * Views of activity_signal_test.
     */
    public static final class Binding {
        public final TextView ssidText;
        public final TextView rssiText;
        public final ShimmerFrameLayout shimmerLayout;
        public final FrameLayout adFrame;

        public Binding(Activity activity) {
            ssidText = activity.findViewById(R.id.ssid_text);
            rssiText = activity.findViewById(R.id.rssi_text);
            shimmerLayout = activity.findViewById(R.id.shimmer_layout);
            adFrame = activity.findViewById(R.id.ad_frame);
        }
    }

    /**
     * Tells the native-ad listener to drop an ad while the loader is still loading, as the other
     * screens do with adLoader.isLoading().
     */
    public static final class AdSkipCheck {
        public final AdLoader adLoader;

        public AdSkipCheck(AdLoader adLoader) {
            this.adLoader = adLoader;
        }

        public boolean shouldSkip() {
            return adLoader.isLoading();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signal_test);
        binding = new Binding(this);

        // Both callers send the SSID as WifiInfo gives it, in double quotes when known.
        binding.ssidText.setText(getIntent().getStringExtra("SSID").replace("\"", ""));
        binding.rssiText.setText(getString(R.string.rssi_dbm, getIntent().getIntExtra("RSSI", 0)));

        nativeAdLayout = findViewById(R.id.flNativeAds);
        nativeAdView = VpnScreenBinding.adView(this);

        AdLoader.Builder builder = new AdLoader.Builder(this, SplashScreenActivity.bottomSignalTestNative);
        builder.withAdListener(new SignalTestAdListener(this))
                .forNativeAd(new NativeAdLoadedListener(this));
        AdLoader adLoader = builder.build();
        adSkipCheck = new AdSkipCheck(adLoader);
        adLoader.loadAd(AdRequestBuilder.build(this));
    }
}
