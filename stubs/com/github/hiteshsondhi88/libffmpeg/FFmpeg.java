// Stand-in for the FFmpeg-for-Android library, which ships its own ffmpeg binary: this one runs
// Debian's ffmpeg from PATH with the given arguments off the main thread, hands each line it prints
// to onProgress, then onSuccess or onFailure with the whole output, and onFinish, on the main thread.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    private static FFmpeg instance;

    /**
     * The context is ignored here; the library uses it to reach its bundled binary.
     */
    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /**
     * Every call starts a new run with no check for one in progress, unlike the library, which
     * throws FFmpegCommandAlreadyRunningException.
     */
    public void execute(final String[] args, final ExecuteBinaryResponseHandler handler) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> command = new ArrayList<String>(Arrays.asList("ffmpeg", "-nostdin"));
                command.addAll(Arrays.asList(args));
                StringBuilder output = new StringBuilder();
                boolean success;
                try {
                    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    Reader reader = new InputStreamReader(process.getInputStream());
                    StringBuilder line = new StringBuilder();
                    int c;
                    while ((c = reader.read()) != -1) {
                        // progress lines end in '\r', the others in '\n'
                        if (c == '\r' || c == '\n') {
                            if (line.length() > 0) {
                                progress(main, handler, line.toString());
                                output.append(line).append('\n');
                                line.setLength(0);
                            }
                        } else {
                            line.append((char) c);
                        }
                    }
                    success = process.waitFor() == 0;
                } catch (IOException | InterruptedException e) {
                    output.append(e);
                    success = false;
                }
                finish(main, handler, success, output.toString());
            }
        }).start();
    }

    private static void progress(Handler main, final ExecuteBinaryResponseHandler handler, final String line) {
        main.post(new Runnable() {
            @Override
            public void run() {
                handler.onProgress(line);
            }
        });
    }

    private static void finish(Handler main, final ExecuteBinaryResponseHandler handler, final boolean success, final String output) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    handler.onSuccess(output);
                } else {
                    handler.onFailure(output);
                }
                handler.onFinish();
            }
        });
    }
}
