/*
 * A form row that inflates ViewFormSelectBinding into itself, with a title label, a select text
 * with a hint, one trailing icon that switches between an arrow and a clear drawable, and a
 * divider. init reads the XML attributes in a fixed order, because later setters read fields that
 * earlier steps fill in. setTitleText rebuilds the title and its colored suffix from the suffix
 * fields, and setSelectText recomputes the icon's drawable and visibility from the icon flags.
 * Margin fields are only applied by setSpacing or restyle. Clicks reach a single OnEventListener
 * as CLICK_ITEM or CLICK_CLEAR.
 */
package cn.com.alvito.template.components.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import cn.com.alvito.template.components.R;
import cn.com.alvito.template.components.databinding.ViewFormSelectBinding;
import cn.com.alvito.template.components.utils.ViewUtil;

public class FormSelectView extends LinearLayout {

    private ViewFormSelectBinding mBinding;

    /**
     * These values are passed as clickType to OnEventListener.onViewClick: CLICK_ITEM for a row or
     * arrow tap, CLICK_CLEAR after the clear icon has emptied the selection.
     */
    public final static int CLICK_ITEM = 1;
    public final static int CLICK_CLEAR = 2;

    /**
     * Values for mTitleSuffixType. setTitleText, addTitleSuffix and removeTitleSuffix treat
     * SUFFIX_START as "suffix before the title" and any other value as "suffix after it".
     */
    public final static int SUFFIX_START = 1;
    public final static int SUFFIX_END = 2;

    /**
     * These match the Gravity.LEFT and Gravity.RIGHT constants. init compares the raw attribute
     * ints against them and then maps the result to START or END.
     */
    private final static int GRAVITY_LEFT = 3;
    private final static int GRAVITY_RIGHT = 5;

    private boolean mShowClearIcon;

    private Drawable mClearIconDrawable;

    private Drawable mArrowIconDrawable;

    private boolean mShowArrowIcon;

    private int mIconWidth;

    private int mIconHeight;

    private int mIconPadding;

    private int mTitleMarginStart;

    private int mTitleMarginEnd;

    private int mTitleMarginTop;

    private int mTitleMarginBottom;

    private int mSelectMarginStart;

    private int mSelectMarginEnd;

    private int mSelectMarginTop;

    private int mSelectMarginBottom;

    private float mSpacing;

    private int mOrientation;

    private boolean mShowDivider;

    private boolean mShowTitleSuffix;

    private String mTitleSuffix = "*";

    private int mTitleSuffixType;

    private int mTitleSuffixColor;

    private int mTitleSuffixSpace;

    private String mTitleText;

    private Drawable mBackground;

    private boolean mHideSelectedArrow;

    /**
     * This is the last value passed to setSelectText, not the displayed text. The icon setters
     * replay it to refresh the icon state.
     */
    private String mSelectText;

    private OnEventListener mOnEventListener;

    public FormSelectView(Context context) {
        this(context, null);
    }

