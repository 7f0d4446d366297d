/*
 * Listens to the saved-videos screen's AdMob banner. A failed load calls loadAd with both flags
 * false, which ends the fallback chain without loading another ad.
 */
package com.bramerel.effect.editor.videomaker.activities;

import com.google.android.gms.ads.AdListener;

class ShowVideoAdListener extends AdListener {
    final ShowVideoActivity activity;

    ShowVideoAdListener(ShowVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.loadAd(false,false);
    }
}
