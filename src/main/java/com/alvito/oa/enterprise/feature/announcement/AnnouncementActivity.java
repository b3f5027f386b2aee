/*
 * Runs the announcement screen, which has a banner carousel and a paged list of notices inside a
 * refresh layout, with all data coming through AnnouncementViewModel LiveData. initData loads the
 * banners once and the first page with a loading indicator. Pull-to-refresh and load-more change
 * the shared page counter and call getAnnouncementList without the indicator. Each response
 * updates mAdapterList, which the adapter displays, and total, which later load-more calls use to
 * find the last page. Tapping a list item or a banner opens CommonWebViewActivity with a URL.
 */
package com.alvito.oa.enterprise.feature.announcement;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.adapter.AnnouncementBannerAdapter;
import com.alvito.oa.enterprise.adapter.AnnouncementListAdapter;
import com.alvito.oa.enterprise.adapter.viewholder.BannerImageHolder;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.AnnouncementBannerBean;
import com.alvito.oa.enterprise.data.model.AnnouncementBean;
import com.alvito.oa.enterprise.data.model.AnnouncementTypeBean;
import com.alvito.oa.enterprise.databinding.ActivityAnnouncementBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.webview.CommonWebViewActivity;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnouncementActivity extends BaseViewModelActivity<ActivityAnnouncementBinding, AnnouncementViewModel> {

    private AnnouncementListAdapter mAdapter;
    /**
     * Backing list handed to the adapter in initView; a response for page 1 clears it, and
     * responses for later pages append to it.
     */
    private List<AnnouncementBean.ListBean> mAdapterList = new ArrayList<>();
    private List<AnnouncementBannerBean> mBannerList = new ArrayList<>();
    private List<AnnouncementTypeBean> mTypeList = new ArrayList<>();
    /**
     * One-based page number sent as currentPage; load-more raises it and refresh sets it back to
     * 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Record count from the last response's pagination; starting at 1 means load-more computes a
     * single page and stops until real data has arrived.
     */
    private int total = 1;

    @Override
    protected Class<AnnouncementViewModel> getViewModelClass(){
        return AnnouncementViewModel.class;
    }

    @Override
    protected ActivityAnnouncementBinding getViewBinding(LayoutInflater inflater){
        return ActivityAnnouncementBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("通知公告");

        mViewBinding.AnnouncementSearchLl.setOnClickListener(view -> {
            startActivity(new Intent(this, AnnouncementSearchActivity.class));
        });

        /**刷新*/
        mViewBinding.smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ceiling division: total 23 with pageSize 10 gives 23%10=3, so totalPage is
                // 23/10+1=3, while total 20 gives exactly 2.
                int totalPage = 1;
                if(total%pageSize!=0){
                    totalPage = total/pageSize+1;
                }else{
                    totalPage = total/pageSize;
                }
                if(page<totalPage){
                    // The page is raised before the request so the response observer sees a page
                    // above 1, appends instead of clearing, and ends the load-more animation.
                    page = page+1;
                    getAnnouncementList(false);
                }else{
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response clear the list and finish the refresh
                // animation.
                page = 1;
                getAnnouncementList(false);
            }
        });

        mViewBinding.AnnouncementRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AnnouncementListAdapter(mAdapterList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail page opens only when DoubleClickUtil.fastDoubleClick(view) returns
                // true.
                if (DoubleClickUtil.fastDoubleClick(view)) {
                    // The detail URL is ApiService.H5_Url plus the notice path and the id of the
                    // item at the tapped position, read from the adapter's current data.
                    startActivity(new Intent(AnnouncementActivity.this, CommonWebViewActivity.class)
                            .putExtra("data_url",ApiService.H5_Url + "notice/detail?id="+mAdapter.getData().get(position).getId())
                            .putExtra("StatusBarColor",getResources().getColor(R.color.ThemColor))
                            .putExtra("isStatusBarLight",false)
                    );
                }
            }
        });
        // The inflated empty layout shows whenever the adapter holds no items.
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.AnnouncementRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData(){
        super.initData();
        // A null or empty banner result hides the banner; otherwise a new adapter is bound over a
        // refilled mBannerList.
        mViewModel.getAnnouncementBannerList(true).observe(this, new Observer<List<AnnouncementBannerBean>>() {
            @Override
            public void onChanged(List<AnnouncementBannerBean> bannerBeans) {
                mBannerList.clear();
                if (bannerBeans != null) {
                    if (bannerBeans.size() > 0) {
                        mBannerList.addAll(bannerBeans);
                        // Each slide loads ApiService.DOWLOAD_URL plus the bean's image path
                        // through Glide, with the theme color as placeholder and error image.
                        mViewBinding.banner.setAdapter(new AnnouncementBannerAdapter<AnnouncementBannerBean>(mBannerList) {
                            @Override
                            public void onBindView(BannerImageHolder holder, AnnouncementBannerBean data, int position, int size) {
                                //图片加载自己实现
                                Glide.with(holder.itemView)
                                        .load(ApiService.DOWLOAD_URL+data.getImgUrl())
                                        .apply(new RequestOptions()
                                                .error(R.color.ThemColor)
                                                .placeholder(R.color.ThemColor))
                                        .into(holder.imageView);
                            }
                        })
                                .addBannerLifecycleObserver(AnnouncementActivity.this)
                                .setIndicator(new RectangleIndicator(AnnouncementActivity.this))
                                .setIndicatorGravity(1)
                                .setOnBannerListener((OnBannerListener<AnnouncementBannerBean>) (data, postion) -> {
                                    // A banner navigates only if its bean has a non-empty URL, and
                                    // it passes that URL as is with isNeedBaseUrl false, unlike
                                    // list items whose URL is built here.
                                    if (!TextUtils.isEmpty(data.getUrl())) {
                                        startActivity(new Intent(AnnouncementActivity.this,
                                                CommonWebViewActivity.class).putExtra("data_url", data.getUrl())
                                                .putExtra("isNeedBaseUrl",false));
                                    }
                                });
                        // The selected indicator is 16dp wide and the others 4dp; all are 4dp high
                        // with a 2dp radius and white in both states.
                        mViewBinding.banner.getIndicatorConfig()
                                .setSelectedWidth(BannerUtils.dp2px(16))
                                .setNormalWidth(BannerUtils.dp2px(4))
                                .setHeight(BannerUtils.dp2px(4))
                                .setRadius(BannerUtils.dp2px(2))
                                .setSelectedColor(getResources().getColor(R.color.white))
                                .setNormalColor(getResources().getColor(R.color.white));
                        mViewBinding.banner.setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.banner.setVisibility(View.GONE);
                    }
                } else {
                    mViewBinding.banner.setVisibility(View.GONE);
                }
            }
        });
        // The first page is requested with the loading indicator, because page is still 1 here.
        getAnnouncementList(true);
    }

    /**
     * Requests the type list and the current page together, reading page and pageSize at call
     * time; each call observes the LiveData that the ViewModel returns for that request.
     */
    private void getAnnouncementList(boolean isShowLoading){

        mViewModel.getAnnouncementType(isShowLoading).observe(AnnouncementActivity.this, new Observer<List<AnnouncementTypeBean>>() {
            @Override
            public void onChanged(List<AnnouncementTypeBean> announcementTypeBeans) {
                // A null type result keeps the previous types on the adapter.
                if(announcementTypeBeans!=null){
                    mTypeList.clear();
                    mTypeList.addAll(announcementTypeBeans);
                    mAdapter.setTypeList(mTypeList);
                }
            }
        });

        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", page);
        map.put("pageSize", pageSize);
        mViewModel.getAnnouncementList(isShowLoading, map).observe(this, new Observer<AnnouncementBean>() {
            @Override
            public void onChanged(AnnouncementBean bean) {
                // Page 1 clears before the null check, so a null response to a refresh leaves the
                // list empty.
                if (page == 1) {
                    mAdapterList.clear();
                }
                if (bean != null) {
                    // Storing the server's count lets the next onLoadMore compute totalPage from
                    // it.
                    total = bean.getPagination().getTotal();
                    mAdapterList.addAll(bean.getList());
                    mAdapter.setDiffNewData(mAdapterList);
                }
                mAdapter.notifyDataSetChanged();
                // The animation that ends matches the request kind: refresh for page 1, load-more
                // for any later page.
                if(page==1){
                    mViewBinding.smart.finishRefresh();
                }else{
                    mViewBinding.smart.finishLoadMore();
                }
            }
        });
    }

}
