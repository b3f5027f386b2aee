/*
 * A compound input field built on LinearLayout: an optional left icon, an optional divider, an
 * EditText, a clear button, and an optional right icon inside one content row. The constructor
 * reads styleable attributes into fields (with dimension, color and drawable defaults), inflates
 * the binding, and applies every field to its child view. Only then does it wire the listeners,
 * because the wiring needs mBinding. Most public setters update a field and its child view
 * together. The background ones only store values, which setBackground() turns into a rounded,
 * stroked GradientDrawable. Which text watcher is attached depends on rightClearImgShow at the
 * moment setOnEditInputListener runs.
 */
package cn.com.alvito.template.components.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import cn.com.alvito.template.components.R;
import cn.com.alvito.template.components.databinding.ViewCommomEditBinding;
import cn.com.alvito.template.components.utils.ViewUtil;

/**
 * 通用编辑框
 */
public class CommonEditView extends LinearLayout {
    /**
     * Generated view binding. It is non-null once init has inflated it, and every setter depends
     * on that.
     */
    private ViewCommomEditBinding mBinding;
    /**
     * Pixel dimensions from getDimension. They are cast to int when applied, so 40.7px becomes 40.
     */
    private float backgroundHeight;
    private float backgroundLeftPadding;
    private float backgroundRightPadding;
    private float backgroundCornerRadius;
    private int backgroundColor;
    private int backgroundStrokeColor;
    private float backgroundStrokeWidth;
    private float backgroundStrokeDashGap;
    private float backgroundStrokeDashWidth;
    private boolean leftImgShow;
    private int leftImgRes;
    private float leftImgToRight;
    private float leftImgWidth;
    private float leftImgHeight;
    private boolean leftSplitShow;
    private float leftSplitHeight;
    private int leftSplitColor;
    private float leftSplitToRight;
    private String inputHintText;
    private int inputHintColor;
    private String inputText;
    private int inputTextColor;
    private float inputTextSize;
    private boolean inputEditStatus;
    private int inputType;
    private float rightClearToLeft;
    private int rightClearImgRes;
    private float rightClearImgWidth;
    private float rightClearImgHeight;
    private boolean rightClearImgShow;
    private int rightImgRes;
    private float rightImgWidth;
    private float rightImgHeight;
    private boolean rightImgShow;
    private float rightImgToLeft;
    /**
     * Kept so that setRightClearImgShow can rewire the same listener after the clear option
     * changes.
     */
    private ViewUtil.OnEditInputListener mOnEditInputListener;

    public CommonEditView(Context context) {
        this(context, null);
    }

