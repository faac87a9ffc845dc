/*
 * Runs a Retrofit call asynchronously after a connectivity check and reports the outcome to a
 * single static listener, tagged with the caller's call number. Callers register the listener
 * through setMyListener before calling callForLogin. Because the field is static, the most
 * recently set listener receives every result from every instance. A usable body is passed
 * through, while a maintenance reply, an empty body or a network failure each pass null. With no
 * connection, only a toast is shown and the listener is never called.
 */
package com.calrenor.realrewards.retrofit;

import android.util.Log;
import android.widget.Toast;

import com.calrenor.realrewards.Utils.MyApplication;
import com.calrenor.realrewards.Utils.Prefdatas;
import com.calrenor.realrewards.Utils.Utility;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetResult {
    Prefdatas session;
    public interface MyListener {
        void callback(ResponseBody result, String callno);
    }

    /**
     * Shared by all instances; setMyListener must run before any response arrives, or the callback
     * dereferences null.
     */
    public static MyListener myListener;

    public void callForLogin(Call<ResponseBody> call, final String callno) {
        if (Utility.internetCheck()) {
            session=new Prefdatas(MyApplication.mContext);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Log.e("responseissssss",String.valueOf(response));
                    Log.e("message"," : "+response.message());
                    Log.e("body"," : " + String.valueOf(response.body()));
                    Log.e("callno"," : " +callno);
                    // Matches the HTTP reason phrase exactly, so a 503 whose reason text differs
                    // falls through to the body check instead.
                    if (response.message().equals("Service Unavailable")){
                        Toast.makeText(MyApplication.mContext,"Server Under maintenance",Toast.LENGTH_LONG).show();
                        myListener.callback(null, callno);
                    }
                    else if (response.body()!=null){
                    myListener.callback(response.body(), callno);}
                    else{
                        Toast.makeText(MyApplication.mContext,"Something went wrong, try again after some time...",Toast.LENGTH_SHORT).show();
                        myListener.callback(null, callno);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The listener is told first, so callers get null even though the stack trace
                    // is logged afterwards.
                    myListener.callback(null, callno);
                    Log.e("failureeee",String.valueOf(t));
                    call.cancel();
                    t.printStackTrace();
                }
            });
        } else
            Toast.makeText(MyApplication.mContext , "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
    }

    public void setMyListener(MyListener listener) {
        myListener = listener;
    }
}
