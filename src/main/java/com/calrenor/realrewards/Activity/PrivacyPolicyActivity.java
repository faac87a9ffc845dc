/*
 * Shows either the terms-and-conditions page or the privacy page in a WebView, choosing the URL
 * from the session by the "type" extra. The value "tc" loads the stored terms link, and any other
 * value loads the privacy link; SplashActivity stores both links from its app_details reply. Links
 * tapped inside the page load in the same WebView, and load errors are shown as a toast.
 */
package com.calrenor.realrewards.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calrenor.realrewards.R;
import com.calrenor.realrewards.Utils.Constantdatas;
import com.calrenor.realrewards.Utils.Prefdatas;

public class PrivacyPolicyActivity extends AppCompatActivity {
    ImageView ic_back;
    TextView title, content;
    WebView mWebViewId;
    String url = "";
    Prefdatas session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Callers must pass a "type" extra, because want.equals below needs a non-null value.
        String want = getIntent().getStringExtra("type");
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        session = new Prefdatas(this);
        ic_back = findViewById(R.id.back_button);
        ic_back.setOnClickListener(v -> onBackPressed());
        if (want.equals("tc")) {
            url = session.getStringData(Constantdatas.terms_condition);
            title.setText("Terms & conditions");
        } else {
            url = session.getStringData(Constantdatas.privacy);
            title.setText("Privacy & Policy");
        }
        Log.d("Privacy_uri", url);
        mWebViewId = findViewById(R.id.mWebViewId);
        mWebViewId.getSettings().setJavaScriptEnabled(true);
        mWebViewId.setWebViewClient(new MyWebViewClient());
        mWebViewId.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        /**
         * Deprecated error callback; it shows the error description in a toast.
         */
        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(PrivacyPolicyActivity.this, "Error:" + description, Toast.LENGTH_SHORT).show();
        }
    }
}
