/*
 * Binds a list of saved videos to rows that show a name, a thumbnail and a play button, plus one
 * hidden row after the last item. At most one row, the one at selectedPosition, plays its video on
 * a TextureView through VideoSurfaceListener; tapping play on another row moves the selection and
 * redraws every row. The more button opens a popup whose delete and share actions go to the
 * EffectActionListener. When the network is up, an interstitial comes first; otherwise the action
 * runs at once. The click and ad listener classes reach back into this adapter's package-private
 * fields.
 */
package com.bramerel.effect.editor.videomaker.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import bokeheffect.lightvideo.bokehvideoeffct.bokehlightphotoeffect.R;
import videoeffect.lovevideo.heartvideo.loveheart.Ads.AdManager;

import java.util.ArrayList;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {
    private Activity activity;

    /**
     * Receives delete and share requests, either straight from the menu when offline or from the
     * ad listeners after the interstitial.
     */
    EffectActionListener actionListener;

    private ArrayList<VideoItem> items;
    /**
     * -1 means no row is selected, so every row shows its thumbnail.
     */
    int selectedPosition = -1;

    public interface EffectActionListener {
        void onDelete(String path, int position);

        void onShare(String path, int position);
    }

    public EffectAdapter(Activity activity, ArrayList<VideoItem> items, EffectActionListener actionListener) {
        this.activity = activity;
        this.items = items;
        this.actionListener = actionListener;
    }

    /**
     * Each popup gets a fresh MenuItemListener holding this row's path and position, so the chosen
     * action applies to the row whose button was tapped.
     */
    void showMoreMenu(View view, String videoPath, int i) {
        PopupMenu popupMenu = new PopupMenu(this.activity, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_more, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new MenuItemListener(videoPath, i));
        popupMenu.show();
    }

    // One extra trailing row beyond the items
    @Override
    public int getItemCount() {
        // With 3 items this returns 4, and position 3 is the hidden row; an empty list still
        // yields one row.
        return this.items.size() + 1;
    }

    @Override
    public void onBindViewHolder(EffectViewHolder effectViewHolder, int i) {
        // The trailing extra row is hidden
        if (i == this.items.size()) {
            try {
                // Collapsing the layout hides the row, and the early return skips the item lookup,
                // because position items.size() has no item.
                effectViewHolder.itemLayout.setVisibility(View.GONE);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String videoPath = this.items.get(i).getPath();
        // Holders are recycled, so a holder that last showed the hidden trailing row must be made
        // visible again.
        effectViewHolder.itemLayout.setVisibility(View.VISIBLE);
        Glide.with(this.activity).load(videoPath).into(effectViewHolder.thumbImage);
        effectViewHolder.nameText.setText(this.items.get(i).getName());
        try {
            // The selected row swaps its thumbnail and play button for the texture view; the new
            // surface listener starts playback once the texture's surface is available.
            if (this.selectedPosition == i) {
                effectViewHolder.playButton.setVisibility(View.GONE);
                effectViewHolder.thumbImage.setVisibility(View.GONE);
                effectViewHolder.videoTexture.setVisibility(View.VISIBLE);
                effectViewHolder.videoTexture.setSurfaceTextureListener(new VideoSurfaceListener(this, videoPath));
            } else {
                // Every other row gets its thumbnail and play button back, so a row that loses the
                // selection returns to its still image.
                effectViewHolder.playButton.setVisibility(View.VISIBLE);
                effectViewHolder.thumbImage.setVisibility(View.VISIBLE);
                effectViewHolder.videoTexture.setVisibility(View.GONE);
                Glide.with(this.activity).load(videoPath).into(effectViewHolder.thumbImage);
            }
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e3) {
            e3.printStackTrace();
        } catch (ActivityNotFoundException e4) {
            e4.printStackTrace();
        } catch (Resources.NotFoundException e5) {
            e5.printStackTrace();
        } catch (NullPointerException e6) {
            e6.printStackTrace();
        } catch (StackOverflowError e7) {
            e7.printStackTrace();
        }
        // Listeners are set on every bind so that a recycled holder carries the current row's path
        // and position.
        effectViewHolder.moreButton.setOnClickListener(new MoreClickListener(this, videoPath, i));
        effectViewHolder.playButton.setOnClickListener(new SelectClickListener(this, i));
    }

    /**
     * Replaces the list and redraws every row; selectedPosition is left unchanged, so it keeps its
     * index into the new list.
     */
    public void updateItems(ArrayList<VideoItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new EffectViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_video, viewGroup, false));
    }

    /**
     * Does what SelectClickListener does directly: it stores the index and redraws every row.
     * Passing -1 clears the selection.
     */
    public void setSelectedPosition(int i) {
        this.selectedPosition = i;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public class EffectViewHolder extends RecyclerView.ViewHolder {
        TextureViewCustom videoTexture;

        RelativeLayoutCustom itemLayout;
        ImageView moreButton;
        TextView nameText;
        ImageView playButton;
        ImageView thumbImage;

        public EffectViewHolder(View view) {
            super(view);
            this.videoTexture = (TextureViewCustom) view.findViewById(R.id.textureView);
            this.itemLayout = (RelativeLayoutCustom) view.findViewById(R.id.rclItemLayout);
            this.moreButton = (ImageView) view.findViewById(R.id.imgMore);
            this.nameText = (TextView) view.findViewById(R.id.tvName);
            this.playButton = (ImageView) view.findViewById(R.id.imgPlay);
            this.thumbImage = (ImageView) view.findViewById(R.id.imgThumb);
        }
    }

    /**
     * True only when a connectivity service exists and the active network is both available and
     * connected; the menu uses this to decide whether to show an interstitial first.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
    }

    /**
     * Handles the popup for one row. Returning true marks the click as handled; false is returned
     * for any item other than delete and share.
     */
    class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
        // Outer adapter, reached by the ad listeners
        final EffectAdapter adapter = EffectAdapter.this;
        String itemPath;
        int position;

        public MenuItemListener(String itemPath, int i) {
            this.itemPath = itemPath;
            this.position = i;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            int itemId = menuItem.getItemId();
            // With a network, the action is deferred to the interstitial's listener, which runs it
            // when the ad closes or fails to load; offline, it runs at once.
            if (itemId == R.id.action_delete) {
                if (EffectAdapter.this.isNetworkAvailable()) {
                    AdManager.showInterstitial(new DeleteAdListener(this));
                } else {
                    EffectAdapter.this.actionListener.onDelete(this.itemPath, this.position);
                }
                return true;
            } else if (itemId != R.id.action_share) {
                return false;
            } else {
                if (EffectAdapter.this.isNetworkAvailable()) {
                    AdManager.showInterstitial(new ShareAdListener(this));
                } else {
                    EffectAdapter.this.actionListener.onShare(this.itemPath, this.position);
                }
                return true;
            }
        }
    }
}
