// Stand-in for the FFmpeg-for-Android library's response handler: the callbacks of one ffmpeg run.
package com.github.hiteshsondhi88.libffmpeg;

/**
 * Has no onStart, unlike the library's handler.
 */
public class ExecuteBinaryResponseHandler {
    public void onProgress(String message) {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
