/*
 * Each test sets the IR flag and ad choice with Screens.settings before opening any screen, then
 * walks every app in APPS and every list in LISTS. In LISTS, list[0] names the screen class and
 * list[1] the device tag that a tap must send. A screen's brands are read from its remote field
 * and getmText by reflection, because each app package has its own Word class. Rows are checked
 * for order, narrowed through etSearch, tapped with Screens.tap to get the started Intent, and
 * left with back.
 */
package com.altano;

import static com.altano.Screens.APPS;
import static com.altano.Screens.LISTS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/** The 72 list screens, each run through its own code. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * getDeclaredField finds only a field declared on the screen's own class; an inherited remote
     * field would throw NoSuchFieldException.
     */
    private static List<?> remote(Activity screen) throws Exception {
        Field field = screen.getClass().getDeclaredField("remote");
        field.setAccessible(true);
        return (List<?>) field.get(screen);
    }

    private static String brand(Object word) throws Exception {
        Method getmText = word.getClass().getMethod("getmText");
        return (String) getmText.invoke(word);
    }

    @Test
    public void eachScreenShowsItsBrandsInTheirOrder() throws Exception {
        Screens.settings(true, 1);
        for (String app : APPS) {
            for (String[] list : LISTS) {
                Activity screen = Screens.open(Screens.screen(app, list[0]));
                List<?> brands = remote(screen);
                ListAdapter rows = Screens.list(screen).getAdapter();
                // Equal counts plus the per-row text check mean one row per Word, in remote's
                // order.
                assertEquals(app + " " + list[0], brands.size(), rows.getCount());
                for (int i = 0; i < brands.size(); i++) {
                    assertEquals(brand(brands.get(i)), Screens.rowText(Screens.list(screen), i));
                }
            }
        }
    }

    @Test
    public void typingNarrowsTheRowsAndATapSendsTheShownBrand() throws Exception {
        Screens.settings(false, 3);
        for (String app : APPS) {
            // The loop stops before the last LISTS entry, the streaming list, which
            // aStreamingTapOpensTheClassOfItsWord covers.
            for (int l = 0; l < LISTS.length - 1; l++) {
                String[] list = LISTS[l];
                Activity screen = Screens.open(Screens.screen(app, list[0]));
                final ListView rows = Screens.list(screen);
                final int all = rows.getAdapter().getCount();
                // Needs a non-empty list: with all at 0 the index is -1 and get throws.
                String last = brand(remote(screen).get(all - 1));
                EditText search = Screens.view(screen, "etSearch");

                // Upper case checks that the filter ignores case. ArrayAdapter filters on a worker
                // thread and posts the result back, so the test waits for the count instead of
                // reading it at once.
                search.setText(last.toUpperCase());
                Screens.waitFor(() -> rows.getAdapter().getCount() < all);
                for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                    assertTrue(Screens.rowText(rows, i).toLowerCase().contains(last.toLowerCase()));
                }
                // The last brand always matches itself and the filter keeps list order, so this
                // holds only while no earlier brand, or a word in it, also starts with that text.
                assertEquals(last, Screens.rowText(rows, 0));
                Intent intent = Screens.tap(screen, 0);
                assertEquals(app + " " + list[0], last, intent.getStringExtra("STRING_I_NEED"));
                assertEquals(list[1], intent.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
                // Filtering changed the adapter's rows, not the screen's remote list.
                assertEquals(all, remote(screen).size());

                // Empty text brings back every row, in the original order.
                search.setText("");
                Screens.waitFor(() -> rows.getAdapter().getCount() == all);
                assertEquals(brand(remote(screen).get(0)), Screens.rowText(rows, 0));
            }
        }
    }

    /** A filtered streaming row is found in the whole list from its position on, with its class. */
    @Test
    public void aStreamingTapOpensTheClassOfItsWord() throws Exception {
        Screens.settings(true, 2);
        for (String app : APPS) {
            Class<? extends Activity> main = Screens.screen(app, "MainActivity");
            Activity screen = Screens.open(Screens.screen(app, "RemoteStreamingMediaPlayersList"));
            @SuppressWarnings("unchecked")
            List<Object> remote = (List<Object>) remote(screen);
            // Built through the (String, Class) constructor by reflection. Its target is
            // MainActivity, so the tap's component shows that the word's own class was used and
            // not LocalPowerActivity.
            Object word = remote.get(0).getClass().getConstructor(String.class, Class.class)
                    .newInstance("Zenith Player", main);
            // Added before the first filter, because ArrayAdapter copies its list only when it
            // first filters.
            remote.add(word);
            final ListView rows = Screens.list(screen);
            EditText search = Screens.view(screen, "etSearch");
            search.setText("zen");
            // A count of 1 also needs no shipped streaming brand that has a word starting with
            // zen.
            Screens.waitFor(() -> rows.getAdapter().getCount() == 1);

            Intent intent = Screens.tap(screen, 0);
            assertEquals(app, main.getName(), intent.getComponent().getClassName());
            assertEquals("Zenith Player", intent.getStringExtra("STRING_I_NEED"));
            assertEquals("StreamingMedia", intent.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
        }
    }

    /** Every ad choice, with or without IR, reaches the target: 3 is no ad, and none stored (0) is 1. */
    @Test
    public void aTapOpensLocalPowerOnEveryAdPath() throws Exception {
        // Each pair is {IR flag, ad choice}: IR on and off, each with choices 1, 2, 3 and 0.
        int[][] paths = {{1, 1}, {1, 2}, {1, 3}, {1, 0}, {0, 1}, {0, 2}, {0, 3}, {0, 0}};
        for (int[] path : paths) {
            Screens.settings(path[0] == 1, path[1]);
            for (String app : APPS) {
                for (String[] list : LISTS) {
                    Activity screen = Screens.open(Screens.screen(app, list[0]));
                    ListView rows = Screens.list(screen);
                    int last = rows.getAdapter().getCount() - 1;
                    Intent intent = Screens.tap(screen, last);
                    String where = app + " " + list[0] + " IR " + path[0] + " ads " + path[1];
                    assertNotNull(where, intent);
                    assertEquals(where, Screens.screen(app, "LocalPowerActivity").getName(),
                            intent.getComponent().getClassName());
                    assertEquals(where, Screens.rowText(rows, last), intent.getStringExtra("STRING_I_NEED"));
                    assertEquals(where, list[1], intent.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
                }
            }
        }
    }

    @Test
    public void backFromAListFinishesItAndStartsMainActivity() throws Exception {
        Screens.settings(true, 2);
        for (String app : APPS) {
            for (String[] list : LISTS) {
                Activity screen = Screens.open(Screens.screen(app, list[0]));
                // Robolectric records the activity started here instead of running it, so the next
                // started intent can be read back.
                screen.onBackPressed();
                assertTrue(screen.isFinishing());
                Intent intent = shadowOf(screen).getNextStartedActivity();
                assertEquals(Screens.screen(app, "MainActivity").getName(), intent.getComponent().getClassName());
            }
        }
    }
}
