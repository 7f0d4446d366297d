/*
 * Attached to the saved-videos RecyclerView, it reads the activity's adapter on each scroll event
 * so that no item stays selected while the list moves.
 */
package com.bramerel.effect.editor.videomaker.activities;

import android.support.v7.widget.RecyclerView;

class ShowVideoScrollListener extends RecyclerView.OnScrollListener {
    final ShowVideoActivity activity;

    ShowVideoScrollListener(ShowVideoActivity activity) {
        this.activity = activity;
    }

    // Clears the adapter's selected item whenever the list scrolls
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // -1 means no selection, so the setter runs only when something is selected.
        if (this.activity.adapter.getSelectedPosition() != -1) {
            this.activity.adapter.setSelectedPosition(-1);
        }
    }
}
