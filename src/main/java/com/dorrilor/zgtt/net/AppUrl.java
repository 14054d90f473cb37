/*
 * Works out the server base address at run time and holds the relative endpoint paths that the
 * app's network code joins to it. getHOST builds the base by calling getDomain. getDomain prefers
 * a domain stored under "SP_APP_INPUT_DOMAIN" and otherwise falls back to getStaticFinalDomin,
 * which maps a stored integer to one of three host constants. Each getter reads its stored setting
 * through SpUtils with MyApplication.getAppContext() on every call, so a changed setting takes
 * effect on the next call without a restart. getBaseProtocol reads a separate setting and returns
 * only a scheme prefix.
 */
package com.dorrilor.zgtt.net;

import android.text.TextUtils;

import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.utils.SpUtils;

public class AppUrl {
    /**
     * Chosen when the stored index is 0, which is also the value used when nothing has been
     * stored.
     */
    public static final String STATIC_FINAL_DOMIN_ONLY = "http://news.example";
    /**
     * Chosen only when the stored index is exactly 1.
     */
    public static final String STATIC_FINAL_DOMIN_TEST = "http://203.0.113.10:28004";
    /**
     * Holds the same string as STATIC_FINAL_DOMIN_ONLY, so index 0, index 2 and any other index
     * all resolve to the same host today.
     */
    public static final String STATIC_FINAL_DOMIN_RELEASE = "http://news.example";



    public static String getStaticFinalDomin()
    {
        // The default of 0 means a fresh install with no stored value gets
        // STATIC_FINAL_DOMIN_ONLY.
        int domin = SpUtils.getInt(MyApplication.getAppContext(),"sp_app_static_final_domain",0);

        switch(domin)
        {
            case 0:
                return STATIC_FINAL_DOMIN_ONLY;

            case 1:
                return STATIC_FINAL_DOMIN_TEST;

            case 2:
                return STATIC_FINAL_DOMIN_RELEASE;

            // Any unknown index falls back to the release host rather than failing, so a bad
            // stored value still yields a usable address.
            default:
                return STATIC_FINAL_DOMIN_RELEASE;
        }

    }

    public static String getHOST() {
        String str = "";
        String domain = getDomain();

        // The domain is used as given, so it must already carry its scheme and must not end in a
        // slash for the result to contain a single separator before "jkd".
        str = str + domain + "/jkd/";

        return str;
    }

    /**
     * A non-empty stored input domain always overrides the index-based choice. Only a missing or
     * empty value falls through to getStaticFinalDomin.
     */
    public static String getDomain()
    {
        String input_domain =  SpUtils.getString(MyApplication.getAppContext(), "SP_APP_INPUT_DOMAIN", "");
        // TextUtils.isEmpty treats both null and "" as empty, so either one leads to the fallback.
        if(!TextUtils.isEmpty(input_domain)) return input_domain;

        return getStaticFinalDomin();

    }

    public static String getBaseProtocol() {
        String baseProtocol = SpUtils.getString(MyApplication.getAppContext(),"sp_app_base_protocol","");

        // The empty case is the default passed to SpUtils.getString, so an unset preference lands
        // here.
        if(baseProtocol.equals(""))
        {
            return "http://";
        }
        else if(baseProtocol.equals("1"))
        {
            return "http://";
        }
        else if(baseProtocol.equals("2"))
        {
            return "https://";
        }


        // Reached for any value other than "", "1" or "2", for example "3" or "https", so only the
        // exact string "2" selects https.
        return "http://";

    }



    /**
     * URL相关
     */

    public static final String AD_TASK_CLIKC_REPORT = "/mobile/base/welfaretask/clickTask.action";


    /**
     * This field and the other non-final path fields can be reassigned at run time by any code,
     * unlike the static final ones. The final ones are compile-time constants copied into their
     * callers, so changing one needs those callers rebuilt.
     */
    public static String APP_URL = "minfo/call.action";

    /**
     * Differs from APP_URL only in the action name. Both are mutable.
     */
    public static String APP_URL2 = "minfo/call2.action";



    /**
     * Begins with a slash, unlike the relative paths such as APP_URL, so code that joins paths to
     * the "/jkd/" base sees both forms.
     */
    public static final String UPLOAD_SEARCH_URL = "/mobile/base/welfaretask/sjump.action";

    /**
     * Leading-slash form, like UPLOAD_SEARCH_URL and the two mini-video paths.
     */
    public static final String KS_VIDEO_ACTION_REPORT = "/newmobile/minivideo/ksMiniVideoLog.action";

    /**
     * Relative form, like most entries below.
     */
    public static final String ACCOUNT_CUSTOMACCOUNT="account/customAccount.action";

