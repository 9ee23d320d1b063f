/*
 * Shows a list of project entries, one title per row, and passes a row tap to an optional listener
 * along with its position and entry. setData swaps the list and refreshes all rows. Click handlers
 * are attached only during binding, so the listener must be registered before rows are bound.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.ChooseProjectResult.Data;

import java.util.List;

public class ChooseProjectAdapter extends RecyclerView.Adapter<ChooseProjectAdapter.MyViewHolder> {
    private Activity context;
    private List<Data> data;
    private OnItemClickListener onItemClickListener;

    public ChooseProjectAdapter(Activity context,List<Data> dataList) {
        this.context = context;
        this.data = dataList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_string_text,parent,false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int pos) {
        if(null != data){
            final Data entity = data.get(pos);
            // A null entry skips binding, so a recycled row keeps its previous title and click
            // handler.
            if(entity != null){
                holder.tvTitle.setText(entity.getProject_name());
                // Rows bound before setOnItemClickListener is called get no click handler until
                // they are bound again.
                if (null != onItemClickListener){
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickListener.setOnItemClickListener(holder.itemView,pos,entity);
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return data == null?0:data.size();
    }

    public interface OnItemClickListener{
        void setOnItemClickListener(View v, int pos, Data entity);
    }

    public void setOnItemClickListener(ChooseProjectAdapter.OnItemClickListener listener){
        this.onItemClickListener = listener;
    }

    public void setData(List<Data> dataList){
        this.data = dataList;
        notifyDataSetChanged();
    }
}
