/*
 * Wraps one File and reports its absolute path and bare name. The package-private constructor
 * leaves creation to this package, as VideoStorage.loadVideos does.
 */
package com.bramerel.effect.editor.videomaker.utils;

import java.io.File;

/**
 * A saved video: its file path and its file name.
 */
public class VideoItem {
    private final File file;

    VideoItem(File file) {
        this.file = file;
    }

    public String getPath() {
        return this.file.getAbsolutePath();
    }

    public String getName() {
        return this.file.getName();
    }
}
