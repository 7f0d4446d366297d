/*
 * A plain TextureView subclass that adds no behaviour beyond the two-argument constructor used
 * when a layout is inflated.
 */
package com.bramerel.effect.editor.videomaker.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The inline player surface of a video row, inflated from item_video.
 */
public class TextureViewCustom extends TextureView {
    public TextureViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
