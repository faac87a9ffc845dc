/*
 * Lets the user choose a deposit amount, pay it through an external UPI app or a Paytm
 * transaction, and then record the deposit on the server. onCreateView fills an offer list whose
 * first entry is the stored minimum and shows it in a three-column grid. It starts a UPI intent
 * when the entered amount passes the minimum check. Server replies arrive in callback keyed by
 * call number: "1" returns a Paytm token that launches the Paytm transaction, and "2" confirms the
 * recorded deposit and returns to MainActivity. A success from onActivityResult, the Paytm
 * callback or the UPI parser calls add_deposite, which sends selectedamount and orderIdString.
 */
package com.calrenor.realrewards.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.paytm.pgsdk.TransactionManager;
import com.calrenor.realrewards.Activity.MainActivity;
import com.calrenor.realrewards.Adapter.WalletListAdapter;
import com.calrenor.realrewards.Model.ConfigurationModel;
import com.calrenor.realrewards.Model.OfferListModel;
import com.calrenor.realrewards.PaymentViewActivity;
import com.calrenor.realrewards.R;
import com.calrenor.realrewards.Utils.Constantdatas;
import com.calrenor.realrewards.Utils.Prefdatas;
import com.calrenor.realrewards.Utils.StoreUserData;
import com.calrenor.realrewards.retrofit.APIClient;
import com.calrenor.realrewards.retrofit.GetResult;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Random;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class AddDepostireFragment extends Fragment implements GetResult.MyListener {
    private String TAG = "PaymentActivity";
    String statusSt;
    Dialog dialog;
    Prefdatas sessions;
    RecyclerView offer_rv;
    WalletListAdapter offeradapter;
    TextView winning, deposite, purchaseNow,minworning;
    EditText amount;
    ImageView spinwin_btn;
    OfferListModel selected_item;
    private StoreUserData storeUserData;

    /**
     * Amount sent to Paytm; callpaymentpaytm overwrites this default before startpaytmoldversion
     * reads it.
     */
    private String txnAmountString = "1";
    /**
     * Set by callpaymentpaytm to the generated order id, or by upiPaymentDataOperation to the
     * reference returned by the UPI app; add_deposite sends whichever was written last.
     */
    private String orderIdString = "";
    private String txnTokenString = "";
    /**
     * Request code handed to the Paytm TransactionManager; onActivityResult matches it first to
     * parse the Paytm response.
     */
    private Integer ActivityRequestCode = 2;
    ArrayList<OfferListModel> modeloffer = new ArrayList<>();
    /**
     * Filled from the "configurations" array in callback "12"; startpaytmoldversion reads its
     * first entry for the merchant id, so that reply must have arrived before a Paytm transaction
     * starts.
     */
    ArrayList<ConfigurationModel> config = new ArrayList<>();
    /**
     * selectedamount is copied from the amount field in startpayment and is the amount
     * add_deposite and payusingupi send.
     */
    String selectedid="",selectedamount="";
    String payubutton_url="";
    int selected=0;

    public AddDepostireFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_depostire, container, false);

        init(view);
        // Must run before the size check below, which reads the list it fills.
        getofferlist();
        minworning.setText("Minimum deposit limit is "+sessions.getStringData(Constantdatas.min_add)+"/-");
        amount.setText(sessions.getStringData(Constantdatas.min_add));

        // getofferlist has just added five entries, so the adapter branch is taken here.
        if(modeloffer.size()>0) {
                    Log.e("modelsizeiss", String.valueOf(modeloffer.size()));
                    offeradapter = new WalletListAdapter(getActivity(), modeloffer, new WalletListAdapter.OnTypeClickListener() {
                        @Override
                        public void onItemClick(OfferListModel selected_item_) {
                            // Tapping an offer copies its amount into the editable field, so the
                            // purchase check validates a tapped value the same way as a typed one.
                            selected=1;
                            selected_item=selected_item_;
                            amount.setText(selected_item_.getAmount());
                            Log.e("descrition",selected_item_.getAmount());
                        }
                    });
                    offer_rv.setAdapter(offeradapter);

        }
        else
        {
            Toast.makeText(getActivity(),"Something went wrong...",Toast.LENGTH_SHORT).show();
        }
        purchaseNow.setOnClickListener(v -> {

            if (!amount.getText().toString().equals("")) {
                // Both values pass through Integer.parseInt, so a decimal or other non-numeric
                // text throws NumberFormatException. For example, with a stored minimum of 50,
                // entering 100 starts payment and entering 30 shows the minimum toast.
                if(Integer.parseInt(sessions.getStringData(Constantdatas.min_add))<=Integer.parseInt(amount.getText().toString().trim())) {
                    startpayment();
                }else {
                    Toast.makeText(getActivity(), "Minimum Deposite amount should be "+sessions.getStringData(Constantdatas.min_add), Toast.LENGTH_LONG).show();
                }
            }
            else
            {
                Toast.makeText(getActivity(),"Select amount",Toast.LENGTH_SHORT).show();
            }
        });
        spinwin_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button delegates to the hosting activity's back handling.
                getActivity().onBackPressed();
            }
        });
        return view;
    }

    private void init(View view) {
        sessions = new Prefdatas(getActivity());
        offer_rv = view.findViewById(R.id.offer_rv);
        // Three columns, so the five offers lay out as a row of three and a row of two.
        offer_rv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The progress dialog is created here; the payment and server paths dismiss it when they
        // finish or fail.
        dialog = Constantdatas.showProgressDialog(getActivity());
        amount = view.findViewById(R.id.amount);
        minworning=view.findViewById(R.id.minworning);
        purchaseNow = view.findViewById(R.id.purchaseNow);
        spinwin_btn = view.findViewById(R.id.spinwin_btn);
        storeUserData = new StoreUserData(getActivity());
    }

    private void getofferlist() {
        // The first entry is the stored minimum deposit, so the offer grid and the minimum check
        // agree; the other four amounts are fixed.
        modeloffer.add(new OfferListModel(sessions.getStringData(Constantdatas.min_add)));
        modeloffer.add(new OfferListModel("100"));
        modeloffer.add(new OfferListModel("150"));
        modeloffer.add(new OfferListModel("200"));
        modeloffer.add(new OfferListModel("250"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "resultcode " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Paytm results use ActivityRequestCode (2). The "response" extra holds JSON whose STATUS
        // must be TXN_SUCCESS for the deposit to be recorded.
        if (requestCode == ActivityRequestCode && data != null) {
            String result = data.getStringExtra("response");
            Log.e("Responseissss", "onactivity" + result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseStr = jsonObject.getString("STATUS");
                Log.e("txnstautsisss",responseStr);
                if (responseStr.equals("TXN_SUCCESS")) {
                    Toast.makeText(getActivity(), "Payment success", Toast.LENGTH_SHORT).show();
                    add_deposite();
                } else {
                    Toast.makeText(getActivity(), "payment failed", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                Log.e("exceptionissss", String.valueOf(e));
                e.printStackTrace();
            }
        } else if (requestCode != 10000) {

            //UPIIIII======
            if(requestCode == 123){
                // UPI Response
                if (Activity.RESULT_OK == resultCode || resultCode == 123) {
                    // If data is not null parse it as per params
                    if (data != null) {
                        // Accepts RESULT_OK or a result code of 123; the raw query-style response
                        // is wrapped in a one-element list for upiPaymentDataOperation.
                        String result = data.getStringExtra("response");
                        Log.d("UPI", "onActivityResult: " + result);
                        ArrayList<String> dataList = new ArrayList<>();
                        dataList.add(result);
                        upiPaymentDataOperation(dataList);
                    }  else {
                        Log.d("UPI", "onActivityResult: " + "Return data is null");
                        //when app returned null data as response
                        ArrayList<String> dataList = new ArrayList<>();
                        // "nothing" contains no "=", so upiPaymentDataOperation treats it as a
                        // user cancellation.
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

            }

            //UPIIIII END============
            else {
                // Any other request code that reaches this method ends here as a failed payment,
                // including the 0 used by startupipayment.
                dialog.dismiss();
                Toast.makeText(getActivity(), "payment failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void callback(ResponseBody result, String callNo) {

        // Call "1" is the token request from callpaymentpaytm. getString throws if txnToken is
        // absent, which lands in the catch and dismisses the dialog.
        if (callNo.equals("1")) {
            try {
                if (result != null) {
                    JSONObject jsonObject = new JSONObject(result.string());
                    Log.e("responseisssspayments", String.valueOf(jsonObject));
                    txnTokenString = jsonObject.getString("txnToken");
                    // An empty token stops here without starting a transaction or dismissing the
                    // dialog.
                    if(!txnTokenString.equals(""))
                    {
                        startpaytmoldversion(txnTokenString);
                    }
                } else {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong try again...", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException | IOException e) {
                dialog.dismiss();
                Log.e("exception", String.valueOf(e));
                e.printStackTrace();
            }

        } else if (callNo.equals("2")) {
            // Call "2" is the add_deposite reply; its body is not read. The user is sent to
            // MainActivity and the hosting activity finishes.
            dialog.dismiss();
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().finish();

        } else if (callNo.equals("11")) {

            try {
                JSONObject jsonObject = new JSONObject(result.string());

                Log.e("responseisssspayments", String.valueOf(jsonObject));
                Type listType = new TypeToken<ArrayList<OfferListModel>>() {}.getType();
                // Reassigning the field gives it a new list object; an adapter built earlier keeps
                // the list it was given.
                modeloffer = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), listType);
                Log.e("modelsizeissss", String.valueOf(modeloffer.size()));

                dialog.dismiss();
            }
            catch (JSONException | IOException e)
            {
                dialog.dismiss();
                Log.e("eroreisssss", String.valueOf(e));
                e.printStackTrace();
            }
        }
        else if (callNo.equals("12")) {

            try {
                JSONObject jsonObject = new JSONObject(result.string());

                Log.e("responseisssspayments", String.valueOf(jsonObject));
                Type listType = new TypeToken<ArrayList<ConfigurationModel>>() {}.getType();
                // Gson maps each configuration object to a ConfigurationModel;
                // startpaytmoldversion later takes config.get(0).
                config = new Gson().fromJson(jsonObject.getJSONArray("configurations").toString(), listType);
                Log.e("modelsizeissss", String.valueOf(config.size()));

                dialog.dismiss();
            }
            catch (JSONException | IOException e)
            {
                dialog.dismiss();
                Log.e("exceptionissss", String.valueOf(e));
                e.printStackTrace();
            }
        }
    }

    public void payusingPayubutton(String amount,String payubutton_url)
    {
        // PaymentViewActivity receives the amount and the page URL as the "amount" and "url"
        // extras.
        Bundle bundle= new Bundle();
        bundle.putString("amount",amount);
        bundle.putString("url",payubutton_url);
        Intent mIntent=new Intent(getActivity(), PaymentViewActivity.class);
        mIntent.putExtras(bundle);
        startActivity(mIntent);
    }

    private void callpaymentpaytm(String amount) {
        Random random = new Random(System.currentTimeMillis());
        // nextInt(2) gives 0 or 1 and nextInt(10000) gives 0 to 9999, so id runs from 1 to 20000.
        // For example, draws of 1 and 42 give 1 + 10000 + 42 = 10043 and the order id ORDER10043.
        int id = 1 + random.nextInt(2) * 10000 + random.nextInt(10000);
        String orderId = "ORDER" + id;
        // Stored so that startpaytmoldversion and add_deposite use the same order id as the token
        // request.
        orderIdString=orderId;
        Log.e("orderiddddiss",orderId);
        txnAmountString=amount;
        Call<ResponseBody> call = APIClient.getInterface().GENERATE_TOKEN_LATEST(orderId,sessions.getStringData(Constantdatas.ACCESS_TOKEN),amount);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        // The reply arrives in callback with callNo "1".
        getResult.callForLogin(call, "1");
        Log.e("paramsssare", amount);
    }

    private void startpaytmoldversion(String txnToken) {
        Log.e("amountisss",txnAmountString);
        Log.e("amountisss",orderIdString);
        // The callback URL is the staging base with the order id appended.
        String callBackUrl = Constantdatas.STAGING_CALLBACK_URL + orderIdString;
        Log.e(TAG, " callback URL " + callBackUrl);
        // The order id, token and amount must match the token request, which is why they come from
        // the fields set in callpaymentpaytm.
        PaytmOrder paytmOrder = new PaytmOrder(orderIdString, config.get(0).getPaytm_merchant_id(), txnToken, txnAmountString, callBackUrl);
        TransactionManager transactionManager = new TransactionManager(paytmOrder, new PaytmPaymentTransactionCallback() {
            @Override
            public void onTransactionResponse(Bundle bundle) {
                String responseStr = bundle.getString("STATUS");
                // Only TXN_SUCCESS records the deposit; on that path the dialog stays open until
                // callback "2" dismisses it.
                if(responseStr.equals("TXN_SUCCESS")){
                    Toast.makeText(getActivity(), "Payment success", Toast.LENGTH_SHORT).show();
                    add_deposite();
                    Log.e("Responseissss", "sucess " + bundle);
                }
                else {
                    dialog.dismiss();
                    Log.e("Responseissss", "sucess " + bundle);
                    Toast.makeText(getActivity(), "payment failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void networkNotAvailable() {
                // This and each remaining failure callback only log and dismiss the progress
                // dialog; none records a deposit.
                Log.e(TAG, "network not available ");
                dialog.dismiss();
            }

            @Override
            public void onErrorProceed(String s) {
                Log.e(TAG, " onErrorProcess " + s.toString());
                dialog.dismiss();
            }

            @Override
            public void clientAuthenticationFailed(String s) {
                Log.e(TAG, "Clientauth " + s);
                dialog.dismiss();
            }

            @Override
            public void someUIErrorOccurred(String s) {
                Log.e(TAG, " UI error " + s);
                dialog.dismiss();
            }

            @Override
            public void onErrorLoadingWebPage(int i, String s, String s1) {
                Log.e(TAG, " error loading web " + s + "--" + s1);

                dialog.dismiss();
            }

            @Override
            public void onBackPressedCancelTransaction() {
                Log.e(TAG, "backPress ");
                dialog.dismiss();
            }

            @Override
            public void onTransactionCancel(String s, Bundle bundle) {
                Log.e(TAG, " transaction cancel " + s);
                dialog.dismiss();
            }
        });
        // App invocation is turned off, and the transaction starts with ActivityRequestCode, the
        // code onActivityResult checks first.
        transactionManager.setAppInvokeEnabled(false);
        transactionManager.setEmiSubventionEnabled(true);
        transactionManager.startTransaction(getActivity(), ActivityRequestCode);
    }

    public void add_deposite(){
        // Sends the amount chosen in startpayment, the fixed label "Gateway" and the latest
        // orderIdString; the reply is handled as call "2".
        Call<ResponseBody> call = APIClient.getInterface().ADD_DEPOSITE(selectedamount,"Gateway",orderIdString);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "2");
    }

    public void payusingupi(){
        Uri uri =
                new Uri.Builder()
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

        // Verify that the intent will resolve to an activity
        if (null != upiPayIntent.resolveActivity(getActivity().getPackageManager())) {
            // Request code 123 identifies the UPI result in onActivityResult()
            getActivity().startActivityForResult(upiPayIntent, 123);
        } else {
            Toast.makeText(getActivity(), "BHIM app not found, please install one to continue", Toast.LENGTH_SHORT).show();
        }

    }

    private void upiPaymentDataOperation(ArrayList<String> data) {
        // Without a connection nothing is parsed and only a toast is shown.
        if (isConnectionAvailable(getActivity())) {
            String str = data.get(0);
            Log.d("UPIPAY", "upiPaymentDataOperation: "+str);
            String paymentCancel = "";
            // A null response becomes "discard", which has no "=" and is therefore handled as a
            // cancellation.
            if(str == null) str = "discard";
            String status = "";
            String approvalRefNo = "";
            // The response is a query-style string. For example, "Status=SUCCESS&txnRef=99" gives
            // status "success" and sets orderIdString to 99.
            String response[] = str.split("&");
            for (int i = 0; i < response.length; i++) {
                String equalStr[] = response[i].split("=");
                // Keys are compared case-insensitively. A segment without "=" marks the payment as
                // cancelled, and a later ApprovalRefNo or txnRef overwrites an earlier one.
                if(equalStr.length >= 2) {
                    if (equalStr[0].toLowerCase().equals("Status".toLowerCase())) {
                        status = equalStr[1].toLowerCase();
                    }
                    else if (equalStr[0].toLowerCase().equals("ApprovalRefNo".toLowerCase()) || equalStr[0].toLowerCase().equals("txnRef".toLowerCase())) {
                        approvalRefNo = equalStr[1];
                        orderIdString = approvalRefNo;
                    }
                }
                else {
                    paymentCancel = "Payment cancelled by user.";
                }
            }

            // A success status takes precedence even if some segment flagged a cancellation.
            if (status.equals("success")) {
                //Code to handle successful transaction here.
                Toast.makeText(getActivity(), "Transaction successful.", Toast.LENGTH_SHORT).show();
                Log.d("UPI", "responseStr: "+orderIdString);
                // Records the deposit with the reference from the UPI response as its order id.
                add_deposite();
            }
            else if("Payment cancelled by user.".equals(paymentCancel)) {
                Toast.makeText(getActivity(), "Payment cancelled by user.", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(getActivity(), "Transaction failed.Please try again", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "Internet connection is not available. Please check and try again", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Returns true only when the connectivity service exists and its active network reports
     * connected, connected-or-connecting and available; a null active network gives false.
     */
    public static boolean isConnectionAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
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

    public void startpayment()
    {
        // The typed amount, already checked against the minimum, becomes selectedamount. The payee
        // id comes from the stored upi preference and the payee name from the app name.
        selectedamount=String.valueOf(amount.getText());
        startupipayment(selectedamount,sessions.getStringData(Constantdatas.upi),getActivity().getString(R.string.app_name),"Deposite");
    }

    private void startupipayment(String amount, String upikey, String upiname, String note) {
        Log.e("upiid", upikey);
        Log.e("upiid", upiname);
        Log.e("upiid", note);
        Log.e("upiid", amount);
        Log.e("upiid", String.valueOf(System.currentTimeMillis()));

        // The tr parameter is the current time in milliseconds, so each launch carries a new
        // transaction reference; cu fixes the currency to INR.
        Uri uri =
                new Uri.Builder()
                        .scheme("upi")
                        .authority("pay")
                        .appendQueryParameter("pa", upikey)
                        .appendQueryParameter("pn", upiname)
                        .appendQueryParameter("tn", note)
                        .appendQueryParameter("am", amount)
                        .appendQueryParameter("tr", String.valueOf(System.currentTimeMillis()))
                        .appendQueryParameter("cu", "INR")
                        .build();
        Intent upiPayIntent = new Intent(Intent.ACTION_VIEW);
        upiPayIntent.setData(uri);
        Log.d("UPICALL :", String.valueOf(uri));
        // Verify that the intent will resolve to an activity
        if (null != upiPayIntent.resolveActivity(getActivity().getPackageManager())) {
            // The amount is saved under UpiAmount only when some app can handle the link.
            storeUserData.setString("UpiAmount",amount);
            // The launch goes through the activity with request code 0.
            getActivity().startActivityForResult(upiPayIntent, 0);
        } else {
            // resolveActivity returns null when no installed app handles upi links, so nothing is
            // launched.
            Toast.makeText(getActivity(), "BHIM app not found, please install one to continue", Toast.LENGTH_SHORT).show();
        }
    }
}
