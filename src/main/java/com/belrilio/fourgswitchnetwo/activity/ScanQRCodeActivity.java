package com.belrilio.fourgswitchnetwo.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.belrilio.fourgswitchnetwo.R;

import app.ads.listeners.CopyFieldAltClickListener;
import app.ads.listeners.CopyFieldClickListener;
import app.ads.listeners.CopyPasswordClickListener;
import app.ads.listeners.ScanBackClickListener;
import app.ads.listeners.ShareTwoListener;
import app.ads.listeners.WifiConnectClickListener;
import app.ads.listeners.WifiNameCopyListener;
import ads.AdRequestBuilder;
import app.data.ScreenScaler;
import utils.AdUtils;
import app.views.ScanQrBinding;

public class ScanQRCodeActivity extends AppCompatActivity {

    public ScanQrBinding binding;

    public String scanResult;
    public String wifiName;
    public String wifiPassword;
    public String wifiType;
    public String displayText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        LayoutInflater layoutInflater = getLayoutInflater();
        View root = layoutInflater.inflate(R.layout.activity_scan_qrcode, null, false);

        ImageView back = requireView(root, R.id.back);
        ImageView connectWifiLl = requireView(root, R.id.connect_wifi_ll);
        RelativeLayout connectWifiNameBg = requireView(root, R.id.connect_wifi_name_bg);
        RelativeLayout connectWifiPasswordBg = requireView(root, R.id.connect_wifi_password_bg);
        RelativeLayout connectWifiTypeBg = requireView(root, R.id.connect_wifi_type_bg);
        ImageView copyLl = requireView(root, R.id.copy_ll);
        ImageView copyPasswordLl = requireView(root, R.id.copy_password_ll);
        ImageView copyTwo = requireView(root, R.id.copy_two);
        RelativeLayout detailsLl = requireView(root, R.id.details_ll);
        ConstraintLayout footer = requireView(root, R.id.footer);
        RelativeLayout header = requireView(root, R.id.header);
        RelativeLayout isWifi = requireView(root, R.id.is_wifi);
        ImageView logo = requireView(root, R.id.logo);
        RelativeLayout notWifi = requireView(root, R.id.not_wifi);
        ImageView qrCode = requireView(root, R.id.qr_code);
        RelativeLayout qrCodeRl = requireView(root, R.id.qr_code_rl);
        RelativeLayout qrCodeRlTwo = requireView(root, R.id.qr_code_rl_two);
        ImageView qrCodeTwo = requireView(root, R.id.qr_code_two);
        TextView qrDetails = requireView(root, R.id.qrDetails);
        ImageView shareLl = requireView(root, R.id.share_ll);
        ImageView shareTwo = requireView(root, R.id.share_two);
        TextView wifiNameText = requireView(root, R.id.wifi_name);
        LinearLayout wifiNameLl = requireView(root, R.id.wifi_name_ll);
        TextView wifiPasswordText = requireView(root, R.id.wifi_password);
        LinearLayout wifiPasswordLl = requireView(root, R.id.wifi_password_ll);
        TextView wifiTypeText = requireView(root, R.id.wifi_type);
        LinearLayout wifiTypeLl = requireView(root, R.id.wifi_type_ll);

        // The layout's root must be a RelativeLayout, or this cast throws.
        RelativeLayout rootLayout = (RelativeLayout) root;
        binding = new ScanQrBinding(rootLayout, back, connectWifiLl, connectWifiNameBg,
                connectWifiPasswordBg, connectWifiTypeBg, copyLl, copyPasswordLl, copyTwo,
                detailsLl, footer, header, isWifi, logo, notWifi, qrCode, qrCodeRl, qrCodeRlTwo,
                qrCodeTwo, qrDetails, shareLl, shareTwo, wifiNameText, wifiNameLl,
                wifiPasswordText, wifiPasswordLl, wifiTypeText, wifiTypeLl);
        setContentView(rootLayout);


        AdUtils.initialize(this);


        /**SIZES*/
        AdUtils.setSizeScaled(binding.header, 1080, 150, true);
        AdUtils.setSizeScaled(binding.back, 90, 90, true);

        AdUtils.setSizeScaled(binding.qrCode, 443, 401, true);
        AdUtils.setSizeScaled(binding.qrCodeTwo, 443, 401, true);
        AdUtils.setSizeScaled(binding.logo, 138, 111, true);

