/*
 * Shows a number that first counts up from zero to a random value and then keeps drifting by small
 * random steps, with native and banner ads around it and a continue button leading to
 * prinovan_VidCall_Connect_Activity. startIntroAnimation runs once from onCreate, and its end
 * starts resumeCounting. resumeCounting schedules itself again after each step, so the two form
 * one chain that both reads and writes numberText. The shared handler carries the delayed steps,
 * and the chain stops through the isDestroyed check and the handler being cleared in onDestroy.
 */
package com.prinovan.girlsccall.prinovan_nightCall;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.prinovan.girlsccall.R;
import com.prinovan.girlsccall.prinovan_morningCall.prinovan_VidCall_Connect_Activity;

import defpackage.AdCallback;
import defpackage.AdContainerHelper;
import defpackage.BannerAdHelper;
import defpackage.BannerSize;
import defpackage.BaseActivity;
import defpackage.InterstitialAdHelper;
import defpackage.Navigator;

import java.util.Random;

@SuppressLint({"NewApi", "WrongKeyManager", "ResourceType"})
public class guid1 extends BaseActivity {
    // numberText holds the current count as plain digits. resumeCounting parses this text back
    // with Integer.parseInt, so it must only ever contain an integer string.
    public TextView continueButton, numberText;
    public InterstitialAdHelper interstitialAd;
    public BannerAdHelper bannerAd;
    public AdContainerHelper nativeAd;

    // Created while the activity is constructed on the main thread, so posted steps run there. It
    // is kept in a field so onDestroy can drop every pending step at once.
    public Handler handler = new Handler();

    @Override
    public void onBackPressed() {
        // finish() after the default back handling makes sure this screen closes on back.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        // Clearing every queued callback before super.onDestroy keeps a pending counting step from
        // running against a torn-down activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guid1);

        // The native and banner ads start loading right away. The interstitial is only created
        // here and is shown later, on the continue click.
        nativeAd = new AdContainerHelper(this);
        nativeAd.attachTo(findViewById(R.id.ad_view_container));
        nativeAd.load();
        bannerAd = new BannerAdHelper(this);
        bannerAd.load(findViewById(R.id.banner_ad_bottom), BannerSize.SMART_BANNER);
        interstitialAd = new InterstitialAdHelper(this);

        numberText = findViewById(R.id.tv_number);
        continueButton = findViewById(R.id.iv_continue);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both ad outcomes end in navigation. onAdFailed forwards to onAdClosed, so a
                // failed ad still opens the next screen.
                interstitialAd.show(new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Navigator.openActivity(guid1.this, prinovan_VidCall_Connect_Activity.class, true);
                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        onAdClosed();
                    }
                });
            }
        });

        startIntroAnimation();
    }

    // Animates numberText from 0 to a random target over one second. nextInt(4953) gives 0..4952,
    // the modulo folds that into 0..2607, and the offset moves it to 2346..4953. For a draw of
    // 3000: 3000 % 2608 = 392, and 392 + 2346 = 2738. The end listener hands off to
    // resumeCounting, which continues from whatever number is on screen.
    public final void startIntroAnimation() {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, new Random().nextInt(4953) % 2608 + 2346);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The update listener only writes while numberText is set.
                if (numberText != null) {
                    numberText.setText(animation.getAnimatedValue().toString());
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                resumeCounting();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    // After 1.5 s, moves the shown count up or down by less than 20, then repeats until the
    // activity is destroyed
    public final void resumeCounting() {
        // Each animation end calls back into this method, so this check is what ends the chain
        // once the activity is gone.
        if (isDestroyed()) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int randomNumber = new Random().nextInt(20);
                // Even draws become negative and odd ones stay positive, so the step lies in
                // -18..19 and can be zero. For example, a draw of 12 gives -12 and a draw of 7
                // gives +7.
                randomNumber = randomNumber % 2 == 0 ? -randomNumber : randomNumber;
                // The start value is read from the text on screen, so each step builds on the
                // previous step's final value rather than on a stored field.
                int numericValue = Integer.parseInt(numberText.getText().toString());
                ValueAnimator valueAnimator = ValueAnimator.ofInt(numericValue, numericValue + randomNumber);
                valueAnimator.setDuration(1000);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (numberText != null) {
                            numberText.setText(animation.getAnimatedValue().toString());
                        }
                    }
                });
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Ending this animation schedules the next delayed step, so one full cycle
                        // takes 1.5 s of waiting plus 1 s of animation, 2.5 s in all.
                        resumeCounting();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                valueAnimator.start();
            }
        }, 1500);
    }
}
