/*
 * Home screen activity that shows the main layout; its openLogin click handler starts
 * LoginActivity and leaves this screen open.
 */
package com.daimajia.androidviewhover.hservices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void openLogin(View view) {
        startActivity(new Intent(this, LoginActivity.class));
    }
}
