package com.calrenor.realrewards.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.calrenor.realrewards.Utils.Constantdatas;

import retrofit2.Retrofit;

/**
 * Builds the UserService on Constantdatas.BASE_URL. Replies are handed to the main thread, where
 * the screens' callbacks touch their views.
 */
public class APIClient {

    private static UserService userService;

    public static UserService getInterface() {
        if (userService == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            userService = new Retrofit.Builder()
                    .baseUrl(Constantdatas.BASE_URL)
                    .callbackExecutor(mainHandler::post)
                    .build()
                    .create(UserService.class);
        }
        return userService;
    }
}
