/*
 * Builds and hands out the Retrofit service proxies (`NetworkApi`) through which the app talks to
 * one server, all sharing the base URL `Request_Url`. Two static Retrofit instances share one
 * plain 20-second OkHttpClient and differ only in converter: Gson or scalars. `getNetworkApi`
 * caches a proxy whose client adds a `session_id` header and watches every reply for a logout
 * code. `getNetworkWithHeadApi` builds a fresh cookie-sending proxy on each call. The static
 * `token` ties `genericClientToken`, `resetToken` and `getNetworkApi` together, so the header
 * value changes whenever a client is rebuilt.
 */
package com.fentebex.customermanagement.network;

import android.content.Context;
import android.text.TextUtils;

import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.model.InterceptorInfo;
import com.fentebex.customermanagement.network.api.NetworkApi;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.SpUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetworkRequest {


    /**
     * Shared parser, also used by the token interceptor to read the logout code out of each reply.
     */
    public static Gson gson = new Gson();
    /** The server's address; the system property crm.server.url points runs and tests elsewhere. */
    public static final String strURL = System.getProperty("crm.server.url", "https://crm.example/sale");
    /**
     * Retrofit needs a base URL ending in "/" so that relative endpoint paths resolve under the
     * server path rather than replacing its last segment.
     */
    public static final String Request_Url = strURL + "/";

    /**
     * Read by the `session_id` interceptor on every request, not captured when the client is
     * built, so reassigning it changes the header of all clients built by `genericClientToken`.
     */
    public static String token;
    private static String bodyString;
    private static Context mContext = BaseApplication.getApplication().getApplicationContext();

    /**
     * Plain client without interceptors, behind both `retrofit` and `retrofitStr`.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();

    private static Converter.Factory gsonConverterFactory = GsonConverterFactory.create();
    private static CallAdapter.Factory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();
    private static Converter.Factory strConverterFactory = ScalarsConverterFactory.create();

    public static Retrofit retrofit = new Retrofit
            .Builder()
            .client(okHttpClient)
            .baseUrl(Request_Url)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(rxJavaCallAdapterFactory)
            .build();

    /**
     * Same client and call adapter as `retrofit`, but the scalars converter lets endpoints return
     * raw strings instead of Gson-mapped objects.
     */
    public static Retrofit retrofitStr = new Retrofit
            .Builder()
            .client(okHttpClient)
            .baseUrl(Request_Url)
            .addConverterFactory(strConverterFactory)
            .addCallAdapterFactory(rxJavaCallAdapterFactory)
            .build();


    public static OkHttpClient genericClient(final Context context) {
        // The cookie string is fixed when the client is built, so a session id saved later only
        // takes effect through a new client.
        final String cookieTemp = "JSESSIONID=" + SpUtils.getString(context, "sessionId", "");
        // Built without the timeouts set on `okHttpClient`, so it uses OkHttp's defaults.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request()
                                .newBuilder()
                                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                                .addHeader("Connection", "keep-alive")
                                .addHeader("Accept", "*/*")
                                .addHeader("Cookie", cookieTemp)
                                .build();
                        return chain.proceed(request);
                    }
                }).build();
        return httpClient;
    }

    public static OkHttpClient genericClientToken(final Context context) {
        // If no `session_id` is stored, the fallback value is used, so `token` is non-empty after
        // this call.
        token = SpUtils.getString(context, "session_id", "123");
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request()
                                .newBuilder()
                                .addHeader("session_id", token)
                                .build();
                        Response response = chain.proceed(request);
                        if (response.isSuccessful()) {
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                try {
                                    BufferedSource source = responseBody.source();
                                    // Asks for the whole body to be buffered, so the full JSON is
                                    // in memory before it is read.
                                    source.request(Long.MAX_VALUE);
                                    Buffer buffer = source.buffer();
                                    Charset UTF8 = Charset.forName("UTF-8");
                                    MediaType contentType = responseBody.contentType();
// 根据headjson的ContentType解析结果
                                    Charset charset;
                                    if (contentType != null) {
                                        // Takes the charset named in the Content-Type header,
                                        // falling back to UTF-8 when none is given.
                                        charset = contentType.charset(UTF8);
                                    } else {
                                        charset = UTF8;
                                    }
                                    // Reads from a clone of the buffer, so the original bytes stay
                                    // unread and Retrofit's converter still gets the full body
                                    // downstream.
                                    bodyString = buffer.clone().readString(charset);
                                    InterceptorInfo headBean = gson.fromJson(bodyString, InterceptorInfo.class);
                                    // A response code of -2 forces a logout
                                    if (headBean.code == -2) {
                                        MyUtils.loginOut(BaseApplication.getApplication());
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                        return response;
                    }
                }).build();
        return httpClient;
    }

    private static NetworkApi strNetworkApi;
    private static NetworkApi networkApi;
    private static NetworkApi networkWithHeadApi;

    /**
     * Clears only the cached token proxy; the next `getNetworkApi` call rebuilds it and re-reads
     * `session_id` from preferences.
     */
    public static void resetToken() {
        networkApi = null;
    }

    public static NetworkApi getNetworkApi() {
        // Rebuilds when nothing is cached yet or the token is empty, e.g. after `resetToken`, so
        // the new client picks up the current stored session id.
        if (networkApi == null || TextUtils.isEmpty(token)) {
            Retrofit retrofitApi = new Retrofit
                    .Builder()
                    .client(genericClientToken(BaseApplication.getApplication().getApplicationContext()))
                    .baseUrl(Request_Url)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            try {
                networkApi = retrofitApi.create(NetworkApi.class);
            } catch (Exception e) {

            }

        }
        return networkApi;
    }

    public static NetworkApi getNetworkWithHeadApi() {
        // Builds a new client and proxy on every call, so each caller gets the cookie from the
        // currently saved `sessionId`.
        networkWithHeadApi = new Retrofit
                .Builder()
                .client(genericClient(BaseApplication.getApplication().getApplicationContext()))
                .baseUrl(Request_Url)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build().create(NetworkApi.class);
        return networkWithHeadApi;
    }

    public static NetworkApi getStrNetworkApi() {
        // Created lazily once from `retrofitStr` and then reused; it stays null if `create`
        // throws.
        if (strNetworkApi == null) {
            try {
                strNetworkApi = retrofitStr.create(NetworkApi.class);
            } catch (Exception e) {

            }
        }
        return strNetworkApi;
    }
}
