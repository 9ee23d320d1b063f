/*
 * Backs an editable, reorderable list of people for a rule, using item_add_rule rows with a name,
 * a head image and a delete icon. A touch helper drives onItemMove and onItemDismiss through the
 * ItemTouchHelperAdapter interface. Touching a head image asks the OnStartDragListener to begin a
 * drag. Moves and removals change mItems in place, and mItems is the list object the caller passed
 * in, so getmItems returns the reordered result. A DeletePerson listener is told of each removal
 * before the item leaves the list.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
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
import com.fentebex.customermanagement.utils.GlideApp;

import java.util.Collections;
import java.util.List;

public class RuleTouchAdapter extends RecyclerView.Adapter<RuleTouchAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {
    private List<ImgTextEntity> mItems;
    private final OnStartDragListener mDragStartListener;
    private Activity context;

    /**
     * Stores the caller's list reference, so changes made here show in the caller's list and the
     * other way round.
     */
    public RuleTouchAdapter(Activity context, OnStartDragListener dragListener, List<ImgTextEntity> mItems) {
        this.mDragStartListener = dragListener;
        this.mItems = mItems;
        this.context = context;
    }

    public List<ImgTextEntity> getmItems() {
        return mItems;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_rule, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(itemView);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder,final int pos) {
        holder.tvName.setText(mItems.get(pos).getName());
        // The entity's image path is appended to a fixed base address; if loading fails, the reny
        // drawable is shown.
        String url = "https://www.app-host.example/sale" + mItems.get(pos).getImgUrl();
        GlideApp.with(context)
                .load(url)
                .error(context.getResources().getDrawable(R.drawable.reny))
                .into(holder.ivHead);
        // Only ACTION_DOWN starts the drag, and the masked action keeps pointer-index bits out of
        // the comparison. Returning false leaves the touch unconsumed, so the view's own handling
        // still runs.
        holder.ivHead.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (MotionEventCompat.getActionMasked(e) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }
                return false;
            }
        });
        holder.ivDele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not taken from the bound pos, because
                // earlier moves or removals may have shifted this row.
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    onItemDismiss(current);
                }
            }
        });
    }

    @Override
    public void onItemDismiss(int position) {
        // The listener runs while the item is still in mItems, so it can look the item up by this
        // position.
        if (deletePerson!=null){
            deletePerson.deletePersonListener(position);
        }
        mItems.remove(position);
        notifyItemRemoved(position);
        // The full refresh rebinds every row, so each row shows the shifted list.
        notifyDataSetChanged();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Exchanges the two entries and reports the move so that RecyclerView animates it; every
        // move is accepted by returning true.
        Collections.swap(mItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setmItems(List<ImgTextEntity> mItems) {
        this.mItems = mItems;
        this.notifyDataSetChanged();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        public TextView tvName;
        public ImageView ivHead;
        public ImageView ivDele;
        public ImageView ivDirection;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            ivDele = (ImageView) itemView.findViewById(R.id.iv_dele);
            ivDirection = (ImageView) itemView.findViewById(R.id.iv_direction);
        }

        @Override
        public void onItemSelected() {
            // Highlights the row in gray while it is dragged; onItemClear sets the background back
            // to 0, which is fully transparent.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }
    }

    private DeletePerson deletePerson;

    public void setOnDeletePersonListener(DeletePerson deletePerson) {
        this.deletePerson = deletePerson;
    }

    public interface DeletePerson {
        public void deletePersonListener(int pos);
    }
}
