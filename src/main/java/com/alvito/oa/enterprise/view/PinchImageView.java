/*
 * An image view driven by its own Matrix. resetMatrix fits and centres the drawable at scale 1. A
 * ScaleGestureDetector multiplies the scale around the pinch focus within 1 to MAX_SCALE, and a
 * GestureDetector pans while zoomed and turns a confirmed single tap into a click. mScale mirrors
 * the zoom applied in mMatrix, and a new drawable, a size change or a pinch back to 1 rebuilds the
 * matrix from scratch.
 */
package com.alvito.oa.enterprise.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放的图片：默认居中完整显示，双指缩放（1~4 倍），放大后可拖动，单击按点击处理
 */
public class PinchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private final Matrix mMatrix = new Matrix();
    /**
     * Zoom relative to the fitted image, kept in step with mMatrix. It isn't read back from the
     * matrix because the matrix also contains the fit scale.
     */
    private float mScale = 1f;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the MATRIX scale type, setImageMatrix is the only thing that positions the
        // drawable.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The target scale is clamped first, and the step applied is derived from it. At
                // mScale 2 with a detector factor of 3, the target 6 is clamped to 4, and the
                // matrix is scaled by 4 / 2 = 2.
                float scale = Math.max(1f, Math.min(mScale * detector.getScaleFactor(), MAX_SCALE));
                if (scale == 1f) {
                    // Reaching scale 1 rebuilds the fitted matrix instead of scaling, which also
                    // drops any panning done while zoomed, so the image is centred again.
                    resetMatrix();
                } else {
                    float factor = scale / mScale;
                    mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    mScale = scale;
                    setImageMatrix(mMatrix);
                }
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScale > 1f) {
                    // Scroll distances are the previous position minus the current one, so they
                    // are negated to move the image with the finger. At scale 1 panning is
                    // ignored.
                    mMatrix.postTranslate(-distanceX, -distanceY);
                    setImageMatrix(mMatrix);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // This fires only once a double tap has been ruled out, so the click arrives a
                // short delay after the tap.
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor sets android:src before this class's fields exist.
        if (mMatrix != null) {
            resetMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fitted matrix depends on the view's size, so any zoom is discarded when the size
        // changes.
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // The gesture detector is skipped while a pinch is in progress, so two-finger movement
        // doesn't also pan.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Returning true keeps the whole event stream coming to this view, including the moves
        // that a pan needs.
        return true;
    }

    /**
     * Back to scale 1: the whole image fitted and centred in the view.
     */
    private void resetMatrix() {
        mScale = 1f;
        mMatrix.reset();
        Drawable drawable = getDrawable();
        // Without a drawable, a laid-out size, or a positive intrinsic size (a color drawable
        // reports -1), the matrix stays identity.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            mMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(mMatrix);
    }
}
