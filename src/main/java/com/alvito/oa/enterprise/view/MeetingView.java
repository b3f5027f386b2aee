/*
 * Builds small meeting-list pieces in code and starts meeting screens through intents. getTextView
 * and getSplit make children for a horizontal LinearLayout: weighted text cells and a thin
 * divider. setTextView restyles an existing label from color strings, and headImage fills an
 * avatar when a callback delivers its data. The three intent helpers share the extra keys
 * "meeting_id", "meeting_manager", "meeting_type" and "meeting_position", so a receiving screen
 * must read those same keys.
 */
package com.alvito.oa.enterprise.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.feature.meeting.MeetingDetailActivity;
import com.alvito.oa.enterprise.utils.AvatarUtil;
import com.alvito.oa.enterprise.utils.CustomStyleUtil;
import com.alvito.oa.enterprise.utils.HeadPortraitUtil;

/**
 * 会议view
 *
 */
public class MeetingView {
    /**
     * Makes a centered label that acts as a weighted cell. Its width is 0 and its weight is given,
     * so the parent LinearLayout splits the free width by weight: weights 1, 2 and 1 give a
     * quarter, a half and a quarter. color is an ARGB int, not a resource id, and the text size is
     * set on the paint in pixels.
     */
    public static TextView getTextView(Context context, String message, int color,int weights) {
        TextView T = new TextView(context);
        T.setText(message);
        T.setTextColor(color);
        T.getPaint().setTextSize(context.getResources().getDimension(R.dimen.sp_15));
        T.setGravity(Gravity.CENTER);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,weights);
        T.setLayoutParams(layoutParams );
        return T;
    }

    /**
     * Returns a divider 1dp wide and 10dp tall, colored with color_9, sized with LinearLayout
     * params for a horizontal row.
     */
    public static View getSplit(Context context) {
        View  Split = new View(context);
        Split.setBackgroundColor(ContextCompat.getColor(context, R.color.color_9));

        // getDimension returns float pixels, and the int cast truncates them, so 2.75px becomes 2.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.dp_1),(int) context.getResources().getDimension(R.dimen.dp_10));
        Split.setLayoutParams(layoutParams );

        return Split ;
    }

    /**
     * 设置TextView 圆角和背景颜色
     */
    public static void setTextView(Context context, TextView textView, String message, String textColor, String backgColor) {
        // The background string goes to CustomStyleUtil with a 4f corner value. Color.parseColor
        // throws IllegalArgumentException on a string it can't parse, such as one without the
        // leading '#'.
        textView.setBackground(CustomStyleUtil.changeColorToDrawable(context,4f,backgColor));
        textView.setTextColor(Color.parseColor(textColor));
        textView.setText(message);
    }

    /**
     * 通讯录图标
     *
     * @param head_icon 图标
     * @param name 名字
     */
    public static void headImage(Context context, ImageView imageView, String head_icon, String name) {
        // The bitmap is built only inside the callback and only for a non-empty list, so an empty
        // list leaves the ImageView as it was. The avatar is 36dp square with 14sp text.
        HeadPortraitUtil.getHeadPortrait(imageView, head_icon, name, list -> {
            if (list.size() > 0) {
                Bitmap bitmap = AvatarUtil.getBuilder(context)
                        .setList(list)
                        .setTextSize((int)context.getResources().getDimension(R.dimen.sp_14))
                        .setBitmapSize((int)context.getResources().getDimension(R.dimen.dp_36), (int)context.getResources().getDimension(R.dimen.dp_36))
                        .create();
                imageView.setImageBitmap(bitmap);
            }
        });
    }


    /**
     * Opens MeetingDetailActivity. operationid is stored under "meeting_operation", and
     * taskPosition is stored as an int extra.
     */
    public static void intentInfo(Context context,  String operationid,String flag,String zbtitle, String bpmnInstanceId,int taskPosition){
        Intent intent = new Intent(context, MeetingDetailActivity.class);
        intent.putExtra("meeting_operation", operationid);
        intent.putExtra("meeting_manager", flag);
        intent.putExtra("meeting_type", zbtitle);
        intent.putExtra("meeting_id", bpmnInstanceId);
        intent.putExtra("meeting_position", taskPosition);
        context.startActivity(intent);
    }


    /**
     * Sends only the meeting id, to whatever activity class the caller passes.
     */
    public static void intentLook(Context context, Class classT,  String bpmnInstanceId){
        Intent intent = new Intent(context, classT);
        intent.putExtra("meeting_id", bpmnInstanceId);
        context.startActivity(intent);
    }

    /**
     * Carries the same extras as intentInfo except "meeting_operation", with the target class
     * chosen by the caller.
     */
    public static void intentDeal(Context context, Class classT, String flag, String zbtitle, String bpmnInstanceId,int taskPosition){
        Intent intent = new Intent(context, classT);
        intent.putExtra("meeting_manager", flag);
        intent.putExtra("meeting_type", zbtitle);
        intent.putExtra("meeting_id", bpmnInstanceId);
        intent.putExtra("meeting_position", taskPosition);
        context.startActivity(intent);
    }
}
