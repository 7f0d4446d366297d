// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd (no ad network here): an ad that an ad source hands in.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

/**
 * Declares far fewer getters than the SDK's, with no getBody, for one.
 */
public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract VideoController getVideoController();

    public abstract void destroy();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
