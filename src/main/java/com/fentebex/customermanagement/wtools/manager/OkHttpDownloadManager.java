/*
 * Downloads a URL into a named file under a directory and reports progress, success and failure to
 * an OnDownloadListener on the given activity's UI thread. The public download opens the target
 * with RandomAccessFile. For a file that already exists, it first makes a blocking request on an
 * io scheduler to learn the total length, then either reports success at once or asks for the
 * missing byte range. The private download enqueues the real request, streams the body into the
 * file and keeps the in-flight Call so that cancel can stop it. A single static OkHttpClient is
 * created by the first instance and shared by all later ones.
 */
package com.fentebex.customermanagement.wtools.manager;

import android.app.Activity;

import com.fentebex.customermanagement.wtools.log.WLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpDownloadManager {

    /**
     * Built lazily by the first constructor call and reused by every later instance.
     */
    private static OkHttpClient okHttpClient;

    /**
     * Holds the Call only while one of its callbacks is running, and is set back to null at the
     * end; cancel reads it.
     */
    private Call call;

    public static OkHttpDownloadManager newInstance() {
        return new OkHttpDownloadManager();
    }

    private OkHttpDownloadManager() {
        if (okHttpClient == null){
            okHttpClient = new OkHttpClient();
        }
    }

    /**
     * @param url      下载链接
     * @param dirPath  存放下载文件的目录
     * @param fileName 下载文件名称
     */
    public void download(Activity activity, String url, String dirPath, String fileName, OnDownloadListener listener) {
        // An exception from making the directory or opening the file is reported through
        // downloadFailed on the UI thread.
        try {
            File file = new File(isExistDir(dirPath), fileName);
            // Read before the RandomAccessFile opens, because mode "rwd" creates a missing file,
            // and after that exists() would always be true.
            boolean fileExists = file.exists();
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
            if (fileExists) {
                // The length probe uses a blocking execute(), so it runs on Schedulers.io() rather
                // than on the calling thread.
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> e) {
                        try {
                            Request request = new Request.Builder().url(url).build();
                            Response response = okHttpClient.newCall(request).execute();
                            if (response != null && response.body() != null && response.code() == 200) {
                                long contentLength = response.body().contentLength();//获取文件总长
                                // Only the length is needed, so this first response is closed
                                // before the second request goes out.
                                response.close();
                                long seekIndex = randomAccessFile.length();//文件已下载长度
                                // Example: the file holds 1000 bytes and the server reports 1000,
                                // so success is reported without a second request; an unknown
                                // length (not above 0) skips this shortcut.
                                if (contentLength > 0 && seekIndex >= contentLength) {
                                    randomAccessFile.close();
                                    downloadSuccess(activity, file, listener);
                                    return;
                                }
                                // Moves the file pointer to the end so new bytes are appended.
                                // Example: 400 of 1000 bytes on disk gives seek(400) and the
                                // header "bytes=400-1000".
                                randomAccessFile.seek(seekIndex);
                                Request request2 = new Request.Builder().header("RANGE", "bytes=" + seekIndex + "-" + contentLength).url(url).build();
                                download(activity, request2, randomAccessFile, file, seekIndex, contentLength, listener);
                            } else {
                                downloadFailed(activity, listener);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            downloadFailed(activity, listener);
                        }
                    }
                }).subscribeOn(Schedulers.io())
                        .subscribe();
            } else {
                // A new file gets a plain request; startIndex and countLength of 0 make the total
                // come from the response itself.
                download(activity, new Request.Builder().url(url).build(), randomAccessFile, file, 0, 0, listener);
            }
        } catch (
                Exception e) {
            e.printStackTrace();
            downloadFailed(activity, listener);
        }
    }

    /**
     * Streams a partial (206) body into randomAccessFile from its current position, and a whole
     * body from the start. startIndex only seeds the progress sum of a partial body. This method
     * owns and closes randomAccessFile.
     */
    private void download(final Activity activity, Request request, RandomAccessFile randomAccessFile, final File file, long startIndex, long countLength, final OnDownloadListener listener) {
        // enqueue runs the callbacks on OkHttp's threads, which is why every listener call below
        // is posted through runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OkHttpDownloadManager.this.call = call;
                downloadFailed(activity, listener);
                OkHttpDownloadManager.this.call = null;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                OkHttpDownloadManager.this.call = call;
                // Starts at -1 so the first computed percentage, even 0, is reported.
                final int[] old_progress = {-1};
                final int[] current_progress = new int[1];
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody == null || !response.isSuccessful()) {
                        response.close();
                        downloadFailed(activity, listener);
                        return;
                    }
                    is = responseBody.byteStream();
                    // For a ranged resume, countLength is the full file length from the probe, so
                    // the percentage covers the whole file and not just the remaining part.
                    long total = countLength;
                    if (total == 0) {
                        total = responseBody.contentLength();
                    }
                    // For a 206 answer, the sum starts from the bytes already on disk. Example:
                    // 400 on disk plus 100 read, of 1000, gives 50.
                    long sum = startIndex;
                    if (response.code() != 206) {
                        // The whole file came (no range asked, or the server ignored it), so it is
                        // written from the start.
                        randomAccessFile.setLength(0);
                        sum = 0;
                    }
                    while ((len = is.read(buf)) != -1) {
                        randomAccessFile.write(buf, 0, len);
                        sum += len;
                        // Example: sum 512 of total 2048 gives 25.
                        current_progress[0] = (int) (sum * 1.0f / total * 100);
                        // Posts only when the whole-number percentage rises above the last one
                        // posted, so chunks that stay within the same percent post nothing.
                        if (current_progress[0] > old_progress[0]) {
                            WLog.debug("OkHttpDownloadManager sum：" + sum + "   " + "progress:" + current_progress[0] + "     ");
                            // Copied into a final local because the Runnable runs later on the UI
                            // thread, while current_progress keeps changing on this thread.
                            final int progress = current_progress[0];
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onDownloading(progress);
                                }
                            });
                            old_progress[0] = current_progress[0];
                        }
                    }
                    // Reached when read returns -1, meaning the body ended.
                    downloadSuccess(activity, file, listener);
                } catch (Exception ex) {
                    // Any read or write exception, including the one a cancelled call raises, is
                    // reported as a failure.
                    downloadFailed(activity, listener);
                } finally {
                    // Runs on every outcome, including the early return for a missing body or an
                    // error answer.
                    randomAccessFile.close();
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    // Cleared so that a cancel after the call ends does nothing.
                    OkHttpDownloadManager.this.call = null;
                }
            }
        });
    }

    /**
     * Has effect only while a callback has put the call into this.call, which is mainly while a
     * body is being streamed; otherwise it does nothing.
     */
    public void cancel() {
        Call call = this.call;
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * 下载监听
     */
    public interface OnDownloadListener {

        /**
         * Receives the absolute path of the downloaded file.
         */
        void onDownloadSuccess(String path);

        /**
         * Receives the whole-number percentage of bytes written over the total length.
         */
        void onDownloading(int progress);

        void onDownloadFailed();
    }

    /**
     * 在主线程回调下载成功结果 (the file's path)
     */
    private void downloadSuccess(Activity activity, File file, final OnDownloadListener listener) {
        // The path is read on the calling thread, before the callback is posted.
        final String msg = file.getAbsolutePath();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadSuccess(msg);
            }
        });
    }

    /**
     * 在主线程回调下载失败结果
     */
    private void downloadFailed(Activity activity, final OnDownloadListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        });
    }

    /**
     * Tries to create saveDir and any missing parents. When mkdirs returns false, as it does for a
     * directory that already exists, createNewFile is tried, and it leaves an existing path as it
     * is. Returns the absolute path.
     */
    private String isExistDir(String saveDir) throws Exception {
        File downloadFile = new File(saveDir);
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        return downloadFile.getAbsolutePath();
    }
}
