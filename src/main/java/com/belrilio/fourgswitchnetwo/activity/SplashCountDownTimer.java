/*
 * Counts down the splash wait, updating the activity's secondsRemaining on each tick. Once fewer
 * than threshold seconds remain, the wait ends without an ad if none is needed, ends after a
 * failed load, or shows an available ad, and the timer cancels itself so onFinish does not also
 * run. If the countdown runs out first, onFinish asks for an ad and continues from its callback.
 */
package com.belrilio.fourgswitchnetwo.activity;

import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;

/**
 * Counts down the splash wait and shows the app open ad once fewer than {@code threshold}
 * seconds remain and an ad is available.
 */
public class SplashCountDownTimer extends CountDownTimer {
    public final SplashScreenActivity activity;
    public final long threshold;

    public SplashCountDownTimer(SplashScreenActivity activity, long millisInFuture, long countDownInterval, long threshold) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.threshold = threshold;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up to whole seconds: 2500 ms left gives 2 + 1 = 3 and 1999 ms gives 2, so with a
        // threshold of 3 the checks below first pass on a tick under 2000 ms.
        activity.secondsRemaining = (millisUntilFinished / 1000) + 1;
        // The checks run in this order; while none holds, the timer keeps ticking.
        if (activity.secondsRemaining < threshold && !SplashScreenActivity.shouldWaitForAd(activity)) {
            MainApp.isAdShowing = false;
            activity.continueFromSplash();
            cancel();
            return;
        }

        if (activity.secondsRemaining < threshold && ((MainApp) activity.getApplication()).appOpenAdManager.loadFailed) {
            MainApp.isAdShowing = false;
            ((MainApp) activity.getApplication()).appOpenAdManager.loadFailed = false;
            activity.continueFromSplash();
            cancel();
            return;
        }

        if (activity.secondsRemaining < threshold && ((MainApp) activity.getApplication()).appOpenAdManager.isAdAvailable()) {
            if (activity.getApplication() instanceof MainApp) {
                Log.d("AppOpenAdManager", "show ad if available");
                ((MainApp) activity.getApplication()).appOpenAdManager.showAdIfAvailable(activity, new MainApp.AppOpenCallback() {
                    @Override
                    public void onAdFinished() {
                        MainApp.isAdShowing = false;
                        activity.continueFromSplash();
                    }
                });
                // After the show request the splash continues only from onAdFinished.
                cancel();
            } else {
                MainApp.isAdShowing = false;
                activity.continueFromSplash();
                cancel();
            }

        }
    }

    @Override
    public void onFinish() {
        activity.secondsRemaining = 0;
        Application application = activity.getApplication();
        if (!(application instanceof MainApp)) {
            MainApp.isAdShowing = false;
            activity.continueFromSplash();
            return;
        }

        MainApp mainApp = (MainApp) application;

        Log.d("AppOpenAdManager", "show ad if available");
        // Here continueFromSplash is reached only through onAdFinished.
        mainApp.appOpenAdManager.showAdIfAvailable(activity, new MainApp.AppOpenCallback() {
            @Override
            public void onAdFinished() {
                MainApp.isAdShowing = false;
                activity.continueFromSplash();
            }
        });
    }

}
