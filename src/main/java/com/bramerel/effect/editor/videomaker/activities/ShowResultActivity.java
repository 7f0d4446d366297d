/*
 * Plays the file named by the "outputFilePath" extra as soon as the screen is created. When ads
 * are on, it also requests a native ad through AdManager. loadAd's two flags choose one of two
 * request paths, and onCreate always takes the first. populateNativeAd fills a UnifiedNativeAdView
 * from a loaded AdMob ad.
 */
package com.bramerel.effect.editor.videomaker.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import bokeheffect.lightvideo.bokehvideoeffct.bokehlightphotoeffect.R;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import videoeffect.lovevideo.heartvideo.loveheart.Ads.AdManager;

/**
 * Plays the rendered video; the ad slot falls back from the Facebook native ad to an AdMob native
 * ad, then to nothing.
 */
public class ShowResultActivity extends AppCompatActivity {
    UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_result);
        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setVideoPath(getIntent().getStringExtra("outputFilePath"));
        videoView.start();
        if (AdManager.isAdEnabled()) {
            loadAd(true, false);
        }
    }

    /**
     * At most one request is made per call; with both flags false nothing happens.
     */
    void loadAd(boolean fb, boolean admob) {
        if (fb) {
            AdManager.loadNativeAd(this, (RelativeLayout) findViewById(R.id.nativeView), new ShowResultNativeAdListener(this));
        } else if (admob) {
            AdManager.loadUnifiedNativeAd(this, new ShowResultUnifiedAdListener(this), new ShowResultAdListener(this));
        }
    }

    void populateNativeAd(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        // The headline view must be registered first, or getHeadlineView has nothing to return for
        // the text.
        adView.setHeadlineView(adView.findViewById(R.id.adHeadline));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        // Called after the assets are bound, so the ad view links the ad to views that are already
        // filled.
        adView.setNativeAd(ad);
        ad.getVideoController().setVideoLifecycleCallbacks(new ShowResultVideoListener(this));
    }
}
