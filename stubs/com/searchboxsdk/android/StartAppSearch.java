/*
 * Stand-in for the StartApp search box SDK's StartAppSearch, which no package registry serves.
 * Only the members that this app calls; it shows no search box and makes no network calls.
 */
package com.searchboxsdk.android;

import android.app.Activity;

public class StartAppSearch {
    /**
     * Both IDs are ignored here, whereas the StartApp SDK uses them to identify the publisher
     * account and app.
     */
    public static void init(Activity activity, String developerId, String appId) {
    }

    public static void showSearchBox(Activity activity) {
    }
}
