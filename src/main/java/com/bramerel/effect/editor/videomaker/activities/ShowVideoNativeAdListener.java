/*
 * Listens to the saved-videos screen's Facebook native ad. An error calls loadAd with the first
 * flag false and the second true, which falls back to an AdMob banner.
 */
package com.bramerel.effect.editor.videomaker.activities;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class ShowVideoNativeAdListener implements NativeAdListener {
    final ShowVideoActivity activity;

    ShowVideoNativeAdListener(ShowVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.loadAd(false, true);
    }

    /**
     * Loading, clicks, impressions and media downloads need no action here.
     */
    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
