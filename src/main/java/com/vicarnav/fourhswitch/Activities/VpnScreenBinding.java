package com.vicarnav.fourhswitch.Activities;

import android.app.Activity;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.belrilio.fourgswitchnetwo.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The views of the VPN screens that the app/screens listeners reach through binding. The
 * connection detail and disconnected layouts have no progressLayout or animationView.
 */
public class VpnScreenBinding {
    public final View progressLayout;
    public final LottieAnimationView animationView;
    public final ShimmerFrameLayout adPlaceholder;
    public final View adLayout;

    public VpnScreenBinding(Activity activity) {
        progressLayout = activity.findViewById(R.id.progressLayout);
        animationView = activity.findViewById(R.id.animationView);
        adPlaceholder = activity.findViewById(R.id.adPlaceholder);
        adLayout = activity.findViewById(R.id.adLayout);
    }

    /**
     * Registers the asset views that the native-ad listeners read back from the NativeAdView (also
     * used by the start, exit, speed and signal screens, whose layouts carry the same ids).
     */
    public static NativeAdView adView(Activity activity) {
        NativeAdView adView = activity.findViewById(R.id.ad_view);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        return adView;
    }
}
