/*
 * Holds seven views of a loading layout, set in one step by the constructor. Of the sixteen
 * arguments, nine are accepted but not stored: the four plain TextViews, the button, the first
 * ImageView, the rating bar, the NativeAdView and the nested NativeAdViewBinding. Only the fields
 * below can be read back.
 */
package app.views;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLoadingBinding {
    public final FrameLayout frameContainer;
    public final ImageView iconView;
    public final LinearLayout bodyLayout;
    /**
     * A ConstraintLayout here, unlike the RelativeLayout roots of the other ad bindings.
     */
    public final ConstraintLayout root;
    public final ImageView thumbnail;
    public final RelativeLayout contentLayout;
    public final ShimmerFrameLayout shimmerLayout;

    public NativeAdLoadingBinding(ConstraintLayout root, TextView textView, TextView textView2, TextView textView3, AppCompatButton appCompatButton, TextView textView4, ImageView imageView, RatingBar ratingBar, NativeAdView nativeAdView, FrameLayout frameContainer, ImageView iconView, LinearLayout bodyLayout, ImageView thumbnail, ShimmerFrameLayout shimmerLayout, NativeAdViewBinding nativeAdViewBinding, RelativeLayout contentLayout) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.iconView = iconView;
        this.bodyLayout = bodyLayout;
        this.thumbnail = thumbnail;
        this.shimmerLayout = shimmerLayout;
        this.contentLayout = contentLayout;
    }
}
