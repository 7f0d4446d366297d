/*
 * Robolectric unit tests of helpers shared by the screens: bitmap decoding from assets and files,
 * FrameExtractor's command strings, launch counting in LaunchState, the paths EffectModel derives
 * for an effect, and clearing an ErrorHolder. The tests read the app's own assets. The LaunchState
 * test relies on the stored count starting at zero in a fresh Robolectric application.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.BitmapFactory;

import app.error.ErrorHolder;
import app.media.BitmapLoader;
import app.media.FrameExtractor;
import app.startup.LaunchState;

import com.bramerel.effect.editor.videomaker.utils.EffectModel;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bitmapLoaderDecodesAssetsAndFilesOnBothBranches() throws IOException {
        // Effect 2 is fire-heart, whose icon asset is 96 pixels wide.
        String icon = EffectModel.EFFECTS.get(2).getIconPath();
        assertEquals(96, BitmapLoader.decodeAsset(context, icon, null, null).getWidth());
        // null and "bytes" select the two decode branches, and both must give the same width.
        assertEquals(96, BitmapLoader.decodeAsset(context, icon, null, "bytes").getWidth());
        byte[] bytes = BitmapLoader.readStream(context.getAssets().open(icon));
        // readStream must return the full content, so reading the bytes back from memory must give
        // the same array.
        assertArrayEquals(bytes, BitmapLoader.readStream(new ByteArrayInputStream(bytes)));
        File file = new File(context.getCacheDir(), "icon.png");
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes);
        out.close();
        assertEquals(96, BitmapLoader.decodeFile(file.getPath(), null, null).getWidth());
        assertEquals(96, BitmapLoader.decodeFile(file.getPath(), null, "bytes").getWidth());
        BitmapFactory.Options half = new BitmapFactory.Options();
        half.inSampleSize = 2;
        // An inSampleSize of 2 keeps every second pixel, so a width of 96 becomes 48.
        assertEquals(48, BitmapLoader.decodeFile(file.getPath(), half, null).getWidth());
    }

    @Test
    public void missingSourceThrowsOnlyOnTheFileStreamBranch() throws IOException {
        // With "bytes", a missing file or asset yields null instead of an exception.
        assertNull(BitmapLoader.decodeFile("/missing.png", null, "bytes"));
        assertNull(BitmapLoader.decodeAsset(context, "missing.png", null, "bytes"));
        try {
            // Without "bytes", the missing path must throw FileNotFoundException; fail() catches
            // the case where the call returns instead.
            BitmapLoader.decodeFile("/missing.png", null, null);
            fail();
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void frameExtractorBuildsItsCommands() {
        assertEquals("-i in.mp4 -pix_fmt rgb24 -n -c copy out.rgb",
                FrameExtractor.extractFrame("in.mp4", "out.rgb"));
        // This command overwrites with -y and places -ss 5 after the input, so the seek acts on
        // the output. -vn drops video, and the folder and name are joined with File.separator.
        assertEquals("-y -i in.mp4 -ss 5 -vn -c copy /out" + File.separator + "f.jpg",
                FrameExtractor.extractFrameAt("in.mp4", "/out", "f.jpg", 5, "jpg"));
    }

    @Test
    public void launchStateCountsOpens() {
        LaunchState first = new LaunchState();
        // Two attaches in one application count as two launches: the first sees firstTimeOpen and
        // count 1, the second sees count 2.
        first.attach(context);
        LaunchState second = new LaunchState();
        second.attach(context);
        assertTrue(first.firstTimeOpen);
        assertFalse(second.firstTimeOpen);
        assertEquals(1, first.openCount);
        assertEquals(2, second.openCount);
        // The screen size comes from the Robolectric display, so only positive values are checked.
        assertTrue(first.screenWidth > 0 && first.screenHeight > 0);
        assertEquals("Light Video Effects Studio", first.publisher);
    }

    @Test
    public void effectModelPaths() {
        EffectModel effect = EffectModel.EFFECTS.get(2);
        List<String> frames = effect.getFramePaths("/data");
        // 148 frames numbered 000 to 147, each padded to three digits to match the %03d pattern.
        assertEquals(148, frames.size());
        assertEquals("/data/fire-heart/fire-heart_007.png", frames.get(7));
        assertEquals("/data/fire-heart/fire-heart_147.png", frames.get(147));
        assertEquals("/data/fire-heart/", effect.getFolderPath("/data"));
        assertEquals("fire-heart_%03d.png", effect.getFramePattern());
        assertEquals("effect/icon/fire-heart.png", effect.getIconPath());
    }

    @Test
    public void errorHolderIsClearedByNull() {
        ErrorHolder holder = new ErrorHolder();
        holder.setError(new RuntimeException());
        assertTrue(holder.hasError());
        // Passing null, rather than a separate call, clears the error.
        holder.setError(null);
        assertFalse(holder.hasError());
    }
}
