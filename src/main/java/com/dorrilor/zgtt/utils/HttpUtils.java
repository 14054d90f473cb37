package com.dorrilor.zgtt.utils;

import org.xutils.common.Callback.Cancelable;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Sends the app's requests through xUtils (x.http(), set up by x.Ext.init in MyApplication) and hands
 * the answer text to the caller's callback on the main thread. post, request, send, sendRequest and
 * sendByXUtils are the same form-encoded POST; get is a GET.
 */
public class HttpUtils {

    /** The caller's side of one request. */
    public interface HttpCallback {
        void onSuccess(String result);

        void onFailed(Throwable ex, boolean isOnCallback);

        void onFinished();
    }

    /** The same callback under the name some callers use. */
    public interface RequestCallback extends HttpCallback {
    }

    /** The same callback under the name some callers use. */
    public interface Callback extends HttpCallback {
    }

    private static final HttpUtils INSTANCE = new HttpUtils();

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    private HttpUtils() {
    }

    public Cancelable post(RequestParams params, HttpCallback callback) {
        return x.http().post(params, wrap(callback));
    }

    public Cancelable request(RequestParams params, HttpCallback callback) {
        return post(params, callback);
    }

    public Cancelable send(RequestParams params, HttpCallback callback) {
        return post(params, callback);
    }

    public Cancelable sendRequest(RequestParams params, HttpCallback callback) {
        return post(params, callback);
    }

    public Cancelable sendByXUtils(RequestParams params, HttpCallback callback) {
        return post(params, callback);
    }

    public Cancelable get(RequestParams params, HttpCallback callback) {
        return x.http().get(params, wrap(callback));
    }

    private static CommonCallback<String> wrap(final HttpCallback callback) {
        return new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (callback != null) callback.onFailed(ex, isOnCallback);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (callback != null) callback.onFinished();
            }
        };
    }
}
