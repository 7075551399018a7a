// Stand-in for Glide's RequestOptions: carries the disk-cache strategy of a request.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {

    public final DiskCacheStrategy diskCacheStrategy;

    protected RequestOptions(DiskCacheStrategy diskCacheStrategy) {
        this.diskCacheStrategy = diskCacheStrategy;
    }

    public static RequestOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
        return new RequestOptions(strategy);
    }
}
