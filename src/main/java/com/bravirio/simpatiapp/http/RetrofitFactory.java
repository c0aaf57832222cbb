/*
 * Builds Retrofit services that share a Gson converter and 30-second connect, read and write
 * timeouts. Each createService call writes the base URL into the shared static builder again, then
 * builds a fresh OkHttpClient and a fresh Retrofit instance.
 */
package com.bravirio.simpatiapp.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    private static int TIMEOUT_SECONDS = 30;

    private static HttpLoggingInterceptor loggingInterceptor =
            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

    private static OkHttpClient.Builder okHttpBuilder =
            new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);

    private static Retrofit.Builder retrofitBuilder =
            new Retrofit.Builder()
                    .baseUrl("https://www.hospital.example")
                    .addConverterFactory(GsonConverterFactory.create());

    /**
     * This method changes the static builders, so the base URL set by one call stays in the
     * builder for the next call. A URL that cannot be parsed makes baseUrl throw
     * IllegalArgumentException.
     */
    public static <S> S createService(Class<S> serviceClass){
        // The system property simpati.api.url points the app at another server.
        retrofitBuilder.baseUrl(System.getProperty("simpati.api.url", "https://www.hospital.example"));
        Retrofit retrofit = retrofitBuilder.client(okHttpBuilder.build()).build();
        return retrofit.create(serviceClass);
    }

}
