/*
 * Runs as a JUnit test but works as a console walkthrough of the app. It starts the local sheet
 * server, stops it again when the service property is off, then builds LoginActivity and prints
 * its title and on-screen text and images. When the number property is set, it types that number,
 * taps Login, waits for the progress dialog to close, and prints every toast, the info line and
 * any showing alert. If ProfileActivity was started, it also prints that screen once its photo
 * arrives. Nothing is asserted, so the run passes whatever the app shows.
 */
package com.daimajia.androidviewhover.hservices;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import sheets.SheetService;

/**
 * Starts the app as the launcher would, on a connected device, with the sheet stand-in on this machine:
 * mvn -q test -Dtest=Start [-Dnumber=MOBILE] [-Dservice=off]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        SheetService service = Device.serveSheet();
        if ("off".equals(System.getProperty("service"))) {
            // Stopping the server right after starting it leaves SHEETS_URL pointing at a closed
            // port, which shows how the app behaves when the service cannot be reached.
            service.stop();
        }
        Device.connect();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        System.out.println("== " + login.getTitle());
        print(login.findViewById(android.R.id.content));

        String number = System.getProperty("number");
        if (number != null) {
            login.mobileEntered.setText(number);
            System.out.println("typed \"" + number + "\", tapped Login");
            Device.tap(login, "Login");
            // The result is ignored; if the wait times out, the state at that moment is printed
            // anyway.
            Device.waitForAnswer();
            for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                // The toast text is read by reflection from a field of Robolectric's shadow, and
                // every toast shown since start is listed, not only the latest one.
                System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
            }
            System.out.println("info: " + ((TextView) login.findViewById(R.id.txtInfo)).getText());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                TextView text = dialog.findViewById(R.id.text);
                System.out.println("dialog: " + String.valueOf(shadowOf(dialog).getTitle()).trim() + ": "
                        + (text != null ? text.getText() : shadowOf(dialog).getMessage()).toString().trim());
            }
            Intent next = shadowOf(login).getNextStartedActivity();
            if (next != null && ProfileActivity.class.getName().equals(next.getComponent().getClassName())) {
                ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
                // Waits for about ten seconds at most; if no photo arrives, printing still goes
                // ahead and shows "no photo".
                Device.waitFor(() -> profile.profileimage.getDrawable() != null);
                System.out.println("== profile");
                print(profile.findViewById(android.R.id.content));
            }
        }
        service.stop();
    }

    /**
     * Walks the view tree depth first and prints only leaf TextViews and ImageViews. Buttons,
     * being TextViews, print as [label], other text views print their entry name and text, and an
     * empty text with a hint adds the hint in parentheses.
     */
    private static void print(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println((view instanceof Button ? "[" + text.getText() + "]" : name + text.getText())
                    + (text.getText().length() == 0 && text.getHint() != null ? "(" + text.getHint() + ")" : ""));
        } else if (view instanceof ImageView) {
            String name = view.getResources().getResourceEntryName(view.getId());
            System.out.println(name + ": " + (((ImageView) view).getDrawable() != null ? "photo shown" : "no photo"));
        }
    }
}
