/*
 * Builds one row with a left label and, on the right, either a second label or a drawn toggle
 * switch, plus an optional divider line. Construction reads styled XML attributes into fields,
 * inflates the bound layout into this LinearLayout, and copies each value onto the matching child
 * view. After that, each public setter stores its new value and pushes it to the same child view.
 * Taps on the switch go from the switch's own listener through initListener to the listener the
 * host registered. Switch setters store values without redrawing, so the host calls switchRepaint
 * after them.
 */
package cn.com.alvito.template.components.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import cn.com.alvito.template.components.R;
import cn.com.alvito.template.components.databinding.ViewSwitchGroupBinding;

/**
 * @Description: 左边有文字，右边有SwitchView的自定义组合
 */
public class SwitchGroupView extends LinearLayout {

    /**
     * Created in init by inflating the layout with this view as parent. Every setter dereferences
     * it, so init has to run before any of them, which the constructor chain ensures.
     */
    private ViewSwitchGroupBinding mBinding;

    //左右布局总高度
    private float contentHeight;
    //左右布局左右内边距
    private float contentLeftPadding, contentRightPadding;
    //左侧文案
    private String leftText;
    //左侧文字颜色
    private int leftTextColor;
    //左侧文字大小
    private float leftTextSize;
    //右侧文案
    private String rightText;
    //右侧文字颜色
    private int rightTextColor;
    //右侧文字大小
    private float rightTextSize;
    //左文案到右文案的距离
    private float leftToRight;
    //开关宽高
    private float rightSwitchWidth, rightSwitchHeight;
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
    //是否显示分割线(默认false)
    private boolean splitShow;
    //分割线颜色
    private int splitColor;

    public SwitchGroupView(Context context) {
        this(context, null);
    }

