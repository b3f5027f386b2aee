package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;

import com.lxj.xpopup.widget.BubbleLayout;

/**
 * Part of the stand-in for the XPopup library (com.lxj.xpopup): an attached popup whose impl
 * layout sits in a bubble (bubbleContainer) with an arrow pointing up at atView.
 */
public class BubbleAttachPopupView extends BasePopupView {

    protected BubbleLayout bubbleContainer;

    public BubbleAttachPopupView(Context context) {
        super(context);
        bubbleContainer = new BubbleLayout(context);
        addView(bubbleContainer, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initPopupContent() {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bubbleContainer);
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleContainer.setBubbleColor(color);
        return this;
    }

    public BubbleAttachPopupView setBubbleRadius(int radius) {
        bubbleContainer.setBubbleRadius(radius);
        return this;
    }

    public BubbleAttachPopupView setArrowRadius(int radius) {
        bubbleContainer.setArrowRadius(radius);
        return this;
    }
}
