/*
 * Drop-down popup with a partial shadow that lists plain strings and reports which one was tapped.
 * The type given to the constructor is passed back unchanged with every click, so one ClickItem
 * can serve several of these windows and still tell them apart.
 */
package com.fentebex.customermanagement.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class ListWindowView extends PartShadowPopupView {
    private Context context;
    public List<String> list;
    private int type;

    public StringListAdapter mDataListAdapter;

    public ListWindowView(@NonNull Context context , List<String> list , int type) {
        super(context);
        this.context = context;
        this.list = list;
        this.type = type;
        Log.d("ListWindowView", "ListWindowView" );
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        Log.d("ListWindowView", "initPopupContent" );
        RecyclerView mRV = findViewById(R.id.recycler_view);
        LinearLayoutManager ll = new LinearLayoutManager(context);
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        mRV.setLayoutManager(ll);
        // The adapter gets the same list object as the public list field, so they share data. This
        // runs when the popup content is built, so the entries should be in place before the first
        // show, and later changes need a notify call on mDataListAdapter.
        mDataListAdapter = new StringListAdapter(context , list);
        mRV.setAdapter(mDataListAdapter);
        mDataListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Without a listener, a tap neither reports anything nor closes the window. With
                // one, the listener runs first and the window dismisses afterwards.
                if (clickItem != null) {
                    clickItem.clickItemListener(type , position);
                    dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_sheet_only_title_list;
    }

    private ListWindowView.ClickItem clickItem;
    public void setOnclickItemListener(ClickItem clickItem) {
        this.clickItem = clickItem;
    }
    public interface ClickItem {
        public void clickItemListener(int type , int position);
    }

}
