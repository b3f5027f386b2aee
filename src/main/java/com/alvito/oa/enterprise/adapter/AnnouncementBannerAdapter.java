/*
 * Banner adapter for announcements that supplies only the view holder. Each page inflates the
 * announcement banner layout and wraps its root in a BannerImageHolder; binding stays abstract for
 * subclasses.
 */
package com.alvito.oa.enterprise.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.youth.banner.adapter.BannerAdapter;
import com.alvito.oa.enterprise.adapter.viewholder.BannerImageHolder;
import com.alvito.oa.enterprise.databinding.ItemBannerAnnouncementBinding;

import java.util.List;

// 公告轮播图适配器，图片由调用方在 onBindView 中加载
public abstract class AnnouncementBannerAdapter<T> extends BannerAdapter<T, BannerImageHolder> {

    public AnnouncementBannerAdapter(List<T> data) {
        super(data);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner attaches each page itself.
        return new BannerImageHolder(ItemBannerAnnouncementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
    }
}
