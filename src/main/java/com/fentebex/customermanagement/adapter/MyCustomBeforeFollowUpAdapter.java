/*
 * Lists customers by name and opens TwoStageNavigationActivity for the tapped one.
 * BaseRecyclerAdapter asks setViewHolder for a CardHolder per row. bindData sets the name and
 * installs a click listener that sends the whole ListBean along.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.BaseRecyclerAdapter;
import com.fentebex.customermanagement.adapter.base.CommonHolder;
import com.fentebex.customermanagement.model.MyCustomListBean;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;

public class MyCustomBeforeFollowUpAdapter extends BaseRecyclerAdapter<MyCustomListBean.DataBean.ListBean> {

    @Override
    public CommonHolder<MyCustomListBean.DataBean.ListBean> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<MyCustomListBean.DataBean.ListBean> {
        Context mContext;
        TextView tvTitle;

        public CardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_customer_name);
            mContext = context;
        }

        @Override
        public void bindData(MyCustomListBean.DataBean.ListBean entity) {
            tvTitle.setText(entity.customer_name);
            // The listener is replaced on each bind, so a recycled row opens the customer it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TwoStageNavigationActivity.class);
                    // The value 4 is the same type extra MyCustomListAdapter sends for its write
                    // action.
                    intent.putExtra("type", 4);
                    Bundle bundle = new Bundle();
                    // The entity travels as a Serializable inside a Bundle, so ListBean must stay
                    // serializable.
                    bundle.putSerializable("entity",entity);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
