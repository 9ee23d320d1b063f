/*
 * Lists approval items of many kinds in one list. Each row has a title, a number, a round avatar,
 * a formatted time and, unless the adapter is in chaosong mode, a colored status. Tapping a row
 * hands the item's type and type_id to toActivityDetail, which picks the detail screen for that
 * kind and passes the id under the extra key that screen reads. setType is read only during
 * binding, so it belongs before the data arrives; setData stores the list and redraws at once.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.ApproverListBean;
import com.fentebex.customermanagement.module.activity.ApprovalPaymentDetailActivity;
import com.fentebex.customermanagement.module.activity.BaoxiaoDetail2Activity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.PaymentDeailActivity2;
import com.fentebex.customermanagement.module.activity.PurchaseDetail2Activity;
import com.fentebex.customermanagement.module.activity.PurchaseReturnDetaiActivity;
import com.fentebex.customermanagement.module.activity.SaleDetail2Activity;
import com.fentebex.customermanagement.module.activity.SaleReturnGoodsDetailActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.BukaDetailActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.EvectionDetailActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.LeaveDetailActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.OutSideDetailActivity;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.MyUtils;

import java.util.List;

public class ApproverAllListAdapter extends RecyclerView.Adapter<ApproverAllListAdapter.MyHolder> {
    private List<ApproverListBean.DataBean.ListBean> list;
    private Activity activity;
    private Intent intent;
    private String type;
    
    /**
     * notifyDataSetChanged redraws every row, so callers need no further call after passing a new
     * list.
     */
    public void setData(List<ApproverListBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    
    /**
     * Only the value chaosong changes behavior: it hides the status view on rows bound afterwards.
     * Any other value, null included, leaves the status shown.
     */
    public void setType(String type) {
        this.type = type;
    }
    
    public ApproverAllListAdapter(Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHolder holder = new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approver_all_list, parent, false));
        return holder;
    }
    
    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        ApproverListBean.DataBean.ListBean listBean = list.get(position);
        holder.tvTitle.setText(listBean.approver_title);
        holder.tvType.setText(listBean.number);
        // head_img is appended to a fixed server prefix; reny is shown when loading fails, and
        // circleCrop rounds the avatar.
        GlideApp.with(activity).load("https://www.app-server.example/sale" + listBean.head_img).error(R.drawable.reny).circleCrop().into(holder.ivHead);
        holder.tvTime.setText(MyUtils.longFormatTime(listBean.create_date));
        if (!"chaosong".equals(type)) {
            // Status 0, 1 and 2 each set a label and a color resource; any other code sets
            // neither.
            switch (listBean.status) {
                case 0:
                    holder.tvState.setText("审核中");
                    holder.tvState.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                    break;
                case 1:
                    holder.tvState.setText("已拒绝");
                    holder.tvState.setTextColor(activity.getResources().getColor(R.color.bgRed));
                    break;
                case 2:
                    holder.tvState.setText("已同意");
                    holder.tvState.setTextColor(activity.getResources().getColor(R.color.green));
                    break;
            }
        } else {
            holder.tvState.setVisibility(View.GONE);
        }
        
        // The listener captures this row's listBean, so a recycled holder opens the item it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivityDetail(listBean.type, listBean.type_id, listBean);
            }
        });
    }
    
    /**
     * Each branch matches the type against a name and, for most kinds, a numeric code in string
     * form; for example "sale" or "3" both open SaleDetail2Activity with typeId under sale_id.
     * Every branch tests distinct strings, so their order does not change the result, and a type
     * that matches none, null included, opens nothing. Several kinds share a screen: "payment",
     * "付款" and "1" all open PaymentDeailActivity2, and "12" and "expenses" both open
     * BaoxiaoDetail2Activity.
     */
    private void toActivityDetail(String type, int typeId, ApproverListBean.DataBean.ListBean listBean) {
        
        if ("leave".equals(type) || "4".equals(type)) {
            intent = new Intent(activity, LeaveDetailActivity.class);
            intent.putExtra("leave_id", typeId);
            activity.startActivity(intent);
        } else if ("patch".equals(type) || "7".equals(type)) {
            intent = new Intent(activity, BukaDetailActivity.class);
            intent.putExtra("patch_id", typeId);
            activity.startActivity(intent);
        } else if ("goout".equals(type) || "5".equals(type)) {
            intent = new Intent(activity, OutSideDetailActivity.class);
            intent.putExtra("goout_id", typeId);
            activity.startActivity(intent);
        } else if ("other".equals(type)) {
            // OneStageNavigationActivity is opened by several branches that differ in the int
            // extra type: 167 here, and 262, 261 and 260 below. Each also carries its own id key.
            intent = new Intent(activity, OneStageNavigationActivity.class);
            intent.putExtra("type", 167);
            intent.putExtra("payment_id", typeId);
            activity.startActivity(intent);
        } else if ("travel".equals(type) || "6".equals(type)) {
            intent = new Intent(activity, EvectionDetailActivity.class);
            intent.putExtra("travel_id", typeId);
            activity.startActivity(intent);
        } else if ("payment".equals(type)) {
            Intent intent = new Intent(activity, PaymentDeailActivity2.class);
            intent.putExtra("payment_id", typeId);
            activity.startActivity(intent);
        } else if ("12".equals(type)) {
            Intent intent = new Intent(activity, BaoxiaoDetail2Activity.class);
            intent.putExtra("payment_id", typeId);
            activity.startActivity(intent);
        }else if ("cost".equals(type)) {
            Intent intent = new Intent(activity, ApprovalPaymentDetailActivity.class);
            intent.putExtra("payment_id", typeId);
            activity.startActivity(intent);
        } else if ("purchase".equals(type) || "2".equals(type)) {
            Intent intent = new Intent(activity, PurchaseDetail2Activity.class);
            intent.putExtra("purchase_id", typeId);
            activity.startActivity(intent);
        } else if ("sale".equals(type) || "3".equals(type)) {
            Intent intent = new Intent(activity, SaleDetail2Activity.class);
            intent.putExtra("sale_id", typeId);
            activity.startActivity(intent);
        } else if ("purchase_return".equals(type) || "8".equals(type)) {
            Intent intent = new Intent(activity, PurchaseReturnDetaiActivity.class);
            intent.putExtra("purchase_return_id", typeId);
            activity.startActivity(intent);
        } else if ("sale_return".equals(type) || "9".equals(type)) {
            Intent intent = new Intent(activity, SaleReturnGoodsDetailActivity.class);
            intent.putExtra("sale_return_id", typeId);
            activity.startActivity(intent);
        } else if ("adjust_rest".equals(type) || "11".equals(type)) {
            Intent intent = new Intent(activity, OneStageNavigationActivity.class);
            intent.putExtra("type", 262);
            intent.putExtra("adjust_rest_id", typeId);
            activity.startActivity(intent);
        } else if ("work_0ver_time".equals(type) || "10".equals(type)) {
            Intent intent = new Intent(activity, OneStageNavigationActivity.class);
            intent.putExtra("type", 261);
            intent.putExtra("work_overtime_id", typeId);
            activity.startActivity(intent);
        }else if ("付款".equals(type)||"1".equals(type)) {
            Intent intent = new Intent(activity, PaymentDeailActivity2.class);
            intent.putExtra("payment_id", typeId);
            activity.startActivity(intent);
        } else if ("expenses".equals(type)) {
            Intent intent = new Intent(activity, BaoxiaoDetail2Activity.class);
            intent.putExtra("payment_id", typeId);
            activity.startActivity(intent);
        } else if ("销售退货付款".equals(type)) {
            Intent intent = new Intent(activity, OneStageNavigationActivity.class);
            intent.putExtra("payment_id", typeId);
            intent.putExtra("type", 260);
            activity.startActivity(intent);
        }
    }
    
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so nothing is bound before setData.
        return list == null ? 0 : list.size();
    }
    
    /**
     * Static because it needs only the inflated view; its fields are package-private so
     * onBindViewHolder reads them directly.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvType;
        TextView tvTime;
        TextView tvState;
        ImageView ivHead;
        
        public MyHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvState = itemView.findViewById(R.id.tv_state);
            ivHead = itemView.findViewById(R.id.iv_head);
        }
    }
}
