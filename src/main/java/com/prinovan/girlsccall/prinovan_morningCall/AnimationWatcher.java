package com.prinovan.girlsccall.prinovan_morningCall;

import android.animation.Animator;

/**
 * Listens to the counter animation and, on a normal end, schedules a reset of the counter text 1 s
 * later.
 */
public class AnimationWatcher implements Animator.AnimatorListener {
    public final prinovan_VidCall_Connect_Activity hostActivity;
    public final int currentNumber;

    public AnimationWatcher(prinovan_VidCall_Connect_Activity activity, int currentNumber) {
        this.hostActivity = activity;
        this.currentNumber = currentNumber;
    }

    public void onAnimationStart(Animator animation) {

    }

    public void onAnimationRepeat(Animator animation) {

    }

    public void onAnimationEnd(Animator animation) {
        // ValueAnimator calls onAnimationEnd after onAnimationCancel too. The flag stops a
        // cancelled run from scheduling the repeat.
        if (!this.hostActivity.animationCancelled) {
            this.hostActivity.handler.postDelayed(new RepeatNumberTask(this), 1000);
        }
    }

    public void onAnimationCancel(Animator animation) {
        this.hostActivity.animationCancelled = true;
    }
}
