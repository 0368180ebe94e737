package defpackage;

import android.app.Activity;

/**
 * The screens' common base. Permission requests and results go through the platform's own
 * Activity methods.
 */
public class BaseActivity extends Activity {
}
