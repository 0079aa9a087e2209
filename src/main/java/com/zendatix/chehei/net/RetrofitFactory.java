/*
 * Hands out ApiService implementations and builds the OkHttp and Retrofit stack only once per
 * distinct base URL string. buildRetrofit depends on hasRetrofit running first, so that
 * currentRetrofit already holds the match whenever the build branch is skipped.
 */
package com.zendatix.chehei.net;

import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RetrofitFactory {
    // one Retrofit instance per base URL
    private static Map<String, Retrofit> retrofits = new HashMap<>();
    /**
     * Works as the return slot of buildRetrofit: either hasRetrofit or the build branch writes it
     * just before it is returned.
     */
    private static Retrofit currentRetrofit = null;

    public static ApiService createService(String baseURL){
        return  buildRetrofit(baseURL).create(ApiService.class);
    }

    private static Retrofit buildRetrofit(String baseURL){
        if (!hasRetrofit(baseURL)){
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message->{
                Log.e("== request result ==", message);
            });
            // BASIC logs one line per request and one per response, without headers or bodies.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(interceptor);
            builder.connectTimeout(10, TimeUnit.SECONDS);
            builder.readTimeout(10, TimeUnit.SECONDS);
            builder.writeTimeout(10, TimeUnit.SECONDS);

            Retrofit.Builder rBuilder = new Retrofit.Builder();
            // Registered ahead of Gson so that empty responses are turned into null before Gson
            // ever sees them.
            rBuilder.addConverterFactory(new NullOnEmptyConverterFactory());
            rBuilder.addConverterFactory(GsonConverterFactory.create());
            rBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

            // Retrofit throws unless the base URL ends in '/'. A cache key that differs only by
            // such a slash counts as a separate entry.
            rBuilder.baseUrl(baseURL);
            rBuilder.client(builder.build());

            currentRetrofit = rBuilder.build();
            retrofits.put(baseURL, currentRetrofit);
        }

        return currentRetrofit;
    }

    // also sets currentRetrofit to the cached instance when found
    private static boolean hasRetrofit(String baseUrl){
        Iterator<String> itr = retrofits.keySet().iterator();
        while(itr.hasNext()){
            String key = itr.next();
            if (key.equals(baseUrl)) {
                currentRetrofit = retrofits.get(key);

                return true;
            }
        }

        return false;
    }
}
