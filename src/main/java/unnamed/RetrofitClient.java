/*
 * Holds one shared OkHttp client, Gson converter and RxJava2 call adapter, and builds Retrofit
 * service proxies from the service interface and base URL stored by configure. Every request
 * passes through HeaderInterceptor, which sets a JSON content type and an SDK version header.
 * configure must come before createService. The type parameter is unchecked because callers use
 * the singleton as a raw type.
 */
package unnamed;

import com.google.gson.GsonBuilder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient<T> {

    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built client
     * to other threads.
     */
    private static volatile RetrofitClient instance;

    private OkHttpClient httpClient;
    private Converter.Factory converterFactory;
    private CallAdapter.Factory callAdapterFactory;
    private Retrofit retrofit;

    private Class<T> serviceClass;
    private String baseUrl;

    public static RetrofitClient getInstance() {
        if(instance == null) {
            synchronized (RetrofitClient.class) {
                if(instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    private RetrofitClient() {
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .build();
        converterFactory = GsonConverterFactory.create(new GsonBuilder().create());
        callAdapterFactory = RxJava2CallAdapterFactory.create();
    }

    /**
     * Overwrites the previous pair; services created earlier keep their old base URL.
     */
    public void configure(Class<T> serviceClass, String baseUrl) {
        this.serviceClass = serviceClass;
        this.baseUrl = baseUrl;
    }


    public T createService() {
        if(serviceClass == null) return null;

        // Builds a new Retrofit on every call while reusing the HTTP client, converter and
        // adapter. Retrofit requires a base URL ending in "/" for relative paths such as
        // "zad/config" to resolve under it.
        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .build();
        return retrofit.create(serviceClass);
    }

    class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request origin = chain.request();
            // header() replaces any existing value with the same name rather than adding a second
            // one.
            Request.Builder newReq = origin.newBuilder()
                    .header("Content-Type", "application/json")
                    .header("SDK-Ver", "2.0.0");
            return chain.proceed(newReq.build());
        }
    }
}