        AdUtils.setSizeScaled(binding.connectWifiNameBg, 738, 103, true);
        AdUtils.setSizeScaled(binding.connectWifiTypeBg, 738, 103, true);
        AdUtils.setSizeScaled(binding.connectWifiPasswordBg, 738, 103, true);
        AdUtils.setSizeScaled(binding.footer, 1080, 519, true);

        AdUtils.setSizeScaled(binding.connectWifiLl, 195, 214, true);
        AdUtils.setSizeScaled(binding.copyLl, 195, 214, true);
        AdUtils.setSizeScaled(binding.copyPasswordLl, 195, 214, true);
        AdUtils.setSizeScaled(binding.shareLl, 195, 214, true);
        AdUtils.setSizeScaled(binding.detailsLl, 891, 760, true);

        AdUtils.setSizeScaled(binding.copyTwo, 528, 130, true);
        AdUtils.setSizeScaled(binding.shareTwo, 528, 130, true);



        /**MARGINS*/
        AdUtils.setMargins(binding.back, 25, 25, 25, 25);
        AdUtils.setMargins(binding.qrCodeRl, 0, 40, 0, 40);
        AdUtils.setMargins(binding.qrCodeRlTwo, 0, 80, 0, 80);

        AdUtils.setMargins(binding.wifiNameLl, 50, 0, 0, 0);
        AdUtils.setMargins(binding.wifiTypeLl, 50, 40, 0, 0);
        AdUtils.setMargins(binding.wifiPasswordLl, 50, 40, 0, 0);

        AdUtils.setMargins(binding.wifiName, 150, 0, 0, 0);
        AdUtils.setMargins(binding.wifiType, 150, 0, 0, 0);
        AdUtils.setMargins(binding.wifiPassword, 150, 0, 0, 0);

        binding.detailsLl.setPadding(50, 100, 50, 100);

        AdUtils.setMargins(binding.copyTwo, 0, 30, 0, 30);
        AdUtils.setMargins(binding.shareTwo, 0, 30, 0, 10);


        // The intent must carry a "Result" string; if it is absent, the startsWith call below
        // throws.
        scanResult = getIntent().getStringExtra("Result");

        // The prefix test is case-sensitive, so "wifi:" is treated as plain text.
        if (scanResult.startsWith("WIFI:")) {
            binding.isWifi.setVisibility(View.VISIBLE);
            binding.notWifi.setVisibility(View.GONE);

            // Every "WIFI:" in the string is removed, not only the leading one. Fields split on
            // each ';'. For example, "WIFI:S:Home;T:WPA;P:abc;;" gives name "Home", type "WPA" and
            // password "abc".
            String[] wifiDetails = scanResult.replace("WIFI:", "").split(";");
            // A key that repeats keeps its last value. A key that is absent leaves its field null,
            // which then also appears as "null" in displayText.
            for (int i = 0; i < wifiDetails.length; i++) {
                if (wifiDetails[i].startsWith("S:")) {
                    wifiName = wifiDetails[i].substring(2);
                } else if (wifiDetails[i].startsWith("P:")) {
                    wifiPassword = wifiDetails[i].substring(2);
                } else if (wifiDetails[i].startsWith("T:")) {
                    wifiType = wifiDetails[i].substring(2);
                }
            }

            binding.wifiName.setText(wifiName);
            binding.wifiPassword.setText(wifiPassword);
            binding.wifiType.setText(wifiType);
            // displayText is the text built for the copy and share actions. The parsed values are
            // public fields, and the listeners are given this activity.
            displayText = "WiFi Name : " + wifiName + "\nWiFi Password : " + wifiPassword + "\nWiFi Type : " + wifiType;
        } else {
            binding.isWifi.setVisibility(View.GONE);
            binding.notWifi.setVisibility(View.VISIBLE);
            binding.qrDetails.setText(scanResult);
            displayText = scanResult;
        }