    public FormSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs after the superclass constructor, so mBinding is still null during that
        // constructor. That is why setBackground and setOrientation check it for null.
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The layout attaches to this view, so every later step works on the binding's children
        // rather than on this LinearLayout itself.
        mBinding = ViewFormSelectBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FormSelectView);

            if (ta.hasValue(R.styleable.FormSelectView_android_background)) {
                mBackground = ta.getDrawable(R.styleable.FormSelectView_android_background);
                setBackground(mBackground);
            }

            // The default of 0 is LinearLayout.HORIZONTAL. Because setOrientation is overridden,
            // the value goes to llContent and is recorded in mOrientation, which the select
            // gravity and setSpacing read later.
            int orientation = ta.getInt(R.styleable.FormSelectView_android_orientation, 0);
            setOrientation(orientation);
            // Only an explicit size such as 48dp has TYPE_DIMENSION and is copied onto llRoot.
            // match_parent and wrap_content are stored as plain ints, so they fall to the branch
            // that gives llRoot a minimum height of dp_50.
            int heightType = ta.getType(R.styleable.FormSelectView_android_layout_height);
            if (heightType == TypedValue.TYPE_DIMENSION) {
                float height = ta.getDimension(R.styleable.FormSelectView_android_layout_height, -1);
                setHeight(height);
            } else {
                mBinding.llRoot.setMinimumHeight((int) getResources().getDimension(R.dimen.dp_50));
            }
            boolean showDivider = ta.getBoolean(R.styleable.FormSelectView_fsv_showDivider, true);
            // This must run before setDivider and setDividerHeight, since both check mShowDivider
            // and do nothing while it is false.
            showDivider(showDivider);
            if (ta.hasValue(R.styleable.FormSelectView_fsv_divider)) {
                Drawable divider = ta.getDrawable(R.styleable.FormSelectView_fsv_divider);
                setDivider(divider);
            } else {
                int dividerHeight = (int) ta.getDimension(R.styleable.FormSelectView_fsv_dividerHeight,
                        getResources().getDimension(R.dimen.dp_1));
                setDividerHeight(dividerHeight);
            }
            // All suffix fields are read before setTitleText is called below, because that call
            // builds and colors the title from them.
            if (ta.hasValue(R.styleable.FormSelectView_fsv_titleSuffix)) {
                mTitleSuffix = ta.getString(R.styleable.FormSelectView_fsv_titleSuffix);
            }
            mShowTitleSuffix = ta.getBoolean(R.styleable.FormSelectView_fsv_showTitleSuffix, false);
            mTitleSuffixType = ta.getInt(R.styleable.FormSelectView_fsv_titleSuffixType, SUFFIX_START);
            mTitleSuffixColor = ta.getColor(R.styleable.FormSelectView_fsv_titleSuffixColor, Color.RED);
            mTitleSuffixSpace = ta.getInt(R.styleable.FormSelectView_fsv_titleSuffixSpace, 0);

            mShowArrowIcon = ta.getBoolean(R.styleable.FormSelectView_fsv_showArrowIcon, false);
            mShowClearIcon = ta.getBoolean(R.styleable.FormSelectView_fsv_showClearIcon, false);
            mHideSelectedArrow = ta.getBoolean(R.styleable.FormSelectView_fsv_hideSelectedArrow, false);
            // WRAP_CONTENT (-2) is the fallback, so when no size is given the icon's layout params
            // stay wrap_content after the cast.
            mIconWidth = (int) ta.getDimension(R.styleable.FormSelectView_fsv_iconWidth, LayoutParams.WRAP_CONTENT);
            mIconHeight = (int) ta.getDimension(R.styleable.FormSelectView_fsv_iconHeight, LayoutParams.WRAP_CONTENT);
            // Both drawables must be resolved before setSelectText runs, because it chooses
            // between them to decide what the icon shows.
            if (ta.hasValue(R.styleable.FormSelectView_fsv_arrowIcon)) {
                mArrowIconDrawable = ta.getDrawable(R.styleable.FormSelectView_fsv_arrowIcon);
            } else {
                mArrowIconDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_more, null);
            }
            if (ta.hasValue(R.styleable.FormSelectView_fsv_clearIcon)) {
                mClearIconDrawable = ta.getDrawable(R.styleable.FormSelectView_fsv_clearIcon);
            } else {
                mClearIconDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_clear, null);
            }

            String titleText = ta.getString(R.styleable.FormSelectView_fsv_titleText);
            setTitleText(titleText);

            int titleTextColor = ta.getColor(R.styleable.FormSelectView_fsv_titleTextColor, getResources().getColor(R.color.color_6));
            setTitleTextColor(titleTextColor);

            float titleTextSize = ta.getDimension(R.styleable.FormSelectView_fsv_titleTextSize, getResources().getDimension(R.dimen.sp_16));
            setTitleTextSize(titleTextSize);

            int titleTextWidth = (int) ta.getDimension(R.styleable.FormSelectView_fsv_titleTextWidth, getResources().getDimension(R.dimen.dp_100));
            setTitleTextWidth(titleTextWidth);

            int titleTextGravity = Gravity.START;
            if (ta.hasValue(R.styleable.FormSelectView_fsv_titleTextGravity)) {
                // Only an attribute value of 5 (right) gives END. Any other value keeps START.
                titleTextGravity = ta.getInt(R.styleable.FormSelectView_fsv_titleTextGravity, GRAVITY_LEFT) == GRAVITY_RIGHT ? Gravity.END : Gravity.START;
            }
            setTitleTextGravity(titleTextGravity);

            String selectHint = ta.getString(R.styleable.FormSelectView_fsv_selectHint);
            setSelectHint(selectHint);

            int selectHintTextColor = ta.getColor(R.styleable.FormSelectView_fsv_selectHintTextColor, getResources().getColor(R.color.hint));
            setSelectHintTextColor(selectHintTextColor);

            int selectTextGravity;
            // mOrientation was set by setOrientation above, so a vertical row defaults the select
            // text to START and a horizontal row defaults it to END. The attribute below can only
            // switch it to START.
            if (mOrientation == LinearLayout.VERTICAL) {
                selectTextGravity = Gravity.START;
            } else {
                selectTextGravity = Gravity.END;
            }
            if (ta.hasValue(R.styleable.FormSelectView_fsv_selectTextGravity)
                    && ta.getInt(R.styleable.FormSelectView_fsv_selectTextGravity, GRAVITY_RIGHT) == GRAVITY_LEFT) {
                selectTextGravity = Gravity.START;
            }
            setSelectTextGravity(selectTextGravity);
            String selectText = ta.getString(R.styleable.FormSelectView_fsv_selectText);
            setSelectText(selectText);
            float selectTextSize = ta.getDimension(R.styleable.FormSelectView_fsv_selectTextSize, getResources().getDimension(R.dimen.sp_16));
            setSelectTextSize(selectTextSize);
            int selectTextColor = ta.getColor(R.styleable.FormSelectView_fsv_selectTextColor, getResources().getColor(R.color.title_color));
            setSelectTextColor(selectTextColor);

            // Margins and icon padding are read after the texts but before setSpacing, which is
            // the step that turns them into layout params.
            mTitleMarginStart = (int) ta.getDimension(R.styleable.FormSelectView_fsv_titleMarginStart, 0);
            mTitleMarginEnd = (int) ta.getDimension(R.styleable.FormSelectView_fsv_titleMarginEnd, 0);
            mTitleMarginTop = (int) ta.getDimension(R.styleable.FormSelectView_fsv_titleMarginTop, 0);
            mTitleMarginBottom = (int) ta.getDimension(R.styleable.FormSelectView_fsv_titleMarginBottom, 0);
            mSelectMarginStart = (int) ta.getDimension(R.styleable.FormSelectView_fsv_selectMarginStart, 0);
            mSelectMarginEnd = (int) ta.getDimension(R.styleable.FormSelectView_fsv_selectMarginEnd, 0);
            mSelectMarginTop = (int) ta.getDimension(R.styleable.FormSelectView_fsv_selectMarginTop, 0);
            mSelectMarginBottom = (int) ta.getDimension(R.styleable.FormSelectView_fsv_selectMarginBottom, 0);

            mIconPadding = (int) ta.getDimension(R.styleable.FormSelectView_fsv_iconPadding, 0);

            // This value is kept in mSpacing so that restyle can apply it again later.
            mSpacing = ta.getDimension(R.styleable.FormSelectView_fsv_spacing, getResources().getDimension(R.dimen.dp_10));
            setSpacing(mSpacing);
            // Applies mIconWidth and mIconHeight to the icon's layout params; both default to
            // WRAP_CONTENT.
            setIconSize(mBinding.ivImage, mIconWidth, mIconHeight);
            ta.recycle();

            // Both click handlers are registered only here, inside the attrs branch. With non-empty
            // select text the icon fires CLICK_CLEAR when it shows the clear drawable and
            // CLICK_ITEM otherwise, and it does nothing when the text is empty.
            mBinding.ivImage.setOnClickListener(view -> {
                if (!TextUtils.isEmpty(mBinding.tvSelect.getText())) {
                    if (mShowClearIcon) {
                        setSelectText(null);
                        if (mOnEventListener != null) {
                            mOnEventListener.onViewClick(this, CLICK_CLEAR);
                        }
                    } else if (mOnEventListener != null && mBinding.llRoot.isClickable()) {
                        mOnEventListener.onViewClick(this, CLICK_ITEM);
                    }
                }
            });
            // Registering this listener makes llRoot clickable. setEditable can later turn that
            // off so touches no longer reach this callback.
            mBinding.llRoot.setOnClickListener(view -> {
                if (mOnEventListener != null) {
                    mOnEventListener.onViewClick(this, CLICK_ITEM);
                }
            });
        }
    }

    @Override
    public void setBackground(Drawable background) {
        // The drawable is placed on llRoot instead of on this view. The value is still stored even
        // when the binding does not exist yet.
        mBackground = background;
        if (mBinding != null) {
            mBinding.llRoot.setBackground(mBackground);
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // The orientation is applied to llContent, not to this LinearLayout. A call made before
        // the binding exists changes neither mOrientation nor any layout.
        if (mBinding != null) {
            mOrientation = orientation;
            mBinding.llContent.setOrientation(orientation);
        }
    }

    /**
     * Casting truncates the height, so 48.7 pixels becomes 48. The layout params are cast to
     * LinearLayout.LayoutParams, which matches llRoot's parent.
     */
    public void setHeight(float height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.llRoot.getLayoutParams();
        layoutParams.height = (int) height;
        mBinding.llRoot.setLayoutParams(layoutParams);
    }

    /**
     * This uses one of two modes. If any title or select margin is above zero, only the explicit
     * margins apply and spacing is ignored. Otherwise the spacing value is spread around the
     * title, select text and icon. The spacing argument is not stored in mSpacing.
     */
    public void setSpacing(float spacing) {
        LinearLayout.LayoutParams selectLayoutParams = (LinearLayout.LayoutParams) mBinding.tvSelect.getLayoutParams();
        LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) mBinding.tvTitle.getLayoutParams();
        LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) mBinding.ivImage.getLayoutParams();
        // Margins that are zero or negative count as unset here. Setting every margin to 0
        // therefore brings back the spacing mode the next time this runs.
        if (mTitleMarginStart > 0 || mTitleMarginEnd > 0 || mTitleMarginTop > 0 || mTitleMarginBottom > 0 || mSelectMarginStart > 0
                || mSelectMarginEnd > 0 || mSelectMarginTop > 0 || mSelectMarginBottom > 0) {
            titleLayoutParams.topMargin = mTitleMarginTop;
            titleLayoutParams.bottomMargin = mTitleMarginBottom;
            titleLayoutParams.leftMargin = mTitleMarginStart;
            titleLayoutParams.rightMargin = mTitleMarginEnd;

            selectLayoutParams.topMargin = mSelectMarginTop;
            selectLayoutParams.leftMargin = mSelectMarginStart;
            selectLayoutParams.bottomMargin = mSelectMarginBottom;

            // When an icon can sit next to the select text, its end margin becomes mIconPadding,
            // or dp_10 if that padding is 0. The explicit select end margin then goes to the icon
            // instead, through the line after this block.
            if (mShowClearIcon) {
                if (mIconPadding > 0) {
                    selectLayoutParams.rightMargin = mIconPadding;
                } else {
                    selectLayoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
                }
            } else if (!mHideSelectedArrow && mShowArrowIcon) {
                if (mIconPadding > 0) {
                    selectLayoutParams.rightMargin = mIconPadding;
                } else {
                    selectLayoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
                }
            } else {
                selectLayoutParams.rightMargin = mSelectMarginEnd;
            }
            imageLayoutParams.rightMargin = mSelectMarginEnd;
        } else {
            // Example in spacing mode: horizontal, spacing 10 and iconPadding 0 give select left
            // 10 and right 10, title left 10 and icon right 10. Vertical adds select top and
            // bottom 10 plus title top and right 10.
            if (mOrientation == LinearLayout.VERTICAL) {
                selectLayoutParams.topMargin = (int) spacing;
                selectLayoutParams.bottomMargin = (int) spacing;

                titleLayoutParams.topMargin = (int) spacing;
                titleLayoutParams.rightMargin = (int) spacing;
            }
            selectLayoutParams.leftMargin = (int) spacing;
            // 如果没有间距配置按照默认间距设置
            if (mIconPadding > 0) {
                selectLayoutParams.rightMargin = mIconPadding;
            } else {
                selectLayoutParams.rightMargin = (int) spacing;
            }

            titleLayoutParams.leftMargin = (int) spacing;
            imageLayoutParams.rightMargin = (int) spacing;
        }
        // The params objects are changed in place, but each is set back on its view so the new
        // margins take effect.
        mBinding.tvSelect.setLayoutParams(selectLayoutParams);
        mBinding.tvTitle.setLayoutParams(titleLayoutParams);
        mBinding.ivImage.setLayoutParams(imageLayoutParams);
    }

    public void showDivider(boolean showDivider) {
        mShowDivider = showDivider;
        // GONE removes the divider from layout, so a hidden divider takes up no height.
        if (showDivider) {
            mBinding.vDivider.setVisibility(VISIBLE);
        } else {
            mBinding.vDivider.setVisibility(GONE);
        }
    }

    public void setDivider(Drawable drawable) {
        // A drawable passed while the divider is hidden is dropped, not stored. Showing the
        // divider later does not bring it back.
        if (mShowDivider) {
            mBinding.vDivider.setBackground(drawable);
        }
    }

    public void setDividerHeight(int dividerHeight) {
        // Zero or negative heights are ignored, as are calls made while the divider is hidden.
        if (mShowDivider && dividerHeight > 0) {
            LayoutParams layoutParams = (LayoutParams) mBinding.vDivider.getLayoutParams();
            layoutParams.height = dividerHeight;
            mBinding.vDivider.setLayoutParams(layoutParams);
        }
    }

    /**
     * These three setters change one field and then rebuild the whole title from mTitleText, so
     * the suffix and its color stay in sync.
     */
    public void showTitleSuffix(boolean showTitleSuffix) {
        mShowTitleSuffix = showTitleSuffix;
        setTitleText(mTitleText);
    }

    public void setTitleSuffix(String titleSuffix) {
        mTitleSuffix = titleSuffix;
        setTitleText(mTitleText);
    }

    public void setTitleSuffixType(int type) {
        mTitleSuffixType = type;
        setTitleText(mTitleText);
    }

    /**
     * This assumes tvTitle already holds the text that setTitleText just built. Example: suffix
     * "*" with one space and title "Name" gives "* Name" with chars [0,1) colored for
     * SUFFIX_START, or "Name *" with [5,6) colored otherwise.
     */
    private void addTitleSuffix() {
        if (mTitleSuffixType == SUFFIX_START) {
            SpannableStringBuilder spannableStringBuilder =
                    new SpannableStringBuilder(mBinding.tvTitle.getText().toString());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mTitleSuffixColor);
            spannableStringBuilder.setSpan(colorSpan, 0, mTitleSuffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.tvTitle.setText(spannableStringBuilder);
        } else {
            SpannableStringBuilder spannableStringBuilder =
                    new SpannableStringBuilder(mBinding.tvTitle.getText().toString());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mTitleSuffixColor);
            spannableStringBuilder.setSpan(colorSpan, mBinding.tvTitle.length() - mTitleSuffix.length(),
                    mBinding.tvTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.tvTitle.setText(spannableStringBuilder);
        }
    }

    /**
     * Only the suffix characters are cut off, and the spacing spaces stay. For example "* Name"
     * becomes " Name" with SUFFIX_START, and "Name *" becomes "Name " otherwise.
     */
    private void removeTitleSuffix() {
        if (mTitleSuffixType == SUFFIX_START) {
            String title = mBinding.tvTitle.getText().toString();
            mBinding.tvTitle.setText(title.subSequence(mTitleSuffix.length(), title.length()));
        } else {
            String title = mBinding.tvTitle.getText().toString();
            mBinding.tvTitle.setText(title.subSequence(0,
                    title.length() - mTitleSuffix.length()));
        }
    }

    /**
     * The title is always built with the suffix and mTitleSuffixSpace spaces, after each part
     * passes through ViewUtil.checkNull. Then the suffix is either colored or cut away. A space
     * count of 0 or below adds no spaces.
     */
    public void setTitleText(String titleText) {
        mTitleText = titleText;
        StringBuilder spaceStr = new StringBuilder();
        if (mTitleSuffixSpace > 0) {
            for (int i = 0; i < mTitleSuffixSpace; i++) {
                spaceStr.append(" ");
            }
        }
        StringBuilder mTextBuilder = new StringBuilder();
        if (mTitleSuffixType == SUFFIX_START) {
            mTextBuilder.append(ViewUtil.checkNull(mTitleSuffix)).append(spaceStr).append(ViewUtil.checkNull(mTitleText));
        } else {
            mTextBuilder.append(ViewUtil.checkNull(mTitleText)).append(spaceStr).append(ViewUtil.checkNull(mTitleSuffix));
        }
        mBinding.tvTitle.setText(mTextBuilder.toString());
        if (mShowTitleSuffix) {
            addTitleSuffix();
        } else {
            removeTitleSuffix();
        }
    }

    public void setTitleTextColor(int color) {
        mBinding.tvTitle.setTextColor(color);
    }

    public void setTitleTextSize(float size) {
        // The size is set directly on the TextView's paint and is in pixels, as returned by
        // TypedArray.getDimension in init.
        mBinding.tvTitle.getPaint().setTextSize(size);
    }

    public void setTitleTextWidth(int width) {
        // This fixes the title width in pixels (dp_100 by default from init), so the select text
        // lines up across stacked rows.
        mBinding.tvTitle.setWidth(width);
    }

    public void setTitleTextGravity(int gravity) {
        mBinding.tvTitle.setGravity(gravity);
    }

    public void setSelectTextSize(float size) {
        mBinding.tvSelect.getPaint().setTextSize(size);
    }

    public void setSelectTextColor(int color) {
        mBinding.tvSelect.setTextColor(color);
    }

    public void setSelectHint(String hintText) {
        mBinding.tvSelect.setHint(hintText);
    }

    public void setSelectHintTextColor(int color) {
        mBinding.tvSelect.setHintTextColor(color);
    }

    /**
     * The icon rules are as follows. With empty text it shows the arrow if mShowArrowIcon is set.
     * With text it shows the clear icon if mShowClearIcon is set, otherwise the arrow unless
     * mHideSelectedArrow is set or the arrow is off. Example: text "A" with only the arrow enabled
     * shows the arrow, and adding hideSelectedArrow hides it.
     */
    public void setSelectText(String selectText) {
        mSelectText = selectText;
        mBinding.tvSelect.setText(selectText);
        if (TextUtils.isEmpty(selectText)) {
            mBinding.ivImage.setImageDrawable(mArrowIconDrawable);
            mBinding.ivImage.setVisibility(mShowArrowIcon ? VISIBLE : GONE);
        } else {
            if (mShowClearIcon) {
                mBinding.ivImage.setImageDrawable(mClearIconDrawable);
                mBinding.ivImage.setVisibility(VISIBLE);
            } else {
                mBinding.ivImage.setImageDrawable(mArrowIconDrawable);
                if (!mHideSelectedArrow && mShowArrowIcon) {
                    mBinding.ivImage.setVisibility(VISIBLE);
                } else {
                    mBinding.ivImage.setVisibility(GONE);
                }
            }
        }
    }

    public void setSelectTextGravity(int gravity) {
        mBinding.tvSelect.setGravity(gravity);
    }

    /**
     * This reads the displayed text, not mSelectText, so it gives a trimmed and non-null string.
     * After a null or cleared selection it returns "".
     */
    public String getSelectText() {
        return mBinding.tvSelect.getText().toString().trim();
    }

    /**
     * Each of these icon setters replays mSelectText through setSelectText, so the icon's drawable
     * and visibility are recomputed at once.
     */
    public void setShowArrowIcon(boolean showArrowIcon) {
        mShowArrowIcon = showArrowIcon;
        setSelectText(mSelectText);
    }

    public void setArrowIcon(Drawable drawable) {
        mArrowIconDrawable = drawable;
        setSelectText(mSelectText);
    }

    public void setShowClearIcon(boolean showClearIcon) {
        mShowClearIcon = showClearIcon;
        setSelectText(mSelectText);
    }

    public void setHideSelectedArrow(boolean hideSelectedArrow) {
        mHideSelectedArrow = hideSelectedArrow;
        setSelectText(mSelectText);
    }

    public void setClearIcon(Drawable drawable) {
        mClearIconDrawable = drawable;
        setSelectText(mSelectText);
    }

    /**
     * Sizes are pixels or a LayoutParams constant such as WRAP_CONTENT. They are written straight
     * into the icon's layout params.
     */
    public void setIconWidth(int iconWidth) {
        mIconWidth = iconWidth;
        setIconSize(mBinding.ivImage, mIconWidth, mIconHeight);
    }

    public void setIconHeight(int iconHeight) {
        mIconHeight = iconHeight;
        setIconSize(mBinding.ivImage, mIconWidth, mIconHeight);
    }

    private void setIconSize(View view, int width, int height) {
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * This setter and the margin and padding setters below only store values. Nothing changes on
     * screen until restyle or setSpacing runs.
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

    public void setSelectMarginStart(int selectMarginStart) {
        mSelectMarginStart = selectMarginStart;
    }

    public void setSelectMarginEnd(int selectMarginEnd) {
        mSelectMarginEnd = selectMarginEnd;
    }

    public void setSelectMarginTop(int selectMarginTop) {
        mSelectMarginTop = selectMarginTop;
    }

    public void setSelectMarginBottom(int selectMarginBottom) {
        mSelectMarginBottom = selectMarginBottom;
    }

    public void setIconPadding(int padding) {
        mIconPadding = padding;
    }

    /**
     * Applies the stored margins and padding, using the spacing from init (dp_10 if the XML gave
     * none) as the fallback spacing.
     */
    public void restyle() {
        setSpacing(mSpacing);
    }

    public void setEditable(boolean editable) {
        // The clickable state of llRoot gates both the row tap and the arrow-icon item tap, but
        // not the clear-icon action.
        mBinding.llRoot.setClickable(editable);
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        mOnEventListener = onEventListener;
    }

    /**
     * clickType is CLICK_ITEM or CLICK_CLEAR, and view is this FormSelectView. The listener is
     * only called if init registered the click handlers.
     */
    public interface OnEventListener {
        void onViewClick(View view, int clickType);
    }
}
