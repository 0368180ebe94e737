/*
 * Robolectric tests of the searching screen: a local HTTP server, either the room server or a stub
 * that counts requests and returns fixed text, is written into the networkUrl setting, and the
 * paused clock is moved past the wait. The request and its reply run on other threads, so tests
 * alternate real sleeps with clock steps until the expected intent, toast or request count
 * appears.
 */
package com.prinovan.girlsccall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prinovan.girlsccall.prinovan_morningCall.prinovan_VidCall_Connect_Activity;
import com.prinovan.girlsccall.prinovan_nightCall.guid1;
import com.sun.net.httpserver.HttpServer;

import defpackage.Prefs;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.RoomServer;

/** The searching screen asks the "networkUrl" setting for a room once it has been 7 s in front. */
public class SearchingTest extends Screens {
    /**
     * Null when a test starts no stub, which stopServer checks.
     */
    private HttpServer replyServer;
    /**
     * Atomic because the server's handler thread increments it while the test thread reads it.
     */
    private final AtomicInteger requests = new AtomicInteger();

    @After
    public void stopServer() {
        if (replyServer != null) {
            // A delay of 0 stops at once, without waiting for open exchanges.
            replyServer.stop(0);
        }
    }

    private void pointAt(int port) {
        // Overwrites the value the Application put there, so the screen asks this local address
        // instead.
        Prefs.prefs.edit().putString("networkUrl", "http://127.0.0.1:" + port + "/room").apply();
    }

    // A server that counts requests and answers each with the given text.
    private void serve(String reply) throws Exception {
        // Port 0 picks a free port, read back below to build the URL.
        replyServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        replyServer.createContext("/", exchange -> {
            requests.incrementAndGet();
            // The length counts chars, which matches the written bytes for ASCII replies such as
            // "{}".
            exchange.sendResponseHeaders(200, reply.length());
            exchange.getResponseBody().write(reply.getBytes());
            exchange.close();
        });
        replyServer.start();
        pointAt(replyServer.getAddress().getPort());
    }

    // Runs the main looper, frames included, while the request and its reply cross threads,
    // until done or 5 s.
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(10);
        }
    }

    // Gives a request that was sent the time to reach the server, and asserts that none did.
    private void assertNoRequest() throws InterruptedException {
        Thread.sleep(300);
        assertEquals(0, requests.get());
    }

    private static Intent waitForNext(prinovan_VidCall_Connect_Activity activity) throws InterruptedException {
        // peek leaves the intent in place, so the get below can take and return it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void counterAndImagesAnimate() {
        prinovan_VidCall_Connect_Activity activity = Robolectric.setupActivity(prinovan_VidCall_Connect_Activity.class);
        View[] images = {activity.webpView1, activity.webpView2, activity.webpView3};
        for (View image : images) {
            assertEquals(View.INVISIBLE, image.getVisibility());
        }
        // 4.2 s is past the point where all three images have turned visible.
        idle(4200);
        for (View image : images) {
            assertEquals(View.VISIBLE, image.getVisibility());
        }
        int counted = Integer.parseInt(activity.searchNumberText.getText().toString());
        // The counter is still mid-count below 498, and its animator keeps running.
        assertTrue(counted >= 0 && counted < 498);
        assertTrue(activity.numberAnimator.isRunning());
    }

    @Test
    public void roomFromServerOpensCall() throws Exception {
        // The room server, whose waitingRoom is the id the screen must pass on.
        RoomServer roomServer = new RoomServer(0);
        try {
            pointAt(roomServer.port());
            prinovan_VidCall_Connect_Activity activity = Robolectric.setupActivity(prinovan_VidCall_Connect_Activity.class);
            // Exactly the 7 s wait, after which the request goes out on another thread.
            idle(7000);
            Intent next = waitForNext(activity);
            assertEquals(ConnectActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(roomServer.waitingRoom, next.getStringExtra("roomid"));
            assertTrue(activity.isFinishing());
        } finally {
            roomServer.stop();
        }
    }

    @Test
    public void replyWithoutRoomOpensGuid1() throws Exception {
        // A reply that holds no room.
        serve("{}");
        prinovan_VidCall_Connect_Activity activity = Robolectric.setupActivity(prinovan_VidCall_Connect_Activity.class);
        idle(7000);
        assertEquals(guid1.class.getName(), waitForNext(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedRequestShowsErrorAndStays() throws Exception {
        int closedPort;
        // Binding and closing at once leaves a local port with nothing listening, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        pointAt(closedPort);
        prinovan_VidCall_Connect_Activity activity = Robolectric.setupActivity(prinovan_VidCall_Connect_Activity.class);
        idle(7000);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("error", ShadowToast.getTextOfLatestToast());
        // A failure neither closes the screen nor opens another.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pauseCancelsAndResumeRestartsFullWait() throws Exception {
        serve("{}");
        ActivityController<prinovan_VidCall_Connect_Activity> controller =
                Robolectric.buildActivity(prinovan_VidCall_Connect_Activity.class).setup();
        idle(5000);
        // Paused 5 s in, before the request; the 10 s idle then shows the pending request never
        // fires.
        controller.pause();
        idle(10000);
        assertNoRequest();
        // After resume the wait starts again from zero: nothing is sent at 6 s, and exactly one
        // request arrives by 7 s.
        controller.resume();
        idle(6000);
        assertNoRequest();
        idle(1000);
        waitUntil(() -> requests.get() > 0);
        assertEquals(1, requests.get());
    }

    @Test
    public void backCancelsTimerAndCloses() throws Exception {
        serve("{}");
        prinovan_VidCall_Connect_Activity activity = Robolectric.setupActivity(prinovan_VidCall_Connect_Activity.class);
        idle(3000);
        // Back during the wait closes the screen and also cancels the timer, which idling well
        // past 7 s confirms.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        idle(10000);
        assertNoRequest();
    }

    @Test
    public void callShowsRoom() {
        // Only the extra is set; buildActivity fills in the component.
        Intent intent = new Intent().putExtra("roomid", "r42");
        ConnectActivity activity = Robolectric.buildActivity(ConnectActivity.class, intent).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.tv_room_id)).getText().toString().contains("r42"));
    }
}
