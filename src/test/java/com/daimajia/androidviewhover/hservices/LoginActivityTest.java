/*
 * Robolectric tests of the login screen's offline behaviour. Each test builds a fresh
 * LoginActivity and then checks one thing: the first-launch flag, the mail and messaging intents
 * from the help dialog, the Home button, the exit prompt on back, or what happens when the
 * interstitial closes. No sheet server is started here, so none of these tests logs in.
 */
package com.daimajia.androidviewhover.hservices;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;

    @Before
    public void launch() {
        // setup runs create, start and resume, so the layout and any first-launch bookkeeping
        // exist before each test.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void launcherOpensLoginScreenAndRecordsFirstLaunch() {
        assertNotNull(login.findViewById(R.id.loginEntered));
        assertNotNull(login.findViewById(R.id.txtInfo));
        // The lookup defaults to true when the preference is absent, so reading false proves the
        // activity wrote the flag while it was created.
        assertFalse(login.getSharedPreferences("AppFirstLaunch", 0).getBoolean("AppFirstLaunch", true));
    }

    @Test
    public void helpDialogMailsAndMessagesSupport() {
        Device.tap(login, "Help");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Question", shadowOf(dialog).getTitle().toString().trim());
        // The help dialog hides the image view of its layout.
        assertEquals(View.GONE, dialog.findViewById(R.id.image).getVisibility());

        dialog.findViewById(R.id.gmail).performClick();
        // The started intent carries the actual mail intent under EXTRA_INTENT, as a chooser does,
        // so the test unwraps it before checking the action and the recipient.
        Intent mail = shadowOf(login).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@hostel.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        dialog.findViewById(R.id.whatsapp).performClick();
        Intent message = shadowOf(login).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The messaging intent uses an smsto URI and is limited to the package named in the next
        // assertion.
        assertEquals("smsto:+15550100000", message.getDataString());
        assertEquals("com.whatsapp", message.getPackage());
    }

    @Test
    public void homeOpensMainActivityAndClosesLogin() {
        Device.tap(login, "Home");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void backAsksToExitAndYesGoesHome() {
        login.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's button listener runs through the main looper, so the looper is idled before
        // the started intent is read.
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(login).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void closedInterstitialOpensMainActivity() {
        // The interstitial here never loads an ad, and show calls onAdClosed at once, so this
        // checks only that the close listener starts MainActivity.
        login.mInterstitialAd.show();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
