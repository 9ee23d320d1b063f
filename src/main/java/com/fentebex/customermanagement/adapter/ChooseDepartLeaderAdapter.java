/*
 * Lets the user tick which members of a department are leaders. Each row shows a member's name and
 * a SmoothCheckBox, and tapping the row toggles the box. Each change is written to that member's
 * leader flag in the backing list, which getData returns so the caller can read the choices.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.refactor.library.SmoothCheckBox;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.OrganizationResult;

import java.util.List;

public class ChooseDepartLeaderAdapter extends RecyclerView.Adapter<ChooseDepartLeaderAdapter.MyViewHolder> {
    private List<OrganizationResult.Member> data;
    private Context context;

    public ChooseDepartLeaderAdapter(Context context, List<OrganizationResult.Member> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_depart_leader, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // getItemCount returns 0 for a null list, so this line only runs when a list is present.
        final OrganizationResult.Member entity = data.get(position);
        if (entity != null) {
            holder.tvTitle.setText(entity.getEmployee_name());
            holder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping anywhere on the row flips the box, so the whole row acts as its
                    // toggle.
                    holder.cb.setChecked(!holder.cb.isChecked());
                }
            });
            holder.cb.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                    // Writes to the member at the bound position in the list, the same object that
                    // getData later returns.
                    data.get(position).setLeader(isChecked);
                }
            });
            // A reused holder shows this member's flag, not the tick of the member it showed before.
            holder.cb.setChecked(entity.isLeader());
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
        RelativeLayout rlItem;
        TextView tvTitle;
        SmoothCheckBox cb;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills rlItem, tvTitle and cb from the layout by id.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the list and redraws; leader flags set earlier stay in the old list's objects.
     */
    public void setData(List<OrganizationResult.Member> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<OrganizationResult.Member> getData() {
        return data;
    }
}
