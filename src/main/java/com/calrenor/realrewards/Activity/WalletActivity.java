/*
 * Lets the user add money to a wallet: it shows stored deposit and winning balances, loads an
 * offer list and a configuration list from the server, and starts a payment according to the
 * tapped offer's type. Every server call goes through GetResult with a string tag, and callback
 * dispatches on that tag: "11" offers, "12" configuration, "1" Paytm checksum, "2" deposit
 * recorded. Paytm and UPI outcomes both end in onActivityResult, the Paytm one through a direct
 * call from its SDK callback, and a success posts ADD_DEPOSITE, after which the screen returns to
 * MainActivity. Order id, amount and the tapped offer are kept in fields shared across these
 * steps.
 */
package com.calrenor.realrewards.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.calrenor.realrewards.Adapter.WalletListAdapter;
import com.calrenor.realrewards.Model.ConfigurationModel;
import com.calrenor.realrewards.Model.OfferListModel;
import com.calrenor.realrewards.PaymentViewActivity;
import com.calrenor.realrewards.R;
import com.calrenor.realrewards.Utils.Constantdatas;
import com.calrenor.realrewards.Utils.Prefdatas;
import com.calrenor.realrewards.Utils.Utility;
import com.calrenor.realrewards.retrofit.APIClient;
import com.calrenor.realrewards.retrofit.GetResult;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class WalletActivity extends AppCompatActivity implements GetResult.MyListener {

    private String TAG = "PaymentActivity";
    /**
     * txnAmountString starts at "1" but is overwritten with the tapped offer's amount before any
     * Paytm request; orderIdString is set by callpaymentpaytm or from the UPI reply;
     * txnTokenString holds the checksum returned by the server.
     */
    private String txnAmountString = "1", orderIdString = "", txnTokenString = "";

    /**
     * The Paytm result is routed through onActivityResult under this code (2), while the UPI flow
     * uses 123, so the two values must stay distinct.
     */
    private Integer ActivityRequestCode = 2;

    Prefdatas sessions;

    ImageView back_button;

    TextView title, deposite, winning;

    Dialog dialog;

    RecyclerView offer_rv;

    WalletListAdapter offeradapter;

    String statusSt;

    ArrayList<OfferListModel> modeloffer = new ArrayList<>();
    /**
     * Filled only when the tag "12" reply arrives; the Paytm path reads just the first entry's
     * merchant id.
     */
    ArrayList<ConfigurationModel> config = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.yellow));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        init();
        // The dialog stays up until the tag "11" or "12" reply, or its failure, dismisses it;
        // whichever arrives first hides it.
        dialog.show();
        getofferlist();

        // Balances come from values stored in preferences, not from a fresh request.
        deposite.setText(sessions.getuserdetails().get(Constantdatas.DEPOSITE));
        winning.setText(sessions.getuserdetails().get(Constantdatas.WINNING));

        // Only on Android R and newer, and only while READ_SMS is not granted, this asks for
        // QUERY_ALL_PACKAGES with request code 21.
        if (checkSelfPermission(Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ActivityCompat.requestPermissions(WalletActivity.this, new String[]{Manifest.permission.QUERY_ALL_PACKAGES}, 21);
            }
        }
    }

    private void getofferlist() {

        Call<ResponseBody> call;
        // Both requests are sent at once with the same listener, so their replies may arrive in
        // either order; a Paytm tap before the "12" reply gets the "not available" toast from
        // callpaymentpaytm.
        call = APIClient.getInterface().GET_OFFER_LIST("");

        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "11");
        getResult.callForLogin(APIClient.getInterface().CONFIGURATION(""), "12");
    }

    @Override
    public void onBackPressed() {
        // Back reopens MainActivity and finishes this screen instead of popping the back stack.
        Intent intent = new Intent(WalletActivity.this, MainActivity.class);
        startActivity(intent);

        finish();
    }

    public void init() {
        title = findViewById(R.id.title);
        title.setText("My Wallet");

        back_button = findViewById(R.id.back_button);
        back_button.setOnClickListener(view -> {
            onBackPressed();
        });

        sessions = new Prefdatas(WalletActivity.this);

        deposite = findViewById(R.id.deposite);
        winning = findViewById(R.id.winning);

        offer_rv = findViewById(R.id.offer_rv);
        offer_rv.setLayoutManager(new LinearLayoutManager(WalletActivity.this));

        // onCreate shows this dialog right after init returns, so init must run before any dialog
        // call.
        dialog = Constantdatas.showProgressDialog(WalletActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "resultcode " + resultCode);

        super.onActivityResult(requestCode, resultCode, data);

        // Worked case: requestCode 2 with null data skips this branch and the 123 branch, then
        // lands in the last branch and is reported as a failed payment.
        if (requestCode == ActivityRequestCode && data != null) {
            String result = data.getStringExtra("response");
            Log.e("responssewa", result);

            try {
                JSONObject responseObj = new JSONObject(result);

                String txnStatus = responseObj.getString("STATUS");
                Log.e("txnstautsisss", txnStatus);

                if (txnStatus.equals("TXN_SUCCESS")) {
                    Toast.makeText(WalletActivity.this, "Payment success", Toast.LENGTH_SHORT).show();
                    // The dialog shown at tap time stays up until the tag "2" reply dismisses it.
                    Utility.transactionID = txnTokenString;
                    Utility.paymentSuccess = 1;

                    Call<ResponseBody> call;

                    // Uses the amount and order id set in callpaymentpaytm, whereas add_deposite
                    // sends selectedamount; both come from the same tapped offer.
                    call = APIClient.getInterface().ADD_DEPOSITE(txnAmountString, "Gateway", orderIdString);

                    GetResult getResult = new GetResult();
                    getResult.setMyListener(this);
                    getResult.callForLogin(call, "2");
                } else {
                    dialog.dismiss();
                    Toast.makeText(WalletActivity.this, "payment failed", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                dialog.dismiss();
                Log.e("exceptionissss", String.valueOf(e));
                e.printStackTrace();
            }
        } else if (requestCode == 123) {

            // RESULT_OK and result code 123 both count as a reply from the UPI app; any other
            // result is a return without paying and is fed in as "nothing", which
            // upiPaymentDataOperation reports as cancelled.
            if (RESULT_OK == resultCode || 123 == resultCode) {
                if (data != null) {
                    String trxt = data.getStringExtra("response");
                    Log.d("UPI", "onActivityResult: " + trxt);
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add(trxt);
                    upiPaymentDataOperation(dataList);
                } else {
                    Log.d("UPI", "onActivityResult: " + "Return data is null");
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add("nothing");
                    upiPaymentDataOperation(dataList);
                }
            } else {
                //when user simply back without payment
                Log.d("UPI", "onActivityResult: " + "Return data is null");
                ArrayList<String> dataList = new ArrayList<>();
                dataList.add("nothing");
                upiPaymentDataOperation(dataList);
            }

        }else if(requestCode != 10000) {

            // Reached for every request code other than 2 with data, 123 and 10000.
            dialog.dismiss();
            Toast.makeText(WalletActivity.this, "payment failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void callback(ResponseBody response, String apinumber) {
        // Tag "1" is the checksum reply to callpaymentpaytm; a missing CHECKSUMHASH key throws
        // JSONException, which the catch below handles by only dismissing the dialog.
        if (apinumber.equals("1")) {
            try {
                if (response != null) {
                    JSONObject jo = new JSONObject(response.string());
                    Log.e("responseisssspayments", String.valueOf(jo));

                    txnTokenString = jo.getString("CHECKSUMHASH");
                    Log.e("txnTokenString", txnTokenString);

                    if (!txnTokenString.equals("")) {
                        Log.e("transactionis", txnTokenString);
                        startpaytmoldversion(txnTokenString);
                    } else {
                        dialog.dismiss();
                        Toast.makeText(WalletActivity.this, "Something went wrong try again...", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dialog.dismiss();
                    Toast.makeText(WalletActivity.this, "Something went wrong try again...", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException | IOException e) {
                dialog.dismiss();
                Log.e("exception", String.valueOf(e));
                e.printStackTrace();
            }

        } else if (apinumber.equals("2")) {
            // The reply body is not read: any reply counts as the deposit being recorded and sends
            // the user to MainActivity.
            dialog.dismiss();

            Intent intent = new Intent(WalletActivity.this, MainActivity.class);
            startActivity(intent);

            finish();
        } else if (apinumber.equals("11")) {
            try {
                // A null response throws NullPointerException here, caught below alongside the
                // JSON and IO failures.
                JSONObject jo = new JSONObject(response.string());
                Log.e("responseisssspayments", String.valueOf(jo));

                Type listType = new TypeToken<ArrayList<OfferListModel>>() {
                }.getType();
                // Replaces the whole offer list with the reply's "data" array.
                modeloffer = new Gson().fromJson(jo.getJSONArray("data").toString(), listType);
                Log.e("modelsizeissss", String.valueOf(modeloffer.size()));

                offeradapter = new WalletListAdapter(WalletActivity.this, modeloffer, model -> {

                    Log.e("descrition", model.getAmount());
                    // The selection is stored in fields first because the UPI and deposit steps
                    // read it later, after control returns from another app.
                    selectedamount = model.getAmount();
                    payubutton_url = model.payubutton_url();
                    txnAmountString = model.getAmount();
                    selectedid = model.getId();

                    // Types are matched exactly and case-sensitively; only Paytm shows the dialog,
                    // since only it waits on a server reply before leaving this screen.
                    if (model.getType().equals("Paytm")){
                        dialog.show();
                        Log.e("paytmcalled", "paytm");
                        callpaymentpaytm(model.getAmount());
                    }else if(model.getType().equals("Upi")) {
                        payusingupi();
                    }else if(model.getType().equals("Payubutton")){
                        payusingPayubutton(selectedamount,payubutton_url);
                    }else {
                        Toast.makeText(WalletActivity.this, "Currently not available try again after some time", Toast.LENGTH_SHORT).show();
                    }
                });
                offer_rv.setAdapter(offeradapter);

                dialog.dismiss();
            } catch (JSONException | IOException | NullPointerException e) {
                dialog.dismiss();
                Log.e("eroreisssss", String.valueOf(e));
                e.printStackTrace();
            }
        } else if (apinumber.equals("12")) {
            try {
                JSONObject jo = new JSONObject(response.string());
                Log.e("responseisssspayments", String.valueOf(jo));

                Type configtype = new TypeToken<ArrayList<ConfigurationModel>>() {
                }.getType();
                // Replaces the configuration list with the reply's "configurations" array.
                config = new Gson().fromJson(jo.getJSONArray("configurations").toString(), configtype);
                Log.e("modelsizeissss", String.valueOf(config.size()));

                dialog.dismiss();
            } catch (JSONException | IOException | NullPointerException e){
                dialog.dismiss();
                Log.e("exceptionissss", String.valueOf(e));
                e.printStackTrace();
            }
        }
    }

    /**
     * Written by the offer click handler: selectedamount feeds the UPI link and add_deposite,
     * payubutton_url the web payment page, and selectedid is only stored.
     */
    String selectedamount = "",payubutton_url = "",selectedid = "";

    /**
     * Uses plain startActivity, so no result returns to onActivityResult and no deposit is posted
     * from this screen for this path.
     */
    public void payusingPayubutton(String amount, String url){
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        bundle.putString("url", url);
        Intent intent = new Intent(this, PaymentViewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void callpaymentpaytm(String amount){
        Random r = new Random( System.currentTimeMillis() );
        // The suffix is r.nextInt(2) * 10000 + 1 + r.nextInt(10000), in the range 1 to 20000: with
        // draws 1 and 42 it is 10043, giving "ORDER" + current millis + "10043".
        String orderid =  "ORDER" + System.currentTimeMillis() + (r.nextInt(2) * 10000 + 1 + r.nextInt(10000));
        orderIdString = orderid;

        txnAmountString = amount;
        // startpaytmoldversion reads config.get(0) without a check, so this guard is what keeps
        // that index valid on the Paytm path.
        if (config.isEmpty()) {
            dialog.dismiss();
            Toast.makeText(WalletActivity.this, "Currently not available try again after some time", Toast.LENGTH_SHORT).show();
            return;
        }

        // The callback URL ends with the same order id, and the reply comes back under tag "1".
        Call<ResponseBody> call = APIClient.getInterface().GENERATE_TOKEN(config.get(0).getPaytm_merchant_id(),orderid,sessions.getStringData(Constantdatas.ACCESS_TOKEN),Constantdatas.INDUSTRY_TYPE_ID,Constantdatas.CHANNEL_ID,txnAmountString,Constantdatas.WEBSITE,Constantdatas.CALLBACK_URL+orderid);

        GetResult getResult = new GetResult();
        getResult.setMyListener(WalletActivity.this);
        getResult.callForLogin(call, "1");

        Log.e("paytmcalled", "paytm");
    }

    private void startpaytmoldversion(String tokenReceived) {

        // Payments go to the production gateway.
        PaytmPGService service = PaytmPGService.getProductionService();

        Log.e("merchantidissss",config.get(0).getPaytm_merchant_id());

        // These are the same values sent to GENERATE_TOKEN in callpaymentpaytm, so the checksum
        // returned for them goes with this order.
        HashMap<String, String> paytmParams = new HashMap<>();
        paytmParams.put("MID", config.get(0).getPaytm_merchant_id());
        paytmParams.put("ORDER_ID", orderIdString);
        paytmParams.put("CUST_ID", sessions.getuserdetails().get(Constantdatas.USER_ID));
        paytmParams.put("CHANNEL_ID", Constantdatas.CHANNEL_ID);
        paytmParams.put("TXN_AMOUNT", txnAmountString);
        paytmParams.put("WEBSITE", Constantdatas.WEBSITE);
        paytmParams.put("CALLBACK_URL", Constantdatas.CALLBACK_URL + orderIdString);
        paytmParams.put("CHECKSUMHASH", tokenReceived);
        paytmParams.put("INDUSTRY_TYPE_ID", Constantdatas.INDUSTRY_TYPE_ID);

        PaytmOrder order = new PaytmOrder(paytmParams);

        service.initialize(order, null);
        // The gateway's answer goes to onActivityResult, as the Paytm app's would.
        service.startPaymentTransaction(this, true, true, new PaytmPaymentTransactionCallback() {
            @Override
            public void onTransactionResponse(Bundle bundle) {
                // Copies every bundle entry into a map and then into JSON text, the form the code
                // 2 branch parses for its STATUS key.
                HashMap<String, Object> response = new HashMap<>();
                for (String key : bundle.keySet()) response.put(key, bundle.get(key));
                onActivityResult(ActivityRequestCode, RESULT_OK, new Intent().putExtra("response", new JSONObject(response).toString()));
            }

            @Override
            public void networkNotAvailable() {
                // This and the other error or cancel callbacks only hide the dialog: no toast and
                // no deposit.
                dialog.dismiss();
            }

            @Override
            public void onErrorProceed(String s) {
                dialog.dismiss();
            }

            @Override
            public void clientAuthenticationFailed(String s) {
                dialog.dismiss();
            }

            @Override
            public void someUIErrorOccurred(String s) {
                dialog.dismiss();
            }

            @Override
            public void onErrorLoadingWebPage(int i, String s, String s1) {
                dialog.dismiss();
            }

            @Override
            public void onBackPressedCancelTransaction() {
                dialog.dismiss();
            }

            @Override
            public void onTransactionCancel(String s, Bundle bundle) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Called only after a UPI success; orderIdString then holds the ApprovalRefNo or txnRef from
     * the reply if one was present, otherwise its earlier value.
     */
    public void add_deposite() {

        Call<ResponseBody> call;

        call = APIClient.getInterface().ADD_DEPOSITE(selectedamount, "Gateway", orderIdString);

        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "2");
    }

    public void payusingupi() {
        // The amount is selectedamount and the transaction reference is the current time in
        // millis; request code 123 ties the reply to the UPI branch of onActivityResult.
        Uri uri = new Uri.Builder()
                .scheme("upi")
                .authority("pay")
                .appendQueryParameter("pa", "")
                .appendQueryParameter("pn", "Spin game")
                .appendQueryParameter("tn", "Add deposite")
                .appendQueryParameter("am", selectedamount)
                .appendQueryParameter("tr", String.valueOf(System.currentTimeMillis()))
                .appendQueryParameter("cu", "INR")
                .build();


        Intent upiPayIntent = new Intent(Intent.ACTION_VIEW);
        upiPayIntent.setData(uri);

        // check if intent resolves
        if (null != upiPayIntent.resolveActivity(getPackageManager())) {
            startActivityForResult(upiPayIntent, 123);
        } else {
            Toast.makeText(WalletActivity.this, "BHIM app not found, please install one to continue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Parses a reply of the form key=value&key=value, matching keys case-insensitively; Status
     * gives the outcome, and ApprovalRefNo or txnRef, whichever comes later, replaces
     * orderIdString.
     */
    private void upiPaymentDataOperation(ArrayList<String> data) {
        if (isConnectionAvailable(WalletActivity.this)) {
            String str = data.get(0);
            Log.d("UPIPAY", "upiPaymentDataOperation: " + str);
            String paymentCancel = "";
            // A null reply becomes "discard", which has no "=", so it ends as a cancellation just
            // like "nothing".
            if (str == null) str = "discard";
            String status = "";
            String response[] = str.split("&");
            for (int i = 0; i < response.length; i++) {
                String equalStr[] = response[i].split("=");
                // Worked case: "txnRef=77&Status=SUCCESS" sets orderIdString to "77" and status to
                // "success"; a piece like "Status=" splits to one element, because trailing empty
                // strings are dropped, and counts as a cancellation.
                if (equalStr.length >= 2) {
                    if (equalStr[0].toLowerCase().equals("Status".toLowerCase())) {
                        status = equalStr[1].toLowerCase();
                    } else if (equalStr[0].toLowerCase().equals("ApprovalRefNo".toLowerCase()) || equalStr[0].toLowerCase().equals("txnRef".toLowerCase())) {
                        orderIdString = equalStr[1];
                    }
                } else {
                    paymentCancel = "Payment cancelled by user.";
                }
            }

            // A success status wins even when some other piece also marked the payment as
            // cancelled.
            if (status.equals("success")) {
                //Code to handle successful transaction here.
                Toast.makeText(WalletActivity.this, "Transaction successful.", Toast.LENGTH_SHORT).show();
                Log.d("UPI", "responseStr: " + orderIdString);

                add_deposite();
            } else if ("Payment cancelled by user.".equals(paymentCancel)) {
                Toast.makeText(WalletActivity.this, "Payment cancelled by user.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(WalletActivity.this, "Transaction failed.Please try again", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(WalletActivity.this, "Internet connection is not available. Please check and try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected and available;
     * a missing connectivity service gives false.
     */
    public static boolean isConnectionAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()
                    && netInfo.isConnectedOrConnecting()
                    && netInfo.isAvailable()) {
                return true;
            }
        }
        return false;
    }

}
