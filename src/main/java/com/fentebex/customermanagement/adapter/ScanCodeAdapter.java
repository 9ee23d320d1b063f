/*
 * Shows a numbered list of scanned code strings, each row with a delete icon. setData stores the
 * list and refreshes at once. Tapping a delete icon removes that entry from the same list object,
 * redraws every row and then calls the optional DeleteItemListener, so the owner can react to the
 * shorter list.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;

import java.util.List;

public class ScanCodeAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<String> list;

    public ScanCodeAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<String> list) {
        this.list = list;
        // Unlike setData in the other adapters here, this one refreshes itself, so callers need no
        // extra notify call.
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The delete listener is attached once per holder when it is created, not on every bind.
        // It reads the holder's adapter position at click time, so it stays correct as rows are
        // recycled or shift.
        final MyHolder myHolder = new MyHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_scan_code, parent, false));
        myHolder.mIvDeleteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = myHolder.getAdapterPosition();
                // NO_POSITION means the holder currently has no adapter position, for example
                // while it is being removed, so the tap is ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Removes the entry from the list passed to setData, so the caller's list shrinks
                // too.
                list.remove(position);
                // A full refresh rebinds every row's 1-based number. For example, deleting row 2
                // of 4 renumbers the old rows 3 and 4 as 2 and 3.
                notifyDataSetChanged();
                if (mDeleteItemListener != null) {
                    mDeleteItemListener.setOnDeleteItemListener();
                }
            }
        });
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        // Positions are 0-based, and the shown number adds one.
        myHolder.tv_num.setText(String.valueOf(position+1));
        String scanCode = list.get(position);
        myHolder.mTvScanCode.setText(scanCode);
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvScanCode;
        private TextView tv_num;
        private ImageView mIvDeleteCode;

        public MyHolder(View itemView) {
            super(itemView);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num_ScanCodeAdapter);
            mTvScanCode = (TextView) itemView.findViewById(R.id.tv_scan_code);
            mIvDeleteCode = (ImageView) itemView.findViewById(R.id.iv_delete_code);
        }
    }

    /**
     * Optional callback. While it is null, deletions are not reported.
     */
    private DeleteItemListener mDeleteItemListener;

    public void setOnDeleteItemListener(DeleteItemListener deleteItemListener) {
        mDeleteItemListener = deleteItemListener;
    }

    /**
     * Called after a row has been removed and the list has been redrawn.
     */
    public interface DeleteItemListener {
        void setOnDeleteItemListener();
    }
}
