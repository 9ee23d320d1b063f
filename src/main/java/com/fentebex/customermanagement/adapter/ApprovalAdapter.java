/*
 * Renders approval requests of one kind, set by the constructor's type, as rows. Each row has the
 * applicant's avatar, a title of employee name plus kind name, two kind-specific lines, the date
 * and a coloured status. The constructor type decides what a row shows. The entry's own type and
 * id fields decide which detail screen a tap opens. setData replaces the list and redraws, and a
 * null list gives zero rows.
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
import com.fentebex.customermanagement.model.ApprovalBean;
import com.fentebex.customermanagement.module.activity.ApprovalPaymentDetailActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.PaymentDeailActivity2;
import com.fentebex.customermanagement.module.activity.PurchaseDetail2Activity;
import com.fentebex.customermanagement.module.activity.PurchaseReturnDetaiActivity;
import com.fentebex.customermanagement.module.activity.SaleDetail2Activity;
import com.fentebex.customermanagement.module.activity.SaleReturnGoodsDetailActivity;
import com.fentebex.customermanagement.utils.GlideApp;

import java.util.List;

/**
 * 审批adapter
 */
public class ApprovalAdapter extends RecyclerView.Adapter<ApprovalAdapter.MyHolder> {
    private List<ApprovalBean.DataBean.ListBean> list;
    private Activity activity;
    private int mType;
    /**
     * One intent for the navigation screen is shared by every row's tap. Extras put on it remain
     * between taps, and a key is replaced only when it is put again.
     */
    private final Intent intent;

    public ApprovalAdapter(Activity activity, int type) {
        this.activity = activity;
        this.mType = type;
        intent = new Intent(activity, OneStageNavigationActivity.class);
    }

