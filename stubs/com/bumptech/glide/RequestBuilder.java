// Stand-in for Glide's RequestBuilder: sets the drawable resource or the (resized) bitmap on the ImageView at once, with no cache.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

public class RequestBuilder {

    Integer resourceId;
    private Bitmap bitmap;
    private int width;
    private int height;

    RequestBuilder() {
    }

    public RequestBuilder load(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    // The stand-in keeps no cache, so the options' cache strategy changes nothing.
    public RequestBuilder apply(RequestOptions options) {
        return this;
    }

    public RequestBuilder override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public void into(ImageView view) {
        if (bitmap != null) {
            Bitmap shown = width > 0 && height > 0
                    ? Bitmap.createScaledBitmap(bitmap, width, height, false)
                    : bitmap;
            view.setImageBitmap(shown);
        } else if (resourceId != null) {
            view.setImageResource(resourceId);
        }
    }
}
