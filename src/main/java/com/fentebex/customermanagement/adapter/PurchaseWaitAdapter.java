/*
 * Shows goods waiting to be purchased, one row per bean, each with a check box and a tap callback
 * that reports the row's commodity_id. setData replaces the list and refreshes the view. Each
 * bound row stores its bean as a tag on the item view. The listeners are created once per holder
 * and read that tag when an event arrives, so they act on whichever row the holder currently
 * shows. Checking a box writes is_check back into the bean, so getList hands callers the beans
 * together with their selections.
 */
package com.fentebex.customermanagement.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.refactor.library.SmoothCheckBox;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseListFragment;
import com.fentebex.customermanagement.model.PurchaseWaitListBean;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.MyUtils;

import java.util.List;

public class PurchaseWaitAdapter extends RecyclerView.Adapter {

    /**
     * Passed to GlideApp.with, so image loads are tied to this fragment.
     */
    private BaseListFragment fragment;
    /**
     * Optional; taps are ignored while it is null.
     */
    private ClickItem clickItem;
    private List<PurchaseWaitListBean.DataBean.ListBean> list;

    public PurchaseWaitAdapter(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Keeps the caller's list reference and refreshes at once; a null list gives zero rows.
     */
    public void setData(List<PurchaseWaitListBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<PurchaseWaitListBean.DataBean.ListBean> getList() {
        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_wait, parent, false);
        final MyHolder myHolder = new MyHolder(view);
        myHolder.cb_checkbox.setVisibility(View.VISIBLE);
        // Registered once per holder. It reads the tag instead of capturing a bean because the
        // holder is rebound to other rows as it is recycled.
        myHolder.cb_checkbox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox smoothCheckBox, boolean is_check) {
                PurchaseWaitListBean.DataBean.ListBean listBean = (PurchaseWaitListBean.DataBean.ListBean) myHolder.itemView.getTag(R.id.goods_list_edit_view_holder);
                // Keeping the state in the bean is what lets onBindViewHolder restore the box
                // after recycling.
                listBean.is_check = is_check;
            }
        });
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PurchaseWaitListBean.DataBean.ListBean listBean = (PurchaseWaitListBean.DataBean.ListBean) myHolder.itemView.getTag(R.id.goods_list_edit_view_holder);
                if(clickItem!=null)
                    clickItem.clickItemListener(listBean.commodity_id);
            }
        });
        return myHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PurchaseWaitListBean.DataBean.ListBean listBean = list.get(position);
        MyHolder myHolder = ((MyHolder) holder);
        // Must come before the check box is set below, so any change event raised there already
        // finds this row's bean in the tag.
        myHolder.itemView.setTag(R.id.goods_list_edit_view_holder,listBean);
        myHolder.mTvTitle.setText(listBean.commodity_name);
        myHolder.tv_store_num.setText("库存："+listBean.sum);
        // The pending quantity is sale_sum minus sum minus store_sum, e.g. 50 - 10 - 15 = 25.
        myHolder.tv_caigou_num.setText("待采购数量：" + (listBean.sale_sum - listBean.sum - listBean.store_sum));
        myHolder.tv_standards.setText("规格："+listBean.commodity_spec);
        myHolder.tv_date.setText(MyUtils.longFormatTime(listBean.create_time));
        // Only touches the box when its state differs from the bean. A recycled holder still
        // showing another row's state gets corrected, and rows that already match are left alone.
        if (listBean.is_check && !myHolder.cb_checkbox.isChecked()) {
            myHolder.cb_checkbox.setChecked(true, false);
        } else if (!listBean.is_check && myHolder.cb_checkbox.isChecked()) {
            myHolder.cb_checkbox.setChecked(false, false);
        }
        // Every row loads the same drawable resource through Glide, whatever the bean holds.
        GlideApp.with(fragment).load(R.drawable.image_error).into(myHolder.mIvGood);
    }

    public void setOnClickItemListener(ClickItem clickItem) {

        this.clickItem = clickItem;
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {

        private TextView mTvTitle;
        private ImageView mIvGood;
        private TextView tv_standards;
        private TextView tv_date;
        private TextView tv_store_num;
        private TextView tv_caigou_num;
        private SmoothCheckBox cb_checkbox;

        public MyHolder(View view) {
            super(view);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mIvGood = (ImageView) view.findViewById(R.id.iv);
            tv_standards = view.findViewById(R.id.tv_standards);
            tv_date = view.findViewById(R.id.tv_date);
            tv_store_num = view.findViewById(R.id.tv_store_num);
            tv_caigou_num = view.findViewById(R.id.tv_caigou_num);
            cb_checkbox = view.findViewById(R.id.cb_checkbox);
        }
    }

    /**
     * Implemented by the host to receive the commodity_id of a tapped row.
     */
    public interface ClickItem{
        void clickItemListener(int id);
    }
}
