// Stand-in for Glide's entry point: hands out a RequestManager for an Activity.
package com.bumptech.glide;

import android.app.Activity;

public class Glide {

    public static RequestManager with(Activity activity) {
        return new RequestManager();
    }
}
