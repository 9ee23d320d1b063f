/*
 * Shows an editable list of contacts, one row per entity, with name, phone and email fields, a
 * numbered title and a delete icon. Each holder attaches watchers that copy typed text back into
 * the entity at its current adapter position, so the list returned by getData carries the edits. A
 * delete removes the entry from the shared list and redraws every row, which renumbers the titles.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.AddCustomAddContactsEntity;

import java.util.List;

public class AddCustomAddContactsAdapter extends RecyclerView.Adapter<AddCustomAddContactsAdapter.MyViewHolder> {

    /**
     * The caller's list is used in place: deletes remove from it and the watchers write into its
     * entities. A null list gives zero rows.
     */
    private List<AddCustomAddContactsEntity> data;
    private Context context;

    public AddCustomAddContactsAdapter(Context context,List<AddCustomAddContactsEntity> data) {
        this.context=context;
        this.data=data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.item_add_custom_contacts, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;


    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

            AddCustomAddContactsEntity i = data.get(position);
            if (i!=null){
                // setText fires the Keep watchers, which write the same values back into this
                // entity; a null value shows an empty field and so is stored back as an empty
                // string.
                holder.etName.setText(i.getContacts_name());
                holder.etPhone.setText(i.getContacts_phone());
                holder.etEmail.setText(i.getEmail());
            }
            // Titles count from one, so position 0 shows the prefix followed by 1.
            holder. tvTitle.setText("联系人"+(position+1));
            holder.  ivDele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at this bind; notifyDataSetChanged rebinds
                    // all rows, so every listener gets its fresh position again. An exception from
                    // remove, such as an index past the end, is swallowed and the list stays as it
                    // was.
                    try {
                        data.remove(position);
                        notifyDataSetChanged();
                    }catch (Exception e){
                    }
                }
            });
    }

    @Override
    public int getItemCount() {
        if (data==null) return 0;
        return data.size();
    }

    public List<AddCustomAddContactsEntity> getData() {
        return data;
    }

    public void setData(List<AddCustomAddContactsEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.et_name)
        EditText etName;
        @BindView(R.id.et_phone)
        EditText etPhone;
        @BindView(R.id.tv_contact_title)
        TextView tvTitle;
        @BindView(R.id.et_email)
        EditText etEmail;

        @BindView(R.id.iv_dele_contact)
        ImageView ivDele ;


        public MyViewHolder(View itemView) {
            super(itemView);
            // The fields are null until ButterKnife binds them, so binding has to come before the
            // watchers are attached below.
            ButterKnife.bind(this,itemView);
            etName.addTextChangedListener(new Keep(R.id.et_name));
            etPhone.addTextChangedListener(new Keep(R.id.et_phone));
            etEmail.addTextChangedListener(new Keep(R.id.et_email));
        }

        /**
         * Keeps what is typed into one field in this row's entity, so a rebind after a deletion
         * or a scroll shows it again and getData returns it.
         */
        private class Keep implements TextWatcher {
            private final int field;

            Keep(int field) {
                this.field = field;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // getAdapterPosition is negative while the holder has no current item, for example
                // while a change is still pending layout, and then the edit is dropped.
                int position = getAdapterPosition();
                AddCustomAddContactsEntity i = position < 0 ? null : data.get(position);
                if (i == null) return;
                // The id given at construction picks the setter; any id other than name or phone
                // goes to email.
                if (field == R.id.et_name) i.setContacts_name(s.toString());
                else if (field == R.id.et_phone) i.setContacts_phone(s.toString());
                else i.setEmail(s.toString());
            }
        }


    }

}
