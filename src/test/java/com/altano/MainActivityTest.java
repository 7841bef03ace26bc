/*
 * Opens each app's MainActivity and checks the six buttons' labels and targets, the IR flag
 * written from the system feature, and how the ad choice is set. Preferences are read through the
 * application context, from the same named stores that the activity writes.
 */
package com.altano;

import static com.altano.Screens.APPS;
import static com.altano.Screens.LISTS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start of each of the twelve apps. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each row is a button id name and its label, in LISTS order, so BUTTONS[i] must open
     * LISTS[i][0].
     */
    private static final String[][] BUTTONS = {
            {"btnCamera", "Camera"},
            {"btnHDMISwitch", "HDMI Switch"},
            {"btnHomeTheater", "Home Theater"},
            {"btnProjectors", "Projectors"},
            {"btnSoundBar", "Sound Bar"},
            {"btnStreamingMedia", "Streaming Media Players"}};

    private static SharedPreferences preferences(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void theStartShowsSixButtonsAndEachOpensItsList() throws Exception {
        for (String app : APPS) {
            for (int i = 0; i < BUTTONS.length; i++) {
                // A fresh start screen is opened for each button, because a click finishes the
                // screen it was made on.
                Activity start = Screens.open(Screens.screen(app, "MainActivity"));
                Button button = Screens.view(start, BUTTONS[i][0]);
                assertEquals(BUTTONS[i][1], button.getText().toString());
                // performClick returns true only when a click listener ran.
                assertTrue(button.performClick());
                Intent intent = shadowOf(start).getNextStartedActivity();
                assertEquals(Screens.screen(app, LISTS[i][0]).getName(), intent.getComponent().getClassName());
            }
        }
    }

    @Test
    public void theIrFlagFollowsTheSystemFeature() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        for (String app : APPS) {
            for (boolean feature : new boolean[] {true, false}) {
                // The feature is set before opening, because onCreate reads it. Both values are
                // tried, so a constant flag fails.
                shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_CONSUMER_IR, feature);
                Screens.open(Screens.screen(app, "MainActivity"));
                // The default is the opposite of the expected value, so a missing key fails too.
                assertEquals(app, feature, preferences("IrC").getBoolean("nmmber", !feature));
            }
        }
    }

    @Test
    public void aStoredAdChoiceIsKeptAndAMissingOneBecomesAdMob() throws Exception {
        for (String app : APPS) {
            // commit writes at once, so the store is empty when onCreate checks for the key. A
            // value left over from the previous app would hide the default.
            preferences("Ads").edit().clear().commit();
            Screens.open(Screens.screen(app, "MainActivity"));
            // The read's default of 0 means only a written 1 passes.
            assertEquals(app, 1, preferences("Ads").getInt("nmmber", 0));

            // A choice other than the default 1 shows that onCreate kept the stored value instead
            // of rewriting it.
            preferences("Ads").edit().putInt("nmmber", 3).commit();
            Screens.open(Screens.screen(app, "MainActivity"));
            assertEquals(app, 3, preferences("Ads").getInt("nmmber", 0));
        }
    }
}
