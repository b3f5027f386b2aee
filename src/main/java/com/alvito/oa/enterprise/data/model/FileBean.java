/*
 * A file list item for a multi-item adapter. getItemType returns 1 when isAdd is true and 0
 * otherwise, so the adapter can give that entry its own layout.
 */
package com.alvito.oa.enterprise.data.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FileBean implements MultiItemEntity {

    public String name;
    public String url;
    public String fileSuffix;
    public String fileSize;
    public String uploadTime;
    public String enableDownload;

    /**
     * This defaults to false, which makes a new FileBean item type 0 unless isAdd is set.
     */
    public boolean isAdd;

    @Override
    public int getItemType() {
        return isAdd ? 1 : 0;
    }
}
