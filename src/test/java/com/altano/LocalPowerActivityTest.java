/*
 * Starts each app's LocalPowerActivity with the two extras, either set by hand or taken from a
 * real list tap, and reads back txtBrand and txtDevice. The second test sets the IR and ad
 * settings first, because it opens a list screen before tapping.
 */
package com.altano;

import static com.altano.Screens.APPS;
import static com.altano.Screens.LISTS;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screen that a tapped brand opens, in each of the twelve apps. */
@RunWith(RobolectricTestRunner.class)
public class LocalPowerActivityTest {

    /**
     * Looks the TextView up by its id name, so one helper serves both fields in every app package.
     */
    private static String shown(Activity screen, String idName) {
        TextView view = Screens.view(screen, idName);
        return view.getText().toString();
    }

    @Test
    public void itShowsTheBrandAndDeviceItWasOpenedWith() throws Exception {
        for (String app : APPS) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Screens.screen(app, "LocalPowerActivity"));
            intent.putExtra("STRING_I_NEED", "Pioneer");
            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
            // setup runs create, start and resume, so onCreate has copied the extras into the
            // views before they are read.
            Activity screen = Robolectric.buildActivity(Screens.screen(app, "LocalPowerActivity"), intent).setup().get();
            assertEquals("Pioneer", shown(screen, "txtBrand"));
            assertEquals("HomeTheater", shown(screen, "txtDevice"));
        }
    }

    @Test
    public void reachedFromAListTapItShowsThatRowAndList() throws Exception {
        Screens.settings(false, 3);
        // a % LISTS.length cycles through the lists, so neighbouring apps tap different lists, and
        // the lists repeat once the apps outnumber them.
        for (int a = 0; a < APPS.length; a++) {
            String[] list = LISTS[a % LISTS.length];
            Activity listScreen = Screens.open(Screens.screen(APPS[a], list[0]));
            // The started intent is passed on unchanged, so both screens must agree on the two
            // extra keys.
            Intent intent = Screens.tap(listScreen, 0);
            Activity screen = Robolectric.buildActivity(Screens.screen(APPS[a], "LocalPowerActivity"), intent).setup().get();
            assertEquals(Screens.rowText(Screens.list(listScreen), 0), shown(screen, "txtBrand"));
            assertEquals(list[1], shown(screen, "txtDevice"));
        }
    }
}
