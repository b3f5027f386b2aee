/*
 * Draws a 270-degree arc with round ends inside the view, then moves the arc's start 10 degrees on
 * each draw and asks for another frame while the view is shown. The arc therefore keeps spinning
 * until the view is hidden.
 */
package cn.com.alvito.template.components.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * @Description: 旋转加载控件，画一段圆弧，可见时持续旋转
 */
public class RotateLoadingView extends View {
    //每帧旋转角度
    private static final int STEP = 10;
    //圆弧扫过角度
    private static final int SWEEP = 270;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * Start of the arc in degrees; the modulo in onDraw keeps it in 0..350, in steps of 10.
     */
    private int startAngle;

    public RotateLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#3D7EFF"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Three dp turned into pixels, so the stroke looks equally thick on every screen density.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by the whole stroke width keeps the half of the stroke outside the arc's path
        // inside the view; at density 2 the stroke is 6px, so a 100px view draws in a 6..94 box.
        float inset = paint.getStrokeWidth();
        arcRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(arcRect, startAngle, SWEEP, false, paint);
        startAngle = (startAngle + STEP) % 360;
        // 下一帧继续旋转，不可见时停止
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
