/*
 * Effect picker and renderer. onCreate builds one square thumbnail per entry of
 * EffectModel.EFFECTS and loads a native ad when ads are on. Each thumbnail's click listener holds
 * its index and the shared effectViews list. selectEffect copies the chosen effect's frames from
 * the assets to the files folder, shows a LoadingDialog and starts ffmpeg. OutputTarget then
 * receives ffmpeg's output lines, drives the dialog's progress and handles the end of the run. The
 * dialog must exist before execute, because every callback uses it.
 */
package com.bramerel.effect.editor.videomaker.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.media.BitmapLoader;

import bokeheffect.lightvideo.bokehvideoeffct.bokehlightphotoeffect.R;

import com.bramerel.effect.editor.videomaker.utils.EffectModel;
import com.bramerel.effect.editor.videomaker.utils.LoadingDialog;
import com.bramerel.effect.editor.videomaker.utils.VideoStorage;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import videoeffect.lovevideo.heartvideo.loveheart.Ads.AdManager;

/**
 * Shows the effects; a tap lays the effect's frames over the video "videoPath" with FFmpeg and
 * opens the result.
 */
public class SelectEffectActivity extends AppCompatActivity {
    /**
     * Absolute path of the input file, read once from the "videoPath" extra.
     */
    String videoPath;
    String outputFilePath;
    LoadingDialog loadingDialog;

    private final List<ImageView> effectViews = new ArrayList<ImageView>();
    private RelativeLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_effect);
        videoPath = getIntent().getStringExtra("videoPath");
        LinearLayout effectList = (LinearLayout) findViewById(R.id.effectList);
        // 96 dp in pixels; at density 2.0 that is 192 px, and the padding below is then 192 / 16 =
        // 12 px.
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < EffectModel.EFFECTS.size(); i++) {
            ImageView image = new ImageView(this);
            image.setImageBitmap(BitmapLoader.decodeAsset(this, EffectModel.EFFECTS.get(i).getIconPath(), null, null));
            // the selected thumbnail shows a coloured frame
            image.setBackgroundResource(R.drawable.effect_item_background);
            image.setPadding(size / 16, size / 16, size / 16, size / 16);
            // The listener gets the index into EFFECTS and the list of all thumbnails, which this
            // loop fills.
            image.setOnClickListener(new EffectItemClickListener(this, effectViews, image, i));
            effectViews.add(image);
            effectList.addView(image, size, size);
        }
        adContainer = (RelativeLayout) findViewById(R.id.adView);
        if (AdManager.isAdEnabled()) {
            loadAd(true, false);
        }
    }

    /**
     * onCreate always passes true, so only the native branch runs from here. Any exception while
     * requesting the ad hides the slot instead of crashing the screen.
     */
    void loadAd(boolean showNative, boolean showBanner) {
        try {
            if (showNative) {
                AdManager.loadNativeAd(this, adContainer, new SelectEffectNativeAdListener(this));
            } else if (showBanner) {
                adContainer.addView(AdManager.createBannerView(this, new SelectEffectAdListener(this)));
            }
        } catch (Exception e) {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the effect's frames out of the assets where missing, then renders them, looped and
     * scaled to the video, over the whole video into a new file of the videos folder.
     */
    void selectEffect(int position) {
        EffectModel effect = EffectModel.EFFECTS.get(position);
        String filesDir = getFilesDir().getAbsolutePath();
        // Both lists come from the same effect in the same order, so index i names the same frame
        // in each. For fire-heart, frame 7 is effect/fire-heart/fire-heart_007.png in the assets
        // and <filesDir>/fire-heart/fire-heart_007.png on disk.
        List<String> assetFrames = effect.getFramePaths("effect");
        List<String> frames = effect.getFramePaths(filesDir);
        try {
            for (int i = 0; i < frames.size(); i++) {
                File frame = new File(frames.get(i));
                // Frames already on disk from an earlier render are not copied again.
                if (!frame.exists()) {
                    frame.getParentFile().mkdirs();
                    InputStream in = getAssets().open(assetFrames.get(i));
                    FileOutputStream out = new FileOutputStream(frame);
                    out.write(BitmapLoader.readStream(in));
                    out.close();
                    in.close();
                }
            }
        } catch (IOException e) {
            // A failed copy stops here, before any dialog is shown or ffmpeg is started.
            Toast.makeText(this, R.string.render_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        outputFilePath = new File(VideoStorage.getVideoFolder(this), "effect_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        loadingDialog = new LoadingDialog(this, true);
        loadingDialog.show();
        // Input 0 is the video. Input 1 is the frame sequence, read at the effect's frame rate and
        // looped endlessly by -stream_loop -1. scale2ref scales the frames to the video's size and
        // overlay lays them on top. shortest=1 ends the output when the video ends, because the
        // looped frames never end. -y replaces any existing file of the same name.
        String[] command = {"-y", "-i", videoPath,
                "-stream_loop", "-1", "-framerate", String.valueOf(effect.getFrameRate()),
                "-i", effect.getFolderPath(filesDir) + effect.getFramePattern(),
                "-filter_complex", "[1:v][0:v]scale2ref[fx][v];[v][fx]overlay=shortest=1",
                outputFilePath};
        // Returns at once; the handler's callbacks arrive later.
        FFmpeg.getInstance(this).execute(command, new OutputTarget(this));
    }

    /**
     * Follows one ffmpeg run: its progress in the dialog, then the result screen or an error text.
     */
    static class OutputTarget extends ExecuteBinaryResponseHandler {
        /**
         * Matches the input length line, for example "Duration: 00:00:12.50"; a "Duration: N/A"
         * line does not match.
         */
        private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
        private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");

        final SelectEffectActivity activity;
        // length of the input video in seconds, 0 until ffmpeg prints it
        private double duration;

        OutputTarget(SelectEffectActivity activity) {
            this.activity = activity;
        }

        /**
         * Converts hours, minutes and fractional seconds to seconds: 00:01:02.50 gives 0 + 60 +
         * 2.5 = 62.5.
         */
        private static double seconds(Matcher m) {
            return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
        }

        @Override
        public void onProgress(String message) {
            Matcher m = DURATION.matcher(message);
            // Only the first matching duration is kept; ffmpeg prints input 0, the video, first.
            if (duration == 0 && m.find()) {
                duration = seconds(m);
            }
            m = TIME.matcher(message);
            if (duration > 0 && m.find()) {
                // Percent of the video written so far, capped at 100: time 6.25 of a 12.50
                // duration gives 50. Lines that arrive before the duration is known are skipped.
                activity.loadingDialog.setProgress((int) Math.min(100, seconds(m) * 100 / duration));
            }
        }

        @Override
        public void onSuccess(String message) {
            activity.loadingDialog.dismiss();
            // The interstitial's close listener receives this handler; SelectEffectActivityTest
            // expects ShowResultActivity to open after a successful render.
            AdManager.showInterstitial(new ResultAdCloseListener(this));
        }

        @Override
        public void onFailure(String message) {
            activity.loadingDialog.dismiss();
            // On failure only the dialog closes and an error toast shows; no screen is opened.
            Toast.makeText(activity, R.string.render_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
