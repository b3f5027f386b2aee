/*
 * Builds a form row from an inflated layout: a title text view, an edit text and a divider, all
 * under an inner root layout, llRoot. Construction inflates the binding first. Only when XML
 * attributes are given does it then read them in an order the setters depend on: divider
 * visibility before the divider's look, suffix settings before the title, orientation before input
 * gravity, and margins before spacing. The displayed title is rebuilt from the stored raw title
 * plus an optional colored suffix whenever a suffix setting changes. Margin setters only store
 * values, and restyle pushes them into the layout params.
 */
package cn.com.alvito.template.components.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import cn.com.alvito.template.components.R;
import cn.com.alvito.template.components.databinding.ViewFormInputBinding;
import cn.com.alvito.template.components.utils.ViewUtil;

@SuppressWarnings("unused")
public class FormInputView extends LinearLayout {

    /**
     * Last background given; it is drawn by llRoot, not by this view itself.
     */
    private Drawable mBackground;

    private ViewFormInputBinding mBinding;

    /**
     * Orientation last applied to llRoot; setSpacing and the default input gravity branch on it.
     * It stays 0, which is HORIZONTAL, until setOrientation runs with the binding in place.
     */
    private int mOrientation;

    private String mTitleSuffix = "*";

    /**
     * Values for mTitleSuffixType; any value other than SUFFIX_START is laid out and colored as an
     * end suffix.
     */
    public static final int SUFFIX_START = 1;

    public static final int SUFFIX_END = 2;

    /**
     * Integers matched against the fiv_titleTextGravity and fiv_inputTextGravity attribute values
     * in init.
     */
    private static final int GRAVITY_LEFT = 3;

    private static final int GRAVITY_RIGHT = 5;

    private static final int GRAVITY_LEFT_TOP = 7;

    /**
     * Gates setDivider and setDividerHeight, which do nothing while it is false, so it must be set
     * before them.
     */
    private boolean mShowDivider;

    private boolean mShowTitleSuffix;

    private int mTitleSuffixType;

    private int mTitleSuffixColor;

    /**
     * Number of spaces placed between the suffix and the title.
     */
    private int mTitleSuffixSpace;

    /**
     * Raw title without suffix or spaces, kept so that any suffix change can rebuild the displayed
     * text.
     */
    private String mTitleText;

    /**
     * Explicit margins; if any of the eight is positive, setSpacing applies all of them and
     * ignores mSpacing.
     */
    private int mTitleMarginStart;

    private int mTitleMarginEnd;

    private int mTitleMarginTop;

    private int mTitleMarginBottom;

    private int mInputMarginStart;

    private int mInputMarginEnd;

    private int mInputMarginTop;

    private int mInputMarginBottom;

    /**
     * Fallback gap used by setSpacing when no explicit margin is positive; zero when no attributes
     * were given.
     */
    private float mSpacing;

    public FormInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The superclass constructor runs before init, so any overridden setter reached from it
        // finds mBinding null; setBackground and setOrientation guard for that.
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    public FormInputView(Context context) {
        this(context, null);
    }

    public FormInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attaches the inflated layout to this view; every setter below needs mBinding.
        mBinding = ViewFormInputBinding.inflate(LayoutInflater.from(context), this, true);

        // Without attributes nothing below runs, so the field initializers stand: divider flag
        // false, suffix hidden, spacing zero.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FormInputView);

            if (array.hasValue(R.styleable.FormInputView_android_background)) {
                mBackground = array.getDrawable(R.styleable.FormInputView_android_background);
                setBackground(mBackground);
            }

            int orientation = array.getInt(R.styleable.FormInputView_android_orientation, HORIZONTAL);
            setOrientation(orientation);

            // Only an explicit dimension such as 60dp fixes llRoot's height. match_parent or
            // wrap_content are not of dimension type, so they fall back to a dp_50 minimum height.
            if (array.getType(R.styleable.FormInputView_android_layout_height) == TypedValue.TYPE_DIMENSION) {
                float height = array.getDimension(R.styleable.FormInputView_android_layout_height, -1);
                setHeight(height);
            } else {
                int fixHeight = (int) getResources().getDimension(R.dimen.dp_50);
                mBinding.llRoot.setMinimumHeight(fixHeight);
            }

