/*
 * Lists saved videos in a RecyclerView and lets the user delete or share them through the
 * adapter's callbacks. onCreate builds the views around an empty list, and onResume reloads videos
 * from VideoStorage each time the screen returns. Ads load as a chain: a Facebook native ad first;
 * its error handler asks for an AdMob banner; a banner failure calls loadAd with both flags false,
 * which loads nothing.
 */
package com.bramerel.effect.editor.videomaker.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bokeheffect.lightvideo.bokehvideoeffct.bokehlightphotoeffect.R;

import com.bramerel.effect.editor.videomaker.utils.EffectAdapter;
import com.bramerel.effect.editor.videomaker.utils.VideoItem;
import com.bramerel.effect.editor.videomaker.utils.VideoStorage;

import java.io.File;
import java.util.ArrayList;

import videoeffect.lovevideo.heartvideo.loveheart.Ads.AdManager;

public class ShowVideoActivity extends AppCompatActivity implements EffectAdapter.EffectActionListener {
    TextView noDataText;
    EffectAdapter adapter;
    RecyclerView recyclerView;

    ArrayList<VideoItem> videoList;
    private RelativeLayout adContainer;

    // First flag loads the Facebook native ad, second one the AdMob banner used as fallback
    void loadAd(boolean showNative, boolean showBanner) {
        try {
            // When showNative is true, showBanner is ignored, so each call requests one kind of
            // ad.
            if (showNative) {
                AdManager.loadNativeAd(this,adContainer,new ShowVideoNativeAdListener(this));
            } else {
                if (showBanner) {
                    View adview = AdManager.createBannerView(this,new ShowVideoAdListener(this));
                    adContainer.addView(adview);
                }
            }
        } catch (Exception e){
            // An exception from the ad calls hides the container instead of ending the screen.
            adContainer.setVisibility(View.GONE);
        }
    }

    public void shareVideo(String filePath) {
        String strAppName = this.getResources().getString(R.string.app_name);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, strAppName);
        share.setType("video/*");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        startActivity(Intent.createChooser(share, "Share Image"));
    }

    @Override
    public void onDelete(String filePath, int pos) {
        // The file is deleted first, then the list and adapter are brought in line. The item is
        // looked up by pos and removed as an object, and a pos outside the list throws
        // IndexOutOfBoundsException.
        VideoStorage.delete(this, filePath);
        videoList.remove(videoList.get(pos));
        adapter.updateItems(videoList);
        if (videoList.isEmpty()) {
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShare(String filePath, int pos) {
        shareVideo(filePath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_video);
        getSupportActionBar().hide();
        // Empty VM policy so file:// URIs can be handed to other apps when sharing
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        videoList = new ArrayList<VideoItem>();
        noDataText = (TextView) findViewById(R.id.tv_nodata);
        recyclerView = (RecyclerView) findViewById(R.id.rcvVideo);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty list and gets this activity as its delete and share
        // listener; onResume fills it.
        adapter = new EffectAdapter(this, videoList, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ShowVideoScrollListener(this));
        adContainer = (RelativeLayout) findViewById(R.id.adView);
        // Ads load only when AdManager reports them enabled.
        if (AdManager.isAdEnabled()) {
            loadAd(true,false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh list replaces the field, so onDelete later works on the list loaded here.
        videoList = VideoStorage.loadVideos(this);
        // Every result is passed to the adapter; an empty one also shows the no-data text.
        adapter.updateItems(videoList);
        if (videoList.size() > 0) {
            noDataText.setVisibility(View.GONE);
        } else {
            noDataText.setVisibility(View.VISIBLE);
        }
    }
}
