package app.media;

import app.error.CommandBuilder;

import java.io.File;

/**
 * Build commands that extract frames from a video.
 */
public class FrameExtractor {

    /**
     * Build a command that extracts a frame from a video as rgb24 data.
     * @return the command to run
     */
    public static String extractFrame(String inputVideoPath, String outputFilePath){
        CommandBuilder cmd = new CommandBuilder();
        cmd.addPath(inputVideoPath);
        cmd.setPixelFormat("rgb24");
        // Unlike extractFrameAt, overwrite is set to false here.
        cmd.setOverwrite(false);
        cmd.setNoCodec();
        cmd.setOutput(outputFilePath);
        return cmd.build();
    }

    /**
     * Build a command that extracts an image from a video at the specified position.
     * @return the command to run
     */
    public static String extractFrameAt(String inputVideoPath, String outputPath,
                                        String outputFileName, int pos, String outputExt){

        CommandBuilder cmd = new CommandBuilder();
        cmd.setOverwrite(true);
        cmd.addPath(inputVideoPath);
        cmd.setPosition(pos);

        CommandBuilder.OutputOptions opts = new CommandBuilder.OutputOptions();
        opts.disableVideo();

        // set output options
        cmd.setOutputOptions(opts);

        cmd.setNoCodec();
        // The directory and file name are joined with the platform separator. For example,
        // "/sdcard/out" and "f.jpg" give "/sdcard/out/f.jpg".
        cmd.setOutput(outputPath+ File.separator+outputFileName);
        return cmd.build();
    }



}
