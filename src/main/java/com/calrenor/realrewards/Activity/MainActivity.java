/*
 * Runs the main spin-the-wheel screen. It loads the deposit and winning balances kept by Prefdatas
 * into their views, builds a sixteen-slot wheel, and takes 10 from the deposit each time a spin
 * control is used. setnewspinner picks where the wheel lands from a saved spin counter. The
 * wheel's selection listener then adds the landed slot's number to winnings and shows a result
 * dialog. One container swaps between the wheel layout and the deposit or withdrawal fragments,
 * and fragmentAdded records which is showing so the back key can bring the wheel back. UPI payment
 * results are parsed in onActivityResult and, on success, added to the deposit with a tiered
 * bonus.
 */
package com.calrenor.realrewards.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import com.calrenor.realrewards.Fragment.AddDepostireFragment;
import com.calrenor.realrewards.Fragment.WithdrawalFragment;
import com.calrenor.realrewards.Model.OfferListModel;
import com.calrenor.realrewards.R;
import com.calrenor.realrewards.Utils.Constantdatas;
import com.calrenor.realrewards.Utils.Prefdatas;
import com.calrenor.realrewards.Utils.StoreUserData;
import com.calrenor.realrewards.Utils.Utility;
import com.calrenor.realrewards.Wheel.LuckyItem;
import com.calrenor.realrewards.Wheel.LuckyWheelView;
import com.calrenor.realrewards.retrofit.APIClient;
import com.calrenor.realrewards.retrofit.GetResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * The view fields stay null until init assigns them, so init must run before any listener setup or
 * balance update.
 */
public class MainActivity extends AppCompatActivity {

    TextView play,withdraw_ll;
    LuckyWheelView luckyWheelView;
    /**
     * Wheel slots in display order. An index into this list is what spinNow passes to the wheel
     * and what the selection listener reports back, which is why the slot-finding helpers search
     * it by topText.
     */
    List<LuckyItem> data = new ArrayList<>();
    private AdvanceDrawerLayout drawer;
    LinearLayout withdraw,referral,policy,add_coin,terms_condition,logout;
    Toolbar toolbar;
    TextView title;
    Animation top_to_bottom_anim,bottom_to_top_anim;
    TextView tv_name,tv_email;
    ImageView spinBtn,spinWheel;
    Prefdatas sessions;
    MediaPlayer player;
    /**
     * Holds the target index that setnewspinner picks in its first branch and in its balance-based
     * branch; the other branches use locals.
     */
    int randomNumber;
    FrameLayout framelayout;
    TextView mark;
    TextView more_spin;
    /**
     * Amount that addwinningamount adds to winnings; it starts at 0.
     */
    int coin = 0;
    ImageView spinCenter;
    LinearLayout spinll,ll_home;

    TextView deposite,winning;
    /**
     * Static, so every instance shares one list and the list outlives the activity.
     */
    public static ArrayList<OfferListModel> modeloffer = new ArrayList<OfferListModel>();
    RelativeLayout rrheader;
    /**
     * Label of the slot the wheel last stopped on. The selection listener sets it before
     * showCustomDialog reads its first character.
     */
    String winning_coin = "";
    /**
     * Set to 1 whenever a deposit or withdrawal fragment covers the wheel. onBackPressed uses it
     * to choose between bringing the wheel back and showing the exit dialog.
     */
    private int fragmentAdded = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // setSoftInputMode replaces the whole mode, so the later call's pan setting is the one
        // that stays in effect.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setStatusBarColor(ContextCompat.getColor(MainActivity.this ,R.color.gradient ));

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // init must come first because the listeners below, navigationclick and setspinner all use
        // the views it looks up.
        init();

