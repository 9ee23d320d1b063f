/*
 * Lists notices, each showing its title, a date cut to 11 characters, its body and a nested
 * three-column grid of images. The image URLs are built from a fixed server prefix and each
 * attachment's img_url. The adapter holds the caller's list directly: setData swaps it, addData
 * appends to it and clearDatas empties it, each followed by a full refresh. Tapping a grid image
 * passes that row's URL list and the tapped index to preImgs, which opens a full-screen preview
 * through GPreviewBuilder.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.PicturePreFragment;
import com.fentebex.customermanagement.model.ImgPreViewInfo;
import com.fentebex.customermanagement.model.NotificationNoticeResult;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

public class NotificationNoticeAdapter extends RecyclerView.Adapter<NotificationNoticeAdapter.MyViewHolder> {

    private Activity activity;
    private Context context;
    private List<NotificationNoticeResult.NotificationNotice> data;
    private PopupDialog deleDialog;

    public NotificationNoticeAdapter(Activity activity, Context context, List<NotificationNoticeResult.NotificationNotice> data) {
        this.activity = activity;
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification_notice, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A null entry skips all binding for this position.
        final NotificationNoticeResult.NotificationNotice entity = data.get(position);
        if (entity != null) {

            holder.tvTitle.setText(entity.getTitle());
            // Joining with "" turns a null date into "null", which is 4 characters and shown as
            // is. Longer values keep their first 11 characters: a 19-character value shows 11, and
            // one of exactly 12 is kept whole.
            String create_date = ""+entity.getCreate_date();
            if (create_date.length() > 12) {
                create_date = create_date.substring(0, 11);
            }
            holder.tvTime.setText(create_date);
            holder.tvBody.setText(entity.getBody());

            // A new layout manager and GridImgAdapter are created on every bind, so the nested
            // grid never keeps images from the notice the recycled holder showed before.
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            holder.recycleViewImg.setLayoutManager(manager);
            final List<String> tempList = new ArrayList<>();
            tempList.clear();
            // tempList is passed by reference, so URLs added below appear in the grid. It is also
            // the same list the click listener previews.
            GridImgAdapter adapter = new GridImgAdapter(context, tempList);
            holder.recycleViewImg.setAdapter(adapter);
            adapter.setFull(true);
            adapter.setOnlyRead(true);
            // A null or empty attachment list leaves the grid empty.
            if (entity.getList() != null && entity.getList().size() != 0) {
                for (int i = 0; i < entity.getList().size(); i++) {
                    tempList.add("https://www.app-server.example/sale" + entity.getList().get(i).getImg_url());
                    adapter.notifyDataSetChanged();
                }
            }
            adapter.setOnItemClickListener(new GridImgAdapter.OnItemClickListener() {
                @Override
                public void setOnClickListener(View view, int position) {
                    preImgs(tempList, position);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    /**
     * Stores the given list without copying it. A null list shows nothing, because getItemCount
     * then returns 0.
     */
    public void setData(List<NotificationNoticeResult.NotificationNotice> list) {
        data = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list, so data must already be a non-null mutable list. A null
     * argument is ignored.
     */
    public void addData(List<NotificationNoticeResult.NotificationNotice> list) {
        if (list != null) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_body)
        TextView tvBody;
        @BindView(R.id.recycler_view)
        RecyclerView recycleViewImg;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Empties the list in place. Since it is the same object the caller supplied, the caller's
     * list is cleared too.
     */
    public void clearDatas() {
        if (data != null) {
            data.clear();
            notifyDataSetChanged();
        }

    }

    /**
     * Wraps each URL in an ImgPreViewInfo in the same order, so position still points at the
     * tapped image. A null or empty list returns without opening anything. Any exception from
     * starting the preview is caught and discarded.
     */
    private void preImgs(List<String> imgPaths, int position) {
        if (imgPaths == null) {
            return;
        }
        if (imgPaths.size() > 0) {
            //预览图片
            ArrayList<ImgPreViewInfo> urls = new ArrayList<>();
            for (int i = 0; i < imgPaths.size(); i++) {
                urls.add(new ImgPreViewInfo(imgPaths.get(i)));
            }
            if (urls.size() > 0) {
                try {
                    GPreviewBuilder.from(activity)
                            .setData(urls)
                            .setCurrentIndex(position)
                            .setUserFragment(PicturePreFragment.class)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                } catch (Exception e) {
                }
            }
        }

    }
}
