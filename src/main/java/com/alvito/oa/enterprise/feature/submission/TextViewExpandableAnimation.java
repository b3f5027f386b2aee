/*
 * Collapses text to three lines and shows a toggle when the full text needs more lines. setText
 * decides after layout whether the toggle shows, a click animates maxLines between 3 and the full
 * line count, and resetState sets the state without animation. The full count is always measured
 * with a StaticLayout, because TextView's own line count is capped by maxLines.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvito.oa.enterprise.databinding.LayoutTextviewExpandAnimationBinding;

/**
 * 可展开/收起的文本：超过 3 行时折叠并显示“展开”，点击后以动画展开全文，再次点击收起
 */
public class TextViewExpandableAnimation extends LinearLayout {
    private static final int COLLAPSED_LINES = 3;

    private LayoutTextviewExpandAnimationBinding mBinding;
    /**
     * True while the full text is shown; flipped on each toggle click and set directly by
     * resetState.
     */
    private boolean mExpanded;

    public TextViewExpandableAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutTextviewExpandAnimationBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.rlExpandTextViewAnimationToggleLayout.setOnClickListener(v -> {
            int fullLines = getFullLineCount();
            // After the flip, true animates maxLines from 3 to fullLines and false animates it
            // back; for 7 lines, expanding steps through 3, 4 and so on up to 7.
            mExpanded = !mExpanded;
            // Animating maxLines reveals or hides the text line by line.
            ObjectAnimator.ofInt(mBinding.tvExpandTextViewAnimation, "maxLines",
                    mExpanded ? COLLAPSED_LINES : fullLines,
                    mExpanded ? fullLines : COLLAPSED_LINES)
                    .setDuration(200)
                    .start();
            updateToggle();
        });
    }

    public void setText(String text) {
        mBinding.tvExpandTextViewAnimation.setText(text);
        // The line count is known only once the text view has its width.
        post(() -> mBinding.rlExpandTextViewAnimationToggleLayout.setVisibility(
                getFullLineCount() > COLLAPSED_LINES ? VISIBLE : GONE));
    }

    /**
     * Shows the text collapsed (isShrink true) or in full, without animation.
     */
    public void resetState(boolean isShrink) {
        mExpanded = !isShrink;
        // Uncapping with Integer.MAX_VALUE needs no line count and so no width.
        mBinding.tvExpandTextViewAnimation.setMaxLines(isShrink ? COLLAPSED_LINES : Integer.MAX_VALUE);
        updateToggle();
    }

    private void updateToggle() {
        mBinding.tvExpandTextViewAnimationHint.setText(mExpanded ? "收起" : "展开");
        mBinding.ivExpandTextViewAnimationToggle.setRotation(mExpanded ? 180 : 0);
    }

    /**
     * Lines the whole text takes at the text view's current width, whatever maxLines is.
     */
    private int getFullLineCount() {
        TextView tv = mBinding.tvExpandTextViewAnimation;
        int width = tv.getWidth() - tv.getCompoundPaddingLeft() - tv.getCompoundPaddingRight();
        // Before the view has a width there is nothing to lay out, so the method returns 0, which
        // counts as not over three lines.
        if (width <= 0) {
            return 0;
        }
        return new StaticLayout(tv.getText(), tv.getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                tv.getLineSpacingMultiplier(), tv.getLineSpacingExtra(), tv.getIncludeFontPadding()).getLineCount();
    }
}
