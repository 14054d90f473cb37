/*
 * Static helpers that point the shared RetrofitClient at AdApi with a debug or release base URL
 * and hand out service instances. They also build RxJava consumers that log a response body or an
 * error under a given tag.
 */
package unnamed;

import com.dorrilor.zgtt.utils.Logger;

import io.reactivex.functions.Consumer;

import java.io.IOException;

import okhttp3.ResponseBody;

public class AdApiClient {

    public static void init() {
        String url = AppConfig.getInstance().isDebug()
            ? "http://203.0.113.10:8089/" : "http://api.mobilehub.example/";
        // init must run before getApi; until then createService has no service class and returns
        // null.
        RetrofitClient.getInstance().configure(AdApi.class, url);
    }

    public static AdApi getApi() {
        // Each call builds a new Retrofit service, so callers may keep and reuse the returned
        // instance.
        return (AdApi) RetrofitClient.getInstance().createService();
    }

    public static Consumer logBodyConsumer(final String tag) {
        return new Consumer() {
            @Override
            public void accept(Object o) {
                logBody((ResponseBody) o);
            }

            public void logBody(ResponseBody body) {
                if(body != null) {
                    try {
                        // string() reads the whole body, so the body cannot be read again
                        // afterwards. A read failure is logged in its place.
                        Logger.log(tag, body.string());
                    } catch (IOException e) {
                        Logger.log(tag, e.toString());
                    }
                }
            }
        };
    }

    public static Consumer logErrorConsumer(final String tag) {
        return new Consumer() {
            @Override
            public void accept(Object o) {
                logError((Throwable) o);
            }

            public void logError(Throwable t) {
                Logger.log(tag, t.toString());
            }
        };
    }
}
