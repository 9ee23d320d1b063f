/*
 * Shows a list of strings, each with a SmoothCheckBox, preselects the ones named in a
 * comma-separated weeks string, and tracks the checked ones in selectorList. getSelectorList joins
 * them back with commas. A preselected item only enters selectorList once its row has been bound.
 */
package com.fentebex.customermanagement.module.kaoqin.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.refactor.library.SmoothCheckBox;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.BaseRecyclerAdapter;
import com.fentebex.customermanagement.adapter.base.CommonHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooseWeeksAdapter extends BaseRecyclerAdapter<String> {

    Activity activity;
    /**
     * These stay null when weeks is null or empty; in that case bindData takes the checked state
     * from selectorList alone.
     */
    String[] choodsedA;
    List<String> choodsedList;

    /**
     * Kept in the order items were checked or bound, not in list order, and getSelectorList joins
     * them in that order.
     */
    List<String> selectorList;//选中的列表

    public ChooseWeeksAdapter(Activity activity, String weeks) {
        this.activity = activity;

        selectorList = new ArrayList<>();

        if (!TextUtils.isEmpty(weeks)) {
            // "1,3" splits into ["1","3"]; matching in bindData is exact, so an entry " 3" with a
            // leading space would not match the item "3".
            choodsedA = weeks.split(",");
            if (null != choodsedA) {
                choodsedList = Arrays.asList(choodsedA);
            }
        }
    }

    @Override
    public CommonHolder<String> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<String> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        Context mContext;
        @BindView(R.id.cb)
        SmoothCheckBox cb;

        public CardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_chooseweeks);
            mContext = context;
        }

        @Override
        public void bindData(final String entity) {
            tvTitle.setText(entity);
            // Removed before setChecked, so setting the state of a recycled row does not fire the
            // listener left by its previous item and change selectorList for the wrong entry.
            cb.setOnCheckedChangeListener(null);
            if (null != choodsedList && choodsedList.size() > 0) {
                if (choodsedList.contains(entity)) {
                    cb.setChecked(true);
                    // Guards against adding the same entry twice when the row is rebound after
                    // scrolling.
                    if (!selectorList.contains(entity)) {
                        selectorList.add(entity);
                    }
                } else {
                    cb.setChecked(false);
                }
            } else {
                // With no preselection, the checkbox mirrors selectorList, so recycled rows show
                // the current choice.
                cb.setChecked(selectorList.contains(entity));
            }

            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere on the row toggles the box, which fires the listener below
                    // and updates selectorList.
                    cb.setChecked(!cb.isChecked());
                }
            });

            // Attached only after the initial state is set, so only user changes reach
            // selectorList.
            cb.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                    try {
                        if (isChecked) {
                            if (!selectorList.contains(entity)) {
                                selectorList.add(entity);
                            }
                        } else {
                            if (selectorList.contains(entity)) {
                                selectorList.remove(entity);
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            });
        }
    }


    /**
     * For selectorList ["1","3"], the loop builds "1,3," and the trim below returns "1,3"; an
     * empty list returns "".
     */
    public String getSelectorList() {
        String str = "";
        if (null != selectorList && selectorList.size() > 0) {
            for (int i = 0; i < selectorList.size(); i++) {
                str += selectorList.get(i) + ",";
            }
        }
        // Drops the trailing comma: "1," has length 2, so it becomes "1".
        if (str.length() > 1) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }
}
