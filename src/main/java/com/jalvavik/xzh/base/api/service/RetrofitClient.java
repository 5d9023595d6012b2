package com.jalvavik.xzh.base.api.service;

import android.text.TextUtils;

import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.api.http.interceptor.logging.Level;
import com.jalvavik.xzh.base.api.http.interceptor.logging.LoggingInterceptor;
import com.jalvavik.xzh.manager.AppConfig;
import com.jalvavik.xzh.manager.SpHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client per base URL. The empty URL means the app backend
 * (AppConstant.apiUrl()); its requests carry the user's hash and the auth token.
 */
public class RetrofitClient {
    private static final Map<String, RetrofitClient> clients = new HashMap<>();

    private final Retrofit retrofit;

    private RetrofitClient(String baseUrl, boolean backend) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (backend) {
            builder.addInterceptor(new HeaderInterceptor());
        }
        builder.addInterceptor(new LoggingInterceptor(Level.BASIC));
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitClient getInstance(String baseUrl) {
        boolean backend = TextUtils.isEmpty(baseUrl);
        String url = backend ? AppConstant.apiUrl() : baseUrl;
        RetrofitClient client = clients.get(url);
        if (client == null) {
            client = new RetrofitClient(url, backend);
            clients.put(url, client);
        }
        return client;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Adds the headers the backend identifies the user and the app by.
     */
    private static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            String hash = SpHelper.INSTANCE.decodeString(AppConstant.hash);
            Request request = chain.request().newBuilder()
                    .header("hash", hash == null ? "" : hash)
                    .header("auth", AppConfig.getAuth())
                    .build();
            return chain.proceed(request);
        }
    }
}
