package com.calrenor.realrewards;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.calrenor.realrewards.Activity.SplashActivity;
import com.calrenor.realrewards.Utils.Constantdatas;
import com.calrenor.realrewards.Utils.Prefdatas;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the backend stand-in, waiting for its replies, and a logged-in user. */
public final class TestSupport {

    private static BackendServer server;

    /** The backend stand-in, started once on the port that Constantdatas.BASE_URL names. */
    public static BackendServer backend() {
        if (server == null) {
            server = BackendServer.start(URI.create(Constantdatas.BASE_URL).getPort());
        }
        return server;
    }

    /** Runs the main looper, so that the backend's replies reach the app, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Lets the app's clock run, for timers and animations. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity that the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the splash against the backend until it moves on, which stores app_details. */
    public static Intent runSplash() throws InterruptedException {
        backend();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        waitFor(() -> {
            advance(100);
            return (next[0] = nextStarted()) != null;
        });
        return next[0];
    }

    /** A user after the splash and a login: deposit and winning as given. */
    public static Prefdatas loggedIn(String deposit, String winning) throws InterruptedException {
        runSplash();
        Prefdatas sessions = new Prefdatas(RuntimeEnvironment.getApplication());
        sessions.createLoginSession("user@example.com", deposit, winning, "9876543210");
        sessions.setkey(Constantdatas.USER_ID, "7");
        return sessions;
    }

    /** Installs an app that answers upi:// payment intents. */
    public static void installUpiApp() {
        ComponentName upiApp = new ComponentName("com.example.upi", "com.example.upi.PayActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("upi");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(upiApp);
        try {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(upiApp, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The UPI app's reply to a payment, as onActivityResult gets it. */
    public static Intent upiResponse(String response) {
        return new Intent().putExtra("response", response);
    }

}
