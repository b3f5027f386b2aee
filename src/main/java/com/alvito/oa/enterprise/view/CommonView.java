/*
 * Builds small views in code for operation bars and bubble menus: centred text cells, divider
 * lines, blank spacers and bordered buttons, each with LinearLayout parameters so they can be
 * added straight to a LinearLayout. Also sets text and colour on existing text views from colour
 * strings. Each method creates or changes a view and keeps no state of its own.
 */
package com.alvito.oa.enterprise.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.utils.CustomStyleUtil;
import com.alvito.oa.enterprise.utils.ScreenInfoUtils;

public class CommonView {

    /**
     * 操作 相同
     */
    public static TextView getOperationViewHeight(Context context, String tag) {
        // The width wraps the text and the height is fixed at 40 dp, so cells stacked in a
        // vertical list all have the same height.
        TextView textView = new TextView(context);
        textView.setText(tag);
        textView.setTextColor(context.getColor(R.color.color_3));
        textView.getPaint().setTextSize(context.getResources().getDimension(R.dimen.sp_15));
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, ScreenInfoUtils.dip2px(context, 40));
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * 标签栏
     */
    public static TextView getOperationView(Context context, String tag, int color) {
        TextView textView = new TextView(context);
        textView.setText(tag);
        textView.setTextColor(color);
        textView.getPaint().setTextSize(context.getResources().getDimension(R.dimen.sp_15));
        textView.setGravity(Gravity.CENTER);
        // A width of 0 with weight 1 makes the cells added to the same horizontal row share its
        // width equally, each filling the row's height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        textView.setLayoutParams(layoutParams);
        return textView;
    }


    /**
     * 竖向间隔线
     */
    public static View getSplit(Context context) {
        View split = new View(context);
        split.setBackgroundColor(ContextCompat.getColor(context, R.color.color_9));
        // A 1 dp wide, 10 dp tall line in color_9, used as a short separator between cells in a
        // row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.dp_1), (int) context.getResources().getDimension(R.dimen.dp_10));
        split.setLayoutParams(layoutParams);
        return split;
    }

    /**
     * 竖向间隔
     */
    public static View getSplitWidth(Context context) {
        View split = new View(context);
        // The same 10 dp height as getSplit but 12 dp wide, with no background, so it only adds
        // space.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.dp_12), (int) context.getResources().getDimension(R.dimen.dp_10));
        split.setLayoutParams(layoutParams);
        return split;
    }

    public static void setTextView(TextView textView, String text, String textColor) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // textColor must be in a form such as "#RRGGBB" or "#AARRGGBB".
        textView.setTextColor(Color.parseColor(textColor));
        textView.setText(text);
    }


    public static void setTextView(Context context, TextView textView, String text, String textColor, String bgColor) {
        // The background is a drawable from CustomStyleUtil made from bgColor with a corner value
        // of 4.
        textView.setBackground(CustomStyleUtil.changeColorToDrawable(context, 4, bgColor));
        textView.setTextColor(Color.parseColor(textColor));
        textView.setText(text);
    }

    //边框
    public static TextView getOperationBorderView(Context context) {
        // Both the text and the border use "#00000000", which has zero alpha, so this gives an
        // invisible cell that still takes a weighted share of the row.
        return getOperationBorderView(context, "", "#00000000", "#00000000");
    }

    public static TextView getOperationBorderView(Context context, String tag, String textColor) {
        // Uses "#0D89F2" as the border colour when only the text colour is given.
        return getOperationBorderView(context, tag, textColor, "#0D89F2");
    }

    public static TextView getOperationBorderView(Context context, String tag, String textColor, String strokeColor) {
        TextView textView = new TextView(context);
        textView.setText(tag);
        textView.setTextColor(Color.parseColor(textColor));
        textView.getPaint().setTextSize(context.getResources().getDimension(R.dimen.sp_15));
        textView.setGravity(Gravity.CENTER);
        // A white fill with a border of width 1 in strokeColor and a corner value of 4. The 40 dp
        // height and weight 1 make these buttons share a row equally, as in getOperationView.
        textView.setBackground(CustomStyleUtil.changeColorToDrawable(context, 4, "#FFFFFF", 1, strokeColor));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                0, ScreenInfoUtils.dip2px(context, 40), 1);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

}
