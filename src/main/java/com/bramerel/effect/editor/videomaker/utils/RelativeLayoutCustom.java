/*
 * A plain RelativeLayout subclass that adds no behaviour beyond the two-argument constructor used
 * when a layout is inflated.
 */
package com.bramerel.effect.editor.videomaker.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The root of a video row, inflated from item_video.
 */
public class RelativeLayoutCustom extends RelativeLayout {
    public RelativeLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
