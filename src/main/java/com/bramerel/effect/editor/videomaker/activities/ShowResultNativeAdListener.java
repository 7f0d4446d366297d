/*
 * Listens to a Facebook native ad on the result screen. Only an error has an effect: it calls the
 * activity's loadAd with the first flag false and the second true.
 */
package com.bramerel.effect.editor.videomaker.activities;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class ShowResultNativeAdListener implements NativeAdListener {
    final ShowResultActivity activity;

    ShowResultNativeAdListener(ShowResultActivity activity) {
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