            // The divider is shown unless turned off. This runs before setDivider and
            // setDividerHeight because both are no-ops while mShowDivider is false.
            boolean showDivider = array.getBoolean(R.styleable.FormInputView_fiv_showDivider, true);
            showDivider(showDivider);

            if (array.hasValue(R.styleable.FormInputView_fiv_divider)) {
                Drawable drawable = array.getDrawable(R.styleable.FormInputView_fiv_divider);
                setDivider(drawable);
            }

            float dividerHeight = array.getDimension(R.styleable.FormInputView_fiv_dividerHeight,
                    getResources().getDimension(R.dimen.dp_1));
            setDividerHeight((int) dividerHeight);

            // All suffix settings are read before setTitleText, which uses them to build the
            // displayed title.
            if (array.hasValue(R.styleable.FormInputView_fiv_titleSuffix)) {
                mTitleSuffix = array.getString(R.styleable.FormInputView_fiv_titleSuffix);
            }
            mShowTitleSuffix = array.getBoolean(R.styleable.FormInputView_fiv_showTitleSuffix, false);
            mTitleSuffixType = array.getInt(R.styleable.FormInputView_fiv_titleSuffixType, SUFFIX_START);
            mTitleSuffixColor = array.getColor(R.styleable.FormInputView_fiv_titleSuffixColor, Color.RED);
            mTitleSuffixSpace = array.getInt(R.styleable.FormInputView_fiv_titleSuffixSpace, 0);

            setTitleText(array.getString(R.styleable.FormInputView_fiv_titleText));
            setTitleTextColor(array.getColor(R.styleable.FormInputView_fiv_titleTextColor, getResources().getColor(R.color.color_6)));
            setTitleTextSize(array.getDimension(R.styleable.FormInputView_fiv_titleTextSize, getResources().getDimension(R.dimen.sp_16)));

            float titleWidth = array.getDimension(R.styleable.FormInputView_fiv_titleTextWidth, getResources().getDimension(R.dimen.dp_100));
            setTitleTextWidth((int) titleWidth);

            // Only the value GRAVITY_RIGHT switches the title to END; any other value keeps START.
            int titleGravity = Gravity.START;
            if (array.hasValue(R.styleable.FormInputView_fiv_titleTextGravity)) {
                int titleGravityType = array.getInt(R.styleable.FormInputView_fiv_titleTextGravity, GRAVITY_LEFT);
                switch (titleGravityType) {
                    case GRAVITY_RIGHT:
                        titleGravity = Gravity.END;
                        break;
                }
            }
            setTitleTextGravity(titleGravity);

            setInputHint(array.getString(R.styleable.FormInputView_fiv_inputHint));
            setInputHintTextColor(array.getColor(R.styleable.FormInputView_fiv_inputHintTextColor, getResources().getColor(R.color.hint)));

            // Relies on setOrientation having run above. Vertical rows default to top-start input
            // text, horizontal ones to end and vertically centered. The attribute values
            // GRAVITY_LEFT and GRAVITY_LEFT_TOP override this, and any other value keeps the
            // default.
            int inputTextGravity = mOrientation == VERTICAL ? Gravity.TOP | Gravity.START : Gravity.END | Gravity.CENTER_VERTICAL;
            if (array.hasValue(R.styleable.FormInputView_fiv_inputTextGravity)) {
                int inputGravityType = array.getInt(R.styleable.FormInputView_fiv_inputTextGravity, GRAVITY_RIGHT);
                switch (inputGravityType) {
                    case GRAVITY_LEFT:
                        inputTextGravity = Gravity.CENTER_VERTICAL | Gravity.START;
                        break;
                    case GRAVITY_LEFT_TOP:
                        inputTextGravity = Gravity.TOP | Gravity.START;
                        break;
                }
            }
            setInputTextGravity(inputTextGravity);

            setInputText(array.getString(R.styleable.FormInputView_fiv_inputText));
            setInputTextSize(array.getDimension(R.styleable.FormInputView_fiv_inputTextSize, getResources().getDimension(R.dimen.sp_16)));
            setInputTextColor(array.getColor(R.styleable.FormInputView_fiv_inputTextColor, getResources().getColor(R.color.title_color)));

