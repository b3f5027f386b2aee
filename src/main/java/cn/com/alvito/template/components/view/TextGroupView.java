/*
 * Lays out one horizontal row from an inflated binding: an optional left icon, a left text, a
 * right text, an optional right icon, and a split view whose visibility and color can be set.
 * Styled attributes are read once in init, with dimension and color resources as defaults, and
 * then pushed onto the child views. After that, each public setter stores its value in the
 * matching field and applies it straight to the same child. Each text gets its width from either a
 * weight or a fixed size, and some setters rebuild its layout params from scratch, so the order of
 * setter calls decides which margins survive. The two getters hand out the live TextViews for
 * anything the setters do not cover.
 */
package cn.com.alvito.template.components.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.alvito.template.components.R;
import cn.com.alvito.template.components.databinding.ViewTextGroupBinding;

/**
 * Desc: 两列分布文本控件, 风格形如:xxxxxx                  >
 */
public class TextGroupView extends LinearLayout {

    /**
     * Values for leftTextMode and rightTextMode. Only GRA_LEFT is ever tested, so it maps to
     * Gravity.START and every other value, GRA_RIGHT included, maps to Gravity.END.
     */
    public final static int GRA_LEFT = 1;
    public final static int GRA_RIGHT = 2;

    /**
     * Inflated in init with this view as its attached parent. Every setter dereferences it, which
     * works because init runs inside the constructor chain.
     */
    private ViewTextGroupBinding mBinding;

    /* 容器 */
    private boolean splitShow; // 分割线显示
    private int splitColor; // 分割线颜色
    /**
     * Applied as the content container's minimum height, so taller content can still grow the row.
     */
    private float contentHeight; // 内容高度
    private float contentLeftPadding; // 内容左向边界
    private float contentRightPadding; // 内容右向边界

    /* 左图 */
    private boolean leftImgShow;
    private int leftImgRes;
    private float leftImgToRight;
    private float leftImgWidth;
    private float leftImgHeight;

    /* 左文本 */
    private String leftText;
    private int leftTextColor;
    private float leftTextSize;
    private float leftTextWeight;
    private int leftTextMinLines;
    /**
     * Holds GRA_LEFT or GRA_RIGHT. It defaults to GRA_LEFT for the left text, while the right
     * text's mode defaults to GRA_RIGHT.
     */
    private int leftTextMode;
    /**
     * Fixed pixel width for the left text, honoured by init only while leftTextWeight is 0; a
     * width of 0 means wrap content.
     */
    private int leftTextWidth;
    private float leftTextToRight;

    /* 右文本 */
    private String rightText;
    private int rightTextColor;
    private float rightTextSize;
    private float rightTextWeight;
    private int rightTextMinLines;
    private int rightTextMode;

    /* 右图 */
    private boolean rightImgShow;
    private int rightImgRes;
    private float rightImgToLeft;
    private float rightImgWidth;
    private float rightImgHeight;

    public TextGroupView(Context context) {
        this(context, null);
    }

