package com.prinovan.girlsccall.prinovan_morningCall;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.prinovan.girlsccall.R;

import defpackage.AdContainerHelper;
import defpackage.BannerAdHelper;
import defpackage.BannerSize;
import defpackage.BaseActivity;
import defpackage.Navigator;

/**
 * Screen with one tappable row and a continue button. The button starts disabled and is enabled
 * once checkSelfPermission reports MODIFY_AUDIO_SETTINGS granted, either at start or after a granted request.
 */
public class prinovan_Sound_Activity extends BaseActivity {
    public Button continueButton;
    public TextView soundPermissionView;
    public AdContainerHelper adLoader;
    public BannerAdHelper bannerLoader;

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the code passed by requestSoundPermission. Results with any other code are left
        // to the superclass.
        if (requestCode == 100) {
            // An empty array means the request was interrupted. It is treated like a denial and
            // shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Even when granted, the row and button change only if checkSelfPermission also grants it now.
                // Otherwise it returns silently, with no toast.
                if (checkSelfPermission("android.permission.MODIFY_AUDIO_SETTINGS") == PackageManager.PERMISSION_GRANTED) {
                    Drawable iconEnable = getResources().getDrawable(R.drawable.ic_check);
                    soundPermissionView.setCompoundDrawablesWithIntrinsicBounds(iconEnable, null, null, null);
                    continueButton.setBackgroundResource(R.drawable.btn1);
                    continueButton.setEnabled(true);
                    return;
                }
                return;
            }
            Toast.makeText(this, "Sound permission denied", Toast.LENGTH_LONG).show();
        }
    }

    public final void requestSoundPermission(){
        // The request is made only when denied. For any other result the row just gets the check icon,
        // and the button is not touched here.
        if (checkSelfPermission("android.permission.MODIFY_AUDIO_SETTINGS") == PackageManager.PERMISSION_DENIED) {
            requestPermissions(new String[]{"android.permission.MODIFY_AUDIO_SETTINGS"}, 100);
            return;
        }
        Drawable iconEnable = getResources().getDrawable(R.drawable.ic_check);
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first. Without
        // this the icon has empty bounds.
        iconEnable.setBounds(0, 0, 60, 60);
        soundPermissionView.setCompoundDrawables(iconEnable,null,null,null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vcsound);
        adLoader = new AdContainerHelper(this);
        adLoader.attachTo(findViewById(R.id.ad_view_container));
        adLoader.load();
        bannerLoader = new BannerAdHelper(this);
        bannerLoader.load(findViewById(R.id.banner_ad_bottom), BannerSize.SMART_BANNER);
        soundPermissionView = findViewById(R.id.btn_sound_permission);
        soundPermissionView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Runtime permission requests exist from API 23. On older versions a tap does
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestSoundPermission();
                }
            }
        });
        continueButton = findViewById(R.id.btn_continue);
        // This stays disabled until a check below or a granted result enables it.
        continueButton.setEnabled(false);
        continueButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Navigator.openActivity( prinovan_Sound_Activity.this, prinovan_Micro_Phone_Activity.class,true);
            }
        });
        // Covers a return visit where nothing needs requesting, so the row is already ticked and
        // continue works at once.
        if (checkSelfPermission("android.permission.MODIFY_AUDIO_SETTINGS") == PackageManager.PERMISSION_GRANTED) {
            Drawable iconEnable = getResources().getDrawable(R.drawable.ic_check);
            soundPermissionView.setCompoundDrawablesWithIntrinsicBounds(iconEnable, null, null, null);
            continueButton.setEnabled(true);
        }
    }
}
