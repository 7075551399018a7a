// Stand-in for Google Mobile Ads' AdLoader (native ads). No network: an ad-unit id of the form
// ca-app-pub-<digits>/<digits> fills with a native ad that carries no assets, any other id fails as an
// invalid request; both are delivered on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {

    private final String adUnitId;
    private final AdListener adListener;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private boolean loading;

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.adListener = builder.adListener;
        this.nativeAdListener = builder.nativeAdListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest adRequest) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (adUnitId == null || !adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError());
                }
            } else if (nativeAdListener != null) {
                nativeAdListener.onNativeAdLoaded(new AssetlessNativeAd());
            }
        });
    }

    /** A native ad with no assets (no texts, rating or icon) whose media content has a video controller. */
    private static final class AssetlessNativeAd extends NativeAd {

        private final VideoController videoController = new VideoController();
        private final MediaContent mediaContent = () -> videoController;

        @Override
        public String getAdvertiser() {
            return null;
        }

        @Override
        public String getBody() {
            return null;
        }

        @Override
        public String getCallToAction() {
            return null;
        }

        @Override
        public String getHeadline() {
            return null;
        }

        @Override
        public Image getIcon() {
            return null;
        }

        @Override
        public MediaContent getMediaContent() {
            return mediaContent;
        }

        @Override
        public Double getStarRating() {
            return null;
        }
    }

    public static final class Builder {

        private final String adUnitId;
        private AdListener adListener;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
