/*
 * Downloads a file over HTTP with xUtils into an xz_download folder on external storage, named
 * apkName plus ".apk", then passes the finished file to AppHelper.installApk. Toasts mark the
 * start and the success, and other callback stages are only logged. The returned Cancelable lets
 * the caller stop the transfer.
 */
package com.zenreren.xzlib.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 下载文件到本地
 */
public class FileDownloader {

    /**
     * 文件下载
     */
    public static Callback.Cancelable download(final Context context, String url,
                                               final String apkName){
        Log.i("XZDownload", "url = " + url);
        // 保存文件的路径
        String saveFilePath = Environment.getExternalStorageDirectory()
                    +"/xz_download/";
        // A later download with the same apkName writes to the same path.
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(saveFilePath + apkName + ".apk");
        // The request runs asynchronously, so download returns at once and all results come
        // through the callbacks below.
        Callback.Cancelable cancelable =
                x.http().get(params, // 请求参数
                        new Callback.ProgressCallback<File>() { // 接收数据的回调函数
                            @Override
                            public void onSuccess(File result) {
                                Toast.makeText(context, "文件下载成功...准备安装", Toast.LENGTH_SHORT).show();
                                Log.i("XZLib", "文件下载 - onADReqSuccess -- " + "文件路径= "
                                        +result.getAbsolutePath());
                                // Installation starts only when the saved file exists and a
                                // Context was supplied; otherwise the log line records whether the
                                // Context was null.
                                if(result.exists() && context != null){
                                    AppHelper.installApk(context, result);
                                }else{
                                    Log.i("XZLib", "onADReqSuccess: 文件不存在 - " + (context == null));
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean b) {
                                // Failures are only logged; the user sees no toast, and onFinished
                                // still follows.
                                Log.i("XZLib", "文件下载 - onError -- " + "下载失败 - ex = "+ex.getMessage());
                            }

                            @Override
                            public void onCancelled(CancelledException cex) {
                                Log.i("XZLib", "文件下载 - onCancelled -- ");
                            }

                            @Override
                            public void onFinished() {
                                Log.i("XZLib", "文件下载 - onFinished -- ");
                            }

                            @Override
                            public void onWaiting() {
                                Log.i("XZLib", "文件下载 - onWaiting -- ");
                            }

                            @Override
                            public void onStarted() {
                                Log.i("XZLib", "文件下载 - onStarted -- ");
                                Toast.makeText(context,"开始下载...", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onLoading(long total, long current, boolean isDownloading) {
                                // Percent is current over total times 100, cast to int: 512 of
                                // 2048 bytes logs "25%".
                                Log.i("XZLib", "文件下载 - onLoading -- " +"" +
                                        (int)(((float)current/(float)total)*100) + "%");
                            }
                        });
        // Calling cancel on it ends the request through onCancelled and then onFinished.
        return cancelable;
    }

}
