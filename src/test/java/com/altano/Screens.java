package com.altano;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The twelve app packages and their six list screens, and what the tests do on them. */
final class Screens {
    static final String[] APPS = {
            "boseuniversalremotecontrol", "dynexuniversalremote", "emersonuniversalremotecontrol",
            "hisenseuniversalremotecontrol", "magnavoxuniversalremotecontrol", "mediontvremote",
            "polytrontvremote", "rokuuniversalremotecontrol", "skyworthuniversalremotecontrol",
            "sonyuniversalremote", "sylvaniauniversalremote", "technikauniversalremote"};
    /** Each list screen and the device tag that it sends. */
    static final String[][] LISTS = {
            {"RemoteCameraList", "Camera"},
            {"RemoteHDMISwitchList", "HDMISwitch"},
            {"RemoteHomeTheaterList", "HomeTheater"},
            {"RemoteProjectorsList", "Projectors"},
            {"RemoteSoundBarList", "SoundBar"},
            {"RemoteStreamingMediaPlayersList", "StreamingMedia"}};

    private Screens() {
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> screen(String app, String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName("com.altano." + app + ".remotecontrol." + name);
    }

    /** Stores the two settings that the lists read: IrC/nmmber and Ads/nmmber (0 leaves it unset). */
    static void settings(boolean haveIR, int adNumber) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("IrC", Context.MODE_PRIVATE).edit().putBoolean("nmmber", haveIR).commit();
        if (adNumber == 0) {
            context.getSharedPreferences("Ads", Context.MODE_PRIVATE).edit().clear().commit();
        } else {
            context.getSharedPreferences("Ads", Context.MODE_PRIVATE).edit().putInt("nmmber", adNumber).commit();
        }
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static <T extends View> T view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return activity.findViewById(id);
    }

    static ListView list(Activity activity) {
        return view(activity, "list_product");
    }

    static String rowText(ListView list, int position) {
        return list.getAdapter().getItem(position).toString();
    }

    /** Taps the row at position as the user would: with the row view that the adapter makes. */
    static Intent tap(Activity activity, int position) {
        ListView list = list(activity);
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds; the list filter works on its own thread. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
