/*
 * Checks a phone number and a second credential, sends them through a LoginModel, and on a
 * successful reply copies the profile, reward counters, countdown length and a decoded request key
 * into SpUtils storage before telling the LoginView that login succeeded. The two entry points run
 * the same flow and differ only in the model call and the response accessors they read. Each call
 * shows the loading indicator first. Validation failures hide it at once, while on the network
 * path it is hidden only in the callback's onFinished. The view is notified of success only after
 * every key has been written.
 */
package com.bytedance.bdtracker;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.LoginResponse;
import com.dorrilor.zgtt.net.response.TouristsLoginResponseEntity;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;

/**
 * Holds only the view and model references; every login result is either written to SpUtils or
 * passed to the view.
 */
public class PhoneLoginPresenter implements LoginPresenter {

    /**
     * Set once in the constructor and used again from the network callbacks after the request
     * returns, for loading, toast and success notices.
     */
    private LoginView view;

    /**
     * Assigned in initModel; both login methods send their request through it and see it only as a
     * LoginModel.
     */
    private LoginModel loginModel;


    /**
     * The view is stored before initModel runs, so the presenter can take a login call as soon as
     * the constructor returns.
     */
    public PhoneLoginPresenter(LoginView view) {
        this.view = view;
        initModel();
    }


    /**
     * The concrete model, PhoneLoginModelImpl, is fixed here; the rest of the class calls it only
     * through the LoginModel type.
     */
    private void initModel() {
        loginModel = new PhoneLoginModelImpl();
    }


