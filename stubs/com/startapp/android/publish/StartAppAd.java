/*
 * Stand-in for the StartApp ad SDK's StartAppAd, which no package registry serves.
 * Only the members that this app calls; it shows no ads and makes no network calls.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    /**
     * The developer and app IDs are dropped here, while the real StartApp SDK registers them to
     * identify the account and app serving ads.
     */
    public static void init(Activity activity, String developerId, String appId) {
    }

    public void showAd() {
    }

    public void loadAd() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onBackPressed() {
    }
}
