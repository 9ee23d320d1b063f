/*
 * Shows a timeline of follow-up records, either for customers (flag 1) or for projects (flag 2).
 * flag picks which list, set through setData or setProjectData, feeds both getItemCount and
 * onBindViewHolder. Each row shows the time, type and result, plus a nested horizontal
 * RecyclerView of that record's images. The images use FollowRecordImgAdapter or
 * FollowProjectImgAdapter accordingly. Each holder gets its spacing decoration once, while the
 * layout manager and image adapter are recreated on every bind.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.model.CustomFollowBean;
import com.fentebex.customermanagement.model.ProjectFollowBean;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.widgets.RvItemDecoration;
import com.github.vipulasri.timelineview.TimelineView;

import java.util.List;

/**
 * 跟进记录
 */
public class FollowRecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any value other than 1 or 2 makes getItemCount return 0, so nothing is drawn.
     */
    private int flag = 0;//1客户跟进记录，2项目跟进记录

    List<CustomFollowBean.DataBean.ListBean> list;
    private List<ProjectFollowBean.DataBean.ListBean> projectList;
    /**
     * Overwritten on every customer bind, so it holds only the most recently bound row's images.
     */
    private List<CustomFollowBean.DataBean.ListBean.img> imgs;
    private CustomFollowBean.DataBean.ListBean listBean;//客户跟进记录
    Context context;

    public FollowRecordsAdapter(Context context, int flag) {
        this.context = context;
        this.flag = flag;
    }

    /**
     * Only read when flag is 1. The caller must notify the adapter after setting it.
     */
    public void setData(List<CustomFollowBean.DataBean.ListBean> list) {
        this.list = list;
    }

    /**
     * Only read when flag is 2. The caller must notify the adapter after setting it.
     */
    public void setProjectData(List<ProjectFollowBean.DataBean.ListBean> list) {
        this.projectList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_follow_record, null);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Customer branch, driven by list.
        if (flag == 1) {
            //客户的跟进记录
            if (list == null) {
                Toast.makeText(BaseApplication.getApplication(), "暂无数据", Toast.LENGTH_SHORT).show();
                return;
            }
            if (list.size() == 0) {
                Toast.makeText(BaseApplication.getApplication(), "暂无数据", Toast.LENGTH_SHORT).show();
                return;
            }
            MyHolder myHolder = (MyHolder) holder;
            listBean = list.get(position);
            // The images of this record feed the nested strip, and FollowRecordImgAdapter reads
            // their size at once.
            imgs = listBean.imgs;
            myHolder.mTvTime.setText(listBean.follow_time);//跟进时间
            myHolder.mTvCustomRetrun.setText(listBean.follow_type);//客户回访
            myHolder.mTvResult.setText("结果：" + listBean.follow_result);

            //设置recycleview
            final LinearLayoutManager manager = new LinearLayoutManager(BaseApplication.getApplication(),
                    LinearLayoutManager.HORIZONTAL, false);
            // A fresh child adapter is built per bind, so a recycled row shows the new record's
            // images.
            FollowRecordImgAdapter imgAdapter = new FollowRecordImgAdapter(imgs, context);
            //设置间隔
            RvItemDecoration decoration = new RvItemDecoration(0,
                    ScreenUtil.dip2px(BaseApplication.getApplication(), 8), 0, 0);
            // addItemDecoration adds to the decorations already present, so without this flag the
            // spacing would grow with every rebind of the same holder.
            if (!myHolder.decorated) {
                myHolder.mRv.addItemDecoration(decoration);
                myHolder.decorated = true;
            }
            myHolder.mRv.setLayoutManager(manager);
            myHolder.mRv.setAdapter(imgAdapter);

        }
        // Project branch, driven by projectList. Here the row bean is a local variable, unlike the
        // customer branch.
        if (flag == 2) {
            //项目跟进记录
            if (projectList == null) {
                return;
            }
            final MyHolder myHolder = (MyHolder) holder;
            ProjectFollowBean.DataBean.ListBean listBean = projectList.get(position);
            myHolder.mTvTime.setText(listBean.follow_time);//跟进时间
            myHolder.mTvCustomRetrun.setText(listBean.follow_type);//客户回访
            myHolder.mTvResult.setText("结果：" + listBean.follow_result);

            //设置recycleview
            final LinearLayoutManager manager = new LinearLayoutManager(BaseApplication.getApplication(),
                    LinearLayoutManager.HORIZONTAL, false);
            List<ProjectFollowBean.DataBean.ListBean.ImgsBean> imgsBeans = listBean.imgs;
            // FollowProjectImgAdapter reads the size of imgsBeans in its constructor, so it needs
            // a non-null list.
            FollowProjectImgAdapter imgAdapter = new FollowProjectImgAdapter(imgsBeans, context);
            //设置间隔
            RvItemDecoration decoration = new RvItemDecoration(0,
                    ScreenUtil.dip2px(BaseApplication.getApplication(), 8), 0, 0);
            // Same once-per-holder guard as in the customer branch, keeping the spacing from being
            // added repeatedly.
            if (!myHolder.decorated) {
                myHolder.mRv.addItemDecoration(decoration);
                myHolder.decorated = true;
            }
            myHolder.mRv.setLayoutManager(manager);
            myHolder.mRv.setAdapter(imgAdapter);

        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the same list that flag selects in onBindViewHolder, so positions
        // always index the matching data.
        if (flag == 1) {
            return list != null ? list.size() : 0;
        } else if (flag == 2) {
            return projectList != null ? projectList.size() : 0;
        } else {
            return 0;
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView mTvTime;
        private TextView mTvCustomRetrun;
        private TextView mTvResult;
        private RecyclerView mRv;
        private TimelineView mTimeMark;
        /**
         * Records whether the spacing decoration has been added to mRv, so it is added only once
         * per holder.
         */
        private boolean decorated;

        public MyHolder(View itemView) {
            super(itemView);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvCustomRetrun = (TextView) itemView.findViewById(R.id.tv_custom_retrun);
            mTvResult = (TextView) itemView.findViewById(R.id.tv_result);
            mRv = (RecyclerView) itemView.findViewById(R.id.rv);
            mTimeMark = (TimelineView) itemView.findViewById(R.id.time_mark);
            // Sets the timeline marker once per holder, not per bind, since every row uses the
            // same icon and color.
            mTimeMark.setMarker(ContextCompat.getDrawable(BaseApplication.getApplication(), R.drawable.ic_marker),
                    ContextCompat.getColor(BaseApplication.getApplication(), R.color.colorPrimary));
        }


    }

}
