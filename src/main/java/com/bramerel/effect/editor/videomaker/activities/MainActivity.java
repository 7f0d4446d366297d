/*
 * Launcher screen that sends a picked video on to the effect screen. onCreate records the launch
 * in LaunchState and wires both buttons to onClick. The select button asks another app for a video
 * under request code PICK_VIDEO. onActivityResult then copies the returned content into the cache
 * as input.mp4 and starts SelectEffectActivity with that file's path.
 */
package com.bramerel.effect.editor.videomaker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import app.media.BitmapLoader;
import app.startup.LaunchState;

import bokeheffect.lightvideo.bokehvideoeffct.bokehlightphotoeffect.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Launcher screen: pick a video to put an effect on, or open the saved videos.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Checked in onActivityResult, so results of other requests are ignored.
     */
    private static final int PICK_VIDEO = 1;

    LaunchState launchState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        launchState = new LaunchState();
        launchState.attach(this);
        findViewById(R.id.btnSelectVideo).setOnClickListener(this);
        findViewById(R.id.btnMyVideos).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every other click, which is btnMyVideos, opens the list of saved videos.
        if (view.getId() == R.id.btnSelectVideo) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
            startActivityForResult(intent, PICK_VIDEO);
        } else {
            startActivity(new Intent(this, ShowVideoActivity.class));
        }
    }

    /**
     * Copies the picked video into the cache folder, so that ffmpeg can read it as a file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a foreign request code or a result without a URI ends here, and
        // nothing is started.
        if (requestCode != PICK_VIDEO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            // The whole video is held in memory before it is written, and each pick overwrites the
            // same input.mp4.
            byte[] bytes = BitmapLoader.readStream(in);
            in.close();
            File copy = new File(getCacheDir(), "input.mp4");
            FileOutputStream out = new FileOutputStream(copy);
            out.write(bytes);
            out.close();
            Intent intent = new Intent(this, SelectEffectActivity.class);
            intent.putExtra("videoPath", copy.getAbsolutePath());
            startActivity(intent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
