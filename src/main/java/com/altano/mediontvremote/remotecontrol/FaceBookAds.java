package com.altano.mediontvremote.remotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Stand-in for the Facebook Audience Network ad helper: the ad network is not reached here, so no
 * banner or interstitial is requested or shown. What the helper does once its interstitial is
 * closed is real: it opens the target screen with the tapped brand and the device tag.
 */
public class FaceBookAds {
    private Activity mActivity;

    public FaceBookAds(Activity activity) {
        mActivity = activity;
    }

    /** Loads no banner into the container. */
    public void FbBannerAds(View container) {
    }

    /** Loads no interstitial. */
    public void FbAdpopupCreate() {
    }

    /** No interstitial was loaded, so there is none to show before the target opens. */
    public void FbAdpopupShow(Class<?> target, Boolean checkError, String brand, String deviceTag) {
        FbAdpopupNoShow(target, checkError, brand, deviceTag);
    }

    public void FbAdpopupNoShow(Class<?> target, Boolean checkError, String brand, String deviceTag) {
        Intent intent = new Intent(mActivity, target);
        intent.putExtra("STRING_I_NEED", brand);
        intent.putExtra("STRING_I_NEED_FOR_DEVICES", deviceTag);
        mActivity.startActivity(intent);
    }

    /** Releases the activity that the helper holds. */
    public void FbDestroy() {
        mActivity = null;
    }
}
