/*
 * Stand-in for the AndroidFilePicker library (me.rosuh.filepicker): one file or folder of the
 * listing, as the app's filters see it.
 */
package me.rosuh.filepicker.bean;

import java.io.File;

public class FileItemBeanImpl {
    private final File mFile;

    public FileItemBeanImpl(File file) {
        mFile = file;
    }

    public boolean isDir() {
        return mFile.isDirectory();
    }

    public String getFileName() {
        return mFile.getName();
    }

    public String getFilePath() {
        return mFile.getPath();
    }
}
