/*
 * Fetches app settings from the server while a progress dialog and a 3-second timer run, and
 * routes once both have finished, whichever ends last. getstatus sends the app_details request
 * with class code "4". callback stores is_active, the privacy and terms links, upi and min_add in
 * the session, then calls passActivity. The timer and passActivity coordinate through available
 * and counting: the timer routes by itself if the reply is already in; otherwise it sets counting
 * to "done" so passActivity routes when the reply lands. A stored login chooses between
 * MainActivity and me.ph7.tictacgame.MainActivity; without one the user goes to LoginActivity,
 * with a "to" extra unless is_active is "1".
 */
package com.calrenor.realrewards.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.calrenor.realrewards.R;
import com.calrenor.realrewards.Utils.Constantdatas;
import com.calrenor.realrewards.Utils.Prefdatas;
import com.calrenor.realrewards.retrofit.APIClient;
import com.calrenor.realrewards.retrofit.GetResult;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SplashActivity extends AppCompatActivity implements GetResult.MyListener {
    Prefdatas session;
    /**
     * Set in onCreate when a login session exists; both the timer and passActivity read it to
     * choose between the main screens and LoginActivity.
     */
    boolean shouldllogin = false;
    Dialog dialog;
    /**
     * "-1" means no reply yet. A successful reply sets the server's is_active value, status "2"
     * sets "2", and any other status, a failed request or an unreadable reply sets "3".
     */
    String available = "-1";
    /**
     * Stays "wait" until the timer fires with no reply yet; it then becomes "done", which lets
     * passActivity route. While it is "wait", passActivity does nothing.
     */
    String counting = "wait";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.yellow));
        // Must run before getstatus, which shows the dialog that init creates.
        init();

        getstatus();
        if (session.isLoggedIn()) {
            shouldllogin = true;
        }

        // After 3000 ms: if the reply is in, route now; if it is still "-1", mark counting done so
        // the reply routes instead. Any value other than "1", such as "3", routes as "2" does.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("resultisssssss", available);
                if (shouldllogin) {
                    if (available.equals("-1")) {
                        counting = "done";
                    } else if (available.equals("1")) {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(SplashActivity.this, me.ph7.tictacgame.MainActivity.class));
                        finish();
                    }
                } else {
                    Log.e("elsecalleddd", "00"+available);
                    if (available.equals("-1")) {
                        counting = "done";
                        Log.e("elsecalleddd", "-1");

                    } else if (!available.equals("1")) {
                        Log.e("elsecalleddd", "2");

                        // The "to" extra makes LoginActivity send every successful login to
                        // me.ph7.tictacgame.MainActivity.
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class).putExtra("to", "tictactoe"));
                        finish();
                    } else if (available.equals("1")) {
                        Log.e("elsecalleddd", "2");

                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        finish();
                    }
                }
            }
        }, 3000);
    }

    /**
     * Shows the progress dialog and requests app details with an empty argument; the reply comes
     * back to callback under class code "4".
     */
    private void getstatus() {
        dialog.show();
        Call<ResponseBody> call = APIClient.getInterface().app_details("");
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "4");
    }

    public void init() {
        session = new Prefdatas(this);
        dialog = Constantdatas.showProgressDialog(this);
    }

    @Override
    public void callback(ResponseBody result, String class_code) {
        if (class_code.equals("4")) {
            Log.e("Calleddd", "response");
            try {
                if (result != null) {
                    JSONObject object = new JSONObject(result.string());
                    Log.e("resultissss", String.valueOf(object));
                    if (object.getString("status").equals("success")) {
                        available = object.getString("is_active");
                        // LoginActivity reads this value to route a fresh login.
                        session.setkey(Constantdatas.is_active, available);
                        // PrivacyPolicyActivity loads these two links.
                        session.setkey(Constantdatas.privacy, object.getString("privacy_link"));
                        session.setkey(Constantdatas.terms_condition, object.getString("tac_link"));
                        session.setkey(Constantdatas.upi, object.getString("upi"));
                        session.setkey(Constantdatas.min_add, object.getString("min_add"));
                        passActivity(available);
                    } else if (object.getString("status").equals("2")) {
                        available = "2";
                        passActivity(available);
                    } else {
                        available = "3";
                        passActivity(available);
                    }
                } else {
                    available = "3";
                    passActivity(available);
                }
                // The dialog is dismissed here as well because passActivity only dismisses it once
                // counting is already "done".
                dialog.dismiss();
            } catch (JSONException | IOException e) {
                available = "3";
                passActivity(available);
                dialog.dismiss();
                Log.e("exceptionissss", String.valueOf(e));

                e.printStackTrace();
            }
        }

    }

    /**
     * Routes only after the timer has set counting to "done"; earlier calls do nothing and leave
     * routing to the timer, which reads the field. Example: with no session, the timer sets
     * counting to "done" at 3 s; a reply at 4 s with is_active "0" then opens LoginActivity with
     * the "to" extra.
     */
    private void passActivity(String available) {
        Log.e("countingissss", String.valueOf(shouldllogin));
        if (counting.equals("done")) {
            if (shouldllogin) {
                dialog.dismiss();
                if (available.equals("1")) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, me.ph7.tictacgame.MainActivity.class));
                    finish();
                }

            } else {
                dialog.dismiss();
                if (available.equals("1")) {
                    Log.e("loggedin","not");
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class).putExtra("to", "tictactoe"));
                    finish();
                }
            }
        }
    }

    /**
     * Requests the device's country from a geolocation service, sets available to "1" for country
     * code "IN" and "2" for any other, then calls passActivity. A failed request only logs, and
     * unparsable JSON leaves available unchanged.
     */
    private void getloc() {
        try {
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            String URL = "http://www.geoplugin.net/json.gp";
            StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.e("responsestatus", response);
                            try {
                                JSONObject responsestatus = new JSONObject(response);
                                if (responsestatus.getString("geoplugin_countryCode").equals("IN")) {
                                    available = "1";
                                    passActivity(available);
                                } else {
                                    available = "2";
                                    passActivity(available);
                                }
                            } catch (JSONException e) {
                                Log.e("excepongenerate", String.valueOf(e));

                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("respooooooooooo", error.toString());
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    Log.e("paras", params.toString());
                    return params;
                }
            };
            // Each attempt waits up to 30 seconds, using Volley's default retry count and backoff
            // multiplier.
            int socketTimeout = 30000;//30 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
