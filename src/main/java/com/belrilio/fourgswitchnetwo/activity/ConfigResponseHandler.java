/*
 * Handles the reply to the remote ad configuration request on OkHttp's callback thread. A
 * successful body is split into entries, and each entry's value is written to static fields of
 * SplashScreenActivity, ScreenScaler, MapActivity, Fourg_ServerList or LimitSettings. A subset of
 * those fields is then put into the splash activity's preferences editor and committed, and
 * afterConfigFetch is posted to the UI thread. Transport errors, bad statuses and parse errors all
 * end in onFailure, which posts the same afterConfigFetch call, so the splash moves on whatever
 * the outcome. Fields keep their earlier values for any key the reply leaves out.
 */
package com.belrilio.fourgswitchnetwo.activity;

import com.vicarnav.fourhswitch.Activities.Fourg_ServerList;

import java.io.IOException;

import app.data.ScreenScaler;
import network.LimitSettings;
import okhttp3.Headers;
import okhttp3.Response;

/**
 * Parses the remote "key$value#key$value" ad configuration, stores it in the splash
 * preferences and continues the splash flow once the request has settled.
 */
public class ConfigResponseHandler implements okhttp3.Callback {
    public ConfigResponseHandler(SplashScreenActivity activity) {
        this.activity = activity;
    }
 
    /**
     * The splash activity whose editor receives the parsed values and whose UI thread runs
     * afterConfigFetch; both callbacks reach the activity only through this reference.
     */
    public final SplashScreenActivity activity;