    public void setData(List<ApprovalBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval2, parent, false);
        MyHolder holder = new MyHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {


        ApprovalBean.DataBean.ListBean listBean = list.get(position);

        //左上部分内容
        String strLeft = "";


        //审批类型
        String typeName = "";
        String createDate = listBean.create_date;
        // Cuts the creation string to at most ten characters, and shorter strings pass unchanged;
        // create_date must be non-null here.
        if (createDate.length() > 10) {
            createDate = createDate.substring(0, 10);
        }

        final String baseUrl = "https://www.approval-service.example/sale";
        // The avatar address is the fixed base plus the entry's head_img path, cropped to a
        // circle; a failed load shows the fallback drawable.
        GlideApp.with(activity).load(baseUrl + listBean.head_img).circleCrop().error(R.drawable.hxbg).into(holder.mIvHead);

        // Each kind picks its second line's label and field and its money field; kinds 2 and 3
        // both show expense_sum_money.
        if (mType == 1) {
            holder.tv_left_2.setText("供应商：" + listBean.supplier_name);
            holder.tv_left_3.setText("￥ " + listBean.payment_money);
            typeName = "付款申请";
        } else if (mType == 2) {
            holder.tv_left_2.setText("费用类型：" + listBean.expense_type);
            holder.tv_left_3.setText("￥ " + (listBean.expense_sum_money ));
            typeName = "费用申请";
        } else if (mType == 3) {
            String remarks = listBean.remarks;
            // A null remark shows as empty instead of the text null that string concatenation
            // would produce.
            if (remarks == null) remarks = "";
            holder.tv_left_2.setText("内容：" + remarks);
            holder.tv_left_3.setText("￥ " + (listBean.expense_sum_money ));
            typeName = "其他申请";

        } else if (mType == 4) {
            holder.tv_left_2.setText("供应商：" + listBean.supplier_name);
            holder.tv_left_3.setText("￥ " + (listBean.sum_money));
            typeName = "采购申请";
        } else if (mType == 5) {
            holder.tv_left_2.setText("客户名称：" + listBean.customer_name);
            holder.tv_left_3.setText("￥ " + (listBean.sum_money));
            typeName = "销售申请";
        }
        // The title joins employee name, a fixed connector and the kind name; a type outside 1 to
        // 5 leaves the kind name empty and the two kind lines unchanged.
        strLeft = listBean.employee_name + "的" + typeName;

        holder.tv_left_1.setText(strLeft);


        holder.tv_right_1.setText(createDate);
        int status = listBean.status;

        // The centre line is cleared first so a recycled row drops old text; only status 4 with
        // type 4 or 5 fills it again.
        holder.tv_center_1.setText("");
        if (status == 4) {
            if (mType == 4) {
                holder.tv_center_1.setText("状态:已入库");
            } else if (mType == 5) {
                holder.tv_center_1.setText("状态:已出库");
            }
        } else if (status == 5) {

            // The switch below has no case 5, so for status 5 the text set here is what remains.
            if (mType == 4) {
                holder.tv_status.setText("状态:采购确认");
            } else if (mType == 5) {
                holder.tv_status.setText("状态:销售确认");
            }

        } else {
            // Statuses other than 4 and 5 clear the line here, and the switch then sets it for the
            // values it lists.
            holder.tv_status.setText("");
        }
        //审批状态  // 0 待审核 1 拒绝 2同意 3 支付 4入库/出库  5确认 6 财务确认
        switch (status) {
            case 0:
                holder.tv_status.setText("状态:待审批");
                holder.tv_status.setTextColor(activity.getResources().getColor(R.color.bgRed));
                break;
            case 1:
                holder.tv_status.setText("状态:已拒绝");
                holder.tv_status.setTextColor(activity.getResources().getColor(R.color.textGray));

                break;
            case 2:
                holder.tv_status.setText("状态:已同意");
                holder.tv_status.setTextColor(activity.getResources().getColor(R.color.green));

                break;
            case 3:
                holder.tv_status.setText("状态:已支付");
                holder.tv_status.setTextColor(activity.getResources().getColor(R.color.green));

                break;
            case 4:
                // Type 4 gets the stock-in label and every other type the stock-out label.
                holder.tv_status.setText(mType == 4 ? "状态:已入库" : "状态:已出库");
                holder.tv_status.setTextColor(activity.getResources().getColor(R.color.black));

                break;

            case 6:
                holder.tv_status.setText("状态:财务收款");
                break;

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The entry's own type is checked first: 1 and 2 open payment detail screens, and
                // 3 opens the navigation screen with a fixed type code. Otherwise the first
                // non-zero id among purchase, sale, borrow, purchase return and sale return picks
                // the screen. An entry matching none of these does nothing.
                if (listBean.type == 1) {
                    Intent intent = new Intent(activity, PaymentDeailActivity2.class);
                    intent.putExtra("payment_id", listBean.payment_id);
                    activity.startActivity(intent);
                } else if (listBean.type == 2) {
                    Intent intent = new Intent(activity, ApprovalPaymentDetailActivity.class);
                    intent.putExtra("payment_id", listBean.payment_id);
                    activity.startActivity(intent);
                } else if (listBean.type == 3) {
                    // This branch and the borrow branch use the shared field intent; the other
                    // branches declare a local intent that shadows it.
                    intent.putExtra("type", 167);
                    intent.putExtra("payment_id", listBean.payment_id);
                    activity.startActivity(intent);
                }else if (listBean.purchase_id != 0) {
                    Intent intent = new Intent(activity, PurchaseDetail2Activity.class);
                    intent.putExtra("purchase_id", listBean.purchase_id);
                    activity.startActivity(intent);
            } else if (listBean.sale_id != 0) {
                Intent intent = new Intent(activity, SaleDetail2Activity.class);
                intent.putExtra("sale_id", listBean.sale_id);
                activity.startActivity(intent);
            } else if (listBean.borrow_id != 0) {
                intent.putExtra("type", 221);
                intent.putExtra("borrow_id", listBean.borrow_id);
                activity.startActivity(intent);
            } else if (listBean.purchase_return_id != 0) { //采购退货
                Intent intent = new Intent(activity, PurchaseReturnDetaiActivity.class);
                intent.putExtra("purchase_return_id", listBean.purchase_return_id);
                activity.startActivity(intent);
            } else if (listBean.sale_return_id != 0) {
                Intent intent = new Intent(activity, SaleReturnGoodsDetailActivity.class);
                intent.putExtra("sale_return_id", listBean.sale_return_id);
                activity.startActivity(intent);
            }
        }

    });
}


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_left_1;
        private TextView tv_right_1;
        private TextView tv_status;
        private TextView tv_center_1;
        private TextView tv_left_2, tv_left_3;
        private ImageView mIvHead;

        public MyHolder(View itemView) {
            super(itemView);
            tv_left_1 = itemView.findViewById(R.id.tv_left_1);
            tv_center_1 = itemView.findViewById(R.id.tv_center_1);
            tv_right_1 = itemView.findViewById(R.id.tv_right_1);
            tv_left_2 = itemView.findViewById(R.id.tv_left_2);
            tv_left_3 = itemView.findViewById(R.id.tv_left_3);
            tv_status = itemView.findViewById(R.id.tv_status);
            mIvHead = itemView.findViewById(R.id.iv);
        }
    }
}
