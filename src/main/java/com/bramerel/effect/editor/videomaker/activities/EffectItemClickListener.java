/*
 * Handles a tap on one thumbnail in a shared list of effect images. It leaves the tapped image as
 * the only selected one and then tells the activity which effect position was chosen.
 */
package com.bramerel.effect.editor.videomaker.activities;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Keeps one effect thumbnail selected.
 */
class EffectItemClickListener implements View.OnClickListener {
    final SelectEffectActivity activity;
    final List<ImageView> items;
    final ImageView imageView;
    final int position;

    EffectItemClickListener(SelectEffectActivity activity, List<ImageView> list, ImageView image, int position) {
        this.activity = activity;
        this.items = list;
        this.imageView = image;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Each image in the shared list is cleared first, so no earlier choice stays selected.
        for (ImageView item : items) {
            item.setSelected(false);
        }
        imageView.setSelected(true);
        // The activity is told only after the view state changes, using the position fixed when
        // the listener was built.
        this.activity.selectEffect(this.position);
    }
}
