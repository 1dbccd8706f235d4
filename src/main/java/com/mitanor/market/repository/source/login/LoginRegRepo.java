/*
 * Sends the app's account, login, binding, profile and config requests to the server. Each public
 * method picks one LoginService endpoint on the inherited mService, gets back a Flowable of
 * BaseResponse, and hands it with the caller's ApiSubscriber to the inherited requestFlowable, so
 * every result reaches the caller through that subscriber and no method returns a value. Two
 * account methods read the "phone" entry first and route it to either a phone or a mail endpoint,
 * rewriting the map for mail. uploadHeadImg builds a request body from a file. reportAdRegister
 * sends a channel report through its own subscriber, so no caller hears the result.
 */
package com.mitanor.market.repository.source.login;

import app.push.UmengManager;

import app.repository.CommonParamsRepository;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.BlackBean;
import com.mitanor.market.repository.entry.ClientLocalRefreshInfo;
import com.mitanor.market.repository.entry.MallConfig;
import com.mitanor.market.repository.entry.MsgStatus;
import com.mitanor.market.repository.entry.UserWxQQ;
import com.mitanor.market.utils.ChannelUtils;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import io.reactivex.Flowable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * LoginService, given as the type argument, is the endpoint interface the base class works with;
 * every method here calls it through the inherited mService field, and the class declares no
 * fields of its own.
 */
public class LoginRegRepo extends CommonParamsRepository<LoginRegRepo.LoginService> {

    /**
     * 找回密码
     */
    public void resetPassword(HashMap<String, String> paramsMap, ApiSubscriber<Object> responseResult) {
        // paramsMap goes out unchanged as the POST body of /auth_newpassword; which keys it must
        // hold is set by the server and is not checked here.
        Flowable<BaseResponse<Object>> v2TXSmsCodeFlowable = mService.authNewPassword(paramsMap);
        // A Retrofit RxJava Flowable does nothing until it is subscribed, so the request only runs
        // once requestFlowable subscribes with responseResult; the outcome reaches the caller
        // through that subscriber.
        requestFlowable(v2TXSmsCodeFlowable, responseResult);
    }

    /**
     * 请求手机验证码
     */
    public void sendSmsCode(String phone, String type, ApiSubscriber<Object> responseResult) {
        // phone and type travel as URL query parameters of a GET to /auth_send_code; type is
        // passed through as given, with no check against known values.
        Flowable<BaseResponse<Object>> v2TXSmsCodeFlowable = mService.authSendCode(phone, type);
        requestFlowable(v2TXSmsCodeFlowable, responseResult);
    }

    /**
     * 请求Mail验证码
     */
    public void sendMailCode(String email, String type, ApiSubscriber<Object> responseResult) {
        // Same pattern as sendSmsCode, but the address goes out under the query name mail on
        // /auth_mail_send_code, so the Java parameter name email is not the name on the wire.
        Flowable<BaseResponse<Object>> v2TXSmsCodeFlowable = mService.authMailSendCode(email, type);
        requestFlowable(v2TXSmsCodeFlowable, responseResult);
    }

