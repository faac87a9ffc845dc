/*
 * Signs a user in with an email and phone number checked by the app's server, then opens the next
 * screen based on the reply. onCreate sets up the window, binds views in init, builds a Google
 * sign-in client and wires the login button. The button sends the login request through GetResult
 * with class code "101", and the reply comes back to callback, which saves a session and opens
 * either MainActivity or me.ph7.tictacgame.MainActivity. The field to, set in init from the
 * launching intent, and the stored is_active flag decide which screen opens. The Google sign-in,
 * Firebase credential exchange and referral helpers use the same progress indicator and session
 * fields.
 */
package com.calrenor.realrewards.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.calrenor.realrewards.R;
import com.calrenor.realrewards.Utils.Constantdatas;
import com.calrenor.realrewards.Utils.MyApplication;
import com.calrenor.realrewards.Utils.Prefdatas;
import com.calrenor.realrewards.Utils.Utility;
import com.calrenor.realrewards.retrofit.APIClient;
import com.calrenor.realrewards.retrofit.GetResult;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class LoginActivity extends AppCompatActivity implements GetResult.MyListener {
    /**
     * Firebase auth instance assigned in init; firebaseAuthWithGoogle reads it, so init must run
     * before any sign-in result arrives.
     */
    FirebaseAuth mAuth;
    /**
     * Tags the Google sign-in launch so onActivityResult can tell its result apart from any other
     * activity result.
     */
    private static final int RC_SIGN_IN = 1;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Shown in place of the login button while a request is pending, and hidden again on every
     * failure path.
     */
    RelativeLayout progressbar;
    CardView signInButton;
    /**
     * Preference-backed session store: callback writes the login session and user id into it, and
     * the referral calls read the email and user id back from it.
     */
    Prefdatas sessions;
    LinearLayout mainlayout;

    //    animations
    Animation top_to_bottom_anim, bottom_to_top_anim, right_to_left_anim, left_to_right_anim;
    CircularImageView img_logo;
    TextView txt_wel, txt_msg;
    TextView login;
    EditText email, number;
    /**
     * Receives the Google display name after a successful Firebase sign-in.
     */
    String name = "";
    /**
     * Empty unless the launching intent carries a "to" extra; init then sets it to "tic", and
     * callback sends every successful login to me.ph7.tictacgame.MainActivity.
     */
    String to = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        // Replaces the mode set above rather than adding to it, so the window ends up panning for
        // the keyboard and the hidden-state flag no longer applies.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Must run before the click listener below, because init binds login, email and number.
        init();

        // Requests an ID token for the server client id in resources, which firebaseAuthWithGoogle
        // later exchanges for a Firebase credential, along with the account email.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        login.setOnClickListener(view -> {

           // If either field is empty, the tap does nothing and shows no error.
           if(!email.getText().toString().equals("") && !number.getText().toString().equals("")) {


                if (!Utility.internetCheck()) {
                    Toast.makeText(MyApplication.mContext, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    Log.e("tokenisssss", "abc");
                    // The button is hidden while the request is in flight so it cannot be tapped
                    // twice; callback shows it again on failure.
                    login.setVisibility(View.GONE);
                    progressbar.setVisibility(View.VISIBLE);
                    Call<ResponseBody> call = APIClient.getInterface().login(email.getText().toString(), number.getText().toString());
                    GetResult getResult = new GetResult();
                    // Registers this activity so GetResult delivers the reply to callback.
                    getResult.setMyListener(LoginActivity.this);
                    // Class code "101" is how callback recognises this reply.
                    getResult.callForLogin(call, "101");
                }
            }
        });
    }

    /**
     * Launches the Google account picker; the chosen account comes back in onActivityResult under
     * RC_SIGN_IN.
     */
    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent()
        if (requestCode == RC_SIGN_IN) {
            // getResult throws ApiException when sign-in is cancelled or fails, and the catch
            // below turns that into a toast.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account.getIdToken());
            } catch (ApiException e) {
                // Google Sign In failed, update UI appropriately
                progressbar.setVisibility(View.GONE);
                Toast.makeText(this, "Google sign in failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Exchanges the Google ID token for a Firebase credential and signs in asynchronously. The
     * listener is bound to this activity, so it is dropped if the activity stops. On success the
     * Google display name is copied into name; on failure the progress indicator is hidden and a
     * toast shown.
     */
    private void firebaseAuthWithGoogle(String idToken) {
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, read the signed-in account's details
                            FirebaseUser user = mAuth.getCurrentUser();
                            // The details are read from the last signed-in Google account, not
                            // from the Firebase user.
                            GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(getApplicationContext());
                            String personName = acct.getDisplayName();
                            String personEmail = acct.getEmail();
                            String personId = acct.getId();
                            name = personName;
                        } else {
                            Toast.makeText(LoginActivity.this, "Login Fail try again", Toast.LENGTH_SHORT).show();
                            progressbar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Gathers the device's IP address, ANDROID_ID and device name, and builds a get_logged_in
     * request from them together with the given email, number and token.
     */
    private void callloginapi(String email, String number, String token) {
        String ip = "";
        try {
            // Walks every interface and address and keeps the last non-loopback one found; ip
            // stays empty if there is none or if the enumeration throws.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        ip = inetAddress.getHostAddress();
                    }
                }
            }

        } catch (Exception ex) {
            Log.e("IP Address", ex.toString());
        }

        @SuppressLint("HardwareIds") String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("deviceidissss", deviceId);
        // Settings.Global.getString returns null when the setting is not defined on the device.
        String devicename = Settings.Global.getString(getContentResolver(), Settings.Global.DEVICE_NAME);
        Log.e("email", email);
        Log.e("number", number);
        Call<ResponseBody> call = APIClient.getInterface().get_logged_in(email, number, ip, deviceId, token, devicename);

        GetResult getResult = new GetResult();
    }

    /**
     * Builds a referral-code dialog from the dialog_design_for_remove_ad layout. Submit sends the
     * trimmed code with the stored email and user id under class code "1"; skip calls
     * skipreferral.
     */
    private void calldialogforrefferel() {
        Toast.makeText(this, "Dialog called", Toast.LENGTH_SHORT).show();
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_design_for_remove_ad);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        EditText referral = dialog.findViewById(R.id.referral);
        TextView skip = dialog.findViewById(R.id.skip);
        TextView submit = dialog.findViewById(R.id.get_refferel);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank code is flagged on the field and nothing is sent.
                if (referral.getText().toString().trim().equals("")) {
                    referral.setError("Enter Referral Code!!!");
                } else if (referral.getText().toString().trim().equals("")) {
                    referral.setError("Enter Correct Referral Code!!!");
                } else {
                    // The email and user id come from the session that callback stored at login.
                    Call<ResponseBody> call = APIClient.getInterface().SUBMIT_REFERRAL(sessions.getuserdetails().get(Constantdatas.EMAIL),
                            sessions.getuserdetails().get(Constantdatas.USER_ID),
                            referral.getText().toString().trim());
                    GetResult getResult = new GetResult();
                    getResult.callForLogin(call, "1");
                }
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipreferral();
            }
        });
        dialog.show();
    }

    /**
     * Reports that the referral was skipped, sending the stored user id and email under class code
     * "3".
     */
    private void skipreferral() {
        Call<ResponseBody> call = APIClient.getInterface().SKIP_REFERRAL(sessions.getuserdetails().get(Constantdatas.USER_ID), sessions.getuserdetails().get(Constantdatas.EMAIL));
        GetResult getResult = new GetResult();
        getResult.callForLogin(call, "3");
    }

    /**
     * Binds views, starts the entrance animations, creates the Firebase auth and session objects,
     * and reads the launch extra into to.
     */
    public void init() {
        signInButton = findViewById(R.id.sing_in_button);
        progressbar = findViewById(R.id.progressbar);
        progressbar.setEnabled(false);
//        animations
        img_logo = findViewById(R.id.img_logo);
        txt_wel = findViewById(R.id.txt_wel);
        txt_msg = findViewById(R.id.txt_msg);
        top_to_bottom_anim = AnimationUtils.loadAnimation(this, R.anim.top_to_bottom_animation);
        bottom_to_top_anim = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top_animation);
        left_to_right_anim = AnimationUtils.loadAnimation(this, R.anim.left_to_right_animation);
        right_to_left_anim = AnimationUtils.loadAnimation(this, R.anim.right_to_left_animation);

        // Each animation attaches to its view and plays when the view is first drawn, so all four
        // run as the screen appears.
        signInButton.setAnimation(bottom_to_top_anim);
        img_logo.setAnimation(top_to_bottom_anim);
        txt_wel.setAnimation(left_to_right_anim);
        txt_msg.setAnimation(right_to_left_anim);
        mAuth = FirebaseAuth.getInstance();
        sessions = new Prefdatas(this);
        mainlayout = findViewById(R.id.mainlayout);

        // Only the presence of the extra matters; its value is ignored.
        if (getIntent().hasExtra("to")) {
            to = "tic";
        }

        // An existing session only makes the main layout clickable here; it does not skip the
        // login screen.
        if (sessions.isLoggedIn()) {
            mainlayout.setClickable(true);
        }

        login = findViewById(R.id.login);
        email = findViewById(R.id.email);
        number = findViewById(R.id.number);
    }

    @Override
    public void callback(ResponseBody result, String class_code) {
        if (class_code.equals("101")) {
            if (result != null) {
                JSONObject object = null;
                try {
                    // string() reads the whole body once and may throw IOException, which the
                    // catch below handles.
                    object = new JSONObject(result.string());
                    if (object.getString("status").equals("success")) {
                        if (to.equals("")) {
                            progressbar.setVisibility(View.GONE);
                            sessions.createLoginSession(email.getText().toString(), "50", "0",
                                    number.getText().toString());
                            sessions.setkey(Constantdatas.USER_ID, object.optString("user_id"));
                            sessions.setStringdata(Constantdatas.SPIN_COUNT, "0");
                            // Demo login: email "Demo" in any case with number 5550000000 always
                            // opens me.ph7.tictacgame.MainActivity, whatever is_active holds.
                            if (email.getText().toString().equalsIgnoreCase("Demo") && number.getText().toString().trim().equalsIgnoreCase("5550000000")) {
                                startActivity(new Intent(this, me.ph7.tictacgame.MainActivity.class));
                                finish();
                            } else {
                                // SplashActivity stored is_active from the app_details reply; "1"
                                // opens this app's MainActivity, and any other value opens
                                // me.ph7.tictacgame.MainActivity.
                                if (sessions.getStringData(Constantdatas.is_active).equals("1")) {
                                    startActivity(new Intent(this, MainActivity.class));
                                    finish();
                                } else {
                                    startActivity(new Intent(this, me.ph7.tictacgame.MainActivity.class));
                                    finish();
                                }
                            }
                        } else {
                            startActivity(new Intent(this, me.ph7.tictacgame.MainActivity.class));
                            finish();
                        }
                    } else {
                        login.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                        Toast.makeText(this, "Something went wrong try again...", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException | JSONException e) {
                    login.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    Toast.makeText(this, "Something went wrong try again...", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                login.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                Toast.makeText(this, "Something went wrong try again...", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
