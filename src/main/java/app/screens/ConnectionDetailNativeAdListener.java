package app.screens;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.vicarnav.fourhswitch.Activities.Fourg_ConnectionDetail;

/**
 * Fills the connection detail screen's native ad view, then hides the placeholder and shows the ad
 * layout.
 */
public class ConnectionDetailNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final Fourg_ConnectionDetail activity;

    public ConnectionDetailNativeAdListener(Fourg_ConnectionDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        // When adLoader.isLoading() returns true the ad is ignored and nothing on screen changes.
        if (!this.activity.adLoader.isLoading()){

            activity.nativeAdContainer.setVisibility(View.VISIBLE);

            NativeAdView adView = activity.nativeAdView;
            VideoController vc = unifiedNativeAd.getMediaContent().getVideoController();
            vc.setVideoLifecycleCallbacks(new ConnectionDetailVideoCallback(activity));
            TextView headlineText = (TextView) adView.getHeadlineView();
            // The binders are chained: each fills the view it is given and returns the next view,
            // so reordering breaks the pairing.
            TextView headline= (TextView) AdBodyBinder.bindBody(unifiedNativeAd, headlineText, adView);
            Button callToAction= (Button) AdCallToActionBinder.bindCallToAction(unifiedNativeAd, headline, adView);
            TextView buttonText=(TextView) AdButtonBinder.bindButtonText(unifiedNativeAd,callToAction,adView);
            TextView adbody=(TextView) AdBodyColorizer.colorBody(activity.textColor,buttonText,adView);
            View call=AdCallToActionColorizer.colorCallToAction(activity.textColor,adbody,adView);
            // Colors come from this activity's textColor and buttonColor. parseColor throws on
            // malformed strings.
            call.setBackgroundColor(Color.parseColor(activity.buttonColor));
            NativeAd.Image icon = unifiedNativeAd.getIcon();

            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (unifiedNativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                AdRatingBinder.bindRating(unifiedNativeAd, (RatingBar) adView.getStarRatingView(), adView,View.VISIBLE);
            }

            if (unifiedNativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                AdAdvertiserBinder.bindAdvertiser(unifiedNativeAd, (TextView) adView.getAdvertiserView(), adView,View.VISIBLE);
            }

            // Called only after every asset view has been populated.
            adView.setNativeAd(unifiedNativeAd);
            this.activity.binding.adPlaceholder.stopShimmer();
            this.activity.binding.adPlaceholder.setVisibility(View.GONE);
            this.activity.binding.adLayout.setVisibility(View.VISIBLE);
        }
    }
}
