package com.prinovan.girlsccall.prinovan_morningCall;

import java.util.Random;

public class RepeatNumberTask implements Runnable {
    public final AnimationWatcher watcher;

    public RepeatNumberTask(AnimationWatcher animationWatcher) {
        this.watcher = animationWatcher;
    }

    public void run() {
        // Shows the animation's final number again.
        this.watcher.hostActivity.searchNumberText.setText(String.valueOf(this.watcher.currentNumber));
        // The delay is (0..99 + 200) * 10, which gives 2000..2990 ms. For example, 57 gives 2570
        // ms.
        this.watcher.hostActivity.handler.postDelayed(new DelayedTask(this), (new Random().nextInt(100) + 200) * 10);
    }
}
