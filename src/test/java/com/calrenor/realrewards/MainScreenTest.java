package com.calrenor.realrewards;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenor.realrewards.Activity.MainActivity;
import com.calrenor.realrewards.Activity.PrivacyPolicyActivity;
import com.calrenor.realrewards.Activity.ReferAndEarnActivity;
import com.calrenor.realrewards.Fragment.AddDepostireFragment;
import com.calrenor.realrewards.Fragment.WithdrawalFragment;
import com.calrenor.realrewards.Utils.Constantdatas;
import com.calrenor.realrewards.Utils.Prefdatas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static com.calrenor.realrewards.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private Prefdatas sessions;
    private MainActivity main;

    @Before
    public void sounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private void open(String deposit, String winning) throws Exception {
        sessions = loggedIn(deposit, winning);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The field with that id: the deposit panel's offers also hold views with the id amount. */
    private EditText field(int id) {
        return find(main.getWindow().getDecorView(), id);
    }

    private static EditText find(View view, int id) {
        if (view.getId() == id && view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void type(int id, String value) {
        field(id).setText(value);
    }

    @Test
    public void playTakesTenAndTheWheelPaysTheSlotItStopsOn() throws Exception {
        open("50", "0");
        int deductions = backend().recorded("spin_request").size();
        Drawable spin = ((ImageView) main.findViewById(R.id.spinBtn)).getDrawable();
        Drawable idle = spin.getCurrent();
        main.findViewById(R.id.play).performClick();
        assertEquals("40", text(R.id.deposite));
        waitFor(() -> backend().recorded("spin_request").size() == deductions + 1);
        assertEquals("10", backend().recorded("spin_request").get(deductions).get("add_amount"));
        assertFalse(main.findViewById(R.id.play).isEnabled());
        assertNotSame("greyed while the wheel turns", idle, spin.getCurrent());
        advance(6000);
        // the first spin of a session lands on a high slot
        String won = text(R.id.winning);
        assertTrue(won, won.equals("120") || won.equals("80") || won.equals("70"));
        assertEquals(won, sessions.getStringData(Constantdatas.WINNING));
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Congrats!! you have won ₹" + won, ((TextView) result.findViewById(R.id.text1)).getText().toString());
        result.findViewById(R.id.btn_spin_more).performClick();
        assertTrue(main.findViewById(R.id.play).isEnabled());
        assertSame(idle, spin.getCurrent());

        // the spin image takes a spin as Play does
        main.findViewById(R.id.spinBtn).performClick();
        assertEquals("30", text(R.id.deposite));
    }

    @Test
    public void playWithoutTenInTheDepositAsksForMore() throws Exception {
        open("5", "0");
        main.findViewById(R.id.play).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("5", text(R.id.deposite));
        dialog.findViewById(R.id.add_deposite).performClick();
        advance(100);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof AddDepostireFragment);
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        open("50", "0");
        main.findViewById(R.id.withdraw).performClick();
        advance(100);
        assertEquals(View.GONE, main.findViewById(R.id.spinll).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof WithdrawalFragment);
        main.onBackPressed();
        assertEquals(View.VISIBLE, main.findViewById(R.id.spinll).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.framelayout).getVisibility());
        main.findViewById(R.id.add_coin).performClick();
        advance(100);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof AddDepostireFragment);
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());
        main.onBackPressed();

        main.findViewById(R.id.policy).performClick();
        Intent policy = nextStarted();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("policy", policy.getStringExtra("type"));
        main.findViewById(R.id.terms_condition).performClick();
        assertEquals("tc", nextStarted().getStringExtra("type"));
        main.findViewById(R.id.referral).performClick();
        assertEquals(ReferAndEarnActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.logout).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNotNull(exit.findViewById(R.id.btn_exit));
        exit.findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());
    }

    private RecyclerView openDeposit() throws Exception {
        open("50", "0");
        installUpiApp();
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // the splash's start of the login screen
        }
        main.findViewById(R.id.add_coin).performClick();
        advance(100);
        RecyclerView offers = main.findViewById(R.id.offer_rv);
        offers.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        offers.layout(0, 0, 720, 1000);
        return offers;
    }

    @Test
    public void upiDepositIsCreditedWithItsBonus() throws Exception {
        RecyclerView offers = openDeposit();
        assertEquals("50", field(R.id.amount).getText().toString());
        offers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mainll).performClick();
        assertEquals("100", field(R.id.amount).getText().toString());
        main.findViewById(R.id.purchaseNow).performClick();
        ShadowActivity.IntentForResult pay = shadowOf(main).getNextStartedActivityForResult();
        Uri uri = pay.intent.getData();
        assertEquals("upi", uri.getScheme());
        assertEquals("realrewards@upi", uri.getQueryParameter("pa"));
        assertEquals("100", uri.getQueryParameter("am"));
        shadowOf(main).receiveResult(pay.intent, Activity.RESULT_OK, upiResponse("txnId=1&Status=SUCCESS&txnRef=T1"));
        // 100 paid, 10 bonus
        assertEquals("160", text(R.id.deposite));
        assertEquals("160", sessions.getStringData(Constantdatas.DEPOSITE));
    }

    @Test
    public void depositUnderTheMinimumOrNotPaidCreditsNothing() throws Exception {
        openDeposit();
        type(R.id.amount, "20");
        main.findViewById(R.id.purchaseNow).performClick();
        assertEquals("Minimum Deposite amount should be 50", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        type(R.id.amount, "200");
        main.findViewById(R.id.purchaseNow).performClick();
        Intent pay = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pay, Activity.RESULT_CANCELED, null);
        assertEquals("Payment cancelled by user.", ShadowToast.getTextOfLatestToast());
        shadowOf(main).receiveResult(pay, Activity.RESULT_OK, upiResponse("txnId=1&Status=FAILURE&txnRef=T2"));
        assertEquals("Transaction failed.Please try again", ShadowToast.getTextOfLatestToast());
        assertEquals("50", text(R.id.deposite));
    }

    private void openWithdrawal(String winning) throws Exception {
        open("50", winning);
        main.findViewById(R.id.withdraw_ll).performClick();
        advance(100);
    }

    @Test
    public void upiPayoutReachesTheBackend() throws Exception {
        openWithdrawal("600");
        int before = backend().recorded("withdraw_request.php").size();
        type(R.id.admount, "500");
        main.findViewById(R.id.rd_upi).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.upidetailll).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.paytmdetailll).getVisibility());
        type(R.id.edupiid, "winner@upi");
        main.findViewById(R.id.submit).performClick();
        waitFor(() -> "Withdrawal request submitted".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, String>> payouts = backend().recorded("withdraw_request.php");
        assertEquals(before + 1, payouts.size());
        Map<String, String> payout = payouts.get(before);
        assertEquals("500", payout.get("withdraw_amount"));
        assertEquals("winner@upi", payout.get("address"));
        assertEquals("7", payout.get("user_id"));
        assertEquals("user@example.com", payout.get("email_id"));
        assertEquals("", payout.get("mobile_no"));
    }

    @Test
    public void payoutChecksStopBadRequests() throws Exception {
        openWithdrawal("400");
        int before = backend().recorded("withdraw_request.php").size();
        type(R.id.admount, "500");
        main.findViewById(R.id.submit).performClick();
        assertEquals("Minimum Winning amount should be 500...", ShadowToast.getTextOfLatestToast());

        sessions.UPDATEWINNING("600");
        for (String amount : new String[]{"100", "", "5OO"}) {
            type(R.id.admount, amount);
            main.findViewById(R.id.submit).performClick();
            assertEquals("Withdrawal amount should be greater than 500...", ShadowToast.getTextOfLatestToast());
        }
        type(R.id.admount, "10000");
        type(R.id.ed_paytmnum, "9876543210");
        main.findViewById(R.id.submit).performClick();
        assertEquals("Withdrawal amount should not be more than your winning amount...", ShadowToast.getTextOfLatestToast());

        type(R.id.admount, "500");
        type(R.id.ed_paytmnum, "12345");
        main.findViewById(R.id.submit).performClick();
        assertNotNull(field(R.id.ed_paytmnum).getError());

        main.findViewById(R.id.rd_upi).performClick();
        main.findViewById(R.id.submit).performClick();
        assertNotNull(field(R.id.edupiid).getError());

        main.findViewById(R.id.rd_banking).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.bankdetailll).getVisibility());
        int[] fields = {R.id.ed_name, R.id.ed_ac_number, R.id.ed_ifsc};
        for (int field : fields) {
            main.findViewById(R.id.submit).performClick();
            assertNotNull(field(field).getError());
            type(field, "X1");
        }
        advance(500);
        assertEquals(before, backend().recorded("withdraw_request.php").size());
    }
}
