/*
 * Shows the images of one customer follow-up in a horizontal strip and previews them full screen
 * on tap. The constructor turns every relative img_url into a full URL for the preview list.
 * onBindViewHolder loads each image with Glide using the same prefix. A tap hands PreViewImgs the
 * whole list and the tapped index, so the preview starts at that image and can move through the
 * rest.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.CustomFollowBean;
import com.fentebex.customermanagement.utils.PreViewImgs;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FollowRecordImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CustomFollowBean.DataBean.ListBean.img> imgs;
    private Context mContext;
    /**
     * Full URLs in the same order as imgs, so a row position is also its preview index.
     */
    private ArrayList<String> arrayList;

    /**
     * imgs must not be null, because its size is read immediately. mContext is later cast to
     * Activity.
     */
    public FollowRecordImgAdapter(List<CustomFollowBean.DataBean.ListBean.img> imgs, Context mContext) {
        this.imgs = imgs;
        this.mContext = mContext;
        arrayList = new ArrayList<>();
        // Built once here. Later changes to imgs do not update the preview list.
        for (int i = 0; i < imgs.size(); i++) {
            arrayList.add("https://www.app.example/sale" + imgs.get(i).img_url);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_imageview, null);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        String before = imgs.get(position).img_url;
        // Uses the same prefix as the constructor, so the shown and previewed images agree.
        String after = "https://www.app.example/sale" + before;
        Glide.with(mContext).load(after).into(myHolder.imageView);

        //预览图片
        if (!TextUtils.isEmpty(imgs.get(position).img_url)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the preview at the tapped index inside the full URL list.
                    PreViewImgs.getInstance(arrayList, position, (Activity) mContext).preImgs();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return imgs == null ? 0 : imgs.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public MyHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv);
        }


    }
}
