/*
 * Launches the me.rosuh.filepicker picker to choose files or folders, singly or several at once,
 * and delivers the result under REQUEST_CODE. A lazily created shared instance holds one
 * FileConfig that supplies the theme, root path, hidden-file and skip-folder flags and the
 * multi-select cap. Every public pick method builds a FilePickerConfig through initSingle or
 * initMultiple, optionally adds file types and a filter, and calls forResult last. The folder
 * modes turn off folder skipping and install a filter that keeps only directories.
 */
package com.alvito.oa.enterprise.utils;

import android.app.Activity;
import android.os.Environment;

import com.alvito.oa.enterprise.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import me.rosuh.filepicker.bean.FileItemBeanImpl;
import me.rosuh.filepicker.config.AbstractFileFilter;
import me.rosuh.filepicker.config.FilePickerConfig;
import me.rosuh.filepicker.config.FilePickerManager;
import me.rosuh.filepicker.filetype.FileType;

public class FileSelectorUtil {
    /**
     * Double-checked locking: volatile makes a fully built instance visible to other threads once
     * assigned, and the second null check inside the lock stops two threads that both saw null
     * from each creating an instance.
     */
    private static volatile FileSelectorUtil sInstance;

    public static FileSelectorUtil getInstance() {
        if (sInstance == null) {
            synchronized (FileSelectorUtil.class) {
                if (sInstance == null) {
                    sInstance = new FileSelectorUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * The request code given to every forResult call; callers match it when handling the activity
     * result. It is a public mutable static, so changing it affects all later picks.
     */
    public static int REQUEST_CODE = 10401;

    /**
     * Shared by all pick methods through the singleton, and replaced as a whole by setConfig.
     */
    private FileConfig mConfig = new FileConfig();

    /**
     * Copies the varargs into a mutable list and removes the first null. That empties the list
     * when the caller passed a single null placeholder, as the no-type overloads do, so no type is
     * registered and nothing is restricted. A null array is skipped entirely.
     */
    private void addFileType(FilePickerConfig config, FileType... fileTypes) {
        if (fileTypes != null) {
            List<FileType> list = new ArrayList<>(Arrays.asList(fileTypes));
            list.remove(null);
            if (list.size() > 0) {
                config.registerFileType(list, true);
            }
        }
    }

    //过滤掉文件 只保留文件夹
    private AbstractFileFilter filterFolder() {
        // Removes non-directory entries in place through the iterator, which avoids
        // ConcurrentModificationException, and returns the same list it was given.
        return new AbstractFileFilter() {
            @Override
            public ArrayList<FileItemBeanImpl> doFilter(ArrayList<FileItemBeanImpl> listData) {
                for (Iterator<FileItemBeanImpl> it = listData.iterator(); it.hasNext(); ) {
                    FileItemBeanImpl fileItemBean = it.next();
                    if (!fileItemBean.isDir()) {
                        it.remove();
                    }
                }
                return listData;
            }
        };
    }

    /**
     * When isFolder is true, skipDirWhenSelect is forced off so folders can be chosen; otherwise
     * the config's isSkipDir applies. The config is returned unlaunched so callers can add types
     * or a filter before forResult.
     */
    private FilePickerConfig initSingle(Activity activity, boolean isFolder) {
        return FilePickerManager.from(activity)
                //设置主题
                .setTheme(mConfig.themeId)
                //指定路径
                .setCustomRootPath(mConfig.rootPath)
                //不能选中文件夹，跳过文件夹，直接选下一级目录
                .skipDirWhenSelect(isFolder ? false : mConfig.isSkipDir)
                //显示隐藏文件夹中的文件
                .showHiddenFiles(mConfig.isShowFiles)
                //单选
                .enableSingleChoice();

    }

    /**
     * Same setup as initSingle, except that it caps the selection at maxSelectCount instead of
     * enabling single choice.
     */
    private FilePickerConfig initMultiple(Activity activity, boolean isFolder) {
        return FilePickerManager.from(activity)
                //设置主题
                .setTheme(mConfig.themeId)
                //指定路径
                .setCustomRootPath(mConfig.rootPath)
                //不能选中文件夹，跳过文件夹，直接选下一级目录
                .skipDirWhenSelect(isFolder ? false : mConfig.isSkipDir)
                //显示隐藏文件夹中的文件
                .showHiddenFiles(mConfig.isShowFiles)
                //设置多选的最大数量
                .maxSelectable(mConfig.maxSelectCount);

    }

    /**
     * 单选文件夹
     */
    public void singleFolder(Activity activity) {
        // The folder-only filter is added before forResult launches the picker, so only
        // directories are listed.
        initSingle(activity, true)
                //调用自定义过滤器 使其只显示文件夹
                .filter(filterFolder())
                .forResult(REQUEST_CODE);
    }

    /**
     * 多选文件夹
     */
    public void multipleFolder(Activity activity) {
        initMultiple(activity, true)
                //调用自定义过滤器 使其只显示文件夹
                .filter(filterFolder())
                .forResult(REQUEST_CODE);

    }

    /**
     * 单选文件（无类型限制）
     *
     * @param activity activity
     */
    public void singleFile(Activity activity) {
        // The cast selects the FileType varargs overload and passes a one-element array holding
        // null, which addFileType strips, so no type restriction applies.
        singleFile(activity, (FileType) null);
    }

    /**
     * 单选文件(类型限制)
     *
     * @param activity  activity
     * @param fileTypes 文件类型
     */
    public void singleFile(Activity activity, FileType... fileTypes) {
        // With a null filter, only the given file types restrict what is shown.
        singleFile(activity, null, fileTypes);
    }

    /**
     * 单选文件(类型限制)
     *
     * @param activity   activity
     * @param fileFilter 文件过滤
     * @param fileTypes  文件类型
     */
    public void singleFile(Activity activity, AbstractFileFilter fileFilter, FileType... fileTypes) {
        // Types and the optional filter are registered on the config before forResult launches the
        // picker.
        FilePickerConfig config = initSingle(activity, false);
        addFileType(config, fileTypes);
        if (fileFilter != null) {
            config.filter(fileFilter);
        }
        config.forResult(REQUEST_CODE);
    }

    /**
     * 多选文件（无类型限制）
     *
     * @param activity activity
     */
    public void multipleFile(Activity activity) {
        // Same null-placeholder path as singleFile(activity), but with multiple selection.
        multipleFile(activity, (FileType) null);
    }

    /**
     * 多选文件（类型限制）
     *
     * @param activity  activity
     * @param fileTypes 文件类型
     */
    public void multipleFile(Activity activity, FileType... fileTypes) {
        multipleFile(activity, null, fileTypes);
    }

    /**
     * 多选文件（类型限制）
     *
     * @param activity   activity
     * @param fileFilter 文件过滤
     * @param fileTypes  文件类型
     */
    public void multipleFile(Activity activity, AbstractFileFilter fileFilter, FileType... fileTypes) {
        FilePickerConfig config = initMultiple(activity, false);
        addFileType(config, fileTypes);
        if (fileFilter != null) {
            config.filter(fileFilter);
        }
        config.forResult(REQUEST_CODE);

    }


    /**
     * Replaces the shared config for every later pick and returns this for chaining, e.g.
     * getInstance().setConfig(cfg).singleFile(activity).
     */
    public FileSelectorUtil setConfig(FileConfig config) {
        this.mConfig = config;
        return this;
    }

    public FileConfig getConfig() {
        return mConfig;
    }

    /**
     * A mutable settings holder with defaults; its fields are read at each launch, so edits made
     * through getConfig() apply to the next pick.
     */
    public static class FileConfig {
        /**
         * 不能选中文件夹，跳过文件夹，直接选下一级目录,默认true
         */
        public boolean isSkipDir = true;
        /**
         * 显示隐藏文件夹中的文件,默认false
         */
        public boolean isShowFiles = false;
        /**
         * 多选的最大数量,默认9
         */
        public int maxSelectCount = 9;
        /**
         * 主题id
         */
        public int themeId = R.style.FilePickerStyle;
        /**
         * 指定初始路径
         */
        public String rootPath = Environment.getExternalStorageDirectory().getPath();
    }
}
