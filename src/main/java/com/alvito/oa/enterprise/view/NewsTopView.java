/*
 * A header row that inflates its binding layout into itself and lets callers set a title, an icon
 * and a count badge. Every constructor chains to the three-argument one, so inflation runs once on
 * every construction path, XML inflation included.
 */
package com.alvito.oa.enterprise.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alvito.oa.enterprise.databinding.ViewNewsTopBinding;

/**
 * Describe：最新资讯未读
 */
public class NewsTopView extends LinearLayout {
    private ViewNewsTopBinding mBinding;

    public NewsTopView(Context context) {
        this(context, null);
    }

    public NewsTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * With attachToRoot set to true, the inflated content becomes children of this LinearLayout.
     */
    private void initView(Context context) {
        mBinding = ViewNewsTopBinding.inflate(
                LayoutInflater.from(context),
                this,
                true);
    }

    public void setView(String title, int drawId) {
        mBinding.tvTop.setText(title);
        mBinding.imvTop.setImageResource(drawId);
    }

    /**
     * The badge is hidden for null, empty or "0". Any other string, such as "12", is shown
     * verbatim, and nothing is parsed as a number.
     */
    public void setBadge(String count){
        if (TextUtils.isEmpty(count) || TextUtils.equals(count,"0"))
            mBinding.tvCount.setVisibility(GONE);
        else {
            mBinding.tvCount.setVisibility(VISIBLE);
            mBinding.tvCount.setText(count);
        }
    }
}
