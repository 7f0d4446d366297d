/*
 * Robolectric tests for LoadingDialog that build MainActivity, show a dialog on it and check its
 * views by id. They cover the running animation, the percent label starting at 0% and following
 * setProgress, the label gone when percent is off, and the nativeView ad slot.
 */
package com.bramerel.effect.editor.videomaker.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bokeheffect.lightvideo.bokehvideoeffct.bokehlightphotoeffect.R;

import com.bramerel.effect.editor.videomaker.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    private LoadingDialog show(boolean showPercent) {
        // setup() drives the activity through create, start, resume and visible, so the dialog has
        // a live window to show in.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity, showPercent);
        dialog.show();
        return dialog;
    }

    @Test
    public void animatesAndShowsPercent() {
        LoadingDialog dialog = show(true);
        ImageView animation = (ImageView) dialog.findViewById(R.id.animation);
        assertTrue(((AnimationDrawable) animation.getBackground()).isRunning());
        TextView label = (TextView) dialog.findViewById(R.id.tvProgress);
        assertEquals("0%", label.getText().toString());
        dialog.setProgress(42);
        assertEquals("42%", label.getText().toString());
    }

    @Test
    public void hidesLabelWithoutPercent() {
        assertEquals(View.GONE, show(false).findViewById(R.id.tvProgress).getVisibility());
    }

    @Test
    public void adSlotTakesBannerWhenNativeFailsAndHidesWhenItFails() {
        RelativeLayout slot = (RelativeLayout) show(true).findViewById(R.id.nativeView);
        // The stub AdManager posts its failures rather than calling back at once, so the slot is
        // still empty here.
        assertEquals(0, slot.getChildCount());
        // Running the queued main-looper tasks delivers the native failure, then the banner's own
        // failure posted meanwhile, hence one child and GONE.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, slot.getChildCount());
        assertEquals(View.GONE, slot.getVisibility());
    }
}
