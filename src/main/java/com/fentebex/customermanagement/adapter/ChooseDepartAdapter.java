/*
 * Lists departments for picking a superior department inside the hosting Activity. Tapping a row
 * rejects, with a toast, the department whose id was passed in as team_id. Any other department is
 * returned to the launching activity with result code 11, and the Activity finishes. The row's
 * button instead hands the department to the OnItemClickListenerDepart, while setData, clearData
 * and addData change the list and redraw all rows.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.OrganizationResult;

import java.util.ArrayList;
import java.util.List;

public class ChooseDepartAdapter extends RecyclerView.Adapter<ChooseDepartAdapter.MyViewHolder> {
    private List<OrganizationResult.Depart> data;
    private Activity context;
    private OnItemClickListenerDepart onItemClickListener;
    /**
     * The one department id that may not be chosen; it is compared with each tapped row's
     * getTeam_id.
     */
    private int team_id_cannotchoose;
    public ChooseDepartAdapter(Activity context, List<OrganizationResult.Depart> data,int team_id) {
        this.context = context;
        this.data = data;
        this.team_id_cannotchoose = team_id;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_depart, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (data != null) {
            final OrganizationResult.Depart entity = data.get(position);
            if (entity == null) {
                return;
            }
            holder.tvTitle.setText(entity.getTeam_name());
            // Both click handlers are attached only if the listener was set before this row bound,
            // so setOnItemClickListenerDepart must be called before the list first shows.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (entity.getTeam_id()==team_id_cannotchoose){
                            Toast.makeText(context,"上级部门不能设置为当前部门及下属部门",Toast.LENGTH_SHORT).show();
                        }else {
                            // Result code 11 with the heigher_id and heigher_name extras is what
                            // the launching activity receives as the choice.
                            Intent intent=new Intent();
                            intent.putExtra("heigher_id",entity.getTeam_id());
                            intent.putExtra("heigher_name",entity.getTeam_name());
                            context.setResult(11,intent);
                            context.finish();
                        }
                    }
                });
                holder.btnSub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the row view, the position captured at bind time and the
                        // department entity.
                        onItemClickListener.setOnItemClickListenerDepart(holder.itemView,position,entity);
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        } else {
            return data.size();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
private Button btnSub;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            btnSub=(Button)itemView.findViewById(R.id.btn_sub);
        }
    }

    public void setOnItemClickListenerDepart(OnItemClickListenerDepart onItemClickListenerDepart) {
        this.onItemClickListener = onItemClickListenerDepart;
    }


    public interface OnItemClickListenerDepart {
        void setOnItemClickListenerDepart(View v, int position, OrganizationResult.Depart entity);
    }
    public void setData(List<OrganizationResult.Depart> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place, so a list handed to the constructor or to setData is emptied for
     * its owner too. A null list is replaced with a new empty one.
     */
    public void clearData() {
        if (data == null) {
            data = new ArrayList<>();
        } else {
            data.clear();
        }
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends one entry and redraws every row, not just the new one; a null list is first replaced
     * with a new ArrayList.
     */
    public void addData(OrganizationResult.Depart entity) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(entity);
        notifyDataSetChanged();
    }
}