    /**
     * Called for transport errors and, through the catch at the end of onResponse, for every
     * status or parse error. It writes no field or preference, so stored values stay as they were,
     * and it only hands control back to the activity.
     */
    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        // OkHttp delivers callbacks off the main thread, so afterConfigFetch is posted to the
        // activity's UI thread rather than run here.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.afterConfigFetch();
            }
        });
    }

    /**
     * A non-success status throws before any parsing or storing. That leaves the static fields and
     * preferences as they were, and the catch below leads on through onFailure.
     */
    @Override
    public void onResponse(okhttp3.Call call, Response response) throws IOException {
        // A bad status or a malformed entry leads on as a failed request does (OkHttp
        // would only log what onResponse throws, and the splash would never move on).
        try {
        if (!response.isSuccessful()) {
            // The body is never read on this path, so the response is closed here to release its
            // connection before the throw.
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        Headers headers = response.headers();

        // Prints each response header to standard output as one "name: value" line; parsing does
        // not depend on it.
        for (int i = 0; i < headers.size(); i++) {
            System.out.println(headers.name(i) + ": " + headers.value(i));
        }

        String body = response.body().string().trim();
        // For example "ads_loading_flg$1#pubid$abc" gives the entries "ads_loading_flg$1" and
        // "pubid$abc". An empty body gives one empty entry, which falls to default, so no field
        // changes and the current values are stored again.
        String entries[] = body.trim().split("#");
                    for (int i = 0; i < entries.length; i++) {
                        // "$" is escaped because split takes a regex. The key is trimmed, so
                        // "pubid $ x" or a line break before a key still matches, but matching is
                        // case-sensitive. Each case splits again and takes element 1, also
                        // trimmed, so "a$b$c" yields only "b".
                        String[] parts = entries[i].split("\\$");
                        String name = parts[0].trim();
                        // A key that appears twice keeps its last value, since each occurrence
                        // overwrites the field. An entry with no "$" or an empty value
                        // ("start_native$", whose trailing empty piece split drops) has no element
                        // 1. It throws ArrayIndexOutOfBoundsException in the unguarded cases, and
                        // the outer catch turns that into a failed request.
                        switch (name) {
                            case "ads_loading_flg":
                                // String values are kept as the trimmed text with no further
                                // check; only the keys that go through Long.parseLong or
                                // Double.parseDouble are converted.
                                SplashScreenActivity.adsLoadingFlg = entries[i].split("\\$")[1].trim();
                                break;
                            case "ads_loading_flg_activity":
                                SplashScreenActivity.adsLoadingFlgActivity = entries[i].split("\\$")[1].trim();
                                break;
                            case "ads_CountGap":
                                // A non-numeric value makes Long.parseLong throw
                                // NumberFormatException, caught at the end as a failed request:
                                // no later entries are applied or stored. The same holds for
                                // oneMinAds_TimeGap and appopenSplashtime.
                                ScreenScaler.maxAdsPerWindow = Long.parseLong(entries[i].split("\\$")[1].trim());
                                break;
                            case "oneMinAds_TimeGap":
                                ScreenScaler.adWindowMillis = Long.parseLong(entries[i].split("\\$")[1].trim());
                                break;
                            case "start_native":
                                SplashScreenActivity.startNative = entries[i].split("\\$")[1].trim();
                                break;
                            case "top_networkspeed_banner":
                                SplashScreenActivity.topNetworkSpeedBanner = entries[i].split("\\$")[1].trim();
                                break;
                            case "top_fourgswitch_banner":
                                SplashScreenActivity.topFourgSwitchBanner = entries[i].split("\\$")[1].trim();
                                break;
                            case "bottom_networkspeed_native":
                                SplashScreenActivity.bottomNetworkSpeedNative = entries[i].split("\\$")[1].trim();
                                break;
                            case "bottom_signaltest_native":
                                SplashScreenActivity.bottomSignalTestNative = entries[i].split("\\$")[1].trim();
                                break;
                            case "israndomno_flagon":
                                SplashScreenActivity.isRandomNoFlagOn = entries[i].split("\\$")[1].trim();
                                break;
                            case "randomnomoduleby":
                                SplashScreenActivity.randomNoModuleBy = entries[i].split("\\$")[1].trim();
                                break;
                            case "fullscreen_preload":
                                SplashScreenActivity.fullscreenPreload = entries[i].split("\\$")[1].trim();
                                break;
                            case "fullscreen_Splash":
                                SplashScreenActivity.fullscreenSplash = entries[i].split("\\$")[1].trim();
                                break;
                            case "fullscreen_serverlist":
                                SplashScreenActivity.fullscreenServerList = entries[i].split("\\$")[1].trim();
                                break;
                            case "fullscreen_v_Splash":
                                SplashScreenActivity.fullscreenVSplash = entries[i].split("\\$")[1].trim();
                                break;
                            case "fullscreen_v_connect":
                                SplashScreenActivity.fullscreenVConnect = entries[i].split("\\$")[1].trim();
                                break;
                            case "fullscreen_v_disconnect":
                                SplashScreenActivity.fullscreenVDisconnect = entries[i].split("\\$")[1].trim();
                                break;
                            case "fullscreen_loaderACt":
                                SplashScreenActivity.fullscreenLoaderAct = entries[i].split("\\$")[1].trim();
                                break;
                            case "fullscreen_mapact":
                                SplashScreenActivity.fullscreenMapAct = entries[i].split("\\$")[1].trim();
                                break;
                            case "interstitialId_wifi":
                                SplashScreenActivity.interstitialIdWifi = entries[i].split("\\$")[1].trim();
                                break;
                            case "nativeid_V_main":
                                SplashScreenActivity.nativeIdVMain = entries[i].split("\\$")[1].trim();
                                break;
                            case "native_connection":
                                SplashScreenActivity.nativeConnection = entries[i].split("\\$")[1].trim();
                                break;
                            case "native_exit":
                                SplashScreenActivity.nativeExit = entries[i].split("\\$")[1].trim();
                                break;
                            case "nativeid_v_disconnecde":
                                SplashScreenActivity.nativeIdVDisconnect = entries[i].split("\\$")[1].trim();
                                break;
                            case "native_splash":
                                SplashScreenActivity.nativeSplash = entries[i].split("\\$")[1].trim();
                                break;
                            case "nativeTextColor":
                                // "#" is the entry separator, so colour values arrive without it
                                // and it is prepended here. For example, "nativeTextColor$FFFFFF"
                                // becomes "#FFFFFF"; the two colour keys below work the same way.
                                SplashScreenActivity.nativeTextColor = "#" + entries[i].split("\\$")[1].trim();
                                break;
                            case "nativeBtnColor":
                                SplashScreenActivity.nativeBtnColor = "#" + entries[i].split("\\$")[1].trim();
                                break;
                            case "nativeBgColor":
                                SplashScreenActivity.nativeBgColor = "#" + entries[i].split("\\$")[1].trim();
                                break;
                            case "banner_serverlist":
                                SplashScreenActivity.bannerServerList = entries[i].split("\\$")[1].trim();
                                break;
                            case "banner_siminfor":
                                SplashScreenActivity.bannerSimInfo = entries[i].split("\\$")[1].trim();
                                break;

                            case "disconnect_exit":
                                SplashScreenActivity.disconnectExit = entries[i].split("\\$")[1].trim();
                                break;

                            case "loader_AdFlagOnline":
                                // The value is only validated; the loader flag is read but left unchanged.
                                String value =  entries[i].split("\\$")[1].trim();
                                int loaderFlag = LoaderActivity.loaderFlag;

                                break;

                            case "appopenSplash":
                                SplashScreenActivity.appOpenSplash = entries[i].split("\\$")[1].trim();
                                break;

                            case "appopenSplashtime":
                                SplashScreenActivity.appOpenSplashTime = Long.parseLong(entries[i].split("\\$")[1].trim());
                                break;

                            case "appopen":
                                SplashScreenActivity.appOpen = entries[i].split("\\$")[1].trim();
                                break;

                            case "pubid":
                                SplashScreenActivity.pubId = entries[i].split("\\$")[1].trim();
                                break;

                              case "fourgintatnotific":
                                  SplashScreenActivity.fourgIntAtNotific = entries[i].split("\\$")[1].trim();

                                break;

                            case "fourgintonexitnotifi":
                                SplashScreenActivity.fourgIntOnExitNotifi = entries[i].split("\\$")[1].trim();
                                break;
                            case "fourgexitinnotifi":
                                SplashScreenActivity.fourgExitInNotifi = entries[i].split("\\$")[1].trim();
                                break;

                            case "fourgintnotiWeb":
                                SplashScreenActivity.fourgIntNotiWeb = entries[i].split("\\$")[1].trim();
                                break;

                            case "fourgwebnotificationnat":
                                SplashScreenActivity.fourgWebNotificationNat = entries[i].split("\\$")[1].trim();
                                break;

                            case "isappopenshow_switch":
                                SplashScreenActivity.isAppOpenShowSwitch = entries[i].split("\\$")[1].trim();
                                break;
                            case "isappopen_show_disconnect":
                                SplashScreenActivity.isAppOpenShowDisconnect = entries[i].split("\\$")[1].trim();
                                break;
                            case "isappopen_show_forgot":
                                SplashScreenActivity.isAppOpenShowForgot = entries[i].split("\\$")[1].trim();
                                break;

                            case "map_AdFlagOnline":
                                // These two keys set static fields on MapActivity and
                                // Fourg_ServerList rather than on SplashScreenActivity; only the
                                // server list value is written to preferences below.
                                MapActivity.adFlagOnline = entries[i].split("\\$")[1].trim();

                                break;

                            case "server_AdFlagOnline":
                                Fourg_ServerList.adFlagOnline = entries[i].split("\\$")[1].trim();
                                break;

                            case "fullscreen_Qrcodeact":
                                SplashScreenActivity.fullscreenQrcodeAct = entries[i].split("\\$")[1].trim();
                                break;

                            case "fullscreen_Qrcodeact_back":
                                SplashScreenActivity.fullscreenQrcodeActBack = entries[i].split("\\$")[1].trim();
                                break;


                            case "fourgcolit":
                                // Unlike the other string cases, these three guard the lookup. A
                                // missing value leaves the field unchanged and parsing goes on
                                // with the next entry, instead of abandoning the reply.
                                try {

                                    SplashScreenActivity.fourgColit = entries[i].split("\\$")[1].trim();


                                } catch (Exception ex) {
                                    // a malformed entry is skipped
                                }
                                break;

                            case "fourgcnlstbackaction":
                                try {

                                    SplashScreenActivity.fourgCnlstBackAction = entries[i].split("\\$")[1].trim();


                                } catch (Exception ex) {
                                    // a malformed entry is skipped
                                }
                                break;
                            case "fourgcnlstoneminaction":
                                try {

                                    SplashScreenActivity.fourgCnlstOneMinAction = entries[i].split("\\$")[1].trim();


                                } catch (Exception ex) {
                                    // a malformed entry is skipped
                                }
                                break;

                            case "fourgfston":

                                // Unlike its neighbours, fourgfston has no guard, so a missing
                                // value here ends parsing as in the other unguarded cases.
                                SplashScreenActivity.fourgFston = entries[i].split("\\$")[1].trim();


                                break;

                            case "fourglimiit":
                                try {
                                    // Double.parseDouble also accepts forms such as "2e3", "NaN"
                                    // and "Infinity". An unparsable value is skipped without
                                    // aborting the loop and leaves the previous limit in place.
                                    LimitSettings.fourGLimit = Double.parseDouble(entries[i].split("\\$")[1].trim());
                                } catch (Exception ex) {
                                    // a malformed entry is skipped
                                }
                                break;

                            // Unrecognised keys, including the empty key of a blank entry, are
                            // ignored.
                            default:

                                break;




                        }


                    }

        // Only the fields put below reach the preferences, each under the same key as in the
        // reply. The values from ads_CountGap, oneMinAds_TimeGap, appopenSplashtime,
        // fullscreen_Splash, israndomno_flagon, randomnomoduleby, disconnect_exit,
        // map_AdFlagOnline, fourgcolit, fourgcnlstbackaction, fourgcnlstoneminaction, fourgfston
        // and fourglimiit stay only in static fields. Every put writes the field's current value,
        // whether or not the reply contained that key.
        activity.editor.putString("ads_loading_flg",SplashScreenActivity.adsLoadingFlg);
        activity.editor.putString("ads_loading_flg_activity",SplashScreenActivity.adsLoadingFlgActivity);
        activity.editor.putString("start_native",SplashScreenActivity.startNative);
        activity.editor.putString("top_networkspeed_banner",SplashScreenActivity.topNetworkSpeedBanner);
        activity.editor.putString("top_fourgswitch_banner",SplashScreenActivity.topFourgSwitchBanner);
        activity.editor.putString("bottom_networkspeed_native",SplashScreenActivity.bottomNetworkSpeedNative);
        activity.editor.putString("bottom_signaltest_native",SplashScreenActivity.bottomSignalTestNative);

        activity.editor.putString("fullscreen_preload",SplashScreenActivity.fullscreenPreload);
        activity.editor.putString("fullscreen_serverlist",SplashScreenActivity.fullscreenServerList);
        activity.editor.putString("fullscreen_v_connect",SplashScreenActivity.fullscreenVConnect);
        activity.editor.putString("fullscreen_v_Splash",SplashScreenActivity.fullscreenVSplash);
        activity.editor.putString("fullscreen_mapact",SplashScreenActivity.fullscreenMapAct);

        activity.editor.putString("fullscreen_Qrcodeact",SplashScreenActivity.fullscreenQrcodeAct);
        activity.editor.putString("fullscreen_Qrcodeact_back",SplashScreenActivity.fullscreenQrcodeActBack);
        activity.editor.putString("fullscreen_v_disconnect",SplashScreenActivity.fullscreenVDisconnect);

        activity.editor.putString("interstitialId_wifi",SplashScreenActivity.interstitialIdWifi);
        activity.editor.putString("fullscreen_loaderACt",SplashScreenActivity.fullscreenLoaderAct);

        activity.editor.putString("nativeid_V_main",SplashScreenActivity.nativeIdVMain);
        activity.editor.putString("native_connection",SplashScreenActivity.nativeConnection);
        activity.editor.putString("native_exit",SplashScreenActivity.nativeExit);
        activity.editor.putString("nativeid_v_disconnecde",SplashScreenActivity.nativeIdVDisconnect);
        activity.editor.putString("native_splash",SplashScreenActivity.nativeSplash);

        activity.editor.putString("banner_serverlist",SplashScreenActivity.bannerServerList);
        activity.editor.putString("banner_siminfor",SplashScreenActivity.bannerSimInfo);

        activity.editor.putString("fourgintatnotific",SplashScreenActivity.fourgIntAtNotific);
        activity.editor.putString("fourgintonexitnotifi",SplashScreenActivity.fourgIntOnExitNotifi);
        activity.editor.putString("fourgexitinnotifi",SplashScreenActivity.fourgExitInNotifi);
        activity.editor.putString("fourgintnotiWeb",SplashScreenActivity.fourgIntNotiWeb);
        activity.editor.putString("fourgwebnotificationnat",SplashScreenActivity.fourgWebNotificationNat);

        activity.editor.putString("isappopenshow_switch",SplashScreenActivity.isAppOpenShowSwitch);
        activity.editor.putString("isappopen_show_disconnect",SplashScreenActivity.isAppOpenShowDisconnect);

        activity.editor.putString("isappopen_show_forgot",SplashScreenActivity.isAppOpenShowForgot);

        activity.editor.putString("nativeTextColor",SplashScreenActivity.nativeTextColor);
        activity.editor.putString("nativeBtnColor",SplashScreenActivity.nativeBtnColor);
        activity.editor.putString("nativeBgColor",SplashScreenActivity.nativeBgColor);


        activity.editor.putString("server_AdFlagOnline",Fourg_ServerList.adFlagOnline);
        activity.editor.putString("appopenSplash",SplashScreenActivity.appOpenSplash);
        activity.editor.putString("appopen",SplashScreenActivity.appOpen);
        activity.editor.putString("pubid",SplashScreenActivity.pubId);

        // commit() writes synchronously on this background thread, so the preferences are saved
        // before afterConfigFetch is posted; its boolean result is not checked.
        activity.editor.commit();
        // This post is inside the try, so an exception from a put or from commit skips it and
        // reaches onFailure, which posts the same call instead.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.afterConfigFetch();
            }
        });
        } catch (Exception e) {
            // The cause is wrapped only to fit onFailure's signature; onFailure uses neither
            // argument.
            onFailure(call, new IOException(e));
        }
    }
}
