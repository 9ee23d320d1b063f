/*
 * Lists payment-method entries as editable text rows, each with a delete icon. Binding fills the
 * field from the entry's body, and a text watcher writes edits back into the entry at the holder's
 * layout position, so the caller's list carries the typed text. setData stores the list without
 * notifying the RecyclerView.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.AddPayWayBean;

import java.util.List;

public class AddPayWayAdapter extends RecyclerView.Adapter {
    private List<AddPayWayBean> list;
    private Activity activity;

    public AddPayWayAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<AddPayWayBean> list) {

        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_pay_way, parent, false);


        MyHolder holder = new MyHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyHolder myHolder = (MyHolder) holder;
        // The entry is read by the holder's layout position. The delete and text listeners look
        // the position up again when they fire, so they act on whatever row the holder shows at
        // that time.
        myHolder.mEtPayWay.setText(list.get(myHolder.getLayoutPosition()).body);

        myHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing shifts later entries down by one; notifyDataSetChanged rebinds every
                // row so each shows its new entry.
                list.remove(myHolder.getLayoutPosition());
                notifyDataSetChanged();
            }
        });

        // setText above runs before this watcher is added, so this bind's own fill is not written
        // back through it.
        myHolder.mEtPayWay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = s.toString();
                list.get(myHolder.getLayoutPosition()).body = name;
            }
        });


    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private ImageView mIvDelete;
        private EditText mEtPayWay;

        public MyHolder(View itemView) {
            super(itemView);
            mIvDelete = itemView.findViewById(R.id.iv_delete);
            mEtPayWay = itemView.findViewById(R.id.et_pay_way);
        }
    }
}
