/*
 * Marks the tapped row as selected and redraws every row, so the next bind plays that row's video
 * and shows thumbnails on the others.
 */
package com.bramerel.effect.editor.videomaker.utils;

import android.view.View;

class SelectClickListener implements View.OnClickListener {
    final EffectAdapter adapter;
    final int position;

    SelectClickListener(EffectAdapter effectAdapter, int i) {
        this.adapter = effectAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
    }
}
