/*
 * Builds pieces of a news feed in code: a full-width spacer, an inflated reminder row, several
 * text styles and a remote image. Every text builder uses 14sp bottom-aligned text in full-width
 * LinearLayout params with a top margin. They differ in line limits, HTML parsing and margin size,
 * and the overloads without a color pass color_3. Images load through Glide from
 * ApiService.DOWLOAD_URL followed by the path.
 */
package com.alvito.oa.enterprise.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.alvito.template.components.view.TextGroupView;

import com.bumptech.glide.Glide;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.ScreenInfoUtils;

/**
 * Describe：最新资讯view
 */
public class NewsView {
    /**
     * 分割线
     */
    public static View getView(Context context) {
        // Makes a spacer 24dp tall, filling the parent width. dip2px turns the 24dp into pixels
        // for the current screen.
        View view = new View(context);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.BackgroundColor));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenInfoUtils.dip2px(context, 24f));
        view.setLayoutParams(layoutParams);

        return view;
    }


    /**
     * 通知提醒模块
     *
     */
    public static View getView(Context context, String title, String content) {
        // Inflating with a null root drops the layout_ attributes on the XML root, so the parent
        // this view is added to decides its size.
        View viewLayout = LayoutInflater.from(context)
                .inflate(R.layout.view_news_remind, null, false);
        TextGroupView tgv = viewLayout.findViewById(R.id.tgv);
        tgv.setLeftText(title);
        tgv.setRightText(content);

        return viewLayout;
    }

    /**
     * textView
     *
     */
    public static TextView getTextView(Context context, String message) {
        // Delegates with the color_3 resource.
        return getTextView(context, message, R.color.color_3);
    }

    /**
     * textView 自定义颜色
     *
     */
    public static TextView getTextView(Context context, String message, int color) {
        // Unlike MeetingView.getTextView, color here is a color resource id, resolved through
        // ContextCompat.getColor.
        TextView T = new TextView(context);
        T.setText(message);
        T.setTextColor(ContextCompat.getColor(context, color));
        T.getPaint().setTextSize(context.getResources().getDimension(R.dimen.sp_14));
        T.setGravity(Gravity.BOTTOM);
        // Caps the text at three lines and ends any overflow with an ellipsis. Turning off font
        // padding makes the 10dp top margin the visible gap.
        T.setMaxLines(3);
        T.setEllipsize(TextUtils.TruncateAt.END);
        T.setIncludeFontPadding(false);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ScreenInfoUtils.dip2px(context, 10f), 0, 0);
        T.setLayoutParams(layoutParams);

        return T;
    }

    /**
     * textView 显示html
     *
     */
    public static TextView getTextViewHtml(Context context, String message) {
        return getTextViewHtml(context, message, R.color.color_3);
    }

    /**
     * textView 显示html 自定义颜色
     *
     */
    public static TextView getTextViewHtml(Context context, String message, int color) {
        TextView T = new TextView(context);
        // Html.fromHtml turns tags such as <b> into styled spans, so the text shows formatted
        // rather than as raw markup.
        T.setText(Html.fromHtml(message));
        T.setTextColor(ContextCompat.getColor(context, color));
        T.getPaint().setTextSize(context.getResources().getDimension(R.dimen.sp_14));
        T.setGravity(Gravity.BOTTOM);
        /**
         * android:lineSpacingExtra 行距
         * android:lineSpacingMultiplier 倍数行距
         */
        T.setMaxLines(3);
        T.setEllipsize(TextUtils.TruncateAt.END);
        T.setIncludeFontPadding(false);
        // Adds 0px and multiplies each line's height by 1.5, so three lines take the height of
        // about four and a half.
        T.setLineSpacing(0, 1.5f);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ScreenInfoUtils.dip2px(context, 6f), 0, 0);
        T.setLayoutParams(layoutParams);
        return T;
    }

    /**
     * textView
     *
     */
    public static TextView getTextViewLines(Context context, String title, String message) {
        // Delegates with color_3 and a single line.
        return getTextViewLines(context, title, message, R.color.color_3, 1);
    }

    /**
     * textView 自定义颜色
     *
     */
    public static TextView getTextViewLines(Context context, String title, String message, int color, int lines) {
        TextView T = new TextView(context);
        // Joins title and message with the english_space string resource between them.
        T.setText(title + context.getString(R.string.english_space) + message);
        T.setTextColor(ContextCompat.getColor(context, color));
        T.getPaint().setTextSize(context.getResources().getDimension(R.dimen.sp_14));
        T.setGravity(Gravity.BOTTOM);
        // setLines fixes the height at exactly this many rows even for shorter text, unlike
        // setMaxLines, which only caps it.
        T.setLines(lines);
        T.setEllipsize(TextUtils.TruncateAt.END);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ScreenInfoUtils.dip2px(context,6f),0,0);
        T.setLayoutParams(layoutParams );
        return T;
    }

    /**
     * textView
     *
     */
    public static TextView getTextView(Context context, String title, String message) {
        return getTextView(context, title, message, R.color.color_3);
    }

    /**
     * textView 自定义颜色
     *
     */
    public static TextView getTextView(Context context, String title, String message, int color) {
        TextView T = new TextView(context);
        // Joins the text the same way as getTextViewLines but sets no line limit or ellipsis, so
        // long text wraps freely.
        T.setText(title + context.getString(R.string.english_space) + message);
        T.setTextColor(ContextCompat.getColor(context, color));
        T.getPaint().setTextSize(context.getResources().getDimension(R.dimen.sp_14));
        T.setGravity(Gravity.BOTTOM);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ScreenInfoUtils.dip2px(context,6f),0,0);
        T.setLayoutParams(layoutParams );
        return T;
    }

    /**
     * image
     */
    public static ImageView getImageView(Context context, String path) {
        ImageView imageView = new ImageView(context);
        // CENTER_CROP fills the full-width 80dp-high box and crops whatever overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The path is appended as-is, with no separator added. Glide.with(context) ties the
        // request to that context's lifecycle, and icon_signature_default shows both while loading
        // and on failure.
        String originatImage = ApiService.DOWLOAD_URL;
        Glide.with(context)
                .load(originatImage + path)
                .error(R.drawable.icon_signature_default)
                .placeholder(R.drawable.icon_signature_default)
                .into(imageView);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) context.getResources().getDimension(R.dimen.dp_80));
        layoutParams.setMargins(0, ScreenInfoUtils.dip2px(context, 6f), 0, 0);
        imageView.setLayoutParams(layoutParams);

        return imageView;
    }
}
