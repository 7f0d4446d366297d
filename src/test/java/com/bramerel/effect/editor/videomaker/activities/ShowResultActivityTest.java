/*
 * Robolectric tests of ShowResultActivity. The extra's path must reach the VideoView, and playback
 * must start. An AdMob native ad delivered through ShowResultUnifiedAdListener must fill the
 * nativeView slot, and a later ad must replace the earlier one and destroy it.
 */
package com.bramerel.effect.editor.videomaker.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import bokeheffect.lightvideo.bokehvideoeffct.bokehlightphotoeffect.R;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ShowResultActivityTest {

    /**
     * A hand-made native ad that returns a fixed headline and its own VideoController and records
     * destroy calls, so no ad request is needed.
     */
    static class TestAd extends UnifiedNativeAd {
        final String headline;
        final VideoController controller = new VideoController();
        boolean destroyed;

        TestAd(String headline) {
            this.headline = headline;
        }

        @Override
        public String getHeadline() {
            return headline;
        }

        @Override
        public VideoController getVideoController() {
            return controller;
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }

    private ShowResultActivity open() {
        Intent intent = new Intent().putExtra("outputFilePath", "/movies/result.mp4");
        ShowResultActivity activity = Robolectric.buildActivity(ShowResultActivity.class, intent).setup().get();
        // Runs any work posted to the main thread during creation before the checks.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void playsTheGivenVideo() {
        VideoView videoView = (VideoView) open().findViewById(R.id.videoView);
        assertEquals("/movies/result.mp4", shadowOf(videoView).getVideoPath());
        // ShadowVideoView records the start call made in onCreate.
        assertEquals(ShadowVideoView.START, shadowOf(videoView).getCurrentVideoState());
    }

    @Test
    public void admobNativeAdShowsItsHeadlineAndTheNextReplacesIt() {
        ShowResultActivity activity = open();
        RelativeLayout slot = (RelativeLayout) activity.findViewById(R.id.nativeView);
        // The slot starts empty, so the single child checked below comes from the ads delivered
        // here.
        assertEquals(0, slot.getChildCount());
        TestAd first = new TestAd("First");
        TestAd second = new TestAd("Second");
        new ShowResultUnifiedAdListener(activity).onUnifiedNativeAdLoaded(first);
        new ShowResultUnifiedAdListener(activity).onUnifiedNativeAdLoaded(second);
        // The second ad's view replaces the first one rather than being added beside it.
        assertEquals(1, slot.getChildCount());
        assertEquals("Second", ((TextView) slot.findViewById(R.id.adHeadline)).getText().toString());
        // The replaced ad must be destroyed, and the current one must stay alive.
        assertTrue(first.destroyed);
        assertFalse(second.destroyed);
    }
}
