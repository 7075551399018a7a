package app.views;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one of several layout variants. Most fields are typed Object because the same
 * field gets a different view type in each constructor, so callers must check mode before casting.
 */
public final class NativeAdBinding {
    // Tells which layout variant the views below were taken from.
    public final int mode;
    public final Object root;
    public final Object cover;
    public final Object header;
    public final Object container;
    public final Object icon;
    public final Object label;

    public NativeAdBinding(RelativeLayout relativeLayout, ImageView imageView, RelativeLayout relativeLayout2, LinearLayout linearLayout, ImageView imageView2, TextView textView) {
        this.mode = 1;
        this.root = relativeLayout;
        this.cover = imageView;
        this.header = relativeLayout2;
        this.container = linearLayout;
        this.icon = imageView2;
        this.label = textView;
    }

    /**
     * All three constructors store a RelativeLayout as root, so every branch casts safely whatever
     * the mode.
     */
    public final RelativeLayout getRoot() {
        switch (this.mode) {
            case 0:
                return (RelativeLayout) this.root;
            case 1:
                return (RelativeLayout) this.root;
            default:
                return (RelativeLayout) this.root;
        }
    }

    /**
     * In this variant the names don't match the types: label holds a FrameLayout, header an
     * ImageView and container a ConstraintLayout.
     */
    public NativeAdBinding(RelativeLayout relativeLayout, ImageView imageView, ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView2, ImageView imageView3) {
        this.mode = 0;
        this.root = relativeLayout;
        this.cover = imageView;
        this.container = constraintLayout;
        this.label = frameLayout;
        this.icon = imageView2;
        this.header = imageView3;
    }

    /**
     * No constructor sets mode 2, so getRoot reaches its default branch for this variant.
     */
    public NativeAdBinding(RelativeLayout relativeLayout, TextView textView, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout2, TextView textView2) {
        this.mode = 3;
        this.root = relativeLayout;
        this.header = textView;
        this.cover = imageView;
        this.icon = imageView2;
        this.container = relativeLayout2;
        this.label = textView2;
    }
}