    public SwitchGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors lead here, so attribute reading, inflation and listener wiring
     * happen once per instance. init must come before initListener, because the listener is
     * attached to a child that exists only after inflation.
     */
    public SwitchGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        initListener();
    }

    private void init(Context context, AttributeSet attrs){
        // Each read below falls back to a resource default when XML leaves the attribute out.
        // Dimensions come back already converted to pixels, so 36dp at density 2 becomes 72 px.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SwitchGroupView);
        try {
            contentHeight = a.getDimension(R.styleable.SwitchGroupView_switchGroup_contentHeight, getResources().getDimension(R.dimen.dp_36));
            contentLeftPadding = a.getDimension(R.styleable.SwitchGroupView_switchGroup_contentLeftPadding, getResources().getDimension(R.dimen.dp_12));
            contentRightPadding = a.getDimension(R.styleable.SwitchGroupView_switchGroup_contentRightPadding, getResources().getDimension(R.dimen.dp_12));
            // getString gives null when the attribute is missing, and that null is handed on as
            // is. The switch skips drawing null or empty texts.
            leftText = a.getString(R.styleable.SwitchGroupView_switchGroup_leftText);
            leftTextColor = a.getColor(R.styleable.SwitchGroupView_switchGroup_leftTextColor, ContextCompat.getColor(context, R.color.color_6));
            leftTextSize = a.getDimension(R.styleable.SwitchGroupView_switchGroup_leftTextSize, getResources().getDimension(R.dimen.sp_16));
            rightText = a.getString(R.styleable.SwitchGroupView_switchGroup_rightText);
            rightTextColor = a.getColor(R.styleable.SwitchGroupView_switchGroup_rightTextColor, ContextCompat.getColor(context, R.color.color_6));
            rightTextSize = a.getDimension(R.styleable.SwitchGroupView_switchGroup_rightTextSize, getResources().getDimension(R.dimen.sp_16));
            leftToRight = a.getDimension(R.styleable.SwitchGroupView_switchGroup_leftToRight, getResources().getDimension(R.dimen.dp_12));
            rightSwitchWidth = a.getDimension(R.styleable.SwitchGroupView_switchGroup_rightSwitchWidth, getResources().getDimension(R.dimen.dp_40));
            rightSwitchHeight = a.getDimension(R.styleable.SwitchGroupView_switchGroup_rightSwitchHeight, getResources().getDimension(R.dimen.dp_20));
            checkBgColor = a.getColor(R.styleable.SwitchGroupView_checkBgColor, ContextCompat.getColor(context, R.color.theme));
            unCheckBgColor = a.getColor(R.styleable.SwitchGroupView_unCheckBgColor, ContextCompat.getColor(context, R.color.color_9));
            checkText = a.getString(R.styleable.SwitchGroupView_checkText);
            unCheckText = a.getString(R.styleable.SwitchGroupView_unCheckText);
            checkTextColor = a.getColor(R.styleable.SwitchGroupView_checkTextColor, ContextCompat.getColor(context, R.color.color_9));
            unCheckTextColor = a.getColor(R.styleable.SwitchGroupView_unCheckTextColor, ContextCompat.getColor(context, R.color.color_9));
            textSize = a.getDimension(R.styleable.SwitchGroupView_textSize, getResources().getDimension(R.dimen.sp_12));
            // These two sizes are read as plain integers, not dimensions, so the switch uses them
            // as raw pixel offsets: a hump of 5 insets the track 5 px on every side.
            slidingSunkenSize = a.getInt(R.styleable.SwitchGroupView_slidingSunkenSize, 0);
            slidingHumpSize = a.getInt(R.styleable.SwitchGroupView_slidingHumpSize, 5);
            slidingColor = a.getColor(R.styleable.SwitchGroupView_slidingColor, ContextCompat.getColor(context, R.color.hint));
            isCircle = a.getBoolean(R.styleable.SwitchGroupView_isCircle, true);
            isCheck = a.getBoolean(R.styleable.SwitchGroupView_isCheck, false);
            splitShow = a.getBoolean(R.styleable.SwitchGroupView_switchGroup_splitShow, false);
            splitColor = a.getColor(R.styleable.SwitchGroupView_switchGroup_splitColor, ContextCompat.getColor(context, R.color.split));
        } catch (Exception e){
            // If a read throws, the fields after it keep their Java defaults (0, null, false)
            // instead of the fallbacks above. For example, isCircle would end up false and the
            // switch would draw in rectangular mode.
            e.printStackTrace();
        } finally {
            // Recycled in finally so the TypedArray is released whether or not a read failed; it
            // must not be used after this.
            a.recycle();
        }
        // The casts below assume that llContent, tvLeft and svRight sit inside LinearLayouts in
        // the inflated layout; any other parent type would throw ClassCastException.
        mBinding = ViewSwitchGroupBinding.inflate(LayoutInflater.from(context), this, true);
        //设置属性
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) mBinding.llContent.getLayoutParams();
        // The int cast truncates float pixels, so 36.75 px becomes 36 px; padding, margin and
        // switch size below truncate the same way.
        contentParams.height = (int) contentHeight;
        mBinding.llContent.setPadding((int) contentLeftPadding, 0, (int) contentRightPadding, 0);
        mBinding.llContent.setLayoutParams(contentParams);
        mBinding.tvLeft.setText(leftText);
        mBinding.tvLeft.setTextColor(leftTextColor);
        // Setting the size on the paint uses the pixel value unchanged. The public setters later
        // reach the same pixel size through setTextSize with COMPLEX_UNIT_PX.
        mBinding.tvLeft.getPaint().setTextSize(leftTextSize);
        LinearLayout.LayoutParams leftTextParams = (LinearLayout.LayoutParams) mBinding.tvLeft.getLayoutParams();
        leftTextParams.setMarginEnd((int) leftToRight);
        mBinding.tvLeft.setLayoutParams(leftTextParams);
        mBinding.tvRight.setText(rightText);
        mBinding.tvRight.setTextColor(rightTextColor);
        mBinding.tvRight.getPaint().setTextSize(rightTextSize);
        LinearLayout.LayoutParams rightSwitchParams = (LinearLayout.LayoutParams) mBinding.svRight.getLayoutParams();
        rightSwitchParams.width = (int) rightSwitchWidth;
        rightSwitchParams.height = (int) rightSwitchHeight;
        mBinding.svRight.setLayoutParams(rightSwitchParams);
        mBinding.svRight.setCheckBgColor(checkBgColor);
        mBinding.svRight.setUnCheckBgColor(unCheckBgColor);
        mBinding.svRight.setCheckText(checkText);
        mBinding.svRight.setUnCheckText(unCheckText);
        mBinding.svRight.setCheckTextColor(checkTextColor);
        mBinding.svRight.setUnCheckTextColor(unCheckTextColor);
        mBinding.svRight.setTextSize(textSize);
        mBinding.svRight.setSlidingSunkenSize(slidingSunkenSize);
        mBinding.svRight.setSlidingHumpSize(slidingHumpSize);
        mBinding.svRight.setSlidingColor(slidingColor);
        mBinding.svRight.setCircle(isCircle);
        // The switch only stores these values and reads them on its next draw, which has not
        // happened yet for a view still being built.
        mBinding.svRight.setCheck(isCheck);
        // GONE rather than INVISIBLE, so a hidden divider takes no space.
        mBinding.viewSplit.setVisibility(splitShow ? VISIBLE : GONE);
        mBinding.viewSplit.setBackgroundColor(splitColor);
    }

    /**
     * The switch flips its own state before calling back, so the value forwarded here is the new
     * state. With no host listener, a tap still flips and redraws the switch, but nothing is
     * reported.
     */
    private void initListener(){
        //switch_view开关切换监听
        mBinding.svRight.setOnCheckChangeListener((isCheck) -> {
            //回调结果
            if (null != mOnCheckChangeListener){
                mOnCheckChangeListener.onCheckChanged(isCheck);
            }
        });
    }

    //宿主点击结果回调
    private SwitchView.OnCheckChangeListener mOnCheckChangeListener;
    /**
     * Holds a single listener: a second call replaces the first, and null stops the callbacks.
     */
    public void setOnCheckChangeListener(SwitchView.OnCheckChangeListener listener){
        this.mOnCheckChangeListener = listener;
    }

    //对外数据设置
    public void setContentHeight(float contentHeight) {
        // The field is updated, then the live layout params are rewritten and set again so the new
        // height takes effect.
        this.contentHeight = contentHeight;
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) mBinding.llContent.getLayoutParams();
        contentParams.height = (int) contentHeight;
        mBinding.llContent.setLayoutParams(contentParams);
    }

    public void setContentPadding(float contentLeftPadding, float contentRightPadding) {
        this.contentLeftPadding = contentLeftPadding;
        this.contentRightPadding = contentRightPadding;
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) mBinding.llContent.getLayoutParams();
        mBinding.llContent.setPadding((int) contentLeftPadding, 0, (int) contentRightPadding, 0);
        mBinding.llContent.setLayoutParams(contentParams);
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
        mBinding.tvLeft.setText(leftText);
    }

    public void setLeftTextColor(int leftTextColor) {
        this.leftTextColor = leftTextColor;
        mBinding.tvLeft.setTextColor(leftTextColor);
    }

    /**
     * The size is taken as pixels, matching what init read, so callers holding sp values convert
     * first, e.g. 16sp at scale 2 is 32.
     */
    public void setLeftTextSize(float leftTextSize) {
        this.leftTextSize = leftTextSize;
        mBinding.tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        mBinding.tvRight.setText(rightText);
    }

    public void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        mBinding.tvRight.setTextColor(rightTextColor);
    }

    public void setRightTextSize(float rightTextSize) {
        this.rightTextSize = rightTextSize;
        mBinding.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
    }

    public void setLeftToRight(float leftToRight) {
        this.leftToRight = leftToRight;
        LinearLayout.LayoutParams leftTextParams = (LinearLayout.LayoutParams) mBinding.tvLeft.getLayoutParams();
        leftTextParams.setMarginEnd((int) leftToRight);
        mBinding.tvLeft.setLayoutParams(leftTextParams);
    }

    /**
     * Width and height are truncated to int pixels and replace whatever the layout declared for
     * the switch.
     */
    public void setRightSwitchSize(float rightSwitchWidth, float rightSwitchHeight) {
        this.rightSwitchWidth = rightSwitchWidth;
        this.rightSwitchHeight = rightSwitchHeight;
        LinearLayout.LayoutParams rightSwitchParams = (LinearLayout.LayoutParams) mBinding.svRight.getLayoutParams();
        rightSwitchParams.width = (int) rightSwitchWidth;
        rightSwitchParams.height = (int) rightSwitchHeight;
        mBinding.svRight.setLayoutParams(rightSwitchParams);
    }

    /**
     * This and every switch setter down to setCheck only change the switch's stored state; call
     * switchRepaint afterwards to show the change.
     */
    public void setCheckBgColor(int checkBgColor) {
        this.checkBgColor = checkBgColor;
        mBinding.svRight.setCheckBgColor(checkBgColor);
    }

    public void setUnCheckBgColor(int unCheckBgColor) {
        this.unCheckBgColor = unCheckBgColor;
        mBinding.svRight.setUnCheckBgColor(unCheckBgColor);
    }

    public void setCheckText(String checkText) {
        this.checkText = checkText;
        mBinding.svRight.setCheckText(checkText);
    }

    public void setUnCheckText(String unCheckText) {
        this.unCheckText = unCheckText;
        mBinding.svRight.setUnCheckText(unCheckText);
    }

    public void setCheckTextColor(int checkTextColor) {
        this.checkTextColor = checkTextColor;
        mBinding.svRight.setCheckTextColor(checkTextColor);
    }

    public void setUnCheckTextColor(int unCheckTextColor) {
        this.unCheckTextColor = unCheckTextColor;
        mBinding.svRight.setUnCheckTextColor(unCheckTextColor);
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        mBinding.svRight.setTextSize(textSize);
    }

    public void setSlidingHumpSize(int slidingHumpSize) {
        this.slidingHumpSize = slidingHumpSize;
        mBinding.svRight.setSlidingHumpSize(slidingHumpSize);
    }

    public void setSlidingColor(int slidingColor) {
        this.slidingColor = slidingColor;
        mBinding.svRight.setSlidingColor(slidingColor);
    }

    public void setCircle(boolean circle) {
        isCircle = circle;
        mBinding.svRight.setCircle(isCircle);
    }

    public void setCheck(boolean check) {
        isCheck = check;
        mBinding.svRight.setCheck(isCheck);
    }

    /**
     * Makes the switch redraw with the values stored by the setters above.
     */
    public void switchRepaint(){
        mBinding.svRight.repaint();
    }

    public void setSplitShow(boolean splitShow) {
        this.splitShow = splitShow;
        mBinding.viewSplit.setVisibility(splitShow ? VISIBLE : GONE);
    }

    public void setSplitColor(int splitColor) {
        this.splitColor = splitColor;
        mBinding.viewSplit.setBackgroundColor(splitColor);
    }

    //设置可编辑状态（true=显示开关，false=显示右侧文案）
    public void setEditable(boolean isEditable){
        // Only one of the switch and the right label is visible at a time. GONE drops the hidden
        // one from the layout, so the visible one takes its place.
        if (isEditable){
            mBinding.svRight.setVisibility(VISIBLE);
            mBinding.tvRight.setVisibility(GONE);
        } else {
            mBinding.svRight.setVisibility(GONE);
            mBinding.tvRight.setVisibility(VISIBLE);
        }
    }

}