    public CommonEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must come before initListener, because the listener wiring reaches into mBinding.
     */
    public CommonEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        initListener();
    }

    /**
     * Every read supplies a default, so the view works with no XML attributes at all.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CommonEditView);
        try {
            // If any read throws, the fields after it keep Java defaults (0, false, null), and the
            // rest of init still applies them.
            try {
                backgroundHeight = ta.getDimension(R.styleable.CommonEditView_backgroundHeight, getResources().getDimension(R.dimen.dp_40));
                backgroundLeftPadding = ta.getDimension(R.styleable.CommonEditView_backgroundLeftPadding, getResources().getDimension(R.dimen.dp_12));
                backgroundRightPadding = ta.getDimension(R.styleable.CommonEditView_backgroundRightPadding, getResources().getDimension(R.dimen.dp_12));
                backgroundCornerRadius = ta.getDimension(R.styleable.CommonEditView_backgroundCornerRadius, getResources().getDimension(R.dimen.dp_24));
                backgroundColor = ta.getColor(R.styleable.CommonEditView_backgroundColor, ContextCompat.getColor(context, R.color.white));
                backgroundStrokeColor = ta.getColor(R.styleable.CommonEditView_backgroundStrokeColor, ContextCompat.getColor(context, R.color.background));
                backgroundStrokeWidth = ta.getDimension(R.styleable.CommonEditView_backgroundStrokeWidth, getResources().getDimension(R.dimen.dp_1));
                // A dash width and gap of 0 give a solid stroke, which is the default.
                backgroundStrokeDashGap = ta.getDimension(R.styleable.CommonEditView_backgroundStrokeDashGap, 0);
                backgroundStrokeDashWidth = ta.getDimension(R.styleable.CommonEditView_backgroundStrokeDashWidth, 0);
                leftImgShow = ta.getBoolean(R.styleable.CommonEditView_leftImgShow, true);
                leftImgRes = ta.getResourceId(R.styleable.CommonEditView_leftImgRes, R.drawable.icon_left);
                leftImgToRight = ta.getDimension(R.styleable.CommonEditView_leftImgToRight, getResources().getDimension(R.dimen.dp_12));
                leftImgWidth = ta.getDimension(R.styleable.CommonEditView_leftImgWidth, getResources().getDimension(R.dimen.dp_20));
                leftImgHeight = ta.getDimension(R.styleable.CommonEditView_leftImgHeight, getResources().getDimension(R.dimen.dp_20));
                leftSplitShow = ta.getBoolean(R.styleable.CommonEditView_leftSplitShow, false);
                leftSplitHeight = ta.getDimension(R.styleable.CommonEditView_leftSplitHeight, getResources().getDimension(R.dimen.dp_24));
                leftSplitColor = ta.getColor(R.styleable.CommonEditView_leftSplitColor, ContextCompat.getColor(context, R.color.split));
                leftSplitToRight = ta.getDimension(R.styleable.CommonEditView_leftSplitToRight, getResources().getDimension(R.dimen.dp_12));
                // A null hint or text just leaves the EditText without a hint or text.
                inputHintText = ta.getString(R.styleable.CommonEditView_inputHintText);
                inputHintColor = ta.getColor(R.styleable.CommonEditView_inputHintColor, ContextCompat.getColor(context, R.color.hint));
                inputText = ta.getString(R.styleable.CommonEditView_inputText);
                inputTextColor = ta.getColor(R.styleable.CommonEditView_inputTextColor, ContextCompat.getColor(context, R.color.color_9));
                inputTextSize = ta.getDimension(R.styleable.CommonEditView_inputTextSize, getResources().getDimension(R.dimen.sp_12));
                inputEditStatus = ta.getBoolean(R.styleable.CommonEditView_inputEditStatus, true);
                // Reads the framework android:inputType attribute declared in this styleable, and
                // falls back to plain text.
                inputType = ta.getInt(R.styleable.CommonEditView_android_inputType, InputType.TYPE_CLASS_TEXT);
                rightClearToLeft = ta.getDimension(R.styleable.CommonEditView_rightClearToLeft, getResources().getDimension(R.dimen.dp_12));
                rightClearImgRes = ta.getResourceId(R.styleable.CommonEditView_rightClearImgRes, R.drawable.icon_clear);
                rightClearImgWidth = ta.getDimension(R.styleable.CommonEditView_rightClearImgWidth, getResources().getDimension(R.dimen.dp_24));
                rightClearImgHeight = ta.getDimension(R.styleable.CommonEditView_rightClearImgHeight, getResources().getDimension(R.dimen.dp_24));
                rightClearImgShow = ta.getBoolean(R.styleable.CommonEditView_rightClearImgShow, true);
                rightImgRes = ta.getResourceId(R.styleable.CommonEditView_rightImgRes, R.drawable.icon_right);
                rightImgWidth = ta.getDimension(R.styleable.CommonEditView_rightImgWidth, getResources().getDimension(R.dimen.dp_24));
                rightImgHeight = ta.getDimension(R.styleable.CommonEditView_rightImgHeight, getResources().getDimension(R.dimen.dp_24));
                rightImgShow = ta.getBoolean(R.styleable.CommonEditView_rightImgShow, false);
                rightImgToLeft = ta.getDimension(R.styleable.CommonEditView_rightImgToLeft, getResources().getDimension(R.dimen.dp_12));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            // The TypedArray is recycled even when a read fails, which is why this is in finally.
            ta.recycle();
        }
        // The layout attaches itself to this view, so its children become part of this
        // LinearLayout's tree.
        mBinding = ViewCommomEditBinding.inflate(LayoutInflater.from(context), this, true);
        // The background needs the stroke and corner fields filled first, so it runs after the
        // attribute reads.
        setBackground();
        // Each cast to LinearLayout.LayoutParams assumes the child sits in a LinearLayout. Any
        // other parent would throw ClassCastException.
        LayoutParams contentLayoutParams = (LayoutParams) mBinding.llContent.getLayoutParams();
        contentLayoutParams.height = (int) backgroundHeight;
        mBinding.llContent.setPadding((int) backgroundLeftPadding, 0, (int) backgroundRightPadding, 0);
        mBinding.llContent.setLayoutParams(contentLayoutParams);
        mBinding.imvLeft.setImageResource(leftImgRes);
        mBinding.imvLeft.setVisibility(leftImgShow ? View.VISIBLE : View.GONE);
        LayoutParams leftImgLayoutParams = (LayoutParams) mBinding.imvLeft.getLayoutParams();
        leftImgLayoutParams.setMarginEnd((int) leftImgToRight);
        leftImgLayoutParams.width = (int) leftImgWidth;
        leftImgLayoutParams.height = (int) leftImgHeight;
        mBinding.imvLeft.setLayoutParams(leftImgLayoutParams);
        mBinding.viewSplit.setVisibility(leftSplitShow ? View.VISIBLE : View.GONE);
        mBinding.viewSplit.setBackgroundColor(leftSplitColor);
        LayoutParams leftSplitLayoutParams = (LayoutParams) mBinding.viewSplit.getLayoutParams();
        leftSplitLayoutParams.height = (int) leftSplitHeight;
        leftSplitLayoutParams.setMarginEnd((int) leftSplitToRight);
        mBinding.viewSplit.setLayoutParams(leftSplitLayoutParams);
        mBinding.etInput.setHint(inputHintText);
        mBinding.etInput.setHintTextColor(inputHintColor);
        mBinding.etInput.setText(inputText);
        mBinding.etInput.setTextColor(inputTextColor);
        // Sets the paint size in raw pixels. setInputTextSize does the same with COMPLEX_UNIT_PX,
        // so both treat the value as pixels.
        mBinding.etInput.getPaint().setTextSize(inputTextSize);
        mBinding.etInput.setInputType(inputType);
        // Goes through the public method, so initial and later editability follow the same rules.
        setInputEditStatus(inputEditStatus);
        mBinding.imvClear.setImageResource(rightClearImgRes);
        // The watcher only reacts to later edits, so the clear button's starting state is set
        // here. It is visible only when the option is on and the initial inputText is non-empty.
        mBinding.imvClear.setVisibility(rightClearImgShow && !TextUtils.isEmpty(mBinding.etInput.getText().toString()) ? View.VISIBLE : View.GONE);
        LayoutParams rightClearImgLayoutParams = (LayoutParams) mBinding.imvClear.getLayoutParams();
        rightClearImgLayoutParams.setMarginStart((int) rightClearToLeft);
        rightClearImgLayoutParams.width = (int) rightClearImgWidth;
        rightClearImgLayoutParams.height = (int) rightClearImgHeight;
        mBinding.imvClear.setLayoutParams(rightClearImgLayoutParams);
        mBinding.imvRight.setImageResource(rightImgRes);
        mBinding.imvRight.setVisibility(rightImgShow ? View.VISIBLE : View.GONE);
        LayoutParams rightImgParams = (LayoutParams) mBinding.imvRight.getLayoutParams();
        rightImgParams.setMarginStart((int) rightImgToLeft);
        rightImgParams.width = (int) rightImgWidth;
        rightImgParams.height = (int) rightImgHeight;
        mBinding.imvRight.setLayoutParams(rightImgParams);
    }

    /**
     * mOnEditInputListener is still null here. Only the clear-button wiring happens, and only when
     * rightClearImgShow is true.
     */
    private void initListener() {
        setOnEditInputListener(mOnEditInputListener);
    }

    /**
     * With the clear button enabled, editAndClear both toggles and handles the button and forwards
     * text. Otherwise a plain watcher forwards text, and only when a listener is given. Each call
     * attaches a further watcher. Earlier ones are not removed.
     */
    public void setOnEditInputListener(ViewUtil.OnEditInputListener listener) {
        mOnEditInputListener = listener;
        if (rightClearImgShow)
            ViewUtil.editAndClear(mBinding.etInput, mBinding.imvClear, listener);
        else if (listener != null)
            mBinding.etInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    listener.onInput(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
    }

    /**
     * The click goes to the whole right container (llRight), not just the right image.
     */
    public void setOnRightClickListener(CommonEditView.OnRightClickListener listener) {
        mBinding.llRight.setOnClickListener(view -> {
            if (listener != null) {
                listener.onRightClick(view);
            }
        });
    }

    /**
     * Both the EditText and the surrounding row report clicks, so a tap anywhere on the field
     * reaches the listener.
     */
    public void setOnItemClickListener(CommonEditView.OnItemClickListener listener) {
        mBinding.etInput.setOnTouchListener((v, event) -> {
            // Fires on finger release, so a single tap calls the listener once rather than on both
            // press and release.
            if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                listener.onItemClick(v);
            }
            // Returning false lets the EditText still process the touch (focus, cursor) when it is
            // editable.
            return false;
        });
        mBinding.llContent.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v);
            }
        });
    }

    /**
     * Replaces any filters already on the EditText with this array.
     */
    public void setInputFilter(InputFilter[] filters) {
        mBinding.etInput.setFilters(filters);
    }

    public String getInputText() {
        return mBinding.etInput.getText().toString();
    }

    public EditText getEditText() {
        return mBinding.etInput;
    }

    /**
     * Turning off focus and long-click stops typing and text selection. Touch events still arrive,
     * so setOnItemClickListener keeps working on a read-only field.
     */
    public void setInputEditStatus(boolean inputEditStatus) {
        this.inputEditStatus = inputEditStatus;
        mBinding.etInput.setLongClickable(inputEditStatus);
        mBinding.etInput.setFocusable(inputEditStatus);
        mBinding.etInput.setFocusableInTouchMode(inputEditStatus);
    }

    /**
     * Builds a new drawable from the current fields on each call. Call it after the background
     * setters below for their values to show.
     */
    public void setBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(backgroundCornerRadius);
        drawable.setColor(backgroundColor);
        // The width is truncated to whole pixels. A dash width of 0 draws a solid stroke.
        drawable.setStroke((int) backgroundStrokeWidth, backgroundStrokeColor, backgroundStrokeDashWidth, backgroundStrokeDashGap);
        mBinding.llContent.setBackground(drawable);
    }

    /**
     * Changes only the row height. The padding stays as it is.
     */
    public void setBackgroundHeight(float backgroundHeight) {
        this.backgroundHeight = backgroundHeight;
        LayoutParams contentLayoutParams = (LayoutParams) mBinding.llContent.getLayoutParams();
        contentLayoutParams.height = (int) backgroundHeight;
        mBinding.llContent.setLayoutParams(contentLayoutParams);
    }

    /**
     * Only stores the radius. It is drawn on the next setBackground() call.
     */
    public void setBackgroundCornerRadius(float backgroundCornerRadius) {
        this.backgroundCornerRadius = backgroundCornerRadius;
    }

    /**
     * Overrides View.setBackgroundColor to only store the fill color for setBackground(). It does
     * not paint this view itself.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundStrokeColor(int backgroundStrokeColor) {
        this.backgroundStrokeColor = backgroundStrokeColor;
    }

    public void setBackgroundStrokeWidth(float backgroundStrokeWidth) {
        this.backgroundStrokeWidth = backgroundStrokeWidth;
    }

    public void setBackgroundStrokeDashGap(float backgroundStrokeDashGap) {
        this.backgroundStrokeDashGap = backgroundStrokeDashGap;
    }

    public void setBackgroundStrokeDashWidth(float backgroundStrokeDashWidth) {
        this.backgroundStrokeDashWidth = backgroundStrokeDashWidth;
    }

    /**
     * Sets both horizontal paddings. Top and bottom padding are reset to 0.
     */
    public void setBackgroundLeftPadding(float backgroundLeftPadding, float backgroundRightPadding) {
        this.backgroundLeftPadding = backgroundLeftPadding;
        this.backgroundRightPadding = backgroundRightPadding;
        LayoutParams contentLayoutParams = (LayoutParams) mBinding.llContent.getLayoutParams();
        mBinding.llContent.setPadding((int) backgroundLeftPadding, 0, (int) backgroundRightPadding, 0);
        mBinding.llContent.setLayoutParams(contentLayoutParams);
    }

    /**
     * Hiding uses GONE, so the input field moves left into the freed space.
     */
    public void setLeftImgShow(boolean leftImgShow) {
        this.leftImgShow = leftImgShow;
        mBinding.imvLeft.setVisibility(leftImgShow ? View.VISIBLE : View.GONE);
    }

    public void setLeftImgRes(int leftImgRes) {
        this.leftImgRes = leftImgRes;
        mBinding.imvLeft.setImageResource(leftImgRes);
    }

    public void setLeftImgToRight(float leftImgToRight) {
        this.leftImgToRight = leftImgToRight;
        LayoutParams leftImgLayoutParams = (LayoutParams) mBinding.imvLeft.getLayoutParams();
        leftImgLayoutParams.setMarginEnd((int) leftImgToRight);
        mBinding.imvLeft.setLayoutParams(leftImgLayoutParams);
    }

    public void setLeftImgSize(float leftImgWidth, float leftImgHeight) {
        this.leftImgWidth = leftImgWidth;
        this.leftImgHeight = leftImgHeight;
        LayoutParams leftImgLayoutParams = (LayoutParams) mBinding.imvLeft.getLayoutParams();
        leftImgLayoutParams.width = (int) leftImgWidth;
        leftImgLayoutParams.height = (int) leftImgHeight;
        mBinding.imvLeft.setLayoutParams(leftImgLayoutParams);
    }

    public void setLeftSplitViewShow(boolean leftSplitViewShow) {
        this.leftSplitShow = leftSplitViewShow;
        mBinding.viewSplit.setVisibility(leftSplitViewShow ? View.VISIBLE : View.GONE);
    }

    public void setLeftSplitViewHeight(float leftSplitViewHeight) {
        this.leftSplitHeight = leftSplitViewHeight;
        LayoutParams leftSplitLayoutParams = (LayoutParams) mBinding.viewSplit.getLayoutParams();
        leftSplitLayoutParams.height = (int) leftSplitViewHeight;
        mBinding.viewSplit.setLayoutParams(leftSplitLayoutParams);
    }

    public void setLeftSplitColor(int leftSplitColor) {
        this.leftSplitColor = leftSplitColor;
        mBinding.viewSplit.setBackgroundColor(leftSplitColor);
    }

    public void setLeftSplitToRight(float leftSplitToRight) {
        this.leftSplitToRight = leftSplitToRight;
        LayoutParams leftSplitLayoutParams = (LayoutParams) mBinding.viewSplit.getLayoutParams();
        leftSplitLayoutParams.setMarginEnd((int) leftSplitToRight);
        mBinding.viewSplit.setLayoutParams(leftSplitLayoutParams);
    }

    public void setInputHintText(String inputHintText) {
        this.inputHintText = inputHintText;
        mBinding.etInput.setHint(inputHintText);
    }

    public void setInputHintColor(int inputHintColor) {
        this.inputHintColor = inputHintColor;
        mBinding.etInput.setHintTextColor(inputHintColor);
    }

    /**
     * Setting text fires any attached watchers, so the listener and the clear-button visibility
     * update as if the user typed.
     */
    public void setInputText(String inputText) {
        this.inputText = inputText;
        mBinding.etInput.setText(inputText);
    }

    public void setInputTextColor(int inputTextColor) {
        this.inputTextColor = inputTextColor;
        mBinding.etInput.setTextColor(inputTextColor);
    }

    /**
     * The value is in pixels, matching the getDimension reading in init.
     */
    public void setInputTextSize(float inputTextSize) {
        this.inputTextSize = inputTextSize;
        mBinding.etInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize);
    }

    /**
     * Changing the input type can move the cursor, so setTextSelection puts it back at the end.
     * With empty text that call does nothing.
     */
    public void setInputType(int inputType) {
        this.inputType = inputType;
        mBinding.etInput.setInputType(inputType);
        ViewUtil.setTextSelection(mBinding.etInput, mBinding.etInput.getText().toString());
    }

    public void setRightClearToLeft(float rightClearToLeft) {
        this.rightClearToLeft = rightClearToLeft;
        LayoutParams rightClearImgLayoutParams = (LayoutParams) mBinding.imvClear.getLayoutParams();
        rightClearImgLayoutParams.setMarginStart((int) rightClearToLeft);
        mBinding.imvClear.setLayoutParams(rightClearImgLayoutParams);
    }

    public void setRightClearImgRes(int rightClearImgRes) {
        this.rightClearImgRes = rightClearImgRes;
        mBinding.imvClear.setImageResource(rightClearImgRes);
    }

    public void setRightClearImgSize(float rightClearImgWidth, float rightClearImgHeight) {
        this.rightClearImgWidth = rightClearImgWidth;
        this.rightClearImgHeight = rightClearImgHeight;
        LayoutParams rightClearImgLayoutParams = (LayoutParams) mBinding.imvClear.getLayoutParams();
        rightClearImgLayoutParams.width = (int) rightClearImgWidth;
        rightClearImgLayoutParams.height = (int) rightClearImgHeight;
        mBinding.imvClear.setLayoutParams(rightClearImgLayoutParams);
    }

    /**
     * Recomputes visibility from the current text, then rewires the stored listener so that
     * enabling the option attaches the clear-button handling.
     */
    public void setRightClearImgShow(boolean rightClearImgShow) {
        this.rightClearImgShow = rightClearImgShow;
        mBinding.imvClear.setVisibility(rightClearImgShow && !TextUtils.isEmpty(mBinding.etInput.getText().toString()) ? View.VISIBLE : View.GONE);
        setOnEditInputListener(mOnEditInputListener);
    }

    public void setRightImgRes(int rightImgRes) {
        this.rightImgRes = rightImgRes;
        mBinding.imvRight.setImageResource(rightImgRes);
    }

    /**
     * Applies both width and height to the view, but stores only the width.
     */
    public void setRightImgSize(float rightImgWidth, float rightImgHeight) {
        this.rightImgWidth = rightImgWidth;
        LayoutParams rightImgParams = (LayoutParams) mBinding.imvRight.getLayoutParams();
        rightImgParams.width = (int) rightImgWidth;
        rightImgParams.height = (int) rightImgHeight;
        mBinding.imvRight.setLayoutParams(rightImgParams);
    }

    public void setRightImgShow(boolean rightImgShow) {
        this.rightImgShow = rightImgShow;
        mBinding.imvRight.setVisibility(rightImgShow ? View.VISIBLE : View.GONE);
    }

    /**
     * The margin is on the start side, separating the right image from the clear button or input
     * before it.
     */
    public void setRightImgToLeft(float rightImgToLeft) {
        this.rightImgToLeft = rightImgToLeft;
        LayoutParams rightImgParams = (LayoutParams) mBinding.imvRight.getLayoutParams();
        rightImgParams.setMarginStart((int) rightImgToLeft);
        mBinding.imvRight.setLayoutParams(rightImgParams);
    }

    /**
     * Called by both the row click and the EditText touch release.
     */
    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    /**
     * Called when the right container is clicked.
     */
    public interface OnRightClickListener {
        void onRightClick(View view);
    }
}
