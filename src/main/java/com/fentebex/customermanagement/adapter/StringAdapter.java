/*
 * Wraps the library's MultiItemTypeAdapter click listener so that callers receive only the view
 * and the position of a tap.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * The string list of StringListAdapter for callers that only want the tapped position.
 */
public class StringAdapter extends StringListAdapter {

    public StringAdapter(Context context, List<String> data) {
        super(context, data);
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        // Each call replaces the previous listener, and long presses return false, so they are not
        // consumed.
        setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // onItemClickListener must not be null, because it is called on every tap without
                // a check.
                onItemClickListener.setOnItemClick(view, position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public interface OnItemClickListener {
        void setOnItemClick(View v, int pos);
    }
}
