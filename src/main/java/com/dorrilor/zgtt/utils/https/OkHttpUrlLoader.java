/*
 * Adapts Glide's GlideUrl model to OkHttp: the factory gives every loader the one client it was
 * built with. Each fetch turns the URL and its headers into a blocking OkHttp call and hands back
 * the body stream for Glide to decode, then closes it in cleanup.
 */
package com.dorrilor.zgtt.utils.https;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Glide loads network images through the app's OkHttpClient.
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * Builds the loaders; each one gets the same client, so that client's connection pool and
     * settings apply to every image.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final OkHttpClient client;

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void teardown() {
        }
    }

    private final OkHttpClient client;

    public OkHttpUrlLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(final GlideUrl model, int width, int height) {
        return new DataFetcher<InputStream>() {
            // Written on the loading thread and read by cancel, which may run on another thread;
            // volatile lets cancel see the latest call.
            private volatile Call call;
            private ResponseBody body;

            @Override
            public InputStream loadData(Priority priority) throws Exception {
                Request.Builder request = new Request.Builder().url(model.toStringUrl());
                for (Map.Entry<String, String> header : model.getHeaders().entrySet()) {
                    request.addHeader(header.getKey(), header.getValue());
                }
                call = client.newCall(request.build());
                Response response = call.execute();
                body = response.body();
                // A non-2xx answer or a missing body fails the load with the status code, so Glide
                // reports an error instead of decoding the response.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("Request failed with code: " + response.code());
                }
                return body.byteStream();
            }

            @Override
            public void cleanup() {
                if (body != null) {
                    body.close();
                }
            }

            @Override
            public String getId() {
                // The GlideUrl's cache key, so the same address maps to the same cached image.
                return model.getCacheKey();
            }

            @Override
            public void cancel() {
                Call c = call;
                if (c != null) {
                    c.cancel();
                }
            }
        };
    }
}
