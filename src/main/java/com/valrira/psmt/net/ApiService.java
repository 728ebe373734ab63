/*
 * Declares the backend's HTTP calls as Retrofit methods, each returning a Call whose body Gson
 * reads into a BaseResponse around the named bean. GET calls pass their arguments as query
 * parameters; POST calls are form-encoded, with each @Field sent as a form entry. The paths are
 * relative and are joined to the base URL that RetrofitClient builds the service on. A caller runs
 * a Call with enqueue, as OrderFragment does for getOrders.
 */
package com.valrira.psmt.net;

import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.AIPracticeReportBean;
import com.valrira.psmt.bean.ActivityDialogInfoBean;
import com.valrira.psmt.bean.AliPayInfoBean;
import com.valrira.psmt.bean.AreaBean;
import com.valrira.psmt.bean.ChapterDetailBean;
import com.valrira.psmt.bean.CityBean;
import com.valrira.psmt.bean.ContactBean;
import com.valrira.psmt.bean.CooperateLoginBean;
import com.valrira.psmt.bean.CsrfTokenBean;
import com.valrira.psmt.bean.ExchangeAllCourseBean;
import com.valrira.psmt.bean.ExerciseBean;
import com.valrira.psmt.bean.HomeDataBean;
import com.valrira.psmt.bean.IsChooseSubjectGradeBean;
import com.valrira.psmt.bean.IsFirstPracticeBean;
import com.valrira.psmt.bean.LastVideoSeeData;
import com.valrira.psmt.bean.LoginResponseBean;
import com.valrira.psmt.bean.LoginResponseData;
import com.valrira.psmt.bean.OrderBean;
import com.valrira.psmt.bean.PersonalBean;
import com.valrira.psmt.bean.ProviceBean;
import com.valrira.psmt.bean.SelectionGradeBean;
import com.valrira.psmt.bean.ShowPageBean;
import com.valrira.psmt.bean.SubjectAndModuleBean;
import com.valrira.psmt.bean.SubmitOrderBean;
import com.valrira.psmt.bean.VerifyToken;
import com.valrira.psmt.bean.VideoHistoryData;
import com.valrira.psmt.bean.VipOrderBean;
import com.valrira.psmt.bean.VipPackageBean;
import com.valrira.psmt.bean.VipVerifyBean;
import com.valrira.psmt.bean.WxPayInfoBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend's calls. The client adds the stored token and csrf value to each of them.
 */
public interface ApiService {
    /**
     * The value fetched here goes out as the X-CSRF-TOKEN header only after it is saved in
     * TokenStore, because the interceptor reads the store on each request.
     */
    @GET("csrf")
    Call<BaseResponse<CsrfTokenBean>> getCsrfToken();

    @GET("app/show_page")
    Call<BaseResponse<ShowPageBean>> getShowPage(@Query("app_id") int appId);

    /**
     * Takes no parameters: the token to check travels as the token header that the client adds.
     */
    @GET("member/verify_token")
    Call<BaseResponse<VerifyToken>> getVerifyToken();

    /**
     * app_id is an int field here, while getSelectionGrade sends app_id as a String.
     */
    @FormUrlEncoded
    @POST("login/one_click")
    Call<BaseResponse<LoginResponseData>> postOneClickVerify(@Field("phone") String phone, @Field("login_token") String loginToken,
            @Field("type") String type, @Field("channel") String channel, @Field("invite") String invite, @Field("app_id") int appId);

    @FormUrlEncoded
    @POST("login")
    Call<BaseResponse<LoginResponseBean>> postUserNameLogin(@Field("device") String device, @Field("type") String type,
            @Field("username") String username, @Field("password") String password, @Field("access_token") String accessToken,
            @Field("openid") String openId, @Field("platform") String platform);

