/*
 * Reports a rewarded-video ad event to the server. Both entry points end in
 * reportRewardVideoWithInteraction, which copies the name, position, action type, ad type and
 * interaction value into a RewardVideoActionRequest. It serialises that request with Gson and
 * posts it as the single jsondata body parameter to the video-advert report endpoint. Nothing is
 * returned and every callback body is empty, so the outcome is not even logged.
 */
package com.dorrilor.zgtt.proconfig;

import com.google.gson.Gson;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.RewardVideoActionRequest;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;

import org.xutils.http.RequestParams;

public class RewardVideoReporter {

    /**
     * Form for callers with no interaction value; it passes -1 as adInteraction.
     */
    public static void reportRewardVideo(String reward_video_name, int position, String action_type, String ad_type) {
        reportRewardVideoWithInteraction(reward_video_name, position, action_type, ad_type, -1);
    }

    /**
     * adInteraction is sent exactly as given; -1 is the value the shorter overload supplies when
     * there is none.
     */
    public static void reportRewardVideoWithInteraction(String reward_video_name, int position, String action_type, String ad_type, int adInteraction) {
        Logger.errorWithTag("激励视频上报", "reward_video_name: " + reward_video_name + "------action_type：" + action_type);
        RewardVideoActionRequest rewardVideoActionRequest = new RewardVideoActionRequest();
        rewardVideoActionRequest.setReward_video_name(reward_video_name);
        rewardVideoActionRequest.setPosition(position);
        rewardVideoActionRequest.setAction_type(action_type);
        rewardVideoActionRequest.setAd_type(ad_type);
        rewardVideoActionRequest.setAdInteraction(adInteraction);

        Gson gson = new Gson();
        String json = gson.toJson(rewardVideoActionRequest);

        // The endpoint path is fixed here and appended to whatever host AppUrl.getHOST() returns
        // at call time.
        String url1 = AppUrl.getHOST() + "newmobile/videoAdvertReport.action";
        RequestParams requestParams = new RequestParams(url1);
        requestParams.addBodyParameter("jsondata", json);
        Logger.errorWithTag("激励视频上报", "jsondata = " + json);
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String net) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
