/*
 * Shows the privacy notice; its accept button records acceptance in the settings and replaces this
 * screen with the login screen.
 */
package com.prinovan.girlsccall.register;

import android.os.Bundle;
import android.view.View;

import com.prinovan.girlsccall.R;
import com.prinovan.girlsccall.prinovan_nightCall.prinovan_login_Activity;

import defpackage.BaseActivity;
import defpackage.Navigator;
import defpackage.PrefKeys;
import defpackage.Prefs;

/**
 * Privacy notice, shown by the splash until it is accepted.
 */
public class prinovanPrivacyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        findViewById(R.id.btn_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before navigating, so the flag is already set when the splash next
                // decides whether to show this notice.
                Prefs.putBoolean(PrefKeys.PRIVACY_ACCEPTED, true);
                // Passing true finishes this screen after login starts, so back from login does
                // not return here.
                Navigator.openActivity(prinovanPrivacyActivity.this, prinovan_login_Activity.class, true);
            }
        });
    }
}
