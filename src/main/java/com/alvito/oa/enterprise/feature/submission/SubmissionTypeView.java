/*
 * Provides a LinearLayout for submission type labels that can be built in code or from XML.
 * setList sorts the given strings into three groups by length: up to 5 characters, 6 to 10
 * characters, and longer. The spacing of 14 dp and the two view lists are kept as fields.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alvito.oa.enterprise.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SubmissionTypeView extends LinearLayout {
    /**
     * 14 dp is converted to pixels once, when the view is created.
     */
    private final int space = Utils.dp2px(14);
    private List<List<View>> mAllViews = new ArrayList<>();
    private List<View> mLineViews = new ArrayList<>();

    public SubmissionTypeView(Context context) {
        this(context, null);
    }

    public SubmissionTypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void init(Context context) {

    }

    public void setList(List<String> mList) {
        if (mList != null) {
            List<String> mLength5List = new ArrayList<>();
            List<String> mLength10List = new ArrayList<>();
            List<String> mLengthListList = new ArrayList<>();
            for (String s : mList) {
                // A string of exactly 5 characters goes into the first group, and one of exactly
                // 10 characters goes into the second.
                if (s.length() <= 5) {
                    mLength5List.add(s);
                    continue;
                }
                if (s.length() <= 10) {
                    mLength10List.add(s);
                    continue;
                }
                mLengthListList.add(s);
            }

            for (String s : mLengthListList) {

            }
        }
    }
}
