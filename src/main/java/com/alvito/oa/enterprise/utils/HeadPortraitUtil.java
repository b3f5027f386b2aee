/*
 * Resolves a user's avatar into a one-element list that holds either a Bitmap or a short text
 * label, and hands it to OnResultListener. With a non-empty icon path, the image is fetched from
 * ApiService.DOWLOAD_URL plus the path. The plain variant fetches it through BitMapUtil on a new
 * thread; the view-bound variant uses Glide with a circle crop. If the path is empty or the load
 * fails, headerText supplies up to the last two characters of the name instead. The view-bound
 * variant keeps one pending Glide target per ImageView in PENDING_TARGETS and clears the earlier
 * one before starting, so a recycled view only gets the result of its latest request.
 */
package com.alvito.oa.enterprise.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import com.alvito.oa.enterprise.net.ApiService;

public class HeadPortraitUtil {

    // The avatar request still in progress for each view, so a reused view can cancel it.
    private static final Map<ImageView, CustomTarget<Bitmap>> PENDING_TARGETS = new WeakHashMap<>();

    public interface OnResultListener {
        /**
         * Each call delivers the same list instance for that request, holding exactly one entry: a
         * Bitmap or a String label. In the view-bound variant the listener can fire twice, first
         * with text and then with the bitmap.
         */
        void onResult(List<Object> bitmapList);
    }

    /**
     * 获取头像Bitmap，如果用户没有头像则返回昵称或其他
     */
    public static void getHeadPortrait(String headIcon, String name, OnResultListener listener) {
        // The list only ever gets the bitmap on success; on any error it is still empty when
        // headerText adds the label.
        final List<Object> bitmapList = new ArrayList<>();
        if (!TextUtils.isEmpty(headIcon)) {
            // The map runs on a new thread and the result arrives on the main thread. A null
            // bitmap is rejected by RxJava 2 as an error, so it also ends in the text fallback.
            Observable.just(headIcon)
                    .map(item -> {
                        final String imgUrl = ApiService.DOWLOAD_URL + headIcon;
                        return BitMapUtil.getBitMapByUrl(imgUrl);
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> {
                        bitmapList.add(bitmap);
                        //回调
                        if (listener != null) listener.onResult(bitmapList);
                    }, throwable -> headerText(bitmapList, name, listener));
        } else {
            headerText(bitmapList, name, listener);
        }
    }

    /**
     * 获取头像Bitmap，如果用户没有头像则返回昵称或其他
     */
    public static void getHeadPortrait(ImageView imageView, String headIcon, String name, OnResultListener listener) {
        final List<Object> bitmapList = new ArrayList<>();
        // Clearing the previous target first means a slower, older request for this view can no
        // longer call back.
        final CustomTarget<Bitmap> previous = PENDING_TARGETS.remove(imageView);
        if (previous != null) Glide.with(imageView).clear(previous);
        if (!TextUtils.isEmpty(headIcon)) {
            // The tag holds the icon path of the last bitmap delivered to this view (set in
            // onResourceReady). When it differs, the text label is delivered at once as a
            // placeholder while the new image loads; with no tag or the same path, nothing is sent
            // until Glide finishes.
            if (imageView.getTag() != null && !imageView.getTag().equals(headIcon)) {
                headerText(bitmapList, name, listener);
            }
            final String imgUrl = ApiService.DOWLOAD_URL + headIcon;
            final RequestOptions options = RequestOptions.circleCropTransform();
            Glide.with(imageView)
                    .asBitmap()
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<Bitmap> target, boolean isFirstResource) {
                            //加载失败，展示文字
                            bitmapList.clear();
                            headerText(bitmapList, name, listener);
                            // Returning false lets Glide go on to the target's onLoadFailed, which
                            // removes the map entry.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, @Nullable Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets the bitmap reach the target's onResourceReady
                            // below.
                            return false;
                        }
                    })
                    .into(new CustomTarget<Bitmap>() {
                        {
                            // The instance initializer registers the target as soon as it is
                            // constructed, before Glide starts, so a call for the same view made
                            // during the load can find and clear it.
                            PENDING_TARGETS.put(imageView, this);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // The identity check removes the entry only while it still points to
                            // this target, so an older target never removes a newer request's
                            // registration.
                            if (PENDING_TARGETS.get(imageView) == this) PENDING_TARGETS.remove(imageView);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (PENDING_TARGETS.get(imageView) == this) PENDING_TARGETS.remove(imageView);
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (PENDING_TARGETS.get(imageView) == this) PENDING_TARGETS.remove(imageView);
                            imageView.setTag(headIcon);
                            bitmapList.clear();
                            //加载成功
                            bitmapList.add(resource);
                            //回调
                            if (listener != null) listener.onResult(bitmapList);
                        }
                    });
        } else {
            bitmapList.clear();
            headerText(bitmapList, name, listener);
        }

    }

    /**
     * 展示文字
     */
    private static void headerText(List<Object> bitmapList, String userName, OnResultListener listener) {
        // Example: "张三丰" gives "三丰", "Li" stays "Li", and null or "" gives "". The label is always
        // sent, even when it is empty.
        if (!TextUtils.isEmpty(userName)) {
            if (userName.length() > 2) {
                //获取字符串后两位
                bitmapList.add(userName.substring(userName.length() - 2));
            } else {
                bitmapList.add(userName);
            }
        } else {
            bitmapList.add("");
        }
        if (listener != null) listener.onResult(bitmapList);
    }

    /**
     * 设置list头像
     */
    public static void dealListHeadPortrait(ImageView imageView, String headIcon, String userName, OnResultListener listener) {
        // Adds nothing of its own; list rows get exactly the view-bound behaviour, including the
        // tag-based placeholder.
        getHeadPortrait(imageView, headIcon, userName, listener);
    }
}
