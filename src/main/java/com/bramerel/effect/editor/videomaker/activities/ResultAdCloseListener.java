package com.bramerel.effect.editor.videomaker.activities;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Opens ShowResultActivity whether the ad closes or fails to load, so the result screen is reached
 * either way.
 */
class ResultAdCloseListener extends AdListener {
    final SelectEffectActivity.OutputTarget wrapper;

    ResultAdCloseListener(SelectEffectActivity.OutputTarget wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Intent intent = new Intent(this.wrapper.activity, ShowResultActivity.class);
        // outputFilePath is read when the callback fires, not when the listener was built.
        intent.putExtra("outputFilePath", this.wrapper.activity.outputFilePath);
        this.wrapper.activity.startActivity(intent);
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(this.wrapper.activity, ShowResultActivity.class);
        intent.putExtra("outputFilePath", this.wrapper.activity.outputFilePath);
        this.wrapper.activity.startActivity(intent);
    }
}
