/*
 * Lists goods beans in a RecyclerView with name, spec, series, model and a round image, and routes
 * taps back through two callback interfaces. In pick mode (isCheckGoodsId true) each row shows an
 * add icon that passes its bean to ClickAddGoods; otherwise the edit text passes the bean to
 * ClickItem.editItemListener. A tap anywhere on the row passes the commodity id to
 * ClickItem.clickItemListener in both modes. Listeners are attached once per holder in
 * onCreateViewHolder and read the bean from view tags that onBindViewHolder sets on each bind.
 */
package com.fentebex.customermanagement.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.GoodsList2Bean;
import com.fentebex.customermanagement.utils.GlideApp;

import java.util.List;

public class GoodListAdapter extends RecyclerView.Adapter {
    /**
     * Glide requests in onBindViewHolder are tied to this fragment's lifecycle.
     */
    private BaseVfourFragment fragment;
    private List<GoodsList2Bean.DataBean.ListBean> list;
    private ClickItem clickItem;
    private ClickAddGoods clickAddGoods;
    private boolean isCheckGoodsId = false;

    public GoodListAdapter(BaseVfourFragment fragment, boolean isCheckGoodsId) {
        this.fragment = fragment;
        this.isCheckGoodsId = isCheckGoodsId;
    }

    /**
     * Keeps the caller's list reference and redraws all rows; a null list shows no rows.
     */
    public void setData(List<GoodsList2Bean.DataBean.ListBean> data) {
        list = data;
        notifyDataSetChanged();
    }

    public List<GoodsList2Bean.DataBean.ListBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_good, parent, false);
        MyHolder myHolder = new MyHolder(view);

        if (isCheckGoodsId) {
            // Pick mode hides the edit action, so only the add icon and the row tap respond.
            myHolder.tv_edit.setVisibility(View.GONE);
            myHolder.iv_add.setVisibility(View.VISIBLE);
            myHolder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != clickAddGoods) {
                        // Reads the bean from the row's tag at click time, so a recycled holder
                        // reports the bean it was bound to last, not the one it was created for.
                        GoodsList2Bean.DataBean.ListBean tag = (GoodsList2Bean.DataBean.ListBean) myHolder.itemView.getTag(R.id.goods_list_edit_view_holder);
                        clickAddGoods.clickAddGoodsListener(tag);
                    }
                }
            });

        } else {
            myHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击标签获取之前存的bean。然后回传出去
                    GoodsList2Bean.DataBean.ListBean tag = (GoodsList2Bean.DataBean.ListBean) myHolder.tv_edit.getTag(R.id.goods_list_edit_view_holder);
                    if (null != clickItem) {
                        clickItem.editItemListener(tag);
                    }
                }
            });


        }
        // Row taps work in both modes and send only the commodity id, read from the tv_edit tag,
        // which holds the same bean as itemView's tag.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击标签获取之前存的bean。然后回传出去
                GoodsList2Bean.DataBean.ListBean tag = (GoodsList2Bean.DataBean.ListBean) myHolder.tv_edit.getTag(R.id.goods_list_edit_view_holder);
                if (null != clickItem) {
                    clickItem.clickItemListener(tag.commodity_id);
                }
            }
        });

        //然后返回创建的Holder填充并返回
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoodsList2Bean.DataBean.ListBean itemRootBean = list.get(position);
        MyHolder myHolder = (MyHolder) holder;
        // Both tags carry the same bean: the add icon reads itemView's tag, while the edit text
        // and row tap read tv_edit's.
        myHolder.tv_edit.setTag(R.id.goods_list_edit_view_holder, itemRootBean);
        myHolder.itemView.setTag(R.id.goods_list_edit_view_holder, itemRootBean);
        myHolder.mTvTitle.setText(itemRootBean.commodity_name);
        myHolder.tv_standards.setText("规格：" + itemRootBean.commodity_spec);
        myHolder.tv_series.setText("所属系列：" + itemRootBean.series_name);
        myHolder.tv_brand.setText("型号：" + itemRootBean.marking);

        // Image source order is the first entry of img_url, else the first entry of images_list,
        // else the app icon. Both remote paths are appended to the same fixed base address and
        // show an error drawable if the load fails.
        if (null != itemRootBean.img_url && itemRootBean.img_url.size() > 0) {
            GlideApp.with(fragment)
                    .load("https://www.goods-images.example/sale" + itemRootBean.img_url.get(0).img_url)
                    .circleCrop()
                    .error(R.drawable.image_error)
                    .into(myHolder.mIvGood);
        } else if (null != itemRootBean.images_list && itemRootBean.images_list.size() > 0) {
            GlideApp.with(fragment)
                    .load("https://www.goods-images.example/sale" + itemRootBean.images_list.get(0).img_url)
                    .circleCrop()
                    .error(R.drawable.image_error)
                    .into(myHolder.mIvGood);
        } else {
            GlideApp.with(fragment)
                    .load(R.mipmap.app_icon)
                    .circleCrop()
                    .into(myHolder.mIvGood);
        }
    }

    public void setOnClickItemListener(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * Needed only in pick mode; if it is unset, add-icon taps do nothing.
     */
    public void setOnClickAddGoodsListener(ClickAddGoods clickAddGoods) {
        this.clickAddGoods = clickAddGoods;
    }

    @Override
    public int getItemCount() {
        //返回RecyclerView中有多少个Item
        return list == null ? 0 : list.size();
    }

    //适配器中实现点击的接口
    public interface ClickItem {
        /**
         * Receives the whole bean of the row whose edit text was tapped, in edit mode only.
         */
        void editItemListener(GoodsList2Bean.DataBean.ListBean itemRootBean);

        /**
         * Receives the commodity id of any tapped row.
         */
        void clickItemListener(int commodityId);
    }

    public interface ClickAddGoods {
        /**
         * Receives the bean of the row whose add icon was tapped, in pick mode only.
         */
        void clickAddGoodsListener(GoodsList2Bean.DataBean.ListBean itemRootBean);
    }

    //自定义Holder类
    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;
        private TextView tv_edit;
        private ImageView mIvGood;
        private ImageView iv_add;
        private TextView tv_standards;
        private TextView tv_brand;
        private TextView tv_series;

        // 构造方法，获取Item布局文件中的控件
        public MyHolder(View view) {
            super(view);
            mTvTitle = view.findViewById(R.id.tv_title);
            tv_edit = view.findViewById(R.id.tv_edit);
            mIvGood = view.findViewById(R.id.iv);
            tv_standards = view.findViewById(R.id.tv_standards);
            tv_brand = view.findViewById(R.id.tv_brand);
            tv_series = view.findViewById(R.id.tv_series);
            // iv_add is found in every holder, but onCreateViewHolder shows it only in pick mode.
            iv_add = view.findViewById(R.id.iv_add);
        }
    }
}
