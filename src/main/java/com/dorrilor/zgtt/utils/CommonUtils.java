/*
 * Static helpers that read user and configuration values from SpUtils preferences under fixed keys
 * with defaults, build a request token, and format or parse strings such as queries, elapsed
 * times, file sizes, durations, play counts, phone numbers and MD5 digests. The preference getters
 * use MyApplication.getAppContext(); getLoginInfo uses the Context passed in. The members at the
 * end delegate to earlier ones and return the same results.
 */
package com.dorrilor.zgtt.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bytedance.bdtracker.PBECoder;
import com.dorrilor.zgtt.base.MyApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class CommonUtils {

    public static int getMaxClickAdNum() {
        // Defaults to 20 when the key was never stored.
        return SpUtils.getInt(MyApplication.getAppContext(), "sp_user_click_ad_max_num", 20);
    }

    /**
     * 获取Token值
     *
     * @return
     */
    public static String getRequestToken() {
        return SpUtils.getString(MyApplication.getAppContext(), "sp_request_token_key", "");
    }

    /**
     * 登陆用户名
     *
     * @return
     */
    public static String getLoginName() {
        return SpUtils.getString(MyApplication.getAppContext(), "username", "");
    }

    /**
     * 用户头像链接
     *
     * @return
     */
    public static String getUserHeaderUrl() {
        return SpUtils.getString(MyApplication.getAppContext(), "sp_user_header_url", "");
    }

    /**
     * 登陆用户姓名
     *
     * @return
     */
    public static String getUserName() {
        return SpUtils.getString(MyApplication.getAppContext(), "sp_user_name", "");
    }

    /**
     * 登陆用户id
     *
     * @return
     */
    public static String getUserCode() {
        return SpUtils.getString(MyApplication.getAppContext(), "sp_user_code", "");
    }

    /**
     * OAID
     *
     * @return
     */
    public static String getOaid() {
        return SpUtils.getString(MyApplication.getAppContext(), "SP_MSA_OAID", "");
    }

    /**
     * 是否显示打赏图标
     *
     * @return
     */
    public static boolean isShowRewardIcon() {
        // True for any nonzero stored value; 0 when unset.
        return SpUtils.getInt(MyApplication.getAppContext(), "SP_SHOW_REWARD_ICON", 0) != 0;
    }

    /**
     * 底部分享顶部链接
     *
     * @return
     */
    public static String getBottomShareTopUrl() {
        return SpUtils.getString(MyApplication.getAppContext(), "SP_BOTTOM_SHARE_TOP_URL", "");
    }

    /**
     * 生成TOKEN
     *
     * @return
     */
    public static String generateToken() {
        //生成token值
        String tokenKey = getRequestToken();
        // Seconds, not milliseconds, so the value is the login name, an underscore and the Unix
        // time in seconds.
        long timestamp = System.currentTimeMillis() / 1000;
        String value = getLoginName() + "_" + timestamp;
        String token = "";
        try {
            // The stored request token is the key. If encoding throws, the method returns the
            // empty string.
            token = PBECoder.encode(value, tokenKey);
            // Encoded twice: a '+' in the coded text becomes %2B after the first pass and %252B
            // after the second, because the second pass encodes the '%'.
            token = urlEncode(urlEncode(token));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    /**
     * DID
     *
     * @return
     */
    public static String getSzlmDid() {
        return SpUtils.getString(MyApplication.getAppContext(), "sp_szlm_did", "");
    }

    /**
     * 解析URL中的?后的参数
     *
     * @param query
     * @return
     */
    public static Map<String, String> parseQuery(String query) {
        // Blank or null input gives an empty map.
        Map<String, String> map = new HashMap<String, String>(0);
        if (isBlank(query)) {
            return map;
        }
        String[] items = query.split("&");
        for (int i = 0; i < items.length; i++) {
            String[] sets = items[i].split("=");
            // Only items that split into exactly two parts are kept: for a=1&b&c=x=y only a=1
            // survives, and d= is dropped because split removes trailing empty strings. Values are
            // not URL-decoded, and a repeated key keeps its last value.
            if (sets.length == 2) {
                map.put(sets[0], sets[1]);
            }
        }
        return map;
    }

    /**
     * 刚刚，n分钟前，m小时前，1天前
     *
     * @param millis
     * @return
     */
    public static String formatRelativeTime(long millis) {
        // millis is an elapsed span, not a timestamp. For example, 750000 ms is 750 s, which lands
        // in the minute branch as 12分钟前. Anything from one day up gives 1天前, and negative spans
        // give 刚刚.
        long t = millis / 1000;
        String time = "";
        if (t < 5 * 60) {
            time = "刚刚";
        } else if (t >= 5 * 60 && t < 60 * 60) {
            time = t / 60 + "分钟前";
        } else if (t >= 60 * 60 && t < 60 * 60 * 24) {
            time = t / (60 * 60) + "小时前";
        } else {
            time = "1天前";
        }
        return time;
    }

    /**
     * 在线时长
     *
     * @param millis
     * @return
     */
    public static String formatOnlineDuration(long millis) {
        String s = "今日阅读0分钟";
        try {
            // Whole minutes, truncated: 125000 ms gives 2.
            long value = millis / (1000 * 60);
            int minute = (int) value;
            s = "今日在线" + minute + "分钟";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * 获取登录用户名和token
     *
     * @param mContext
     * @return
     */
    public static String[] getLoginInfo(Context mContext) {
        // Index 0 is the stored username and index 1 the stored phone token; a missing or empty
        // value becomes the empty string.
        String[] infoArr = new String[2];
        //判断是否登录 获取用户名
        String username = SpUtils.getString(mContext, "username", "");
        String token = SpUtils.getString(mContext, "phone_token", "");
        //有效性判断
        if (username != null && !"".equals(username)) {
            infoArr[0] = username;
        } else {
            infoArr[0] = "";
        }
        if (token != null && !"".equals(token)) {
            infoArr[1] = token;
        } else {
            infoArr[1] = "";
        }
        return infoArr;
    }

    /**
     * URL编码
     *
     * @param original
     * @return
     */
    public static String urlEncode(String original) {
        String encodeUrl = "";
        try {
            encodeUrl = URLEncoder.encode(original, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodeUrl;
    }

    public static String urlDecode(String params) {
        String decode = "";
        try {
            // Any failure, such as a malformed escape like %zz, yields the empty string.
            decode = URLDecoder.decode(params, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decode;
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * 判断指定字符是否为空
     */
    public static boolean isBlank(CharSequence string) {
        int i;
        if (string == null || (i = string.length()) == 0) {
            return true;
        }
        // Whitespace is judged by Character.isWhitespace, so tabs and newlines count as blank.
        for (int j = 0; j < i; j++) {
            if (!Character.isWhitespace(string.charAt(j))) {
                return false;
            }
        }
        return true;
    }


    /**
     * Each step divides by 1024 with truncation. 1536 gives 1KB, and 3145728 gives 3.0MB.
     * 1610612736 reaches 1536 MB, so temp = 153600 / 1024 = 150, printed as 1.50GB.
     */
    public static String formatFileSize(long s) {
        if (s < 1024) {
            return String.valueOf(s) + "B";
        }
        if ((s /= 1024) < 1024) {
            return String.valueOf(s) + "KB";
        }
        long temp = (s /= 1024) * 100;
        if (s < 1024) {
            return String.valueOf(temp / 100) + "." + String.valueOf(temp % 100) + "MB";
        }
        temp = s * 100 / 1024;
        return String.valueOf(temp / 100) + "." + String.format("%02d", temp % 100) + "GB";
    }

    /**
     * 将秒数转换成视频时长所需要的格式
     *
     * @param seconds
     * @return
     */
    @SuppressLint("DefaultLocale")
    public static String formatVideoDuration(final long seconds) {
        // Anything of one day or longer shows the fixed cap. Below that, h is under 24, so the %
        // 60 on hours never changes it.
        if (seconds >= 3600 * 24) {
            return "24:59:59";
        }
        final long s = seconds % 60;
        final long m = (seconds / 60) % 60;
        final long h = (seconds / 3600) % 60;
        // Hours appear only when nonzero: 3725 gives 01:02:05, and 125 gives 02:05.
        if (h > 0) {
            return String.format("%02d:%02d:%02d", h, m, s);
        }
        return String.format("%02d:%02d", m, s);
    }

    /**
     * 播放次数格式化
     *
     * @param playCount
     * @return
     */
    public static String formatPlayCount(String playCount) {
        String s = "";
        try {
            int count = Integer.parseInt(playCount);
            // Counts of exactly 10000 or below are returned as given. Above that, 123456 gives 12万
            // and 25000 gives 2.5万. 20500 has a remainder of 500, which is not over 1000, so it
            // gives 2.1万.
            if (count > 10000) {
                int per = count / 10000;
                int i = count % 10000;
                if (per > 9) {
                    s = per + "万";
                } else if (i > 1000) {
                    s = per + "." + i / 1000 + "万";
                } else {
                    s = per + ".1万";
                }
            } else {
                s = playCount;
            }
        } catch (Exception e) {
            s = "0";
        }
        return s;
    }

    public static String buildRandomTag(String cateName) {
        List<String> list = new ArrayList<>();
        list.add(cateName + "热点");
        list.add(cateName + "人都在看 ");
        list.add(cateName + "推荐");
        list.add(cateName + "精选");
        // Math.random is below 1, so i runs from 0 to 3 and each branch returns entry i. The
        // second entry ends with a space.
        int i = (int) (Math.random() * list.size());
        if (i == 0) {
            return list.get(0);
        } else if (i < list.size()) {
            return list.get(i);
        }
        return list.get(0);
    }

    @NonNull
    public static String md5(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset. Each byte is printed as two lowercase
            // hex digits, with values below 16 padded by a leading 0, so the result is 32
            // characters.
            byte[] bs = md5.digest(str.getBytes());
            StringBuilder hexValue = new StringBuilder();
            for (byte b : bs) {
                int val = ((int) b) & 0xff;
                if (val < 16) {
                    hexValue.append("0");
                }
                hexValue.append(Integer.toHexString(val));
            }
            return hexValue.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 随机数0-99
     *
     * @param i
     * @return
     */
    public static int randomInt(int i) {
        Random r1 = new Random();
        // Returns a value from 0 to 99 inclusive, from a new Random on each call.
        return r1.nextInt(100);
    }

    /**
     * 手机号中间4位屏蔽
     * @param phone
     * @return
     */
    public static String maskPhone(String phone) {
        // Any 11-character string keeps its first 3 and last 4 characters, so 12345678901 becomes
        // 123****8901. Other lengths give 未绑定, and null throws.
        if (phone.length()==11) {
            String start = phone.substring(0, 3);
            String end = phone.substring(7, 11);
            return start + "****" + end;
        }
        return "未绑定";
    }


    /* Other screens' names for the members above. */
    public static String getOpenId() {
        // Returns the stored login name from the username key.
        return getLoginName();
    }

    public static String getUserPic() {
        return getUserHeaderUrl();
    }

    public static String[] getUserInfo(Context context) {
        return getLoginInfo(context);
    }

    public static int getAdClickLimit() {
        return getMaxClickAdNum();
    }

    /** Whether sharing earns a reward now (the share icon with the reward mark). */
    public static boolean hasShareReward() {
        // Reads only the SP_SHOW_REWARD_ICON flag, exactly as isShowRewardIcon does;
        // isShareRewardEnabled and isShareRewardOpen below do the same.
        return isShowRewardIcon();
    }

    public static boolean isShareRewardEnabled() {
        return isShowRewardIcon();
    }

    public static boolean isShareRewardOpen() {
        return isShowRewardIcon();
    }

    /** The ad labels made from the user's city ("<city>热点", "<city>推荐", ...). */
    public static String formatCity(String city) {
        // Returns one random tag built from the argument, as buildRandomTag does, so repeated
        // calls can differ. The three methods below behave the same.
        return buildRandomTag(city);
    }

    public static String formatCityName(String city) {
        return buildRandomTag(city);
    }

    public static String getCityLabel(String city) {
        return buildRandomTag(city);
    }

    public static String getCityName(String city) {
        return buildRandomTag(city);
    }
}
