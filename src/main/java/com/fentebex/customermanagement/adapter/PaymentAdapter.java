/*
 * Reports zero items from getItemCount, so RecyclerView never asks it to create or bind a row.
 * onCreateViewHolder would inflate item_payment, while onBindViewHolder and MyHolder contain no
 * binding steps. The Activity passed to the constructor is kept in a field.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentebex.customermanagement.R;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.MyHolder> {
    private Activity activity;

    public PaymentAdapter(Activity activity) {
        this.activity=activity;
    }

    @Override
    public PaymentAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       PaymentAdapter.MyHolder holder = new PaymentAdapter.MyHolder(LayoutInflater.
                from(parent.getContext()).inflate(R.layout.item_payment, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(PaymentAdapter.MyHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        public MyHolder(View itemView) {
            super(itemView);
        }
    }
}
