/*
 * Robolectric tests of the wallet's deposit paths, each checked against what the local backend
 * records: a UPI payment through an installed UPI app, the gateway offer that pays with a checksum
 * fetched from the backend, that offer refused when the configuration list is empty, and
 * PaymentViewActivity, which records a deposit only once its page reports a payment. wallet() is
 * the common start: it logs in through the splash, waits until the offers and the configuration
 * have arrived, and lays out the offer list so each row can be read and tapped. The backend object
 * is started once and kept for the whole run, so each test counts deposit_spins records before it
 * acts and compares against that number, not against zero.
 */
package com.calrenor.realrewards;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenor.realrewards.Activity.MainActivity;
import com.calrenor.realrewards.Activity.WalletActivity;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.TransactionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.calrenor.realrewards.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletAndPaymentTest {

    /** A logged-in wallet, once the offers are shown and the configuration reply is in. */
    private WalletActivity wallet(List<String> amounts) throws Exception {
        // Deposit 50 and winning 0; the splash run inside loggedIn also stores app_details, which
        // the wallet reads.
        loggedIn("50", "0");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        RecyclerView rv = wallet.findViewById(R.id.offer_rv);
        // config is the private list filled by the configuration reply; while it is empty, a tap
        // on the gateway offer is refused, as the third test shows.
        java.lang.reflect.Field config = WalletActivity.class.getDeclaredField("config");
        config.setAccessible(true);
        // Waits for both replies, because a tap made before the configuration arrives would take
        // the refusal path.
        waitFor(() -> rv.getAdapter() != null && !((List<?>) get(config, wallet)).isEmpty());
        while (nextStarted() != null) ; // the permission request of onCreate
        // Measuring and laying out at a fixed 1080 by 5000 makes the RecyclerView bind its rows
        // now; the tall height leaves room for every offer, so child i is offer i.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        // Copies each bound row's amount text into the caller's list, in adapter order.
        for (int i = 0; i < rv.getChildCount(); i++) {
            amounts.add(((TextView) rv.getChildAt(i).findViewById(R.id.amount)).getText().toString());
        }
        return wallet;
    }

    /**
     * setAccessible was already called, so an IllegalAccessException here is unexpected and is
     * turned into a test failure.
     */
    private static Object get(java.lang.reflect.Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Clicks the offer-th laid-out row, so it depends on wallet() having done the layout.
     */
    private static void tap(WalletActivity wallet, int offer) {
        ((RecyclerView) wallet.findViewById(R.id.offer_rv)).getChildAt(offer).performClick();
    }

    /**
     * Waits until the backend holds more deposit_spins records than before, then returns the
     * newest one's form fields as they were posted.
     */
    private static Map<String, String> lastDeposit(int before) throws Exception {
        waitFor(() -> backend().recorded("deposit_spins").size() > before);
        List<Map<String, String>> all = backend().recorded("deposit_spins");
        return all.get(all.size() - 1);
    }

    /**
     * Takes the next started activity off the queue, so any intent still queued ahead of
     * MainActivity's makes this fail.
     */
    private static void assertMainStarted() throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void walletListsOffersAndUpiPaymentRecordsDeposit() throws Exception {
        List<String> amounts = new ArrayList<>();
        WalletActivity wallet = wallet(amounts);
        // The tests below rely on this order: offer 0 is the 50 UPI offer and offer 3 is the 200
        // gateway offer.
        assertEquals(List.of("50", "100", "50", "200", "100", "500"), amounts);

        installUpiApp();
        int before = backend().recorded("deposit_spins").size();
        tap(wallet, 0);
        IntentForResult upi = shadowOf(wallet).getNextStartedActivityForResult();
        assertEquals(123, upi.requestCode);
        assertEquals("upi", upi.intent.getData().getScheme());
        assertEquals("50", upi.intent.getData().getQueryParameter("am"));
        // startActivityForResult also enters the started-activity queue; this check takes that
        // intent off, so assertMainStarted later sees MainActivity.
        assertTrue(upi.intent.filterEquals(nextStarted()));
        // The deposit's txn_id comes from txnRef in this reply: W1 gives txn_id W1.
        shadowOf(wallet).receiveResult(upi.intent, Activity.RESULT_OK, upiResponse("txnId=1&Status=SUCCESS&txnRef=W1"));
        Map<String, String> deposit = lastDeposit(before);
        assertEquals("50", deposit.get("amount"));
        assertEquals("Gateway", deposit.get("type"));
        assertEquals("W1", deposit.get("txn_id"));
        assertMainStarted();
    }

    @Test
    public void paytmOfferPaysThroughTheGatewayWithTheBackendChecksum() throws Exception {
        WalletActivity wallet = wallet(new ArrayList<>());
        int before = backend().recorded("deposit_spins").size();
        // Clears any order a previous test left on the shared service, so getOrder below can only
        // return the order that this tap created.
        PaytmPGService.getProductionService().initialize(null, null);
        tap(wallet, 3);
        // With no test status set, the transaction answers TXN_FAILURE and the app shows this
        // toast.
        waitFor(() -> "payment failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Map<String, String> order = PaytmPGService.getProductionService().getOrder().getParams();
        assertEquals("RRTEST00000000000001", order.get("MID"));
        assertEquals("200", order.get("TXN_AMOUNT"));
        // The checksum is a Base64 HMAC-SHA256 from generateChecksum; its 32 bytes encode to 44
        // characters, more than 20.
        assertTrue(order.get("CHECKSUMHASH").length() > 20);
        assertEquals(before, backend().recorded("deposit_spins").size());

        // The status is static and would carry into later tests, so the finally block resets it.
        TransactionManager.setTestStatus("TXN_SUCCESS");
        try {
            tap(wallet, 3);
            // before still holds, since the failed payment recorded nothing.
            Map<String, String> deposit = lastDeposit(before);
            assertEquals("200", deposit.get("amount"));
            assertEquals("Gateway", deposit.get("type"));
            assertMainStarted();
        } finally {
            TransactionManager.setTestStatus(null);
        }
    }

    @Test
    public void paytmOfferWithoutTheConfigurationIsRefused() throws Exception {
        WalletActivity wallet = wallet(new ArrayList<>());
        java.lang.reflect.Field config = WalletActivity.class.getDeclaredField("config");
        config.setAccessible(true);
        ((List<?>) get(config, wallet)).clear(); // as when the configuration reply failed
        tap(wallet, 3);
        assertEquals("Currently not available try again after some time", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Fetches the page as the WebView would. */
    private static String http(String url) throws Exception {
        // Fetches the same HTML that processHTML would receive from the loaded page.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void payUPageRecordsDepositOnlyWhenPaid() throws Exception {
        // Assumes the backend listens on 8765, the port that Constantdatas.BASE_URL must name for
        // backend() to bind it.
        String url = "http://localhost:8765/payu?amount=100";
        // This test skips the splash, so the backend has to be started here.
        backend();
        Intent start = new Intent().putExtra("amount", "100").putExtra("url", url);
        PaymentViewActivity page = Robolectric.buildActivity(PaymentViewActivity.class, start).setup().get();
        WebView web = page.findViewById(R.id.webviewpayment);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        Object js = shadow.getJavascriptInterface("HTMLOUT");
        java.lang.reflect.Method processHTML = js.getClass().getDeclaredMethod("processHTML", String.class);
        processHTML.setAccessible(true);
        int before = backend().recorded("deposit_spins").size();

        shadow.getWebViewClient().onPageFinished(web, url);
        // The unpaid page carries status false: nothing is recorded and no activity starts, even
        // after the clock runs for 500 ms.
        processHTML.invoke(js, http(url));
        advance(500);
        assertEquals(before, backend().recorded("deposit_spins").size());
        assertNull(nextStarted());

        backend().setPayUPaid(true);
        try {
            // Same server, other host name: the page must be judged by the URL the activity
            // loaded, so this paid page records nothing.
            String other = "http://127.0.0.1:8765/payu?amount=100";
            shadow.getWebViewClient().onPageStarted(web, other, null);
            processHTML.invoke(js, http(other));
            // Real time for any background request to reach the backend before its absence is
            // asserted.
            Thread.sleep(500);
            assertEquals("another site's page pays nothing", before, backend().recorded("deposit_spins").size());

            shadow.getWebViewClient().onPageStarted(web, url, null);
            shadow.getWebViewClient().onPageFinished(web, url);
            processHTML.invoke(js, http(url));
            Map<String, String> deposit = lastDeposit(before);
            assertEquals("100", deposit.get("amount"));
            assertEquals("Gateway", deposit.get("type"));
            // Feeding the paid page a second time must not record a second deposit, which the
            // before + 1 count checks.
            processHTML.invoke(js, http(url)); // the page finishes loading again
            Thread.sleep(500);
            assertEquals(before + 1, backend().recorded("deposit_spins").size());
            assertMainStarted();
        } finally {
            // The backend is shared across tests, so the paid flag is turned off again.
            backend().setPayUPaid(false);
        }
    }
}
