/*
 * Shows the goods a user has picked in a bottom popup, one row per item with title, model,
 * quantity, amount and a thumbnail. The window keeps the caller's list object itself rather than a
 * copy, so the caller edits that list and then calls refreshWindow to redraw. Deleting is left to
 * the caller: tapping a row's delete icon only reports that row's position through the registered
 * ClickDelectGoodsLisener.
 */
package com.fentebex.customermanagement.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.GoodsList2Bean;
import com.fentebex.customermanagement.utils.GlideApp;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class GoodsSelectedWindow extends BottomPopupView {
    private Context mContext;
    private List<GoodsList2Bean.DataBean.ListBean> mList;
    private GoodsSelectedWindowAdapter mAdapter;
    private ClickDelectGoodsLisener mClickDelectGoodsLisener;

    /**
     * Does nothing until initPopupContent has created the adapter, so calls made before the popup
     * is first shown are dropped; rows read the list again when they are bound anyway.
     */
    public void refreshWindow() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public GoodsSelectedWindow(@NonNull Context context, List<GoodsList2Bean.DataBean.ListBean> list) {
        super(context);
        mContext = context;
        mList = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.window_goods_selected;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new GoodsSelectedWindowAdapter();
        rv.setAdapter(mAdapter);
    }

    class GoodsSelectedWindowAdapter extends RecyclerView.Adapter<GoodsSelectedWindowAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The click listener is attached once per holder rather than on every bind. It reads
            // getAdapterPosition at click time, so the reported index matches the current list
            // even after rows above were removed. It can be RecyclerView.NO_POSITION (-1) while an
            // update is still pending.
            final MyViewHolder holder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_window_goods_selected, parent, false));
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener registered the tap is ignored.
                    if (mClickDelectGoodsLisener != null) {
                        mClickDelectGoodsLisener.onDelectGoodsLisener(holder.getAdapterPosition());
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            GoodsList2Bean.DataBean.ListBean listBean = mList.get(position);
            holder.tv_title.setText(listBean.commodity_name);
            holder.tv_type.setText("型号：" + listBean.marking);
            holder.tv_num.setText("数量：" + listBean.select_num);
            // The quantity is widened to double before multiplying, so the amount prints in Java's
            // double form: 3 of an item priced 12.5 shows 37.5, and 3 at 2 shows 6.0.
            holder.tv_money.setText("金额：" + (double)listBean.select_num * listBean.price);

            // images_list takes precedence over img_url, and only the first entry of either is
            // loaded. When both are empty any earlier image in the view is cleared.
            if (listBean.images_list == null || listBean.images_list.size() == 0) {
                // Clearing matters because holders are recycled and would otherwise keep the
                // picture of a row bound earlier.
                if (listBean.img_url == null || listBean.img_url.size() == 0) {
                    //  暂无图片
                    GlideApp.with(mContext).clear(holder.mIv);
                } else {
                    // Each image URL is built by appending the stored relative path to a fixed
                    // base address. A failed load falls back to the goods drawable.
                    GlideApp.with(mContext).load("https://www.shop.example/sale" + listBean.img_url.get(0).img_url).error(R.drawable.goods).into(holder.mIv);
                }
            } else {
                GlideApp.with(mContext).load("https://www.shop.example/sale" + listBean.images_list.get(0).img_url).error(R.drawable.goods).into(holder.mIv);
            }

        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the popup can be built before the data exists.
            // onBindViewHolder still expects a non-null list once the count is positive.
            return mList == null ? 0 : mList.size();
        }


        /**
         * Looks up the row's views once per inflated item, so binding does no repeated
         * findViewById calls.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_title, tv_type, tv_num, tv_money;
            private ImageView iv_delete,mIv;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv_title = itemView.findViewById(R.id.tv_title);
                tv_type = itemView.findViewById(R.id.tv_type);
                tv_num = itemView.findViewById(R.id.tv_num);
                tv_money = itemView.findViewById(R.id.tv_money);
                iv_delete = itemView.findViewById(R.id.iv_delete);
                mIv = itemView.findViewById(R.id.iv);
            }
        }
    }

    public void setOnDelectGoodsLisener(ClickDelectGoodsLisener lisener) {
        mClickDelectGoodsLisener = lisener;
    }

    /**
     * Receives the adapter position of the row whose delete icon was tapped. For the row to
     * disappear, the receiver has to remove that entry from the list passed to the constructor and
     * call refreshWindow, because the window never changes the list itself.
     */
    public interface ClickDelectGoodsLisener {
        void onDelectGoodsLisener(int position);
    }
}
