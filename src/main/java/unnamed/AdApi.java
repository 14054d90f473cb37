package unnamed;

import com.ixvotix.sdk.Onet.bean.ActionReq;
import com.ixvotix.sdk.Onet.bean.ActionRes;
import com.ixvotix.sdk.Onet.bean.ConfigReq;
import com.ixvotix.sdk.Onet.bean.zmt.ZMTInput;
import com.ixvotix.sdk.Onet.bean.zmt.response.IPRes;
import com.ixvotix.sdk.Onet.bean.zmt.response.ZadAdRes;

import io.reactivex.q;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AdApi {
    @GET("http://geo.mobilehub.example/common/ip")
    q<IPRes> getIp();

    @POST("zad/config")
    q<ResponseBody> postConfig(@Body ConfigReq req);

    @POST("zad/action")
    q<ActionRes> postAction(@Body ActionReq req);

    @POST("http://exchange.mobilehub.example/sdkads/v5/getAd.do")
    q<ZadAdRes> getAd(@Body ZMTInput body);

    @POST
    q<ResponseBody> postUrl(@Url String url, @Body String body);

    @GET
    q<ResponseBody> getUrl(@Url String url);
}
