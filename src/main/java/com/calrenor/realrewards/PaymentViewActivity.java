/*
 * Shows the payment page named by the intent's "url" extra in a WebView and, after each page load,
 * feeds the page's HTML back into Java through a JavaScript bridge. When that HTML holds the
 * success marker and the current page shares the starting URL's host, it sends one deposit of the
 * intent's "amount" to the API. The API callback tagged "2" then opens MainActivity and finishes
 * this screen. pageUrl and deposited are volatile because the bridge method runs off the UI thread
 * that writes pageUrl.
 */
package com.calrenor.realrewards;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.calrenor.realrewards.Activity.MainActivity;
import com.calrenor.realrewards.retrofit.APIClient;
import com.calrenor.realrewards.retrofit.GetResult;

import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class PaymentViewActivity extends Activity implements GetResult.MyListener {


    WebView webView;
    ProgressBar progressBarpayment;
    // The page now in the WebView, and whether its payment was already deposited.
    volatile String pageUrl;
    volatile boolean deposited;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_view);

        progressBarpayment = findViewById(R.id.progressBarpayment);
        webView = findViewById(R.id.webviewpayment);

        String url = getIntent().getExtras().getString("url");
        pageUrl = url;
        webView.loadUrl(url);
        // Registered under "HTMLOUT", the name the script injected in onPageFinished calls.
        webView.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageUrl = url;
                progressBarpayment.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBarpayment.setVisibility(View.GONE);
                // Pass the loaded page's HTML to processHTML to check the payment status
                webView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                super.onPageFinished(view, url);
            }
        });
        // The javascript: URL injected in onPageFinished only runs with JavaScript enabled.
        webView.getSettings().setJavaScriptEnabled(true);

    }

    @Override
    public void callback(ResponseBody result, String from) {
        // Only the response tagged "2", the tag add_deposite passes, leads back to MainActivity;
        // other tags are ignored.
        if (from.equals("2")) {
            startActivity(new Intent(PaymentViewActivity.this, MainActivity.class));
            finish();
        }
    }


    public void add_deposite(String amount) {
        Random rand = new Random(System.currentTimeMillis());
        // nextInt(2) gives 0 or 1, so r lies in 1..20000; for example 1 + 1*10000 + 42 = 10043,
        // and the order id becomes "ORDER" plus the current millis plus 10043.
        int r = 1 + (rand.nextInt(2) * 10000) + rand.nextInt(10000);
        String orderid = "ORDER" + System.currentTimeMillis() + r;
        Call<ResponseBody> call = APIClient.getInterface().ADD_DEPOSITE(amount, "Gateway",orderid);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "2");
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history before leaving the activity.
        if (webView.canGoBack()) {
            webView.goBack();

        } else {
            super.onBackPressed();
        }
    }

    class MyJavaScriptInterface {

        @JavascriptInterface
        public void processHTML(String html) {
            Log.d("htmlllll", html);
            System.out.println("my : " + html);
            // Read from the intent extras on every call, before the success check.
            String amount = getIntent().getExtras().getString("amount");
            // Only the payment page's own site may report a payment, and only once.
            if (html.contains("{'status':'true'}") && !deposited
                    && Uri.parse(getIntent().getExtras().getString("url")).getHost().equals(Uri.parse(pageUrl).getHost())) {
                // Set before the network call, so a later page that still carries the marker does
                // not send a second deposit.
                deposited = true;
                SharedPreferences sharedPreferences = getSharedPreferences("payment", MODE_PRIVATE);
                Log.v("numberrrrrrrrsss", sharedPreferences.getString("number", "0"));

                Toast.makeText(PaymentViewActivity.this, "Payment Success!", Toast.LENGTH_SHORT).show();

                add_deposite(amount);
            }

        }
    }
}
