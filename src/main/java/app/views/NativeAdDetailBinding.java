/*
 * Holds the 22 views of a detail layout, chosen from the 50 arguments the constructor receives.
 * Nothing is computed; the constructor only picks which arguments to keep.
 */
package app.views;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdDetailBinding {
    public final FrameLayout adContainer;
    public final RelativeLayout headerLayout;
    public final LinearLayout bodyLayout;
    public final RelativeLayout root;
    public final TextView priceText;
    public final LinearLayout footerLayout;
    public final FrameLayout chartFrame;
    public final ConstraintLayout detailLayout;
    public final TextView captionText;
    public final ConstraintLayout contentLayout;
    public final TextView countText;
    public final LinearLayout actionLayout;
    public final RelativeLayout statusLayout;
    public final ImageView iconView;
    public final TextView footerText;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final ImageView arrowIcon;
    public final ImageView thumbnail;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Where several arguments share a base name, the numbered one is often the one kept. titleText
     * comes from titleText2, the 29th argument, not titleText, the 6th. The button, rating bar,
     * NativeAdView, LineChart, seek bars and nested NativeAdViewBinding are accepted but not
     * stored. Reordering or dropping an argument therefore means rechecking each assignment below.
     */
    public NativeAdDetailBinding(RelativeLayout root, TextView priceText, TextView timeText, TextView statusText, AppCompatButton appCompatButton, TextView titleText, ImageView arrowIcon, RatingBar ratingBar, NativeAdView nativeAdView, FrameLayout adContainer, RelativeLayout headerLayout, LineChart chart, RelativeLayout relativeLayout3, LinearLayout bodyLayout, TextView subtitleText, TextView captionText, TextView footerText, FrameLayout chartFrame, LinearLayout footerLayout, TextView countText, TextView statusText2, ImageView iconView, LinearLayout linearLayout3, ImageView thumbnail, TextView subtitleText2, LinearLayout linearLayout4, TextView captionText2, TextView footerText2, TextView titleText2, TextView statusText3, ConstraintLayout contentLayout, ImageView arrowIcon2, TextView priceText2, RelativeLayout relativeLayout9, RelativeLayout relativeLayout10, RelativeLayout relativeLayout11, RelativeLayout relativeLayout12, LinearLayout actionLayout, ConstraintLayout detailLayout, SeekBar seekBar, SeekBar seekBar2, ShimmerFrameLayout shimmerLayout, NativeAdViewBinding nativeAdViewBinding, TextView timeText2, TextView timeText3, RelativeLayout statusLayout, TextView statusText4, TextView statusText5, TextView statusText6, TextView titleText3) {
        this.root = root;
        this.adContainer = adContainer;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.titleText = titleText2;
        this.subtitleText = subtitleText;
        this.chartFrame = chartFrame;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.iconView = iconView;
        this.thumbnail = thumbnail;
        this.captionText = captionText2;
        this.countText = countText;
        this.contentLayout = contentLayout;
        this.arrowIcon = arrowIcon2;
        this.priceText = priceText2;
        this.actionLayout = actionLayout;
        this.detailLayout = detailLayout;
        this.shimmerLayout = shimmerLayout;
        // timeText2 is the 44th argument; timeText and timeText3 are not kept.
        this.timeText = timeText2;
        this.statusLayout = statusLayout;
        // statusText6 is the 49th argument; statusText and statusText2 through statusText5 are
        // discarded.
        this.statusText = statusText6;
    }
}