    public TextGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so views created in code and views inflated from XML go
     * through the same init.
     */
    public TextGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Reads every styled attribute into the fields first, then inflates the binding and applies
     * the fields to each child in row order. Dimensions come back from TypedArray already in
     * pixels and are truncated when cast to int, so a 30.75 px margin becomes 30 px.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextGroupView);
        try {
            contentHeight = typedArray.getDimension(R.styleable.TextGroupView_textGroup_contentHeight, getResources().getDimension(R.dimen.dp_36));
            contentLeftPadding = typedArray.getDimension(R.styleable.TextGroupView_textGroup_contentLeftPadding, getResources().getDimension(R.dimen.dp_12));
            contentRightPadding = typedArray.getDimension(R.styleable.TextGroupView_textGroup_contentRightPadding, getResources().getDimension(R.dimen.dp_12));

            leftImgShow = typedArray.getBoolean(R.styleable.TextGroupView_textGroup_leftImgShow, true);
            leftImgRes = typedArray.getResourceId(R.styleable.TextGroupView_textGroup_leftImgRes, R.drawable.icon_group_left);
            leftImgToRight = typedArray.getDimension(R.styleable.TextGroupView_textGroup_leftImgToRight, getResources().getDimension(R.dimen.dp_12));
            leftImgWidth = typedArray.getDimension(R.styleable.TextGroupView_textGroup_leftImgWidth, getResources().getDimension(R.dimen.dp_20));
            leftImgHeight = typedArray.getDimension(R.styleable.TextGroupView_textGroup_leftImgHeight, getResources().getDimension(R.dimen.dp_20));

            leftText = typedArray.getString(R.styleable.TextGroupView_textGroup_leftText);
            leftTextColor = typedArray.getColor(R.styleable.TextGroupView_textGroup_leftTextColor, ContextCompat.getColor(context, R.color.color_6));
            leftTextSize = typedArray.getDimension(R.styleable.TextGroupView_textGroup_leftTextSize, getResources().getDimension(R.dimen.sp_16));
            // The left text defaults to weight 0 and the right text to weight 1. By default,
            // therefore, the left text wraps its content and the right text takes all the
            // remaining row width.
            leftTextWeight = typedArray.getFloat(R.styleable.TextGroupView_textGroup_leftTextWeight, 0f);
            leftTextMinLines = typedArray.getInt(R.styleable.TextGroupView_textGroup_leftTextMinLines, 0);
            leftTextMode = typedArray.getInt(R.styleable.TextGroupView_textGroup_leftTextMode, GRA_LEFT);
            // Read as a dimension, so a value given in dp or sp is converted to pixels before the
            // int cast drops the fraction.
            leftTextWidth = (int) typedArray.getDimension(R.styleable.TextGroupView_textGroup_leftTextWidth, 0);
            leftTextToRight = typedArray.getDimension(R.styleable.TextGroupView_textGroup_leftTextToRight, getResources().getDimension(R.dimen.dp_12));

            rightText = typedArray.getString(R.styleable.TextGroupView_textGroup_rightText);
            rightTextColor = typedArray.getColor(R.styleable.TextGroupView_textGroup_rightTextColor, ContextCompat.getColor(context, R.color.color_3));
            rightTextSize = typedArray.getDimension(R.styleable.TextGroupView_textGroup_rightTextSize, getResources().getDimension(R.dimen.sp_16));
            rightTextWeight = typedArray.getFloat(R.styleable.TextGroupView_textGroup_rightTextWeight, 1f);
            rightTextMinLines = typedArray.getInt(R.styleable.TextGroupView_textGroup_rightTextMinLines, 0);
            rightTextMode = typedArray.getInt(R.styleable.TextGroupView_textGroup_rightTextMode, GRA_RIGHT);

            rightImgShow = typedArray.getBoolean(R.styleable.TextGroupView_textGroup_rightImgShow, true);
            rightImgRes = typedArray.getResourceId(R.styleable.TextGroupView_textGroup_rightImgRes, R.drawable.icon_more);
            rightImgToLeft = typedArray.getDimension(R.styleable.TextGroupView_textGroup_rightImgToLeft, getResources().getDimension(R.dimen.dp_12));
            rightImgWidth = typedArray.getDimension(R.styleable.TextGroupView_textGroup_rightImgWidth, getResources().getDimension(R.dimen.dp_20));
            rightImgHeight = typedArray.getDimension(R.styleable.TextGroupView_textGroup_rightImgHeight, getResources().getDimension(R.dimen.dp_20));

            splitShow = typedArray.getBoolean(R.styleable.TextGroupView_textGroup_splitShow, false);
            splitColor = typedArray.getColor(R.styleable.TextGroupView_textGroup_splitColor, ContextCompat.getColor(context, R.color.split));
        } catch (Exception e) {
            // An exception from any read skips the reads after it, leaving those fields at their
            // Java defaults (0, false or null). The view is still built below, and the finally
            // block recycles the TypedArray in either case.
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }

        // Inflation must come after the attribute reads, because the code below applies the fields
        // to the bound children. attachToRoot is true, so the inflated views become children of
        // this view.
        mBinding = ViewTextGroupBinding.inflate(LayoutInflater.from(context), this, true);

        /* 容器 */
        LinearLayout.LayoutParams contentParams = (LayoutParams) mBinding.llContent.getLayoutParams();
        // Only horizontal padding is set; top and bottom padding are forced to 0. The params are
        // read and set back unchanged.
        mBinding.llContent.setPadding((int) contentLeftPadding, 0, (int) contentRightPadding, 0);
        mBinding.llContent.setLayoutParams(contentParams);
        mBinding.llContent.setMinimumHeight((int) contentHeight);

        /* 左图 */
        mBinding.imvLeft.setImageResource(leftImgRes);
        mBinding.imvLeft.setVisibility(leftImgShow ? VISIBLE : GONE);

        // The cast assumes imvLeft sits inside a LinearLayout in the inflated layout. The existing
        // params are edited in place, so other values from the layout, such as gravity, are kept.
        LinearLayout.LayoutParams leftImgParams = (LayoutParams) mBinding.imvLeft.getLayoutParams();
        leftImgParams.setMarginEnd((int) leftImgToRight);
        leftImgParams.width = (int) leftImgWidth;
        leftImgParams.height = (int) leftImgHeight;
        mBinding.imvLeft.setLayoutParams(leftImgParams);

        /* 左文本 */
        mBinding.tvLeft.setText(leftText);
        mBinding.tvLeft.setTextColor(leftTextColor);
        // Sets the size on the TextView's paint directly, in pixels. The setters below use
        // setTextSize with COMPLEX_UNIT_PX instead, which goes through the TextView so it can
        // re-measure.
        mBinding.tvLeft.getPaint().setTextSize(leftTextSize);

        // Fresh params are built here rather than edited, so any width, weight or margin from the
        // layout file is replaced.
        LayoutParams leftTextParams;
        // Weight wins over a fixed width: a nonzero weight gives width 0 with that weight;
        // otherwise leftTextWidth is used if nonzero, else wrap content. For example, weight 0 and
        // width 160 gives a 160 px text, while weight 0.5 ignores the width entirely.
        if (leftTextWeight == 0) {
            if (leftTextWidth != 0) {
                leftTextParams = new LayoutParams(leftTextWidth, LayoutParams.WRAP_CONTENT);
            } else {
                leftTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
        } else {
            leftTextParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, leftTextWeight);
        }
        // The gap between the left and right texts is applied as an end margin on these new
        // params; the right text gets no margin of its own.
        leftTextParams.setMarginEnd((int) leftTextToRight);

        // A min-lines value of 0 means exactly one line, while any other value sets only a lower
        // bound on the line count.
        if (leftTextMinLines == 0) {
            mBinding.tvLeft.setLines(1);
        } else {
            mBinding.tvLeft.setMinLines(leftTextMinLines);
        }
        mBinding.tvLeft.setLayoutParams(leftTextParams);
        // GRA_LEFT aligns the text to the start side; any other mode aligns it to the end side.
        mBinding.tvLeft.setGravity(GRA_LEFT == leftTextMode ? Gravity.START : Gravity.END);

        /* 右文本 */
        mBinding.tvRight.setText(rightText);
        mBinding.tvRight.setTextColor(rightTextColor);
        mBinding.tvRight.getPaint().setTextSize(rightTextSize);

        // Unlike the left text, the right text has no fixed-width option: weight 0 wraps its
        // content, and any other weight gives width 0 so it shares the leftover width.
        LayoutParams rightTextParams;
        if (rightTextWeight == 0) {
            rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        } else {
            rightTextParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, rightTextWeight);
        }
        // Same single-line rule as the left text.
        if (rightTextMinLines == 0) {
            mBinding.tvRight.setLines(1);
        } else {
            mBinding.tvRight.setMinLines(rightTextMinLines);
        }
        mBinding.tvRight.setLayoutParams(rightTextParams);
        // With the default GRA_RIGHT, the right text hugs the end of its weighted space, next to
        // the right icon.
        mBinding.tvRight.setGravity(GRA_LEFT == rightTextMode ? Gravity.START : Gravity.END);

        /* 右图 */
        mBinding.imvRight.setImageResource(rightImgRes);
        mBinding.imvRight.setVisibility(rightImgShow ? VISIBLE : GONE);

        // Same in-place edit as for the left image, but the gap sits on the start side, spacing
        // the icon away from the right text.
        LinearLayout.LayoutParams rightImgParams = (LayoutParams) mBinding.imvRight.getLayoutParams();
        rightImgParams.setMarginStart((int) rightImgToLeft);
        rightImgParams.width = (int) rightImgWidth;
        rightImgParams.height = (int) rightImgHeight;
        mBinding.imvRight.setLayoutParams(rightImgParams);

        /* 分割线 */
        mBinding.viewSplit.setVisibility(splitShow ? VISIBLE : GONE);
        // The split view keeps the size given in the layout; only its visibility and background
        // color are driven from here.
        mBinding.viewSplit.setBackgroundColor(splitColor);
    }

    /**
     * Takes pixels, truncated to int; like the attribute, it is only a minimum height.
     */
    public void setContentHeight(float contentHeight) {
        this.contentHeight = contentHeight;
        mBinding.llContent.setMinimumHeight((int) contentHeight);
    }

    /**
     * Takes pixel values. Vertical padding is reset to 0 on each call, so any top or bottom
     * padding set on the container elsewhere is lost.
     */
    public void setContentPadding(float contentLeftPadding, float contentRightPadding) {
        this.contentLeftPadding = contentLeftPadding;
        this.contentRightPadding = contentRightPadding;

        LinearLayout.LayoutParams contentParams = (LayoutParams) mBinding.llContent.getLayoutParams();
        mBinding.llContent.setPadding((int) contentLeftPadding, 0, (int) contentRightPadding, 0);
        mBinding.llContent.setLayoutParams(contentParams);
    }

    public void setLeftImgShow(boolean leftImgShow) {
        this.leftImgShow = leftImgShow;
        mBinding.imvLeft.setVisibility(leftImgShow ? VISIBLE : GONE);
    }

    public void setLeftImgRes(int leftImgRes) {
        this.leftImgRes = leftImgRes;
        mBinding.imvLeft.setImageResource(leftImgRes);
    }

    /**
     * Edits the existing params, so the icon's width and height are kept.
     */
    public void setLeftImgToRight(float leftImgToRight) {
        this.leftImgToRight = leftImgToRight;
        LinearLayout.LayoutParams leftImgParams = (LayoutParams) mBinding.imvLeft.getLayoutParams();
        leftImgParams.setMarginEnd((int) leftImgToRight);
        mBinding.imvLeft.setLayoutParams(leftImgParams);
    }

    public void setLeftImgSize(float leftImgWidth, float leftImgHeight) {
        this.leftImgWidth = leftImgWidth;
        this.leftImgHeight = leftImgHeight;
        LinearLayout.LayoutParams leftImgParams = (LayoutParams) mBinding.imvLeft.getLayoutParams();
        leftImgParams.width = (int) leftImgWidth;
        leftImgParams.height = (int) leftImgHeight;
        mBinding.imvLeft.setLayoutParams(leftImgParams);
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
     * The value is in pixels, not sp; for example, 16 here means 16 px.
     */
    public void setLeftTextSize(float leftTextSize) {
        this.leftTextSize = leftTextSize;
        mBinding.tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
    }

    /**
     * Builds fresh params, so an earlier weight and the end margin from leftTextToRight are both
     * discarded. The stored leftTextWeight is not consulted, so a nonzero width here replaces an
     * active weight. Call setLeftTextToRight afterwards to get the gap back.
     */
    public void setLeftTextWidth(int leftTextWidth) {
        this.leftTextWidth = leftTextWidth;
        LayoutParams leftTextParams;
        if (leftTextWidth != 0) {
            leftTextParams = new LayoutParams(leftTextWidth, LayoutParams.WRAP_CONTENT);
        } else {
            leftTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        mBinding.tvLeft.setLayoutParams(leftTextParams);
    }

    /**
     * Also builds fresh params: weight 0 falls back to wrap content and ignores leftTextWidth, and
     * the end margin is dropped, so set the gap with setLeftTextToRight afterwards.
     */
    public void setLeftTextWeight(float leftTextWeight) {
        this.leftTextWeight = leftTextWeight;
        LayoutParams leftTextParams;
        if (leftTextWeight == 0) {
            leftTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        } else {
            leftTextParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, leftTextWeight);
        }
        mBinding.tvLeft.setLayoutParams(leftTextParams);
    }

    /**
     * Same rule as in init: 0 forces a single line, and any other value raises only the minimum.
     */
    public void setLeftTextMinLines(int leftTextMinLines) {
        this.leftTextMinLines = leftTextMinLines;
        if (leftTextMinLines == 0) {
            mBinding.tvLeft.setLines(1);
        } else {
            mBinding.tvLeft.setMinLines(leftTextMinLines);
        }
    }

    /**
     * Pass GRA_LEFT for start alignment; any other int, not just GRA_RIGHT, aligns the text to the
     * end.
     */
    public void setLeftTextMode(int leftTextMode) {
        this.leftTextMode = leftTextMode;
        mBinding.tvLeft.setGravity(GRA_LEFT == leftTextMode ? Gravity.START : Gravity.END);
    }

    /**
     * Reads the current params and changes only the end margin, so a width or weight set earlier
     * survives. This is the setter to call last when combining it with setLeftTextWidth or
     * setLeftTextWeight.
     */
    public void setLeftTextToRight(float leftTextToRight) {
        this.leftTextToRight = leftTextToRight;
        LayoutParams leftTextParams = (LayoutParams) mBinding.tvLeft.getLayoutParams();
        leftTextParams.setMarginEnd((int) leftTextToRight);
        mBinding.tvLeft.setLayoutParams(leftTextParams);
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

    /**
     * Replaces the right text's params outright. Weight 0 switches it to wrap content, so it no
     * longer fills the rest of the row.
     */
    public void setRightTextWeight(float rightTextWeight) {
        this.rightTextWeight = rightTextWeight;
        LayoutParams rightTextParams;
        if (rightTextWeight == 0) {
            rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        } else {
            rightTextParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, rightTextWeight);
        }
        mBinding.tvRight.setLayoutParams(rightTextParams);
    }

    public void setRightTextMinLines(int rightTextMinLines) {
        this.rightTextMinLines = rightTextMinLines;
        if (rightTextMinLines == 0) {
            mBinding.tvRight.setLines(1);
        } else {
            mBinding.tvRight.setMinLines(rightTextMinLines);
        }
    }

    /**
     * Same mapping as setLeftTextMode: GRA_LEFT aligns to the start, and anything else aligns to
     * the end.
     */
    public void setRightTextMode(int rightTextMode) {
        this.rightTextMode = rightTextMode;
        mBinding.tvRight.setGravity(GRA_LEFT == rightTextMode ? Gravity.START : Gravity.END);
    }

    public void setRightImgShow(boolean rightImgShow) {
        this.rightImgShow = rightImgShow;
        mBinding.imvRight.setVisibility(rightImgShow ? VISIBLE : GONE);
    }

    public void setRightImgRes(int rightImgRes) {
        this.rightImgRes = rightImgRes;
        mBinding.imvRight.setImageResource(rightImgRes);
    }

    /**
     * Changes only the start margin, in pixels, keeping the icon's size.
     */
    public void setRightImgToLeft(float rightImgToLeft) {
        this.rightImgToLeft = rightImgToLeft;
        LinearLayout.LayoutParams rightImgParams = (LayoutParams) mBinding.imvRight.getLayoutParams();
        rightImgParams.setMarginStart((int) rightImgToLeft);
        mBinding.imvRight.setLayoutParams(rightImgParams);
    }

    /**
     * Sizes are in pixels and truncated to int; the icon's existing start margin is left as it is.
     */
    public void setRightImgSize(float rightImgWidth, float rightImgHeight) {
        this.rightImgWidth = rightImgWidth;
        this.rightImgHeight = rightImgHeight;
        LinearLayout.LayoutParams rightImgParams = (LayoutParams) mBinding.imvRight.getLayoutParams();
        rightImgParams.width = (int) rightImgWidth;
        rightImgParams.height = (int) rightImgHeight;
        mBinding.imvRight.setLayoutParams(rightImgParams);
    }

    public void setSplitShow(boolean splitShow) {
        this.splitShow = splitShow;
        mBinding.viewSplit.setVisibility(splitShow ? VISIBLE : GONE);
    }

    public void setSplitColor(int splitColor) {
        this.splitColor = splitColor;
        mBinding.viewSplit.setBackgroundColor(splitColor);
    }

    /**
     * Returns the live child, not a copy. Changes made through it do not update the fields, and a
     * later setter for the same property overwrites them.
     */
    public TextView getLeftTextView() {
        return mBinding.tvLeft;
    }

    public TextView getRightTextView() {
        return mBinding.tvRight;
    }

}
