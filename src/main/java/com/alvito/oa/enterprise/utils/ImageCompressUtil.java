/*
 * Compresses a list of image paths with Luban off the main thread. Results come back on the main
 * thread twice, first as File objects and then as their paths in the same order. A per-call
 * CompositeDisposable holds the subscription and is disposed when it finishes or fails. A failure
 * produces no callback at all.
 */
package com.alvito.oa.enterprise.utils;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class ImageCompressUtil {

    public interface OnImageCompressListener {
        void onImageFile(List<File> imageList);

        void onImagePath(List<String> imagePathList);
    }

    public static void compress(Context context, List<String> imageList, OnImageCompressListener listener) {
        CompositeDisposable mCompositeDisposable = new CompositeDisposable();
        Disposable mDisposable = Observable
                .just(imageList)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> strings) throws Exception {
                        return Luban
                                .with(context)
                                .load(imageList)
                                .ignoreBy(100)
                                .get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileList -> {
                    // With a null listener the compression still runs and the files are simply not
                    // reported.
                    if (listener != null) {
                        listener.onImageFile(fileList);
                        List<String> imagePathList = new ArrayList<>();
                        for (File file : fileList) {
                            imagePathList.add(file.getPath());
                        }
                        listener.onImagePath(imagePathList);
                    }
                    // Disposing after delivery releases the subscription; on error the same
                    // cleanup runs and the listener hears nothing.
                    mCompositeDisposable.dispose();
                }, throwable -> mCompositeDisposable.dispose());
        mCompositeDisposable.add(mDisposable);
    }
}
