/*
 * Shows a withdrawal form in which three radio buttons switch between Paytm, UPI and bank detail
 * panels, and the int field selected tracks which one is active. On submit, the click handler
 * checks the stored balance, then the typed amount, then the chosen method's fields, and calls
 * submitdata only when all of them pass. submitdata sends the request through APIClient and hands
 * it to GetResult tagged "5". GetResult then calls callback, which reads the JSON status and shows
 * a toast.
 */
package com.calrenor.realrewards.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.calrenor.realrewards.R;
import com.calrenor.realrewards.Utils.Constantdatas;
import com.calrenor.realrewards.Utils.Prefdatas;
import com.calrenor.realrewards.retrofit.APIClient;
import com.calrenor.realrewards.retrofit.GetResult;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Lets the user pick Paytm, UPI or bank transfer. It checks the stored winning balance and the
 * typed amount before sending the chosen payout details to the backend.
 */
public class WithdrawalFragment extends Fragment implements GetResult.MyListener {

    RadioButton rd_paytm,rd_upi,rd_banking;
    LinearLayout paytmdetailll,upidetailll,bankdetailll;TextView submit;
    EditText ed_paytmnum,edupiid,ed_name,ed_ac_number,ed_ifsc,admount;
    /**
     * Built in init from the hosting activity, and read for the user id, email and winning
     * balance.
     */
    Prefdatas sessions;
    // 1 = Paytm, 2 = UPI, 3 = bank transfer
    int selected=1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_withdrawal, container, false);
        init(v);
        // The button is checked before any listener is attached, so no listener fires here. The
        // next line shows the Paytm panel by hand, and selected already defaults to 1 to match.
        rd_paytm.setChecked(true);
        paytmdetailll.setVisibility(View.VISIBLE);
        // Each listener acts only when its button becomes checked. changestatus unchecks the other
        // two buttons, which fires their listeners with false, and those calls are ignored, so the
        // listeners never loop.
        rd_paytm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked==true) {
                    selected=1;
                    changestatus(1);
                }
            }
        });

        rd_upi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked==true) {
                    selected=2;
                    changestatus(2);
                }
            }
        });

        rd_banking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked==true) {
                    selected=3;
                    changestatus(3);
                }
            }
        });

        // Each return below only ends this click. setError marks the offending field and no
        // request is sent.
        submit.setOnClickListener(view->{

            // The stored WINNING value must be a whole number, since Long.parseLong throws on null,
            // empty or non-numeric text; a typed amount that is not one is refused. The balance is
            // checked before the amount.
            if(Long.parseLong(sessions.getStringData(Constantdatas.WINNING))>=500) {

                // An amount of exactly 500 passes this check; one above the balance is refused.
                if(admount.getText().toString().matches("[0-9]{1,18}") && Long.parseLong(admount.getText().toString())>=500) {

                    // Both values are parsed again here rather than reused from the checks above.
                    // With a balance of 800, an amount of 800 goes on to the method checks.
                    if (Long.parseLong(admount.getText().toString()) > Long.parseLong(sessions.getStringData(Constantdatas.WINNING))) {
                        Toast.makeText(getActivity(), "Withdrawal amount should not be more than your winning amount...", Toast.LENGTH_LONG).show();
                    } else if (selected == 1) {

                        // Trim removes only outer spaces, so " 98765 " counts as 5 characters and
                        // is refused. Any 10 or more characters pass, whether digits or not.
                        if (ed_paytmnum.getText().toString().equals("") || ed_paytmnum.getText().toString().trim().length() < 10) {

                            ed_paytmnum.setError("Enter Paytm Number");
                            return;

                        } else {

                          // Arguments for the other methods are passed as empty strings, and the
                          // UPI and bank calls below follow the same pattern.
                          submitdata(ed_paytmnum.getText().toString(), "", "", "", "");

                        }

                    } else if (selected == 2) {

                        if (edupiid.getText().toString().equals("")) {

                            edupiid.setError("Enter Upi id");
                            return;

                        } else {
                            submitdata("", edupiid.getText().toString(), "", "", "");

                        }


                    } else if (selected == 3) {

                        // Bank fields are checked in the order name, account number, IFSC, so only
                        // the first empty one is marked per tap. Values are not trimmed, so an
                        // entry of only spaces passes.
                        if (ed_name.getText().toString().equals("")) {

                            ed_name.setError("Enter Name");
                            return;

                        } else if (ed_ac_number.getText().toString().equals("")) {

                            ed_ac_number.setError("Enter Account number");
                            return;

                        } else if (ed_ifsc.getText().toString().equals("")) {

                            ed_ifsc.setError("Enter Bank ifsc");
                            return;

                        } else {

                            submitdata("", "", ed_name.getText().toString(), ed_ac_number.getText().toString(), ed_ifsc.getText().toString());

                        }

                    }
                }else {
                    // Reached when the amount is not 1 to 18 digits or is below 500, for example
                    // "499", "500.5" or a 19-digit entry. The 18-digit cap keeps the parseLong
                    // calls within long range, whose largest value has 19 digits.
                    Toast.makeText(getActivity(), "Withdrawal amount should be greater than 500...", Toast.LENGTH_LONG).show();
                }
            }else {
                // Shown when the stored balance is below 500, before the typed amount is looked
                // at.
                Toast.makeText(getActivity(), "Minimum Winning amount should be 500...", Toast.LENGTH_LONG).show();
            }

        });




        return v;
    }

    /**
     * Shows the panel for the given code and unchecks the other two buttons, so one option stays
     * checked and visible. A code other than 1, 2 or 3 changes nothing.
     */
    private void changestatus(int status) {

        if (status == 1) {
            rd_upi.setChecked(false);
            rd_banking.setChecked(false);
            paytmdetailll.setVisibility(View.VISIBLE);
            upidetailll.setVisibility(View.GONE);
            bankdetailll.setVisibility(View.GONE);

        } else if (status == 2) {

            rd_banking.setChecked(false);
            rd_paytm.setChecked(false);
            upidetailll.setVisibility(View.VISIBLE);
            paytmdetailll.setVisibility(View.GONE);
            bankdetailll.setVisibility(View.GONE);

        } else if (status == 3) {

            rd_upi.setChecked(false);
            rd_paytm.setChecked(false);
            bankdetailll.setVisibility(View.VISIBLE);
            upidetailll.setVisibility(View.GONE);
            paytmdetailll.setVisibility(View.GONE);
        }
    }

    /**
     * Binds every view field and creates sessions. onCreateView calls this first because every
     * line after it dereferences these fields.
     */
    private void init(View v) {

         admount=v.findViewById(R.id.admount);

        paytmdetailll=v.findViewById(R.id.paytmdetailll);
        upidetailll=v.findViewById(R.id.upidetailll);
        bankdetailll=v.findViewById(R.id.bankdetailll);

        rd_paytm=v.findViewById(R.id.rd_paytm);
        rd_upi=v.findViewById(R.id.rd_upi);
        rd_banking=v.findViewById(R.id.rd_banking);

        ed_paytmnum=v.findViewById(R.id.ed_paytmnum);
        edupiid=v.findViewById(R.id.edupiid);
        ed_name=v.findViewById(R.id.ed_name);
        ed_ac_number=v.findViewById(R.id.ed_ac_number);
        ed_ifsc=v.findViewById(R.id.ed_ifsc);
        submit=v.findViewById(R.id.submit);
       sessions=new Prefdatas(getActivity());
    }
    /**
     * The amount is read from the field again at send time rather than passed in. The user id and
     * email come from preferences and are null if never stored. The "5" tag must match the check
     * in callback.
     */
    private void submitdata(String paytmnum,String upiid, String name, String acnumber, String ifsc) {
        Call<ResponseBody> call = APIClient.getInterface().WITHDRAW_REQUEST(sessions.getStringData(Constantdatas.USER_ID),
                sessions.getStringData(Constantdatas.EMAIL), admount.getText().toString(), name, acnumber, ifsc, "", paytmnum, upiid);
        GetResult getResult = new GetResult();
        getResult.setMyListener(this);
        getResult.callForLogin(call, "5");
    }

    @Override
    public void callback(ResponseBody result, String callno) {
        // Results with any other tag are ignored.
        if (callno.equals("5")) {
            try {
                // A null body, a status other than "success", a missing status key (JSONException)
                // or a failed body read (IOException) all lead to the same failure toast. Calling
                // string() consumes the body, so it is read only once.
                if (result != null && new JSONObject(result.string()).getString("status").equals("success")) {
                    Toast.makeText(getActivity(), "Withdrawal request submitted", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getActivity(), "Withdrawal request failed, try again...", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException | IOException e) {
                Toast.makeText(getActivity(), "Withdrawal request failed, try again...", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }
}
