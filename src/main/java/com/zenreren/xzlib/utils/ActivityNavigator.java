/*
 * Starts other screens and apps from a given Context: an in-app web page, the system browser for a
 * URL, or a direct phone call. Each method builds one Intent, starts it, and catches any exception
 * so a failed launch never reaches the caller.
 */
package com.zenreren.xzlib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.zenreren.xzlib.activity.XZLibWebActivity;

public class ActivityNavigator {

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static ActivityNavigator instance;

    private ActivityNavigator(){}

    public static ActivityNavigator getInstance(){
        if(instance == null){
            instance = new ActivityNavigator();
        }
        return instance;
    }

    public void openInWebView(Context context, String url){
        try{
            Intent intent = new Intent(context, XZLibWebActivity.class);
            // XZLibWebActivity reads the address from the "loadUrl" extra.
            intent.putExtra("loadUrl", url);
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void openInBrowser(Context context, String url){
        try{
            // A URL that no installed app can view fails in startActivity, and the user then gets
            // a short toast.
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(context, "打开浏览器失败...", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("MissingPermission")
    public void callPhone(Context context, String num){
        try{
            Uri uri = Uri.parse("tel:" + num);
            // ACTION_CALL dials at once rather than opening the dialer, so it needs the call
            // permission at runtime; when that is missing the exception is only printed.
            Intent intent = new Intent(Intent.ACTION_CALL, uri);
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
