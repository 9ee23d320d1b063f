/*
 * Shows approval notifications in a RecyclerView. setData hands over the list, and each row shows
 * the sender's avatar, the creation time, the body text, a label for the payment type and an
 * unread dot. A click reports the row's current adapter position to the registered OnclickItem,
 * and the caller resolves the item from its own list.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.ApprovalNotificationBean;
import com.fentebex.customermanagement.utils.GlideApp;

import java.util.List;

public class ApprovalNotificationAdapter extends RecyclerView.Adapter<ApprovalNotificationAdapter.MyHolder> {

    private Activity activity;
    /**
     * Held by reference from setData; null until then, which getItemCount treats as empty.
     */
    private List<ApprovalNotificationBean.DataBean.ListBean> mList;
    private OnclickItem onclickItem;

    public ApprovalNotificationAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only swaps the reference; the RecyclerView redraws only after the caller notifies the
     * adapter, for example with notifyDataSetChanged.
     */
    public void setData(List<ApprovalNotificationBean.DataBean.ListBean> mList) {
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval_notification_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        ApprovalNotificationBean.DataBean.ListBean listBean = mList.get(position);

        // If the avatar fails to load, the hxbg drawable is shown instead; the image is not
        // cropped, unlike the approver list.
        GlideApp.with(activity).load("https://www.sales-server.example/sale" + listBean.head_img)
                .error(R.drawable.hxbg)
                .into(holder.mIvHead);
        holder.mTvTime.setText(listBean.create_time);
        holder.mTvTitle.setText(listBean.body);
        // payment_type 1 shows "payment request", 2 "expense request" and 3 "other".
        switch (listBean.payment_type) {
            case 1:
                holder.mTvApprovalType.setText("付款申请");
                break;
            case 2:
                holder.mTvApprovalType.setText("费用申请");
                break;
            case 3:
                holder.mTvApprovalType.setText("其他");
                break;
            default:
                break;

        }
        // see_status 0 means unread. Both branches set visibility, so a recycled row never keeps
        // the previous item's dot.
        if (listBean.see_status == 0) {
            holder.mUnreadTips.setVisibility(View.VISIBLE);
        } else {
            holder.mUnreadTips.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickItem != null) {
                    // getLayoutPosition is read when the click happens, not captured at bind time,
                    // so it follows rows that have since moved.
                    onclickItem.onclickItemListener(holder.getLayoutPosition());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the RecyclerView binds nothing before setData is
        // called.
        return mList == null ? 0 : mList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private ImageView mIvHead;
        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvApprovalType;
        private View mUnreadTips;

        public MyHolder(View itemView) {
            super(itemView);
            mTvApprovalType = itemView.findViewById(R.id.tv_approval_type);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mUnreadTips = itemView.findViewById(R.id.unread_tip);

        }
    }


    /**
     * Optional; while no listener is set, clicks do nothing.
     */
    public void setOnclickItemListener(OnclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }

    public interface OnclickItem {
        void onclickItemListener(int position);
    }
}
