/*
 * Shows a link passed in the start intent, either as a web page or behind a native ad, and sends
 * the back key through an optional interstitial to ExitActivity. onCreate reads "link" and "type"
 * from the intent and reads the two ad unit ids from the "bdcPref" preferences into static fields,
 * which AdDismissCallback also reads. Type "3" posts WebPageLoadTask after 100 ms. Any other type
 * runs loadNativeAd, which binds the native ad view, starts an AdLoader and posts
 * InterstitialShowTask after 3 seconds. onBackPressed reads prefs, which are set in onCreate, and
 * chooses between a preloaded interstitial, an interstitial loaded on demand, a plain exit and
 * finishAffinity.
 */
package com.belrilio.fourgswitchnetwo.notification;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;


import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belrilio.fourgswitchnetwo.R;
import com.belrilio.fourgswitchnetwo.activity.ExitActivity;
import com.belrilio.fourgswitchnetwo.activity.MainApp;

import ads.AdUtils;
import base.BaseActivity;
import ads.callbacks.AdLoadFailureListener;
import ads.callbacks.InterstitialShowTask;
import ads.callbacks.NativeAdBinder;
import contracts.StartForResultContract;
import requests.AdRequestFactory;

import java.util.ArrayList;

public class FOURG_WebActivity extends BaseActivity {
    /**
     * Static and shared with AdDismissCallback; onCreate replaces these starting values with the
     * stored ids. An interstitial id of "11" makes onBackPressed skip both interstitial branches.
     */
    public static String interstitialAdId="0";
    public static String nativeAdId="1";
    public WebView webView;
    public String link, type;
    public SharedPreferences prefs;
    public ProgressDialog progressDialog;

    /**
     * Registered while the object is built, because the Activity Result API needs registration
     * before the activity starts. Results go to WebResultListener, which holds this activity.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new StartForResultContract(),
                    new WebResultListener(this));


    public RelativeLayout loadingLayout;
    public FrameLayout nativeAdContainer;
    public NativeAdView nativeAdView;
    public AdLoader adLoader;

    public FOURG_WebActivity() {
        new ArrayList<>();
    }

    /**
     * The dialog is only configured here, never shown. InterstitialShowTask receives this activity
     * and runs 3 seconds later, whether or not the native ad has loaded by then.
     */
    public void loadNativeAd() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Showing Ads");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        // The no-argument Handler uses the calling thread's Looper, which is the main thread when
        // called from onCreate.
        new Handler().postDelayed(new InterstitialShowTask(this), 3000);



