/*
 * Builds one Retrofit-backed ApiServer proxy for the whole process and hands it out through API().
 * The first getInstence call creates the instance under the class lock, and later calls reuse it,
 * so every caller shares one OkHttp client and one proxy. Responses are parsed with Gson, and
 * calls are adapted to RxJava 2 types.
 */
package com.privaria.hshlife.retrofit2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p> Retrofit封装类
 */
public class RetrofitFactory {

    private static RetrofitFactory mRetrofitFactory;
    private final ApiServer mApiService;

    public static RetrofitFactory getInstence() {
        if (mRetrofitFactory == null) {
            synchronized (RetrofitFactory.class) {
                if (mRetrofitFactory == null) {
                    mRetrofitFactory = new RetrofitFactory();
                }
            }
        }
        return mRetrofitFactory;
    }

    /**
     * The proxy is built only here, so the base URL, converter and timeouts stay fixed for the
     * life of the singleton.
     */
    private RetrofitFactory() {
        mApiService = new Retrofit.Builder()
                .baseUrl("http://203.0.113.1:8091/api/")
                .addConverterFactory(
                        GsonConverterFactory.create())
                .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.create())
                .client(initOkhttpClient())
                .build()
                .create(ApiServer.class);
    }


    /**
     * Connect, read and write are each capped at 5000 ms, and a phase that runs longer fails the
     * call with a timeout.
     */
    private OkHttpClient initOkhttpClient() {
        /**
         * 创建构建者, 用于构建 okhttp 对象
         */
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        /**
         * 设置超时时间
         */
        builder.connectTimeout(5000, TimeUnit.MILLISECONDS);      // 连接超时时间
        builder.readTimeout(5000, TimeUnit.MILLISECONDS);         // 读超时时间
        builder.writeTimeout(5000, TimeUnit.MILLISECONDS);         // 写超时时间

        return builder.build();
    }

    public ApiServer API() {
        return mApiService;
    }

}
