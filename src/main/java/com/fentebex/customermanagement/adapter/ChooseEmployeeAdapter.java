package com.fentebex.customermanagement.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;

import java.util.List;

/**
 * The names of the members picked so far, one chip each. Tapping a chip asks the screen to take
 * that member out of its selection; the screen then hands the list back with setList.
 */
public class ChooseEmployeeAdapter extends RecyclerView.Adapter<ChooseEmployeeAdapter.MyViewHolder> {
    private List<String> list;
    private Remove remove;

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setClick(Remove remove) {
        this.remove = remove;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_employee, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.tvName.setText(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (remove != null) {
                    remove.removeLis(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface Remove {
        void removeLis(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
