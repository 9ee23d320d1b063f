/*
 * Shows images from DangAnImgListBean entries in a RecyclerView and opens a preview when one is
 * tapped. setData replaces the backing list but does not call notifyDataSetChanged, so a caller
 * that changes data must notify the adapter itself. onCreateViewHolder inflates
 * item_dang_an_photo, and onBindViewHolder loads each image from the server base plus img_url and
 * attaches the click handler.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.DangAnImgListBean;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.PreViewImgs;

import java.util.ArrayList;
import java.util.List;

public class DangAnPhotoAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<DangAnImgListBean.DataBean.ListBean> list;

    public DangAnPhotoAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<DangAnImgListBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dang_an_photo, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns MyHolder.
        MyHolder myHolder = (MyHolder) holder;
        final DangAnImgListBean.DataBean.ListBean listBean = list.get(position);
        GlideApp.with(activity).load("https://www.app-host.example/sale" + listBean.img_url).into(myHolder.iv);
        myHolder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview gets a one-element list with this image's full URL, and index 0
                // selects it; other images in the adapter are not included.
                ArrayList<String> listImg = new ArrayList<>();
                listImg.add("https://www.app-host.example/sale" + listBean.img_url);
                PreViewImgs instance = PreViewImgs.getInstance(listImg, 0, activity);
                instance.preImgs();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Before setData the adapter reports no items.
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv;

        public MyHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

}
