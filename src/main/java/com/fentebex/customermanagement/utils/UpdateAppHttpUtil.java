/*
 * Carries the update library's HTTP calls over one shared OkHttpClient: a GET with query
 * parameters, a POST with a form body, and a file download with progress. Requests run on OkHttp's
 * worker threads, and every result, error and progress value is posted through mainHandler so the
 * callbacks run on the main thread. asyncGet and asyncPost share enqueue, which reads the whole
 * body as text before switching threads.
 */
package com.fentebex.customermanagement.utils;

import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新的网络请求, over OkHttp. The answers are handed back on the main thread.
 */
public class UpdateAppHttpUtil implements HttpManager {

    /**
     * The client is static so every instance shares one connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for a malformed or non-http(s) url; in that case the error
        // goes back at once on the caller's thread, before any request is made.
        if (httpUrl == null) {
            callBack.onError("url 无效: " + url);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // addQueryParameter encodes each key and value, so an entry "v" to "1 0" appends
                // v=1%200 after any query already in the url.
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private void enqueue(Request request, final Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the worker thread, because string() does network I/O
                // and must not run on the main thread.
                final String result = response.body() == null ? "" : response.body().string();
                final boolean ok = response.isSuccessful();
                final int code = response.code();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A non-2xx answer is reported as "HTTP " plus the status code, such as
                        // "HTTP 404", and its body is dropped.
                        if (ok) {
                            callBack.onResponse(result);
                        } else {
                            callBack.onError("HTTP " + code);
                        }
                    }
                });
            }
        });
    }

    /**
     * 下载: writes url into path/fileName, telling the progress as it goes.
     */
    @Override
    public void download(String url, final String path, final String fileName, final FileCallback callback) {
        // onBefore runs on the calling thread, before the request is queued.
        callback.onBefore();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                postError(callback, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-success status or a missing body ends the download before any directory or
                // file is created.
                if (!response.isSuccessful() || body == null) {
                    postError(callback, "HTTP " + response.code());
                    return;
                }
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                final File file = new File(dir, fileName);
                // contentLength is -1 when the server sends no length; then no progress is posted
                // and only the final onResponse is seen.
                final long total = body.contentLength();
                try {
                    InputStream in = body.byteStream();
                    FileOutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int length;
                    while ((length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                        done += length;
                        if (total > 0) {
                            // Progress is a fraction from 0 to 1, posted once per buffer read; for
                            // example, 8192 of 32768 bytes gives 0.25.
                            final float progress = done * 1f / total;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(progress, total);
                                }
                            });
                        }
                    }
                    out.flush();
                    out.close();
                    in.close();
                    // This is posted only after the stream has been fully written and closed, so
                    // the callback receives a complete file.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(file);
                        }
                    });
                } catch (IOException e) {
                    postError(callback, e.getMessage());
                }
            }
        });
    }

    /**
     * The network-failure, bad-status and write-failure paths all use this, so each download error
     * reaches onError on the main thread.
     */
    private void postError(final FileCallback callback, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }
}
