/*
 * Lists the pinned applications vertically and lets the user drag them into a new order with an
 * ItemTouchHelper. A drag starts only when the adapter's drag listener calls startDrag, since
 * long-press dragging is off. onMove swaps entries directly in the adapter's data, so that list
 * always holds the current order. The title bar's right view posts that order as a "menus" list.
 * On a non-null response it sets result 405 and finishes, which tells ApplicationManagerActivity
 * to reload. onDestroy clears the view holder stored on each bean.
 */
package com.alvito.oa.enterprise.feature.workbench.applicationManager;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.alvito.oa.enterprise.adapter.SortApplicationAdapter;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.WorkBenchApplicationBean;
import com.alvito.oa.enterprise.databinding.ActivitySortApplicationBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.net.common.EmptyData;
import com.alvito.oa.enterprise.utils.MyLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortApplicationActivity extends BaseViewModelActivity<ActivitySortApplicationBinding, ApplicationManagerViewModel> {
    /**
     * Handed to the adapter and refilled in place by getMyApplication.
     */
    private ArrayList<WorkBenchApplicationBean> mList = new ArrayList<>();
    private SortApplicationAdapter mSortApplicationAdapter;

    @Override
    protected void initView() {
        super.initView();
        //标题
        dealTitleBar("排序");

        // The title bar's right view acts as the save action.
        mViewBinding.tbTitle.getRightView().setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("clientType", "1");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < mSortApplicationAdapter.getData().size(); i++) {
                Map<String, Object> map1 = new HashMap<>();
                // Uses the same id/enCode rule as removal on the manager screen: the id for type
                // 0, the enCode otherwise.
                map1.put("menuId", mSortApplicationAdapter.getData().get(i).getType() == 0 ? mSortApplicationAdapter.getData().get(i).getId() : mSortApplicationAdapter.getData().get(i).getEnCode());
                map1.put("type", mSortApplicationAdapter.getData().get(i).getType());
                map1.put("name", mSortApplicationAdapter.getData().get(i).getFullName());
                // Entries are added in the adapter's current order, so an entry's index in menus
                // is its new rank.
                list.add(map1);
            }
            map.put("menus", list);
            MyLog.e(new Gson().toJson(map));
            mViewModel.sortMyApplication(true, map).observe(SortApplicationActivity.this, new Observer<EmptyData>() {
                @Override
                public void onChanged(EmptyData emptyData) {
                    if (emptyData != null){
                        // 405 makes the caller reload. A null response keeps this screen open with
                        // the order unsaved.
                        setResult(405);
                        finish();
                    }
                }
            });
        });


        mViewBinding.SortApplicationRv.setLayoutManager(new LinearLayoutManager(this));
        mSortApplicationAdapter = new SortApplicationAdapter(mList);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                // Only vertical drags are allowed; 0 turns swiping off.
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                //不同Type之间不能拖拽
                if (source.getItemViewType() != target.getItemViewType()) {
                    return false;
                }
                //得到拖动ViewHolder的position
                int fromPosition = source.getAdapterPosition();
                //得到目标ViewHolder的position
                int toPosition = target.getAdapterPosition();
                SortApplicationAdapter adapter = (SortApplicationAdapter) recyclerView.getAdapter();
                try {
                    if (adapter != null && adapter.getData().size() > 0) {
                        // Moves the item by adjacent swaps so the others keep their relative
                        // order. Example: from 1 to 4 swaps (1,2), (2,3), (3,4), which leaves the
                        // dragged item at 4 and shifts 2 to 4 up by one.
                        if (fromPosition < toPosition) {
                            // 分别把中间所有的item的位置重新交换
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(adapter.getData(), i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(adapter.getData(), i, i - 1);
                            }
                        }
                        // Reports one move so the RecyclerView animates it instead of redrawing
                        // every row.
                        adapter.notifyItemMoved(fromPosition, toPosition);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // A missing adapter or an empty list refuses the move.
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                // 不使用长按拖动
                return false;
            }

            @Override
            public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
            }

            @Override
            public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
                // Any target is accepted here; the view-type rule is enforced in onMove.
                return true;
            }
        });
        mSortApplicationAdapter.setDragOverListener(new SortApplicationAdapter.DragOverListener() {
            @Override
            public void startDragItem(BaseViewHolder baseViewHolder) {
                // Hands the holder chosen by the adapter to the touch helper to begin dragging.
                itemTouchHelper.startDrag(baseViewHolder);
            }
        });
        itemTouchHelper.attachToRecyclerView(mViewBinding.SortApplicationRv);
        mSortApplicationAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.SortApplicationRv.setAdapter(mSortApplicationAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        getMyApplication();
    }

    //获取用户已添加常用应用
    private void getMyApplication() {
        mViewModel.getMyApplication(true).observe(this, new Observer<List<WorkBenchApplicationBean>>() {
            @Override
            public void onChanged(List<WorkBenchApplicationBean> workBenchApplicationBeans) {
                // A null result empties the list and shows the empty view.
                mList.clear();
                if (workBenchApplicationBeans != null){
                    mList.addAll(workBenchApplicationBeans);
                }
                mSortApplicationAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected ActivitySortApplicationBinding getViewBinding(LayoutInflater inflater) {
        return ActivitySortApplicationBinding.inflate(inflater);
    }

    @Override
    protected Class<ApplicationManagerViewModel> getViewModelClass() {
        return ApplicationManagerViewModel.class;
    }

    @Override
    protected void onDestroy() {
        // Sets the view holder stored on each bean to null before the activity is destroyed, so
        // the beans no longer refer to its views.
        for (WorkBenchApplicationBean data : mSortApplicationAdapter.getData()) {
            data.setBaseViewHolder(null);
        }
        super.onDestroy();
    }
}
