package com.calrenor.realrewards;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.calrenor.realrewards.Activity.MainActivity;
import com.calrenor.realrewards.Activity.PrivacyPolicyActivity;
import com.calrenor.realrewards.Activity.ReferAndEarnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.calrenor.realrewards.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Test
    public void policyAndTermsLoadTheStoredLinks() throws Exception {
        runSplash();
        String[][] cases = {
                {"policy", "http://localhost:8765/privacy.html", "Privacy & Policy"},
                {"tc", "http://localhost:8765/terms.html", "Terms & conditions"}};
        for (String[] c : cases) {
            Intent intent = new Intent().putExtra("type", c[0]);
            PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
            assertEquals(c[1], shadowOf((WebView) page.findViewById(R.id.mWebViewId)).getLastLoadedUrl());
            assertEquals(c[2], ((TextView) page.findViewById(R.id.title)).getText().toString());
        }
    }

    @Test
    public void referShareCopyAndBack() throws Exception {
        loggedIn("50", "0");
        ReferAndEarnActivity refer = Robolectric.buildActivity(ReferAndEarnActivity.class).setup().get();
        String code = ((TextView) refer.findViewById(R.id.referCode)).getText().toString();
        assertEquals("the user's id", "7", code);

        while (nextStarted() != null) ; // the splash's start of the login screen
        refer.findViewById(R.id.referNow).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("My referral code is : " + code));

        refer.findViewById(R.id.copyCode).performClick();
        ClipboardManager clipboard = (ClipboardManager) refer.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code coppied", ShadowToast.getTextOfLatestToast());

        refer.findViewById(R.id.back_button).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(refer.isFinishing());
    }
}
