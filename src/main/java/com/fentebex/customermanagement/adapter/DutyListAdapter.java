/*
 * Lists responsible units as cards inside a picker screen. Each card shows a Duty's name, signer,
 * number, bank, account, address, phone and fax. Tapping a card returns that Duty, plus the
 * adapter's type, to the calling activity as a result and then closes the host activity. If an
 * edit listener was registered before binding, the edit icon hands the Duty to that listener
 * instead.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.BaseRecyclerAdapter;
import com.fentebex.customermanagement.adapter.base.CommonHolder;
import com.fentebex.customermanagement.model.DutyListResult;

/**
 * Desc 责任单位列表
 */

public class DutyListAdapter extends BaseRecyclerAdapter<DutyListResult.Duty> {

    Activity activity;
    /**
     * Copied unchanged into the result intent under "type", so the receiver knows which kind of
     * unit was chosen.
     */
    int type = 1;

    public DutyListAdapter(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    private OnItemEditClickListener onItemEditClickListener;

    public void setOnItemEditClickListener(OnItemEditClickListener onItemEditClickListener) {
        this.onItemEditClickListener = onItemEditClickListener;
    }

    @Override
    public CommonHolder<DutyListResult.Duty> setViewHolder(ViewGroup parent) {
        // Each holder inflates R.layout.item_duty through CommonHolder's constructor.
        return new CardHolder(parent.getContext(), parent);
    }

    public interface OnItemEditClickListener {
        void setOnClickListener(DutyListResult.Duty entity);
    }

    /**
     * Its view fields are assigned by DutyListAdapter$CardHolder_ViewBinding, and bindData relies
     * on them being set.
     */
    class CardHolder extends CommonHolder<DutyListResult.Duty> {
        Context mContext;
        ImageView ivEdit;
        TextView tvCompany;
        TextView tvName;
        TextView tvNum;
        TextView tvBank;
        TextView tvBankAccount;
        TextView tvAddress;
        TextView tvPhone;
        TextView tvFax;

        public CardHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.item_duty);
            mContext = context;
        }

        @Override
        public void bindData(DutyListResult.Duty entity) {
            tvCompany.setText(entity.getName());
            // The signer is read from getAutograph.
            tvName.setText(entity.getAutograph());//签约人
            tvNum.setText(entity.getNumber());
            tvBank.setText(entity.getBank());
            tvBankAccount.setText(entity.getBank_number());
            tvAddress.setText(entity.getAddress());
            tvPhone.setText(entity.getPhone());
            tvFax.setText(entity.getFax());
            // A listener is set on every bind, so a recycled card always returns the Duty it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", entity);
                    intent.putExtras(bundle);
                    intent.putExtra("type", type);
                    // Result code 37 carries the serialized Duty under "entity". finish then
                    // returns control to whichever screen started this one for a result.
                    activity.setResult(37, intent);
                    activity.finish();
                }
            });
            // The edit icon gets a listener only if setOnItemEditClickListener was called before
            // this row was bound.
            if (onItemEditClickListener != null) {
                ivEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemEditClickListener.setOnClickListener(entity);
                    }
                });
            }
        }
    }
}
