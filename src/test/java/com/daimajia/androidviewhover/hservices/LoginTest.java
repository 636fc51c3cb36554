/*
 * Login flow tests against a local HTTP server that answers sheet queries from CSV files. Before
 * each test the server starts on a free port and SHEETS_URL is pointed at it. KEY is then reset,
 * network infos get type names, and a fresh LoginActivity is built; after each test the server is
 * stopped. Each test types a number, taps Login and waits until the progress dialog is gone. It
 * then checks toasts, the info text, alert titles, the shared application record, or the
 * ProfileActivity built from the started intent.
 */
package com.daimajia.androidviewhover.hservices;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sheets.SheetService;

/** Logging in against the sheet stand-in, and the profile that follows. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private SheetService service;
    private LoginActivity login;

    @Before
    public void start() throws Exception {
        service = Device.serveSheet();
        // KEY is static and survives between tests, so it is reset here after
        // serviceErrorShowsRetryDialog sets it to a sheet that does not exist.
        MyApplication.KEY = "HOSTEL_SHEET_KEY";
        Device.connect();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void stop() {
        service.stop();
    }

    private void logIn(String number) throws InterruptedException {
        login.mobileEntered.setText(number);
        Device.tap(login, "Login");
        // Fails the test if the progress dialog is still showing after 200 steps of 50 ms of
        // looper time plus 50 ms of sleep.
        assertTrue(Device.waitForAnswer());
    }

    private String dialogTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().trim();
    }

    private ProfileActivity profile() {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // taken once; building ProfileActivity with that intent hands it whatever extras the login
        // passed.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
    }

    @Test
    public void numberPicksItsOwnRowEvenWhenAnotherNumberContainsIt() throws Exception {
        // The server matches rows with contains, so a number that is part of a longer number also
        // matches that other row; the assertions check that the row kept is the one whose number
        // equals the typed number.
        logIn("5550101234");
        assertEquals("Valid Login", ShadowToast.getTextOfLatestToast());
        assertEquals("Ravi Kumar", MyApplication.getInstance().getName());
        assertEquals("5550101234", MyApplication.getInstance().getMobile_number());
        profile();
    }

    @Test
    public void wrongNumberCountsAttemptsAndShowsInvalidLogin() throws Exception {
        logIn("5550000000");
        String first = ((TextView) login.findViewById(R.id.txtInfo)).getText().toString();
        logIn("5550000001");
        assertEquals("InValid Login Number", ShadowToast.getTextOfLatestToast());
        // The info text ends with the count after a colon. For example, if the first failed try
        // shows "Invalid Login Attempts :3", the number parsed is 3, and the second wrong number
        // must show 4, so the count carries over between attempts.
        int n = Integer.parseInt(first.substring(first.indexOf(':') + 1));
        assertEquals("Invalid Login Attempts :" + (n + 1), ((TextView) login.findViewById(R.id.txtInfo)).getText().toString());
        assertEquals("Invalid Login", dialogTitle());
    }

    @Test
    public void emptyFieldShowsOnlyTheAttemptFailedDialog() throws Exception {
        logIn("");
        assertTrue(ShadowToast.showedToast("no value entered"));
        int alerts = 0;
        // Counts only dialogs whose class is exactly AlertDialog, which leaves out the
        // ProgressDialog subclass; a count of one shows that an empty field does not also raise
        // the Invalid Login alert.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            alerts += dialog.getClass() == AlertDialog.class ? 1 : 0;
        }
        assertEquals(1, alerts);
        assertEquals("Attempt Failed", dialogTitle());
    }

    @Test
    public void serviceErrorShowsRetryDialog() throws Exception {
        // There is no CSV for this key, so the server answers 400, which must end in the retry
        // alert and no started profile.
        MyApplication.KEY = "NO_SUCH_SHEET";
        logIn("5550101234");
        assertEquals("Attempt Failed", dialogTitle());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void noActiveNetworkShowsNoInternetDialogAndOkReopensLogin() {
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the No Internet alert is expected at once, without waiting for
        // the server.
        shadowOf(cm).setActiveNetworkInfo(null);
        Device.tap(login, "Login");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The OK listener runs on the main looper; after idling, the started intent is expected to
        // reopen LoginActivity.
        shadowOf(getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileShowsTheRecordAndItsPhoto() throws Exception {
        logIn("5550109876");
        ProfileActivity profile = profile();
        String[] shown = {profile.sno.getText().toString(), profile.join_date.getText().toString(),
                profile.room_no.getText().toString(), profile.name.getText().toString(),
                profile.mobile_number.getText().toString(), profile.rent.getText().toString(),
                profile.food.getText().toString(), profile.eb.getText().toString(), profile.total.getText().toString(),
                profile.credit.getText().toString(), profile.balance.getText().toString(),
                profile.deposit.getText().toString(), profile.refund.getText().toString(),
                profile.personalized_msg.getText().toString(), profile.announcement_info_msg.getText().toString()};
        // Expected values in the same order as the profile fields above; joining both arrays with
        // "|" makes a failure show every field at once instead of stopping at the first mismatch.
        String[] record = {"2", "2026/03/12", "102", "Priya Sharma", "5550109876", "4500", "2500", "350", "7350",
                "5000", "2350", "5000", "0", "Please clear the balance by the 10th", "Water supply off on Sunday 10-12"};
        assertEquals(String.join("|", record), String.join("|", shown));
        // The photo arrives asynchronously from the server's photos path, so the test polls until
        // a drawable is set.
        assertTrue(Device.waitFor(() -> profile.profileimage.getDrawable() != null));
    }

    @Test
    public void emptyPhotoCellLeavesTheRestOfTheRecord() throws Exception {
        logIn("5550204567");
        ProfileActivity profile = profile();
        // The server sends null for an empty cell, such as this row's photo; the remaining fields
        // must still be shown.
        assertEquals("Meena Iyer|4200|Welcome to the hostel", profile.name.getText() + "|" + profile.rent.getText()
                + "|" + profile.personalized_msg.getText());
    }

    @Test
    public void backOnProfileOpensMainActivity() throws Exception {
        logIn("5550101234");
        ProfileActivity profile = profile();
        profile.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertTrue(profile.isFinishing());
    }
}
