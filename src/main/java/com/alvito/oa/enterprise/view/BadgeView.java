/*
 * A text view that draws itself as a small badge. The red rounded background is built in code, the
 * text is white, centred and single-line, and all sizes are given in dp and multiplied by the
 * screen density.
 */
package com.alvito.oa.enterprise.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 未读数角标：红底白字的圆角小标签
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F5222D"));
        // A large radius keeps one digit round and longer counts pill-shaped.
        background.setCornerRadius(10 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setSingleLine();
        // Each dp value is multiplied by density and cast down, so 16 dp at density 3 is 48 px.
        // The badge therefore keeps the same physical size on every screen.
        setMinWidth((int) (16 * density));
        setMinHeight((int) (16 * density));
        setPadding((int) (4 * density), 0, (int) (4 * density), 0);
    }
}
