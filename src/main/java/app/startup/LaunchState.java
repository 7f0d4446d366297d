package app.startup;

import android.content.Context;
import android.util.DisplayMetrics;

import app.media.PrefsHelper;

import bokeheffect.lightvideo.bokehvideoeffct.bokehlightphotoeffect.R;

/**
 * Examine attributes of the launch environment.<br>
 * This class does not indicate *how* to display the app, it just provides
 * an assessment of the launch (for example, indicates if it's the
 * first launch).
 */
public class LaunchState {

    // device screen dimensions in pixels
    public int screenWidth;
    public int screenHeight;

    public String publisher;

    // first time app was opened
    public boolean firstTimeOpen;

    // number of times app have been opened
    public int openCount;

    protected Context context;

    /**
     * Gather information about the environment.
     */
    private void initialize(Context ctx){

        publisher = ctx.getString(R.string.publisher_on_google_play);

        // Read the flag before clearing it, so only the first attach after install or a data reset
        // sees true. A missing key counts as a first open.
        firstTimeOpen = PrefsHelper.getBoolean2(ctx,
                "app.first.time.open", true);

        // set this to false to indicate that the app has been opened once
        PrefsHelper.putBoolean2(ctx,
                "app.first.time.open", false);

        // get the number of times the app have been opened
        openCount = PrefsHelper.getInt2(ctx,
                "app.open.num.times");
        // A missing counter reads as 0, so the first launch stores 1. Every attach adds one, even
        // if it runs twice in one launch.
        openCount++;
        PrefsHelper.putInt2(ctx,
                "app.open.num.times", openCount);
    }

    /**
     * All fields keep their Java defaults (0, false, null) until this is called.
     */
    public void attach(Context ctx){

        context = ctx;

        // save screen dimensions in pixels
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // initialize other state stuff
        initialize(ctx);
    }


}
