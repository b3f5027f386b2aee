/*
 * Stand-in for the AndroidFilePicker library (me.rosuh.filepicker): the picker's settings, read by
 * FilePickerActivity.
 */
package me.rosuh.filepicker.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import java.util.List;

import me.rosuh.filepicker.FilePickerActivity;
import me.rosuh.filepicker.filetype.FileType;

public class FilePickerConfig {
    private final Activity mActivity;
    public int themeId;
    public String rootPath = Environment.getExternalStorageDirectory().getPath();
    public boolean skipDir = true;
    public boolean showHiddenFiles;
    public boolean singleChoice;
    public int maxSelectable = Integer.MAX_VALUE;
    public AbstractFileFilter filter;

    FilePickerConfig(Activity activity) {
        mActivity = activity;
    }

    public FilePickerConfig setTheme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public FilePickerConfig setCustomRootPath(String path) {
        rootPath = path;
        return this;
    }

    /**
     * true: folders can only be opened, not chosen.
     */
    public FilePickerConfig skipDirWhenSelect(boolean skip) {
        skipDir = skip;
        return this;
    }

    public FilePickerConfig showHiddenFiles(boolean show) {
        showHiddenFiles = show;
        return this;
    }

    public FilePickerConfig enableSingleChoice() {
        singleChoice = true;
        return this;
    }

    public FilePickerConfig maxSelectable(int max) {
        maxSelectable = max;
        return this;
    }

    /**
     * The stand-in shows no type icons: registered types change nothing.
     */
    public FilePickerConfig registerFileType(List<FileType> types, boolean isClearDefault) {
        return this;
    }

    public FilePickerConfig filter(AbstractFileFilter fileFilter) {
        filter = fileFilter;
        return this;
    }

    public void forResult(int requestCode) {
        mActivity.startActivityForResult(new Intent(mActivity, FilePickerActivity.class), requestCode);
    }
}
