/*
 * Sends the guest login through a WelcomeModelImpl and turns the HTTP answer into one of the
 * view's outcomes. A parsed answer with ret "ok" and datas present gives the account entity. Any
 * other parsed answer passes rtn_msg to the view. An empty body or a transport failure gives the
 * plain failure. The finished callback is forwarded on its own.
 */
package com.bytedance.bdtracker;

import com.google.gson.Gson;
import com.dorrilor.zgtt.net.response.LoginResponse;
import com.dorrilor.zgtt.utils.HttpUtils;

/**
 * Guest login: sends the request through WelcomeModelImpl and hands the account (the answer's datas)
 * to the view, or the server's message when ret is not "ok".
 */
public class TouristLoginPresenterImpl implements TouristLoginPresenter {

    private final TouristLoginView view;
    /**
     * Each presenter builds its own model. The view is held for the presenter's whole life.
     */
    private final WelcomeModel model = new WelcomeModelImpl();

    public TouristLoginPresenterImpl(TouristLoginView view) {
        this.view = view;
    }

    @Override
    public void touristLogin(String openid, String deviceid, String androidid, String model, String version, String nickname,
                  String imgurl) {
        this.model.touristLogin(openid, deviceid, androidid, model, version, nickname, imgurl, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // Gson returns null for an empty body, and that case is reported like a network
                // failure.
                LoginResponse response = new Gson().fromJson(result, LoginResponse.class);
                if (response == null) {
                    view.getTouristsUserIdFail();
                } else if ("ok".equals(response.getRet()) && response.getDatas() != null) {
                    view.getTouristsUserIDSuc(response.getDatas());
                } else {
                    view.getTouristsUserIdFailShowRtnMsg(response.getRtn_msg());
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                view.getTouristsUserIdFail();
            }

            @Override
            public void onFinished() {
                // Forwards the end of the request to the view, separately from the result
                // callbacks.
                view.getTouristsUserIdFinished();
            }
        });
    }
}
