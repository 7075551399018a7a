/*
 * Holds six views from one of three layouts, with mode recording which constructor ran: 0, 1 or 3.
 * The same field takes different view types per layout, so most are typed Object. label, for
 * example, is a FrameLayout in mode 0 but a TextView in modes 1 and 3. Only root has one type in
 * every mode, a RelativeLayout, which is why getRoot can cast it in every branch.
 */
package app.views;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class NativeAdBinding {
    // Tells which layout variant the views below were taken from.
    public final int mode;
    public final Object root;
    public final Object cover;
    public final Object header;
    public final Object container;
    public final Object icon;
    public final Object label;

    public NativeAdBinding(RelativeLayout root, ImageView cover, RelativeLayout header, LinearLayout container, ImageView icon, TextView label) {
        this.mode = 1;
        this.root = root;
        this.cover = cover;
        this.header = header;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    /**
     * Every branch returns the same cast, and the default branch covers mode 3.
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

    public NativeAdBinding(RelativeLayout root, ImageView cover, ConstraintLayout container, FrameLayout label, ImageView icon, ImageView header) {
        this.mode = 0;
        this.root = root;
        this.cover = cover;
        this.container = container;
        this.label = label;
        this.icon = icon;
        this.header = header;
    }

    public NativeAdBinding(RelativeLayout root, TextView header, ImageView cover, ImageView icon, RelativeLayout container, TextView label) {
        this.mode = 3;
        this.root = root;
        this.header = header;
        this.cover = cover;
        this.icon = icon;
        this.container = container;
        this.label = label;
    }
}
