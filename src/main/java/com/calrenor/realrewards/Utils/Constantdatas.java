/*
 * Gathers the preference key names that Prefdatas passes to SharedPreferences, the backend
 * address, payment gateway settings and a helper that builds a blocking progress dialog. Most
 * members are static strings read by other classes. The preference keys must stay stable, because
 * changing one leaves values saved under the old key unreachable.
 */
package com.calrenor.realrewards.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import com.calrenor.realrewards.R;

public class Constantdatas {

    /**
     * The backend that APIClient talks to: the stand-in from stubs/backend on this machine.
     */
    public static final String BASE_URL = "http://localhost:8765/";

    /**
     * These four and the two merchant strings below are not final, so any class can reassign them
     * at run time.
     */
    public static String upi="upi"; public static String is_active="is_active";

    public static String terms_condition="terms_condition"; public static String privacy="privacypolicy";
    public static String min_add="min_add";
    public static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    /**
     * Name of the preference file that Prefdatas opens. Every key below is stored in that one
     * file.
     */
    public static final String PREFS_NAME="shared_pref";
    public static final String IS_LOGIN="isLogin";
    public static final String USER_ID="USER_ID";
    public static final String EMAIL="EMAIL";
    public static final String DEPOSITE="DEPOSITE";
    /**
     * Holds the winning balance as text. WithdrawalFragment parses it with Long.parseLong, so it
     * must be stored as a whole number.
     */
    public static final String WINNING="WINNING";
    public static final String SPIN_COUNT="Spin_Count";
    public static final String MOBILE="MOBILE";
    public static final String PRIVACYPOLICY="PRIVACYPOLICY";
    public static final String TERMSCONDITION="TERNSCONDITION";
    public static final String POSITIVE_VALUE="positivevalue";


    public static final String DEVICE_TOKEN="DEVICE_TOKEN";
    public static final String DEVICE_IP="DEVICE_IP";
    public static final String DEVICE_ID="DEVICE_ID";


    public static String MERCHANT_ID ="";

    public static String MERCHANT_KEY ="";

    public static final String INDUSTRY_TYPE_ID = "Retail";
    public static final String CHANNEL_ID = "WAP";
    public static final String WEBSITE = "DEFAULT";


    /**
     * Both callback bases end in an ORDER_ID query parameter with no value, so callers append the
     * order id directly.
     */
    public static final String STAGING_CALLBACK_URL="https://securegw-stage.paytm.in/theia/paytmCallback?ORDER_ID=";
    public static final String CALLBACK_URL="https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=";




    public static final String SUCCESS_URL = "https://www.payumoney.com/mobileapp/payumoney/success.php";
    public static final String FAILURE_URL = "https://www.payumoney.com/mobileapp/payumoney/failure.php";

    public static final String PAYUMONEY_URL = "https://payments.example/payu/fetch_money_hash.php";

    private String GOOGLE_PAY_PACKAGE_NAME = "com.google.android.apps.nbu.paisa.user";


    /**
     * Returns the dialog without showing it, so the caller must call show() and later dismiss(),
     * since back presses and outside touches cannot close it. The window background is made
     * transparent so only the inflated layout is drawn.
     */
    public static Dialog showProgressDialog(Activity activity) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        dialogBuilder.setView(inflater.inflate(R.layout.layout_progress_dialog, null));
        final android.app.AlertDialog dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }





}
