// Stand-in for Glide's RequestOptions: the options of a request (the stand-in keeps no cache, so none are kept).
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {

    public static RequestOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
        return new RequestOptions();
    }
}
