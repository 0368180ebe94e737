/*
 * Shows the registration layout; its register button marks the user as registered in the settings
 * and replaces this screen with the first permission-check screen.
 */
package com.prinovan.girlsccall.register;

import android.os.Bundle;
import android.view.View;

import com.prinovan.girlsccall.R;
import com.prinovan.girlsccall.prinovan_morningCall.prinovan_Check_Activity;

import defpackage.BaseActivity;
import defpackage.Navigator;
import defpackage.PrefKeys;
import defpackage.Prefs;

/**
 * Registration, opened by login until the user is registered.
 */
public class prinovanUseroActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usero);
        findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written before navigating, so login already sees the flag on its next decision
                // whether to open registration.
                Prefs.putBoolean(PrefKeys.USER_REGISTERED, true);
                // Passing true finishes registration, leaving the check screen in its place.
                Navigator.openActivity(prinovanUseroActivity.this, prinovan_Check_Activity.class, true);
            }
        });
    }
}
