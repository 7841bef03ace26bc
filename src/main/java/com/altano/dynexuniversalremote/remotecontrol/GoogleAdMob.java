package com.altano.dynexuniversalremote.remotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Stand-in for the AdMob ad helper: the ad network is not reached here, so no banner or
 * interstitial is requested or shown. What the helper does once its interstitial is closed is
 * real: it opens the target screen with the tapped brand and the device tag.
 */
public class GoogleAdMob {
    private final Activity mActivity;

    public GoogleAdMob(Activity activity) {
        mActivity = activity;
    }

    /** Loads no banner into the container. */
    public void googleBannerAds(View container) {
    }

    /** Loads no interstitial. */
    public void createAdmobInterstitionalAds() {
    }

    public void showGoogleAdMob(Class<?> target, Boolean checkError, String brand, String deviceTag) {
        Intent intent = new Intent(mActivity, target);
        intent.putExtra("STRING_I_NEED", brand);
        intent.putExtra("STRING_I_NEED_FOR_DEVICES", deviceTag);
        mActivity.startActivity(intent);
    }
}
