/*
 * Opens the result screen once the ad this listens to either fails to load or is closed. Both
 * callbacks build the same intent with the activity's output path as the "outputFilePath" extra,
 * so the user reaches ShowResultActivity whether or not the ad appears.
 */
package com.bramerel.effect.editor.videomaker.activities;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class ResultAdCloseListener extends AdListener {
    final SelectEffectActivity.OutputTarget outputTarget;

    ResultAdCloseListener(SelectEffectActivity.OutputTarget outputTarget) {
        this.outputTarget = outputTarget;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The path is read when the callback runs, not when the listener is built, so it carries
        // the activity's value at that moment.
        Intent intent = new Intent(this.outputTarget.activity, ShowResultActivity.class);
        intent.putExtra("outputFilePath", this.outputTarget.activity.outputFilePath);
        this.outputTarget.activity.startActivity(intent);
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(this.outputTarget.activity, ShowResultActivity.class);
        intent.putExtra("outputFilePath", this.outputTarget.activity.outputFilePath);
        this.outputTarget.activity.startActivity(intent);
    }
}
