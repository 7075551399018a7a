// Stand-in for Glide's DiskCacheStrategy: the strategy name the app uses (the stand-in keeps no disk cache).
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    ALL
}
