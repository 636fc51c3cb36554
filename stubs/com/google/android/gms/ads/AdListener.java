// Stand-in for Google Mobile Ads' listener: the interstitial stand-in calls onAdClosed().
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
