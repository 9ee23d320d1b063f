/*
 * Shows a reorderable list of entries, each with a name, a head image and a delete button.
 * Pressing the head image asks OnStartDragListener to start a drag. onItemMove, from the
 * ItemTouchHelperAdapter contract, swaps entries in mItems and moves the rows. The delete button
 * reports the current position to DeletePerson before the entry is removed and the list refreshed.
 * getmItems returns the field itself rather than a copy, so whoever holds it sees the reordering
 * and removals.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.ItemTouchHelperAdapter;
import com.fentebex.customermanagement.adapter.base.ItemTouchHelperViewHolder;
import com.fentebex.customermanagement.adapter.base.OnStartDragListener;
import com.fentebex.customermanagement.model.ImgTextEntity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImgItemTouchAdapter extends RecyclerView.Adapter<ImgItemTouchAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {

    private final OnStartDragListener mDragStartListener;
    private DeletePerson deletePerson;
    /**
     * The constructor replaces this initial list with the one it is given, which may be null;
     * getItemCount treats null as empty.
     */
    private List<ImgTextEntity> mItems = new ArrayList<>();
    private Context context;


    public List<ImgTextEntity> getmItems() {
        return mItems;
    }

    public ImgItemTouchAdapter(Context context, OnStartDragListener dragStartListener, List<ImgTextEntity> list) {
        mDragStartListener = dragStartListener;
        this.mItems = list;
        this.context = context;

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imgandtext, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int pos) {
        holder.tvName.setText(mItems.get(pos).getName());
        // A null path, an empty path or the literal text "null" falls back to the local drawable
        // R.drawable.me. Any other path is appended to the URL prefix.
        if (mItems.get(pos).getImgUrl() != null && !mItems.get(pos).getImgUrl().equals("") && !mItems.get(pos).getImgUrl().equals("null")) {
            String imgUrl = "https://app.example/sale" + mItems.get(pos).getImgUrl();
            Glide.with(context).load(imgUrl).into(holder.ivHead);
        } else
            Glide.with(context).load(R.drawable.me).into(holder.ivHead);
        //监听头像并拖拽
        holder.ivHead.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the touch-down starts the drag. Returning false leaves the event
                // unconsumed.
                if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }
                return false;
            }
        });
        //删除按钮
        holder.ivDele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time instead of using pos, because moves and
                // deletions shift rows after they were bound.
                int position = holder.getLayoutPosition();
                onItemDismiss(position);
                //接口回调
                if (deletePerson != null) {
                    // The listener gets the position while it still points at the entry being
                    // deleted. The removal and the full refresh that follow run only when a
                    // listener is set.
                    deletePerson.deletePersonListener(position);
                    mItems.remove(position);
                    notifyDataSetChanged();
                }

            }
        });

    }

    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swapping keeps every entry exactly once, so the list only changes order. Returning true
        // reports the move as accepted.
        Collections.swap(mItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Replaces the list reference and redraws everything; later getmItems calls return this new
     * list.
     */
    public void setmItems(List<ImgTextEntity> list) {
        this.mItems = list;
        Log.i("测试数据", "刷新");
        notifyDataSetChanged();
    }

    public void setOnDeletePersonListener(DeletePerson deletePerson) {
        this.deletePerson = deletePerson;
    }

    /**
     * 删除人员的接口
     */
    public interface DeletePerson {
        void deletePersonListener(int position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        public TextView tvName;
        public ImageView ivHead;
        public ImageView ivDele;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            ivDele = (ImageView) itemView.findViewById(R.id.iv_dele);
        }

        @Override
        public void onItemSelected() {
            // Light gray marks the row while it is selected; onItemClear resets it to color 0,
            // which is fully transparent.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }
    }
}