    /**
     * 绑定用户名
     *
     * @param paramsMap
     * @param responseResult
     */
    public void bindUsername(HashMap<String, String> paramsMap, ApiSubscriber<Object> responseResult) {
        // The map is POSTed as the body of /auth_username_bind; the data type is Object, so
        // callers learn little more than success or failure.
        Flowable<BaseResponse<Object>> mailRegFlowable = mService.authUsernameBind(paramsMap);
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 手机号注册
     *
     * @param paramsMap
     * @param responseResult
     */
    public void registerByPhone(HashMap<String, String> paramsMap, ApiSubscriber<User> responseResult) {
        // Shares /auth_phone_reg_v2 with the phone branch of registerByAccount, but here nothing
        // checks that the map's phone entry looks like a mobile number.
        Flowable<BaseResponse<User>> loginFlowable = mService.authPhoneRegV2(paramsMap);
        requestFlowable(loginFlowable, responseResult);
    }

    /**
     * 第三方授权登录
     *
     * @param paramsMap
     * @param responseResult
     */
    public void oauthLogin(HashMap<String, String> paramsMap, ApiSubscriber<User> responseResult) {
        // Only method here that guards its inputs: with a null mService or a null paramsMap it
        // returns without building a request, and responseResult then gets no callback at all.
        if (mService != null && paramsMap != null) {
            Flowable<BaseResponse<User>> loginFlowable = mService.authOauthLogin(paramsMap);
            requestFlowable(loginFlowable, responseResult);
        }
    }

    /**
     * 手机号登录
     *
     * @param paramsMap
     * @param responseResult
     */
    public void phoneLogin(HashMap<String, String> paramsMap, ApiSubscriber<User> responseResult) {
        // This and the login calls that follow (token check, one-key, password, new phone) differ
        // only in the path the map is POSTed to; each decodes its data into a User.
        Flowable<BaseResponse<User>> loginFlowable = mService.authPhoneLogin(paramsMap);
        requestFlowable(loginFlowable, responseResult);
    }

    /**
     * U盟token校验
     *
     * @param paramsMap
     * @param responseResult
     */
    public void checkUmToken(HashMap<String, String> paramsMap, ApiSubscriber<User> responseResult) {
        // Posts to /auth_um_check_token and, like the logins, resolves to a User.
        Flowable<BaseResponse<User>> loginFlowable = mService.authUmCheckToken(paramsMap);
        requestFlowable(loginFlowable, responseResult);
    }

    /**
     * 一键登录
     *
     * @param paramsMap
     * @param responseResult
     */
    public void oneKeyLogin(HashMap<String, String> paramsMap, ApiSubscriber<User> responseResult) {
        // POSTs the map to /one_login.
        Flowable<BaseResponse<User>> loginFlowable = mService.oneLogin(paramsMap);
        requestFlowable(loginFlowable, responseResult);
    }

    /**
     * 密码登录
     *
     * @param paramsMap
     * @param responseResult
     */
    public void passwordLogin(HashMap<String, String> paramsMap, ApiSubscriber<User> responseResult) {
        // Password login goes to /new_auth_ps_login, not to /auth_login, which the separate login
        // method uses.
        Flowable<BaseResponse<User>> loginFlowable = mService.newAuthPsLogin(paramsMap);
        requestFlowable(loginFlowable, responseResult);
    }

    /**
     * 新 手机号登录
     *
     * @param paramsMap
     * @param responseResult
     */
    public void newPhoneLogin(HashMap<String, String> paramsMap, ApiSubscriber<User> responseResult) {
        // Posts to /auth_new_phone_login, a different endpoint from the /auth_phone_login that
        // phoneLogin uses; both take the same map type, so choosing the wrong one still compiles.
        Flowable<BaseResponse<User>> loginFlowable = mService.authNewPhoneLogin(paramsMap);
        requestFlowable(loginFlowable, responseResult);
    }

    /**
     * 绑定手机号
     *
     * @param paramsMap
     * @param responseResult
     */
    public void bindPhone(HashMap<String, String> paramsMap, ApiSubscriber<Object> responseResult) {
        // bindPhone and unbindPhone yield an untyped Object, while rebindPhone decodes a User from
        // /user_newphonebind.
        Flowable<BaseResponse<Object>> mailRegFlowable = mService.userPhoneBind(paramsMap);
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 用户绑定新手机号
     *
     * @param paramsMap
     * @param responseResult
     */
    public void rebindPhone(HashMap<String, String> paramsMap, ApiSubscriber<User> responseResult) {
        Flowable<BaseResponse<User>> mailRegFlowable = mService.userNewPhoneBind(paramsMap);
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 解绑手机号
     *
     * @param paramsMap
     * @param responseResult
     */
    public void unbindPhone(HashMap<String, String> paramsMap, ApiSubscriber<Object> responseResult) {
        // The map is POSTed to /user_unphonebind.
        Flowable<BaseResponse<Object>> mailRegFlowable = mService.userUnphoneBind(paramsMap);
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 获取用户信息
     *
     * @param paramsMap
     * @param responseResult
     */
    public void getUserInfo(HashMap<String, String> paramsMap, ApiSubscriber<User> responseResult) {
        // User info is fetched with a POST that carries the map as its body, not with a GET.
        Flowable<BaseResponse<User>> userDataFlowable = mService.userInfo(paramsMap);
        requestFlowable(userDataFlowable, responseResult);
    }

    /**
     * 获取配置
     */
    public void getConfig(ApiSubscriber<BfConfig> responseResult) {
        // No parameters are sent; the interface annotation adds the header urlName: cache to this
        // request.
        Flowable<BaseResponse<BfConfig>> bfConfigFlowable = mService.config();
        requestFlowable(bfConfigFlowable, responseResult);
    }

    /**
     * 更新用户信息
     *
     * @param sex
     * @param responseResult
     */
    public void updateSex(int sex, ApiSubscriber<Object> responseResult) {
        // sex goes out as a form-encoded field, and Retrofit writes the int as decimal text, so 1
        // becomes sex=1.
        Flowable<BaseResponse<Object>> mailRegFlowable = mService.userSex(sex);
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 更新用户信息
     *
     * @param age
     * @param responseResult
     */
    public void updateAge(String age, ApiSubscriber<Object> responseResult) {
        // age is sent as text in the form field age; nothing checks its range or format here.
        Flowable<BaseResponse<Object>> mailRegFlowable = mService.userAge(age);
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 更新用户信息
     *
     * @param birthday
     * @param responseResult
     */
    public void updateBirthday(String birthday, ApiSubscriber<Object> responseResult) {
        // birthday is passed through as a string in the form field birthday; its format is not
        // checked here.
        Flowable<BaseResponse<Object>> mailRegFlowable = mService.userBirthday(birthday);
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 更新用户信息
     *
     * @param description
     * @param responseResult
     */
    public void updateRemark(String description, ApiSubscriber<Object> responseResult) {
        // The description argument is sent under the form field name remark on /user_remark.
        Flowable<BaseResponse<Object>> mailRegFlowable = mService.userRemark(description);
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 校验用户信息
     */
    public void checkUserInfo(Map<String, RequestBody> paramsMap, MultipartBody.Part avatar,
                              ApiSubscriber<Object> responseResult) {
        // Sends a multipart POST in which each map entry becomes a part named by its key, and
        // avatar is added as one more part exactly as the caller built it.
        Flowable<BaseResponse<Object>> mailRegFlowable = mService.checkUserInfoParts(paramsMap, avatar);
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 更新应用使用时间
     *
     * @param dev
     * @param json
     * @param responseResult
     */
    public void updateAppTime(String dev, String json, ApiSubscriber<Object> responseResult) {
        // dev is sent as the form field phone_serial and json as packages; the JSON text is not
        // parsed or checked here.
        Flowable<BaseResponse<Object>> mailRegFlowable = mService.userAppTimeUpdate(dev, json);
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 更新用户信息
     *
     * @param nick
     * @param responseResult
     */
    public void updateNick(String nick, ApiSubscriber<Object> responseResult) {
        // nick is sent as the single form field nick.
        Flowable<BaseResponse<Object>> mailRegFlowable = mService.userNick(nick);
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 获取黑名单列表
     *
     * @param responseResult
     */
    public void getBlackList(ApiSubscriber<BlackBean> responseResult) {
        // No arguments are sent; the response is decoded into a BlackBean.
        Flowable<BaseResponse<BlackBean>> mailRegFlowable = mService.blackList();
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 上报 bd_vid 及 a_type、a_value
     *
     * @param responseResult
     */
    public void getBdNotice(String bd_vid, String aType, String aValue,
                            ApiSubscriber<Object> responseResult) {
        // The three values become the query parameters bd_vid, a_type and a_value of a GET.
        Flowable<BaseResponse<Object>> mailRegFlowable = mService.bdNotice(bd_vid, aType, aValue);
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 获取预定游戏列表
     */
    public void getReservations(ApiSubscriber<List<Integer>> responseResult) {
        // The reserved ids come back as a List of Integer.
        Flowable<BaseResponse<List<Integer>>> mailRegFlowable = mService.userReservationAll();
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 获取未读@消息条数
     */
    public void getUnreadAtCount(ApiSubscriber<Integer> responseResult) {
        // The unread count comes back as a boxed Integer.
        Flowable<BaseResponse<Integer>> mailRegFlowable = mService.communityPostsGetAtUnread();
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 获取所有点赞评论id
     */
    public void getCommentDings(ApiSubscriber<List<Integer>> responseResult) {
        // The ids of liked comments come back as a List of Integer.
        Flowable<BaseResponse<List<Integer>>> mailRegFlowable = mService.appCommentAllDing();
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 注册后的app启动时间 user_app_time_start?phone_serial=xx
     */
    public void getAppStartTime(String android_id, ApiSubscriber<Long> responseResult) {
        // android_id is sent as the query parameter phone_serial, and the answer is decoded as a
        // Long.
        Flowable<BaseResponse<Long>> mailRegFlowable = mService.userAppTimeStart(android_id);
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 获取用户消息状态
     */
    public void getUserStatus(ApiSubscriber<MsgStatus> responseResult) {
        // The message status is decoded into a MsgStatus.
        Flowable<BaseResponse<MsgStatus>> mailRegFlowable = mService.userStatus();
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 绑定QQ
     *
     * @param paramsMap
     * @param responseResult
     */
    public void bindQq(HashMap<String, String> paramsMap, ApiSubscriber<User> responseResult) {
        // bindQq and bindWx decode a User, while crossBindQq and crossBindWx return an untyped
        // Object, so only the first two hand back user data.
        Flowable<BaseResponse<User>> mailRegFlowable = mService.authBindQq(paramsMap);
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 交叉绑定QQ
     *
     * @param paramsMap
     * @param responseResult
     */
    public void crossBindQq(HashMap<String, String> paramsMap, ApiSubscriber<Object> responseResult) {
        // The map is POSTed to /auth_xbindqq.
        Flowable<BaseResponse<Object>> mailRegFlowable = mService.authXBindQq(paramsMap);
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 绑定WX
     *
     * @param paramsMap
     * @param responseResult
     */
    public void bindWx(HashMap<String, String> paramsMap, ApiSubscriber<User> responseResult) {
        Flowable<BaseResponse<User>> mailRegFlowable = mService.authBindWx(paramsMap);
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 交叉绑定WX
     *
     * @param paramsMap
     * @param responseResult
     */
    public void crossBindWx(HashMap<String, String> paramsMap, ApiSubscriber<Object> responseResult) {
        Flowable<BaseResponse<Object>> mailRegFlowable = mService.authXBindWx(paramsMap);
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 解绑QQ
     *
     * @param responseResult
     */
    public void unbindQq(ApiSubscriber<Object> responseResult) {
        // Unbinding takes no arguments and is a bare POST to /auth_unbindqq.
        Flowable<BaseResponse<Object>> mailRegFlowable = mService.authUnbindQq();
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 获取绑定的第三方
     *
     * @param responseResult
     */
    public void getBindOauth(ApiSubscriber<UserWxQQ> responseResult) {
        // The bound third-party accounts are decoded into UserWxQQ.
        Flowable<BaseResponse<UserWxQQ>> mailRegFlowable = mService.authGetBindOauth();
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 解绑WX
     *
     * @param responseResult
     */
    public void unbindWx(ApiSubscriber<Object> responseResult) {
        // A bare POST to /auth_unbindwx.
        Flowable<BaseResponse<Object>> mailRegFlowable = mService.authUnbindWx();
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 删除别名
     *
     * @param responseResult
     */
    public void deleteJpushAlias(String alias, ApiSubscriber<Object> responseResult) {
        // alias is sent as a form field to /jpush_delete_alias.
        Flowable<BaseResponse<Object>> mailRegFlowable = mService.jpushDeleteAlias(alias);
        requestFlowable(mailRegFlowable, responseResult);
    }


    /**
     * 获取用户日志类型id
     *
     * @param responseResult
     */
    public void getLogTypeIds(ApiSubscriber<ClientLocalRefreshInfo> responseResult) {
        // The ids are decoded into a ClientLocalRefreshInfo.
        Flowable<BaseResponse<ClientLocalRefreshInfo>> mailRegFlowable = mService.userLogTypeIds();
        requestFlowable(mailRegFlowable, responseResult);
    }

    /**
     * 获取商城配置
     *
     * @param responseResult
     */
    public void getMallConfig(ApiSubscriber<MallConfig> responseResult) {
        // Like getConfig, this request carries the urlName: cache header.
        Flowable<BaseResponse<MallConfig>> mallConfigFlowable = mService.mallConfig();
        requestFlowable(mallConfigFlowable, responseResult);
    }

    /**
     * 登录
     *
     * @param paramsMap
     * @param responseResult
     */
    public void login(HashMap<String, String> paramsMap, ApiSubscriber<User> responseResult) {
        // The map is POSTed to /auth_login.
        Flowable<BaseResponse<User>> loginFlowable = mService.authLogin(paramsMap);
        requestFlowable(loginFlowable, responseResult);
    }

    /**
     * 手机号或邮箱注册
     *
     * @param paramsMap
     * @param responseRult
     */
    public void registerByAccount(HashMap<String, String> paramsMap,
                                  final ApiSubscriber<User> responseRult) {
        // The account is always read from the phone key, whether it holds a phone number or an
        // email address; a missing or empty entry fails both checks below and ends at the toast.
        String accountStr = paramsMap.get("phone");
        // 手机号
        if (RegexUtils.isMobileSimple(accountStr)) {
            // A phone number keeps the map as given and uses the /auth_phone_reg_v2 endpoint that
            // registerByPhone also calls.
            Flowable<BaseResponse<User>> mailRegFlowable = mService.authPhoneRegV2(paramsMap);
            requestFlowable(mailRegFlowable, responseRult);
        // 邮箱
        } else if (RegexUtils.isEmail(accountStr)) {
            paramsMap.remove("phone");
            paramsMap.put("mail", accountStr);
            // Mail registration goes to /auth_mail_reg with the rewritten map.
            Flowable<BaseResponse<User>> mailRegFlowable = mService.authMailReg(paramsMap);
            requestFlowable(mailRegFlowable, responseRult);
        } else {
            // Input that matches neither check sends no request: the user sees a toast asking them
            // to re-enter the phone number or mailbox, and responseRult gets no callback.
            ToastHelper.showIfNotEmpty("手机号码或邮箱有误，请重新输入");
        }
    }

    /**
     * 手机号或邮箱找回密码
     *
     * @param paramsMap
     * @param responseRult
     */
    public void resetPasswordByAccount(HashMap<String, String> paramsMap,
                                       final ApiSubscriber<Object> responseRult) {
        // As in registerByAccount, the account always comes from the phone key.
        String accountStr = paramsMap.get("phone");
        // 手机号
        if (RegexUtils.isMobileSimple(accountStr)) {
            // A phone number resets through /auth_newpassword, the same call resetPassword makes.
            Flowable<BaseResponse<Object>> mailRegFlowable = mService.authNewPassword(paramsMap);
            requestFlowable(mailRegFlowable, responseRult);
        // 邮箱
        } else if (RegexUtils.isEmail(accountStr)) {
            // As in registerByAccount, the caller's map is changed so that the address travels
            // under mail.
            paramsMap.remove("phone");
            paramsMap.put("mail", accountStr);
            // The mail reset goes to /auth_mail_reset_pw.
            Flowable<BaseResponse<Object>> mailRegFlowable = mService.authMailResetPw(paramsMap);
            requestFlowable(mailRegFlowable, responseRult);
        } else {
            // Neither check matched, so no request is made and responseRult gets no callback.
            ToastHelper.showIfNotEmpty("手机号码或邮箱有误，请重新输入");
        }
    }

    /**
     * 绑定邮箱 mail
     *
     * @param mail
     * @param responseRult
     */
    public void bindMailCode(String mail, String code,
                             final ApiSubscriber<Object> responseRult) {
        // mail and code go as two form fields to /auth_xbindmail.
        Flowable<BaseResponse<Object>> bfAppDetailFlowable = mService.authXBindMail(mail, code);
        requestFlowable(bfAppDetailFlowable, responseRult);
    }

    /**
     * 头像上传
     *
     * @param headImgFile
     * @param responseRult
     */
    public void uploadHeadImg(File headImgFile, final ApiSubscriber<User> responseRult) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), headImgFile);

        // The part name in the interface annotation gives a Content-Disposition with name avatar
        // and filename avatar.jpg, so the server sees that file name whatever the local file is
        // called.
        Flowable<BaseResponse<User>> v2AppDetailFlowable = mService.userAvatar(requestBody);
        requestFlowable(v2AppDetailFlowable, responseRult);
    }

    /**
     * 快手、抖音渠道上报注册 oaid
     */
    public void reportAdRegister() {
        // TextUtils.equals accepts null, so a null channel matches neither of the two values and
        // nothing is sent.
        String channel = ChannelUtils.getChannel();
        if (TextUtils.equals(channel, "kuaishou") || TextUtils.equals(channel, "douyin")) {
            // oaid comes from UmengManager; when it is null or empty the method returns, so no
            // report is sent.
            String oaid = UmengManager.getInstance().getOaid();
            if (TextUtils.isEmpty(oaid)) {
                return;
            }
            // The oaid goes as a form field to /ksad_register_report.
            Flowable<BaseResponse<Object>> v2AppDetailFlowable = mService.ksadRegisterReport(oaid);
            // The empty onError override drops API errors from this report here, so a
            // failed report stays silent.
            requestFlowable(v2AppDetailFlowable, new ApiSubscriber<Object>() {
                // Only onError is overridden; the other callbacks keep ApiSubscriber's behaviour,
                // and the response data is not used.
                @Override
                public void onError(ApiException e) {
                    // 上报失败忽略
                }
            });
        }
    }

    public interface LoginService {
        /**
         * 密码登录
         *
         * @param paramsMap
         */
        @POST("/new_auth_ps_login")
        Flowable<BaseResponse<User>> newAuthPsLogin(@Body HashMap<String, String> paramsMap);

        /**
         * 找回密码
         */
        @POST("/auth_newpassword")
        Flowable<BaseResponse<Object>> authNewPassword(@Body HashMap<String, String> paramsMap);

        /**
         * 请求手机验证码
         */
        @GET("/auth_send_code")
        Flowable<BaseResponse<Object>> authSendCode(@Query("phone") String phone,
                                                    @Query("type") String type);

        /**
         * 请求邮箱验证码
         */
        @GET("/auth_mail_send_code")
        Flowable<BaseResponse<Object>> authMailSendCode(@Query("mail") String mail,
                                                        @Query("type") String type);

        /**
         * mail 注册
         *
         * @return User
         */
        @POST("/auth_mail_reg")
        Flowable<BaseResponse<User>> authMailReg(@Body HashMap<String, String> paramsMap);

        /**
         * 绑定用户名
         */
        @POST("/auth_username_bind")
        Flowable<BaseResponse<Object>> authUsernameBind(@Body HashMap<String, String> paramsMap);

        /**
         * 找回密码 mail
         */
        @POST("/auth_mail_reset_pw")
        Flowable<BaseResponse<Object>> authMailResetPw(@Body HashMap<String, String> paramsMap);


        /**
         * 手机号注册
         *
         * @param paramsMap
         * @return userDetail
         */
        @POST("/auth_phone_reg_v2")
        Flowable<BaseResponse<User>> authPhoneRegV2(@Body HashMap<String, String> paramsMap);

        /**
         * 第三方授权登录
         *
         * @param paramsMap
         * @return userDetail
         */
        @POST("/auth_oauth_login")
        Flowable<BaseResponse<User>> authOauthLogin(@Body HashMap<String, String> paramsMap);

        /**
         * 手机号登录
         *
         * @param paramsMap
         * @return userDetail
         */
        @POST("/auth_phone_login")
        Flowable<BaseResponse<User>> authPhoneLogin(@Body HashMap<String, String> paramsMap);

        /**
         * U盟token校验
         *
         * @param paramsMap
         * @return userDetail
         */
        @POST("/auth_um_check_token")
        Flowable<BaseResponse<User>> authUmCheckToken(@Body HashMap<String, String> paramsMap);

        /**
         * 一键登录
         *
         * @param paramsMap
         * @return userDetail
         */
        @POST("/one_login")
        Flowable<BaseResponse<User>> oneLogin(@Body HashMap<String, String> paramsMap);

        /**
         * 新手机号登录
         *
         * @param paramsMap
         * @return userDetail
         */
        @POST("/auth_new_phone_login")
        Flowable<BaseResponse<User>> authNewPhoneLogin(@Body HashMap<String, String> paramsMap);

        /**
         * 用户绑定手机号
         *
         * @param paramsMap
         */
        @POST("/user_phonebind")
        Flowable<BaseResponse<Object>> userPhoneBind(@Body HashMap<String, String> paramsMap);

        /**
         * 用户绑定新手机号
         *
         * @param paramsMap
         */
        @POST("/user_newphonebind")
        Flowable<BaseResponse<User>> userNewPhoneBind(@Body HashMap<String, String> paramsMap);

        /**
         * 用户解绑手机号
         *
         * @param paramsMap
         */
        @POST("/user_unphonebind")
        Flowable<BaseResponse<Object>> userUnphoneBind(@Body HashMap<String, String> paramsMap);

        /**
         * 用户信息
         *
         * @param paramsMap
         */
        @POST("/user_info")
        Flowable<BaseResponse<User>> userInfo(@Body HashMap<String, String> paramsMap);

        /**
         * 获取配置
         */
        @Headers({"urlName:cache"})
        @GET("/config")
        Flowable<BaseResponse<BfConfig>> config();

        /**
         * 更新用户信息
         */
        @FormUrlEncoded
        @POST("/user_sex")
        Flowable<BaseResponse<Object>> userSex(@Field("sex") int sex);

        /**
         * 更新用户信息
         */
        @FormUrlEncoded
        @POST("/user_age")
        Flowable<BaseResponse<Object>> userAge(@Field("age") String age);

        /**
         * 更新用户信息
         */
        @FormUrlEncoded
        @POST("/user_birthday")
        Flowable<BaseResponse<Object>> userBirthday(@Field("birthday") String birthday);


        /**
         * 更新应用使用时间
         *
         * @param dev
         * @param json
         */
        @FormUrlEncoded
        @POST("/user_app_time_update")
        Flowable<BaseResponse<Object>> userAppTimeUpdate(@Field("phone_serial") String dev,
                                                         @Field("packages") String json);


        /**
         * 更新用户信息
         */
        @FormUrlEncoded
        @POST("/user_remark")
        Flowable<BaseResponse<Object>> userRemark(@Field("remark") String remark);

        /**
         * 更新昵称
         */
        @FormUrlEncoded
        @POST("/user_nick")
        Flowable<BaseResponse<Object>> userNick(@Field("nick") String nick);

        /**
         * 校验用户信息
         */
        @Multipart
        @POST("/check_user_info")
        Flowable<BaseResponse<Object>> checkUserInfoParts(@PartMap Map<String, RequestBody> paramsBody,
                                                          @Part MultipartBody.Part avatar);

        /**
         * 注册后的app启动时间
         *
         * @param dev
         */
        @GET("/user_app_time_start")
        Flowable<BaseResponse<Long>> userAppTimeStart(@Query("phone_serial") String dev);


        /**
         * 获取预定游戏id列表
         */
        @GET("/user_reservation_all")
        Flowable<BaseResponse<List<Integer>>> userReservationAll();

        /**
         * 获取App点赞的评论
         */
        @GET("/app_comment_all_ding")
        Flowable<BaseResponse<List<Integer>>> appCommentAllDing();

        /**
         * 获取黑名单列表
         */
        @GET("/black_list")
        Flowable<BaseResponse<BlackBean>> blackList();

        /**
         * 获取未读@消息条数
         */
        @GET("/community_posts_getatunread")
        Flowable<BaseResponse<Integer>> communityPostsGetAtUnread();

        /**
         * 头像上传
         *
         * @param avatar
         * @return User
         */
        @Multipart
        @POST("/user_avatar")
        Flowable<BaseResponse<User>> userAvatar(@Part("avatar\"; filename=\"avatar.jpg") RequestBody avatar);

        /**
         * 上报 bd_vid 及 a_type、a_value
         *
         * @param bd_vid
         * @param aType
         * @param aValue
         */
        @GET("/bdNotice?")
        Flowable<BaseResponse<Object>> bdNotice(@Query("bd_vid") String bd_vid,
                                                @Query("a_type") String aType,
                                                @Query("a_value") String aValue);

        /**
         * 登录
         *
         * @param paramsMap
         * @return userDetail
         */
        @POST("/auth_login")
        Flowable<BaseResponse<User>> authLogin(@Body HashMap<String, String> paramsMap);

        /**
         * 绑定QQ
         *
         * @param paramsMap
         * @return userDetail
         */
        @POST("/auth_bindqq")
        Flowable<BaseResponse<User>> authBindQq(@Body HashMap<String, String> paramsMap);

        /**
         * 绑定WX
         *
         * @param paramsMap
         * @return userDetail
         */
        @POST("/auth_bindwx")
        Flowable<BaseResponse<User>> authBindWx(@Body HashMap<String, String> paramsMap);

        /**
         * 交叉绑定QQ
         *
         * @param paramsMap
         */
        @POST("/auth_xbindqq")
        Flowable<BaseResponse<Object>> authXBindQq(@Body HashMap<String, String> paramsMap);

        /**
         * 交叉绑定WX
         *
         * @param paramsMap
         */
        @POST("/auth_xbindwx")
        Flowable<BaseResponse<Object>> authXBindWx(@Body HashMap<String, String> paramsMap);

        /**
         * 解绑WX
         */
        @POST("/auth_unbindwx")
        Flowable<BaseResponse<Object>> authUnbindWx();

        /**
         * 删除别名
         */
        @FormUrlEncoded
        @POST("/jpush_delete_alias")
        Flowable<BaseResponse<Object>> jpushDeleteAlias(@Field("alias") String alias);

        /**
         * 绑定邮箱
         */
        @FormUrlEncoded
        @POST("/auth_xbindmail")
        Flowable<BaseResponse<Object>> authXBindMail(@Field("mail") String mail, @Field("code") String code);


        /**
         * 解绑QQ
         */
        @POST("/auth_unbindqq")
        Flowable<BaseResponse<Object>> authUnbindQq();

        /**
         * 获取绑定的第三方
         */
        @GET("/auth_get_bind_oauth")
        Flowable<BaseResponse<UserWxQQ>> authGetBindOauth();

        /**
         * 获取用户日志类型id
         */
        @GET("/user_log_type_ids")
        Flowable<BaseResponse<ClientLocalRefreshInfo>> userLogTypeIds();

        /**
         * 获取商城配置
         */
        @Headers({"urlName:cache"})
        @GET("/mall_config")
        Flowable<BaseResponse<MallConfig>> mallConfig();

        /**
         * 渠道注册上报
         */
        @FormUrlEncoded
        @POST("/ksad_register_report")
        Flowable<BaseResponse<Object>> ksadRegisterReport(@Field("oaid") String oaid);

        /**
         * 用户状态
         */
        @GET("/user_status")
        Flowable<BaseResponse<MsgStatus>> userStatus();
    }

}
