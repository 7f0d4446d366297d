/*
 * Collects ffmpeg arguments in a list, one or two tokens per call, and build joins them with
 * single spaces. ffmpeg applies an option to the next file named after it, so the order of calls
 * decides whether an option such as -ss or -pix_fmt acts on an input or on the output.
 */
package app.error;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Build an ffmpeg command: each call adds its option in call order.
 */
public class CommandBuilder {

    /**
     * Tokens are kept in call order, and build never reorders them.
     */
    private final List<String> parts = new ArrayList<String>();

    public void addPath(String path){
        parts.add("-i");
        parts.add(path);
    }

    public void setPixelFormat(String format){
        parts.add("-pix_fmt");
        parts.add(format);
    }

    /**
     * -y overwrites an existing output file, -n keeps it.
     */
    public void setOverwrite(boolean overwrite){
        parts.add(overwrite ? "-y" : "-n");
    }

    public void setNoCodec(){
        parts.add("-c");
        parts.add("copy");
    }

    /**
     * Seek position in seconds.
     */
    public void setPosition(int pos){
        parts.add("-ss");
        parts.add(String.valueOf(pos));
    }

    public void setOutputOptions(OutputOptions opts){
        // Appends the collected tokens where this call falls in the sequence; placed after the
        // inputs and before setOutput, they act on the output.
        parts.addAll(opts.parts);
    }

    public void setOutput(String output){
        parts.add(output);
    }

    /**
     * The options joined with spaces.
     */
    public String build(){
        return TextUtils.join(" ", parts);
    }

    /**
     * Options that apply to the output.
     */
    public static class OutputOptions {

        private final List<String> parts = new ArrayList<String>();

        public void disableVideo(){
            parts.add("-vn");
        }
    }
}
