package com.altano;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part, not a test: Robolectric stands in for the phone, starts the MainActivity of the
 * app package named by -Dapp (for example sonyuniversalremote) and prints what the screen shows.
 * Surefire's default run leaves it out; README gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        String app = System.getProperty("app", "sonyuniversalremote");
        Activity screen = Screens.open(Screens.screen(app, "MainActivity"));
        StringBuilder shown = new StringBuilder("== " + screen.getTitle() + " (" + app + ") ==\n");
        print(screen.getWindow().getDecorView(), shown);
        System.out.print(shown);
    }

    private static void print(View view, StringBuilder shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(view.getClass().getSimpleName()).append(": ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), shown);
            }
        }
    }
}
