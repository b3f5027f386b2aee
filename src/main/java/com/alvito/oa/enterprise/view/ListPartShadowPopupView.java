/*
 * Part-shadow popup holding one vertical RecyclerView that shows the adapter passed to the
 * constructor. The list is set up in onCreate, once the popup's layout has been inflated.
 */
package com.alvito.oa.enterprise.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.alvito.oa.enterprise.R;

public class ListPartShadowPopupView extends PartShadowPopupView {

    private RecyclerView.Adapter<?> adapter;

    public ListPartShadowPopupView(@NonNull Context context, RecyclerView.Adapter<?> adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // The list is vertical in one column.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A null adapter leaves the list with no adapter, so it shows no rows.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_part_shadow_list;
    }


}
