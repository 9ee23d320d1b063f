/*
 * Shows images from ImageBean entries and opens a preview on tap. Each img_url is appended to a
 * fixed URL prefix. The full URLs are collected into listUrl in the constructor and again in
 * setData, so listUrl lines up index by index with list. Glide loads each item's image, and a
 * click hands the whole URL list plus the tapped index to PreViewImgs.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.ImageBean;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.PreViewImgs;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder>{
    private Activity activity;
    private List<ImageBean> list;
    /**
     * Holds the full URLs in the same order as list; it is handed whole to PreViewImgs together
     * with the tapped index.
     */
    private ArrayList<String> listUrl;
    public ImageAdapter(Activity activity, List<ImageBean> list) {
        this.activity = activity;
        this.list = list;
        listUrl = new ArrayList<>();
        if (list!=null){
            for (int i = 0; i < list.size(); i++) {
                listUrl.add("https://app.example/sale" + list.get(i).img_url);
            }
        }
    }
    /**
     * Rebuilds listUrl before notifyDataSetChanged, so a later click never pairs a new index with
     * URLs from the previous list. A null list gives zero items and an empty URL list.
     */
    public void setData(List<ImageBean> list) {
        this.list = list;
        listUrl = new ArrayList<>();
        if (list!=null){
            for (int i = 0; i < list.size(); i++) {
                listUrl.add("https://app.example/sale" + list.get(i).img_url );
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Holder holder = new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_img, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        String imgUrl = "https://app.example/sale"+list.get(position).img_url;
        // The error drawable is shown when the load fails.
        GlideApp.with(activity).load("https://app.example/sale"+list.get(position).img_url).error(activity.getResources().getDrawable(R.drawable.image_error)).into(holder.mIv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index fixed at bind time. It indexes listUrl, which matches list
                // because both are replaced together.
                PreViewImgs.getInstance(listUrl,position,activity).preImgs();
            }
        });
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class Holder extends RecyclerView.ViewHolder{
        private ImageView mIv;
        public Holder(View view) {
            super(view);
            mIv = (ImageView) view.findViewById(R.id.iv);
        }
    }
}
