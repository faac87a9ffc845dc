package com.calrenor.realrewards;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.calrenor.realrewards.Activity.LoginActivity;
import com.calrenor.realrewards.Activity.MainActivity;
import com.calrenor.realrewards.Utils.Constantdatas;
import com.calrenor.realrewards.Utils.Prefdatas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.calrenor.realrewards.TestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SplashAndLoginTest {

    private final Prefdatas sessions = new Prefdatas(RuntimeEnvironment.getApplication());

    @Test
    public void newUserReachesLoginWithAppDetailsStored() throws Exception {
        Intent next = runSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("to"));
        assertEquals("realrewards@upi", sessions.getStringData(Constantdatas.upi));
        assertEquals("50", sessions.getStringData(Constantdatas.min_add));
        assertEquals("http://localhost:8765/privacy.html", sessions.getStringData(Constantdatas.privacy));
        assertEquals("http://localhost:8765/terms.html", sessions.getStringData(Constantdatas.terms_condition));
    }

    @Test
    public void loggedInUserReachesTheWheel() throws Exception {
        sessions.createLoginSession("user@example.com", "50", "0", "9876543210");
        assertEquals(MainActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void appDetailsStatusTwoSendsToLoginForTheGame() throws Exception {
        backend().setSetting("status", "2");
        try {
            Intent next = runSplash();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("tictactoe", next.getStringExtra("to"));
        } finally {
            backend().setSetting("status", "success");
        }
    }

    @Test
    public void unusableAppDetailsStillLeaveTheSplashForTheGame() throws Exception {
        // setting, value, the value of settings.properties
        String[][] cases = {{"status", "failed", "success"}, {"is_active", "0", "1"},
                {"upi", null, "realrewards@upi"}, {"http_status", "503", null}};
        for (String[] c : cases) {
            backend().setSetting(c[0], c[1]);
            try {
                Intent next = runSplash();
                assertEquals(c[0], LoginActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(c[0], "tictactoe", next.getStringExtra("to"));
            } finally {
                backend().setSetting(c[0], c[2]);
            }
        }
    }

    private LoginActivity typeLogin(String email, String number) throws Exception {
        runSplash();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.number)).setText(number);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void goodLoginReachesTheWheelWithStartingBalances() throws Exception {
        typeLogin("user@example.com", "9876543210");
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("50", sessions.getStringData(Constantdatas.DEPOSITE));
        assertEquals("0", sessions.getStringData(Constantdatas.WINNING));
        assertTrue(sessions.isLoggedIn());
        assertEquals("9876543210", backend().recorded("login").get(backend().recorded("login").size() - 1).get("mobile"));
    }

    @Test
    public void demoLoginOpensTheGame() throws Exception {
        typeLogin("Demo", "5550000000");
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(me.ph7.tictacgame.MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void refusedLoginShowsTheButtonAgain() throws Exception {
        LoginActivity login = typeLogin("user@example.com", "12345");
        assertEquals(View.GONE, login.findViewById(R.id.login).getVisibility());
        waitFor(() -> login.findViewById(R.id.login).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.findViewById(R.id.progressbar).getVisibility());
        assertEquals("Something went wrong try again...", ShadowToast.getTextOfLatestToast());
        assertFalse(sessions.isLoggedIn());

        backend().setSetting("http_status", "503");
        try {
            ((EditText) login.findViewById(R.id.number)).setText("9876543210");
            login.findViewById(R.id.login).performClick();
            assertEquals(View.GONE, login.findViewById(R.id.login).getVisibility());
            waitFor(() -> login.findViewById(R.id.login).getVisibility() == View.VISIBLE);
            assertFalse(sessions.isLoggedIn());
        } finally {
            backend().setSetting("http_status", null);
        }
    }

    @Test
    public void loginWithAnEmptyFieldSendsNothing() throws Exception {
        int before = backend().recorded("login").size();
        LoginActivity login = typeLogin("", "9876543210");
        advance(500);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login).getVisibility());
        assertEquals(before, backend().recorded("login").size());
        assertNull(nextStarted());
    }
}
