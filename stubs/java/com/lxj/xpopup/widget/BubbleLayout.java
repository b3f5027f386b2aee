package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

/**
 * Part of the stand-in for the XPopup library (com.lxj.xpopup): a container drawn as a rounded
 * bubble with an arrow at the middle of its top edge, filled and optionally bordered.
 */
public class BubbleLayout extends FrameLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final int mArrowWidth;
    private final int mArrowHeight;
    private int mColor = Color.WHITE;
    private int mBorderColor = Color.TRANSPARENT;
    private int mBorderSize;
    private int mRadius;
    private int mArrowRadius;

    public BubbleLayout(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mArrowWidth = (int) (12 * density);
        mArrowHeight = (int) (6 * density);
        mRadius = (int) (4 * density);
        setWillNotDraw(false);
        updatePadding();
    }

    public void setBubbleBorderSize(int size) {
        mBorderSize = size;
        updatePadding();
    }

    public void setBubbleBorderColor(int color) {
        mBorderColor = color;
        invalidate();
    }

    public void setBubbleColor(int color) {
        mColor = color;
        invalidate();
    }

    public void setBubbleRadius(int radius) {
        mRadius = radius;
        invalidate();
    }

    public void setArrowRadius(int radius) {
        mArrowRadius = radius;
        invalidate();
    }

    private void updatePadding() {
        setPadding(mBorderSize, mArrowHeight + mBorderSize, mBorderSize, mBorderSize);
    }

    /**
     * The arrow is always drawn at the middle of the top edge; XPopup's BubbleLayout can put it on
     * any side, at a set position along that side.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float half = mBorderSize / 2f;
        float l = half, t = mArrowHeight + half, r = getWidth() - half, b = getHeight() - half;
        float cx = getWidth() / 2f, d = 2 * mRadius;
        // The arrow's tip is rounded over the last arrowRadius of its sides.
        float k = Math.min(mArrowRadius, mArrowHeight) / (float) mArrowHeight;
        mPath.reset();
        mPath.moveTo(l + mRadius, t);
        mPath.lineTo(cx - mArrowWidth / 2f, t);
        mPath.lineTo(cx - mArrowWidth / 2f * k, half + mArrowHeight * k);
        mPath.quadTo(cx, half, cx + mArrowWidth / 2f * k, half + mArrowHeight * k);
        mPath.lineTo(cx + mArrowWidth / 2f, t);
        mPath.arcTo(new RectF(r - d, t, r, t + d), -90, 90);
        mPath.arcTo(new RectF(r - d, b - d, r, b), 0, 90);
        mPath.arcTo(new RectF(l, b - d, l + d, b), 90, 90);
        mPath.arcTo(new RectF(l, t, l + d, t + d), 180, 90);
        mPath.close();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColor);
        canvas.drawPath(mPath, mPaint);
        if (mBorderSize > 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mBorderSize);
            mPaint.setColor(mBorderColor);
            canvas.drawPath(mPath, mPaint);
        }
    }
}
