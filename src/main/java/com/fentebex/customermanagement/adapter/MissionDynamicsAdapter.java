/*
 * Shows a task's history as cards, one per MissionDetailResult.Pass, each with a status label, an
 * employee name, a content line and, for completed entries, a three-column image grid.
 * BaseRecyclerAdapter gets each CardHolder from setViewHolder, and each holder sets up its own
 * grid adapter over its own URL list. bindData fills in the texts and, for status 2, refills that
 * list. A tap on a grid image points the adapter-wide imgUrlList at the tapped holder's list and
 * calls preImgs, which turns the URLs into ImgPreViewInfo items and opens the image preview from
 * the activity.
 */
package com.fentebex.customermanagement.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.BaseRecyclerAdapter;
import com.fentebex.customermanagement.adapter.base.CommonHolder;
import com.fentebex.customermanagement.base.PicturePreFragment;
import com.fentebex.customermanagement.model.ImgPreViewInfo;
import com.fentebex.customermanagement.model.MissionDetailResult;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/*
 *@描述  任务管理 动态列表适配器
 */
public class MissionDynamicsAdapter extends BaseRecyclerAdapter<MissionDetailResult.Pass> {

    /**
     * Adapter-wide image list and grid adapter; every CardHolder constructor replaces both, and a
     * tap on a holder's grid installs that holder's list before preImgs reads it.
     */
    private Activity activity;
    private GridImgAdapter gridImgAdapter;
    private List<String> imgUrlList;

    /**
     * This preview list is reused: preImgs clears it and fills it again on every call.
     */
    private ArrayList<ImgPreViewInfo> mThumbViewInfoList;

    public MissionDynamicsAdapter() {
        mThumbViewInfoList = new ArrayList<>();
    }

    public MissionDynamicsAdapter(Activity activity) {
        this.activity = activity;
        mThumbViewInfoList = new ArrayList<>();
    }


    @Override
    public CommonHolder<MissionDetailResult.Pass> setViewHolder(ViewGroup parent) {
        // Only the parent is passed in and no view type is used, so every row is a CardHolder.
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<MissionDetailResult.Pass> {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_content)
        TextView tvContent;
        Context mContext;

        @BindView(R.id.recycleview_imgs)
        RecyclerView recycleViewImg;
        /**
         * The list is final, so the grid adapter built on it keeps seeing the same list when
         * bindData clears and refills it.
         */
        private final List<String> holderImgList = new ArrayList<>();
        /**
         * The holder keeps its own grid adapter because each later holder replaces the
         * adapter-wide gridImgAdapter, which would then point at another row.
         */
        private GridImgAdapter holderGridAdapter;

        public CardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_mission_dynamics);
            this.mContext = context;

            // The grid shows three images per row, filled from top to bottom.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            recycleViewImg.setLayoutManager(gridLayoutManager);
            imgUrlList = holderImgList;
            gridImgAdapter = new GridImgAdapter(mContext, imgUrlList);
            holderGridAdapter = gridImgAdapter;
            recycleViewImg.setAdapter(gridImgAdapter);
            gridImgAdapter.setFull(true);
            gridImgAdapter.setOnlyRead(true);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindData(MissionDetailResult.Pass data) {

            String create_date = data.getCreate_date();
            // A longer timestamp is cut to its first 16 characters, so a 19-character value loses
            // its last 3; a shorter value is shown unchanged.
            if (create_date.length() > 16) {
                create_date = create_date.substring(0, 16);
            }
            tvTime.setText(create_date);
            // Status -1 is a hand-over, 0 creation, 1 cancellation and 2 completion. Any other
            // value changes no text, so a recycled holder keeps the previous row's text.
            recycleViewImg.setVisibility(View.GONE);
            if (data.getStatus() == -1) {
                tvStatus.setText("转交");
                tvName.setText(data.getEmployee_name());
                tvContent.setText("转交给了 " + data.getExecutors_name());
                tvContent.setVisibility(View.VISIBLE);
            } else if (data.getStatus() == 0) {
                tvStatus.setText("创建");
                tvName.setText(data.getEmployee_name());
                tvContent.setText("创建了任务");
                tvContent.setVisibility(View.VISIBLE);
            } else if (data.getStatus() == 1) {
                tvStatus.setText("取消");
                tvName.setText(data.getEmployee_name());
                tvContent.setVisibility(View.GONE);
            } else if (data.getStatus() == 2) {
                tvStatus.setText("完成");
                tvName.setText(data.getEmployee_name());
                tvContent.setVisibility(View.GONE);
                // With null or empty images the grid stays hidden, and holderImgList is not
                // cleared.
                if (data.getImages() != null && data.getImages().size() != 0) {
                    holderImgList.clear();
                    for (int k = 0; k < data.getImages().size(); k++) {
                        // Each url from the data is appended to a fixed base string to form the
                        // address that is loaded.
                        String imgUrl = "https://www.sales-host.example/sale" + data.getImages().get(k).getUrl();
                        holderImgList.add(imgUrl);
                    }
                    // The grid adapter was built on holderImgList, so notifying it is enough to
                    // show the new URLs.
                    holderGridAdapter.notifyDataSetChanged();
                    holderGridAdapter.setOnItemClickListener(new GridImgAdapter.OnItemClickListener() {
                        @Override
                        public void setOnClickListener(View view, final int position) {
                            // Later holders overwrite imgUrlList in their constructors, so it is
                            // pointed back at this holder's list; otherwise preImgs would show
                            // another row's images.
                            imgUrlList = holderImgList;
                            preImgs(position);
                        }
                    });

                    // One URL is added per image, so the list is non-empty here whenever images
                    // was, and the grid is shown.
                    if (holderImgList.size() > 0) {
                        recycleViewImg.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 点击图片查看大图
     */
    private void preImgs(int position) {
        // The method returns when no CardHolder has been built yet, since only the holder
        // constructor and its click listener set imgUrlList.
        if (imgUrlList == null) {
            return;
        }
        if (imgUrlList.size() > 0) {
            // The preview list is rebuilt from scratch so that items from an earlier tap are not
            // carried over.
            mThumbViewInfoList.clear();
            for (int i = 0; i < imgUrlList.size(); i++) {
                mThumbViewInfoList.add(new ImgPreViewInfo(imgUrlList.get(i)));
            }
            if (mThumbViewInfoList.size() > 0) {
                // The tapped grid position becomes the first image shown, with PicturePreFragment
                // as the page fragment and dot indicators; any exception while starting the
                // preview is caught, and the tap then has no further effect.
                try {
                    // 设置图片数据、当前位置以及预览样式
                    GPreviewBuilder.from(activity).setData(mThumbViewInfoList).setCurrentIndex(position).setUserFragment(PicturePreFragment.class).setType(GPreviewBuilder.IndicatorType.Dot).start();
                } catch (Exception e) {

                }
            }
        }
    }
}
