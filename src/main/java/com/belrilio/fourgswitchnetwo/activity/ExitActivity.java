/*
 * Inflates the exit layout, starts loading a native ad whose unit id comes from shared
 * preferences, and wires the exit button to close the whole task. The two ad listeners are given
 * the activity, and its public fields nativeAdContainer, nativeAdView and binding are open to
 * them. What back does depends on the "exit" extra, which is read again on each back press.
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
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.AdRequestBuilder;
import app.ads.listeners.ExitAdListener;
import app.ads.listeners.ExitNativeAdListener;

/**
 * The exit screen: a native ad (unit id "native_exit") and an Exit button that closes the app.
 * Opened with "exit" = true (the web page's way out), back closes the app too; otherwise back
 * returns to the screen that opened it.
 */
public class ExitActivity extends AppCompatActivity {
    public AdLoader adLoader;
    public FrameLayout nativeAdContainer;
    public NativeAdView nativeAdView;
    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = Binding.inflate(getLayoutInflater());
        // findViewById below works only after this call, because it searches the content view set
        // here.
        setContentView(binding.root);

        nativeAdContainer = findViewById(R.id.flNativeAds);
        nativeAdView = VpnScreenBinding.adView(this);

        // Reads the unit id stored under "native_exit" in the private "bdcPref" preferences; if
        // the key was never written, "11" is passed to the loader as is.
        String nativeId = getSharedPreferences("bdcPref", MODE_PRIVATE).getString("native_exit", "11");
        adLoader = new AdLoader.Builder(this, nativeId)
                .withAdListener(new ExitAdListener(this))
                .forNativeAd(new ExitNativeAdListener(this))
                .build();
        adLoader.loadAd(AdRequestBuilder.build(this));

        // finishAffinity closes this activity and every activity below it in the same task, not
        // just this screen.
        findViewById(R.id.exit_btn).setOnClickListener(v -> finishAffinity());
    }

    @Override
    public void onBackPressed() {
        // The extra defaults to false, so an intent without it takes the normal back path.
        if (getIntent().getBooleanExtra("exit", false)) {
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }

    /** The views of activity_exit. */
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
            // Inflated with no parent and not attached, so the root's own layout params are not
            // applied until setContentView attaches it. A missing id leaves the matching field
            // null.
            View root = inflater.inflate(R.layout.activity_exit, null, false);
            return new Binding(root, root.findViewById(R.id.ad_placeholder), root.findViewById(R.id.ad_layout));
        }
    }
}
