/*
 * Builds the Retrofit ApiService and keeps it matched to ServerConfig.baseUrl. getApiService
 * rebuilds the OkHttp client and the service when none exists or the base URL differs from the one
 * they were built for. create returns a proxy that calls getApiService again on every method call.
 * Each request passes through an interceptor that copies the stored token and csrf value into
 * headers, and Retrofit callbacks are posted to the main thread.
 */
package com.valrira.psmt.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import config.ServerConfig;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService on ServerConfig.baseUrl, anew whenever that changes. Callbacks run on the
 * main thread, and every request carries the stored token and csrf value.
 */
public class RetrofitClient {
    public static ApiService apiService;
    /**
     * The base URL that apiService and client were last built for, compared by value against
     * ServerConfig.baseUrl on each getApiService.
     */
    public static String builtFor;
    public static OkHttpClient client;

    /**
     * The screens' apiService: each call goes to the service for the base URL current at that
     * moment, so a server switch takes effect on open screens too.
     */
    public static ApiService create() {
        // Screens that keep this proxy never hold a service built for an old base URL, because
        // each method call is routed through getApiService at that moment.
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Object methods such as toString, equals and hashCode run on the handler itself
                // instead of going through the service.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                try {
                    return method.invoke(getApiService(), args);
                } catch (InvocationTargetException e) {
                    // Reflection wraps whatever the service method throws; rethrowing the cause
                    // gives callers the original exception, as if they had called the service
                    // directly.
                    throw e.getCause();
                }
            }
        });
    }

    /**
     * synchronized so that callers seeing a changed URL at the same time rebuild once and do not
     * interleave updates to the three fields.
     */
    public static synchronized ApiService getApiService() {
        // Example: the service was built for URL A and baseUrl is then set to B. The next call
        // finds B unequal to A and builds a new client and service; Calls created before that keep
        // using the old ones.
        if (apiService == null || !ServerConfig.baseUrl.equals(builtFor)) {
            builtFor = ServerConfig.baseUrl;
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            // The store is read on every request, so a token saved after sign-in
                            // reaches the next request without a rebuild.
                            RefreshTokenData data = TokenStore.getTokenStore().getRefreshTokenData();
                            Request.Builder request = chain.request().newBuilder();
                            // A stored null leaves that header off rather than sending it empty.
                            if (data.getToken() != null) {
                                request.header("token", data.getToken());
                            }
                            if (data.getCsrf_code_value() != null) {
                                request.header("X-CSRF-TOKEN", data.getCsrf_code_value());
                            }
                            return chain.proceed(request.build());
                        }
                    })
                    .build();
            // Retrofit runs enqueue callbacks on this executor; posting them to the main looper
            // lets callbacks such as OrderFragment's update views.
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            apiService = new Retrofit.Builder()
                    .baseUrl(builtFor)
                    .client(client)
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            mainHandler.post(command);
                        }
                    })
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
