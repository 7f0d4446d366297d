/*
 * End-to-end render tests that run the real ffmpeg and ffprobe programs found on the test
 * machine's PATH. One test makes a short test-pattern video, taps the third effect and waits until
 * a screen is started. It then checks the selection, the progress text, the output's folder and
 * video stream, and that loadVideos lists the output first. The other test passes a text file and
 * expects only the error toast.
 */
package com.bramerel.effect.editor.videomaker.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import bokeheffect.lightvideo.bokehvideoeffct.bokehlightphotoeffect.R;

import com.bramerel.effect.editor.videomaker.utils.VideoStorage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectEffectActivityTest {

    /**
     * Runs a command and returns its combined stdout and stderr; the "\\A" delimiter makes Scanner
     * read everything as one token.
     */
    private static String run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new Scanner(process.getInputStream()).useDelimiter("\\A").next();
        process.waitFor();
        return output;
    }

    private SelectEffectActivity open(File video) {
        Intent intent = new Intent().putExtra("videoPath", video.getAbsolutePath());
        return Robolectric.buildActivity(SelectEffectActivity.class, intent).setup().get();
    }

    /** Taps an effect and runs the main thread until the render has ended. */
    private void render(SelectEffectActivity activity, LinearLayout effects, int position)
            throws InterruptedException {
        effects.getChildAt(position).performClick();
        // Polls for at most 1200 × 50 ms, about one minute, and stops as soon as a toast or a
        // started activity appears. Idling the main looper delivers the queued ffmpeg callbacks.
        for (int i = 0; i < 1200 && ShadowToast.getLatestToast() == null
                && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void rendersTheTappedEffectAndOpensTheResult() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "input.mp4");
        // A one-second 160×120 test pattern at 10 frames per second from lavfi, written where
        // MainActivity puts its copy.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-t", "1",
                "-pix_fmt", "yuv420p", video.getAbsolutePath());
        SelectEffectActivity activity = open(video);
        LinearLayout effects = (LinearLayout) activity.findViewById(R.id.effectList);
        // One thumbnail per effect, and there are nine effects.
        assertEquals(9, effects.getChildCount());

        render(activity, effects, 2);
        assertTrue(effects.getChildAt(2).isSelected());
        assertFalse(effects.getChildAt(1).isSelected());
        TextView label = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvProgress);
        // The label must show a nonzero percent, which proves at least one progress line reached
        // the dialog.
        assertTrue(label.getText().toString().matches("[1-9]\\d*%"));

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowResultActivity.class.getName(), result.getComponent().getClassName());
        File output = new File(result.getStringExtra("outputFilePath"));
        assertEquals(VideoStorage.getVideoFolder(activity), output.getParentFile());
        // The output must have exactly one video stream; "video\n" is ffprobe's CSV line for that
        // stream.
        assertEquals("video\n", run("ffprobe", "-v", "error", "-select_streams", "v",
                "-show_entries", "stream=codec_type", "-of", "csv=p=0", output.getPath()));
        // The new file is the newest in the folder, so loadVideos lists it first.
        assertEquals(output.getName(), VideoStorage.loadVideos(activity).get(0).getName());
    }

    @Test
    public void failedRenderShowsErrorAndOpensNothing() throws Exception {
        File notVideo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        // The content is not a video, so ffmpeg fails and onFailure runs.
        Files.write(notVideo.toPath(), "not a video".getBytes());
        SelectEffectActivity activity = open(notVideo);
        render(activity, (LinearLayout) activity.findViewById(R.id.effectList), 0);
        assertEquals(activity.getString(R.string.render_failed), ShadowToast.getTextOfLatestToast());
        // Nothing may be started after a failed render.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
