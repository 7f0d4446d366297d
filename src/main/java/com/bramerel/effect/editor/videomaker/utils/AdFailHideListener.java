package com.bramerel.effect.editor.videomaker.utils;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdFailHideListener extends AdListener {
    final LoadingDialog dialog;

    AdFailHideListener(LoadingDialog loadingDialog) {
        this.dialog = loadingDialog;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failed banner collapses the ad container instead of leaving an empty box.
        this.dialog.adContainer.setVisibility(View.GONE);
    }
}
