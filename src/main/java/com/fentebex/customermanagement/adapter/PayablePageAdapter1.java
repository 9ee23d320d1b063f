/*
 * Built on BaseQuickAdapter, this adapter lists payable requests. convert fills one row per
 * PayListResult.Pay with the approval number, an optional supplier, the amount still owed and the
 * creation time. The owed amount is computed by request type. For reviewed requests it is offered
 * through a pay button that reports payment id and amount to the ClickPay listener. Tapping the
 * row opens a detail screen chosen by request type.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.PayListResult;
import com.fentebex.customermanagement.module.activity.ApprovalPaymentDetailActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.PaymentDeailActivity2;
import com.fentebex.customermanagement.utils.MyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayablePageAdapter1 extends BaseQuickAdapter<PayListResult.Pay, BaseViewHolder> {
    private Context context;
    private ClickPay clickPay;
    public PayablePageAdapter1(Context context, List<PayListResult.Pay> data) {
        super(R.layout.item_payable_page,data);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final PayListResult.Pay entity) {
        TextView tv_pay=helper.getView(R.id.tv_pay);
        // Stays 0 for types other than 1, 2 and 3.
        double rest = 0;
        if (entity.getType() == 1) {
           helper.setText(R.id.tv_supplier_name, "供应商:" + entity.supplier_name).
                    setText(R.id.tv_approval_num,"审批编号："+entity.payment_number);
            helper.getView(R.id.tv_supplier_name).setVisibility(View.VISIBLE);
            // Type 1 rows owe payment_money minus confirm_money, so 500.0 and 200.0 give 300.0.
            rest = entity.payment_money - entity.confirm_money;
        } else if (entity.getType() == 2) {
            // Types 2 and 3 subtract from expense_sum_money instead and hide the supplier line.
            rest = entity.expense_sum_money - entity.confirm_money;
            helper.setText(R.id.tv_approval_num,"审批编号："+entity.payment_number);
            helper.getView(R.id.tv_supplier_name).setVisibility(View.GONE);
        } else if (entity.getType() == 3) {
            rest = entity.expense_sum_money - entity.confirm_money;
            helper.setText(R.id.tv_approval_num,"审批编号："+entity.payment_number);
            helper.getView(R.id.tv_supplier_name).setVisibility(View.GONE);
        }

            // Only status 2 shows the pay button and the amount, built by string concatenation, so
            // 300.0 becomes "￥300.0". Status 3 hides the button and blanks the amount, and other
            // statuses leave both untouched.
            if (entity.getStatus() == 2) {
            tv_pay.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_money, "￥" + rest);
            // Copied into a final local so that the anonymous listener can capture it.
            final double finalRest = rest;
            tv_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a registered ClickPay, a tap on the button is ignored.
                        if (clickPay != null) {
                            clickPay.onClickPay(entity.getPayment_id(), finalRest);
                        }
                    }
                });

            } else if (entity.getStatus() == 3) {
                tv_pay.setVisibility(View.GONE);
                helper.setText(R.id.tv_money, "");
            }

            helper.setText(R.id.tv_time, MyUtils.longFormatTime(entity.getCreate_date()));

            ((RelativeLayout)helper.getView(R.id.rl_item)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, OneStageNavigationActivity.class);
                    // Type 1 opens PaymentDeailActivity2 and type 2 opens
                    // ApprovalPaymentDetailActivity, each given payment_id. Type 3 uses the
                    // OneStageNavigationActivity intent with a fixed type code and where_from.
                    // Other types start nothing.
                    if (entity.getType() == 1) {
                        Intent intent1=new Intent(context, PaymentDeailActivity2.class);
                        intent1.putExtra("where_from","PayablePageAdapter1");
                        intent1.putExtra("payment_id", entity.getPayment_id());
                        context.startActivity(intent1);
                } else if (entity.getType() == 2) {
                    Intent intent1=new Intent(context, ApprovalPaymentDetailActivity.class);
                    intent1.putExtra("payment_id", entity.getPayment_id());
                    context.startActivity(intent1);
                } else if (entity.getType() == 3) {
                    intent.putExtra("type", 167);
                    intent.putExtra("where_from","PayablePageAdapter1");
                    intent.putExtra("payment_id", entity.getPayment_id());
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * The listener is read when the tap happens, so it also applies to rows that were bound before
     * it was set.
     */
    public void setOnClickPay(ClickPay clickPay) {
        this.clickPay = clickPay;
    }

    public interface ClickPay {
        void onClickPay(int payment_id, double rest);
    }
}
