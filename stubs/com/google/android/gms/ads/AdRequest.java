// Stand-in for Google Mobile Ads' AdRequest: an empty request, as no targeting is set by the app.
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
