/*
 * Finds the eight views of a native ad layout under a given root and keeps only the FrameLayout
 * flNativeAds1. bind and bindVariant run the same lookups in the same order and differ only in the
 * variant number they pass, 0 or 1. A missing view stops the chain and raises NullPointerException
 * naming it.
 */
package app.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.belrilio.fourgswitchnetwo.R;

import util.ViewLookup;

public final class NativeAdViewBinding {
    /**
     * The only state kept. The other ad views are checked for presence during binding and then
     * dropped along with the constructor's other arguments.
     */
    public final FrameLayout frame;

    // The last argument tells which layout variant the views came from; both keep the same frame.
    public NativeAdViewBinding(LinearLayout rootView, TextView adAdvertiser1, TextView adAttribution1, TextView adBody1, TextView adHeadline1, ImageView adIcon1, RatingBar adStars1, NativeAdView adView1, FrameLayout flNativeAds1, LinearLayout root, int variant) {
        // variant is not stored, so a binding built with 0 cannot afterwards be told apart from
        // one built with 1.
        if (variant != 1) {
            this.frame = flNativeAds1;
            return;
        }
        this.frame = flNativeAds1;
    }

    /**
     * Requires all eight ad views. A null from any lookup ends in the exception below, and
     * missingId names the first missing id. root must be a LinearLayout. That cast comes last, so
     * missing children are reported before a wrong root type.
     */
    public static NativeAdViewBinding bind(View root) {
        // Starts at the first id looked up, and each step overwrites it before its own lookup.
        int missingId = R.id.ad_advertiser1;
        // The cast applies to whatever findChild returns. A view with the right id but another
        // type throws ClassCastException instead of reaching the null check.
        TextView adAdvertiser1 = (TextView) ViewLookup.findChild(root, R.id.ad_advertiser1);
        if (adAdvertiser1 != null) {
            missingId = R.id.ad_attribution1;
            TextView adAttribution1 = (TextView) ViewLookup.findChild(root, R.id.ad_attribution1);
            if (adAttribution1 != null) {
                missingId = R.id.ad_body1;
                TextView adBody1 = (TextView) ViewLookup.findChild(root, R.id.ad_body1);
                if (adBody1 != null) {
                    missingId = R.id.ad_headline1;
                    TextView adHeadline1 = (TextView) ViewLookup.findChild(root, R.id.ad_headline1);
                    if (adHeadline1 != null) {
                        missingId = R.id.ad_icon1;
                        ImageView adIcon1 = (ImageView) ViewLookup.findChild(root, R.id.ad_icon1);
                        if (adIcon1 != null) {
                            missingId = R.id.ad_stars1;
                            RatingBar adStars1 = (RatingBar) ViewLookup.findChild(root, R.id.ad_stars1);
                            if (adStars1 != null) {
                                missingId = R.id.ad_view1;
                                NativeAdView adView1 = (NativeAdView) ViewLookup.findChild(root, R.id.ad_view1);
                                if (adView1 != null) {
                                    missingId = R.id.flNativeAds1;
                                    FrameLayout flNativeAds1 = (FrameLayout) ViewLookup.findChild(root, R.id.flNativeAds1);
                                    if (flNativeAds1 != null) {
                                        LinearLayout linearLayout = (LinearLayout) root;
                                        // The same LinearLayout is passed twice, as rootView and
                                        // as root, and the constructor stores neither.
                                        return new NativeAdViewBinding(linearLayout, adAdvertiser1, adAttribution1, adBody1, adHeadline1, adIcon1, adStars1, adView1, flNativeAds1, linearLayout, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception is unchecked, so callers need no throws clause; it signals that the layout
        // lacks one of the required ids.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Duplicates bind except for the final constructor argument. A change to the lookups in one
     * method must be repeated in the other, or the two will accept different layouts.
     */
    public static NativeAdViewBinding bindVariant(View root) {
        int missingId = R.id.ad_advertiser1;
        TextView adAdvertiser1 = (TextView) ViewLookup.findChild(root, R.id.ad_advertiser1);
        if (adAdvertiser1 != null) {
            missingId = R.id.ad_attribution1;
            TextView adAttribution1 = (TextView) ViewLookup.findChild(root, R.id.ad_attribution1);
            if (adAttribution1 != null) {
                missingId = R.id.ad_body1;
                TextView adBody1 = (TextView) ViewLookup.findChild(root, R.id.ad_body1);
                if (adBody1 != null) {
                    missingId = R.id.ad_headline1;
                    TextView adHeadline1 = (TextView) ViewLookup.findChild(root, R.id.ad_headline1);
                    if (adHeadline1 != null) {
                        missingId = R.id.ad_icon1;
                        ImageView adIcon1 = (ImageView) ViewLookup.findChild(root, R.id.ad_icon1);
                        if (adIcon1 != null) {
                            missingId = R.id.ad_stars1;
                            RatingBar adStars1 = (RatingBar) ViewLookup.findChild(root, R.id.ad_stars1);
                            if (adStars1 != null) {
                                missingId = R.id.ad_view1;
                                NativeAdView adView1 = (NativeAdView) ViewLookup.findChild(root, R.id.ad_view1);
                                if (adView1 != null) {
                                    missingId = R.id.flNativeAds1;
                                    FrameLayout flNativeAds1 = (FrameLayout) ViewLookup.findChild(root, R.id.flNativeAds1);
                                    if (flNativeAds1 != null) {
                                        LinearLayout linearLayout = (LinearLayout) root;
                                        return new NativeAdViewBinding(linearLayout, adAdvertiser1, adAttribution1, adBody1, adHeadline1, adIcon1, adStars1, adView1, flNativeAds1, linearLayout, 1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message names the id in missingId via
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
