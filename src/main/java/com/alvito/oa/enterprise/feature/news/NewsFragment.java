/*
 * Shows the message home tab: four shortcut tiles that open web process pages, badges for pending
 * and reader totals, and a message list fed to NewAdapter. getData runs on each resume unless the
 * app-wide badToken flag is set, and again on pull-to-refresh. It fills the badges from newsTotal
 * and fills the list first from an MMKV cache, then from newsList. Tapping a message opens
 * NewsRemindActivity, while a long press opens an action menu whose choice goes through a
 * confirmation dialog before the view model is called. mData backs the adapter and is the list
 * indexed by position in every handler.
 */
package com.alvito.oa.enterprise.feature.news;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvito.oa.enterprise.App;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelFragment;
import com.alvito.oa.enterprise.data.model.NewsBean;
import com.alvito.oa.enterprise.databinding.FragmentNewsBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.search.GlobalSearchActivity;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.EnumContext;
import com.alvito.oa.enterprise.utils.IntentHelper;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.NewsUtils;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseViewModelFragment<FragmentNewsBinding, NewsViewModel> implements View.OnClickListener {

    private NewAdapter mAdapter;
    /**
     * Shared with the adapter and refilled in place by dealNewsList, so positions from click
     * callbacks index straight into it.
     */
    private List<NewsBean> mData = new ArrayList<>();

    @Override
    protected FragmentNewsBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentNewsBinding.inflate(layoutInflater);
    }

    @Override
    protected Class<NewsViewModel> getViewModelClass() {
        return NewsViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvNews.setNestedScrollingEnabled(false);
        mAdapter = new NewAdapter(mData);
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mBinding.rvNews.setAdapter(mAdapter);
        mBinding.tvAgency.setView("待办", R.drawable.icon_news_agency);
        mBinding.tvDone.setView("已办", R.drawable.icon_news_done);
        mBinding.tvLaunch.setView("发起", R.drawable.icon_news_launch);
        mBinding.tvReader.setView("阅知", R.drawable.icon_news_reader);
        // Only pull-to-refresh is used; loading more pages is turned off.
        mBinding.rl.setEnableLoadMore(false);
        initLiner();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!App.getInstance().badToken) {
            getData();
        }
    }

    public void initLiner() {
        mBinding.cevSearch.setOnItemClickListener(v -> {
            startActivity(new Intent(getActivity(), GlobalSearchActivity.class));
        });
        mBinding.tvAgency.setOnClickListener(this);
        mBinding.tvDone.setOnClickListener(this);
        mBinding.tvLaunch.setOnClickListener(this);
        mBinding.tvReader.setOnClickListener(this);
        mBinding.rl.setOnRefreshListener(refreshLayout -> {
            getData();
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Returns early when DoubleClickUtil.fastDoubleClick is false for this view, so only
            // taps it accepts open a message.
            if (!DoubleClickUtil.fastDoubleClick(view)) return;
            // Codes with no MessageEnum entry cannot be opened, and the user is told the app needs
            // an upgrade instead.
            NewsUtils.MessageEnum messageEnum = EnumContext.getEnumByCode(mData.get(position).enCode, NewsUtils.MessageEnum.class);
            if (messageEnum == null) {
                ToastUtils.show("当前类消息需要升级app");
                return;
            }
            // The detail screen receives the message id, title and type code as extras.
            Intent intent = new Intent(getActivity(), NewsRemindActivity.class);
            intent.putExtra("message_id", mData.get(position).id);
            intent.putExtra("message_title", mData.get(position).title);
            intent.putExtra("message_type", mData.get(position).enCode);
            startActivity(intent);
        });
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            listOperation(position);
            // Returning true consumes the long press so the item click does not also fire.
            return true;
        });
    }

    private void listOperation(int position) {
        MaterialDialog materialDialog;
        List<String> operation = new ArrayList<>();
        // The first menu entry toggles pinning: an isTop of 0 offers unpin and any other value
        // offers pin, and the click handler re-reads isTop to choose cancel or top.
        if (TextUtils.equals(mData.get(position).isTop, "0")) {
            operation.add("取消置顶");
        } else {
            operation.add("置顶");
        }
        operation.add("标为已读");
        operation.add("删除");
        materialDialog = new MaterialDialog.Builder(getContext())
                .items(operation)
                .autoDismiss(false)
                .itemsCallback((dialog, itemView, index, text) -> {
                    String type = "", title = "";
                    // The index follows the order the items were added: 0 is the pin toggle, 1 is
                    // read and 2 is delete; any other index leaves type and title empty.
                    switch (index) {
                        case 0:
                            if (TextUtils.equals(mData.get(position).isTop, "0")) {
                                type = "cancel";
                                title = "确定要取消置顶消息吗？";
                            } else {
                                type = "top";
                                title = "确定要置顶消息吗？";
                            }
                            break;
                        case 1:
                            type = "read";
                            title = "确定要将消息标记为已读吗？";
                            break;
                        case 2:
                            type = "deleted";
                            title = "确定要删除消息吗？";
                            break;
                        default:
                            break;
                    }
                    newsOperation(dialog, title, type, position);
                }).build();
        MaterialDialogUtils.restyle(getActivity(), materialDialog);
        materialDialog.show();
    }

    private void newsOperation(MaterialDialog dialog, String title, String type, int position) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(getContext()).content(title)
                .positiveText("确认").negativeText("取消")
                .onPositive((dialogOK, which) -> {
                    // Marking as read uses its own newsRead call, while pin, unpin and delete
                    // share newsOperation with the type string.
                    if (type.equals("read")) {
                        mViewModel.newsRead(mData.get(position).id)
                                .observe(getActivity(), objectBasicResponse -> {
                                    if (objectBasicResponse != null) {
                                        dialog.dismiss();
                                        getData();
                                    }
                                });
                    } else {
                        mViewModel.newsOperation(type, mData.get(position).id)
                                .observe(getActivity(), objectBasicResponse -> {
                                    if (objectBasicResponse != null) {
                                        dialog.dismiss();
                                        // A delete removes the row locally by position without
                                        // reloading, while pin changes call getData to reload the
                                        // list and badges.
                                        if (type.equals("deleted")) {
                                            mData.remove(position);
                                            mAdapter.setList(mData);
                                        } else {
                                            getData();
                                        }
                                    }
                                });
                    }
                }).onNegative((dialogCancel, which) -> dialog.dismiss()).build();
        MaterialDialogUtils.restyle(getActivity(), materialDialog);
        materialDialog.show();
    }

    private void getData() {
        // Badges show the raw totals but switch to 99+ above 99, so a pendingTotal of 120 shows
        // 99+ while 42 shows 42.
        mViewModel.newsTotal().observe(this, response -> {
            if (response != null) {
                mBinding.tvAgency.setBadge("" + response.pendingTotal);
                mBinding.tvReader.setBadge("" + response.readerTotal);
                if (response.pendingTotal > 99) {
                    mBinding.tvAgency.setBadge("99+");
                }
                if (response.readerTotal > 99) {
                    mBinding.tvReader.setBadge("99+");
                }
            }
        });
        // The cached list is shown at once, before the network reply arrives; a cache that fails
        // to parse is logged and ignored.
        String newsListJson = MMKVUtil.getInstance().decodeCache("NEWS_LIST");
        if (!TextUtils.isEmpty(newsListJson)) {
            try {
                List<NewsBean> beanList = new Gson().fromJson(newsListJson, new TypeToken<List<NewsBean>>() {
                }.getType());
                dealNewsList(beanList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mViewModel.newsList().observe(this, response -> {
            if (response != null) {
                String json = new Gson().toJson(response);
                // The cache is rewritten only when the fresh list serializes to a different JSON
                // string from the one read above.
                if (!json.equals(newsListJson)) {
                    MMKVUtil.getInstance().encodeCache("NEWS_LIST", json);
                }
                dealNewsList(response);
            }
            // The refresh indicator is stopped even when the reply is null.
            mBinding.rl.finishRefresh();
        });
    }

    /**
     * A null list leaves the current rows untouched; otherwise mData is replaced in place and
     * handed back to the adapter.
     */
    private void dealNewsList(List<NewsBean> response) {
        if (response != null) {
            mData.clear();
            mData.addAll(response);
            mAdapter.setList(mData);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Each tile maps to a relative h5 process-center path opened through IntentHelper; an
        // unknown id leaves the path empty, and nothing opens.
        String dataUrl = "";
        switch (view.getId()) {
            case R.id.tv_agency:
                dataUrl = "h5/processCenter/processTodo";
                break;
            case R.id.tv_reader:
                dataUrl = "h5/processCenter/myReadToKnow";
                break;
            case R.id.tv_launch:
                dataUrl = "h5/processCenter/myStarted";
                break;
            case R.id.tv_done:
                dataUrl = "h5/processCenter/processDone";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(dataUrl)) {
            IntentHelper.openActivity(getContext(), dataUrl, false);
        }
    }
}