    @Override
    public void loginByPhone(String phone, String password) {
        // The indicator is shown before any check, so every rejecting else branch below calls
        // hideLoading itself to undo it.
        view.showLoading();
        // A null or empty phone falls to the last else; a null or empty password falls to the
        // middle else; both show the same message.
        if (phone != null && !"".equals(phone)) {
            if (password != null && !"".equals(password)) {
                // Only the length is checked: an 11-character phone passes, while a 10- or
                // 12-character one reaches the 'incorrect input' branch. The characters themselves
                // are not examined here.
                if (phone.length() == 11) {

                    // The callback runs after the request returns; on this path hideLoading is
                    // called only in onFinished, not in onSuccess or onFailed.
                    loginModel.loginByPhone(phone, password, new HttpUtils.HttpCallback() {
                        @Override
                        public void onSuccess(String result) {
                            Logger.error("login手机号登陆成功-");
                            // Gson maps the raw reply text onto LoginResponse using the type
                            // captured by the anonymous TypeToken subclass.
                            Gson gson = new Gson();
                            Type type = new TypeToken<LoginResponse>() {
                            }.getType();
                            LoginResponse loginResponse = gson.fromJson(result, type);
                            // Gson's fromJson returns null for an empty reply; in that case
                            // nothing is stored and neither a toast nor the success callback is
                            // issued.
                            if (loginResponse != null) {
                                // Only the exact ret value "ok" counts as success; any other value
                                // goes to the else branch, shows the server text and stores
                                // nothing.
                                if (loginResponse.getRet().equals("ok")) {
                                    //解密数据
                                    String requestTokenKey = "";
                                    try {
                                        // The skey is URL-decoded twice, then passed to
                                        // PBECoder.decode together with the openid. If any step
                                        // throws, the login is reported as failed and nothing
                                        // below is stored.
                                        String key = CommonUtils.urlDecode(CommonUtils.urlDecode(loginResponse.getDatas().getSkey() + ""));
                                        requestTokenKey = PBECoder.decode(key,loginResponse.getDatas().getOpenid()+"");

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        view.showToast("手机号登陆失败");
                                        return;
                                    }

                                    //获取倒计时时间
                                    int boxTime = loginResponse.getDatas().getBox_time();
                                    // Converts the countdown length from minutes to milliseconds:
                                    // a box_time of 5 gives 1000 * 60 * 5 = 300000. The product is
                                    // computed in int and then widened to long.
                                    long boxMillis = 1000 * 60 * boxTime;
                                    // The same value is written to both keys, so the remaining
                                    // time and the full length start out equal after each login.
                                    SpUtils.putLong(MyApplication.getSingleton(), "sp_time_countdown", boxMillis);
                                    SpUtils.putLong(MyApplication.getSingleton(), "sp_time_countdown_all", boxMillis);

                                    //获取新用户新手指引时需要的数据
                                    int showActive = loginResponse.getDatas().getShow_active();
                                    int activeCount = loginResponse.getDatas().getActive_count();
                                    int readCount = loginResponse.getDatas().getRead_count();
                                    // The three guide counters are stored as the server sent them,
                                    // with no range check.
                                    SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_show_active", showActive);
                                    SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_active_count", activeCount);
                                    SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_read_count", readCount);

                                    // Concatenating with "" turns a null field into the text
                                    // "null", so these keys always receive a non-null string.
                                    String headUrl = loginResponse.getDatas().getHeadimageurl() + "";
                                    String userName = loginResponse.getDatas().getUsername() + "";
                                    String userCode = loginResponse.getDatas().getUsercode() + "";
                                    String province = loginResponse.getDatas().getProvince() + "";
                                    String city = loginResponse.getDatas().getCity() + "";
                                    String mobile = loginResponse.getDatas().getMobile() + "";
                                    int sex = loginResponse.getDatas().getSex();
                                    // Each profile key is overwritten on every successful login,
                                    // so no value from an earlier account survives in these keys.
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_user_mobile", mobile);
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_user_header_url", headUrl);
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_user_name", userName);
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_user_code", userCode);
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_user_province", province);
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_user_city", city);
                                    SpUtils.putInt(MyApplication.getAppContext(), "sp_user_sex", sex);
                                    // The sex value is also kept in MyApplication as a string,
                                    // next to the int stored under sp_user_sex, so both copies
                                    // change together here.
                                    MyApplication.setUSER_SEX(sex + "");

                                    //获取百度js密钥数据
                                    if (loginResponse.getDatas().getBdjssdkId() != null && !"".equals(loginResponse.getDatas().getBdjssdkId()))
                                        SpUtils.putString(MyApplication.getSingleton(), "sp_baidu_js_skd_id", loginResponse.getDatas().getBdjssdkId());

                                    //******************************获取阿里云上传相关的地址和容器名
                                    if (loginResponse.getDatas().getHy_url() != null && !"".equals(loginResponse.getDatas().getHy_url()))
                                        SpUtils.putString(MyApplication.getAppContext(), "sp_aliyun_oss_url", loginResponse.getDatas().getHy_url());
                                    // These optional values are written only when non-null and
                                    // non-empty, so a reply that lacks one leaves any value stored
                                    // earlier in place.
                                    if (loginResponse.getDatas().getHy_bucket() != null && !"".equals(loginResponse.getDatas().getHy_bucket()))
                                        SpUtils.putString(MyApplication.getAppContext(), "sp_aliyun_bucket_name", loginResponse.getDatas().getHy_bucket());

                                    //******************************获取收益列表数据
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_showincome", loginResponse.getDatas().getProfit_showincome() + "");
                                    // The profit fields are stored as strings through + "",
                                    // whatever their declared type, so they are read back as text,
                                    // and a null becomes "null".
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_showtx", loginResponse.getDatas().getProfit_showtx() + "");
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_qrcode", loginResponse.getDatas().getProfit_qrcode() + "");
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_bindmobile", loginResponse.getDatas().getProfit_bindmobile() + "");
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_marketcomment", loginResponse.getDatas().getProfit_marketcomment() + "");
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_shareart", loginResponse.getDatas().getProfit_shareart() + "");
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_pushart", loginResponse.getDatas().getProfit_pushart() + "");
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_guideshare", loginResponse.getDatas().getProfit_guideshare() + "");


                                    SpUtils.putInt(MyApplication.getAppContext(), "sp_coin_rate", loginResponse.getDatas().getRate());//金币换现金的比例
                                    // The coin rate and the advert count are stored as ints
                                    // exactly as the server sent them.
                                    SpUtils.putInt(MyApplication.getAppContext(), "sp_render_advert_number", loginResponse.getDatas().getRender_advert_num());
                                    // This is reached only when decoding succeeded above.
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_request_token_key", requestTokenKey);


                                    // Marks the device as registered and not new; these two flags
                                    // are written through getSingleton, while most other keys use
                                    // getAppContext.
                                    SpUtils.putInt(MyApplication.getSingleton(), "sp_user_is_register", 1);
                                    SpUtils.putInt(MyApplication.getSingleton(), "sp_new_device", 0);
                                    SpUtils.putInt(MyApplication.getAppContext(), "sp_user_is_one_money", loginResponse.getDatas().getPaytypereward());
                                    SpUtils.putInt(MyApplication.getAppContext(), "sp_user_is_new_register", loginResponse.getDatas().getNovice());

                                    // is_tourists is written as 1 here, the same value the other
                                    // login method stores.
                                    SpUtils.putInt(MyApplication.getAppContext(), "is_tourists", 1);
                                    // The openid is stored under username and the usercode under
                                    // phone_token; these are the same ids used for analytics and
                                    // for sp_user_code.
                                    SpUtils.putString(MyApplication.getAppContext(), "username", loginResponse.getDatas().getOpenid());
                                    SpUtils.putString(MyApplication.getAppContext(), "phone_token", loginResponse.getDatas().getUsercode());
                                    SpUtils.putString(MyApplication.getAppContext(), "password", "");//密码并不存储

                                    SpUtils.putString(MyApplication.getAppContext(), "umeng_share_id", loginResponse.getDatas().getUmengShareId());

                                    // The share data is serialized back to JSON with a new Gson so
                                    // it fits in one string key; Gson writes the text null when
                                    // the field is absent.
                                    TouristsLoginResponseEntity.MomentsShareDate momentsShareDate = loginResponse.getDatas().getMomentsShareDate();
                                    String momentsShareDataJson = new Gson().toJson(momentsShareDate);
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_pyq_data", momentsShareDataJson);
                                    //是否绑定了手机号码
                                    SpUtils.putInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", loginResponse.getDatas().getIsmobile());
                                    Logger.errorWithTag("手机号登陆", "onSuccess: =是否绑定了手机号==================================="+loginResponse.getDatas().getIsmobile());

                                    // Signs the analytics profile in under the provider name
                                    // "phone", using the openid as the account id.
                                    MobclickAgent.onProfileSignIn("phone", loginResponse.getDatas().getOpenid());
                                    // Called last, after every key above is written, so the view
                                    // can read them from SpUtils as soon as it is notified.
                                    view.onLoginSuccess();
                                } else {
                                    // The server's return_msg is appended to the failure text; a
                                    // null message shows as the text null.
                                    view.showToast("手机号登陆失败" + loginResponse.getReturn_msg());
                                }
                            }
                        }

                        @Override
                        public void onFailed(Throwable ex, boolean isConn) {
                            // Both the log and the toast append the exception message; the loading
                            // indicator is left for onFinished to hide.
                            Logger.errorWithTag("TAG", "手机号登陆失败-" + ex.getMessage());
                            view.showToast("手机号登陆失败-" + ex.getMessage());
                        }

                        @Override
                        public void onFinished() {
                            Logger.errorWithTag("TAG", "手机号登陆完成-");
                            // The only place hideLoading runs for a request that was actually
                            // sent.
                            view.hideLoading();
                        }
                    });

                } else {
                    // Reached when phone and password are both non-empty but the phone length is
                    // not 11; no request is sent.
                    view.showToast("手机号输入不正确...");
                    view.hideLoading();
                }

            } else {
                // Null or empty password with a non-empty phone; the message is shared with the
                // empty-phone case below.
                view.showToast("手机号或密码为空...");
                view.hideLoading();
            }
        } else {
            // Null or empty phone; the password is not checked in this case, and nothing is sent.
            view.showToast("手机号或密码为空...");
            view.hideLoading();
        }
    }