    /**
     * Final, so it is fixed at compile time.
     */
    public static final String APP_DEEPLINK_URL="newmobile/deeplink.action"; //deeplink

    /** 评论部分*/
    public static String APP_ADD_COMMENT_URL = "artcomment/comment.action";

    /**
     * Mutable, like APP_ADD_COMMENT_URL and APP_COMMENT_ZAN_URL. The detail path below it is
     * final.
     */
    public static String APP_COMMENT_LIST_URL = "artcomment/commentlist.action";

    public static final String APP_COMMENT_LIST_DETAIL_URL = "artcomment/commentDetail.action";

    public static String APP_COMMENT_ZAN_URL = "artcomment/commentpraise.action";

    /**
     * Mutable static field, so it can be reassigned at run time.
     */
    public static String APP_USERTIME_URL = "user/userlive.action";
    /**
     * 获取视频文章详情
     */
    public static String APP_VIDEO_DETAIL_URL = "newmobile/artDetail.action";
    /**
     * 文章上报
     */
    public static String APP_ARTICLEREPORT = "weixin20/report/articleReport.action";
    /**
     * 获取文章详情
     */
    public static final String ARTICLE_DETAIL_URL = "newmobile/articleDetail.action";
    /**
     * 获取文章赚取金币
     */
    public static String APP_VIDEO_JIFEI_URL = "account/readAccount.action";
    /**
     * 搜索接口
     */
    public static String APP_SEARCH_URL = "newmobile/artsearch.action";
    /**
     * 视频存储
     */
    public static String APP_ARTSTORE_URL = "newmobile/artStore.action";
    /**
     * 文章推荐
     */
    public static String APP_ARTICAL_RECOMMEND_URL = "newmobile/artRecommend.action";

    /**
     * Mutable, and it is the only path here under "weixin20/station/".
     */
    public static String APP_VIDEO_PLAY_MONEY = "weixin20/station/inreadAcount.action";


    /**
     * 文章列表
     */
    public static String APP_ARTLIST_URL = "newmobile/artlist.action";

    /**
     * Mutable, and it is the only path here under "task/".
     */
    public static String APP_Pushincome = "task/openPushincome.action";

    /**
     * 登录接口
     */
    public static String APP_LOGIN_URL = "login/userlogin.action";

    /**
     * Final, like LOGIN_ERR_REPORT, while APP_LOGIN_URL above stays mutable.
     */
    public static final String APP_LOG_OUT_SETTING = "login/userlogout.action";

    public static final String LOGIN_ERR_REPORT = "login/loginErrReport.action";

    /**
     * 福利广告接口
     */
    public static String APP_FULI_URL = "newmobile/directAdvList.action";

    /**
     * 搜狗热搜词
     */
    public static final String APP_SG_HOT = "newmobile/sogouHotWord.action";

    /**
     * 百度搜索
     */
    public static final String APP_BD_SEARCH="newmobile/searchTask.action";

    /**
     * Shares the "newmobile/" prefix with APP_BD_SEARCH, while the payout path below sits under
     * "account/".
     */
    public static final String APP_SEARCH_COUNT = "newmobile/recordSearchTask.action";

    public static final String APP_SEARCH_GET_MONEY = "account/searchTaskAccount.action";


    /**
     * 补充的广告
     */
    public static String APP_ADVERT_URL = "newmobile/advlist.action";

    /**
     * Sits under "mobile/advreport/" and has no leading slash.
     */
    public static final String ADVERT_REQUEST_UPLOAD = "mobile/advreport/advSdkPullReport.action";

    /**
     * 分享
     */
    public static final String APP_SHAREINFO_URL_NEW = "share/share.action";

    /**
     * 举报
     */
    public static final String APP_JUBAO = "newmobile/complain.action";

    /**
     * web信息流
     */
    public static final String ARTICAL_INFO_WEB = "newmobile/artH5Detail.action";

    /**
     * 图文 视频 信息
     */
    public static final String ARTICAL_INFO_MIX = "newmobile/artMixDetail.action";

    /**
     * 多图信息流
     */
    public static final String ARTICAL_INFO_MIX_MORE = "newmobile/artMultipleH5Detail.action";

    /**
     * Shares the "newmobile/" prefix and relative form with the other article detail paths above.
     */
    public static final String ARTICAL_INFO_GAOJiA = "newmobile/gaojiaDetail.action";

    /**
     * 文章标签
     */
    public static final String ARTICAL_DETAIL_TAG = "newmobile/artTags.action";


    /**
     * 小视频列表
     */
    public static final String SMALL_VIDEO_LIST_URL = "/newmobile/minivideo/miniVideoList.action";


    /**
     * 小视频详情
     */
    public static final String SMALL_VIDEO_DETAIL_URL = "/newmobile/minivideo/miniVideoDetail.action";




