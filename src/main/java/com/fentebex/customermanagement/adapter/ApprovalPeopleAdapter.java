/*
 * Lists the people on a purchase approval, each row showing the name, a round avatar and, unless
 * the adapter is built for the copy-to list, a coloured state label. approver_result picks the
 * label: 0 "under review" in red, 1 "rejected" in orange, 2 "approved" in green. Data arrives
 * through setData, and a null list shows no rows.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.PurchaseApproverBean;
import com.fentebex.customermanagement.utils.GlideApp;

import java.util.List;

public class ApprovalPeopleAdapter extends RecyclerView.Adapter<ApprovalPeopleAdapter.MyHolder> {

    private Activity activity;
    private List<PurchaseApproverBean> list;
    /**
     * Fixed at construction; the one-argument constructor leaves it false, so state text is shown.
     */
    private boolean isCopyList = false;

    public ApprovalPeopleAdapter(Activity activity) {
        this.activity = activity;
    }

    public ApprovalPeopleAdapter(Activity activity, boolean isCopyList) {
        this.activity = activity;
        this.isCopyList = isCopyList;
    }

    /**
     * Only stores the reference, so the caller must notify the adapter for the change to appear.
     */
    public void setData(List<PurchaseApproverBean> list) {
        this.list = list;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval_people, parent, false);

        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        PurchaseApproverBean approverBean = list.get(position);
        holder.mTvApproveName.setText(approverBean.employee_name);

        // The hxbg drawable replaces the avatar if loading fails, and circleCrop makes both the
        // avatar and that fallback round.
        GlideApp.with(activity).load("https://www.sales-server.example/sale" + approverBean.head_img)
                .error(activity.getResources().getDrawable(R.drawable.hxbg))
                .circleCrop()
                .into(holder.mIvHead);

        //如果是抄送给列表就隐藏状态文字
        if (isCopyList) {
            holder.mTvApproveState.setVisibility(View.GONE);
        }

        // The text and colour are set even when the view is hidden. Any other result value leaves
        // them unchanged.
        switch (approverBean.approver_result) {
            case 0:
                holder.mTvApproveState.setText("审核中");
                holder.mTvApproveState.setTextColor(Color.parseColor("#DC2323"));
                break;
            case 1:
                holder.mTvApproveState.setText("已拒绝");
                holder.mTvApproveState.setTextColor(Color.parseColor("#FF7723"));
                break;
            case 2:
                holder.mTvApproveState.setText("已同意");
                holder.mTvApproveState.setTextColor(Color.parseColor("#0c8349"));
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Before setData is called the list is null, and the adapter reports zero rows.
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private ImageView mIvHead;
        private TextView mTvApproveName;
        private TextView mTvApproveState;

        public MyHolder(View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvApproveName = itemView.findViewById(R.id.tv_approve_name);
            mTvApproveState = itemView.findViewById(R.id.tv_approve_state);

        }
    }
}