    /**
     * This runs the same validation and writes the same keys as loginByPhone, but calls
     * loginBySmsCode. It reads the payload from getData() instead of getDatas(), and
     * the error text from getRtn_msg() instead of getReturn_msg(). Any change to the stored keys
     * has to be made in both methods.
     */
    @Override
    public void loginByPhoneAlternate(String phone, String password) {
        // The checks run in the same order as in loginByPhone: phone, then the second argument,
        // then length, and each rejection hides the indicator itself.
        view.showLoading();
        if (phone != null && !"".equals(phone)) {
            if (password != null && !"".equals(password)) {
                if (phone.length() == 11) {

                    // The second argument is passed to loginBySmsCode as given; the non-empty
                    // check above is the only validation it gets here.
                    loginModel.loginBySmsCode(phone, password, new HttpUtils.HttpCallback() {
                        @Override
                        public void onSuccess(String result) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<LoginResponse>() {
                            }.getType();
                            // Parsed into the same LoginResponse type as loginByPhone, but every
                            // field below is read through getData().
                            LoginResponse loginResponse = gson.fromJson(result, type);
                            if (loginResponse != null) {
                                // As in loginByPhone, only "ok" leads to storing anything; an
                                // empty reply parsed to null stores nothing and notifies nothing.
                                if (loginResponse.getRet().equals("ok")) {
                                    //解密数据
                                    String requestTokenKey = "";
                                    try {
                                        // As in loginByPhone, the skey is URL-decoded twice, then
                                        // decoded with the openid. A failure is reported as a
                                        // failed login, and nothing below is stored.
                                        String key = CommonUtils.urlDecode(CommonUtils.urlDecode(loginResponse.getData().getSkey() + ""));
                                        requestTokenKey = PBECoder.decode(key,loginResponse.getData().getOpenid()+"");

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        view.showToast("手机号登陆失败");
                                        return;
                                    }

                                    //获取倒计时时间
                                    int boxTime = loginResponse.getData().getBox_time();
                                    // The same minutes-to-milliseconds conversion: a box_time of
                                    // 10 gives 1000 * 60 * 10 = 600000, written to both countdown
                                    // keys.
                                    long boxMillis = 1000 * 60 * boxTime;
                                    SpUtils.putLong(MyApplication.getSingleton(), "sp_time_countdown", boxMillis);
                                    SpUtils.putLong(MyApplication.getSingleton(), "sp_time_countdown_all", boxMillis);

                                    //获取新用户新手指引时需要的数据
                                    int showActive = loginResponse.getData().getShow_active();
                                    int activeCount = loginResponse.getData().getActive_count();
                                    int readCount = loginResponse.getData().getRead_count();
                                    SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_show_active", showActive);
                                    SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_active_count", activeCount);
                                    SpUtils.putInt(MyApplication.getAppContext(), "sp_new_user_read_count", readCount);

                                    String headUrl = loginResponse.getData().getHeadimageurl() + "";
                                    String userName = loginResponse.getData().getUsername() + "";
                                    String userCode = loginResponse.getData().getUsercode() + "";
                                    String province = loginResponse.getData().getProvince() + "";
                                    String city = loginResponse.getData().getCity() + "";
                                    String mobile = loginResponse.getData().getMobile() + "";
                                    int sex = loginResponse.getData().getSex();
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_user_mobile", mobile);
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_user_header_url", headUrl);
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_user_name", userName);
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_user_code", userCode);
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_user_province", province);
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_user_city", city);
                                    SpUtils.putInt(MyApplication.getAppContext(), "sp_user_sex", sex);
                                    // Keeps MyApplication's in-memory sex string in step with the
                                    // int under sp_user_sex.
                                    MyApplication.setUSER_SEX(sex + "");


                                    //获取百度js密钥数据
                                    if (loginResponse.getData().getBdjssdkId() != null && !"".equals(loginResponse.getData().getBdjssdkId()))
                                        SpUtils.putString(MyApplication.getSingleton(), "sp_baidu_js_skd_id", loginResponse.getData().getBdjssdkId());


                                    //******************************获取阿里云上传相关的地址和容器名
                                    if (loginResponse.getData().getHy_url() != null && !"".equals(loginResponse.getData().getHy_url()))
                                        SpUtils.putString(MyApplication.getAppContext(), "sp_aliyun_oss_url", loginResponse.getData().getHy_url());
                                    // Written only when present, so a missing value keeps whatever
                                    // an earlier login stored.
                                    if (loginResponse.getData().getHy_bucket() != null && !"".equals(loginResponse.getData().getHy_bucket()))
                                        SpUtils.putString(MyApplication.getAppContext(), "sp_aliyun_bucket_name", loginResponse.getData().getHy_bucket());

                                    //******************************获取收益列表数据
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_showincome", loginResponse.getData().getProfit_showincome() + "");
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_showtx", loginResponse.getData().getProfit_showtx() + "");
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_qrcode", loginResponse.getData().getProfit_qrcode() + "");
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_bindmobile", loginResponse.getData().getProfit_bindmobile() + "");
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_marketcomment", loginResponse.getData().getProfit_marketcomment() + "");
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_shareart", loginResponse.getData().getProfit_shareart() + "");
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_pushart", loginResponse.getData().getProfit_pushart() + "");
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_profit_count_guideshare", loginResponse.getData().getProfit_guideshare() + "");


                                    SpUtils.putInt(MyApplication.getAppContext(), "sp_coin_rate", loginResponse.getData().getRate());//金币换现金的比例
                                    // The advert count replaces any earlier value on each
                                    // successful login.
                                    SpUtils.putInt(MyApplication.getAppContext(), "sp_render_advert_number", loginResponse.getData().getRender_advert_num());
                                    // This is reached only when decoding succeeded.
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_request_token_key", requestTokenKey);


                                    // The same registration flags as loginByPhone, also written
                                    // through getSingleton.
                                    SpUtils.putInt(MyApplication.getSingleton(), "sp_user_is_register", 1);
                                    SpUtils.putInt(MyApplication.getSingleton(), "sp_new_device", 0);
                                    SpUtils.putInt(MyApplication.getAppContext(), "sp_user_is_one_money", loginResponse.getData().getPaytypereward());
                                    SpUtils.putInt(MyApplication.getAppContext(), "sp_user_is_new_register", loginResponse.getData().getNovice());

                                    SpUtils.putInt(MyApplication.getAppContext(), "is_tourists", 1);
                                    SpUtils.putString(MyApplication.getAppContext(), "username", loginResponse.getData().getOpenid());
                                    SpUtils.putString(MyApplication.getAppContext(), "phone_token", loginResponse.getData().getUsercode());
                                    //密码并不存储
                                    SpUtils.putString(MyApplication.getAppContext(), "password", "");

                                    SpUtils.putString(MyApplication.getAppContext(), "umeng_share_id", loginResponse.getData().getUmengShareId());

                                    // If the share data is absent, the JSON text null is stored
                                    // under sp_pyq_data.
                                    TouristsLoginResponseEntity.MomentsShareDate momentsShareDate = loginResponse.getData().getMomentsShareDate();
                                    String momentsShareDataJson = new Gson().toJson(momentsShareDate);
                                    SpUtils.putString(MyApplication.getAppContext(), "sp_pyq_data", momentsShareDataJson);
                                    //是否绑定了手机号码
                                    SpUtils.putInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", loginResponse.getData().getIsmobile());
                                    Logger.errorWithTag("手机号登陆", "onSuccess: =是否绑定了手机号==================================="+loginResponse.getData().getIsmobile());
                                    // The analytics provider name is "phone" here too, so both
                                    // entry points sign in the same way.
                                    MobclickAgent.onProfileSignIn("phone", loginResponse.getData().getOpenid());
                                    view.onLoginSuccess();
                                } else {
                                    // A reply whose ret is not ok shows the server message and
                                    // leaves every stored key untouched.
                                    view.showToast("手机号登陆失败" + loginResponse.getRtn_msg());
                                }
                            }
                        }

                        @Override
                        public void onFailed(Throwable ex, boolean isConn) {
                            // Network failures are shown with the same text as in loginByPhone, so
                            // the toast alone does not tell the two entry points apart.
                            Logger.errorWithTag("TAG", "手机号登陆失败-" + ex.getMessage());
                            view.showToast("手机号登陆失败-" + ex.getMessage());
                        }

                        @Override
                        public void onFinished() {
                            Logger.errorWithTag("TAG", "手机号登陆完成-");
                            // Hides the indicator for the sent request, as onFinished does in
                            // loginByPhone.
                            view.hideLoading();
                        }
                    });

                } else {
                    // A phone length other than 11 is rejected before any request is sent.
                    view.showToast("手机号输入不正确...");
                    view.hideLoading();
                }

            } else {
                view.showToast("手机号或密码为空...");
                view.hideLoading();
            }
        } else {
            // Null or empty phone: nothing is sent, and the indicator is hidden at once.
            view.showToast("手机号或密码为空...");
            view.hideLoading();
        }
    }
}
