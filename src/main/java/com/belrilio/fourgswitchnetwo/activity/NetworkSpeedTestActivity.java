/*
 * Sets up the layout, starts loading a native ad for the unit in
 * SplashScreenActivity.bottomNetworkSpeedNative, and starts a background thread that refreshes the
 * traffic text every second. The thread posts its work to the main thread, so the sampler and the
 * text update run in turn with other UI code. onDestroy interrupts the thread, which ends its
 * loop.
 */
package com.belrilio.fourgswitchnetwo.activity;

import android.app.Activity;
import android.net.TrafficStats;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belrilio.fourgswitchnetwo.R;
import com.vicarnav.fourhswitch.Activities.VpnScreenBinding;

import ads.AdRequestBuilder;
import app.ads.listeners.NetworkSpeedAdListener;
import app.ads.listeners.NetworkSpeedNativeAdListener;
import app.ads.listeners.TrafficSampler;

/**
 * Shows how much the device has sent and received since the screen opened, with a native ad
 * below.
 */
public class NetworkSpeedTestActivity extends AppCompatActivity {

    public Binding binding;
    public AdLoader adLoader;
    public View nativeAdContainer;
    public NativeAdView nativeAdView;
    public TrafficMonitorThread trafficMonitor;

    /**
     * Views of activity_network_speed_test.
     */
    public static final class Binding {
        public final TextView trafficText;
        public final ShimmerFrameLayout adPlaceholder;
        public final View adLayout;

        public Binding(Activity activity) {
            trafficText = activity.findViewById(R.id.traffic_text);
            adPlaceholder = activity.findViewById(R.id.ad_placeholder);
            adLayout = activity.findViewById(R.id.ad_layout);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_speed_test);
        // Binding looks its views up on the activity, so it must be built after setContentView;
        // built earlier, every field would be null.
        binding = new Binding(this);

        // The asset views are registered before the load, so the ad listener finds them.
        nativeAdContainer = findViewById(R.id.flNativeAds);
        nativeAdView = VpnScreenBinding.adView(this);

        AdLoader.Builder builder = new AdLoader.Builder(this, SplashScreenActivity.bottomNetworkSpeedNative);
        builder.withAdListener(new NetworkSpeedAdListener(this))
                .forNativeAd(new NetworkSpeedNativeAdListener(this));
        adLoader = builder.build();
        adLoader.loadAd(AdRequestBuilder.build(this));

        trafficMonitor = new TrafficMonitorThread();
        trafficMonitor.start();
    }

    @Override
    protected void onDestroy() {
        // Interrupting ends the loop at its next check or wakes the sleep early; without it the
        // thread would keep posting updates to a destroyed screen.
        trafficMonitor.interrupt();
        super.onDestroy();
    }

    /**
     * Once a second, runs a TrafficSampler on the main thread and then shows maxBytes, the
     * largest total seen since the thread started.
     */
    public class TrafficMonitorThread extends Thread {
        public long maxBytes;

        @Override
        public void run() {
            // Baseline counters are taken once when the thread starts and passed to the sampler
            // with their sum; for example, 5,000 bytes received and 2,000 sent give 7,000.
            long rxBytes = TrafficStats.getTotalRxBytes();
            long txBytes = TrafficStats.getTotalTxBytes();
            TrafficSampler sampler = new TrafficSampler(this, rxBytes, txBytes, rxBytes + txBytes);
            while (!isInterrupted()) {
                // Both posts go to the same main-thread queue in order, so the text is set only
                // after the sampler has run for this tick.
                runOnUiThread(sampler);
                runOnUiThread(() -> binding.trafficText.setText(getString(R.string.traffic_used,
                        Formatter.formatFileSize(NetworkSpeedTestActivity.this, maxBytes))));
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // Thread.sleep clears the interrupt flag when it throws, so isInterrupted()
                    // would read false again; returning here is what stops the loop.
                    return;
                }
            }
        }
    }
}
