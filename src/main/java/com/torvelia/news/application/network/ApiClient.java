package com.torvelia.news.application.network;

import b.c.b.d_2;
import b.c.b.j;
import b.c.b.k;

import c.u;
import c.x;

import com.google.b.f;
import com.google.b.g;

import e.a.a.h;
import e.n;

public final class ApiClient {

    /**
     * Builds the Retrofit service with body-level logging of HTTP traffic, a Gson converter and an
     * RxJava call adapter.
     */
    final static class ApiServiceFactory {

        private ApiServiceFactory() {
        }

        public final NewsApi createApi() {
            c.b.a_2 loggingInterceptor = new c.b.a_2();
            loggingInterceptor.a(c.b.a_2.a_3.BODY);
            x.a_2 clientBuilder = new x.a_2();
            clientBuilder.a((u) loggingInterceptor);

            // Gson instance shared by the converter; the relative paths in NewsApi resolve against
            // the base URL below.
            f gson = new g().a().b();

            n retrofitInstance = new n.a_2()
                    .a("https://newsapi.org/v2/")
                    .a(clientBuilder.a())
                    .a(h.a())
                    .a(e.b.a.a_2.a(gson))
                    .a();
            Object service = retrofitInstance.a(NewsApi.class);
            // Throws if create returned null, so callers never get a null service.
            b.c.b.f.a(service, "retrofitInstance.create(Apis::class.java)");
            return (NewsApi) service;
        }

        public static final ApiServiceFactory instance = new ApiServiceFactory();

    }

    /**
     * Static holder exposing the lazily built service through getInstance.
     */
    public static final ApiClient.Companion Companion = new ApiClient.Companion((d_2)null);

    // The API service is created once, on first access
    private static final b.b_2 apiLazy = b.c_2.a((b.c.a.a_2)(new b.c.a.a_2() {
        @Override
        public Object a() {
            return this.invoke();
        }

        public final NewsApi invoke() {
            return ApiServiceFactory.instance.createApi();
        }
    }));

    public static final class Companion {
        // Reflection data of the lazily delegated "instance" property
        static final b.e.e_2[] delegatedProperties = {(b.e.e_2) k.a(new j(k.a(ApiClient.Companion.class), "instance", "getInstance()Lcom/torvelia/news/application/network/Apis;"))};

        private Companion() {
        }

        public Companion(d_2 marker) {
            this();
        }

        /**
         * Each call returns the same service instance; the first call builds it, including the
         * HTTP client.
         */
        public final NewsApi getInstance() {
            b.b_2 api = ApiClient.getApi();
            b.e.e_2 property = delegatedProperties[0];
            return (NewsApi) api.a();
        }

    }

    public static final b.b_2 getApi() {
        return apiLazy;
    }


}
