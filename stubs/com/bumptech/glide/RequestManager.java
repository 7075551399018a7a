// Stand-in for Glide's RequestManager: starts requests for a drawable resource or, through asBitmap(), a Bitmap.
package com.bumptech.glide;

public class RequestManager {

    RequestManager() {
    }

    public RequestBuilder load(Integer resourceId) {
        RequestBuilder builder = new RequestBuilder();
        builder.resourceId = resourceId;
        return builder;
    }

    public RequestBuilder asBitmap() {
        return new RequestBuilder();
    }
}
