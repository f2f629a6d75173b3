/*
 * Holds a lazily created singleton whose public field mApiService is the Retrofit client for
 * ApiServerV1. The client uses Gson conversion, an RxJava 2 call adapter and an OkHttp client
 * limited to 5000 ms each for connect, read and write. Static helpers prepare arguments for that
 * interface: produceParams wraps a map as JSON under one "data" key, and the two RequestBody
 * helpers wrap text or a file for multipart parts.
 */
package com.privaria.hshlife.retrofit2.v1;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p> Retrofit封装类
 */
public class RetrofitFactoryV1 {

    private static RetrofitFactoryV1 mRetrofitFactory;
    /**
     * This runs during construction, before the empty constructor body, so initOkhttpClient is
     * called on a partly built object; it reads no fields, so nothing it needs is still unset.
     */
    public  ApiServerV1 mApiService = new Retrofit.Builder()
            .baseUrl("http://203.0.113.1:8088/takeout/")
            .addConverterFactory(
                    GsonConverterFactory.create())
            .addCallAdapterFactory(
                    RxJava2CallAdapterFactory.create())
            .client(initOkhttpClient())
            .build()
            .create(ApiServerV1.class);

    public static RetrofitFactoryV1 getInstence() {
        if (mRetrofitFactory == null) {
            synchronized (RetrofitFactoryV1.class) {
                if (mRetrofitFactory == null) {
                    mRetrofitFactory = new RetrofitFactoryV1();
                }
            }
        }
        return mRetrofitFactory;
    }

    private RetrofitFactoryV1() {
    }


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

    /**
     * The whole incoming map is serialized to one JSON string. For example, {"id":"5"} becomes
     * {"data":"{\"id\":\"5\"}"}, null becomes {"data":"{\"overType\":\"1\"}"}, and an empty map
     * gives data "{}".
     */
    public static HashMap<String, String> produceParams(Map map){
        if(map == null){
            map = new HashMap<>();
            map.put("overType", "1");
        }
        Gson gson = new Gson();
        String   data = gson.toJson(map);
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("data",data );
        return  mapParams;
}
    public static RequestBody toRequestBodyOfText(String value){
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"),value);
        return  requestBody;
    }


    /**
     * The file's bytes are read when the request is written, so the file must still exist at send
     * time.
     */
    public static RequestBody toRequestBodyOfImage(File file){
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return  requestBody;
    }
}
