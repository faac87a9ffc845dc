/*
 * Declares the form-encoded POST endpoints the app calls, each returning the raw ResponseBody so
 * the caller parses the reply itself. A Call from any method here can be handed to
 * GetResult.callForLogin, which delivers the body or null with a call number. Each parameter is
 * sent as one form field named by its @Field annotation, and that name can differ from the Java
 * parameter. Paths are relative and resolve against the base URL of whichever Retrofit instance
 * builds this interface.
 */
package com.calrenor.realrewards.retrofit;

import com.calrenor.realrewards.Utils.MyApplication;
import com.calrenor.realrewards.Utils.Prefdatas;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserService {
    /**
     * As an interface field it is implicitly public static final and reads MyApplication.mContext
     * once, when the interface is initialised.
     */
    Prefdatas session=new Prefdatas(MyApplication.mContext);

    @FormUrlEncoded
    @POST("login")
    Call<ResponseBody>login(@Field("name")String name,
                            @Field("mobile")String mobile);

    /**
     * Posts to "register" despite the method name, and the device_fcm_id argument is sent under
     * the field name "device_token".
     */
    @FormUrlEncoded
    @POST("register")
    Call<ResponseBody>get_logged_in(@Field("email")String email,
                                    @Field("mobile")String mobile,
                                    @Field("user_ip")String user_ip,
                                    @Field("device_id")String device_id,
                                    @Field("device_token")String device_fcm_id,
                                    @Field("device_name")String device_name);

    /**
     * Shares the "configuration" path with CONFIGURATION, but sends its value in a field named
     * "test" instead of "temp".
     */
    @FormUrlEncoded
    @POST("configuration")
    Call<ResponseBody>GET_FRESH_DATA(@Field("test")String test);

    @FormUrlEncoded
    @POST("payment_lists")
    Call<ResponseBody>GET_OFFER_LIST(@Field("temp")String temp);

    @FormUrlEncoded
    @POST("configuration")
    Call<ResponseBody>CONFIGURATION(@Field("temp")String temp);

    @FormUrlEncoded
    @POST("app_details")
    Call<ResponseBody>app_details(@Field("temp")String temp);

    /**
     * The single field is sent literally as "tnemp", so the server sees that exact key.
     */
    @FormUrlEncoded
    @POST("app_status")
    Call<ResponseBody>App_Availability(@Field("tnemp")String tnemp);

    @FormUrlEncoded
    @POST("spin_request")
    Call<ResponseBody>DEDUCT_AMOUNT(@Field("add_amount")String add_amount);

    /**
     * The Java parameter is add_amount, but the form field sent is "amount".
     */
    @FormUrlEncoded
    @POST("win_spin")
    Call<ResponseBody>ADD_WINNING(@Field("amount")String add_amount);

    @FormUrlEncoded
    @POST("deposit_spins")
    Call<ResponseBody>ADD_DEPOSITE(@Field("amount")String deposited_amount,
                                   @Field("type")String paymentMode,
                                   @Field("txn_id")String transId);
    /**
     * All eight field names are uppercase and are sent exactly as written.
     */
    @FormUrlEncoded
    @POST("generateChecksum")
    Call<ResponseBody>GENERATE_TOKEN(@Field("MID")String MID,
                                     @Field("ORDER_ID")String ORDER_ID,
                                     @Field("CUST_ID")String CUST_ID,
                                     @Field("INDUSTRY_TYPE_ID")String INDUSTRY_TYPE_ID,
                                     @Field("CHANNEL_ID")String CHANNEL_ID,
                                     @Field("TXN_AMOUNT")String TXN_AMOUNT,
                                     @Field("WEBSITE")String WEBSITE,
                                     @Field("CALLBACK_URL")String CALLBACK_URL);

    /**
     * Sends only order id, customer id and amount, under lowercase or short keys, to a different
     * path than GENERATE_TOKEN.
     */
    @FormUrlEncoded
    @POST("get-paytm-checksum")
    Call<ResponseBody>GENERATE_TOKEN_LATEST(@Field("orderId")String ORDER_ID,
                                            @Field("cust_id")String CUST_ID,
                                            @Field("amt")String TXN_AMOUNT);

    /**
     * From here on, paths carry a ".php" suffix, and each one resolves as written against the base
     * URL.
     */
    @FormUrlEncoded
    @POST("withdraw_request.php")
    Call<ResponseBody>WITHDRAW_REQUEST(@Field("user_id")String user_id,
                                       @Field("email_id")String email,
                                       @Field("withdraw_amount")String withdraw_amount,
                                       @Field("account_holder_name")String account_holder_name,
                                       @Field("account_no")String account_no,
                                       @Field("ifsc_code")String ifsc_code,
                                       @Field("bank_name")String bank_name,
                                       @Field("mobile_no")String mobile_no,
                                       @Field("address")String address);

    /**
     * Arguments go amount, user_id, referral_code, and the amount is posted under the key "amt".
     */
    @FormUrlEncoded
    @POST("submit-referral.php")
    Call<ResponseBody> SUBMIT_REFERRAL(@Field("amt")String amount,
                                       @Field("user_id")String user_id,
                                       @Field("referral_code")String referral_code);

    @FormUrlEncoded
    @POST("referral-skip.php")
    Call<ResponseBody> SKIP_REFERRAL(@Field("user_id")String user_id,
                                     @Field("email_id")String email);


}
