/*
 * Builds a single Retrofit lazily on the first getInstance call and returns that same instance to
 * every later caller. Because getInstance is synchronized, two threads cannot each build one.
 * Service paths resolve against the fixed base URL set in the constructor.
 */
package com.norsavia.customer.http.retrofit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Holds the app's Retrofit (RxJava 1 calls, Gson bodies) for the services in ui/*. */
public class RetrofitManager {

    private static RetrofitManager instance;
    private final Retrofit retrofit;

    private RetrofitManager() {
        retrofit = new Retrofit.Builder()
                .baseUrl("https://www.legacy-service.example/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    /**
     * Callers create their service interfaces from this shared instance.
     */
    public Retrofit getNetControl() {
        return retrofit;
    }
}
