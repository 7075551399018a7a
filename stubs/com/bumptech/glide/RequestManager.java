// Stand-in for Glide's RequestManager: starts requests for a drawable resource or, through the shrunk k() (asBitmap), a Bitmap.
package com.bumptech.glide;

public class RequestManager {

    RequestManager() {
    }

    public RequestBuilder load(Integer resourceId) {
        RequestBuilder builder = new RequestBuilder();
        builder.resourceId = resourceId;
        return builder;
    }

    // asBitmap()
    public RequestBuilder k() {
        return new RequestBuilder();
    }
}
