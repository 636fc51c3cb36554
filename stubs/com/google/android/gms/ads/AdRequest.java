// Stand-in for Google Mobile Ads' request: it carries nothing, since no ad service is behind it.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
