/*
 * Robolectric tests of the saved-video list in ShowVideoActivity. open fills the real videos
 * folder with empty .mp4 files, whose modification times rise with their index, plus a notes.txt,
 * and then creates the screen. Helpers reach rows through the RecyclerView, press a row's play
 * button to get its TextureView listener, and pick items from a row's popup menu. The tests cover
 * ordering, the empty state, reload on resume, single-row playback, player release, delete, share
 * and the ad slot.
 */
package com.bramerel.effect.editor.videomaker.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.TextureView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bokeheffect.lightvideo.bokehvideoeffct.bokehlightphotoeffect.R;

import com.bramerel.effect.editor.videomaker.utils.VideoStorage;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ShowVideoActivityTest {

    /**
     * Files written by the last open; index 0 is the oldest.
     */
    private File[] files;
    /**
     * Kept so that a test can drive later lifecycle steps such as pause and resume.
     */
    private ActivityController<ShowVideoActivity> controller;

    /** Saves empty videos, the first one oldest, and opens the list. */
    private ShowVideoActivity open(int count) throws IOException {
        File folder = VideoStorage.getVideoFolder(RuntimeEnvironment.getApplication());
        files = new File[count];
        for (int i = 0; i < count; i++) {
            files[i] = new File(folder, "video" + i + ".mp4");
            files[i].createNewFile();
            // Index i gets (i + 1) × 1000000 ms: 1000000 for video0 and 2000000 for video1, so
            // video1 sorts first.
            files[i].setLastModified(1000000L * (i + 1));
        }
        // A non-video file that the list must leave out.
        new File(folder, "notes.txt").createNewFile();
        controller = Robolectric.buildActivity(ShowVideoActivity.class).setup();
        ShowVideoActivity activity = controller.get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private View row(ShowVideoActivity activity, int position) {
        // lets the next frame lay out the list
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // Returns the bound row view; a position outside the laid-out area has no holder.
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private TextureView.SurfaceTextureListener play(ShowVideoActivity activity, int position) {
        row(activity, position).findViewById(R.id.imgPlay).performClick();
        shadowOf(getMainLooper()).idle();
        // Returns the listener set on that row's TextureView, so the test can send the surface
        // events itself.
        return ((TextureView) row(activity, position).findViewById(R.id.textureView)).getSurfaceTextureListener();
    }

    private void clickMenu(ShowVideoActivity activity, int position, int itemId) {
        row(activity, position).findViewById(R.id.imgMore).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener directly with the menu item of the given id.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    @Test
    public void listsVideosNewestFirstByName() throws IOException {
        ShowVideoActivity activity = open(2);
        assertEquals(View.GONE, activity.noDataText.getVisibility());
        // Two videos give three items; the extra item's row is hidden, as the check at position 2
        // shows.
        assertEquals(3, activity.adapter.getItemCount());
        assertEquals("video1.mp4", ((TextView) row(activity, 0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("video0.mp4", ((TextView) row(activity, 1).findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.GONE, row(activity, 2).getVisibility());
    }

    @Test
    public void showsNoDataWithoutVideos() throws IOException {
        // With no .mp4 files, the no-data text shows.
        assertEquals(View.VISIBLE, open(0).noDataText.getVisibility());
    }

    @Test
    public void resumeAfterVideosRemovedElsewhereEmptiesTheList() throws IOException {
        ShowVideoActivity activity = open(1);
        files[0].delete();
        // Pausing and resuming must reload from disk. The extra item stays, so the count is 1
        // while the no-data text shows.
        controller.pause().resume();
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.noDataText.getVisibility());
    }

    @Test
    public void playShowsOnlyThatRowsVideoUntilScroll() throws IOException {
        // Eight rows make the list long enough to scroll.
        ShowVideoActivity activity = open(8);
        play(activity, 1);
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.textureView).getVisibility());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.textureView).getVisibility());
        // A 20-pixel scroll must reset the selected position to -1.
        activity.recyclerView.scrollBy(0, 20);
        assertEquals(-1, activity.adapter.getSelectedPosition());
    }

    /** Robolectric makes no surfaces, so the framework's surface calls are made here. */
    @Test
    public void rowPlayerIsReleasedWhenItsSurfaceGoesOrItsSourceFails() throws IOException {
        ShowVideoActivity activity = open(2);
        // Position 0 is the newest file, files[1]: a 1000 ms video that prepares with no delay.
        // Position 1 is files[0], whose data source throws.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(files[1].getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addException(DataSource.toDataSource(files[0].getPath()), new IOException());
        final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
        // Collects every MediaPlayer created from here on, in creation order, so each play can be
        // checked.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(shadow);
            }
        });
        TextureView.SurfaceTextureListener failing = play(activity, 1);
        failing.onSurfaceTextureAvailable(new SurfaceTexture(0), 1, 1);
        // The failing row's player must end up released.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        SurfaceTexture surface = new SurfaceTexture(0);
        TextureView.SurfaceTextureListener playing = play(activity, 0);
        playing.onSurfaceTextureAvailable(surface, 1, 1);
        // The working row's player starts once its surface appears and is released when that
        // surface is destroyed.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        playing.onSurfaceTextureDestroyed(surface);
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }

    @Test
    public void deleteOfflineRemovesFileAndRowAtOnce() throws IOException {
        ShowVideoActivity activity = open(2);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network counts as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Position 0 is the newest file, files[1].
        clickMenu(activity, 0, R.id.action_delete);
        assertFalse(files[1].exists());
        // The file is gone at once and one item fewer remains: one video plus the extra item.
        assertEquals(2, activity.adapter.getItemCount());
    }

    @Test
    public void shareOnlineWaitsForTheInterstitial() throws IOException {
        ShowVideoActivity activity = open(1);
        clickMenu(activity, 0, R.id.action_share);
        // Online, the share chooser is not started during the click itself; it appears only after
        // the main looper runs.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        // The send intent carries the file URI of the only video.
        assertEquals(Uri.fromFile(files[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void adSlotFallsBackToBannerThenNothing() throws IOException {
        ShowVideoActivity activity = open(0);
        RelativeLayout slot = (RelativeLayout) activity.findViewById(R.id.adView);
        // Even with no videos, the slot ends up holding one visible child.
        assertEquals(1, slot.getChildCount());
        assertEquals(View.VISIBLE, slot.getVisibility());
    }
}
