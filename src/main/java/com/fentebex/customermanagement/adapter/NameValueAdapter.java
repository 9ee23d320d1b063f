/*
 * Shows a list of CheckPositionResult.Position items through the MultiItemTypeAdapter base, which
 * draws every row with the one delegate registered in the constructor.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;

import com.fentebex.customermanagement.adapter.itemviewdelegate.NameValueItemDelagate;
import com.fentebex.customermanagement.model.CheckPositionResult;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class NameValueAdapter extends MultiItemTypeAdapter<CheckPositionResult.Position> {
    public NameValueAdapter(Context context, List<CheckPositionResult.Position> positionList) {
        super(context, positionList);
        addItemViewDelegate(new NameValueItemDelagate(context));
    }
}
