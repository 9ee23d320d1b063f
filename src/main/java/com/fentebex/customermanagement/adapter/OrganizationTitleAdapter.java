/*
 * Shows a trail of IntKeyValue entries: each item displays its value followed by " >", the last
 * item is blue and the others are grey. Callers grow the trail with addData or replace it with
 * setData. setOnItemClickListener reports the tapped view, position and entry. The list is held by
 * reference, so clearData and addData also change the caller's list.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.IntKeyValue;

import java.util.ArrayList;
import java.util.List;

public class OrganizationTitleAdapter extends RecyclerView.Adapter<OrganizationTitleAdapter.MyViewHolder> {
    private Context context;
    private List<IntKeyValue> data;
    private OnItemClickListener onItemClickListener;
    public OrganizationTitleAdapter(Context context, List<IntKeyValue> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_title_wrap, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A null list also makes getItemCount return 0, so no row is bound in that case.
        if (data == null){
            return;
        }
           final IntKeyValue entity = data.get(position);

           if (entity!=null){
               holder.tv_title.setText(entity.getValue()+" >");
               // With three entries, position 2 equals size-1 and turns blue, while positions 0
               // and 1 are grey. The full redraw after addData repaints the former last item grey.
               if (position == data.size()-1){
                   holder.tv_title.setTextColor(Color.parseColor("#169AFF"));
               }else {
                   holder.tv_title.setTextColor(Color.parseColor("#999999"));
               }
           }
            // The listener is attached only if it was registered before this row was bound; rows
            // bound earlier get it only when they are rebound.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the position captured at bind time and the entity read then,
                        // which may be null.
                        onItemClickListener.setOnClickListener(holder.itemView, position,entity);
                    }
                });
            }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * item 点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void setOnClickListener(View view, int id,IntKeyValue entity);
    }

    public void setData(List<IntKeyValue> data){
        this.data=data;
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list when none exists; otherwise it empties the current list in place.
     */
    public void clearData() {
        if(data == null) {
            data = new ArrayList<>();
        } else {
            data.clear();
        }
        data.clear();
    }

    public void addData(IntKeyValue entity) {
        if(data == null) {
            data = new ArrayList<>();
        }
        data.add(entity);
        notifyDataSetChanged();
    }

    public List<IntKeyValue> getData() {
        return data;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;


        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title= (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
