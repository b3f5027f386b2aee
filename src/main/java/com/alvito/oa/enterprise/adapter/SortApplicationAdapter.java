package com.alvito.oa.enterprise.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.WorkBenchApplicationBean;
import com.alvito.oa.enterprise.net.ApiService;

import java.util.List;

/**
 * Binds workbench application rows in a reorder screen, loading each icon through Glide and
 * showing the full name. Each bound holder is stored back on its bean. When a drag listener has
 * been set, pressing a row's sort handle calls startDragItem with that row's holder, so the host
 * can start a drag.
 */
public class SortApplicationAdapter extends BaseQuickAdapter<WorkBenchApplicationBean, BaseViewHolder> {

    /**
     * A single options object shared by every icon load, using the default circle avatar as both
     * placeholder and error image.
     */
    private RequestOptions options = new RequestOptions()
            .error(R.drawable.avatar_circle_default)
            .placeholder(R.drawable.avatar_circle_default);

    private DragOverListener dragOverListener;

    public SortApplicationAdapter(List<WorkBenchApplicationBean> list) {
        super(R.layout.item_sort_application, list);
    }

    /**
     * The listener is read at bind time, so it must be set before rows are bound; rows already
     * bound gain no touch handler until they are bound again.
     */
    public void setDragOverListener(DragOverListener dragOverListener) {
        this.dragOverListener = dragOverListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WorkBenchApplicationBean bean) {

        // The bean keeps a reference to the holder it was last bound to, which is replaced each
        // time the row is rebound.
        bean.setBaseViewHolder(baseViewHolder);

        ImageView Icon_iv = baseViewHolder.getView(R.id.Icon_iv);
        Glide.with(getContext())
                .load(ApiService.DOWLOAD_URL+bean.getIcon())
                .apply(options)
                .into(Icon_iv);
        baseViewHolder.setText(R.id.ApplicationName_tv, bean.getFullName());

        if(dragOverListener!=null){
            RelativeLayout Sort_rl = baseViewHolder.getView(R.id.Sort_rl);
            // A new listener replaces the old one each time the view is rebound. On ACTION_DOWN
            // the drag is started, and returning false leaves the touch event to the view's normal
            // handling.
            Sort_rl.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_DOWN){
                        dragOverListener.startDragItem(baseViewHolder);
                    }
                    return false;
                }
            });

        }

    }

    /**
     * The host implements this to start dragging the given row.
     */
    public interface DragOverListener{
        void startDragItem(BaseViewHolder baseViewHolder);
    }
}
