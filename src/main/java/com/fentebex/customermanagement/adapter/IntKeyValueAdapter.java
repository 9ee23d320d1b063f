/*
 * Shows a list of IntKeyValue items through MultiItemTypeAdapter. The constructor registers one
 * item view delegate, IntKeyValueItemDelagate, built with the same context.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;

import com.fentebex.customermanagement.adapter.itemviewdelegate.IntKeyValueItemDelagate;
import com.fentebex.customermanagement.model.IntKeyValue;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class IntKeyValueAdapter extends MultiItemTypeAdapter<IntKeyValue> {


    public IntKeyValueAdapter(Context context, List<IntKeyValue> datas) {
        super(context, datas);
        addItemViewDelegate(new IntKeyValueItemDelagate(context));
    }

}
