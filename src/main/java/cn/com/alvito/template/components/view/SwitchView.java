/*
 * Draws a two-state toggle by hand: a filled track, a thumb at the left or right end depending on
 * isCheck, and an optional label centred where the thumb sits. State comes from XML attributes or
 * the setters. A click flips isCheck, schedules a redraw and reports the new value to the single
 * registered listener. Setters only store values, so repaint must be called for their changes to
 * show.
 */
package cn.com.alvito.template.components.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.com.alvito.template.components.R;

/**
 * @Description: 切换按钮
 */
public class SwitchView extends View {

    //内容画笔
    private Paint contentPaint;
    //滑块画笔
    private Paint slidingPaint;
    //文字画笔
    private Paint textPaint;
    //文字度量
    private Paint.FontMetricsInt fontMetrics;
    //选中颜色
    private int checkBgColor;
    //非选中颜色
    private int unCheckBgColor;
    //选中文案
    private String checkText;
    //非选中文案
    private String unCheckText;
    //选中文字颜色
    private int checkTextColor;
    //非选中文字颜色
    private int unCheckTextColor;
    //文字大小
    private float textSize;
    //滑块凹陷大小
    private int slidingSunkenSize;
    //滑动凸起大小
    private int slidingHumpSize;
    //滑块颜色
    private int slidingColor;
    //是否圆角|矩形（默认true圆角）
    private boolean isCircle;
    //是否选中（默认false非选中）
    private boolean isCheck;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        initListener();
    }

    private void init(Context context, @Nullable AttributeSet attrs){
        // Each attribute falls back to a resource default or literal when absent; the two texts
        // stay null and are then not drawn.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SwitchView);
        try {
            checkBgColor = a.getColor(R.styleable.SwitchView_checkBgColor, ContextCompat.getColor(context, R.color.theme));
            unCheckBgColor = a.getColor(R.styleable.SwitchView_unCheckBgColor, ContextCompat.getColor(context, R.color.color_9));
            checkText = a.getString(R.styleable.SwitchView_checkText);
            unCheckText = a.getString(R.styleable.SwitchView_unCheckText);
            checkTextColor = a.getColor(R.styleable.SwitchView_checkTextColor, ContextCompat.getColor(context, R.color.theme));
            unCheckTextColor = a.getColor(R.styleable.SwitchView_unCheckTextColor, ContextCompat.getColor(context, R.color.color_9));
            textSize = a.getDimension(R.styleable.SwitchView_textSize, getResources().getDimension(R.dimen.sp_12));
            slidingSunkenSize = a.getInt(R.styleable.SwitchView_slidingSunkenSize,0);
            slidingHumpSize = a.getInt(R.styleable.SwitchView_slidingHumpSize, 5);
            slidingColor = a.getColor(R.styleable.SwitchView_slidingColor, ContextCompat.getColor(context, R.color.hint));
            isCircle = a.getBoolean(R.styleable.SwitchView_isCircle, true);
            isCheck = a.getBoolean(R.styleable.SwitchView_isCheck, false);
        } catch (Exception e){
            // If a read throws, the remaining fields keep Java defaults, e.g. textSize 0 and
            // isCircle false.
            e.printStackTrace();
        } finally {
            a.recycle();
        }
        // The three paints are built once here and reused by every draw, which sets their colour,
        // style and size each time; init must therefore finish before the first draw.
        contentPaint = new Paint();
        contentPaint.setAntiAlias(true);
        slidingPaint = new Paint();
        slidingPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
    }

    private void initListener(){
        // invalidate only schedules a redraw, so the flip that follows is already in place when
        // draw runs. The listener receives the new state, true after switching on.
        setOnClickListener((v) -> {
            //滑块切换
            invalidate();
            //回调结果
            isCheck = !isCheck;
            if (null != mOnCheckChangeListener){
                mOnCheckChangeListener.onCheckChanged(isCheck);
            }
        });
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        //内容
        contentPaint.setColor(isCheck ? checkBgColor : unCheckBgColor);
        contentPaint.setStyle(Paint.Style.FILL);
        // The track is inset by slidingHumpSize on every side, and its corner radius is half the
        // height in round mode or an eighth in rectangular mode, using integer division. With
        // width 40, height 20 and hump 5, the track spans 5..35 by 5..15 with radius 10. The thumb
        // of radius 10 then reaches 5 px beyond the track at top and bottom.
        canvas.drawRoundRect(
                new RectF(slidingHumpSize, slidingHumpSize, getWidth() - slidingHumpSize, getHeight() - slidingHumpSize),
                isCircle ? getHeight()/2 : getHeight()/8, isCircle ? getHeight()/2 : getHeight()/8,
                contentPaint);
        //滑块
        slidingPaint.setColor(slidingColor);
        slidingPaint.setStyle(Paint.Style.FILL);
        // The circle touches the left edge when unchecked (centre height/2) and the right edge
        // when checked (centre width - height/2). slidingSunkenSize shrinks its radius: 2 gives
        // radius 8 for height 20.
        if (isCircle){
            canvas.drawCircle(
                    isCheck ? getWidth() - getHeight()/2 : getHeight()/2,
                    getHeight()/2,
                    getHeight()/2 - slidingSunkenSize,
                    slidingPaint);
        } else {
            // Fills the left or right half at full height. isCircle is false in this branch, so
            // the radius is height/8, which is 2 for height 20.
            canvas.drawRoundRect(
                    new RectF(
                            isCheck ? getWidth()/2 : 0,
                            0,
                            isCheck ? getWidth() : getWidth()/2,
                            getHeight()),
                    isCircle ? getHeight()/2 : getHeight()/8, isCircle ? getHeight()/2 : getHeight()/8,
                    slidingPaint);
        }
        //文字
        textPaint.setColor(isCheck ? checkTextColor : unCheckTextColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        fontMetrics = textPaint.getFontMetricsInt();
        // Centres the text's top-to-bottom extent vertically. With height 20, top -13 and bottom
        // 4: (20 - 4 - 13) / 2 + 13 = 1 + 13 = 14.
        int baseline = (getHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        if (isCheck){
            // TextUtils.isEmpty is true for null as well as empty text, so a missing label is
            // skipped.
            if (!TextUtils.isEmpty(checkText)){
                // Text is centred horizontally at x. With width 40 and height 20, checked text
                // sits at 30 and unchecked text at 20 / 2 = 10.
                canvas.drawText(checkText, getWidth() - getHeight()/2, baseline, textPaint);
            }
        } else {
            if (!TextUtils.isEmpty(unCheckText)){
                canvas.drawText(unCheckText, getHeight()/2, baseline, textPaint);
            }
        }
    }

    //设置对外的方法
    public void setCheckBgColor(int checkBgColor) {
        // Like every setter below, this only stores the value; nothing changes on screen until
        // repaint, a click or another invalidation.
        this.checkBgColor = checkBgColor;
    }

    public void setUnCheckBgColor(int unCheckBgColor) {
        this.unCheckBgColor = unCheckBgColor;
    }

    public void setCheckText(String checkText) {
        this.checkText = checkText;
    }

    public void setUnCheckText(String unCheckText) {
        this.unCheckText = unCheckText;
    }

    public void setCheckTextColor(int checkTextColor) {
        this.checkTextColor = checkTextColor;
    }

    public void setUnCheckTextColor(int unCheckTextColor) {
        this.unCheckTextColor = unCheckTextColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setSlidingHumpSize(int slidingHumpSize) {
        this.slidingHumpSize = slidingHumpSize;
    }

    public void setSlidingSunkenSize(int slidingSunkenSize) {
        this.slidingSunkenSize = slidingSunkenSize;
    }

    public void setSlidingColor(int slidingColor) {
        this.slidingColor = slidingColor;
    }

    public void setCircle(boolean circle) {
        isCircle = circle;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void repaint(){
        invalidate();
    }

    //开关点击回调接口
    public interface OnCheckChangeListener{
        void onCheckChanged(boolean isCheck);
    }

    private OnCheckChangeListener mOnCheckChangeListener;
    /**
     * One listener slot: a new listener replaces the old, and null turns reporting off while
     * clicks still toggle.
     */
    public void setOnCheckChangeListener(OnCheckChangeListener listener){
        this.mOnCheckChangeListener = listener;
    }

}
