package com.belrilio.fourgswitchnetwo.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.onesignal.OneSignal;

import ads.AdRequestBuilder;
import ads.callbacks.NotificationOpenedHandler;

/**
 * The application: holds the app-wide ad state and the app-open ad shown from the splash.
 */
public class MainApp extends Application {
    /** True while a full-screen ad is on screen (the ads/callbacks classes set it too). */
    public static boolean isAdShowing;
    public static boolean splashEnabled;

    public final AppOpenAdManager appOpenAdManager = new AppOpenAdManager();

    @Override
    public void onCreate() {
        super.onCreate();
        // An opened push notification shows its link in FOURG_WebActivity.
        OneSignal.setNotificationOpenedHandler(new NotificationOpenedHandler(this));
    }

    /** Told once the app-open step is over, whether an ad was shown or not. */
    public interface AppOpenCallback {
        void onAdFinished();
    }

    /**
     * Loads one app-open ad (unit id SplashScreenActivity.appOpen) and shows it once.
     */
    public static class AppOpenAdManager {
        public AppOpenAd appOpenAd;
        /** Set when a load fails; the splash clears it once it has moved on. */
        public boolean loadFailed;

        public void loadAd(Context context) {
            AppOpenAd.load(context, SplashScreenActivity.appOpen, AdRequestBuilder.build(context), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    loadFailed = true;
                }
            });
        }

        public boolean isAdAvailable() {
            return appOpenAd != null;
        }

        /**
         * Shows the loaded ad and calls back when it is closed or fails to show; without an ad it
         * calls back at once.
         */
        public void showAdIfAvailable(Activity activity, final AppOpenCallback callback) {
            if (!isAdAvailable()) {
                callback.onAdFinished();
                return;
            }
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    appOpenAd = null;
                    callback.onAdFinished();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    appOpenAd = null;
                    callback.onAdFinished();
                }
            });
            isAdShowing = true;
            appOpenAd.show(activity);
        }
    }
}
