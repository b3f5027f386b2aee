/*
 * Drives the workbench screen: a five-column grid of the user's own applications and a grouped
 * list of every application, both reloaded by pull-to-refresh. Each load first renders JSON cached
 * under its own key, then observes the ViewModel's LiveData. When the response differs it rewrites
 * the cache, then renders again. The two loads share mList and mAllApplicationSize: the all-apps
 * load recounts leaf applications, and either load adds an '添加' tile at the end of the grid when
 * that count exceeds the grid's size. onResume reloads the grid unless the app flags a bad token,
 * and stores the user's org names.
 */
package com.alvito.oa.enterprise.feature.workbench;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.alvito.oa.enterprise.App;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.adapter.AllApplicationAdapter;
import com.alvito.oa.enterprise.adapter.ApplicationAdapter;
import com.alvito.oa.enterprise.base.BaseViewModelFragment;
import com.alvito.oa.enterprise.data.model.UserInfoAndMenuTreeBean;
import com.alvito.oa.enterprise.data.model.WorkBenchAllApplicationBean;
import com.alvito.oa.enterprise.data.model.WorkBenchApplicationBean;
import com.alvito.oa.enterprise.databinding.FragmentWorkbenchBinding;
import com.alvito.oa.enterprise.feature.webview.CommonWebViewActivity;
import com.alvito.oa.enterprise.feature.workbench.applicationManager.AddApplicationActivity;
import com.alvito.oa.enterprise.feature.workbench.applicationManager.ApplicationManagerActivity;
import com.alvito.oa.enterprise.feature.workbench.processcenter.ProcessCenterActivity;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.net.common.RetrofitHelper;
import com.alvito.oa.enterprise.net.common.RxHelper;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.IntentHelper;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.MyLog;
import com.alvito.oa.enterprise.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WorkBenchFragment extends BaseViewModelFragment<FragmentWorkbenchBinding, WorkBenchViewModel> {
    /**
     * Items for the my-applications grid, handed to myApplicationAdapter. They are changed in
     * place and followed by notifyDataSetChanged, and may end with a '添加' tile.
     */
    private ArrayList<WorkBenchApplicationBean> mList = new ArrayList<>();
    /**
     * Top-level groups for the all-applications list. Each group's children can nest further,
     * which getAllApplicationSize walks.
     */
    private ArrayList<WorkBenchAllApplicationBean> mAllApplicationList = new ArrayList<>();
    /**
     * Recomputed in dealAllApplication. It stays 0 until the first all-apps data arrives, and
     * while it is 0 dealMyApplication adds no '添加' tile.
     */
    private int mAllApplicationSize = 0;//获取所有系统应用的数量

    private ApplicationAdapter myApplicationAdapter;
    private AllApplicationAdapter mAllWorkAdapter;

    @Override
    protected void initView() {
        super.initView();
        mBinding.smart.setEnableLoadMore(false);
        // Refresh reloads both lists without the loading indicator. Load-more is disabled, so this
        // is the only gesture the layout handles.
        mBinding.smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both loads call finishRefresh when their result arrives, so the first response
                // to land ends the animation.
                getMyApplication(false);
                getAllApplication(false);
            }
        });

        //我的应用
        mBinding.ApplicationLayout.MyApplicationRv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // Nested scrolling is turned off so the grid does not scroll on its own inside its
        // scrolling parent. The manager button passes mAllApplicationSize as it stands at click
        // time.
        mBinding.ApplicationLayout.MyApplicationRv.setNestedScrollingEnabled(false);
        //部分应用管理按钮
        mBinding.ApplicationLayout.ManagerTv.setOnClickListener(v -> startActivity(new Intent(getActivity(), ApplicationManagerActivity.class).putExtra("mAllApplicationSize", mAllApplicationSize)));

        // Routes taps by entry. The '添加' tile opens AddApplicationActivity, type 0 entries open a
        // screen by path, and any other type opens the process-center page in
        // CommonWebViewActivity.
        myApplicationAdapter = new ApplicationAdapter(mList);
        myApplicationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The click goes on only when fastDoubleClick returns true; on false the tap is
                // dropped.
                if (!DoubleClickUtil.fastDoubleClick(view)) {
                    return;
                }
                // The bean is read from the adapter's data at the tapped position. An entry with
                // an empty full name does nothing.
                WorkBenchApplicationBean bean = myApplicationAdapter.getData().get(position);
                if (!TextUtils.isEmpty(bean.getFullName())) {
                    if ("添加".equals(bean.getFullName())) {
                        startActivity(new Intent(getContext(), AddApplicationActivity.class));
                    } else if (bean.getType() == 0) {
                        if (!TextUtils.isEmpty(bean.getPath())) {
                            Map<String, String> result = null;
                            // parameters is optional JSON. If parsing throws, the message is
                            // logged, result stays null, and the screen opens without those
                            // values.
                            if (!TextUtils.isEmpty(bean.parameters)) {
                                try {
                                    result = new Gson().fromJson(bean.parameters, Map.class);
                                } catch (Exception e) {
                                    Log.e("====", e.getMessage());
                                }
                            }
                            // A frame flag of "2" makes the last argument true. Any other value,
                            // including null, gives false, because TextUtils.equals accepts nulls.
                            IntentHelper.openActivity(getActivity(), bean.getPath(), result, TextUtils.equals(bean.getFrameFlag(), "2"));
                        } else {
                            ToastUtils.show("无Path地址");
                        }
                    } else {
                        // The id goes in as engineId. Example: enCode A, id 7 and name Leave give
                        // H5_PROCESS_CENTER followed by ?enCode=A&engineId=7&fullName=Leave.
                        startActivity(new Intent(getActivity(), CommonWebViewActivity.class)
                                .putExtra("data_url", ApiService.H5_PROCESS_CENTER + "?enCode=" + bean.getEnCode() + "&engineId=" + bean.getId() + "&fullName=" + bean.getFullName())
                                .putExtra("StatusBarColor", getResources().getColor(R.color.white)).putExtra("isStatusBarLight", true)
                        );
                    }
                }
            }
        });
        //绑定适配器
        mBinding.ApplicationLayout.MyApplicationRv.setAdapter(myApplicationAdapter);

        //全部应用
        mBinding.ApplicationLayout.AllApplicationRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.ApplicationLayout.AllApplicationRv.setNestedScrollingEnabled(false);
        mAllWorkAdapter = new AllApplicationAdapter(mAllApplicationList);
        // Child taps arrive with the child bean and the title of its group. That title is what
        // ProcessCenterActivity receives as TitleName.
        mAllWorkAdapter.setAddDeviceListener(new AllApplicationAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(View view, WorkBenchAllApplicationBean.ChildrenBean bean, String titleName) {
                if (!DoubleClickUtil.fastDoubleClick(view)) {
                    return;
                }
                // Children under that parent id go to ProcessCenterActivity with title, label and
                // id. Every other child follows the same path and parameters route as type 0 grid
                // entries.
                if ("999999999".equals(bean.getParentId())) {//流程
                    startActivity(new Intent(getActivity(), ProcessCenterActivity.class).putExtra("TitleName", titleName).putExtra("Lable", bean.getLabel()).putExtra("id", bean.getId()));
                } else {
                    if (!TextUtils.isEmpty(bean.getPath())) {
                        Map<String, String> result = null;
                        if (!TextUtils.isEmpty(bean.parameters)) {
                            try {
                                result = new Gson().fromJson(bean.parameters, Map.class);
                            } catch (Exception e) {
                                Log.e("====", e.getMessage());
                            }
                        }
                        IntentHelper.openActivity(getActivity(), bean.getPath(), result, TextUtils.equals(bean.getFrameFlag(), "2"));
                    } else {
                        ToastUtils.show("无Path地址");
                    }
                }
            }
        });
        //绑定适配器
        mBinding.ApplicationLayout.AllApplicationRv.setAdapter(mAllWorkAdapter);
    }

    @Override
    protected void initData() {
        // Only the first load shows the loading indicator; refresh and onResume pass false.
        getMyApplication(true);
        getAllApplication(true);
        // The job board listener has an empty body, so tapping it has no effect.
        mBinding.JobBoardLl.setOnClickListener(v -> {
        });
    }

    //获取所有应用
    private void getAllApplication(boolean showLoading) {
        // Cached JSON is rendered before the request, so the list appears before the network
        // answers. A parse failure only prints the trace and leaves the list as it was.
        String cacheJson = MMKVUtil.getInstance().decodeCache("WORKBENCH_ALL_APPLICATION");
        if (!TextUtils.isEmpty(cacheJson)) {
            //解析content
            try {
                List<WorkBenchAllApplicationBean> list = new Gson().fromJson(cacheJson, new TypeToken<List<WorkBenchAllApplicationBean>>() {
                }.getType());
                dealAllApplication(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Each call registers one more observer bound to the fragment's lifecycle.
        mViewModel.getAllApplication(showLoading).observe(this, workBenchAllApplicationBeans -> {
            if (workBenchAllApplicationBeans != null) {
                String json = new Gson().toJson(workBenchAllApplicationBeans);
                // The fresh JSON is compared with the string read before the request, and the
                // cache is rewritten only when they differ. A null response leaves cache and list
                // unchanged but still stops the refresh animation.
                if (!json.equals(cacheJson)) {
                    MMKVUtil.getInstance().encodeCache("WORKBENCH_ALL_APPLICATION", json);
                }

                dealAllApplication(workBenchAllApplicationBeans);
            }
            //关闭刷新动画
            mBinding.smart.finishRefresh();
        });
    }

    /**
     * Replaces the groups when a list is given, then always recounts leaf applications. If the
     * grid is non-empty and smaller than the total, it removes the first '添加' tile found and
     * appends a new one, keeping the tile last.
     */
    private void dealAllApplication(List<WorkBenchAllApplicationBean> list) {
        if (list != null) {
            mAllApplicationList.clear();
            mAllApplicationList.addAll(list);
            mAllWorkAdapter.notifyDataSetChanged();
        }
        mAllApplicationSize = getAllApplicationSize();
        // Example: a total of 12 with 4 grid entries moves or adds the tile at the end. A total of
        // 4 with 4 entries changes nothing, because 4 > 4 is false.
        if (mList.size() > 0 && mAllApplicationSize > mList.size()) {
            int index = -1;
            for (int i = 0; i < mList.size(); i++) {
                if ("添加".equals(mList.get(i).getFullName())) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                mList.remove(index);
            }
            mList.add(new WorkBenchApplicationBean("添加", R.drawable.applicationmanager_add));
            myApplicationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取所有系统应用的大小
     *
     * @return 多级结构应用综合大小
     */
    private int getAllApplicationSize() {
        // At the top level of each group, a type 0 child counts as one and any other type is
        // counted by recursing into it. Null children are skipped. Example: children of types 0, 0
        // and 1, the last holding two type-2 entries, give 2 + 2 = 4.
        int Size = 0;
        for (WorkBenchAllApplicationBean bean : mAllApplicationList) {
            if (bean.getChildren() != null) {
                for (WorkBenchAllApplicationBean.ChildrenBean childrenBean : bean.getChildren()) {
                    if (childrenBean != null) {
                        if (childrenBean.getType() == 0) {
                            Size++;
                        } else {
                            Size += getgetAllApplicationSizeChild(childrenBean);
                        }
                    }
                }
            }
        }
        return Size;
    }

    /**
     * In nested levels both type 0 and type 2 count as one, unlike the top level where type 2
     * recurses. Other types recurse further, and a node with null children counts 0.
     */
    private int getgetAllApplicationSizeChild(WorkBenchAllApplicationBean.ChildrenBean bean) {
        int Size = 0;
        if (bean.getChildren() != null) {
            for (WorkBenchAllApplicationBean.ChildrenBean childrenBean : bean.getChildren()) {
                if (bean != null) {
                    if (childrenBean.getType() == 0 || childrenBean.getType() == 2) {
                        Size++;
                    } else {
                        Size += getgetAllApplicationSizeChild(childrenBean);
                    }
                }
            }
        }
        return Size;
    }

    //获取我的应用
    private void getMyApplication(boolean showLoading) {
        // Same cache-then-network flow as getAllApplication, but under the WORKBENCH_LIST key. The
        // cached JSON is the raw response, so it never holds the '添加' tile.
        String cacheJson = MMKVUtil.getInstance().decodeCache("WORKBENCH_LIST");
        if (!TextUtils.isEmpty(cacheJson)) {
            //解析content
            try {
                List<WorkBenchApplicationBean> list = new Gson().fromJson(cacheJson, new TypeToken<List<WorkBenchApplicationBean>>() {
                }.getType());
                dealMyApplication(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mViewModel.getMyApplication(showLoading).observe(this, workBenchApplicationBeans -> {
            if (workBenchApplicationBeans != null) {
                String json = new Gson().toJson(workBenchApplicationBeans);
                MyLog.e(json);
                if (!json.equals(cacheJson)) {
                    MMKVUtil.getInstance().encodeCache("WORKBENCH_LIST", json);
                }
                dealMyApplication(workBenchApplicationBeans);
            }
            //关闭刷新动画
            mBinding.smart.finishRefresh();
        });
    }

    /**
     * Replaces the grid items. The tile is added only once the total is known and exceeds the
     * number of items received. Example: a total of 10 with 6 items gives 7 entries, the last
     * being the tile.
     */
    private void dealMyApplication(List<WorkBenchApplicationBean> workBenchApplicationBeans) {
        if (workBenchApplicationBeans != null) {
            mList.clear();
            mList.addAll(workBenchApplicationBeans);
            // dealAllApplication applies the same rule after recounting, so whichever load
            // finishes last decides whether the tile is shown.
            if (mAllApplicationSize != 0 && mAllApplicationSize > mList.size()) {
                for (int i = 0; i < mList.size(); i++) {
                    if ("添加".equals(mList.get(i).getFullName())) {
                        mList.remove(i);
                    }
                }
                mList.add(new WorkBenchApplicationBean("添加", R.drawable.applicationmanager_add));
            }
            myApplicationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When App's badToken flag is set, the grid is not reloaded, but org names are still
        // fetched.
        if (!App.getInstance().badToken) {
            getMyApplication(false);
        }
        getUserOrgNameList();
    }

    private void getUserOrgNameList() {
        // Org names are stored as JSON under userOrgNameList for other screens to read. Errors are
        // ignored and the Disposable is not kept.
        RetrofitHelper.getInstance().getService(false).getUserInfoAndMenuTree().compose(RxHelper.rxSchedulerHelper()).subscribe(new Observer<UserInfoAndMenuTreeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UserInfoAndMenuTreeBean userBean) {
                // Nothing is written when the bean or its list is null, so any earlier stored
                // value stays.
                if (userBean != null && userBean.getOrgNameList() != null) {
                    String orgNameList = new Gson().toJson(userBean.getOrgNameList());
                    MMKVUtil.getInstance().encode("userOrgNameList", orgNameList);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected FragmentWorkbenchBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWorkbenchBinding.inflate(inflater);
    }

    @Override
    protected Class<WorkBenchViewModel> getViewModelClass() {
        return WorkBenchViewModel.class;
    }
}
