/*
 * Runs the adapter's delete callback for the row chosen in the popup menu once the interstitial
 * shown before deletion ends. This happens when the user closes the ad or when the ad fails to
 * load.
 */
package com.bramerel.effect.editor.videomaker.utils;

import com.google.android.gms.ads.AdListener;

class DeleteAdListener extends AdListener {
    final EffectAdapter.MenuItemListener menuListener;

    DeleteAdListener(EffectAdapter.MenuItemListener menuItemListener) {
        this.menuListener = menuItemListener;
    }

    @Override
    public void onAdClosed() {
        this.menuListener.adapter.actionListener.onDelete(this.menuListener.itemPath, this.menuListener.position);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Without this branch, an ad that fails to load would leave the delete request
        // unperformed.
        this.menuListener.adapter.actionListener.onDelete(this.menuListener.itemPath, this.menuListener.position);
    }
}
