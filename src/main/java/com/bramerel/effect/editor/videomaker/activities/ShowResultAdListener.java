/*
 * Listens to an AdMob ad on the result screen and, when it fails to load, only writes a verbose
 * log entry.
 */
package com.bramerel.effect.editor.videomaker.activities;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class ShowResultAdListener extends AdListener {
    final ShowResultActivity activity;

    ShowResultAdListener(ShowResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.v("fail", "fail");
    }
}
