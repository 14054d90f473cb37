/*
 * Downloads one URL to a local file in the background, with pause, resume and cancel, and reports
 * success, failure and whole-percent progress to an optional listener through a Handler.
 * startDownload probes the URL, following one redirect by hand, preallocates the file and starts
 * one DownloadThread at a byte offset saved in SharedPreferences under the URL. The thread streams
 * with a Range request, writes from that offset and, after each chunk, blocks while downloadState
 * is "3". requestPause, resume and stop change that state or the thread's running flag from other
 * threads. A cancelled thread saves its position for the next start, and a completed one clears
 * it.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.mdad.sdk.mduisdk.ThreadExecutor;

import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileDownloader {

    /**
     * Static and shared by all instances. A URL is added when its thread starts and removed on
     * completion or failure, so it lists the downloads currently in progress.
     */
    public static List<String> downloadingUrls = Collections.synchronizedList(new ArrayList<String>());

    private String url;
    private String filePath;
    private Context appContext;
    private SharedPreferences preferences;

    // "1" 初始, "2" 继续, "3" 暂停
    private String downloadState = "1";

    private int contentLength;
    /**
     * Byte count over the whole file, including any resumed prefix. It is both the progress
     * numerator and the value saved as the resume point.
     */
    private volatile int downloadedLength;
    private volatile int activeThreadCount;

    private DownloadListener2 listener;

    private Thread[] downloadThreads;

    private String extra;
    private final int MSG_SUCCESS = 0x101;//文件下载成功
    private final int MSG_FAILURE = 0x102;//下载失败

    /**
     * The no-argument constructor binds this to the Looper of the thread that builds the object,
     * so listener calls run on that thread. msg.what holds either a percent from 0 to 100 or one
     * of the two codes, which sit above 100 (0x101 is 257) so they never clash with progress.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (listener != null) {
                if (msg.what == MSG_SUCCESS) {
                    listener.onSuccess(filePath);
                } else if (msg.what == MSG_FAILURE) {
                    listener.onFailure();
                } else {
                    listener.onProgress(msg.what, extra);
                }
            }
        }
    };

    public FileDownloader(Context context, String downloadUrl, String filePath, DownloadListener2 listener, String extra) {
        this.appContext = context;
        url = downloadUrl;
        this.filePath = filePath;
        activeThreadCount = 0;
        this.listener = listener;
        this.extra = extra;
        // All downloads share this preferences file, and each entry maps a URL to its saved byte
        // offset.
        preferences = context.getSharedPreferences("download_file", Context.MODE_PRIVATE);
    }

    public FileDownloader(Context context, String downloadUrl, String filePath, String extra) {
        this(context, downloadUrl, filePath, null, extra);
    }


    protected void startDownload() {
        ThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    // Only slot 0 is used. The array outlives a pause or cancel so resume can
                    // check whether its thread is still alive.
                    if (downloadThreads == null) {
                        downloadThreads = new Thread[1];
                    }
                    URL mURlFst = new URL(url);
                    HttpURLConnection mHttpURLConnectionFst = (HttpURLConnection) mURlFst.openConnection();
                    mHttpURLConnectionFst.setRequestProperty("Charset", "utf-8");
                    mHttpURLConnectionFst.setRequestProperty("Content-type", "text/html");
                    mHttpURLConnectionFst.setRequestProperty("Accept-Charset", "utf-8");
                    mHttpURLConnectionFst.setRequestProperty("contentType", "utf-8");
                    mHttpURLConnectionFst.setConnectTimeout(5 * 1000);
                    mHttpURLConnectionFst.setRequestMethod("GET");
                    int responseCode = mHttpURLConnectionFst.getResponseCode();
                    // Only one hop is followed. url is replaced by the Location value, so the
                    // offset lookup, the saved entry and the thread all use the redirected
                    // address.
                    if (responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                        String rdUrl = mHttpURLConnectionFst.getHeaderField("Location");
                        url = rdUrl;
                        URL mUrlSec = new URL(url);
                        HttpURLConnection mHttpURLConnectionSec = (HttpURLConnection) mUrlSec.openConnection();
                        mHttpURLConnectionSec.setRequestProperty("Charset", "utf-8");
                        mHttpURLConnectionSec.setRequestProperty("Content-type", "text/html");
                        mHttpURLConnectionSec.setRequestProperty("Accept-Charset", "utf-8");
                        mHttpURLConnectionSec.setRequestProperty("contentType", "utf-8");
                        mHttpURLConnectionSec.setInstanceFollowRedirects(true);
                        // This static call sets the default for every HttpURLConnection created
                        // afterwards in the process, not just this one.
                        HttpURLConnection.setFollowRedirects(true);
                        mHttpURLConnectionSec.setConnectTimeout(5 * 1000);
                        mHttpURLConnectionSec.setRequestMethod("GET");
                        responseCode = mHttpURLConnectionSec.getResponseCode();
                        // 之后使用重定向后的连接
                        mHttpURLConnectionFst.disconnect();
                        mHttpURLConnectionFst = mHttpURLConnectionSec;
                    }
                    if (responseCode == 200) {
                        // The file is sized before any write so the thread can seek into it. If
                        // the server reports no length, getContentLength returns -1, setLength
                        // throws, and the catch below reports failure.
                        contentLength = mHttpURLConnectionFst.getContentLength();
                        mHttpURLConnectionFst.disconnect();
                        RandomAccessFile randomAccess = new RandomAccessFile(filePath, "rwd");
                        randomAccess.setLength(contentLength);
                        randomAccess.close();

                        downloadedLength = preferences.getInt(url, 0);
                        LogUtil.log("DownLoadFileManager", "currLength:" + downloadedLength);
                        int currlength = preferences.getInt(url, 0);
                        // The range end is one and a half times the content length: 1000 bytes
                        // gives a request for bytes=start-1500.
                        int perNum = (contentLength + contentLength / 2);
                        int startOffset = currlength;
                        int endOffset = perNum;
                        downloadingUrls.add(url);
                        downloadThreads[0] = new DownloadThread(1, startOffset, endOffset);
                        downloadThreads[0].start();
                    } else {
                        mHttpURLConnectionFst.disconnect();
                        LogUtil.log("DownLoadFileManager", "Exception:");
                        handler.sendEmptyMessage(MSG_FAILURE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.log("DownLoadFileManager", "Exception:" + e.getMessage());
                    handler.sendEmptyMessage(MSG_FAILURE);
                }
            }
        });
    }

    public void setListener(DownloadListener2 listener) {
        this.listener = listener;
    }

    public interface DownloadListener2 {
        void onSuccess(String filePath);

        void onFailure();

        void onProgress(int process, String extra);
    }

    public void stop() {
        if (downloadThreads == null) {
            return;
        }
        // A thread blocked in the pause wait cannot notice the cancel until it wakes, so it is
        // released first. If no live thread exists, resume starts a new download instead.
        if (downloadState.equals("3")) {//暂停中则先唤醒下载线程
            resume();
        }
        if (downloadThreads == null || downloadThreads.length < 1) {
            return;//没东西可停的
        }
        for (Thread thread : downloadThreads) {
            if (thread != null) {
                ((DownloadThread) thread).cancel();
            }
        }
    }

    public void requestPause() {
        if (downloadThreads == null) return;
        downloadState = "3";
    }

    /**
     * 暂停后继续下载调用该函数
     */
    public void resume() {
        // A missing or finished thread leaves nothing to wake, so the download restarts from the
        // offset saved in preferences.
        if (downloadThreads == null || downloadThreads[0] == null || !downloadThreads[0].isAlive()) {//没有下载线程时重新开始下载
            startDownload();
        } else {
            // Locks the interned string literal "3", the same object the download thread waits on,
            // so notifyAll reaches it. Changing the state under that lock, before notifying, makes
            // the thread's while condition fail once it wakes.
            synchronized ("3") {
                downloadState = "2";
                "3".notifyAll();
            }
        }
    }

    private class DownloadThread extends Thread {
        private int startOffset;
        private int endOffset;

        /**
         * Absolute byte position in the file, starting at startOffset; on cancel it is compared
         * with endOffset.
         */
        private int downloaded;

        private boolean running = true;

        private int threadId;

        private DownloadThread(int threaId, int startOffset, int endOffset) {
            this.threadId = threaId;
            this.startOffset = startOffset;
            this.downloaded = startOffset;
            this.endOffset = endOffset;
            // Counted at construction, so the count is already 1 when run begins, and returning to
            // 0 marks the end of the whole download.
            activeThreadCount++;
        }

        public void cancel() {
            running = false;
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream in = null;
            RandomAccessFile randas = null;
            try {

                URL remoteUrl = new URL(url);
                LogUtil.log("DownLoadFileManager", "loadUrl:" + url);
                LogUtil.log("DownLoadFileManager", "filePath:" + filePath);

                conn = (HttpURLConnection) remoteUrl.openConnection();
                conn.setRequestMethod("GET");
                // Asks only for the bytes from the saved offset onward, so a resumed download
                // fetches just the rest.
                conn.setRequestProperty("Range", "bytes=" + startOffset + "-" + endOffset);
                conn.setConnectTimeout(5 * 1000);
                conn.setRequestProperty("Charset", "utf-8");
                conn.setRequestProperty("Content-type", "text/html");
                conn.setRequestProperty("Accept-Charset", "utf-8");
                conn.setRequestProperty("contentType", "utf-8");
                LogUtil.log("DownLoadFileManager", "conn.getResponseCode():" + conn.getResponseCode());
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK ||
                        conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {//206
                    in = conn.getInputStream();
                    randas = new RandomAccessFile(filePath, "rwd");
                    // A 200 with a nonzero offset means the server ignored the Range header and is
                    // sending the whole file. Writing therefore restarts at byte 0, and both
                    // counters are reset.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK && startOffset > 0) {
                        // 服务器返回完整文件时从头写入
                        startOffset = 0;
                        downloaded = 0;
                        downloadedLength = 0;
                    }
                    randas.seek(startOffset);
                    byte[] buf = new byte[1024];
                    int len;
                    int hasWritten = -1;
                    while ((len = in.read(buf)) != -1) {
                        if (!running) {
                            break;
                        }
                        downloadedLength += len;
                        if (listener != null) {
                            // Whole percent of the file: 512 of 2048 bytes gives 25. A message
                            // goes out only when the value changes, so a large file yields about
                            // 101 messages, not one per 1 KB chunk.
                            int currentProgress = (int) (((float) downloadedLength / contentLength) * 100);
                            if (hasWritten != currentProgress) {
                                hasWritten = currentProgress;
                                handler.sendEmptyMessage(hasWritten);
                            }
                        }
                        randas.write(buf, 0, len);
                        downloaded += len;
                        // Checked after each chunk is written, so a pause takes effect between
                        // chunks and the file already holds every byte counted.
                        synchronized ("3") {
                            while (downloadState.equals("3")) {
                                LogUtil.log("DownLoadFileManager", "DOWNLOAD_PAUSE sp.edit():" + downloadedLength);
                                "3".wait();
                            }
                        }
                    }
                    in.close();
                    randas.close();
                    activeThreadCount--;
                    // A cancelled thread stores downloadedLength under the URL unless it had
                    // already reached endOffset. The next startDownload reads that value back as
                    // its start offset.
                    if (!running) {
                        //user cancel
                        if (downloaded < endOffset) {
                            LogUtil.log("DownLoadFileManager", " sp.edit():" + downloadedLength);
                            preferences.edit().putInt(url,downloadedLength).apply();
                        }
                    } else {
                        // Completion clears the resume point, posts success and then a final 100
                        // percent. It also nulls the thread array, so a later resume starts a
                        // fresh download.
                        if (activeThreadCount == 0) {
                            preferences.edit().remove(url).apply();
                            handler.sendEmptyMessage(MSG_SUCCESS);
                            downloadingUrls.remove(url);
                            handler.sendEmptyMessage(100);
                            downloadThreads = null;
                        }
                    }
                } else {
                    // Any other status, like an exception below, counts as failure and discards
                    // the saved offset, so a retry begins at zero.
                    activeThreadCount--;
                    preferences.edit().remove(url).apply();
                    handler.sendEmptyMessage(MSG_FAILURE);
                    downloadingUrls.remove(url);
                }
            } catch (Exception e) {
                activeThreadCount--;
                preferences.edit().remove(url).apply();
                e.printStackTrace();
                LogUtil.log("DownLoadFileManager", "Exception222:" + e.getMessage());
                handler.sendEmptyMessage(MSG_FAILURE);
                downloadingUrls.remove(url);
            } finally {
                try {
                    if (in != null) in.close();
                } catch (Exception ignored) {
                }
                try {
                    if (randas != null) randas.close();
                } catch (Exception ignored) {
                }
                if (conn != null) conn.disconnect();
            }
        }
    }
}
