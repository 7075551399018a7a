/*
 * Holds the views of one of two layouts, with mode telling which constructor ran. Mode 0 is a
 * layout with a PointerSpeedometer, shimmer and ad frame. Mode 1 is a list of mobile data, network
 * type, operator, roaming and SIM rows. Both reuse the same field names, so a field's view type
 * and meaning depend on mode.
 */
package app.views;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class SpeedometerBinding {
    // Tells which layout variant the views below were taken from.
    public final int mode;
    public final RelativeLayout root;
    public final LinearLayout listLayout;
    public final RelativeLayout headerLayout;
    public final TextView titleText;
    public final ImageView iconView;
    public final RelativeLayout footerLayout;
    public final TextView valueText;
    public final ImageView markerIcon;
    public final RelativeLayout markerLayout;
    public final TextView unitText;
    public final RelativeLayout gaugeLayout;
    public final TextView labelText;
    public final TextView noteText;
    public final TextView footerText;
    public final Object adFrame;
    public final Object extraLayout;
    public final Object shimmerLayout;
    public final Object speedometerView;
    /**
     * Not final because the mode-1 constructor never assigns it, and a final field must be set by
     * every constructor. It is null in mode 1, and so is frameLayout.
     */
    public Object gaugeView;
    public Object frameLayout;

    /**
     * In mode 1, adFrame, extraLayout and speedometerView hold TextViews, and shimmerLayout holds
     * an ImageView. Casting them to the mode-0 types throws ClassCastException. Several arguments,
     * such as mobileDataDivider, simCountryISODivider, simCountryISOLayout and simSerial, are not
     * kept.
     */
    public SpeedometerBinding(RelativeLayout rootView, LinearLayout mainLl, ImageView mobileDataDivider, RelativeLayout mobileDataLayout, TextView mobileDataText, ImageView networkTypeDivider, RelativeLayout networkTypeLayout, TextView networkTypeText, ImageView operatorDivider, RelativeLayout operatorNameLayout, TextView operatorNameText, RelativeLayout roamingLayout, TextView roamingText, ImageView simCountryISODivider, RelativeLayout simCountryISOLayout, TextView simCountryISOText, ImageView simDivider, TextView simSerial, RelativeLayout simSerialLayout, TextView simSerialText, TextView simStatus, ImageView simStatusDivider, RelativeLayout simStatusLayout, TextView simStatusText, ImageView simSubscriberDivider, RelativeLayout simSubscriberIdLayout, TextView simSubscriberText) {
        // In this mode iconView and markerIcon hold divider images, and titleText, valueText and
        // unitText hold the mobile data, network type and operator name texts.
        this.mode = 1;
        this.root = rootView;
        this.listLayout = mainLl;
        this.headerLayout = mobileDataLayout;
        this.titleText = mobileDataText;
        this.iconView = networkTypeDivider;
        this.footerLayout = networkTypeLayout;
        this.valueText = networkTypeText;
        this.markerIcon = operatorDivider;
        this.markerLayout = operatorNameLayout;
        this.unitText = operatorNameText;
        this.gaugeLayout = roamingLayout;
        this.labelText = roamingText;
        this.noteText = simCountryISOText;
        this.footerText = simSerialText;
        this.adFrame = simStatus;
        this.extraLayout = simStatusText;
        this.shimmerLayout = simSubscriberDivider;
        this.speedometerView = simSubscriberText;
    }

    /**
     * Mode 0 keeps twenty of the 27 arguments. The button, the unnamed ImageView, the rating bar,
     * the NativeAdView, textView6, linearLayout2 and the nested NativeAdViewBinding are not
     * stored.
     */
    public SpeedometerBinding(RelativeLayout root, TextView titleText, TextView valueText, TextView unitText, AppCompatButton appCompatButton, TextView labelText, ImageView imageView, RatingBar ratingBar, NativeAdView nativeAdView, FrameLayout gaugeView, RelativeLayout headerLayout, TextView noteText, FrameLayout adFrame, LinearLayout listLayout, ImageView iconView, TextView textView6, LinearLayout linearLayout2, ShimmerFrameLayout shimmerLayout, NativeAdViewBinding nativeAdViewBinding, RelativeLayout footerLayout, TextView footerText, PointerSpeedometer speedometerView, RelativeLayout markerLayout, ImageView markerIcon, RelativeLayout gaugeLayout, FrameLayout frameLayout, LinearLayout extraLayout) {
        this.mode = 0;
        this.root = root;
        this.titleText = titleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.labelText = labelText;
        // gaugeView and frameLayout are both FrameLayouts here. gaugeView takes the 10th argument
        // and frameLayout the 26th.
        this.gaugeView = gaugeView;
        this.headerLayout = headerLayout;
        this.noteText = noteText;
        // adFrame, shimmerLayout, speedometerView and extraLayout get their mode-0 types only from
        // this constructor: FrameLayout, ShimmerFrameLayout, PointerSpeedometer and LinearLayout.
        this.adFrame = adFrame;
        this.listLayout = listLayout;
        this.iconView = iconView;
        this.shimmerLayout = shimmerLayout;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.speedometerView = speedometerView;
        this.markerLayout = markerLayout;
        this.markerIcon = markerIcon;
        this.gaugeLayout = gaugeLayout;
        this.frameLayout = frameLayout;
        this.extraLayout = extraLayout;
    }
}
