/*
 * Places a newly loaded AdMob unified native ad into the result screen's nativeView container. It
 * stores the ad as the activity's current one, inflates the nativeads_admob layout, lets the
 * activity fill that view, and then replaces whatever the container showed.
 */
package com.bramerel.effect.editor.videomaker.activities;

import android.widget.RelativeLayout;

import bokeheffect.lightvideo.bokehvideoeffct.bokehlightphotoeffect.R;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class ShowResultUnifiedAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final ShowResultActivity activity;

    ShowResultUnifiedAdListener(ShowResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The previous ad is destroyed before its reference is overwritten, so the activity holds
        // just the newest one.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = unifiedNativeAd;
        RelativeLayout layout = (RelativeLayout) this.activity.findViewById(R.id.nativeView);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.nativeads_admob, null);
        activity.populateNativeAd(unifiedNativeAd, adView);
        layout.removeAllViews();
        layout.addView(adView);
    }
}
