/*
 * Runs the adapter's share callback for the row chosen in the popup menu after the interstitial,
 * whether the user closes it or it fails to load.
 */
package com.bramerel.effect.editor.videomaker.utils;

import com.google.android.gms.ads.AdListener;

class ShareAdListener extends AdListener {
    final EffectAdapter.MenuItemListener menuListener;

    ShareAdListener(EffectAdapter.MenuItemListener menuItemListener) {
        this.menuListener = menuItemListener;
    }

    @Override
    public void onAdClosed() {
        this.menuListener.adapter.actionListener.onShare(this.menuListener.itemPath, this.menuListener.position);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Without this branch, an ad that fails to load would leave the share request unperformed.
        this.menuListener.adapter.actionListener.onShare(this.menuListener.itemPath, this.menuListener.position);
    }
}
