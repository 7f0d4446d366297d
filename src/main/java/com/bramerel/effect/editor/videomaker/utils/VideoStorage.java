/*
 * Static helpers over the app's external Movies folder: getVideoFolder returns it and creates it
 * when it is absent, loadVideos lists it, and delete removes one file by path.
 */
package com.bramerel.effect.editor.videomaker.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The folder of saved videos: the app's external Movies folder.
 */
public class VideoStorage {

    public static File getVideoFolder(Context context) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // Created here, so the render and the list both find the folder on first use.
        folder.mkdirs();
        return folder;
    }

    /**
     * The .mp4 files of the folder, newest first.
     */
    public static ArrayList<VideoItem> loadVideos(Context context) {
        File[] files = getVideoFolder(context).listFiles();
        ArrayList<VideoItem> videos = new ArrayList<VideoItem>();
        // listFiles returns null when the folder cannot be read; an empty list is returned in that
        // case.
        if (files == null) {
            return videos;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Orders newer files first without subtraction overflow: modification times
                // 2000000 and 1000000 put the 2000000 file first.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            // Sorting happens before filtering, so the order is kept. Other files such as
            // notes.txt are skipped, and the match is case-sensitive.
            if (file.getName().endsWith(".mp4")) {
                videos.add(new VideoItem(file));
            }
        }
        return videos;
    }

    public static void delete(Context context, String path) {
        new File(path).delete();
    }
}
