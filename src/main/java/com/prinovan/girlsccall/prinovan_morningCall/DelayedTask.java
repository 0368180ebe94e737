package com.prinovan.girlsccall.prinovan_morningCall;

public class DelayedTask implements Runnable {

    /**
     * The argument is not stored, so this task holds no reference to the activity.
     */
    public DelayedTask(RepeatNumberTask repeatNumberTask) {
    }

    public void run() {
        // Intentionally does nothing.
    }
}