    @FormUrlEncoded
    @POST("register")
    Call<BaseResponse<LoginResponseData>> postRegister(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    @FormUrlEncoded
    @POST("login/bind")
    Call<BaseResponse<CooperateLoginBean>> bindCooperateUser(@Field("phone") String phone, @Field("code") String code,
            @Field("flag") String flag, @Field("channel") String channel, @Field("app_id") int appId,
            @Field("access_token") String accessToken, @Field("openid") String openId, @Field("platform") String platform);

    /**
     * Sends the same fields as bindCooperateUser without phone and code, and returns the same
     * CooperateLoginBean.
     */
    @FormUrlEncoded
    @POST("login/guest")
    Call<BaseResponse<CooperateLoginBean>> guestLogin(@Field("flag") String flag, @Field("channel") String channel, @Field("app_id") int appId,
            @Field("access_token") String accessToken, @Field("openid") String openId, @Field("platform") String platform);

    /**
     * Typed as raw BaseResponse: no data bean is declared, so a caller reads only the status.
     */
    @FormUrlEncoded
    @POST("sms/login")
    Call<BaseResponse> postSMSCode(@Field("phone") String phone);

    /**
     * postChangePhone then sends the phone again together with a code.
     */
    @FormUrlEncoded
    @POST("sms/change_phone")
    Call<BaseResponse> postSMS(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("member/phone")
    Call<BaseResponse> postChangePhone(@Field("phone") String phone, @Field("code") String code);

    /**
     * Changes one profile entry per call: field names the entry and value carries its new content
     * as a string.
     */
    @FormUrlEncoded
    @POST("member/profile")
    Call<BaseResponse> postUpdateProfile(@Field("value") String value, @Field("field") String field);

    @GET("member/personal")
    Call<BaseResponse<PersonalBean>> getPersonal();

    @GET("vip/verify")
    Call<BaseResponse<VipVerifyBean>> vipVerifyInfo();

    /**
     * Every detail, time included, is sent as a String, so the caller formats each value.
     */
    @FormUrlEncoded
    @POST("device")
    Call<BaseResponse> commitDeviceInfo(@Field("platform") String platform, @Field("version") String version, @Field("model") String model,
            @Field("channel") String channel, @Field("device_id") String deviceId, @Field("package") String packageName,
            @Field("push_token") String pushToken, @Field("time") String time);

    @GET("contact")
    Call<BaseResponse<ContactBean>> getContactInfo();

    @FormUrlEncoded
    @POST("coupon/exchange_all")
    Call<BaseResponse<ExchangeAllCourseBean>> exchangeAllCouese(@Field("package_id") String packageId);

    @GET("home")
    Call<BaseResponse<HomeDataBean>> getNewHostDataInfo(@Query("app_id") int appId);

    @GET("home/activity_dialog")
    Call<BaseResponse<ActivityDialogInfoBean>> getActionImageUrl();

    @GET("video/last")
    Call<BaseResponse<LastVideoSeeData>> getLastVideoSee();

    @GET("video/detail")
    Call<BaseResponse<ChapterDetailBean>> getVideoDetail(@Query("cid") String chapterId, @Query("vid") String videoId);

    /**
     * Paged: page picks which slice of the history list comes back.
     */
    @GET("video/history")
    Call<BaseResponse<List<VideoHistoryData>>> getVideoHistory(@Query("app_id") int appId, @Query("page") int page);

    @GET("ai/first_practice")
    Call<BaseResponse<IsFirstPracticeBean>> isFirstPractice();

    @GET("ai/choice")
    Call<BaseResponse<IsChooseSubjectGradeBean>> isChooseSubjectGrade();

    @GET("ai/subjects")
    Call<BaseResponse<SubjectAndModuleBean>> getSubjectAndModule(@Query("sid") String subjectId);

    /**
     * Posts to the same ai/choice path that isChooseSubjectGrade reads with GET.
     */
    @FormUrlEncoded
    @POST("ai/choice")
    Call<BaseResponse> setSubjectAndModule(@Field("mid") String moduleId);

    @GET("ai/report")
    Call<BaseResponse<AIPracticeReportBean>> getAIPracticeReport();

    /**
     * subject is an int query parameter.
     */
    @GET("exercises")
    Call<BaseResponse<List<ExerciseBean>>> getExercises(@Query("subject") int subject);

    @GET("selection/grades")
    Call<BaseResponse<List<SelectionGradeBean>>> getSelectionGrade(@Query("app_id") String appId);

    /**
     * The data is a JSON object keyed by string, which Gson reads into a Map rather than a list.
     */
    @GET("vip/packages")
    Call<BaseResponse<Map<String, VipPackageBean>>> getVipPackageInfo();

    @FormUrlEncoded
    @POST("order/submit")
    Call<BaseResponse<SubmitOrderBean>> postSubmitOrder(@Field("user_id") String userId, @Field("grade_id") String gradeId, @Field("coupon") String coupon);

    /**
     * type picks the group of orders; each OrderFragment page passes its own type.
     */
    @GET("orders")
    Call<BaseResponse<List<OrderBean>>> getOrders(@Query("type") int type);

    /**
     * pay_type is a String and product_id an int.
     */
    @FormUrlEncoded
    @POST("vip/order")
    Call<BaseResponse<VipOrderBean>> createOrder(@Field("pay_type") String payType, @Field("product_id") int productId);

    @GET("pay/alipay")
    Call<BaseResponse<AliPayInfoBean>> getVipAliPayInfo(@Query("order_id") int orderId, @Query("order_type") String orderType,
            @Query("pay_type") String payType, @Query("client") String client);

    /**
     * Takes the same four parameters as getVipAliPayInfo plus trade_type and app_id.
     */
    @GET("pay/wxpay")
    Call<BaseResponse<WxPayInfoBean>> getVipWxPayInfo(@Query("order_id") int orderId, @Query("order_type") String orderType,
            @Query("pay_type") String payType, @Query("client") String client, @Query("trade_type") String tradeType, @Query("app_id") int appId);

    /**
     * The region lookups chain: provinces first, then cities by province_id, then districts by
     * city_id, each returned as a Map keyed by string.
     */
    @GET("region/provinces")
    Call<BaseResponse<Map<String, ProviceBean>>> getProviceInfo();

    @GET("region/cities")
    Call<BaseResponse<Map<String, CityBean>>> getCityInfo(@Query("province_id") int provinceId);

    @GET("region/districts")
    Call<BaseResponse<Map<String, AreaBean>>> getDistrictInfo(@Query("city_id") int cityId);
}
