/*
 * Lists account strings in item_login_account rows and turns taps into ClickAccount callbacks. A
 * tap on the row reports the account, and a tap on its delete icon reports it for deletion. The
 * owner replaces the list through setList, which also refreshes the rows, and carries out any
 * removal itself.
 */
package com.fentebex.customermanagement.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;

import java.util.List;

/**
 * The saved login accounts under the phone field. Tapping a row hands its account to
 * onClickAccount, tapping its delete icon to onClickDelete.
 */
public class LoginAccountAdapter extends RecyclerView.Adapter<LoginAccountAdapter.MyViewHolder> {

    private List<String> list;
    private ClickAccount clickAccount;

    /**
     * Shows list as given; null shows no rows.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * With no listener set, both kinds of tap do nothing.
     */
    public void setOnclickAccount(ClickAccount clickAccount) {
        this.clickAccount = clickAccount;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_account, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The account string is captured at bind time, so each listener reports the account this
        // row showed, not a position that may have moved.
        final String account = list.get(position);
        holder.tvAccount.setText(account);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickAccount != null) {
                    clickAccount.onClickAccount(account);
                }
            }
        });
        // The icon has its own listener and consumes its own click, so a tap on it reaches
        // onClickDelete only and never also fires the row's onClickAccount.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickAccount != null) {
                    clickAccount.onClickDelete(account);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface ClickAccount {
        void onClickDelete(String account);

        void onClickAccount(String account);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvAccount;
        ImageView ivDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvAccount = (TextView) itemView.findViewById(R.id.tv_account);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }
}
