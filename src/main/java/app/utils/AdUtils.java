package app.utils;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.AdRequestBuilder;
import app.data.ScreenScaler;

/**
 * The one ad helper behind every AdUtils name: the cached interstitial shared by all screens,
 * and the 1080-based view sizing of ScreenScaler. ads.AdUtils, ads.utils.AdUtils, app.ads.AdUtils,
 * app.util.AdUtils and utils.AdUtils extend it, so they all read and write this same field.
 */
public class AdUtils {
    public static InterstitialAd interstitialAd;

    public static void init(Context context) {
        ScreenScaler.updateScreenSize(context);
    }

    public static void initialize(Context context) {
        ScreenScaler.updateScreenSize(context);
    }

    /** Width and height are on the 1080-wide base; see ScreenScaler.setSizeScaled. */
    public static void setSizeScaled(View view, int width, int height, boolean landscape) {
        ScreenScaler.setSizeScaled(view, width, height, landscape);
    }

    public static void scale(View view, int width, int height, boolean landscape) {
        ScreenScaler.setSizeScaled(view, width, height, landscape);
    }

    public static void resize(View view, int width, int height, boolean landscape) {
        ScreenScaler.setSizeScaled(view, width, height, landscape);
    }

    public static void applySize(View view, int width, int height, boolean landscape) {
        ScreenScaler.setSizeScaled(view, width, height, landscape);
    }

    public static void setSize(View view, int width, int height, boolean landscape) {
        ScreenScaler.setSizeScaled(view, width, height, landscape);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ScreenScaler.setMargins(view, left, top, right, bottom);
    }

    /** Requests an interstitial and caches it in interstitialAd once it has loaded. */
    public static void loadInterstitial(Context context, String adUnitId) {
        AdRequest adRequest = AdRequestBuilder.build(context);
        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }

    public static void loadAd(Context context, String adUnitId) {
        loadInterstitial(context, adUnitId);
    }
}
