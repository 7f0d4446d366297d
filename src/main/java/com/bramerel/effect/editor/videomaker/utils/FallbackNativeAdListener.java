/*
 * Watches the native ad that the loading dialog requests. Every callback is empty except the error
 * one, which asks the dialog to load a banner into the same container instead.
 */
package com.bramerel.effect.editor.videomaker.utils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class FallbackNativeAdListener implements NativeAdListener {
    final LoadingDialog dialog;

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    FallbackNativeAdListener(LoadingDialog loadingDialog) {
        this.dialog = loadingDialog;
    }

    // Falls back to a banner when the native ad fails
    @Override
    public void onError(Ad ad, AdError adError) {
        // Passing false for the native flag keeps this call from requesting another native ad.
        this.dialog.loadAd(false, true);
    }
}
