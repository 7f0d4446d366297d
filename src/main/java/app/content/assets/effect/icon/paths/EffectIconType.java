/*
 * Gives the asset folder prefix of the effect icons, ending in a slash so that a file name can be
 * appended directly.
 */
package app.content.assets.effect.icon.paths;

/**
 * Asset folders of the effect icons.
 */
public enum EffectIconType {
    EFFECT_ICON("effect/icon/");

    private final String path;

    EffectIconType(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
