/*
 * Receives video lifecycle events from an AdMob ad's VideoController for the result screen; the
 * end of a video is passed straight to the base class.
 */
package com.bramerel.effect.editor.videomaker.activities;

import com.google.android.gms.ads.VideoController;

class ShowResultVideoListener extends VideoController.VideoLifecycleCallbacks {
    final ShowResultActivity activity;

    ShowResultVideoListener(ShowResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
