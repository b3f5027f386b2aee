/*
 * A compound text view: a small bordered label on the left and a longer text on the right, both as
 * children of one FrameLayout. The right text's first line is indented by a LeadingMarginSpan, so
 * it starts just after the label and later lines wrap back to the left edge. The style comes from
 * layout attributes or defaults in the constructor and is applied once in init. The setters later
 * change the text, the label colours or the search highlight. The colours read at construction are
 * kept so resetLeftColor can restore them after setLeftColor.
 */
package com.alvito.oa.enterprise.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.utils.ScreenInfoUtils;
import com.alvito.oa.enterprise.utils.TextHighLight;

public class LeftOtherTextView extends FrameLayout {

    private Context mContext;
    //实体部分属性
    private TextView leftTextView;//左部实体
    /**
     * Both children sit at the top-left of the frame and overlap. Only the indent keeps the right
     * text clear of the label.
     */
    private TextView rightTextView;//右部实体
    //左部样式
    private int leftTextViewPaddingLeft;//内左距离
    private int leftTextViewPaddingTop;//内上距离
    private int leftTextViewPaddingRight;//内右距离
    private int leftTextViewPaddingBottom;//内下距离
    private int leftTextViewColor;//文字颜色
    private float leftTextViewTextSize;//大小
    private float leftTextViewCornerRadius;//边圆角半径
    private int leftTextViewBackgroundColor;//背景
    private float leftTextViewStrokeWidth;//边宽度
    private int leftTextViewStrokeColor;//边颜色
    /**
     * Copies of the first text and border colours, never changed after the constructor, so
     * resetLeftColor can restore them.
     */
    private int leftTextViewStartColor;//初始文字颜色
    private int leftTextViewStartStrokeColor;//初始边颜色
    //右部样式
    private int rightTextViewColor;//文字颜色
    private float rightTextViewTextSize;//大小
    private int rightTextViewMaxLines;//多行
    /**
     * Gap in pixels between the end of the label and the start of the right text's first line.
     */
    private int leftRightDistance;


    public LeftOtherTextView(Context context) {
        this(context, null);
    }

    public LeftOtherTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftOtherTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        leftTextView = new TextView(mContext);
        rightTextView = new TextView(mContext);