        // The layout must contain R.id.ad_view. Each asset view is registered with the
        // NativeAdView so the SDK knows which child shows headline, body, icon and so on.
        nativeAdView = findViewById(R.id.ad_view);

        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));


        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

        // setStartMuted(false) makes video assets start with sound.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();


        // The request is sent even when nativeAdId is the fallback "11" read in onCreate.
        AdLoader.Builder builder = new AdLoader.Builder(this, nativeAdId);
        // Load failures go to AdLoadFailureListener and loaded ads go to NativeAdBinder; both hold
        // this activity.
        builder.withAdListener(new AdLoadFailureListener(FOURG_WebActivity.this))
                .withNativeAdOptions(adOptions)
                .forNativeAd(new NativeAdBinder(FOURG_WebActivity.this));


        adLoader = builder.build();
        adLoader.loadAd(AdRequestFactory.create(this));

    }

    /**
     * Hides the full-screen loading layout at once, then installs a client that keeps every
     * navigation inside this WebView, enables JavaScript and loads the page.
     */
    public final void loadWebPage(String url) {
        loadingLayout.setVisibility(View.GONE);

        webView.setWebViewClient(new WebViewClient() {
            // Created on the first resource load and dismissed, but never cleared, in
            // onPageFinished. Later navigations in the same client therefore show no dialog; a
            // page that loads no resource shows none either.
            public ProgressDialog loadingDialog;
            @Override
            public void onLoadResource(WebView view, String url) {
                // Display loading indicator while resources are loading
                if (loadingDialog == null) {
                    loadingDialog = new ProgressDialog(FOURG_WebActivity.this);
                    loadingDialog.setMessage("Loading...");
                    loadingDialog.setCancelable(true);
                    loadingDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hide loading indicator when page is finished loading (none if no resource loaded)
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Load new URL in WebView instead of opening external browser
                view.loadUrl(url);
                // Returning true after calling loadUrl means the WebView handles the URL itself
                // instead of handing it to another app.
                return true;
            }
        });
        // Set before the first loadUrl so the initial page already runs scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }


    @Override
    public void onBackPressed() {

        // Only the exact string "1" (any case) for "fourgintonexitnotifi" selects the ad path.
        // Otherwise "fourgexitinnotifi" chooses between ExitActivity and finishAffinity.
        // super.onBackPressed is never called, so the default finish never happens.
        if (prefs.getString("fourgintonexitnotifi", "0").equalsIgnoreCase("1")) {


            try {
                // First choice is an interstitial that AdUtils already holds, provided the id is
                // not "11".
                if (AdUtils.interstitialAd != null && !interstitialAdId.equalsIgnoreCase("11")) {

                    // Set before show so the flag covers the whole time the ad is on screen; both
                    // callbacks below reset it.
                    MainApp.isAdShowing = true;

                    AdUtils.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            MainApp.isAdShowing = false;

                            // The shown ad is dropped so the next back press will not reuse it,
                            // and a fresh load is requested.
                            AdUtils.interstitialAd = null;
                            AdUtils.loadAd(getApplicationContext(),interstitialAdId);

                            Intent intent = new Intent(FOURG_WebActivity.this, ExitActivity.class);
                            intent.putExtra("exit", true);
                            startActivity(intent);

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(final AdError adError) {
                            MainApp.isAdShowing = false;

                            AdUtils.interstitialAd = null;
                            AdUtils.loadAd(getApplicationContext(),interstitialAdId);

                            Intent intent = new Intent(FOURG_WebActivity.this, ExitActivity.class);
                            intent.putExtra("exit", true);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }


                    });
                    AdUtils.interstitialAd.show(this);

                } else if (!interstitialAdId.equalsIgnoreCase("11") && prefs.getString("ads_loading_flg_activity", "0").equalsIgnoreCase("1")) {

                    final ProgressDialog adDialog = new ProgressDialog(this);
                    adDialog.setCancelable(false);
                    adDialog.setMessage("Showing Ads...");
                    adDialog.show();
                    InterstitialAd.load(this, interstitialAdId, AdRequestFactory.create(this), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            // On this path AdDismissCallback handles the dismissal and the failure
                            // to show.
                            ad.setFullScreenContentCallback(new AdDismissCallback(FOURG_WebActivity.this));

                            MainApp.isAdShowing = true;
                            ad.show(FOURG_WebActivity.this);
                            // Dismissed only after show is called, so the dialog covers the gap
                            // until the ad appears.
                            if (adDialog.isShowing()) {
                                adDialog.dismiss();
                            }

                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            if (adDialog.isShowing()) {
                                adDialog.dismiss();
                            }
                            // A load failure still requests a new ad for later and exits.
                            AdUtils.loadAd(getApplicationContext(),interstitialAdId);
                            Intent intent = new Intent(FOURG_WebActivity.this, ExitActivity.class);
                            intent.putExtra("exit", true);
                            startActivity(intent);

                        }
                    });
                } else {
                    // Example: the id is "11", or no ad is preloaded and the flag is "0"; the user
                    // goes straight to ExitActivity.
                    AdUtils.loadAd(getApplicationContext(),interstitialAdId);
                    Intent intent = new Intent(this, ExitActivity.class);
                    intent.putExtra("exit", true);
                    startActivity(intent);

                }
            } catch (Exception e) {
                // Any exception on the ad path falls back to the same exit, so the back key always
                // leaves this screen.
                AdUtils.loadAd(getApplicationContext(),interstitialAdId);

                Intent intent = new Intent(this, ExitActivity.class);
                intent.putExtra("exit", true);
                startActivity(intent);
            }

        } else {
            if (prefs.getString("fourgexitinnotifi", "0").equalsIgnoreCase("1")) {
                Intent intent = new Intent(this, ExitActivity.class);
                intent.putExtra("exit", true);
                startActivity(intent);
            } else {
                // Reached when both exit preferences are not "1". This finishes this activity and
                // those below it in the task that share its affinity.
                finishAffinity();

            }

        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fourg_activity_web);
        Log.e("getmetype", "web " );
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Log.e("getmetype", "next " );
        Intent intent = getIntent();
        if (intent != null) {
            link = intent.getStringExtra("link");
            // Both values stay null when the intent has no extras.
            type = getIntent().getStringExtra("type");
        }

        // Set from the start. The interstitial callbacks (forward and back) reset it to false.
        MainApp.isAdShowing = true;
        webView = findViewById(R.id.webView1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);



        loadingLayout = findViewById(R.id.rl_loadingscreen);
        // Stays visible until loadWebPage hides it.
        loadingLayout.setVisibility(View.VISIBLE);
        prefs = getSharedPreferences("bdcPref", MODE_PRIVATE);
        prefs.edit();

        // The fallback is "11" for both ids. Example: if nothing is stored under
        // "fourgintnotiWeb", interstitialAdId becomes "11" and the back key never shows an
        // interstitial.
        interstitialAdId = prefs.getString("fourgintnotiWeb","11");
        nativeAdId = prefs.getString("fourgwebnotificationnat","11");

        nativeAdContainer = findViewById(R.id.flNativeAds);

        // INVISIBLE keeps the container's space in the layout while it is hidden.
        nativeAdContainer.setVisibility(View.INVISIBLE);

        Log.d("TAG", "onCreate: " + type);
        // The start intent must carry a "type" extra; if it is null, equalsIgnoreCase throws a
        // NullPointerException.
        if (type.equalsIgnoreCase("3")) {

            // The page load runs 100 ms later on the main thread, after onCreate has returned.
            new Handler().postDelayed(new WebPageLoadTask(this), 100);


        } else {
            loadNativeAd();
        }



    }
}
