/*
 * Lists a supplier's contacts with name, phone and email, and numbers each row from its position.
 * Each row has a phone icon that opens the dialer and a message icon that opens an SMS composer,
 * both filled with that contact's phone number. The list is passed in through setData, which only
 * stores the reference, and getItemCount treats a null list as empty.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.SupplierInfoBean;

import java.util.List;

public class SupplierInfoConnectorAdapter extends RecyclerView.Adapter<SupplierInfoConnectorAdapter.MyHolder> {
    private Activity activity;
    private List<SupplierInfoBean.DataBean.ContactsListBean> contacts_list;

    public SupplierInfoConnectorAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<SupplierInfoBean.DataBean.ContactsListBean> contacts_list) {
        this.contacts_list = contacts_list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supplier_connector, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Final so that both click listeners capture this row's contact.
        final SupplierInfoBean.DataBean.ContactsListBean listBean = contacts_list.get(position);
        holder.mTvConnectorName.setText(listBean.contacts_name);
        holder.mTvTelephone.setText(listBean.contacts_phone);
        holder.mTvEmail.setText(listBean.email);
        // The number is position plus one, so the first row is labelled contact 1 and the third
        // contact 3.
        holder.mTvContract.setText("联系人" + (position+1));
        holder.mIvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + listBean.contacts_phone));
                // Starts the dialer in a task of its own rather than in this activity's task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
        holder.mIvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The smsto: URI addresses the message to the contact, and sms_body fills in a
                // short greeting as the opening text.
                Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + listBean.contacts_phone));
                smsIntent.putExtra("sms_body", "您好，");
                activity.startActivity(smsIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts_list == null ? 0 : contacts_list.size();
    }

    /**
     * Holds the row's views, found once per inflated item.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvConnectorName;
        private ImageView mIvMsg;
        private TextView mTvTelephone;
        private ImageView mIvPhone;
        private TextView mTvEmail;
        private TextView mTvContract;

        public MyHolder(View itemView) {
            super(itemView);
            mTvConnectorName = itemView.findViewById(R.id.tv_connector_name);
            mIvMsg = itemView.findViewById(R.id.iv_msg);
            mTvTelephone = itemView.findViewById(R.id.tv_telephone);
            mIvPhone = itemView.findViewById(R.id.iv_phone);
            mTvEmail = itemView.findViewById(R.id.tv_email);
            mTvContract = itemView.findViewById(R.id.tv_contract);
        }
    }
}
