/*
 * Groups callback interfaces as members of one outer interface. Members of an interface are
 * implicitly public and static, so each is used as ApiCallbacks.ShareCallback and so on, with no
 * outer instance needed. Most offer only a success method, so those have no way to report a
 * failure.
 */
package com.dorrilor.zgtt.proconfig;

import com.dorrilor.zgtt.entity.NextVideoData;
import com.dorrilor.zgtt.net.response.AdvertResponse;
import com.dorrilor.zgtt.net.response.ArticalVideoCommentNumDataResponse;
import com.dorrilor.zgtt.net.response.CashShareAdvertResponse;
import com.dorrilor.zgtt.net.response.CollectArticalVideoResponse;
import com.dorrilor.zgtt.net.response.HomeBoxResp;
import com.dorrilor.zgtt.net.response.IncomeShareAdvertResponse;
import com.dorrilor.zgtt.net.response.NewRecuit;
import com.dorrilor.zgtt.net.response.ShareArtVideoResponse;
import com.dorrilor.zgtt.net.response.SignShareAdvertResponse;

/** What ApiRequests hands back to the screens, one callback a request. */
public interface ApiCallbacks {

    /** task/openPushincome.action: the raw answer of the notification reward. */
    interface NotificationPermissionCallback {
        /**
         * Receives the reply as a plain string, so the implementer must parse it.
         */
        void onResponse(String result);
    }

    interface ShareCallback {
        void onSuccess(ShareArtVideoResponse response);

        /**
         * Failure arrives here as a message string, whereas CollectCallback receives a Throwable.
         */
        void onFailed(String msg);
    }

    interface ArticleCommentsCallback {
        void onSuccess(ArticalVideoCommentNumDataResponse response);
    }

    interface CollectCallback {
        void onSuccess(CollectArticalVideoResponse response);

        /**
         * Receives the exception itself, so the implementer can log it or check its type.
         */
        void onFailed(Throwable ex);
    }

    interface AdvertCallback {
        void onSuccess(AdvertResponse response);
    }

    interface NextVideoCallback {
        void onSuccess(NextVideoData data);
    }

    interface NewRecruitCallback {
        void onSuccess(NewRecuit recruit);
    }

    interface BoxShareCallback {
        /**
         * Named success, not onSuccess as in the other callbacks, so implementations must use this
         * name.
         */
        void success(HomeBoxResp resp);
    }

    interface SignShareAdvertCallback {
        void onSuccess(SignShareAdvertResponse response);
    }

    interface ShareIncomeCallback {
        void onSuccess(IncomeShareAdvertResponse response);
    }

    interface ShareCashCallback {
        void onSuccess(CashShareAdvertResponse response);
    }
}