            // A value of 1 or less, including the default, makes the input single line; 3, for
            // example, gives at least three lines.
            int minLines = array.getInt(R.styleable.FormInputView_fiv_inputTextMinLines, 1);
            if (minLines > 1) {
                setInputTextMinLines(minLines);
            } else {
                setInputTextSingleLine();
            }

            // The default -1 leaves the input's filters untouched.
            setInputTextMaxLength(array.getInt(R.styleable.FormInputView_fiv_inputTextMaxLength, -1));
            setInputEnable(array.getBoolean(R.styleable.FormInputView_fiv_inputEnable, true));

            // Margins are read before setSpacing so it can choose between them and the spacing
            // value.
            mTitleMarginStart = (int) array.getDimension(R.styleable.FormInputView_fiv_titleMarginStart, 0);
            mTitleMarginEnd = (int) array.getDimension(R.styleable.FormInputView_fiv_titleMarginEnd, 0);
            mTitleMarginTop = (int) array.getDimension(R.styleable.FormInputView_fiv_titleMarginTop, 0);
            mTitleMarginBottom = (int) array.getDimension(R.styleable.FormInputView_fiv_titleMarginBottom, 0);

            mInputMarginStart = (int) array.getDimension(R.styleable.FormInputView_fiv_inputMarginStart, 0);
            mInputMarginEnd = (int) array.getDimension(R.styleable.FormInputView_fiv_inputMarginEnd, 0);
            mInputMarginTop = (int) array.getDimension(R.styleable.FormInputView_fiv_inputMarginTop, 0);
            mInputMarginBottom = (int) array.getDimension(R.styleable.FormInputView_fiv_inputMarginBottom, 0);

            mSpacing = array.getDimension(R.styleable.FormInputView_fiv_spacing,
                    getResources().getDimension(R.dimen.dp_10));
            setSpacing(mSpacing);

