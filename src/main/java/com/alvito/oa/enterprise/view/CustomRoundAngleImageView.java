/*
 * An image view that draws through a rounded-rectangle clip covering its full bounds, with a fixed
 * corner radius of 4 dp.
 */
package com.alvito.oa.enterprise.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：四个角裁成圆角
 */
public class CustomRoundAngleImageView extends AppCompatImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is computed once from density (12 px at density 3) and stays the same when
        // the view changes size.
        mRadius = 4 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        canvas.save();
        // The clip is set after save and removed by restore, so it applies only to the image drawn
        // by super.onDraw.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
