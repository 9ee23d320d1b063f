/*
 * Shows a list of strings through the multi-type adapter base with StringListItemDelagate as its
 * only delegate, so every item uses that one view.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;

import com.fentebex.customermanagement.adapter.itemviewdelegate.StringListItemDelagate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class StringListAdapter extends MultiItemTypeAdapter<String>
{
    public StringListAdapter(Context context, List<String> datas)
    {
        super(context, datas);
        addItemViewDelegate(new StringListItemDelagate(context));
    }
}