            // Returns the TypedArray after the last read; no reads may follow this.
            array.recycle();
        }
    }

    @Override
    public void setBackground(Drawable background) {
        // Applied to llRoot rather than to this view, since there is no super call; the value is
        // kept even when the binding is not yet inflated.
        mBackground = background;
        if (mBinding != null) {
            mBinding.llRoot.setBackground(mBackground);
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // Only llRoot's orientation changes. mOrientation is updated only once the binding exists,
        // so calls made before init are ignored.
        if (mBinding != null) {
            mOrientation = orientation;
            mBinding.llRoot.setOrientation(orientation);
        }
    }

    public void setHeight(float height) {
        // The cast requires llRoot's layout params to be LinearLayout params. The height is
        // truncated to whole pixels, so 52.5 becomes 52.
        LayoutParams params = (LayoutParams) mBinding.llRoot.getLayoutParams();
        params.height = (int) height;
        mBinding.llRoot.setLayoutParams(params);
    }

    public void setSpacing(float spacing) {
        LayoutParams inputParams = (LayoutParams) mBinding.etInput.getLayoutParams();
        LayoutParams titleParams = (LayoutParams) mBinding.tvTitle.getLayoutParams();
        // Either all eight explicit margins are applied, zeros included, or, when none is
        // positive, the margins are derived from spacing.
        if (mTitleMarginStart > 0 || mTitleMarginEnd > 0 || mTitleMarginTop > 0
                || mTitleMarginBottom > 0 || mInputMarginStart > 0 || mInputMarginEnd > 0
                || mInputMarginTop > 0 || mInputMarginBottom > 0) {

            titleParams.topMargin = mTitleMarginTop;
            titleParams.bottomMargin = mTitleMarginBottom;
            titleParams.leftMargin = mTitleMarginStart;
            titleParams.rightMargin = mTitleMarginEnd;

            inputParams.topMargin = mInputMarginTop;
            inputParams.bottomMargin = mInputMarginBottom;
            inputParams.leftMargin = mInputMarginStart;
            inputParams.rightMargin = mInputMarginEnd;
        } else {
            // Example with spacing 10 px in a horizontal row: title left 10, input left and right
            // 10, and top and bottom margins left as they were. A vertical row also sets the
            // input's top and bottom and the title's top and right to 10.
            if (mOrientation == VERTICAL) {
                inputParams.topMargin = (int) spacing;
                inputParams.bottomMargin = (int) spacing;
                titleParams.topMargin = (int) spacing;
                titleParams.rightMargin = (int) spacing;
            }
            inputParams.leftMargin = (int) spacing;
            inputParams.rightMargin = (int) spacing;
            titleParams.leftMargin = (int) spacing;
        }
        // Reassigning the params makes both views lay out again with the new margins.
        mBinding.etInput.setLayoutParams(inputParams);
        mBinding.tvTitle.setLayoutParams(titleParams);
    }

    public void showDivider(boolean showDivider) {
        mShowDivider = showDivider;
        if (mShowDivider) {
            mBinding.vDivider.setVisibility(VISIBLE);
        } else {
            mBinding.vDivider.setVisibility(GONE);
        }
    }

    /**
     * Ignored while the divider is hidden and not remembered, so showing the divider later keeps
     * its earlier background.
     */
    public void setDivider(@Nullable Drawable drawable) {
        if (mShowDivider) {
            mBinding.vDivider.setBackground(drawable);
        }
    }

    public void setDividerHeight(int height) {
        // Non-positive heights are ignored, keeping the height the layout already has.
        if (mShowDivider && height > 0) {
            LayoutParams params = (LayoutParams) mBinding.vDivider.getLayoutParams();
            params.height = height;
            mBinding.vDivider.setLayoutParams(params);
        }
    }

    /**
     * Rebuilds the displayed title from mTitleText so the suffix is colored in or stripped out.
     */
    public void showTitleSuffix(boolean showTitle) {
        mShowTitleSuffix = showTitle;

        setTitleText(mTitleText);
    }

    public void setTitleSuffix(@Nullable String suffix) {
        mTitleSuffix = suffix;

        setTitleText(mTitleText);
    }

    public void setTitleSuffixType(int type) {
        mTitleSuffixType = type;

        setTitleText(mTitleText);
    }

    /**
     * Colors the suffix characters of the text already in tvTitle, using a fresh spannable so
     * earlier spans are dropped. With suffix "*" and title "Name", the start type colors index 0
     * to 1 of "*Name" and the end type colors 4 to 5 of "Name*".
     */
    private void addTitleSuffix() {
        if (mTitleSuffixType == SUFFIX_START) {
            SpannableStringBuilder spanBuilder =
                    new SpannableStringBuilder(mBinding.tvTitle.getText().toString());
            ForegroundColorSpan span =
                    new ForegroundColorSpan(mTitleSuffixColor);
            spanBuilder.setSpan(span, 0, mTitleSuffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.tvTitle.setText(spanBuilder);
        } else {
            SpannableStringBuilder spanBuilder =
                    new SpannableStringBuilder(mBinding.tvTitle.getText().toString());
            ForegroundColorSpan span =
                    new ForegroundColorSpan(mTitleSuffixColor);
            spanBuilder.setSpan(span, mBinding.tvTitle.length() - mTitleSuffix.length(),
                    mBinding.tvTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.tvTitle.setText(spanBuilder);
        }
    }

    /**
     * Strips exactly suffix-length characters from the start or end of the displayed text; with
     * the start type, "*Name" becomes "Name".
     */
    private void removeTitleSuffix() {
        if (mTitleSuffixType == SUFFIX_START) {
            String title = mBinding.tvTitle.getText().toString();
            CharSequence suffix = title.subSequence(mTitleSuffix.length(), title.length());
            mBinding.tvTitle.setText(suffix);
        } else {
            String title = mBinding.tvTitle.getText().toString();
            CharSequence suffix = title.subSequence(0, title.length() - mTitleSuffix.length());
            mBinding.tvTitle.setText(suffix);
        }
    }

    public void setTitleText(@Nullable String title) {
        mTitleText = title;

        // For example, mTitleSuffixSpace 2 puts two spaces between the suffix and the title.
        StringBuilder empty = new StringBuilder();
        if (mTitleSuffixSpace > 0) {
            for (int i = 0; i < mTitleSuffixSpace; i++) {
                empty.append(" ");
            }
        }
        // The suffix text is always placed here, then kept and colored, or stripped, below
        // depending on mShowTitleSuffix.
        StringBuilder text = new StringBuilder();
        if (mTitleSuffixType == SUFFIX_START) {
            text.append(ViewUtil.checkNull(mTitleSuffix));
            text.append(empty);
            text.append(ViewUtil.checkNull(mTitleText));
        } else {
            text.append(ViewUtil.checkNull(mTitleText));
            text.append(empty);
            text.append(ViewUtil.checkNull(mTitleSuffix));
        }

        mBinding.tvTitle.setText(text.toString());
        // Both branches use mTitleSuffix's length and mTitleSuffixType, so they must match the
        // text just placed.
        if (mShowTitleSuffix) {
            addTitleSuffix();
        } else {
            removeTitleSuffix();
        }
    }

    public void setTitleTextColor(@ColorInt int color) {
        mBinding.tvTitle.setTextColor(color);
    }

    public void setTitleTextSize(float textSize) {
        // Sets the paint size directly in pixels, matching the pixel values init gets from
        // getDimension.
        mBinding.tvTitle.getPaint().setTextSize(textSize);
    }

    public void setTitleTextWidth(int titleWidth) {
        mBinding.tvTitle.setWidth(titleWidth);
    }

    public void setTitleTextMinWidth(int minWidth) {
        mBinding.tvTitle.setMinWidth(minWidth);
    }

    public void setTitleTextGravity(int gravity) {
        mBinding.tvTitle.setGravity(gravity);
    }

    public void setInputTextSize(float textSize) {
        // Same pixel-based sizing as the title, applied to the input's paint.
        mBinding.etInput.getPaint().setTextSize(textSize);
    }

    public void setInputTextColor(@ColorInt int color) {
        mBinding.etInput.setTextColor(color);
    }

    public void setInputHint(@Nullable String hintText) {
        mBinding.etInput.setHint(hintText);
    }

    public void setInputHintTextColor(@ColorInt int color) {
        mBinding.etInput.setHintTextColor(color);
    }

    public void setInputText(@Nullable String text) {
        mBinding.etInput.setText(text);
    }

    public void setInputTextGravity(int gravity) {
        mBinding.etInput.setGravity(gravity);
    }

    public void setInputTextMinLines(int minLines) {
        mBinding.etInput.setMinLines(minLines);
    }

    public void setInputTextSingleLine() {
        mBinding.etInput.setSingleLine();
    }

    public void setInputTextMaxLength(int maxLength) {
        // Installing the filter replaces any filters the input already had; a non-positive length
        // changes nothing.
        if (maxLength > 0) {
            mBinding.etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    /**
     * Only stores the value; call restyle to apply margins to the layout params.
     */
    public void setTitleMarginStart(int titleMarginStart) {
        mTitleMarginStart = titleMarginStart;
    }

    public void setTitleMarginEnd(int titleMarginEnd) {
        mTitleMarginEnd = titleMarginEnd;
    }

    public void setTitleMarginTop(int titleMarginTop) {
        mTitleMarginTop = titleMarginTop;
    }

    public void setTitleMarginBottom(int titleMarginBottom) {
        mTitleMarginBottom = titleMarginBottom;
    }

    public void setInputMarginStart(int inputMarginStart) {
        mInputMarginStart = inputMarginStart;
    }

    public void setInputMarginEnd(int inputMarginEnd) {
        mInputMarginEnd = inputMarginEnd;
    }

    public void setInputMarginTop(int inputMarginTop) {
        mInputMarginTop = inputMarginTop;
    }

    public void setInputMarginBottom(int inputMarginBottom) {
        mInputMarginBottom = inputMarginBottom;
    }

    /**
     * Reapplies the margins through setSpacing using the stored spacing, which is zero if no
     * attributes were given.
     */
    public void restyle() {
        setSpacing(mSpacing);
    }

    public void setInputEnable(boolean enabled) {
        // setEditable has the same effect on the input.
        mBinding.etInput.setEnabled(enabled);
    }

    public void setInputType(int inputType) {
        mBinding.etInput.setInputType(inputType);
    }

    public EditText getEditText() {
        return mBinding.etInput;
    }

    public String getInputText() {
        // Leading and trailing whitespace is trimmed, so "  a " returns "a".
        return mBinding.etInput.getText().toString().trim();
    }

    public void setEditable(boolean editable) {
        mBinding.etInput.setEnabled(editable);
    }
}
