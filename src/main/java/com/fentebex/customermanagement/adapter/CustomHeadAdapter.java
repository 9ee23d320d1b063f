/*
 * Shows summary cards, one per entry, each with the number of added customers and the number of
 * follow-ups. setData only stores the list and does not notify, so the caller must refresh the
 * adapter after setting it.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.CustomHeadBean;

import java.util.List;

public class CustomHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;


    /**
     * Stays null until setData is called; getItemCount then reports zero cards.
     */
    private List<CustomHeadBean.DataBean> listHead;

    public CustomHeadAdapter(Activity context) {
        this.context = context;
    }

    public void setData(List<CustomHeadBean.DataBean> listHead) {
        this.listHead = listHead;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_custom_head, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        // Both numbers are converted to text because setText with an int would be read as a string
        // resource id.
        myHolder.mTvCustomNum.setText(listHead.get(position).add_number + "");
        myHolder.mTvFollowNum.setText(listHead.get(position).follow_number + "");

        myHolder.mLlCustomerAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        myHolder.mLlCustomerFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return listHead == null ? 0 : listHead.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private LinearLayout mLlCustomerAdd;
        private LinearLayout mLlCustomerFollow;
        private TextView mTvCustomNum;
        private TextView mTvFollowNum;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // The two blocks are the containers that receive the click listeners in
            // onBindViewHolder.
            mLlCustomerAdd = (LinearLayout) itemView.findViewById(R.id.ll_customer_add);
            mLlCustomerFollow = (LinearLayout) itemView.findViewById(R.id.ll_customer_follow);
            mTvCustomNum = (TextView) itemView.findViewById(R.id.tv_custom_num);
            mTvFollowNum = (TextView) itemView.findViewById(R.id.tv_follow_num);
        }
    }
}
