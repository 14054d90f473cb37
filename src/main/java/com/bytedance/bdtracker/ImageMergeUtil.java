package com.bytedance.bdtracker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

/**
 * Poster drawing on a canvas of a given size: the background scaled to the canvas, then pictures
 * at (x, y) scaled to w x h, and texts with their left end at x and their baseline at y.
 */
public class ImageMergeUtil {

    /** The background (white when missing) scaled to w x h, with img drawn in the rect (x, y, w, h). */
    public static Bitmap addImage(Bitmap background, int canvasWidth, int canvasHeight, Bitmap img, int x, int y,
                                  int w, int h) {
        Bitmap out = canvas(background, canvasWidth, canvasHeight);
        if (img != null) {
            new Canvas(out).drawBitmap(img, null, new Rect(x, y, x + w, y + h), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return out;
    }

    public static Bitmap addText(Bitmap background, int canvasWidth, int canvasHeight, String text, int x, int y,
                                 int size, String color) {
        return addText(background, canvasWidth, canvasHeight, text, x, y, size, color, canvasWidth - x);
    }

    /** As above, the text cut with "…" where it would pass maxWidth. */
    public static Bitmap addText(Bitmap background, int canvasWidth, int canvasHeight, String text, int x, int y,
                                 int size, String color, int maxWidth) {
        Bitmap out = canvas(background, canvasWidth, canvasHeight);
        if (TextUtils.isEmpty(text)) return out;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size);
        try {
            paint.setColor(Color.parseColor(color));
        } catch (RuntimeException badColour) {
            paint.setColor(Color.BLACK);
        }
        String shown = text;
        while (shown.length() > 1 && paint.measureText(shown) > maxWidth) {
            shown = shown.substring(0, shown.length() - 2) + "…";
        }
        new Canvas(out).drawText(shown, x, y, paint);
        return out;
    }

    private static Bitmap canvas(Bitmap background, int w, int h) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);
        c.drawColor(Color.WHITE);
        if (background != null) {
            c.drawBitmap(background, null, new Rect(0, 0, w, h), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return out;
    }
}
