/*
 * Builds timestamped image files on external storage, falling back to the app cache directory when
 * storage is not mounted. It writes bitmaps or raw image bytes into them, and it also reads a text
 * file into one string. createFile is the shared step: it picks the root, appends one of the
 * relative folder constants, creates missing folders, and names the file 中国头条_ plus the current
 * time as yyyyMMdd_HHmmss, ending in .png or .gif.
 */
package com.dorrilor.zgtt.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件工具类
 * 需要的权限
 * <uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE"></uses-permission>
 * <uses-permission android:name="android.permission.READ_EXTERNAL_STORAGE"/>
 */

public class FileUtils {
    /**
     * Evaluated once, when the class loads, from the external storage path at that time.
     */
    public static String baseDir = Environment.getExternalStorageDirectory() + "/jkd/";
    /** the same folder, under the name some screens use */
    public static final String BASE_DIR = baseDir;
    public static final String sharePicDir = File.separator + "中国头条" + File.separator + "cache" + File.separator + "sharepic" + File.separator;
    public static final String saveDir = File.separator + "中国头条" + File.separator + "save" + File.separator;
    public static final String detailImgDir = File.separator + "中国头条" + File.separator + "detailImg" + File.separator; // 详情图片保存的地址
    public static final String screenDir = File.separator + "中国头条" + File.separator + "screen" + File.separator;

    public static String readFileToString(String fileName) {
        String encoding = "utf-8";
        StringBuffer sb = new StringBuffer();
        try {
            File file = new File(fileName);
            if (file.isFile() && file.exists()) { //判断文件是否存在
                InputStreamReader read = new InputStreamReader(new FileInputStream(file), encoding);//考虑到编码格式
                BufferedReader bufferedReader = new BufferedReader(read);
                String lineTxt = null;
                while ((lineTxt = bufferedReader.readLine()) != null) {
                    // Every line gets \n appended, so the result ends with a newline and \r\n
                    // endings become \n. A missing file or a read error returns whatever was
                    // collected, possibly the empty string.
                    sb.append(lineTxt + "\n");
                }
                read.close();
            } else {
                System.out.println("找不到指定的文件");
            }
        } catch (Exception e) {
            System.out.println("读取文件内容出错");
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Each call returns a new name under the share-picture folder; the file itself is not created.
     */
    public static File getSharePicFile(Context context) {
        return createFile(context, sharePicDir, false);
    }

    public static File getDetailImgFile(Context context) {
        return createFile(context, detailImgDir, false);
    }

    public static File getDetailGifFile(Context context) {
        return createFile(context, detailImgDir, true);
    }

    private static File createFile(Context context, String dirName, boolean gif) {
        File dirFile = null;
        //sd卡是否可用
        boolean sdCardExist = Environment.getExternalStorageState().
                equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            dirFile = Environment.getExternalStorageDirectory();
        } else {
            dirFile = context.getCacheDir();  //不能存在sd卡中时放data
        }

        // dirName starts with a separator, so it is appended directly to the root path.
        File r = new File(dirFile.getAbsolutePath() + dirName);

        if (!r.exists()) {
            r.mkdirs();
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        String datetime = sdf.format(new Date());

        // Files made in the same second in the same folder get the same name.
        return new File(r, "中国头条_" + datetime + (gif ? ".gif" : ".png"));
    }

    /**
     * 保存位图到本地
     * @param context
     * @param bitmap
     * @return 保存的文件
     */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        Logger.log("saveBitmap", "保存图片");
        File f = createFile(context, saveDir, false);
        // An earlier file from the same second is deleted first, so the new bitmap replaces it.
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            Logger.log("", "已经保存:" + f.getPath());

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            f.delete();
            return null;
        }
        return f;
    }

    public static void saveImageBytes(Context context, byte[] imgData, boolean gif) {
        // Checked before a file is chosen, so this method never falls back to the cache directory
        // the way createFile would.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Toast.makeText(context, "请检查SD卡是否可用", Toast.LENGTH_SHORT).show();
            return;
        }
        FileOutputStream outStream = null;
        File sharePicFile = gif ? getDetailGifFile(context) : getDetailImgFile(context);
        String fileName = sharePicFile.getPath();

        try {
            outStream = new FileOutputStream(fileName);
            outStream.write(imgData);

            // The media scan broadcast and the toast run only after the write succeeded; an
            // IOException skips both and is only printed.
            if (sharePicFile != null && sharePicFile.exists()) {
                // 通知图库更新
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(new File(sharePicFile.getAbsolutePath()));
                scannerIntent.setData(uri);
                context.sendBroadcast(scannerIntent);
            }
            Toast.makeText(context, "图片已保存到" + fileName, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException ex) {
            }
        }
    }


}
