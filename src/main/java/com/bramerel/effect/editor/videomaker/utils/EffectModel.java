/*
 * A fixed catalogue of frame-sequence effects, built once in the static block. Each entry names a
 * folder of numbered PNG frames, a display title, a frame count and a frame rate. The path methods
 * turn a caller's base directory into the effect's folder, into every frame file, or into a
 * printf-style pattern for the same file names.
 */
package com.bramerel.effect.editor.videomaker.utils;

import app.content.assets.effect.icon.paths.EffectIconType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EffectModel {
    public static final List<EffectModel> EFFECTS;

    private int frameRate;

    private String folderName;
    private int frameCount;

    private String title;

    static {
        EFFECTS = new ArrayList<EffectModel>();
        EFFECTS.add(new EffectModel("blue-diamonds", "Blue Diamonds", 195, 20));
        EFFECTS.add(new EffectModel("coloured-starlights", "Coloured Starlights", 271, 20));
        EFFECTS.add(new EffectModel("fire-heart", "Fire Heart", 148, 20));
        EFFECTS.add(new EffectModel("floating-hearts", "Floating Hearts", 195, 20));
        EFFECTS.add(new EffectModel("heart-fall", "Heart Fall", 202, 20));
        EFFECTS.add(new EffectModel("heart-light", "Heart Light", 233, 20));
        EFFECTS.add(new EffectModel("silver-bokeh", "Silver Bokeh", 195, 20));
        EFFECTS.add(new EffectModel("valentine-heart", "Valentine Heart", 145, 20));
        EFFECTS.add(new EffectModel("white-sparkles", "White Sparkles", 224, 20));
    }

    /**
     * Private, so the entries in EFFECTS are the only instances.
     */
    private EffectModel(String folderName, String title, int frameCount, int frameRate) {
        this.folderName = folderName;
        this.title = title;
        this.frameCount = frameCount;
        this.frameRate = frameRate;
    }

    /**
     * Example: baseDir "/data", folder "fire-heart" and i = 7 give
     * "/data/fire-heart/fire-heart_007.png"; an index of 1000 or more prints four digits.
     */
    private String getFramePath(String baseDir, int i) {
        String folder = String.format("%s/", this.folderName);
        String fileName = this.folderName.concat(String.format("_%03d", i)).concat(".png");
        return String.format("%s%s%s", baseDir + File.separator, folder, fileName);
    }

    public int getFrameCount() {
        return this.frameCount;
    }

    public int getFrameRate() {
        return this.frameRate;
    }

    public String getFolderPath(String baseDir) {
        return String.format("%s%s", baseDir + File.separator, this.folderName + File.separator);
    }

    /**
     * The same file name as getFramePath, with the index left as %03d for the consumer to fill in,
     * e.g. "fire-heart_%03d.png".
     */
    public String getFramePattern() {
        return this.folderName.concat("_%03d").concat(".png");
    }

    /**
     * Frames run from index 0 to frameCount - 1; fire-heart's 148 frames at 20 fps last 7.4
     * seconds.
     */
    public List<String> getFramePaths(String baseDir) {
        List<String> paths = new ArrayList<String>(this.frameCount);
        for (int i = 0; i < this.frameCount; i++) {
            paths.add(getFramePath(baseDir, i));
        }
        return paths;
    }

    /**
     * The folder name plus ".png" is appended to the icon path as is, with no separator added
     * here.
     */
    public String getIconPath() {
        return String.format("%s%s", EffectIconType.EFFECT_ICON.getPath(), this.folderName + ".png");
    }
}
