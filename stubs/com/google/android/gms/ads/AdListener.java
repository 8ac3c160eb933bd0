// Stand-in for Google Mobile Ads' ad listener (no ad network here): no ad ever closes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
