/*
 * Holds a list of store goods beans for a RecyclerView, reporting the list's size as the item
 * count and inflating the goods item layout for each row. Binding casts the holder but sets no
 * view content, so rows show the layout as inflated.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.GoodsStoreListBean;

import java.util.ArrayList;
import java.util.List;

public class GoodStoreListAdapter extends RecyclerView.Adapter {
    private List<GoodsStoreListBean.DataBean.ListBean> list;
    private ClickItem clickItem;
    private boolean isCheckGoodsId = false;
    private Activity activity;
    private ArrayList<Integer> edIds;

    public GoodStoreListAdapter(Activity activity, boolean isCheckGoodsId, ArrayList<Integer> edIds) {
        this.activity = activity;
        this.isCheckGoodsId = isCheckGoodsId;
        this.edIds = edIds;
        // A null id list is replaced by an empty one, so the field is never null after
        // construction.
        if (null == edIds) {
            this.edIds = new ArrayList<>();
        }

    }


    /**
     * Only stores the reference; no notify call is made here, so RecyclerView picks up the new
     * count only after the caller triggers a refresh.
     */
    public void setData(List<GoodsStoreListBean.DataBean.ListBean> data) {
        list = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MyHolder myHolder = (MyHolder) holder;
    }

    public void setOnClickItemListener(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    @Override
    public int getItemCount() {
        //返回RecyclerView中有多少个Item
        return list == null ? 0 : list.size();
    }

    //适配器中实现点击的接口
    public interface ClickItem {

        void clickItemListener(int id);
    }

    //自定义Holder类
    class MyHolder extends RecyclerView.ViewHolder {
        public MyHolder(View view) {
            super(view);


        }
    }
}
