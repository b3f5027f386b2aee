/*
 * Stand-in for the AndroidFilePicker library (me.rosuh.filepicker): the filter the picker applies
 * to each folder's listing before showing it.
 */
package me.rosuh.filepicker.config;

import java.util.ArrayList;

import me.rosuh.filepicker.bean.FileItemBeanImpl;

public abstract class AbstractFileFilter {

    public abstract ArrayList<FileItemBeanImpl> doFilter(ArrayList<FileItemBeanImpl> listData);
}
