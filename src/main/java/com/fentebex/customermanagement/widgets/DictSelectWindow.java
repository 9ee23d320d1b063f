/*
 * Bottom popup from the XPopup library that lists dictionary entries in a vertical RecyclerView.
 * The list view and adapter are created in initPopupContent, when the popup's content is built, so
 * refreshWindow and taps only work after that. A tap calls the ClickDictLisener with the adapter
 * position, an index into the caller's own list, then dismisses. Changes the caller makes to that
 * list show after refreshWindow.
 */
package com.fentebex.customermanagement.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.DictBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * Bottom popup listing the entries of a dictionary by their remark. Tapping one reports its
 * position and closes the popup. The list is kept by reference; refreshWindow redraws it.
 */
public class DictSelectWindow extends BottomPopupView {
    private List<DictBean.DataBean> mList;
    private DictAdapter mAdapter;
    private ClickDictLisener mClickDictLisener;

    public DictSelectWindow(@NonNull Context context, List<DictBean.DataBean> list) {
        super(context);
        // Stored by reference, not copied; null is allowed and shows an empty list.
        mList = list;
    }

    /**
     * Does nothing before the popup has been shown once, as the list is built then.
     */
    public void refreshWindow() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setOnclickDictLisener(ClickDictLisener lisener) {
        mClickDictLisener = lisener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.window_dict_select;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new DictAdapter();
        rv.setAdapter(mAdapter);
    }

    class DictAdapter extends RecyclerView.Adapter<DictAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The click listener is set once per holder and reads the position at click time, so
            // it follows rebinding of recycled rows.
            final MyViewHolder holder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_string_text, parent, false));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickDictLisener != null) {
                        // getAdapterPosition can be NO_POSITION (-1) while an update is pending;
                        // the listener receives it unchanged.
                        mClickDictLisener.onclickDictLisener(holder.getAdapterPosition());
                    }
                    // Dismisses even when no listener is set.
                    dismiss();
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // Only the remark field of each entry is shown.
            holder.tv_title.setText(mList.get(position).remark);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return mList == null ? 0 : mList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_title;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv_title = itemView.findViewById(R.id.tv_title);
            }
        }
    }

    public interface ClickDictLisener {
        void onclickDictLisener(int position);
    }
}
