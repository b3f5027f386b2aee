/*
 * Draws a round avatar bitmap from the first item of a list: a Bitmap is scaled to cover the
 * canvas and clipped to a circle through a shader, and anything else is drawn as centred white
 * text on a blue disc. Set the list, text size and bitmap size on the Builder before create()
 * reads them.
 */
package com.alvito.oa.enterprise.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import java.util.List;

/**
 * Description:生成圆形头像：列表首项为 Bitmap 时裁成圆形，为 String（姓名末两字）时在主题色圆底上居中绘制文字
 */
public class AvatarUtil {

    //文字头像底色
    private static final int BACKGROUND_COLOR = Color.parseColor("#3D7EFF");

    /**
     * The context argument is not read, and each call returns a fresh Builder.
     */
    public static Builder getBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private List<Object> list;
        private int textSize;
        private int width;
        private int height;

        public Builder setList(List<Object> list) {
            this.list = list;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setBitmapSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Bitmap create() {
            // Width and height must be positive, because createBitmap rejects zero or negative
            // sizes; both stay 0 unless setBitmapSize is called.
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The circle uses the shorter side, so it always fits; for example, 100 by 80 gives
            // radius 40.
            float radius = Math.min(width, height) / 2f;
            // A null or empty list falls back to an empty string, which draws only the blue disc.
            Object item = list == null || list.isEmpty() ? "" : list.get(0);
            if (item instanceof Bitmap) {
                Bitmap source = (Bitmap) item;
                BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                // 等比缩放铺满画布并居中
                float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                // For example, a 200 by 100 source on a 100 by 100 canvas takes scale max(0.5,
                // 1.0) = 1.0 and shifts left by (100 - 200) / 2 = -50, so the middle of the image
                // is kept.
                matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
                shader.setLocalMatrix(matrix);
                paint.setShader(shader);
                canvas.drawCircle(width / 2f, height / 2f, radius, paint);
            } else {
                paint.setColor(BACKGROUND_COLOR);
                canvas.drawCircle(width / 2f, height / 2f, radius, paint);
                paint.setColor(Color.WHITE);
                paint.setTextSize(textSize);
                paint.setTextAlign(Paint.Align.CENTER);
                Paint.FontMetrics metrics = paint.getFontMetrics();
                // Ascent is negative, so subtracting the mean of ascent and descent moves the
                // baseline down until the middle of the glyphs sits on the vertical centre.
                float baseline = height / 2f - (metrics.ascent + metrics.descent) / 2f;
                canvas.drawText(String.valueOf(item), width / 2f, baseline, paint);
            }
            return result;
        }
    }
}
