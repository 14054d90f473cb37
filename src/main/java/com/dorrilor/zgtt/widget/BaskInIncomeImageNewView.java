/*
 * setInfo stores the layout data and starts up to two Glide bitmap loads. Each finished load fills
 * its field and invalidates, so onDraw paints whatever has arrived so far. onDraw turns every box
 * and text position from background-image pixels into view pixels, using separate x and y factors.
 * It then draws the QR code, the avatar and three texts over the ImageView's own picture.
 */
package com.dorrilor.zgtt.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dorrilor.zgtt.entity.InIcomeInfoNew;

/**
 * An income poster page: the background picture (set by the pager), with the QR code, the avatar and
 * the cash, name and code texts drawn at their places, scaled from the background's pixels to the
 * view. Texts are centred on their x.
 */
public class BaskInIncomeImageNewView extends ImageView {

    /**
     * Overlay layout in background-image pixels; until setInfo is called it is null and nothing is
     * drawn over the picture.
     */
    private InIcomeInfoNew info;
    /**
     * Null until its load completes; an empty URL in a later setInfo leaves the earlier bitmap in
     * place.
     */
    private Bitmap codeBitmap;
    private Bitmap userBitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public BaskInIncomeImageNewView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
        setAdjustViewBounds(true);
    }

    public void setInfo(InIcomeInfoNew info) {
        this.info = info;
        if (!TextUtils.isEmpty(info.getCodeImgUrl())) {
            Glide.with(getContext()).load(info.getCodeImgUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                    codeBitmap = resource;
                    invalidate();
                }
            });
        }
        if (!TextUtils.isEmpty(info.getUserImgUrl())) {
            Glide.with(getContext()).load(info.getUserImgUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                    userBitmap = resource;
                    invalidate();
                }
            });
        }
        // Redraws at once so the texts show without waiting for either image.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero or negative background size would make the scale factors divide by zero, so no
        // overlay is drawn.
        if (info == null || info.getBgImgWidth() <= 0 || info.getBgImgHeight() <= 0) return;
        // For example, a 750×1334 background in a 375×667 view gives sx = sy = 0.5, so a code box
        // at left 100, top 200 and 150 wide spans x 50 to 125 from y 100.
        float sx = getWidth() / (float) info.getBgImgWidth();
        float sy = getHeight() / (float) info.getBgImgHeight();
        if (codeBitmap != null) {
            canvas.drawBitmap(codeBitmap, null, rect(info.getCodeImgMarginLeft(), info.getCodeImgMarginTop(),
                    info.getCodeImgWidth(), info.getCodeImgHeigth(), sx, sy), paint);
        }
        if (userBitmap != null) {
            canvas.drawBitmap(userBitmap, null, rect(info.getUserImgMarginLeft(), info.getUserImgMarginTop(),
                    info.getUserImgWidth(), info.getUserImgHeigth(), sx, sy), paint);
        }
        text(canvas, info.getTextString(), info.getTextCenterHorizontalX(), info.getTextMarginTop(), info.getTextSize(), info.getTextColor(), sx, sy);
        text(canvas, info.getNameString(), info.getNameCenterHorizontalX(), info.getNameMarginTop(), info.getNameSize(), info.getNameColor(), sx, sy);
        text(canvas, info.getCodeString(), info.getCodeCenterHorizontalX(), info.getCodeMarginTop(), info.getCodeSize(), info.getCodeColor(), sx, sy);
    }

    /**
     * The bitmap is stretched to fill this box whatever its own aspect ratio.
     */
    private static RectF rect(int l, int t, int w, int h, float sx, float sy) {
        return new RectF(l * sx, t * sy, (l + w) * sx, (t + h) * sy);
    }

    private void text(Canvas canvas, String text, int centerX, int top, String size, String color, float sx, float sy) {
        if (TextUtils.isEmpty(text)) return;
        // A fresh Paint for each text keeps the three sizes and colours from affecting one
        // another.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        try {
            // The size is whole background pixels scaled by sy only; null or text such as "28.5"
            // throws and falls back to 28 background pixels.
            p.setTextSize(Integer.parseInt(size) * sy);
        } catch (RuntimeException badSize) {
            p.setTextSize(28 * sy);
        }
        try {
            // An unknown or null colour string throws inside Color.parseColor and falls back to
            // black.
            p.setColor(Color.parseColor(color));
        } catch (RuntimeException badColour) {
            p.setColor(Color.BLACK);
        }
        p.setTextAlign(Paint.Align.CENTER);
        // top marks where the glyph tops sit: ascent is negative, so subtracting it puts the
        // baseline that far lower; for example, top 500, sy 0.5 and ascent −20 give a baseline at
        // 270.
        canvas.drawText(text, centerX * sx, top * sy - p.ascent(), p);
    }
}
