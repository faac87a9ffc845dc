/*
 * Wraps one SharedPreferences file named by Constantdatas.PREFS_NAME, holding login state, user
 * id, email, balances and a status string. The constructor fetches the file and one editor that
 * every write method reuses. Each write ends in commit, which saves synchronously before
 * returning. Reads return null for keys never written, and logoutSession wipes every key.
 */
package com.calrenor.realrewards.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;

public class Prefdatas {

    Context context;
    /**
     * Shared by all write methods. The commit at the end of each method writes out only that
     * method's edits, so nothing carries over to the next call.
     */
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    public Prefdatas(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(Constantdatas.PREFS_NAME, PRIVATE_MODE);
        editor=prefs.edit();
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean(Constantdatas.IS_LOGIN, false);
    }

    /**
     * Does not store USER_ID, so that key must be written through setkey or setStringdata before
     * WithdrawalFragment can send it.
     */
    public void createLoginSession(String email,String deposite,String winning,String mobilenumber) {
        Log.e("mobilenumis",mobilenumber);
        editor.putString(Constantdatas.MOBILE, mobilenumber);
        editor.putString(Constantdatas.EMAIL, email);
        editor.putString(Constantdatas.DEPOSITE, deposite);
        editor.putString(Constantdatas.WINNING, winning);

        editor.putBoolean(Constantdatas.IS_LOGIN, true);

        // commit changes
        editor.commit();
    }

    public void setkey(String key_c,String value){
        editor.putString(key_c, value);
        editor.commit();
    }

    public void updatewinningdeposite(String depo,String winning){
        editor.putString(Constantdatas.DEPOSITE, depo);
        editor.putString(Constantdatas.WINNING, winning);
        editor.commit();
    }
    /**
     * Also sets IS_LOGIN to true, as UPDATEWINNING does.
     */
    public void UPDATEDEPO(String depo){
        editor.putString(Constantdatas.DEPOSITE, depo);
        editor.putBoolean(Constantdatas.IS_LOGIN, true);
        // commit changes
        editor.commit();
    }
    public void UPDATEWINNING(String winning){
        editor.putString(Constantdatas.WINNING, winning);
        editor.putBoolean(Constantdatas.IS_LOGIN, true);
        // commit changes
        editor.commit();
    }
    public void UPDATEPOSITIVESTATUS(String status){
        editor.putString(Constantdatas.POSITIVE_VALUE, status);
        editor.commit();
    }
    /**
     * A key never written maps to a null value rather than being left out of the map.
     */
    public HashMap<String, String> getuserdetails() {
        HashMap<String, String> user = new HashMap<>();
        user.put(Constantdatas.USER_ID, prefs.getString(Constantdatas.USER_ID, null));
        user.put(Constantdatas.EMAIL, prefs.getString(Constantdatas.EMAIL, null));
        user.put(Constantdatas.DEPOSITE, prefs.getString(Constantdatas.DEPOSITE, null));
        user.put(Constantdatas.WINNING, prefs.getString(Constantdatas.WINNING, null));
        user.put(Constantdatas.POSITIVE_VALUE, prefs.getString(Constantdatas.POSITIVE_VALUE, null));
        return user;
    }


    public String getStringData(String key_c) {
        return prefs.getString(key_c, null);
    }

    public void setStringdata(String key_c, String key_val) {
        Log.e("dataissss",key_val);
        editor.putString(key_c, key_val);
        editor.commit();
    }
    /**
     * Clears every key, including IS_LOGIN, so isLoggedIn then returns false and getStringData
     * returns null for every key.
     */
    public void logoutSession() {
        editor.clear();
        editor.commit();
    }
}
