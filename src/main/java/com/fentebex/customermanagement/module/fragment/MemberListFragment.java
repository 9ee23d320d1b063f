/*
 * Loads one team's members page by page into a RecyclerView inside a pull-to-refresh layout.
 * initView reads team_id and team_name from the arguments that newInstance sets, wires the title
 * buttons and refresh callbacks, registers with EventBus and starts the first load. Refresh,
 * activity result 3 and message 10006 all reset page to 1 before calling initData, while load-more
 * calls it with page as it stands. initData's callbacks are the only code that fills or clears the
 * adapter's list. The EventBus registration made in initView is undone in onDestroyView, so the
 * two calls must stay paired.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.TeamMemberResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.GlideApp;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 成员列表: the paged members of one team (appteam/getTeamPeopleList) with pull-to-refresh and
 * load-more. A row opens the member's details (11), the add button adds a member to this team (12);
 * both come back here through result 3 or message 10006, which reload page 1.
 */
public class MemberListFragment extends BaseVfourFragment {

    private TwinklingRefreshLayout refreshLayout;
    private RecyclerView recycleView;
    private MemberAdapter adapter;

    /**
     * Page size, sent as the rows argument of every request.
     */
    private static final int rows = 20;
    /**
     * Next page to request, starting at 1. It only advances after a successful non-empty page.
     */
    private int page = 1;
    /**
     * While true, initData shows the waiting dialog before each request. It turns false only when
     * a response or error finds that dialog showing, so the dialog appears for the first load
     * only.
     */
    private boolean firstTime = true;
    /**
     * Stays -1 when the fragment has no arguments, and is then sent to the server unchanged as the
     * team id.
     */
    private int team_id = -1;
    private String team_name;

    /**
     * Stores the id and name under the keys initView reads back. A fragment made with the bare
     * constructor keeps team_id at -1 and titles itself 成员.
     */
    public static MemberListFragment newInstance(int team_id, String team_name) {
        Bundle args = new Bundle();
        args.putInt("team_id", team_id);
        args.putString("team_name", team_name);
        MemberListFragment fragment = new MemberListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_member_list;
    }

    @Override
    public void initView(View view) {
        // Registering the same subscriber twice makes EventBus throw, so each registration here
        // depends on the unregister in onDestroyView running before the view is built again.
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        if (args != null) {
            team_id = args.getInt("team_id", -1);
            team_name = args.getString("team_name");
        }
        ((TextView) view.findViewById(R.id.title_tv_title)).setText(ExampleUtil.isEmpty(team_name) ? "成员" : team_name);
        view.findViewById(R.id.iv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        view.findViewById(R.id.tv_title_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 12);
                intent.putExtra("team_id", team_id);
                intent.putExtra("team_name", team_name);
                // Request code 3 is passed, but onActivityResult checks only the result code, so
                // any screen that returns result 3 reloads this list.
                startActivityForResult(intent, 3);
            }
        });
        refreshLayout = view.findViewById(R.id.refresh);
        recycleView = view.findViewById(R.id.recycler_view);

        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new MemberAdapter();
        recycleView.setAdapter(adapter);
        ProgressLayout progressLayout = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(progressLayout);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setTargetView(recycleView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh restarts from page 1, so the success handler clears the old rows instead
                // of appending to them.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more keeps page as the last non-empty response left it. After an empty or
                // failed response it asks for the same page again.
                initData();
            }
        });
        initData();
    }

    private void initData() {
        // userInfo is inherited from the base class. Without it no request is made, and no
        // indicator is finished here.
        if (userInfo == null) {
            return;
        }
        if (firstTime) {  // 第一次打开该页面，需要等待加载数据
            // The dialog is built once from the base class's builder and then reused. It is shown
            // again only when not already visible, so repeated calls never stack dialogs.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
        }
        // The shared disposable field holds only the newest request, so each call replaces the
        // previous reference.
        disposable = NetworkRequest.getNetworkApi()
                .getTeamMemberList(team_id, page, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeamMemberResult>() {
                    @Override
                    public void accept(TeamMemberResult result) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                            firstTime = false;
                        }
                        // Both finishers run on every response, whichever gesture started the
                        // load, so neither the header nor the footer is left spinning.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        if (result.code == 0) {
                            List<TeamMemberResult.MemberMsg> list = result.data.getList();
                            // Page 1 replaces the rows; later pages are appended.
                            if (page <= 1) {
                                adapter.list.clear();
                            }
                            // Example: with 45 members, the pages hold 20, 20 and 5 rows and page
                            // ends at 4. Page 4 then comes back empty and leaves page at 4, so
                            // later load-mores keep asking for page 4.
                            if (list != null && list.size() > 0) {
                                adapter.list.addAll(list);
                                page++;
                            }
                            // Also runs after an empty page-1 response, which only cleared the
                            // list, so the screen then shows no rows.
                            adapter.notifyDataSetChanged();
                        } else {
                            // Only the server's message is shown. The rows already on screen are
                            // kept.
                            Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                            firstTime = false;
                        }
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        // A connection error is announced only for a page-1 load. A failed
                        // load-more just stops its indicator and leaves page alone, so the next
                        // load-more retries the same page.
                        if (page <= 1) {
                            Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3 is the result AddMemberFragment sets after a member is saved.
        if (resultCode == 3) {
            // Reset before loading, so the success handler replaces the old rows with the updated
            // member list.
            page = 1;
            initData();
        }
    }

    /**
     * Handled on the main thread because initData touches the dialog and, later, the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // 10006 is posted after a member was edited or deleted.
        if (msg.what == 10006) {
            page = 1;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initView. Without it the bus would keep this fragment alive
        // and call onEvent after its view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * One row per member: avatar, name and position. A tap opens the member's details.
     */
    class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MyHolder> {
        /**
         * initData changes this list directly and then calls notifyDataSetChanged. Nothing else
         * writes to it.
         */
        final List<TeamMemberResult.MemberMsg> list = new ArrayList<>();

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row layout must provide tv_title, tv_depart and iv_head, which MyHolder looks
            // up.
            return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_organization_search_member, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            final TeamMemberResult.MemberMsg entity = list.get(position);
            holder.tvTitle.setText(entity.getEmployee_name());
            holder.tvDepart.setText(entity.getPosition());
            // A non-empty head_img is appended to the fixed server path and loaded cropped to a
            // circle. Otherwise the default me drawable is set, which also replaces any avatar
            // left in a recycled holder.
            if (!ExampleUtil.isEmpty(entity.getHead_img())) {
                GlideApp.with(MemberListFragment.this)
                        .load("https://www.sales-server.example/sale" + entity.getHead_img())
                        .circleCrop()
                        .into(holder.ivHead);
            } else {
                holder.ivHead.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.me));
            }
            // The listener is set again on every bind, so a recycled row opens the member now
            // shown at its position, not an earlier one.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                    intent.putExtra("type", 11);
                    intent.putExtra("employee_id", entity.getEmployee_id());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up the three row views once per holder, so binding does not search the row again.
         */
        class MyHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvDepart;
            ImageView ivHead;

            MyHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvDepart = itemView.findViewById(R.id.tv_depart);
                ivHead = itemView.findViewById(R.id.iv_head);
            }
        }
    }
}