    /**
     * 用户奖励接口请求
     */
    public static final String USER_RED_PACKET_ACCOUNT="account/userRedPacketAccount.action";

    /**
     * 用户积分激励
     */
    public static final String FULI_TASK_JIFEI="mobile/base/welfaretask/getMoney.action";

    /**
     * Shares the "mobile/base/welfaretask/" prefix with FULI_TASK_JIFEI, FULI_TASK and
     * APP_NEW_TX_INFO_URL. It has no leading slash, unlike AD_TASK_CLIKC_REPORT and
     * UPLOAD_SEARCH_URL in the same folder.
     */
    public static final String FULI_TASK_JICI = "mobile/base/welfaretask/doTask.action";


    /**
     *信息流扩展接口
     */
    public static final String ARTICAL_INFO_EXTEND = "newmobile/artinfoExtend.action";


    /**
     * 小视频分享
     */
    public static final String MINI_VIDEO_SHARE = "share/minishare.action";


    /**
     * 获取分享设置
     */
    public static final String V2_SHARE_SETTING_URL = "share/share.action";

    /**
     * 滑动上报
     */
    public static final String SLIDE_REPORT = "newmobile/slideReport.action";
    
    /**
     * Relative form under "mobile/base/welfaretask/".
     */
    public static final String APP_NEW_TX_INFO_URL = "mobile/base/welfaretask/cashTask.action";
    /**
     * Shares the "user/" prefix with the binding and verification paths below.
     */
    public static final String APP_TX_BIND_WX_URL = "user/wxbind.action";
    
    /**获取文章的打开量接口*/
    public static final String DETAIL_OPEN_REPORT="newmobile/artOpen.action";
    
    /**
     * Sits under "share/", like APP_SHAREINFO_URL_NEW and V2_SHARE_SETTING_URL, which hold the
     * same path as each other.
     */
    public static final String GAOJIA_SHARE_WEAL_URL = "share/gaojiaShareWeal.action";

    /**
     * 福利任务接口
     */
    public static final String FULI_TASK="mobile/base/welfaretask/indexList.action";



    /**
     * 注销相关接口
     */
    public static final String WRITTEN_OFF_REQUEST = "login/userLogoff.action";
    /**
     * Belongs to the account logoff group with WRITTEN_OFF_REQUEST, although the verification code
     * path below sits under "user/".
     */
    public static final String WRITTEN_OFF_DATA = "login/logoffPageData.action";
    /**
     * Sits under "user/" even though it belongs to the logoff group.
     */
    public static final String WRITTEN_OFF_VERIFY = "user/sendBindMobileCode.action";


    /**
     * 激励视频相关接口
     */
    public static final String REWARD_VIDEO = "newmobile/stimulateAdv.action";

    /**
     * Sits under "newmobile/", while the two reward payouts below sit under "account/".
     */
    public static final String REWARD_VIDEO_ACTION = "newmobile/videoAdvertReport.action";

    /**
     * Final, like the other reward video paths.
     */
    public static final String REWARD_VIDEO_ACCOUNT = "account/stimulateAdvAccount.action";

    /**
     * Separate from REWARD_VIDEO_ACCOUNT and differs only in the action name.
     */
    public static final String REWARD_VIDEO_DOWNLOAD_ACCOUNT = "account/stimulateAdvDownlAccount.action";



    /**
     * 绑定师父相关接口
     */
    public static final String BIND_MASTER_URL = "user/bindTeacher.action";

    /**
     *获取用户信息
     */
    public static final String NEW_MINE_URL = "newMobileMenu/infoMe.action";

    /**
     * Sits under "account/", while NEW_MINE_URL above sits under "newMobileMenu/".
     */
    public static final String NEW_USER_CARD = "account/shareAccount.action";
    /**
     *签到相关接口
     */
    public static final String USER_SIGN_V2 = "/user/usersign.action";

    /**
     * 答题相关接口
     */
    public static final String ANSWER_ADD_POWER = "activity/dayanswer/addPower.action";
    /**
     * Shares "activity/dayanswer/" with ANSWER_ADD_POWER.
     */
    public static final String ANSWER_ADD_POWER_DIALOG = "activity/dayanswer/power.action";

    /**
     *验证码登录
     */
    public static final String SECURITY_CODE_LOGIN = "login/securityCodeLogin.action";

    /**
     * 新手福利
     */
    public static final String NOIVE_WELFARE = "user/noivewelfare.action";

    /**
     * Relative path under "account/".
     */
    public static final String APPRENTICE_READ_REWARD_ACCOUNT = "account/recruitGiftAccount.action";

