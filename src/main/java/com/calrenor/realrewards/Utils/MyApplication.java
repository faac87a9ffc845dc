package com.calrenor.realrewards.Utils;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application. GetResult, UserService and LoginActivity read mContext, the application
 * context set here.
 */
public class MyApplication extends Application {

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }
}
