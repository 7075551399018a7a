package com.belrilio.fourgswitchnetwo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.belrilio.fourgswitchnetwo.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.AdRequestBuilder;
import app.ads.listeners.SplashNavigationTask;
import app.ads.listeners.SplashResultListener;
import app.usage.SizeFormatter;
import contracts.StartForResultContract;
import network.LimitSettings;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The launcher. Fetches the remote ad configuration, waits for the splash ad, then runs the VPN
 * splash and the main splash one after the other through their result launchers.
 */
public class SplashScreenActivity extends AppCompatActivity {
    /** Where the "key$value#key$value" ad configuration is fetched from. */
    public static String configUrl = "https://ads-config.example/config";

    // Values of the remote configuration (see ConfigResponseHandler).
    public static String adsLoadingFlg, adsLoadingFlgActivity, startNative, topNetworkSpeedBanner,
            topFourgSwitchBanner, bottomNetworkSpeedNative, bottomSignalTestNative, isRandomNoFlagOn,
            randomNoModuleBy, fullscreenPreload, fullscreenSplash, fullscreenServerList, fullscreenVSplash,
            fullscreenVConnect, fullscreenVDisconnect, fullscreenLoaderAct, fullscreenMapAct, nativeIdVMain,
            nativeConnection, nativeExit, nativeIdVDisconnect, nativeSplash, nativeBgColor, bannerServerList,
            bannerSimInfo, disconnectExit, appOpenSplash, appOpen, pubId, fourgIntAtNotific,
            fourgIntOnExitNotifi, fourgExitInNotifi, fourgIntNotiWeb, fourgWebNotificationNat,
            isAppOpenShowSwitch, fullscreenQrcodeAct, fullscreenQrcodeActBack, fourgColit,
            fourgCnlstBackAction, fourgCnlstOneMinAction, fourgFston;
    public static String nativeTextColor = "#000000";
    public static String nativeBtnColor = "#1E88E5";
    /** "11" turns the interstitial off. */
    public static String interstitialIdWifi = "11";
    public static String isAppOpenShowDisconnect = "0";
    public static String isAppOpenShowForgot = "0";
    /** How long the splash waits for its app-open ad, in milliseconds. */
    public static long appOpenSplashTime = 5000;

    // The same values under the names the screens read; afterConfigFetch copies them over.
    public static String adTextColor = nativeTextColor;
    public static String adButtonColor = nativeBtnColor;
    public static String interstitialAdId = interstitialIdWifi;
    public static String disconnectSplashFlag = isAppOpenShowDisconnect;
    public static String forgetSplashFlag = isAppOpenShowForgot;

    public SharedPreferences.Editor editor;
    public long secondsRemaining;
    public Binding binding;

    public final ActivityResultLauncher<Intent> vpnSplashLauncher =
            registerForActivityResult(new StartForResultContract(), new SplashResultListener(this, 0));
    public final ActivityResultLauncher<Intent> mainSplashLauncher =
            registerForActivityResult(new StartForResultContract(), new SplashResultListener(this, 1));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = Binding.inflate(getLayoutInflater());
        setContentView(binding.root);
        editor = getSharedPreferences("bdcPref", MODE_PRIVATE).edit();
        new OkHttpClient().newCall(new Request.Builder().url(configUrl).build())
                .enqueue(new ConfigResponseHandler(this));
    }

    /** The app-open ad is waited for only when the config asks for it ("appopenSplash" is "1"). */
    public static boolean shouldWaitForAd(SplashScreenActivity activity) {
        return "1".equals(appOpenSplash);
    }

    /**
     * Runs once the config request has settled, successfully or not: a splash interstitial when
     * "fullscreen_Splash" is "1", otherwise the countdown that waits for the app-open ad.
     */
    public void afterConfigFetch() {
        adTextColor = nativeTextColor;
        adButtonColor = nativeBtnColor;
        interstitialAdId = interstitialIdWifi;
        disconnectSplashFlag = isAppOpenShowDisconnect;
        forgetSplashFlag = isAppOpenShowForgot;
        SizeFormatter.dailyLimitMb = LimitSettings.fourGLimit;

        if ("1".equals(fullscreenSplash)) {
            InterstitialAd.load(this, interstitialIdWifi, AdRequestBuilder.build(this), new SplashAdListener(this));
            return;
        }
        if (shouldWaitForAd(this)) {
            ((MainApp) getApplication()).appOpenAdManager.loadAd(this);
        }
        new SplashCountDownTimer(this, appOpenSplashTime, 1000, 3).start();
    }

    /**
     * After the splash ad: a returning user ("isFirstUser" stored) goes to the start screen, a
     * first run to the VPN splash, whose result leads on to continueLaunch.
     */
    public void continueFromSplash() {
        if (getSharedPreferences("bdcPref", MODE_PRIVATE).getBoolean("isFirstUser", false)) {
            startActivity(new Intent(this, StartActivity.class));
            finish();
            return;
        }
        new SplashNavigationTask(this, 0).run();
    }

    /** After the VPN splash: the main splash, whose result routes to the main or home screen. */
    public void continueLaunch() {
        new SplashNavigationTask(this, 2).run();
    }

    /** Loads the splash interstitial and shows it; the splash continues when it is over. */
    public static class SplashAdListener extends InterstitialAdLoadCallback {
        public final SplashScreenActivity activity;

        public SplashAdListener(SplashScreenActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            interstitialAd.setFullScreenContentCallback(new SplashAdCallback(this));
            MainApp.isAdShowing = true;
            interstitialAd.show(activity);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            activity.continueFromSplash();
        }
    }

    /** The views of activity_splash. */
    public static final class Binding {
        public final View root;
        public final View loadingView;

        public Binding(View root, View loadingView) {
            this.root = root;
            this.loadingView = loadingView;
        }

        public static Binding inflate(LayoutInflater inflater) {
            View root = inflater.inflate(R.layout.activity_splash, null, false);
            return new Binding(root, root.findViewById(R.id.loadingView));
        }
    }
}
