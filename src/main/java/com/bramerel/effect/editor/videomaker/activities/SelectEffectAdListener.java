/*
 * Reacts to a failed ad load on the effect-selection screen by calling the activity's loadAd with
 * both flags false.
 */
package com.bramerel.effect.editor.videomaker.activities;

import com.google.android.gms.ads.AdListener;

class SelectEffectAdListener extends AdListener {
    final  SelectEffectActivity activity;

    SelectEffectAdListener(SelectEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.activity.loadAd(false,false);
    }
}
