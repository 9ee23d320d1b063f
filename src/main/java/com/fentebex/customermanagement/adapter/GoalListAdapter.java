/*
 * Lists goal entries as rows of month and monthly amount, and reports the tapped row's target id
 * through an optional ItemClick callback. The mode flag is fixed at construction. Modes 1 and 2
 * bind rows the same way, except that mode 1 also returns early on a null list; any other value
 * leaves rows unbound. setData only swaps the list, so the caller must notify the adapter to
 * refresh.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.MyGoalListBean;

import java.util.List;

public class GoalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<MyGoalListBean.DataBean.ListBean> list;
    private ItemClick itemClick;
    /**
     * Display mode from the constructor. Only 1 and 2 are handled in onBindViewHolder.
     */
    int flag;


    public GoalListAdapter (Context context, int flag){
        this.context = context;
        this.flag = flag;
    }

    public void setData(List<MyGoalListBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goal, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder holder1 = (MyHolder) holder;
        if (flag == 1) {
            if (list == null) {
                return;
            } else {
                // Concatenating with an empty string turns month_money into a String for setText.
                holder1.mTvGoalMoney.setText(list.get(position).month_money + "");
                holder1.mTvMonth.setText(list.get(position).target_month);
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            // The listener captures the bind-time position and reads the list only
                            // when clicked, so it reports whatever entry sits at that index at tap
                            // time.
                            itemClick.itemClick(list.get(position).target_id);
                        }
                    }
                });
            }
        } else if (flag == 2) {
            holder1.mTvGoalMoney.setText(list.get(position).month_money + "");
            holder1.mTvMonth.setText(list.get(position).target_month);
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick != null) {
                        itemClick.itemClick(list.get(position).target_id);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list, as before setData, counts as empty, so onBindViewHolder is not called in
        // that state.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView mTvMonth;
        private TextView mTvGoalMoney;

        public MyHolder(View itemView) {
            super(itemView);
            mTvMonth = itemView.findViewById(R.id.tv_month);
            mTvGoalMoney = itemView.findViewById(R.id.tv_goal_money);
        }
    }

    /**
     * This may be set before or after binding, because each click checks itemClick at tap time.
     */
    public void setOnClick(ItemClick itemClick){
        this.itemClick = itemClick;
    }

    public interface ItemClick{
        void itemClick(int targetId);
    }

}
