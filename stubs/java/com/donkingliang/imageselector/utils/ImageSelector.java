/*
 * Stand-in for the ImageSelector library (com.donkingliang.imageselector): builds the request and
 * starts ImageSelectorActivity, which returns the chosen paths in the extra "select_result".
 * Camera, crop and preview options are taken and ignored.
 */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelector {

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean mSingle;
        private int mMaxSelectCount;
        private ArrayList<String> mSelected;

        public ImageSelectorBuilder setSingle(boolean single) {
            mSingle = single;
            return this;
        }

        public ImageSelectorBuilder useCamera(boolean useCamera) {
            return this;
        }

        /**
         * 0 or less: no limit.
         */
        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            mMaxSelectCount = maxSelectCount;
            return this;
        }

        public ImageSelectorBuilder setSelected(ArrayList<String> selected) {
            mSelected = selected;
            return this;
        }

        public ImageSelectorBuilder onlyTakePhoto(boolean onlyTakePhoto) {
            return this;
        }

        public ImageSelectorBuilder setCrop(boolean crop) {
            return this;
        }

        public ImageSelectorBuilder setCropRatio(float ratio) {
            return this;
        }

        public ImageSelectorBuilder canPreview(boolean canPreview) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class)
                    .putExtra("single", mSingle)
                    .putExtra("max_select_count", mMaxSelectCount)
                    .putStringArrayListExtra("selected", mSelected);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
