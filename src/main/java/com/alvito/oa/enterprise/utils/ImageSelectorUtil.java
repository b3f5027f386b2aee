/*
 * Wraps the ImageSelector library to start a picker activity in single, multiple, unlimited or
 * camera-only mode, and to read its result back. A lazily created shared instance holds an
 * ImageConfig whose crop, crop ratio and preview settings are applied on every launch; camera and
 * max count are applied only by the multiple mode. Every launch uses the static REQUEST_CODE, and
 * getImage reads the "select_result" extra only when the result comes back with that same code.
 * Results can be returned as paths, as compressed files through ImageCompressUtil, or as content
 * Uris.
 */
package com.alvito.oa.enterprise.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.utils.UriUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectorUtil {

    /**
     * volatile so that double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ImageSelectorUtil sInstance;

    /**
     * setConfig replaces this object and getConfig returns it directly, so changing the returned
     * fields affects every later launch.
     */
    private ImageConfig mConfig = new ImageConfig();

    /**
     * Shared by every launch and by getImage; if it changes between starting the picker and
     * handling the result, getImage returns an empty list.
     */
    public static int REQUEST_CODE = 0;

    public ImageSelectorUtil() {
    }

    public static ImageSelectorUtil getInstance() {
        if (sInstance == null) {
            synchronized (ImageSelectorUtil.class) {
                if (sInstance == null) {
                    sInstance = new ImageSelectorUtil();
                }
            }
        }
        return sInstance;
    }

    public static class ImageConfig {
        /**
         * 是否需要裁剪，默认不需要
         */
        public boolean isCrop = false;
        /**
         * 选择图片时是否可以点击缩略图预览大图，默认不可用
         */
        public boolean isPreview = false;
        /**
         * 是否可以拍照，默认开启
         */
        public boolean isUseCamera = true;
        /**
         * 裁剪比例，默认 1.0
         */
        public float cropRatio = 1.0f;
        /**
         * 最大选择图片数量，默认9
         */
        public int maxSelectCount = 9;
    }

    private void imageOperation(Activity activity, ImageSelector.ImageSelectorBuilder builder) {
        // Every mode passes through here, so crop, crop ratio and preview always come from the
        // current config.
        builder.setCrop(mConfig.isCrop)
                .setCropRatio(mConfig.cropRatio)
                .canPreview(mConfig.isPreview)
                .start(activity, REQUEST_CODE);
    }

    public void single(Activity activity) {
        // Single mode always enables the camera whatever isUseCamera says, and maxSelectCount is
        // not applied.
        ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder().setSingle(true).useCamera(true);
        imageOperation(activity, builder);
    }

    public void multiple(Activity activity) {
        // Passes null as the preselected list straight to setSelected.
        multiple(activity, null);
    }

    public void multiple(Activity activity, ArrayList<String> selectedList) {
        ImageSelector.ImageSelectorBuilder builder = ImageSelector
                .builder()
                .setSingle(false)
                .useCamera(mConfig.isUseCamera)
                .setMaxSelectCount(mConfig.maxSelectCount)
                .setSelected(selectedList);
        imageOperation(activity, builder);
    }

    public void multipleUnlimited(Activity activity) {
        multipleUnlimited(activity, null);
    }

    public void multipleUnlimited(Activity activity, ArrayList<String> selectedList) {
        // Unlike multiple, a null preselection is replaced with an empty list here.
        if (selectedList == null) selectedList = new ArrayList<>();
        ImageSelector.ImageSelectorBuilder builder = ImageSelector
                .builder()
                .setSingle(false)
                .useCamera(mConfig.isUseCamera)
                .setMaxSelectCount(0)
                .setSelected(selectedList);
        imageOperation(activity, builder);
    }

    public void camera(Activity activity) {
        // Camera-only mode still gets the config's crop and preview settings through
        // imageOperation.
        ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder().onlyTakePhoto(true);
        imageOperation(activity, builder);
    }

    public ImageSelectorUtil setConfig(ImageConfig config) {
        this.mConfig = config;
        return this;
    }

    public ImageConfig getConfig() {
        return mConfig;
    }

    /**
     * 获取图片列表
     */
    public List<String> getImage(int requestCode, Intent data) {
        List<String> imageList = new ArrayList<>();
        // A different request code or a null Intent leaves the list empty.
        if (requestCode == REQUEST_CODE && data != null) {
            imageList = data.getStringArrayListExtra("select_result");
        }
        // Both a missing extra (null) and an empty selection end as a new empty list, so callers
        // never receive null.
        if (imageList != null && imageList.size() != 0) {
            return imageList;
        }
        return new ArrayList<>();
    }

    /**
     * 获取图片文件，压缩完成的图片
     */
    public void getImage(Context context, int requestCode, Intent data, ImageCompressUtil.OnImageCompressListener listener) {
        List<String> imageList = getImage(requestCode, data);
        // Even an empty selection is handed to compress.
        ImageCompressUtil.compress(context, imageList, listener);
    }

    /**
     * 获取图片Uri列表
     */
    public List<Uri> getImageUri(Context mContext, int requestCode, Intent data) {
        List<Uri> uriList = new ArrayList<>();
        List<String> imageList = getImage(requestCode, data);
        for (String imagePath : imageList) {
            // One Uri per path, in the same order as the paths.
            uriList.add(UriUtils.getImageContentUri(mContext, imagePath));
        }
        return uriList;
    }
}
