package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Stand-in for the XPopup library (com.lxj.xpopup): the Builder collects the options of one popup
 * and hands them to the popup view it builds or is given.
 */
public class XPopup {

    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The view the popup is shown below.
         */
        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        /**
         * The popup window never covers the status bar here, so its icons keep their colour.
         */
        public Builder isLightStatusBar(boolean isLightStatusBar) {
            return this;
        }

        /**
         * Bottom, the only position offered, is where every popup shows: below atView.
         */
        public Builder popupPosition(PopupPosition popupPosition) {
            return this;
        }

        public Builder offsetX(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder popupWidth(int popupWidth) {
            popupInfo.popupWidth = popupWidth;
            return this;
        }

        public Builder borderRadius(float borderRadius) {
            popupInfo.borderRadius = borderRadius;
            return this;
        }

        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            popupInfo.isCenterHorizontal = isCenterHorizontal;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public AttachPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            return asAttachList(data, iconIds, selectListener, 0, 0);
        }

        /**
         * A white list of the texts (with the icons when given); a tap calls selectListener and
         * closes the list. Custom list layouts are not offered: bindLayoutId and bindItemLayoutId
         * must be 0 (the built-in list).
         */
        public AttachPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener,
                                            int bindLayoutId, int bindItemLayoutId) {
            AttachPopupView popupView = new AttachPopupView(context) {
                @Override
                protected void onCreate() {
                    LinearLayout list = new LinearLayout(getContext());
                    list.setOrientation(LinearLayout.VERTICAL);
                    GradientDrawable background = new GradientDrawable();
                    background.setColor(Color.WHITE);
                    background.setCornerRadius(popupInfo.borderRadius);
                    list.setBackground(background);
                    int padding = XPopupUtils.dp2px(getContext(), 15);
                    for (int i = 0; i < data.length; i++) {
                        TextView item = new TextView(getContext());
                        item.setText(data[i]);
                        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        item.setTextColor(0xFF333333);
                        item.setPadding(padding, padding * 4 / 5, padding, padding * 4 / 5);
                        if (iconIds != null) {
                            item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                            item.setCompoundDrawablePadding(padding / 2);
                        }
                        int position = i;
                        item.setOnClickListener(v -> {
                            if (selectListener != null) {
                                selectListener.onSelect(position, data[position]);
                            }
                            dismiss();
                        });
                        list.addView(item, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    }
                    addView(list, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                }
            };
            asCustom(popupView);
            return popupView;
        }
    }
}