        binding.back.setOnClickListener(new ScanBackClickListener(this));
        binding.connectWifiLl.setOnClickListener(new WifiConnectClickListener(this));
        binding.copyPasswordLl.setOnClickListener(new CopyPasswordClickListener(this));
        binding.copyLl.setOnClickListener(new CopyFieldClickListener(this));
        binding.copyTwo.setOnClickListener(new CopyFieldAltClickListener(this));
        binding.shareLl.setOnClickListener(new ShareTwoListener(this));
        binding.shareTwo.setOnClickListener(new WifiNameCopyListener(this));
    }


    /** Finds a child view that the layout must contain; throws if it is missing. */
    private static <T extends View> T requireView(View root, int id) {
        // Each id must resolve under root. A missing one stops onCreate with the resource name in
        // the message.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }


    @Override
    public void onBackPressed() {
        // When adFlagOnline is "0" the counter is reset here, so every back press takes the ad
        // branch below. Otherwise an ad is tried only on even counts: 0, 2, 4 and so on.
        if (MapActivity.adFlagOnline.equalsIgnoreCase("0")) {
            MapActivity.backPressCount = 0;
        }

        if (MapActivity.backPressCount % 2 == 0) {

            try {

                // The cached ad is used only while interstitialAdId is not "11" (compared ignoring
                // case). With that id, no ad is shown or loaded and the screen just finishes.
                if (AdUtils.interstitialAd != null && !SplashScreenActivity.interstitialAdId.equalsIgnoreCase("11")) {

                    // Both callbacks clear the shared cached ad, so one loaded ad is shown at most
                    // once. Both also call finish(), because this branch leaves the screen only
                    // through them.
                    AdUtils.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            AdUtils.interstitialAd = null;

                            // This counts each completed show inside the current window and is
                            // compared against maxAdsPerWindow below.
                            ScreenScaler.adShowCount++;

                            finish();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) { //when ad failed to show
                            AdUtils.interstitialAd = null;

                            finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    });

                    // Once adWindowMillis has passed since adWindowStart, a new window starts: the
                    // count resets and the ad shows. Inside a window, an ad shows only while fewer
                    // than maxAdsPerWindow have been counted; after that the screen finishes without an
                    // ad.
                    if (SystemClock.elapsedRealtime() - ScreenScaler.adWindowStart >= ScreenScaler.adWindowMillis) {
                        ScreenScaler.adShowCount = 0;
                        ScreenScaler.adWindowStart = SystemClock.elapsedRealtime();

                        AdUtils.interstitialAd.show(ScanQRCodeActivity.this);
                    } else if (ScreenScaler.adShowCount < ScreenScaler.maxAdsPerWindow) {
                        AdUtils.interstitialAd.show(ScanQRCodeActivity.this);
                    } else {
                        finish();
                    }

                } else if (!SplashScreenActivity.interstitialAdId.equalsIgnoreCase("11")) {

                    // This path has no cached ad, so one is loaded on demand. A load failure still
                    // finishes the screen, so back is never swallowed.
                    InterstitialAd.load(ScanQRCodeActivity.this, SplashScreenActivity.interstitialAdId, AdRequestBuilder.build(ScanQRCodeActivity.this),
                            new InterstitialAdLoadCallback() {

                                @Override
                                public void onAdLoaded(final InterstitialAd interstitialAd) {
                                    // The freshly loaded ad is not stored in
                                    // AdUtils.interstitialAd, so it is not reused later.
                                    interstitialAd.setFullScreenContentCallback(new ScanAdContentCallback(ScanQRCodeActivity.this));

                                    // This is the same window and count rule as the cached-ad
                                    // branch, applied once the load completes.
                                    if (SystemClock.elapsedRealtime() - ScreenScaler.adWindowStart >= ScreenScaler.adWindowMillis) {
                                        ScreenScaler.adShowCount = 0;
                                        ScreenScaler.adWindowStart = SystemClock.elapsedRealtime();
                                    } else if (ScreenScaler.adShowCount >= ScreenScaler.maxAdsPerWindow) {
                                        finish();
                                        return;
                                    }

                                    interstitialAd.show(ScanQRCodeActivity.this);
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    finish();
                                }
                            });

                } else {

                    finish();
                }

            } catch (Exception e) {
                // Any exception while preparing or showing an ad still leaves the screen.
                finish();
            }

        } else {

            finish();
        }

        // This runs on every path, including the ones that have already called finish() or handed
        // finishing to an ad callback. That is what makes the parity test above alternate.
        MapActivity.backPressCount++;
    }
}
