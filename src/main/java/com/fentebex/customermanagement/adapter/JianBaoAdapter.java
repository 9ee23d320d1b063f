/*
 * Binds a list of JianbaoBean rows to a RecyclerView, each row showing a description and a number,
 * inflated from item_report_jianbao. setData stores the list reference without notifying
 * observers, and getItemCount reports zero until a list has been set.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.JianbaoBean;

import java.util.List;

public class JianBaoAdapter extends RecyclerView.Adapter{
    private Activity activity;
    private List<JianbaoBean> list;


    public JianBaoAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The caller's list is kept by reference, so later changes to that list appear on the next
     * bind.
     */
    public void setData(List<JianbaoBean> list) {
        this.list = list;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_jianbao, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.tvDescribe.setText(list.get(position).dsc);
        // When isInt is set, num is cast to int before becoming text, which drops any fractional
        // digits; a fractional num such as 12.0 shows as "12" instead of "12.0", and 3.7 would
        // show as 3.
        if(list.get(position).isInt){
            myHolder.tvNum.setText((int)list.get(position).num+"");
        }else{
            myHolder.tvNum.setText(list.get(position).num+"");
        }

        // Only the last two rows show the divider line; with 5 items, positions 3 and 4 show it
        // and 0 to 2 hide it, and with a single item only position 0 shows it. Both branches set
        // visibility because recycled holders keep the previous row's state.
        if(position==list.size()-1||position==list.size()-2){
            myHolder.line.setVisibility(View.VISIBLE);
        }else{
            myHolder.line.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before any data
        // arrives.
        return list==null?0:list.size();
    }
    class MyHolder extends RecyclerView.ViewHolder {

        private TextView tvNum;
        private TextView tvDescribe;
        private View line;

        public MyHolder(View itemView) {
            super(itemView);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            tvDescribe = (TextView) itemView.findViewById(R.id.tv_describe);
            line=itemView.findViewById(R.id.line);
        }
    }
}
