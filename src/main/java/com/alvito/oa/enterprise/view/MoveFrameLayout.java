/*
 * A frame layout that takes every touch away from its children and either drags itself by
 * translation or, when the finger barely moves, reports a click. ACTION_DOWN records the raw
 * screen position and the current translation. ACTION_MOVE switches to dragging once the finger
 * leaves the system touch slop and then applies the offset through moveTo, and ACTION_UP clicks
 * only if no drag began. The translation persists between gestures, so the next drag starts from
 * where the last one ended.
 */
package com.alvito.oa.enterprise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮按钮容器：手指拖动时跟随移动（限制在父布局内），轻点时仍按点击处理
 */
public class MoveFrameLayout extends FrameLayout {
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private float mStartTranslationX, mStartTranslationY;
    private boolean mDragging;

    public MoveFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children never get the touch, so the whole container drags and clicks as one.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view moves under the finger;
                // view-local coordinates would shift with every translation.
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mStartTranslationX = getTranslationX();
                mStartTranslationY = getTranslationY();
                mDragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                // Once dragging starts, it stays on for the rest of the gesture, even if the
                // finger returns inside the slop.
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                    setPressed(false);
                }
                if (mDragging) {
                    // The offset is added to the translation captured at touch-down, not to the
                    // previous move, so each move places the view from its touch-down state.
                    moveTo(mStartTranslationX + dx, mStartTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!mDragging) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
        }
        // Other actions, such as a second pointer going down, fall through to FrameLayout's own
        // handling.
        return super.onTouchEvent(event);
    }

    /**
     * Moves by translation, clamped so the view stays inside its parent.
     */
    private void moveTo(float translationX, float translationY) {
        View parent = (View) getParent();
        if (parent != null) {
            // Keeps the translated edges inside the parent. With left 100, right 200 and a parent
            // 1080 wide, translationX is limited to the range -100 to 880.
            translationX = Math.max(-getLeft(), Math.min(translationX, parent.getWidth() - getRight()));
            translationY = Math.max(-getTop(), Math.min(translationY, parent.getHeight() - getBottom()));
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }
}
