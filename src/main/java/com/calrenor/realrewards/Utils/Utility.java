package com.calrenor.realrewards.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Network check, the last payment's result, and the lists of wheel labels that MainActivity picks
 * its slots from. Every label is one that MainActivity.setspinner puts on the wheel.
 */
public class Utility {

    public static String transactionID = "";
    public static int paymentSuccess = 0;

    public static boolean internetCheck() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm == null ? null : cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static ArrayList<String> gethighvalue() {
        return new ArrayList<>(Arrays.asList("120", "80", "70"));
    }

    public static ArrayList<String> getmidvalue() {
        return new ArrayList<>(Arrays.asList("45", "50", "55"));
    }

    public static ArrayList<String> getplus() {
        return new ArrayList<>(Arrays.asList("15", "20", "25", "30", "35"));
    }

    public static ArrayList<String> getplus1() {
        return new ArrayList<>(Arrays.asList("10", "12", "15"));
    }

    public static ArrayList<String> getplus2() {
        return new ArrayList<>(Arrays.asList("5", "10", "12"));
    }

    public static ArrayList<String> getplus3() {
        return new ArrayList<>(Arrays.asList("5", "10"));
    }

    public static ArrayList<String> getplus4() {
        return new ArrayList<>(Arrays.asList("5", "10", "12"));
    }

    public static ArrayList<String> getminus() {
        return new ArrayList<>(Arrays.asList("-10", "0"));
    }
}
