/*
 * The code is read from the session's USER_ID entry once, in init. init must run before the
 * handlers are wired, because it fills mycode and builds the share message from it. Share sends
 * that message as plain text through a chooser, while the copy icon puts only the code on the
 * clipboard. Back always goes to MainActivity.
 */
package com.calrenor.realrewards.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.calrenor.realrewards.R;
import com.calrenor.realrewards.Utils.Constantdatas;
import com.calrenor.realrewards.Utils.Prefdatas;

/**
 * Shows the user's referral code (the user id stored at login) and lets the user share it or copy it to
 * the clipboard.
 */
public class ReferAndEarnActivity extends AppCompatActivity {
    TextView title, referCode;
    AppCompatButton referNow;
    ImageView back_button;
    Prefdatas sessions;
    /**
     * Filled by init from the session's USER_ID entry.
     */
    String mycode = "";
    AppCompatImageView copycode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_and_earn);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.yellow));
        // Replaces the mode set above, so the window pans for the keyboard instead of resizing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        init();
        referCode.setText(mycode);
        referNow.setOnClickListener(v -> {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // text is the field declared at the bottom of the class; it is read at tap time, after
            // init has built it.
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(sharingIntent, "Share using"));
        });
        back_button.setOnClickListener(v -> onBackPressed());
        copycode.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData
                    .newPlainText("Referral code", mycode);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Code coppied", Toast.LENGTH_SHORT).show();
        });
    }

    public void init() {
        referCode = findViewById(R.id.referCode);
        referNow = findViewById(R.id.referNow);
        title = findViewById(R.id.title);
        title.setText("Refer and Earn");
        back_button = findViewById(R.id.back_button);
        sessions = new Prefdatas(this);
        mycode = sessions.getStringData(Constantdatas.USER_ID);
        copycode = findViewById(R.id.copyCode);
        // The message embeds mycode, so mycode must be read before this line.
        text="My referral code is : "+mycode+"\n Download app from here : \n https://app-download.example/";
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * The share message; empty until init builds it.
     */
    String text = "";
}
