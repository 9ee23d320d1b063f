/*
 * Builds a home screen list with one header row followed by one section row for each entry in
 * list. The header shows a banner image scaled to the screen width with rounded corners. Each
 * section row shows its title and a nested four-column grid filled by a HomeAdapter4 over the
 * section's items. setData and setUserInfo only store values, so a notify call is needed before
 * the list shows them. Header clicks can open TeampActivity, a right-side popup or
 * OneStageNavigationActivity through toPage.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.HomeBean;
import com.fentebex.customermanagement.model.NewsIndexNumberBean;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.TeampActivity;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.widgets.GlideRoundTransform;
import com.fentebex.customermanagement.widgets.HomeRightWindow;
import com.fentebex.customermanagement.widgets.RvItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.List;

public class OperateAdapter extends RecyclerView.Adapter {
    /**
     * Left at its default of 0, so it matches the view type returned for position 0 and differs
     * from TYPE_BODY.
     */
    private int TYPE_HEADER;
    private int TYPE_BODY = 1;
    private Activity activity;
    private List<HomeBean.DataBean> list;
    /**
     * Created on first use by toPage and then reused, so each call overwrites the same extras.
     */
    private Intent mIntent;
    private UserInfo userInfo;
    public ChangeClick click;
    private List<NewsIndexNumberBean.DataBean> listHead;
    private String notice = "";

    public OperateAdapter(Activity activity, UserInfo userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
    }

    public void setData(List<HomeBean.DataBean> list) {
        this.list = list;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Position 0 inflates the header layout; every other view type gets a section row.
        if (viewType == TYPE_HEADER) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_operating_floor2, parent, false);
            return new OperateAdapter.MyHeadHolder(item);
        } else {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_operate, parent, false);
            return new OperateAdapter.MyHolder(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyHeadHolder) {

            MyHeadHolder myHolder = (MyHeadHolder) holder;

            ViewGroup.LayoutParams layoutParams = myHolder.iv_bg.getLayoutParams();
            // The banner's own pixel size sets the aspect ratio: height = bitmapHeight *
            // screenWidth / bitmapWidth, multiplied before dividing to keep integer precision. For
            // example, a 750x300 image on a 1080-wide screen gives 300*1080/750 = 432.
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.home_banner2);
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            layoutParams.height = height * ScreenUtil.getScreenWidth(activity) / width;
            myHolder.iv_bg.setLayoutParams(layoutParams);
            // Glide loads the same drawable without memory caching and rounds its corners through
            // GlideRoundTransform.
            GlideApp.with(activity).load(R.drawable.home_banner2).skipMemoryCache(true).error(R.drawable.home_banner2).transform(new GlideRoundTransform(activity,5)).into(myHolder.iv_bg);
        } else {
            MyHolder myHolder = (MyHolder) holder;
            // Subtracting 1 skips the header, so row 1 shows list element 0.
            HomeBean.DataBean dataBean = list.get(position - 1);
            // A new layout manager and HomeAdapter4 are made on every bind, so the nested grid
            // always reflects the current dataBean and userInfo.
            GridLayoutManager manager = new GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false);
            HomeAdapter4 adapter = new HomeAdapter4(activity, userInfo);
            myHolder.mRv.setLayoutManager(manager);
            myHolder.mRv.setAdapter(adapter);
            // Holders are recycled, so the decoration is added only when none exists yet. Adding
            // it on every bind would stack the spacing each time the row is reused.
            if (myHolder.mRv.getItemDecorationCount() <= 0){//解决item 循环出问题
                myHolder.mRv.addItemDecoration(new RvItemDecoration(0,0, ScreenUtil.dip2px(activity,10),0));
            }
            adapter.setData(dataBean.list);
            myHolder.mTvTitle.setText(dataBean.superTitle);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_BODY;
        }
    }

    @Override
    public int getItemCount() {
        // The header is always counted, so a null list still yields one row.
        if (list != null) {
            return 1 + list.size();
        } else {
            return 1;
        }
    }

    //页面跳转
    private void toPage(int type) {
        if (mIntent == null) {
            mIntent = new Intent(activity, OneStageNavigationActivity.class);
        }
        // The type number and showTitle=true are passed as extras for OneStageNavigationActivity
        // to read.
        mIntent.putExtra("type", type);
        mIntent.putExtra("showTitle",true);
        activity.startActivity(mIntent);
    }

    public void setOnclickHeadListener(ChangeClick id) {
        this.click = id;
    }

    public interface ChangeClick {
        void setOnChangeClick(RelativeLayout relativeLayout);
    }

    //给headView赋值
    public void setHeadText(List<NewsIndexNumberBean.DataBean> listHead) {
        // Stores the header data and refreshes every row, which also makes earlier setData and
        // setUserInfo values visible.
        this.listHead = listHead;
        notifyDataSetChanged();
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private RecyclerView mRv;
        private TextView mTvTitle;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mRv = itemView.findViewById(R.id.rv);
        }
    }

    class MyHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RecyclerView rv_head;
        private TextView mTvNotice;
        private RelativeLayout mRlNotice;
        private HomeRightWindow mRightWindow;
        private ImageView iv_bg;
        public MyHeadHolder(@NonNull View itemView) {
            super(itemView);
            mRlNotice = itemView.findViewById(R.id.rl_notice);
            mTvNotice = itemView.findViewById(R.id.tv_notice);
            // Only the notice area registers this holder as its click listener.
            mRlNotice.setOnClickListener(this);
            rv_head = itemView.findViewById(R.id.rv_head);
            iv_bg = itemView.findViewById(R.id.iv_bg);
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_shenpi:
                    toPage(236);
                    break;
                case R.id.ll_shenqing:
                    toPage(237);
                    break;
                case R.id.ll_copy:
                    toPage(238);
                    break;
                case R.id.ll_leader:
                    // The popup window is made once per header holder and reused for later clicks.
                    if (mRightWindow == null) {
                        mRightWindow = new HomeRightWindow(activity, activity, userInfo);
                    }
                    new XPopup.Builder(activity)
                            .popupPosition(PopupPosition.Right)
                            .hasStatusBarShadow(true)
                            .asCustom(mRightWindow)
                            .show();
                    break;
                case R.id.rl_notice:
                    Intent intent = new Intent(activity, TeampActivity.class);//消息公告
                    activity.startActivity(intent);

                    break;

            }
        }
    }

}
