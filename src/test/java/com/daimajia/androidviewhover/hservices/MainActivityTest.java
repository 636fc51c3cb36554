/*
 * Checks that tapping the home screen's Login button starts LoginActivity; Device.tap clicks every
 * Button whose text equals the label exactly.
 */
package com.daimajia.androidviewhover.hservices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonOpensLoginScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.tap(home, "Login");
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
