/*
 * A progress dialog with a frame animation, an optional percentage label and an ad slot. onCreate
 * inflates the layout, finds the views and, when ads are enabled, requests a native ad. show
 * starts the animation that onCreate fetched, and dismiss stops it. A failed native ad makes its
 * listener call loadAd again for a banner, and a failed banner hides the container.
 */
package com.bramerel.effect.editor.videomaker.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bokeheffect.lightvideo.bokehvideoeffct.bokehlightphotoeffect.R;
import videoeffect.lovevideo.heartvideo.loveheart.Ads.AdManager;

public class LoadingDialog extends ProgressDialog {
    private AnimationDrawable animation;

    RelativeLayout adContainer;

    Context context;

    private TextView progressText;
    /**
     * When false, the percentage label is hidden and setProgress only updates the base dialog.
     */
    private boolean showPercent;

    public LoadingDialog(Context context, boolean showPercent) {
        super(context);
        this.showPercent = showPercent;
        this.context = context;
    }

    /**
     * The native flag takes priority, so with both flags true only the native ad is requested. Any
     * exception during setup hides the container rather than leaving an empty bordered box.
     */
    final void loadAd(boolean showNative, boolean showBanner) {
        try {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.WHITE);
            gradientDrawable.setStroke(2, -8875876);
            this.adContainer.setBackground(gradientDrawable);
            if (showNative) {
                AdManager.loadNativeAd(this.context, this.adContainer, new FallbackNativeAdListener(this));
            } else if (showBanner) {
                // The white bordered background is meant for the native ad, so the banner gets
                // none.
                this.adContainer.setBackground(null);
                this.adContainer.addView(AdManager.createBannerView(this.context, new AdFailHideListener(this)));
            }
        } catch (Exception e) {
            this.adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        try {
            this.animation.stop();
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.custom_progress_dialog);
        // A transparent window background, so only the layout's own views are visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imageView = (ImageView) findViewById(R.id.animation);
        imageView.setBackgroundResource(R.drawable.progress_dialog_anim);
        // The background must be set first so that getBackground returns the AnimationDrawable
        // that show starts.
        this.animation = (AnimationDrawable) imageView.getBackground();
        this.progressText = (TextView) findViewById(R.id.tvProgress);
        this.adContainer = (RelativeLayout) findViewById(R.id.nativeView);
        if (AdManager.isAdEnabled()) {
            loadAd(true, false);
        }
        if (this.showPercent) {
            // Starts the label at 0%; the doubled percent sign prints a literal %.
            this.progressText.setText(String.format("%s%%", 0));
            return;
        }
        this.progressText.setVisibility(View.GONE);
    }

    @Override
    public void setProgress(int i) {
        super.setProgress(i);
        if (this.showPercent) {
            // The null check covers calls made before onCreate has found the label.
            if (this.progressText != null) {
                this.progressText.setText(String.format("%s%%", i));
            }
        }
    }

    @Override
    public void show() {
        super.show();
        this.animation.start();
    }
}
