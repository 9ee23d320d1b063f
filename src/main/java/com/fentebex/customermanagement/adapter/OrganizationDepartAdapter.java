/*
 * Lists departments with their name and employee count, and forwards row clicks to a listener that
 * receives the row view, position and department. The list can be replaced with setData, emptied
 * with clearData or extended one department at a time with addData, and each of these refreshes
 * the whole list.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.OrganizationResult;

import java.util.ArrayList;
import java.util.List;

public class OrganizationDepartAdapter extends RecyclerView.Adapter<OrganizationDepartAdapter.MyViewHolder>{

    private Context context;
    private List<OrganizationResult.Depart> data;
    private OnItemClickListenerDepart onItemClickListener;

    public OrganizationDepartAdapter(Context context, List<OrganizationResult.Depart> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public OrganizationDepartAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_organization_depart, parent, false);
        return new OrganizationDepartAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OrganizationDepartAdapter.MyViewHolder holder, final int position) {
        if(data != null){
            final OrganizationResult.Depart entity = data.get(position);
            // A null department leaves the row's previous texts in place, since recycled holders
            // are not cleared, yet the click listener still receives that null entity.
            if(entity != null){
                holder.tvTitle.setText(entity.getTeam_name());
                holder.tvCount.setText(String.valueOf(entity.getEmployee_number())+" 人");
            }
            // The listener is attached only while binding, so it must be set before the rows are
            // bound. Rows bound earlier get no click handler until they are rebound.
            if(onItemClickListener != null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.setOnItemClickListenerDepart(holder.itemView,position,entity);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListenerDepart(OnItemClickListenerDepart onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置数据并刷新
     */
    public void setData(List<OrganizationResult.Depart> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearData() {
        // Ends with an empty, non-null list, so later addData calls append to it.
        if(data == null){
            data = new ArrayList<>();
        }else{
            data.clear();
        }
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * 增加一条数据
     */
    public void addData(OrganizationResult.Depart depart) {
        // A null list is replaced by a new ArrayList before adding, so addData works even when the
        // adapter was built without data.
        if(data == null){
            data = new ArrayList<>();
        }
        data.add(depart);
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvCount;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvCount = itemView.findViewById(R.id.tv_count);

        }
    }

    public interface OnItemClickListenerDepart {
        public void setOnItemClickListenerDepart(View view, int positon, OrganizationResult.Depart entity);
    }
}