    /**
     * Both report paths sit under "newmobile/".
     */
    public static final String REPORT_AD_USER_STEP_URL = "newmobile/advertUrlReport.action";
    public static final String REPORT_H5_LIST_AD = "newmobile/recommendAdvReport.action";


    /**
     * Relative path under "account/".
     */
    public static final String APP_USER_BACK_URL = "account/userBackAccount.action";

    /**
     * 绑定公众号
     */
    public static final String APP_BIND_GZH = "mobile/base/bindwx/bind.action";
    /**
     * Relative path under "account/", like the other payout paths.
     */
    public static final String PDD_PACKAGE_JIFEI="account/pddTaskAccount.action";
    /**
     * Shares "newmobile/" with LIST_REQUEST_ADVERT_UPLOAD.
     */
    public static final String LIST_REPORT_UPLOAD = "newmobile/listReport.action";

    public static final String LIST_REQUEST_ADVERT_UPLOAD = "newmobile/pullAdvReport.action";
    /**
     *推啊直接请求广告的url
     */
    public static final String TUI_A_REQUEST_DATA = "advapi/tuiaAdv/getAdvert.action";
    /**
     * Shares "advapi/tuiaAdv/" with TUI_A_REQUEST_DATA. The payout path below sits under
     * "account/".
     */
    public static final String TUI_A_REPORT_DATA = "advapi/tuiaAdv/eventReport.action";
    public static final String APP_TUIA_AD_JF = "account/tuiaNongchangAccount.action";

    /**
     * Relative path under "newmobile/".
     */
    public static final String JS_AD_REPORT = "newmobile/guideAdvShow.action";

    /**
     * Relative path under "user/".
     */
    public static final String VERIFIED_MOBILE = "user/userVerifiedMobile.action";
    /**
     *升级领金币
     */
    public static final String APP_UPDATE_REWARD_SHOW = "user/appUpdatePacket.action";
    /**
     * Pairs with APP_UPDATE_REWARD_SHOW but sits under "account/" instead of "user/".
     */
    public static final String APP_UPDATE_REWARD_JF = "account/appUpdateAccount.action";
    
    /**事件日志上报*/
    public static final String APP_UPDATE_UPLOAD_NO_UNION_CLICK = "mobile/eventlog/log.action";
    
    /**广告联盟上报接口*/
    public static final String AD_UNION_JIFEI ="account/commonAccount.action";

    /**本机号码登录*/
    public static final String LOCAL_MOBILE_LOGIN="login/localMobileLogin.action";
    
    /**获取dk渠道数据*/
    public static final String DK_DEMO_TASK_DATA ="mobile/shiwan/shiwanRedpack.action";
    
    /**试玩app已安装上报*/
    public static final String DEMO_TASK_INSTALLED ="shiwantask/appInstallTaskReport.action";
    
    /**试玩任务领取奖励*/
    public static final String DEMO_TASK_GET_PROFIT ="shiwantask/doShiwanTaskAccount.action";

    /**扫描安装赚金币*/
    public static final String SCAN_INSTALL_REWARD="account/packageInstallAccount.action";
    /**签到金币双倍规则(联盟数据请求)*/
    public static final String SIGN_SHARE_ADVERT_REQUESR="account/signShareAccount.action";
    /**开启时间宝箱金币双倍规则(联盟数据请求)*/
    public static final String HOME_BOX_SHRE_ACCOUNT_REQUESR="account/timeBoxShareAccount.action";
    /**分享收益双倍规则(联盟数据请求)*/
    public static final String INCOME_SHARE_ADVERT_REQUESR="account/shareIncomeAccount.action";
    /**分享现金双倍规则(联盟数据请求)*/
    public static final String CASH_SHARE_ADVERT_REQUESR="account/shareCashAccount.action";
    /**首页签到双倍规则(联盟数据请求)*/
    public static final String HOME_SIGN_ACCOUNT_REQUESR="account/homeSignAccount.action";
    /**首页打开宝箱金币双倍规则(联盟数据请求)*/
    public static final String HOME_OPEN_BOX_ACCOUNT_REQUESR="account/openTimeBoxAccount.action";
    /**退出APP拉广告(联盟数据请求)*/
    public static final String QUITE_ADVERT_REQUESR="login/signOutPopup.action";

    /**
     * The only path here under "mobile/gaoe/".
     */
    public static final String GAOE_ACCOUNT_REQUEST = "mobile/gaoe/account.action";

    /**
     * Shares "newMobileMenu/" with NEW_MINE_URL and YESTERDAY_INCOME_DATA.
     */
    public static final String MINE_INFO_IN_DIALOGS_DATA = "newMobileMenu/personalCenterPop.action";

    /**
     * Relative path under "newMobileMenu/".
     */
    public static final String YESTERDAY_INCOME_DATA = "newMobileMenu/yesterdayIncome.action";

}
