// Stand-in for the app's ad helper, which drives the ad SDKs: there is no ad network here, so every
// load or show reports failure to the listener it was given, later on the main thread as a network
// answer would come, and the app's own fallback chains run.
package videoeffect.lovevideo.heartvideo.loveheart.Ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdManager {
    // the ad SDKs' "no fill" error code
    private static final int ERROR_CODE_NO_FILL = 3;

    public static boolean isAdEnabled() {
        return true;
    }

    public static void loadNativeAd(Context context, RelativeLayout container, final NativeAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(null, AdError.NO_FILL);
            }
        });
    }

    public static void loadUnifiedNativeAd(Context context, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoaded,
                                           AdListener listener) {
        failLater(listener);
    }

    /** A banner is an empty container, as a real banner without an ad: it takes no room. */
    public static View createBannerView(Context context, AdListener listener) {
        failLater(listener);
        return new FrameLayout(context);
    }

    public static void showInterstitial(AdListener listener) {
        failLater(listener);
    }

    private static void failLater(final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }
}
