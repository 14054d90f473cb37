/*
 * Asks the server whether a new-user card should be shown and, if so, opens NewUserCardDialog on
 * the given activity. A lazily created shared instance posts a request with paytype 4. It shows
 * the dialog only when the reply passes each nested check in turn, and any other outcome,
 * including a network failure, does nothing.
 */
package com.dorrilor.zgtt.proconfig;

import android.app.Activity;

import com.google.gson.Gson;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.NewUserCardRequest;
import com.dorrilor.zgtt.net.response.NewUserCardResponse;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.widget.dialog.NewUserCardDialog;

import org.xutils.http.RequestParams;

/**
 * 新用户卡片弹窗
 */
public class NewUserCardApi {

    private static NewUserCardApi instance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static NewUserCardApi getInstance() {
        if (instance == null) {
            instance = new NewUserCardApi();
        }
        return instance;
    }


    public void showNewUserCard(final Activity activity) {
        NewUserCardRequest request = new NewUserCardRequest();
        request.setPaytype(4);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + "account/shareAccount.action");
        requestParams.addBodyParameter("jsondata", json);
        HttpUtils.getInstance().post(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // Parses with the Gson instance built for the request, which the callback
                // captures.
                NewUserCardResponse response = gson.fromJson(result, NewUserCardResponse.class);
                if (response != null){
                    // The constant-first comparison means a null ret just skips the dialog.
                    if ("ok".equals(response.getRet())) {
                        if (response.getData() != null){
                            // Only an isshow of 1 shows the card. 0 or any other value does not.
                            if (response.getData().getIsshow() == 1){
                                // Showing a dialog on a finishing activity fails with a window
                                // token error, so the reply is dropped if the user has already
                                // left that screen.
                                if (!activity.isFinishing()){
                                    NewUserCardDialog newUserCardDialog = new NewUserCardDialog(activity, response);
                                    newUserCardDialog.show();
                                }
                            }
                        }
                    }
                }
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
