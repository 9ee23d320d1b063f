/*
 * Shows pending payment requests, with each row giving the request type, review status and
 * creation time of a PayListResult.Pay. A tap opens OneStageNavigationActivity with a type code
 * chosen from the request type, plus the payment_id. setData replaces the list, addData appends to
 * it and removeOneData deletes one row, and each of them redraws every row. addData writes into
 * the list that was given to the constructor or to setData.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.PayListResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.widgets.PopupDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待付款界面
 */
public class PayablePageAdapter extends RecyclerView.Adapter<PayablePageAdapter.MyViewHolder> {
    private Context context;
    private List<PayListResult.Pay> data;
    private PopupDialog deleDialog;
    private Map<String,Integer> deleMap;
    public PayablePageAdapter(Context context, List<PayListResult.Pay> data) {
        this.context = context;
        this.data = data;
        deleMap=new HashMap<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payable_page, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // getItemCount returns 0 for a null list, so no bind reaches this line then.
        final PayListResult.Pay entity = data.get(position);
        if (entity != null){

            // Types other than 1, 2 and 3 leave the type label as it was.
            if (entity.getType()==1){//货款申请
                holder.tvType.setText("货款申请");
            }else if (entity.getType()==2){//费用申请
                holder.tvType.setText("费用申请");
            }else if (entity.getType()==3){//其他申请
                holder.tvType.setText("其他申请");
            }

            // Status 2 shows in blue and status 3 in orange; any other status leaves the label
            // unchanged.
            if (entity.getStatus()==2){
                holder.tvStatus.setText("审核完毕");
                holder.tvStatus.setTextColor(Color.parseColor("#169AFF"));
            }else if (entity.getStatus()==3){
                holder.tvStatus.setText("已支付");
                holder.tvStatus.setTextColor(Color.parseColor("#FF7723"));
            }

            String time = entity.getCreate_date();
            // A 19-character time keeps only its first 16 characters. A null value or one of 16
            // characters or fewer passes through unchanged.
            if (time!=null && time.length()>16){
                 time = time.substring(0,16);
            }
            holder.tvTime.setText(time);

            holder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, OneStageNavigationActivity.class);
                    // Types 1, 2 and 3 each map to their own fixed type code; any other type sends
                    // only payment_id.
                    if (entity.getType()==1){
                        intent.putExtra("type",162);
                    }else if (entity.getType()==2){
                        intent.putExtra("type",163);
                    }else if (entity.getType()==3){
                        intent.putExtra("type",167);
                    }
                    intent.putExtra("payment_id",entity.getPayment_id());
                    context.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setData(List<PayListResult.Pay> data) {
        this.data=data;
        notifyDataSetChanged();
    }
    public void addData(List<PayListResult.Pay> data) {
        // A null batch is ignored; for addAll to run, the current list has to be non-null.
        if (data!=null){
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void removeOneData(int pos){
        try {
            // Out-of-range positions are skipped: with 5 items, pos 5 does nothing and pos 4
            // removes the last row. A negative pos passes the size check, and the exception it
            // causes is swallowed by the catch.
            if (data!=null && data.size()>pos){
                data.remove(pos);
                notifyDataSetChanged();
            }
        }catch (Exception e){

        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;


        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from the row view before onBindViewHolder uses them.
            ButterKnife.bind(this,itemView);
        }
    }
}
