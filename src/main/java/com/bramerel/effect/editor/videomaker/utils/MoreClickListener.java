/*
 * Opens the adapter's popup menu anchored on the clicked view. It carries the row's video path and
 * position, captured at bind time, so the menu acts on that row.
 */
package com.bramerel.effect.editor.videomaker.utils;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
    final EffectAdapter adapter;

    final String videoPath;
    final int position;

    MoreClickListener(EffectAdapter effectAdapter, String videoPath, int i) {
        this.adapter = effectAdapter;
        this.videoPath = videoPath;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.showMoreMenu(view, this.videoPath, this.position);
    }
}
