/*
 * Plays one video in a loop on a row's TextureView. The player and Surface are created when the
 * texture becomes available and released when it is destroyed. Both fields are set only in the
 * available callback, so they hold the resources of the latest surface.
 */
package com.bramerel.effect.editor.videomaker.utils;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

class VideoSurfaceListener implements TextureView.SurfaceTextureListener {
    final EffectAdapter adapter;

    final String videoPath;

    MediaPlayer mediaPlayer;

    Surface surface;

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    VideoSurfaceListener(EffectAdapter effectAdapter, String videoPath) {
        this.adapter = effectAdapter;
        this.videoPath = videoPath;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The Surface wraps the texture so that MediaPlayer can render into it.
        surface = new Surface(surfaceTexture);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(this.videoPath);
            mediaPlayer.setSurface(surface);
            // prepare blocks until the source is ready; it must come after setDataSource and
            // setSurface and before start.
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setLooping(true);
        } catch (IOException e) {
            e.printStackTrace();
            // On a read failure the player is released, while the Surface stays until the texture
            // is destroyed.
            mediaPlayer.release();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player and its Surface go with the texture. Returning true lets the TextureView
        // release the SurfaceTexture.
        mediaPlayer.release();
        surface.release();
        return true;
    }
}
