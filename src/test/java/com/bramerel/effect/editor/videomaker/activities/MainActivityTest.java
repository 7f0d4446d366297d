/*
 * Drives MainActivity through Robolectric. The saved-videos button must start ShowVideoActivity. A
 * picked video must come back through onActivityResult, be copied byte for byte to a file, and
 * have that file's path handed to SelectEffectActivity. The content provider is faked by
 * registering a stream for a URI.
 */
package com.bramerel.effect.editor.videomaker.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import app.media.BitmapLoader;

import bokeheffect.lightvideo.bokehvideoeffct.bokehlightphotoeffect.R;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Uses the package's launcher intent, as a start from the home screen would.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void launcherOpensAndMyVideosStartsTheList() {
        MainActivity activity = launch();
        // The first launch in a fresh application counts as open number 1.
        assertEquals(1, activity.launchState.openCount);
        activity.findViewById(R.id.btnMyVideos).performClick();
        assertEquals(ShowVideoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedVideoIsCopiedAndEffectsOpen() throws IOException {
        MainActivity activity = launch();
        activity.findViewById(R.id.btnSelectVideo).performClick();
        // The pick was started for a result, so the request can be answered below.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("video/*", pick.intent.getType());

        Uri uri = Uri.parse("content://media/video/1");
        byte[] video = {0, 1, 2, 3};
        // The copy never parses the content, so four arbitrary bytes are enough.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(video));
        // Delivers RESULT_OK with the URI to the pending pick, which runs onActivityResult.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectEffectActivity.class.getName(), started.getComponent().getClassName());
        String copy = started.getStringExtra("videoPath");
        // The file named in "videoPath" must hold exactly the registered bytes.
        assertArrayEquals(video, BitmapLoader.readStream(new FileInputStream(copy)));
    }
}