      // The spin button and the wheel image both forward to play, so all three share one
      // charge-and-spin path.
      spinBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              play.performClick();
          }
      });
        spinWheel.setOnClickListener(view -> {
            play.performClick();
        });

        navigationclick();
        toolbar.setAnimation(top_to_bottom_anim);
        // setspinner fills the wheel slots and also wires the play, wheel, centre, result and
        // logout listeners.
        setspinner();

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
         // syncState makes the toolbar's drawer icon match whether the drawer is open right now.
         toggle.syncState();
        drawer.setViewScale(Gravity.START, 0.8f); //set height scale for main view (0f to 1f)

        drawer.setRadius(Gravity.START, 35); //set end container's corner radius (dp)
        drawer.setViewElevation(Gravity.START, 80); //set main view elevation when drawer open (dp)


        // Hides the wheel and puts the deposit fragment in the shared container. Setting
        // fragmentAdded to 1 lets the next back press return to the wheel.
        more_spin.setOnClickListener(view -> {

            spinll.setVisibility(View.GONE);
            framelayout.setVisibility(View.VISIBLE);
            fragmentAdded = 1;
            rrheader.setBackgroundColor(Color.parseColor("#ffffff"));

            AddDepostireFragment fragment = new AddDepostireFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.framelayout,fragment).commit();
        });

        // Same swap as the drawer's withdraw entry, except that this path keeps the dark header
        // colour instead of white.
        withdraw_ll.setOnClickListener(view -> {
            Log.e("calleddialgggg","called");
            spinll.setVisibility(View.GONE);
            framelayout.setVisibility(View.VISIBLE);
            WithdrawalFragment fragment = new WithdrawalFragment();
            fragmentAdded = 1;
            drawer.closeDrawers();
            rrheader.setBackgroundColor(Color.parseColor("#160434"));

            getSupportFragmentManager().beginTransaction().replace(R.id.framelayout,fragment).commit();

        });

        // Shows the wheel again but leaves fragmentAdded and the header colour unchanged. A later
        // back press therefore still goes down the restore path once before the exit dialog can
        // appear.
        ll_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinll.setVisibility(View.VISIBLE);
                framelayout.setVisibility(View.GONE);

                drawer.closeDrawers();
            }
        });


        // One PrivacyPolicyActivity serves both pages and is told which one to show by the "type"
        // extra: "policy" here, "tc" for the terms.
        policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this, PrivacyPolicyActivity.class);
                intent.putExtra("type","policy");
                startActivity(intent);
            }
        });
        terms_condition.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, PrivacyPolicyActivity.class);
            intent.putExtra("type","tc");
            startActivity(intent);
        });

        tv_email.setText(sessions.getuserdetails().get(Constantdatas.EMAIL));

    }

    /**
     * Disables the spin controls, then sends a fresh-data request keyed by the stored email.
     * GetResult handles the call under the tag "4".
     */
    private void loadfreshdata() {
        managebutton(false);
        Call<ResponseBody> call = APIClient.getInterface().GET_FRESH_DATA(sessions.getuserdetails().get(Constantdatas.EMAIL));
        new GetResult().callForLogin(call, "4");
    }


    /**
     * Wires the drawer entries. Referral opens its own screen. Withdrawal and deposit each replace
     * the wheel with a fragment in the shared container and close the drawer.
     */
    private void navigationclick(){

        referral.setOnClickListener(view -> {
            startActivity(new Intent(MainActivity.this, ReferAndEarnActivity.class));
        });
        withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinll.setVisibility(View.GONE);
                framelayout.setVisibility(View.VISIBLE);
                WithdrawalFragment fragment = new WithdrawalFragment();
                fragmentAdded = 1;
                drawer.closeDrawers();
                rrheader.setBackgroundColor(Color.parseColor("#ffffff"));

                getSupportFragmentManager().beginTransaction().replace(R.id.framelayout,fragment).commit();
            }
        });
        add_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinll.setVisibility(View.GONE);
                framelayout.setVisibility(View.VISIBLE);
                fragmentAdded = 1;
                rrheader.setBackgroundColor(Color.parseColor("#ffffff"));

                AddDepostireFragment fragment = new AddDepostireFragment();
                drawer.closeDrawers();
                getSupportFragmentManager().beginTransaction().replace(R.id.framelayout,fragment).commit();

            }
        });

    }

    /**
     * Adds sixteen slots in a fixed order, and that order matters because setnewspinner passes
     * hard-coded indices: index 2 is the "-10" slot and index 11 is the "10" slot. Every topText
     * must parse as an integer, since the selection listener adds it to winnings.
     */
    private void setspinner() {
        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.topText = "15";
        luckyItem1.color = Color.parseColor("#0000FF");
        data.add(luckyItem1);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.topText = "20";
        luckyItem2.color = Color.parseColor("#FFFFFF");
        data.add(luckyItem2);


        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.topText = "-10";
        luckyItem3.color = Color.parseColor("#0000FF");
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.topText = "25";
        luckyItem4.color = Color.parseColor("#FFFFFF");
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.topText = "45";
        luckyItem5.color = Color.parseColor("#0000FF");
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.topText = "80";
        luckyItem6.color = Color.parseColor("#FFFFFF");
        data.add(luckyItem6);

        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.topText = "70";
        luckyItem7.color = Color.parseColor("#0000FF");
        data.add(luckyItem7);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.topText = "35";
        luckyItem8.color = Color.parseColor("#FFFFFF");
        data.add(luckyItem8);

        LuckyItem luckyItem9 = new LuckyItem();
        luckyItem9.topText = "5";
        luckyItem9.color = Color.parseColor("#0000FF");
        data.add(luckyItem9);


        LuckyItem luckyItem10 = new LuckyItem();
        luckyItem10.topText = "30";
        luckyItem10.color = Color.parseColor("#FFFFFF");
        data.add(luckyItem10);

        LuckyItem luckyItem11 = new LuckyItem();
        luckyItem11.topText = "50";
        luckyItem11.color = Color.parseColor("#0000FF");
        data.add(luckyItem11);

        LuckyItem luckyItem12 = new LuckyItem();
        luckyItem12.topText = "10";
        luckyItem12.color = Color.parseColor("#FFFFFF");
        data.add(luckyItem12);

        LuckyItem luckyItem13 = new LuckyItem();
        luckyItem13.topText = "12";
        luckyItem13.color = Color.parseColor("#0000FF");
        data.add(luckyItem13);

        LuckyItem luckyItem14 = new LuckyItem();
        luckyItem14.topText = "55";
        luckyItem14.color = Color.parseColor("#FFFFFF");
        data.add(luckyItem14);

        LuckyItem luckyItem15 = new LuckyItem();
        luckyItem15.topText = "120";
        luckyItem15.color = Color.parseColor("#f89107");
        data.add(luckyItem15);

        LuckyItem luckyItem16= new LuckyItem();
        luckyItem16.topText = "0";
        luckyItem16.color = Color.parseColor("#ffffff");
        data.add(luckyItem16);
        luckyWheelView.setTouchEnabled(false);
        luckyWheelView.setData(data);
        luckyWheelView.setRound(5);


        // Charges only when the shown deposit is at least 10. It disables the controls, sends the
        // deduction of "10" under tag "6", lowers the local balance and starts a spin. Example: a
        // shown deposit of 25 becomes 15 before the wheel turns.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                        // The balance is read from the view's text, so that text must be a plain
                        // integer or parseInt throws.
                        if(Integer.parseInt(deposite.getText().toString()) >= 10){
                            Log.e("nodepositedialog","406");

                            managebutton(false);
                            Call<ResponseBody> call = APIClient.getInterface().DEDUCT_AMOUNT("10");
                            new GetResult().callForLogin(call, "6");
                            // The local balance drops at once, without waiting for the server
                            // reply. The view is then refreshed from what Prefdatas has stored.
                            int amnt = Integer.parseInt(deposite.getText().toString()) - 10;
                            sessions.UPDATEDEPO(String.valueOf(amnt));
                            deposite.setText(sessions.getuserdetails().get(Constantdatas.DEPOSITE));


                       callpositive();
                       setnewspinner();

                        }else {
                            nodepositedialog();
                        }

            }
        });

        // Same charge-and-spin path as play, except callpositive is not run.
        luckyWheelView.setOnClickListener(view -> {
            if(Integer.parseInt(deposite.getText().toString()) >= 10){
                Log.e("nodepositedialog","435");

                managebutton(false);
                Call<ResponseBody> call = APIClient.getInterface().DEDUCT_AMOUNT("10");
                new GetResult().callForLogin(call, "6");
                int amnt = Integer.parseInt(deposite.getText().toString()) - 10;
                sessions.UPDATEDEPO(String.valueOf(amnt));
                deposite.setText(sessions.getuserdetails().get(Constantdatas.DEPOSITE));

                Log.e("datasizeissss",String.valueOf(data.size()));

                setnewspinner();

            }else {
                Log.e("nodepositedialog","nodeposite");
                nodepositedialog();
            }

        });
                // Same charge-and-spin path as play, including the callpositive step.
                spinCenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(Integer.parseInt(deposite.getText().toString()) >= 10){
                            Log.e("nodepositedialog","463");

                            managebutton(false);
                            Call<ResponseBody> call = APIClient.getInterface().DEDUCT_AMOUNT("10");
                            new GetResult().callForLogin(call, "6");
                            int amnt = Integer.parseInt(deposite.getText().toString()) - 10;
                            sessions.UPDATEDEPO(String.valueOf(amnt));
                            deposite.setText(sessions.getuserdetails().get(Constantdatas.DEPOSITE));

                            Log.e("datasizeissss",String.valueOf(data.size()));

                            callpositive();
                            setnewspinner();

                        }else {
                            Log.e("nodepositedialog","nodeposite");
                            nodepositedialog();
                        }

                    }
                });

        // Runs when the wheel reports a landed slot. The slot's number is added to winnings, so
        // negative slots subtract. Controls are re-enabled and the result dialog is shown.
        // Example: winnings of 100 and a "-10" slot leave 90.
        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {


                // winning_coin has to be set here, before showCustomDialog, because that dialog
                // chooses its text from it.
                winning_coin = data.get(index).topText;
                int amnt = Integer.parseInt(winning.getText().toString()) + Integer.parseInt(data.get(index).topText);
                managebutton(true);
                sessions.UPDATEWINNING(String.valueOf(amnt));
                winning.setText(sessions.getuserdetails().get(Constantdatas.WINNING));
                showCustomDialog();
            }
        });

        // Confirms before closing. Exit only calls finish on this activity, and cancel just
        // dismisses the dialog.
        logout.setOnClickListener(view -> {
            final Dialog dialog = new Dialog(MainActivity.this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.exit_dialog);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View cancelButton = dialog.findViewById(R.id.btn_exit_cancel);
            cancelButton.setOnClickListener(view1 -> dialog.dismiss());

            View exitButton = dialog.findViewById(R.id.btn_exit);
            exitButton.setOnClickListener(view12 -> finish());
            dialog.show();
        });
    }

    /**
     * Builds a result dialog from a signed amount string and decides by its first character. "-"
     * shows the lost view, "0" shows the lost view with the retry text, and anything else shows
     * the won view. Examples: "-10" reads as lost and "45" as won. An empty string makes substring
     * throw.
     */
    private void showdialog( String amnt) {
        final Dialog dialog1 = new Dialog(MainActivity.this);
        dialog1.setCancelable(false);
        dialog1.setCanceledOnTouchOutside(true);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog_spin_won);
        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Log.e("respomsseesss",amnt.substring(0,1) + " ac");
        if(amnt.substring(0,1).equals("-")) {
            dialog1.findViewById(R.id.lost).setVisibility(View.VISIBLE);
        }else if(amnt.substring(0,1).equals("0")){
            dialog1.findViewById(R.id.lost).setVisibility(View.VISIBLE);
            ((TextView) dialog1.findViewById(R.id.lost)).setText("Oops try again your luck");
        }
        else {
            dialog1.findViewById(R.id.won).setVisibility(View.VISIBLE);
        }
        TextView am = dialog1.findViewById(R.id.amount);
        am.setVisibility(View.VISIBLE);
        am.setText(amnt);
        dialog1.show();

    }
    /**
     * Offers two choices: skip just dismisses, while add deposit dismisses and opens the deposit
     * fragment the same way the drawer entry does.
     */
    private void nodepositedialog() {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_deposite_more);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.findViewById(R.id.skip).setOnClickListener(view -> {
            dialog.dismiss();

        });
        dialog.findViewById(R.id.add_deposite).setOnClickListener(view -> {
            dialog.dismiss();
            spinll.setVisibility(View.GONE);
            framelayout.setVisibility(View.VISIBLE);
            fragmentAdded = 1;
            rrheader.setBackgroundColor(Color.parseColor("#ffffff"));

            AddDepostireFragment fragment = new AddDepostireFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.framelayout,fragment).commit();
        });
        dialog.show();
    }

    /**
     * Draws a random entry from Utility.getminus() and looks up the wheel slot with the same
     * label. The deposit and winning values passed to getminusrandomindex do not affect the draw.
     */
    private int callnegative(){

        int ran = getminusrandomindex(sessions.getuserdetails().get(Constantdatas.DEPOSITE),sessions.getuserdetails().get(Constantdatas.WINNING));
        // falls back to the random list index when no wheel slot matches
        int val = ran;
        String value = Utility.getminus().get(ran);

        Log.e("valueisssssss",Utility.getminus().get(ran) + "a");

        // The loop scans every slot without stopping early, so if labels ever repeat, the last
        // match is the one returned.
        for (int i = 0; i < data.size(); i++){

            if(value.equals(data.get(i).topText)){
                val = i;
            }
        }

        return val;

    }

    /**
     * Turns the value chosen by getplusrandomvalue into a slot index. If no slot has that label it
     * returns 0, which is also the index of the "15" slot.
     */
    private int callpositive(){
        String value = getplusrandomvalue(sessions.getuserdetails().get(Constantdatas.DEPOSITE),sessions.getuserdetails().get(Constantdatas.WINNING));
        int val = 0;

        for (int i = 0; i < data.size(); i++){


            if(value.equals(data.get(i).topText)){
                Log.e("calleddddd", "last selected  "+String.valueOf(i));

                val = i;
            }
        }
        Log.e("calleddddd", "Selected indexiss "+val);

        return val;

    }

    /**
     * Returns a uniform index into Utility.getminus(); the two string arguments are not read.
     */
    private int getminusrandomindex(String dpst, String win) {

        Random r = new Random();
        int ran = r.nextInt(Utility.getminus().size());
        return ran;
    }
    /**
     * Chooses which Utility list to draw from based on deposit and winnings, checking the branches
     * in order so the first match wins. Examples: deposit 40 with winnings 200 draws from
     * getplus(), winnings 310 draws from getminus(), and winnings 445 draws from getplus2(). Both
     * strings must parse as integers.
     */
    private String getplusrandomvalue(String depost, String winn) {
        String value;
        Random r = new Random();

        // Low-balance case: deposit 50 or less with winnings 300 or less. The other winnings
        // ranges below only matter once winnings pass 300.
        if(Integer.parseInt(depost) <=50 && Integer.parseInt(winn) <=300){
            int ran = r.nextInt(Utility.getplus().size());
            value = Utility.getplus().get(ran);
            Log.e("calleddddd","if 1 " + value);

        }else if(Integer.parseInt(winn) > 300 && Integer.parseInt(winn) < 321){
            int ran = r.nextInt(Utility.getminus().size());
            value = Utility.getminus().get(ran);
            Log.e("calleddddd","if 2 " + value);

        }else if(Integer.parseInt(winn) > 320 && Integer.parseInt(winn) < 341){
            int ran = r.nextInt(Utility.getplus().size());
            value = Utility.getplus().get(ran);
            Log.e("calleddddd","if 3 " + value);
        }else if(Integer.parseInt(winn) > 340 && Integer.parseInt(winn) < 361){
            int ran = r.nextInt(Utility.getminus().size());
            value = Utility.getminus().get(ran);
            Log.e("calleddddd","if 4 " + value);
        }else if(Integer.parseInt(winn) > 360 && Integer.parseInt(winn) < 381){
            int ran = r.nextInt(Utility.getplus().size());
            value = Utility.getplus().get(ran);
            Log.e("calleddddd","if 5 " + value);

        }
        else if(Integer.parseInt(winn) > 360 && Integer.parseInt(winn) < 381){
            int ran = r.nextInt(Utility.getplus().size());
            value = Utility.getplus().get(ran);
            Log.e("calleddddd","if 6 " + value);

        }else if(Integer.parseInt(winn) > 380 && Integer.parseInt(winn) < 401){
            int ran = r.nextInt(Utility.getminus().size());
            value = Utility.getminus().get(ran);
            Log.e("calleddddd","if 7 " + value);

        }

        else if(Integer.parseInt(winn) > 400 && Integer.parseInt(winn) < 431){
            int ran = r.nextInt(Utility.getplus().size());
            value = Utility.getplus().get(ran);
            Log.e("calleddddd","if 8 " + value);


        }else if(Integer.parseInt(winn) > 430 && Integer.parseInt(winn) < 441){
            int ran = r.nextInt(Utility.getplus1().size());
            value = Utility.getplus1().get(ran);
            Log.e("calleddddd","if 9 " + value);

        }else if(Integer.parseInt(winn) > 440 && Integer.parseInt(winn) < 451){
            int ran = r.nextInt(Utility.getplus2().size());
            value = Utility.getplus2().get(ran);
            Log.e("calleddddd","if 10 " + value);

        }else if(Integer.parseInt(winn) > 450 && Integer.parseInt(winn) < 461){
            int ran = r.nextInt(Utility.getplus3().size());
            value = Utility.getplus3().get(ran);
            Log.e("calleddddd","if 11 " + value);

        }else if(Integer.parseInt(winn) > 460 && Integer.parseInt(winn) < 500){
            int ran = r.nextInt(Utility.getminus().size());
            value = Utility.getminus().get(ran);
            Log.e("calleddddd","if 12 position" + ran);
            Log.e("calleddddd","if 12 " + value);

        } else if(Integer.parseInt(winn) > 500){
            int ran = r.nextInt(Utility.getminus().size());
            value = Utility.getminus().get(ran);
            Log.e("calleddddd","if 12 position" + ran);
            Log.e("calleddddd","if 12 " + value);

        }else if(Integer.parseInt(depost) > 50 && Integer.parseInt(winn) <= 300){
            int ran = r.nextInt(Utility.getplus().size());
            value = Utility.getplus().get(ran);
            Log.e("calleddddd","if 13 " + value);
        }
        else {
            // Only a winnings value of exactly 500 gets here, whatever the deposit, because the
            // branches above cover every other integer.
            int ran = r.nextInt(Utility.getplus4().size());
            value = Utility.getplus4().get(ran);
            Log.e("calleddddd","if 15 " + ran);

        }

        Log.e("valiuesssssis",value);

        return value;
    }

    /**
     * Sets clickable and enabled together on every spin control, so a second charge cannot start
     * while a spin is running. Callers pass false before a spin and true once the result arrives.
     */
    private void managebutton(boolean status) {
        play.setClickable(status);
        play.setEnabled(status);
        spinCenter.setClickable(status);
        spinCenter.setEnabled(status);
        spinWheel.setClickable(status);
        spinBtn.setClickable(status);
        spinWheel.setEnabled(status);
        luckyWheelView.setEnabled(status);
        luckyWheelView.setClickable(status);
        spinBtn.setEnabled(status);

    }

    /**
     * Looks up views and sets up storage. Prefdatas has to be created before the deposit and
     * winning views are filled from it.
     */
    public void init() {
        ll_home = findViewById(R.id.ll_home);
        more_spin = findViewById(R.id.more_spin);
        terms_condition = findViewById(R.id.terms_condition);
        drawer = findViewById(R.id.drawer_layout);
        toolbar = findViewById(R.id.toolbar);
        title = findViewById(R.id.title);
        top_to_bottom_anim = AnimationUtils.loadAnimation(this, R.anim.top_to_bottom_animation);
        bottom_to_top_anim = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top_animation);
        tv_name = findViewById(R.id.tv_name);
        tv_email = findViewById(R.id.tv_email);
        sessions = new Prefdatas(MainActivity.this);
        luckyWheelView = findViewById(R.id.luckyWheel);
        mark = findViewById(R.id.mark);
        // A TextView has to be selected for its marquee to scroll.
        mark.setSelected(true);

        withdraw = findViewById(R.id.withdraw);
        add_coin = findViewById(R.id.add_coin);
        referral = findViewById(R.id.referral);
        policy = findViewById(R.id.policy);
        logout = findViewById(R.id.logout);
        deposite = findViewById(R.id.deposite);
        winning = findViewById(R.id.winning);
        // The starting balances come from stored user details, not from a network call.
        deposite.setText(sessions.getuserdetails().get(Constantdatas.DEPOSITE));
        winning.setText(sessions.getuserdetails().get(Constantdatas.WINNING));
        play = findViewById(R.id.play);
        withdraw_ll = findViewById(R.id.withdraw_ll);
        spinCenter = findViewById(R.id.spinCenter);
        framelayout = findViewById(R.id.framelayout);
        spinll = findViewById(R.id.spinll);
        spinBtn = findViewById(R.id.spinBtn);
        spinWheel = findViewById(R.id.spinWheel);
        rrheader = findViewById(R.id.rrheader);
    }

    /**
     * Returns a uniform index over the slots. nextInt needs a positive bound, so this throws if
     * data is empty.
     */
    private int getRandomIndex() {
        int max = data.size();
        Random random = new Random();
        int randomNumber = random.nextInt(max);

        return randomNumber;

    }

    /**
     * Draws a label from Utility.gethighvalue() and returns the index of the slot that has it, or
     * 0 if none does.
     */
    private int gethighvalues(){

        int max = Utility.gethighvalue().size();
        Random random = new Random();

        int randomNumber = random.nextInt(max);
        Log.e("randomnumberissss",String.valueOf(randomNumber));
        int slotIndex= 0;
        String value = Utility.gethighvalue().get(randomNumber);
        for (int i = 0; i < data.size(); i++){

            if(value.equals(data.get(i).topText)){
                slotIndex = i;
            }
        }
        return slotIndex;
    }

    /**
     * Works like gethighvalues but draws from Utility.getmidvalue(); returns 0 when no slot
     * matches.
     */
    private int getmidvalue(){

        int max = Utility.getmidvalue().size();
        Random random = new Random();

        int randomNumber = random.nextInt(max);
        Log.e("randomnumberissss",String.valueOf(randomNumber)
        );
        String value = Utility.getmidvalue().get(randomNumber);
        int slotIndex= 0;
        for (int i = 0; i < data.size(); i++){

            if(value.equals(data.get(i).topText)){
                slotIndex = i;
            }

        }

        return slotIndex;

    }

    /**
     * Works like gethighvalues but draws from Utility.getplus4(); returns 0 when no slot matches.
     */
    private int getlowvalue(){
        Random random = new Random();

        int randomNumber = random.nextInt(Utility.getplus4().size());

        Log.e("randomnumberissss",String.valueOf(randomNumber));
        String value = Utility.getplus4().get(randomNumber);
        int slotIndex= 0;
        for (int i = 0; i < data.size(); i++){

            if(value.equals(data.get(i).topText)){
                slotIndex = i;
            }
        }

        return slotIndex;

    }

    /**
     * Picks the target slot from the saved SPIN_COUNT. The count moves from missing or "0" to "1",
     * "2", "3", "4" and then "5", and stays at "5". The first two spins use gethighvalues, the
     * third getmidvalue, the fourth getlowvalue, and the fifth always index 11. After that, each
     * spin is chosen from the balances.
     */
    private void setnewspinner(){

        managebutton(false);
        Log.e("spincountisssss",sessions.getStringData(Constantdatas.SPIN_COUNT));

        // A missing count is treated the same as "0", so a first install starts at the high-value
        // branch.
        if(sessions.getStringData(Constantdatas.SPIN_COUNT) == null || sessions.getStringData(Constantdatas.SPIN_COUNT).equals("0")){

            Log.e("spincountisssss","ifcalled");

            randomNumber = gethighvalues();
                Log.e("spincountisssss",randomNumber  + " a");

                spinNow(randomNumber);
                // Each branch writes the next count right after it starts the spin, so the
                // following spin takes the next branch.
                sessions.setStringdata(Constantdatas.SPIN_COUNT,"1");
        }else if(sessions.getStringData(Constantdatas.SPIN_COUNT).equals("1")){
            Log.e("spincountisssss","ifcalle1");
            int ran = gethighvalues();
            Log.e("spincountisssss",ran  + " a");

                spinNow(ran);
                sessions.setStringdata(Constantdatas.SPIN_COUNT,"2");

        }else if(sessions.getStringData(Constantdatas.SPIN_COUNT).equals("2")){
            Log.e("spincountisssss","ifcalled2");

            int ran = getmidvalue();
            Log.e("spincountisssss",ran  + " a");

                spinNow(ran);
                sessions.setStringdata(Constantdatas.SPIN_COUNT,"3");

        }else  if(sessions.getStringData(Constantdatas.SPIN_COUNT).equals("3")){

            Log.e("spincountisssss","ifcalled3");

            int ran = getlowvalue();
            Log.e("spincountisssss",ran  + " a");
                spinNow(ran);
                sessions.setStringdata(Constantdatas.SPIN_COUNT,"4");

        }

        else if(sessions.getStringData(Constantdatas.SPIN_COUNT).equals("4")){
            Log.e("spincountisssss","ifcalled4");

            // Index 11 is the "10" slot in setspinner's order.
            int ran = 11;
                spinNow(ran);
                sessions.setStringdata(Constantdatas.SPIN_COUNT,"5");

        }

        else {

            Log.e("spincountisssss","ifcalled6");


            // From the sixth spin on, the deposit is read again from Prefdatas. If it is empty or
            // below 10, the controls are re-enabled and the deposit dialog opens instead of a
            // spin.
            if(!TextUtils.isEmpty(sessions.getStringData(Constantdatas.DEPOSITE))
                    && Integer.parseInt(sessions.getStringData(Constantdatas.DEPOSITE)) >= 10){

                Log.e("depositeissssssss",sessions.getStringData(Constantdatas.DEPOSITE));

                // With winnings above 450, the wheel always lands on index 2, the "-10" slot.
                // Otherwise it lands on a uniform pick from indices 0 to 2, the "15", "20" and
                // "-10" slots. Example: winnings of 460 land on -10 and drop to 450.
                if(!TextUtils.isEmpty(sessions.getStringData(Constantdatas.WINNING)) && Integer.parseInt(sessions.getStringData(Constantdatas.WINNING)) > 450){

                    randomNumber = 2;
                    spinNow(randomNumber);

                }else {
                    Random random = new Random();
                    randomNumber = random.nextInt(3);

                    spinNow(randomNumber);
                }

            }else {
                managebutton(true);
                nodepositedialog();

            }

        }
    }

    /**
     * Sends the chosen slot index to the wheel and starts the spin sound.
     */
    private void spinNow(int ran) {
        Log.e("calleddd","spinning called");
        luckyWheelView.startLuckyWheelWithTargetIndex(ran);
        playMusic();

    }

    private void deductamount() {

        Call<ResponseBody> call = APIClient.getInterface().DEDUCT_AMOUNT("10");
        new GetResult();
        int i = Integer.parseInt(deposite.getText().toString());


    }

    /**
     * Creates a new player for each spin and releases it in its completion callback. The field
     * only keeps the most recent player.
     */
    private void playMusic() {
        player = MediaPlayer.create(this, R.raw.spin_sound);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }

    /**
     * Plays the winner sound and shows the result. If winning_coin starts with "-" the text is the
     * retry message; any other label gets the congratulation with the amount, so "80" reads as won
     * ₹80 and "0" as won ₹0. The spin-more button dismisses the dialog and re-enables the
     * controls.
     */
    private void showCustomDialog() {
        MediaPlayer mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.winner);
        mPlayer.setOnCompletionListener(MediaPlayer::release);
        mPlayer.start();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.other_diolouge, null, false);
        TextView btn_spin_more = v.findViewById(R.id.btn_spin_more);
        TextView text = v.findViewById(R.id.text1);
        if(winning_coin.charAt(0) == '-'){
            text.setText("Oops try again your luck");

        }else {
            text.setText("Congrats!! you have won ₹"+winning_coin);

        }
        builder.setView(v);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        btn_spin_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                managebutton(true);
            }
        });
        builder.setCancelable(false);
        dialog.show();
    }


    /**
     * Adds coin to the stored winnings, shows the sum, refreshes the deposit view from Prefdatas
     * and saves the sum. Example: stored winnings of 120 with coin 0 stay 120. The stored winnings
     * must parse as an integer.
     */
    public void addwinningamount() {

        Call<ResponseBody> call = APIClient.getInterface().ADD_WINNING(String.valueOf(coin));
        new GetResult();
        int intwinning = Integer.parseInt(sessions.getStringData(Constantdatas.WINNING));
        Log.e("currentwinnining",String.valueOf(intwinning));

        int totalwinni = intwinning+coin;
        winning.setText(String.valueOf(totalwinni));
        deposite.setText(sessions.getStringData(Constantdatas.DEPOSITE));

        Log.e("currentwinnining",String.valueOf(coin));

        Log.e("totalwinning",String.valueOf(totalwinni));


        sessions.UPDATEWINNING(String.valueOf(totalwinni));
        winning.setText(sessions.getuserdetails().get(Constantdatas.WINNING));


    }



    /**
     * While a fragment is showing, back only brings the wheel back and restores the dark header;
     * the fragment stays in the container, hidden. Otherwise the exit dialog asks before
     * finishing.
     */
    @Override
    public void onBackPressed() {
        if(fragmentAdded == 1){
            fragmentAdded = 0;
            spinll.setVisibility(View.VISIBLE);
            framelayout.setVisibility(View.GONE);
           rrheader.setBackgroundColor(Color.parseColor("#160434"));

        }
        else {
            final Dialog dialog = new Dialog(MainActivity.this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.exit_dialog);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View cancelButton = dialog.findViewById(R.id.btn_exit_cancel);
            cancelButton.setOnClickListener(view -> dialog.dismiss());

            View exitButton = dialog.findViewById(R.id.btn_exit);
            exitButton.setOnClickListener(view -> finish());
            dialog.show();
        }
    }

    /**
     * The request code onActivityResult handles; results with any other code are ignored.
     */
    final int UPI_PAYMENT = 0;
    /**
     * Turns every outcome into a one-item list before parsing. RESULT_OK or code 11 with data
     * passes the "response" extra. Every other case passes "nothing", which has no "=" and is
     * therefore reported as a user cancellation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case UPI_PAYMENT:
                if ((RESULT_OK == resultCode) || (resultCode == 11)) {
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
                    Log.d("UPI", "onActivityResult: " + "Return data is null");
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add("nothing");
                    upiPaymentDataOperation(dataList);
                }
                break;
        }
    }

    /**
     * Parses an "&"-separated key=value response, matching keys without regard to case, and adds
     * the payment to the deposit only when Status is success in any letter case. Example:
     * "txnId=1&Status=SUCCESS&ApprovalRefNo=9" gives status success and reference 9. Everything is
     * skipped when no network is connected.
     */
    private void upiPaymentDataOperation(ArrayList<String> data) {

        if (isNetworkAvailable(MainActivity.this)) {

            String str = data.get(0);
            Log.d("UPIPAY", "upiPaymentDataOperation: " + str);
            String paymentCancel = "";

            // A null response becomes "discard", which has no "=" and so ends up as a
            // cancellation.
            if (str == null) str = "discard";
            String status = "";

            String approvalRefNo = "";
            String response[] = str.split("&");

            for (int i = 0; i < response.length; i++) {
                // A piece without "=" marks the payment as cancelled. A success status is still
                // checked first, so it wins over that mark.
                String equalStr[] = response[i].split("=");
                if (equalStr.length >= 2) {
                    if (equalStr[0].toLowerCase().equals("Status".toLowerCase())
                    ) {
                        status = equalStr[1].toLowerCase();
                    } else if (equalStr[0].toLowerCase().equals("ApprovalRefNo".toLowerCase())
                            || equalStr[0].toLowerCase().equals("txnRef".toLowerCase())) {
                        approvalRefNo = equalStr[1];

                    }
                } else {
                    paymentCancel = "Payment cancelled by user.";
                }
            }

            // Only a success status leads to crediting. The approval reference is logged, not
            // stored.
            if (status.equals("success")) {
                callUpiPaymentApi();

                Log.d("UPI", "responseStr: " + approvalRefNo);


            } else if ("Payment cancelled by user.".equals(paymentCancel)) {
                Toast.makeText(MainActivity.this, "Payment cancelled by user.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MainActivity.this, "Transaction failed.Please try again", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(MainActivity.this, "Internet connection is not available. Please check and try again", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Adds to the deposit locally. It reads the paid amount saved under UpiAmount, applies the
     * bonus tier and adds the result to the stored deposit. Examples: 200 paid adds 260, 250 adds
     * 350, and 99 adds 99. Both stored values must parse as integers.
     */
    private void callUpiPaymentApi() {
        int addAmount = Integer.parseInt(new StoreUserData(this).getString("UpiAmount"));

        // bonus on top of the paid amount, by deposit tier
        if (addAmount >= 250) {
            addAmount = addAmount + 100;
        } else if (addAmount >= 200) {
            addAmount = addAmount + 60;
        } else if (addAmount >= 150) {
            addAmount = addAmount + 30;
        } else if (addAmount >= 100) {
            addAmount = addAmount + 10;
        }

        // setkey saves the new deposit, and the view is then refreshed from storage so it shows
        // what was saved.
        sessions.setkey(Constantdatas.DEPOSITE, String.valueOf(Integer.parseInt(sessions.getStringData(Constantdatas.DEPOSITE)) + addAmount));
        deposite.setText(sessions.getStringData(Constantdatas.DEPOSITE));


    }

    /**
     * Returns true only when there is an active network and it reports being connected; it does
     * not check whether the internet can be reached. It is static, so any Activity can be passed
     * in.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

}