        // Uses the theme's obtainStyledAttributes with no default style, so only attributes set on
        // the view in the layout override the defaults below.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.LeftOtherTextView, 0, 0);
        try {
            // Attributes are read by raw index into the R.styleable.LeftOtherTextView array, so
            // changing the order of the attribute declarations changes which value goes to which
            // field.
            leftTextViewPaddingLeft = typedArray.getDimensionPixelOffset(3, ScreenInfoUtils.dip2px(context, 2));
            leftTextViewPaddingTop = typedArray.getDimensionPixelOffset(5, ScreenInfoUtils.dip2px(context, 1));
            leftTextViewPaddingRight = typedArray.getDimensionPixelOffset(4, ScreenInfoUtils.dip2px(context, 2));
            leftTextViewPaddingBottom = typedArray.getDimensionPixelOffset(2, ScreenInfoUtils.dip2px(context, 1));
            leftTextViewColor = typedArray.getColor(1, ContextCompat.getColor(mContext, R.color.ThemColor));
            leftTextViewTextSize = typedArray.getDimension(6, getResources().getDimension(R.dimen.sp_14));
            leftTextViewCornerRadius = typedArray.getDimension(8, getResources().getDimension(R.dimen.dp_3));
            leftTextViewBackgroundColor = typedArray.getColor(7, ContextCompat.getColor(mContext, R.color.white));
            leftTextViewStrokeWidth = typedArray.getDimension(10, getResources().getDimension(R.dimen.dp_0_5));
            leftTextViewStrokeColor = typedArray.getColor(9, ContextCompat.getColor(mContext, R.color.white));
            rightTextViewColor = typedArray.getColor(11, ContextCompat.getColor(mContext, R.color.color_3));
            rightTextViewTextSize = typedArray.getDimension(13, getResources().getDimension(R.dimen.sp_16));
            rightTextViewMaxLines = typedArray.getInteger(12, 2);
            leftRightDistance = typedArray.getDimensionPixelOffset(0, ScreenInfoUtils.dip2px(context, 5));
        } finally {
            // The TypedArray is recycled in finally so it is freed even if reading an attribute
            // throws.
            typedArray.recycle();
        }
        // Taken after reading the attributes and before any setLeftColor call, so these copies are
        // the layout or default colours.
        leftTextViewStartColor = leftTextViewColor;
        leftTextViewStartStrokeColor = leftTextViewStrokeColor;
        init();
    }

    private void init() {
        leftTextView.setPadding(leftTextViewPaddingLeft, leftTextViewPaddingTop, leftTextViewPaddingRight, leftTextViewPaddingBottom);
        leftTextView.setGravity(Gravity.CENTER);
        leftTextView.setTextColor(leftTextViewColor);
        // Sizes go through the Paint, so the values are raw pixels from getDimension and no sp
        // conversion is applied again.
        leftTextView.getPaint().setTextSize(leftTextViewTextSize);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftTextView.setLayoutParams(layoutParams);
        //背景
        GradientDrawable gradientDrawable = new GradientDrawable();
        //设置矩形四个角的圆度
        gradientDrawable.setCornerRadius(leftTextViewCornerRadius);
        gradientDrawable.setColor(leftTextViewBackgroundColor);
        //设置边宽度和颜色
        gradientDrawable.setStroke((int) leftTextViewStrokeWidth, leftTextViewStrokeColor);
        leftTextView.setBackground(gradientDrawable);

        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightTextView.setTextColor(rightTextViewColor);
        rightTextView.getPaint().setTextSize(rightTextViewTextSize);
        rightTextView.setMaxLines(rightTextViewMaxLines);
        // Right text longer than the maximum number of lines (2 unless the layout sets it) ends
        // with an ellipsis.
        rightTextView.setEllipsize(TextUtils.TruncateAt.END);
        rightTextView.setLayoutParams(layoutParams2);
        rightTextView.setLineSpacing(0, 1.2f);

        // Added in this order, so the right text is drawn on top of the label where they overlap.
        addView(leftTextView);
        addView(rightTextView);
    }

    /**
     * 仅文字颜色
     *
     * @param color 文字及边框都是此颜色
     */
    public void setLeftColor(String color) {
        setLeftColor(color, color);
    }

    /**
     * 文字颜色
     *
     * @param textColor   文字颜色
     * @param strokeColor 边框颜色
     */
    public void setLeftColor(String textColor, String strokeColor) {
        // Both strings go through Color.parseColor, which throws IllegalArgumentException on a bad
        // value. The fields are updated so a later call keeps the same colours.
        leftTextViewColor = Color.parseColor(textColor);
        leftTextViewStrokeColor = Color.parseColor(strokeColor);

        leftTextView.setTextColor(leftTextViewColor);
        //背景
        GradientDrawable gradientDrawable = new GradientDrawable();
        //设置矩形四个角的圆度
        gradientDrawable.setCornerRadius(leftTextViewCornerRadius);
        gradientDrawable.setColor(leftTextViewBackgroundColor);
        //设置边宽度和颜色
        gradientDrawable.setStroke((int) leftTextViewStrokeWidth, leftTextViewStrokeColor);
        leftTextView.setBackground(gradientDrawable);
    }

    /**
     * Back to the text and border colours the view started with (from the layout, or the
     * defaults), e.g. for a recycled row whose item has no colour of its own.
     */
    public void resetLeftColor() {
        // "%08X" prints the int as eight hex digits of ARGB. Negative ints print unsigned, so
        // 0xFF0D89F2 becomes "#FF0D89F2", which parseColor reads back to the same colour.
        setLeftColor(String.format("#%08X", leftTextViewStartColor), String.format("#%08X", leftTextViewStartStrokeColor));
    }

    /**
     * 设置 左  右部 部文本值 {@leftTextViewTextValue 可为空，为空 隐藏该部分}
     *
     * @param leftTextViewTextValue   左部文本
     * @param rightTextViewTexTValue  右部文本
     */
    public void setLeftRightTextValue(String leftTextViewTextValue, String rightTextViewTexTValue) {
        // Null and empty values both become "", so the later checks only need isEmpty.
        leftTextViewTextValue = TextUtils.isEmpty(leftTextViewTextValue) ? "" : leftTextViewTextValue;
        rightTextViewTexTValue = TextUtils.isEmpty(rightTextViewTexTValue) ? "" : rightTextViewTexTValue;
        // A non-empty label is shown and the right text gets a first-line indent. An empty label
        // is hidden with GONE and the right text has no indent.
        if (!TextUtils.isEmpty(leftTextViewTextValue)) {
            leftTextView.setVisibility(View.VISIBLE);

            leftTextView.setText(leftTextViewTextValue);

            SpannableString spannableString = new SpannableString(rightTextViewTexTValue);
            Rect bounds = new Rect();
            // getTextBounds gives the smallest rectangle around the drawn glyphs for the label's
            // current text size.
            leftTextView.getPaint().getTextBounds(leftTextViewTextValue, 0, leftTextViewTextValue.length(), bounds);
            int textWidth = bounds.right - bounds.left;
            // For example, a label 40 px wide, paddings of 4 px each side and a gap of 10 px give
            // a 58 px indent on the first line. The second argument 0 means later lines start at
            // the left edge, under the label.
            int dis = leftRightDistance + textWidth + leftTextViewPaddingLeft + leftTextViewPaddingRight;
            LeadingMarginSpan.Standard what = new LeadingMarginSpan.Standard(dis, 0);
            // The span covers the whole right text, so the indent follows it when the text is set.
            spannableString.setSpan(what, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            rightTextView.setText(spannableString);
        }else{
            leftTextView.setVisibility(View.GONE);
            rightTextView.setText(rightTextViewTexTValue);
        }
    }

    /**
     * 搜索高亮设置 左  右部 部文本值 {@leftTextViewTextValue 可为空，为空 隐藏该部分}
     *
     * @param leftTextViewTextValue   左部文本
     * @param rightTextViewTexTValue  右部文本
     */
    public void setSearchHighLight(String leftTextViewTextValue, String rightTextViewTexTValue,String searchContent) {
        // The highlighted text is built from the right text as passed in, before null is turned
        // into "".
        SpannableStringBuilder spannableStringBuilder = TextHighLight.matcherSearchContent(rightTextViewTexTValue, searchContent);
        leftTextViewTextValue = TextUtils.isEmpty(leftTextViewTextValue) ? "" : leftTextViewTextValue;
        rightTextViewTexTValue = TextUtils.isEmpty(rightTextViewTexTValue) ? "" : rightTextViewTexTValue;
        // Same layout rule as setLeftRightTextValue, but the indent span is added to the
        // highlighted builder so both the highlight and the margin apply.
        if (!TextUtils.isEmpty(leftTextViewTextValue)) {
            leftTextView.setVisibility(View.VISIBLE);

            leftTextView.setText(leftTextViewTextValue);

            Rect bounds = new Rect();
            leftTextView.getPaint().getTextBounds(leftTextViewTextValue, 0, leftTextViewTextValue.length(), bounds);
            int textWidth = bounds.right - bounds.left;
            int dis = leftRightDistance + textWidth + leftTextViewPaddingLeft + leftTextViewPaddingRight;
            LeadingMarginSpan.Standard what = new LeadingMarginSpan.Standard(dis, 0);
            spannableStringBuilder.setSpan(what, 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            rightTextView.setText(spannableStringBuilder);
        }else{
            leftTextView.setVisibility(View.GONE);
            // With no label, the highlight is built again from the text after null has become "",
            // and no indent is added.
            rightTextView.setText(TextHighLight.matcherSearchContent(rightTextViewTexTValue, searchContent));
        }
    }

    /**
     * 文本样式
     */
    public void setRightTextStyle(int textStyle) {
        // textStyle is a Typeface style constant such as Typeface.BOLD, and the font family is
        // always set to sans serif.
        rightTextView.setTypeface(Typeface.SANS_SERIF, textStyle);
    }

    /**
     * 获取左边部分
     *
     * @return 实体
     */
    public TextView getLeftTextView() {
        // Changes made straight to the returned view are not written back to the stored fields.
        // For example, setLeftColor rebuilds the background from the fields.
        return leftTextView;
    }

    /**
     * 右边部分
     *
     * @return 实体
     */
    public TextView getRightTextView() {
        return rightTextView;
    }
}
