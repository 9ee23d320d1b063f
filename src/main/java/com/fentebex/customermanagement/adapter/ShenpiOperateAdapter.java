/*
 * Builds a vertical list of approval sections, where each row holds a title and a nested
 * four-column grid. A fresh ShenpiHomeAdapter fills that grid with the section's entries. setData
 * replaces the section list and refreshes it. onBindViewHolder hands each section's sub-list to
 * the nested adapter, together with the stored user info and type. A header holder type is also
 * defined: it loads a rounded banner, and its clicks open pages through toPage, which reuses one
 * Intent built the first time it is needed.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ShenpiOperateAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private int type;
    /**
     * Sections to show; null until setData is called, and getItemCount treats that as zero rows.
     */
    private List<HomeBean.DataBean> list;
    private List<NewsIndexNumberBean.DataBean> listHead;
    private String notice = "";

    /**
     * View-type codes that onCreateViewHolder compares to choose between the header layout and the
     * section layout.
     */
    private int TYPE_HEADER = 0; // 定义头类型
    private int TYPE_BODY = 1; // 定义主体类型


    private Intent mIntent;
    private UserInfo userInfo;

    /**
     * type is not used here directly; it is passed on to every nested ShenpiHomeAdapter.
     */
    public ShenpiOperateAdapter(Activity activity, UserInfo userInfo, int type) {
        this.type = type;
        this.activity = activity;
        this.userInfo = userInfo;
    }

    public void setData(List<HomeBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_operating_floor2, parent, false);
            return new MyHeadHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_operate, parent, false);
            return new MyHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyHeadHolder) {
            // skipMemoryCache makes Glide decode the banner again instead of taking it from its
            // memory cache. The same drawable serves as the error image, and GlideRoundTransform
            // is given 5 as its rounding argument.
            GlideApp.with(activity).load(R.drawable.home_banner2).skipMemoryCache(true).error(R.drawable.home_banner2)
                    .transform(new GlideRoundTransform(activity, 5))
                    .into(((MyHeadHolder) holder).iv_bg);
        } else {
            MyHolder myHolder = (MyHolder) holder;
            final HomeBean.DataBean floorBean = list.get(position);
            // A new grid manager and nested adapter are made on every bind, so a recycled row
            // never keeps the previous section's adapter.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
            ShenpiHomeAdapter homeAdapter = new ShenpiHomeAdapter(activity, userInfo, type);
            myHolder.mRv.setLayoutManager(gridLayoutManager);
            myHolder.mRv.setAdapter(homeAdapter);
            // Item decorations build up on a RecyclerView, so spacing is added only the first time
            // this row's grid is bound; without the check, each rebind would add another
            // decoration.
            if (myHolder.mRv.getItemDecorationCount() <= 0) {
                myHolder.mRv.addItemDecoration(new RvItemDecoration(0, 0, ScreenUtil.dip2px(activity, 10), 0));
            }
            homeAdapter.setData(floorBean.list);

            myHolder.mTvTitle.setText(floorBean.subTitle);

            // The first section's title bar is hidden and every later one is shown; both states
            // are set because rows are recycled.
            if (position == 0) {
                myHolder.ll_title.setVisibility(View.GONE);
            } else {
                myHolder.ll_title.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_BODY;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;
        private RecyclerView mRv;

        private LinearLayout ll_title;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            ll_title = itemView.findViewById(R.id.ll_title);
            mRv = itemView.findViewById(R.id.rv);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * 跳转到下一个界面
     *
     * @param type
     */
    private void toPage(int type) {
        // The Intent is created on first use and then reused, so type and showTitle are
        // overwritten on each call.
        if (mIntent == null) mIntent = new Intent(activity, OneStageNavigationActivity.class);
        mIntent.putExtra("type", type);
        mIntent.putExtra("showTitle", true);
        activity.startActivity(mIntent);
    }


    /**
     * Holds the header views; the constructor registers this holder as click listener only on the
     * notice layout.
     */
    class MyHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RecyclerView rv_head;

        private RelativeLayout mRlNotice;
        private TextView mTvNotice;
        private HomeRightWindow mRightWindow;
        private ImageView iv_bg;

        public MyHeadHolder(@NonNull View itemView) {
            super(itemView);

            mRlNotice = itemView.findViewById(R.id.rl_notice);
            mTvNotice = itemView.findViewById(R.id.tv_notice);

            mRlNotice.setOnClickListener(this);

            rv_head = itemView.findViewById(R.id.rv_head);
            iv_bg = itemView.findViewById(R.id.iv_bg);
        }

        @Override
        public void onClick(View v) {
            int id1 = v.getId();
            // Each recognised view id maps to a page type passed to toPage. The enterprise-switch
            // id opens a right-side popup whose window is built once and kept for later taps.
            if (id1 == R.id.ll_shenpi) {
                toPage(236);
            } else if (id1 == R.id.ll_shenqing) {
                toPage(237);
            } else if (id1 == R.id.ll_copy) {
                toPage(238);
            } else if (id1 == R.id.iv_change_enterprise) {
                if (mRightWindow == null) {
                    mRightWindow = new HomeRightWindow(activity, activity, userInfo);
                }
                new XPopup
                        .Builder(activity)
                        .popupPosition(PopupPosition.Right)//手动指定位置
                        .hasStatusBarShadow(true) //启用状态栏阴影
                        .asCustom(mRightWindow)
                        .show();
            } else if (id1 == R.id.rl_notice) {

                Intent intent = new Intent(activity, TeampActivity.class);
                activity.startActivity(intent);

            }
        }
    }

    public interface ChangeClick {
        void setOnChangeClick(RelativeLayout mRlNotice);
    }

    public ChangeClick click;

    public void setOnclickHeadListener(ChangeClick click) {
        this.click = click;
    }

    public void setHeadText(List<NewsIndexNumberBean.DataBean> listHead) {
        this.listHead = listHead;
        notifyDataSetChanged();
    }


    public void setNotice(String notice) {
        this.notice = notice;
    }


}
