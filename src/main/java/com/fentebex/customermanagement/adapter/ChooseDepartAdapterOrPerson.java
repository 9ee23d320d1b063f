/*
 * Lists departments in the same row layout as ChooseDepartAdapter but leaves every choice to its
 * listener. Tapping a row reports the department's id and name through getDepartmentInfo. The
 * row's button passes the row view, position and department to setOnItemClickListenerDepart.
 * setData, clearData and addData change the backing list and redraw all rows.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.OrganizationResult;

import java.util.ArrayList;
import java.util.List;

public class ChooseDepartAdapterOrPerson extends RecyclerView.Adapter<ChooseDepartAdapterOrPerson.MyViewHolder> {
    private List<OrganizationResult.Depart> data;
    private Activity context;
    private OnItemClickListenerDepart onItemClickListener;
    private int team_id_cannotchoose;
    public ChooseDepartAdapterOrPerson(Activity context, List<OrganizationResult.Depart> data, int team_id) {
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
        // An entry that is null returns before any text or handler is set.
        if (data != null) {
            final OrganizationResult.Depart entity = data.get(position);
            if (entity == null) {
                return;
            }
            holder.tvTitle.setText(entity.getTeam_name());
            // Handlers are attached only when a listener is already set at bind time, so set it
            // before the list is first shown.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            onItemClickListener.getDepartmentInfo(entity.getTeam_id(),entity.getTeam_name());
                    }
                });
                holder.btnSub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the value captured when the row was bound.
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


    /**
     * Callers implement both methods: one for the row button and one for a tap on the row itself.
     */
    public interface OnItemClickListenerDepart {
        void setOnItemClickListenerDepart(View v, int position, OrganizationResult.Depart entity);
        void getDepartmentInfo(int id,String name);
    }
    public void setData(List<OrganizationResult.Depart> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place, so the caller's own list passed to the constructor or setData is
     * emptied as well. A null list becomes a new empty ArrayList.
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
     * Adds one entry at the end and redraws all rows.
     */
    public void addData(OrganizationResult.Depart entity) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(entity);
        notifyDataSetChanged();
    }
}
