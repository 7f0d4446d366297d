/*
 * Listens to a Facebook native ad on the effect-selection screen. Only an error has an effect: it
 * asks the activity to load again with the first flag false and the second true.
 */
package com.bramerel.effect.editor.videomaker.activities;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class SelectEffectNativeAdListener implements NativeAdListener {
    final SelectEffectActivity activity;

    SelectEffectNativeAdListener(SelectEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        this.activity.loadAd(false,true);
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
