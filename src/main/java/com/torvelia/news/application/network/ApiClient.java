/*
 * Builds one Retrofit-backed NewsApi service and hands it out through Companion.getInstance. A
 * call to getInstance takes the Kotlin Lazy from getApi and reads its value. The first read runs
 * ApiServiceFactory.instance.createApi, and later reads return that same service. The default lazy
 * mode locks the first creation, so concurrent first callers still get a single service. createApi
 * wires body logging, a Gson converter that only reads @Expose fields, and RxJava2 call adaptation
 * into one Retrofit instance.
 */
package com.torvelia.news.application.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    final static class ApiServiceFactory {

        private ApiServiceFactory() {
        }

        public final NewsApi createApi() {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BODY logs the request line, headers and the full request and response bodies of
            // every call.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // Registered as an application interceptor, so it logs once per call rather than once
            // per network hop.
            clientBuilder.addInterceptor((Interceptor) loggingInterceptor);

            // Gson instance shared by the converter; the relative paths in NewsApi resolve against
            // the base URL below, which the setting news.api.url may replace.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

            // Retrofit rejects a base URL whose path does not end in "/", so an override of
            // news.api.url without a trailing slash makes build throw IllegalArgumentException.
            Retrofit retrofitInstance = new Retrofit.Builder()
                    .baseUrl(System.getProperty("news.api.url", "https://newsapi.org/v2/"))
                    .client(clientBuilder.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
            // Returns a proxy implementing NewsApi, and each of its method calls yields a new
            // Observable for that request.
            Object service = retrofitInstance.create(NewsApi.class);
            // Throws IllegalStateException if the created service is null.
            Intrinsics.checkExpressionValueIsNotNull(service, "retrofitInstance.create(Apis::class.java)");
            return (NewsApi) service;
        }

        /**
         * The only factory instance, since the constructor is private.
         */
        public static final ApiServiceFactory instance = new ApiServiceFactory();

    }

    /**
     * Callers reach the shared service through this field's getInstance.
     */
    public static final ApiClient.Companion Companion = new ApiClient.Companion((DefaultConstructorMarker)null);

    // The API service is created once, on first access
    private static final Lazy apiLazy = LazyKt.lazy((Function0)(new Function0() {
        @Override
        public final NewsApi invoke() {
            return ApiServiceFactory.instance.createApi();
        }
    }));

    public static final class Companion {
        // Reflection data of the lazily delegated "instance" property
        static final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiClient.Companion.class), "instance", "getInstance()Lcom/torvelia/news/application/network/Apis;"))};

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Goes through the shared Lazy, so the service is built on the first call and reused after
         * that.
         */
        public final NewsApi getInstance() {
            Lazy api = ApiClient.getApi();
            KProperty property = delegatedProperties[0];
            return (NewsApi) api.getValue();
        }

    }

    /**
     * Returns the Lazy holder itself, not the service, and calling getValue on it is what triggers
     * creation.
     */
    public static final Lazy getApi() {
        return apiLazy;
    }


}
