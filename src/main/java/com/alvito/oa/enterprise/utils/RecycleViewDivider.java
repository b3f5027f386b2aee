/*
 * Adds a solid divider after every RecyclerView item. getItemOffsets reserves dividerSize pixels
 * below or to the right of each item, and onDraw paints a rectangle of the stored color in that
 * gap. Both use the same orientation test, so any value other than VERTICAL is treated as
 * horizontal.
 */
package com.alvito.oa.enterprise.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Description:RecyclerView 分割线：VERTICAL 时画在每项下方，HORIZONTAL 时画在每项右侧
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param orientation LinearLayoutManager.VERTICAL / HORIZONTAL
     * @param dividerSize 分割线宽度（px）
     * @param color       分割线颜色值
     */
    public RecycleViewDivider(Context context, int orientation, int dividerSize, int color) {
        // The context argument is not read.
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The last item also gets the gap, so the list ends with a divider.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are drawn, which covers the items on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts below the item's bottom margin so the line fills the reserved offset; for
                // example, bottom 200, margin 8 and size 2 fill 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(child.getLeft(), top, child.getRight(), top + dividerSize, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop(), left + dividerSize, child.getBottom(), paint);
            }
        }
    }
}
