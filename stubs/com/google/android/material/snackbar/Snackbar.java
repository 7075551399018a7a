// Stand-in for Material's Snackbar: shows the text in a bar at the bottom of the content frame and removes it after the duration.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {

    public static final int LENGTH_LONG = 0;

    private static final int LONG_DURATION_MS = 2750;

    private final ViewGroup parent;
    private final TextView bar;
    private final int duration;

    private Snackbar(ViewGroup parent, TextView bar, int duration) {
        this.parent = parent;
        this.bar = bar;
        this.duration = duration;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = view.getRootView().findViewById(android.R.id.content);
        TextView bar = new TextView(parent.getContext());
        bar.setText(text);
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(0xFF323232);
        return new Snackbar(parent, bar, duration);
    }

    public void show() {
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Zero or any negative duration lasts 2750 ms here, unlike Material, where -1 lasts 1500
        // ms and -2 stays until dismissed.
        bar.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(bar);
            }
        }, duration > 0 ? duration : LONG_DURATION_MS);
    }
}
