/*
 * Shows a grid of image cells backed by a list of strings the caller owns; a slot can serve as an
 * "add" cell, and image cells have a delete control. isFull picks the layout. When false, the last
 * entry is drawn as the add cell and the rest as images; when true, no add cell appears and only
 * positions 0 to 8 are visible. Deleting while full sets isFull to false and appends an empty
 * string, so the freed slot becomes the add cell again. setData, setFull and setOnlyRead each
 * trigger a full rebind.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.customermanagement.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class GridImgAdapter extends RecyclerView.Adapter<GridImgAdapter.MyViewHolder> {
    private List<String> data;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemDeleListener onItemDeleListener;
    private boolean isFull = false;//false不满，true满
    /**
     * onlyRead is applied after the isFull layout, so it hides the delete and add controls in
     * either mode.
     */
    private boolean onlyRead = false;

    public GridImgAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_img, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String url = data.get(position);
        url = "https://www.shop-portal.example/sale" + url;
        Glide.with(context).load(data.get(position)).into(holder.ivImg);
        // Reset on every bind because the full layout hides whole cells above position 8, and
        // holders are recycled.
        holder.itemView.setVisibility(View.VISIBLE);
        if (!isFull) {
            // Example with three entries, not full: positions 0 and 1 show images and position 2
            // shows the add cell.
            if (position == data.size() - 1) {
                holder.rlAdd.setVisibility(View.VISIBLE);
                holder.rlImg.setVisibility(View.GONE);
            } else {
                holder.rlAdd.setVisibility(View.GONE);
                holder.rlImg.setVisibility(View.VISIBLE);
            }
        } else {
            holder.rlAdd.setVisibility(View.GONE);
            // With ten entries and full, position 9 is hidden entirely, so at most nine cells
            // appear.
            if (position > 8) {
                holder.rlImg.setVisibility(View.GONE);
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.rlImg.setVisibility(View.VISIBLE);
            }
        }
        if (onlyRead) {
            holder.rlDele.setVisibility(View.GONE);
            holder.rlAdd.setVisibility(View.GONE);
        }
        // The click listener is attached only if one was registered before this bind, and it
        // reports the position seen at bind time.
        if (onItemClickListener != null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("点击", position + "p");
                    onItemClickListener.setOnClickListener(holder.itemView, position);
                }
            });
        }
        // Removes the index seen at bind and rebinds every cell. Example: a full list of nine
        // loses one entry and gains an empty string, giving eight images plus the add cell.
        // Exceptions such as a stale index are swallowed.
        holder.rlDele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    data.remove(position);
                    if (isFull) {
                        isFull = false;
                        data.add("");
                    }
                    notifyDataSetChanged();
                } catch (Exception e) {

                }

            }
        });
    }


    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    public interface OnItemClickListener {
        void setOnClickListener(View v, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemDeleListener {
        void setOnDeleListener(View v, int position);
    }

    public void setOnItemDeleListener(final OnItemDeleListener onItemDeleListener) {
        this.onItemDeleListener = onItemDeleListener;
    }


    /**
     * The fields are package-private so the ButterKnife binding class can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.rl_add)
        RelativeLayout rlAdd;
        @BindView(R.id.rl_img)
        RelativeLayout rlImg;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.rl_dele)
        RelativeLayout rlDele;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public List<String> getData() {
        return data;
    }

    /**
     * isFull is left as it was, so the new list is laid out under the current mode.
     */
    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Switches the layout mode and rebinds every cell; the list itself is not changed here.
     */
    public void setFull(boolean full) {
        isFull = full;
        notifyDataSetChanged();
    }

    public boolean getFull() {
        return isFull;
    }

    public void setOnlyRead(boolean onlyRead) {
        this.onlyRead = onlyRead;
        notifyDataSetChanged();
    }
}
