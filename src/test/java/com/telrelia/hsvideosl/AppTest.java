/*
 * Robolectric tests that drive the app's entry screen (FirstActivity), its video list
 * (SecondActivity) and the dialog the list shows, and check the intents each screen starts. The
 * static helpers build activities, replay key presses and read started intents from the activity's
 * shadow. Each test starts from a fresh activity. Its clicks and key presses queue started intents
 * that the assertions then read back in the same order.
 */
package com.telrelia.hsvideosl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Expected target of both the entry screen's more button and the dialog's more-apps button.
     */
    private static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=examplestudio";

    private static Intent next(Activity activity) {
        // Each call removes the oldest queued started intent, so calls must follow the order of
        // the clicks that started them.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Activity activity, String url) {
        Intent intent = next(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private static SecondActivity videoList() {
        // setup() runs create, start, resume and makes the window visible, so the layout, list
        // adapter and key dispatch are all live.
        return Robolectric.buildActivity(SecondActivity.class).setup().get();
    }

    private static void press(Activity activity, int keyCode) {
        // Sends a full press, down then up, so the press is seen whether the activity acts on
        // key-down or on key-up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** Opens the More Apps dialog the way a person does, with back on the video list. */
    private static SecondActivity withMoreAppsDialog() {
        SecondActivity activity = videoList();
        press(activity, KeyEvent.KEYCODE_BACK);
        return activity;
    }

    @Test
    public void launcherIntentStartsFirstActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher filter, so this checks the manifest
        // as well as the activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(FirstActivity.class, launcher);
        // The launch intent is passed in so the activity receives exactly what the launcher would
        // send.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.enterbuttn).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.morebuttn).getVisibility());
        // A plain launch has no EXIT extra and must stay open; exitClosesTheApp shows the opposite
        // case.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void entryButtonsOpenVideoListAndDeveloperPage() {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        activity.findViewById(R.id.enterbuttn).performClick();
        // Consuming this intent here leaves the more button's intent as the next one for
        // assertOpens.
        assertEquals(SecondActivity.class.getName(), next(activity).getComponent().getClassName());
        activity.findViewById(R.id.morebuttn).performClick();
        assertOpens(activity, DEVELOPER_PAGE);
    }

    @Test
    public void videoListShowsEachVideoAndOpensItsLink() {
        SecondActivity activity = videoList();
        // The three arrays are read in parallel by position, and the row count comes from the
        // names array.
        String[] names = activity.getResources().getStringArray(R.array.nameofList);
        String[] urls = activity.getResources().getStringArray(R.array.nameOfUrl);
        String[] images = activity.getResources().getStringArray(R.array.nameofImageList);
        ListView list = activity.findViewById(R.id.listview1);
        assertEquals(names.length, list.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            // A null convertView makes the adapter build a new row for every position.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.FilePaths)).getText().toString());
            int thumbnail = activity.getResources().getIdentifier(images[i], "drawable", activity.getPackageName());
            // The thumbnail is compared by the drawable resource it was created from, found by
            // name through getIdentifier.
            assertEquals(thumbnail, shadowOf(((ImageView) row.findViewById(R.id.thambnails)).getDrawable()).getCreatedFromResId());
        }
        int last = names.length - 1;
        // Clicking the last row checks that URLs are looked up by position right to the array's
        // end; with five names this clicks position 4.
        list.performItemClick(null, last, last);
        assertOpens(activity, urls[last]);
    }

    @Test
    public void moreAppsDialogShowsOnceOnReturnFromVideo() {
        ActivityController<SecondActivity> controller = Robolectric.buildActivity(SecondActivity.class).setup();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        ListView list = controller.get().findViewById(R.id.listview1);
        // The click opens the video, and the pause and resume below stand for coming back from it.
        list.performItemClick(null, 0, 0);
        controller.pause().resume();
        // getShownDialogs holds every dialog shown so far, so a count that stays at 1 after a
        // second return means the dialog is not shown again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        controller.pause().resume();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backShowsDialogAndReturnsToEntryScreen() {
        SecondActivity activity = videoList();
        press(activity, KeyEvent.KEYCODE_MENU);
        // The menu key must not open the dialog.
        assertNull(ShadowDialog.getLatestDialog());
        press(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The first back only shows the dialog and leaves the list open.
        assertFalse(activity.isFinishing());
        // This second back finishes the list and goes back to the entry screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Intent intent = next(activity);
        assertEquals(FirstActivity.class.getName(), intent.getComponent().getClassName());
        // Exact equality, so adding any other flag fails; CLEAR_TOP with SINGLE_TOP reuses an
        // existing FirstActivity instead of stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
    }

    @Test
    public void dialogLinksOpenTheirStorePagesAndShare() {
        // Each click below queues one intent, read back in click order.
        SecondActivity activity = withMoreAppsDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.movielayout).performClick();
        assertOpens(activity, "https://play.google.com/store/apps/details?id=com.examplestudio.lesbsv");
        dialog.findViewById(R.id.videolayout).performClick();
        assertOpens(activity, "https://play.google.com/store/apps/details?id=com.examplestudio.moonsv");
        dialog.findViewById(R.id.moreappbutton).performClick();
        assertOpens(activity, DEVELOPER_PAGE);
        dialog.findViewById(R.id.ratethisapp).performClick();
        assertOpens(activity, "https://play.google.com/store/apps/details?id=com.examplestudio.hsvideosl");
        dialog.findViewById(R.id.share).performClick();
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("For more apps search examplestudio on play store", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/search?q=examplestudio", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitClosesTheApp() {
        SecondActivity activity = withMoreAppsDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit).performClick();
        Intent exit = next(activity);
        assertEquals(FirstActivity.class.getName(), exit.getComponent().getClassName());
        // Only CLEAR_TOP is set here, unlike the back path, which also sets SINGLE_TOP.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, exit.getFlags());
        assertTrue(exit.getBooleanExtra("EXIT", false));
        // Starting FirstActivity with the EXIT extra must make it finish during setup.
        assertTrue(Robolectric.buildActivity(FirstActivity.class, exit).setup().get().isFinishing());
    }
}
