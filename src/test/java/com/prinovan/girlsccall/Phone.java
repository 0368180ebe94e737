/*
 * Keeps its own stack of activity controllers as the back stack: settle starts a screen for each
 * intent the app fires, pops finished ones and restarts what lies beneath, and holds an intent
 * without a component as a permission request until an allow or deny step answers it. run opens
 * the first screen, then alternates play and settle for each step.
 */
package com.prinovan.girlsccall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of a phone: starts the app from its launcher intent, then plays the steps in
 * -Dtaps (a view's id name taps it, allow or deny answers the last permission request, back
 * presses back) and prints each screen. Not a test: run it with mvn -q test -Dtest=Phone -Dtaps="…".
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Bottom to top; the last entry is the screen in front, and an empty stack means the app has
     * closed.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    // The system's permission dialog that the app opened last and nobody answered yet.
    private Intent permissionDialog;
    /**
     * The last toast already printed, so print reports each toast once.
     */
    private Toast toastShown;
    /**
     * The screen last announced with "->", compared with the top so that only changes are printed.
     */
    private Activity shown;

    @Test
    public void run() throws Exception {
        // Frames run as app time moves, not on their own.
        ShadowChoreographer.setPaused(true);
        // -Dstart names a screen to open by an explicit intent instead, as am start -n does.
        String start = System.getProperty("start");
        // getLaunchIntentForPackage resolves the manifest's launcher activity; an explicit class
        // name skips that lookup.
        Intent launch = start == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, start);
        open(launch);
        shown = top();
        System.out.println("-> " + shown.getClass().getSimpleName());
        settle();
        // Steps may be split by commas or whitespace; an empty property yields one empty step,
        // skipped below.
        for (String step : System.getProperty("taps", "").trim().split("[,\\s]+")) {
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            play(step);
            settle();
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        if (!stack.isEmpty()) {
            // The screen beneath is paused and stopped, as when another opens over it; settle
            // restarts it when the new top finishes.
            stack.get(stack.size() - 1).pause().stop();
        }
        // Only explicit intents get here, so the component names the class; the intent is passed
        // on so its extras reach the screen.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(screen, intent).setup());
    }

    private void play(String step) {
        Activity activity = top();
        if (step.equals("back")) {
            activity.onBackPressed();
        } else if (step.equals("allow") || step.equals("deny")) {
            if (permissionDialog == null) {
                System.out.println("  (no permission request to answer)");
                return;
            }
            // The permission request intent carries the requested names under the platform's
            // extra, the same key the answer uses.
            String[] permissions = permissionDialog.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            int[] results = new int[permissions.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = step.equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            if (step.equals("allow")) {
                // Allow also grants at application level, so later permission checks find them
                // held.
                shadowOf(app).grantPermissions(permissions);
            }
            Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
            // Delivered as the result of the request intent, so the activity receives it through
            // its normal result dispatch.
            shadowOf(activity).receiveResult(permissionDialog, Activity.RESULT_OK, answer);
            permissionDialog = null;
        } else {
            // getIdentifier returns 0 for an unknown name, which is reported as absent below.
            int id = app.getResources().getIdentifier(step, "id", app.getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog is searched first, since it covers the screen; the activity's views
            // are the fallback.
            View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
            view = view != null ? view : activity.findViewById(id);
            // isShown also rejects views whose parent is hidden.
            if (id == 0 || view == null || !view.isShown()) {
                System.out.println("  (no " + step + " on the screen)");
            } else if (!view.isEnabled()) {
                System.out.println("  (" + step + " is disabled)");
            } else {
                view.performClick();
            }
        }
    }

    // Runs about 10 s of app time in small steps, waiting in real time for network replies, and
    // follows the screens the app opens and closes.
    private void settle() throws Exception {
        // 1000 steps of 10 ms make the 10 s of app time; each 1 ms sleep gives background network
        // threads time to reply.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(1);
            // One started intent is taken per step, so several fired together open over
            // consecutive steps.
            Intent next = shadowOf(app).getNextStartedActivity();
            // An intent with no component is the system's permission dialog, answered by allow or deny.
            if (next != null && next.getComponent() == null) {
                permissionDialog = next;
            } else if (next != null) {
                open(next);
            }
            // Iterates over a copy because finished controllers are removed inside the loop.
            for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
                if (controller.get().isFinishing()) {
                    boolean wasTop = controller.get() == top();
                    stack.remove(controller);
                    (wasTop ? controller.pause().stop() : controller).destroy();
                    if (wasTop && !stack.isEmpty()) {
                        // The uncovered screen restarts and resumes, as on returning to it.
                        stack.get(stack.size() - 1).restart().resume();
                    }
                }
            }
            if (stack.isEmpty()) {
                System.out.println("== the app closed");
                return;
            }
            if (top() != shown) {
                shown = top();
                System.out.println("-> " + shown.getClass().getSimpleName());
            }
        }
        // Printed only after the full 10 s, so screens passed through on the way show only as "->"
        // lines.
        print(shown);
    }

    private void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printViews(activity.findViewById(android.R.id.content), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            printViews(dialog.findViewById(android.R.id.content), "    ");
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != toastShown) {
            toastShown = toast;
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void printViews(View view, String indent) {
        // A view that is not visible hides its whole subtree, so the recursion stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app package's resource ids, get a name; framework
        // and generated ids print none.
        String name = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? app.getResources().getResourceEntryName(view.getId()) : null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (name != null || !text.isEmpty()) {
            System.out.println(indent + (name != null ? "[" + name + "] " : "") + text
                    + (view.isEnabled() ? "" : " (disabled)"));
        }
        // Children print at the same indent, so the output is a flat list in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printViews(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
