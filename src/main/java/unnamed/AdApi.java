/*
 * Declares Retrofit endpoints that return RxJava Observables. Relative paths resolve against the
 * base URL set in AdApiClient.init, while absolute annotations and the @Url methods ignore it.
 * ResponseBody results are left unparsed, and the typed results go through the Gson converter
 * configured in RetrofitClient.
 */
package unnamed;

import com.ixvotix.sdk.Onet.bean.ActionReq;
import com.ixvotix.sdk.Onet.bean.ActionRes;
import com.ixvotix.sdk.Onet.bean.ConfigReq;
import com.ixvotix.sdk.Onet.bean.zmt.ZMTInput;
import com.ixvotix.sdk.Onet.bean.zmt.response.IPRes;
import com.ixvotix.sdk.Onet.bean.zmt.response.ZadAdRes;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AdApi {
    @GET("http://geo.mobilehub.example/common/ip")
    Observable<IPRes> fetchIp();

    @POST("zad/config")
    Observable<ResponseBody> fetchConfig(@Body ConfigReq req);

    @POST("zad/action")
    Observable<ActionRes> uploadActions(@Body ActionReq req);

    @POST("http://exchange.mobilehub.example/sdkads/v5/getAd.do")
    Observable<ZadAdRes> fetchAds(@Body ZMTInput body);

    @POST
    Observable<ResponseBody> postUrl(@Url String url, @Body String body);

    @GET
    Observable<ResponseBody> getUrl(@Url String url);
}
