/*
 * Stand-in for the airdemon ad SDK's Myin, which no package registry serves.
 * Only the member that this app calls; it shows no ads and makes no network calls.
 */
package com.android.airdemon;

import android.app.Activity;

public class Myin {
    public static void All(Activity activity) {
    }
}
