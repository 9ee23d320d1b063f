/*
 * Shows a menu screen. After setup it asks the server for the current employee's menu groups and
 * turns each group into a section header row followed by one row holding a four-column grid of
 * that group's entries. The request runs on an IO thread and answers on the main thread, where a
 * shared waiting dialog is hidden and then either the list is built or a toast is shown. The outer
 * list is a vertical linear list whose type 1 rows are pinned as headers.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.IndexMenuSubAdapter;
import com.fentebex.customermanagement.base.BaseHeaderAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.IndexMenuResult;
import com.fentebex.customermanagement.model.PinnedHeaderEntity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OperatingFloorFragment extends BaseVfourFragment {
    RelativeLayout container;
    TextView tvTitle;
    RecyclerView mRecyclerView;
    /**
     * Rebuilt after each successful menu response. Header rows and content rows share this one
     * adapter and are told apart by item type 1 and 2.
     */
    private BaseHeaderAdapter<PinnedHeaderEntity<IndexMenuResult.SuperMenu>> mAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_operating_floor;
    }

    @Override
    public void initView(View view) {
        // Top padding equals the status bar height, so the title and list start below the status
        // bar instead of under it.
        container.setPadding(0, ScreenUtil.getStatusBarHeight(getActivity()), 0, 0);
        tvTitle.setText("示例");
        initData();

    }

    //获取菜单接口
    private void initData() {
        // Without a logged-in user there is no employee id, so no request is made, no dialog
        // appears and the list stays empty.
        if (userInfo != null) {
            int id = userInfo.getEmployee_id();
            // The dialog is created from the inherited builder only on first use. Later calls
            // reuse it and show it only if it is hidden, so repeated loads do not stack dialogs.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing())
                    watingDialog.show();
            }
            disposable = NetworkRequest.getNetworkApi().getIndexMenuResult(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<IndexMenuResult>() {
                        @Override
                        public void accept(IndexMenuResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing())
                                watingDialog.cancel();
                            // Code 0 means success. Any other code shows the server's own message
                            // and leaves the current list as it is.
                            if (result.code == 0) {
                                initView(result.data);
                            } else {
                                Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();

                            }
                        }


                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Network or parsing failures also hide the dialog, then show a fixed
                            // connection-error toast.
                            if (watingDialog != null && watingDialog.isShowing())
                                watingDialog.cancel();
                            Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();

                        }
                    });

        }
    }


    /**
     * Flattens the groups into pairs of header and content entries that share the group title. A
     * null list leaves the screen unchanged. For 3 groups the adapter gets 6 rows: header, group,
     * header, group, header, group.
     */
    private void initView(List<IndexMenuResult.SuperMenu> list) {
        if (list == null)
            return;
        // SuperMenu is an inner class, so a spare outer instance is needed to create one. Header
        // rows get an empty SuperMenu because they only show the title.
        IndexMenuResult result = new IndexMenuResult();
        List<PinnedHeaderEntity<IndexMenuResult.SuperMenu>> datas = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            IndexMenuResult.SuperMenu secondMenu = result.new SuperMenu();
            datas.add(new PinnedHeaderEntity<IndexMenuResult.SuperMenu>(secondMenu, 1, list.get(i).getSuperTitle()));
            datas.add(new PinnedHeaderEntity<IndexMenuResult.SuperMenu>(list.get(i), 2, list.get(i).getSuperTitle()));
        }

        mAdapter = new BaseHeaderAdapter<PinnedHeaderEntity<IndexMenuResult.SuperMenu>>(datas) {
            // Per-position pixel heights. SparseIntArray returns 0 for keys that are not set, so 0
            // means no height has been chosen yet.
            private SparseIntArray mRandomHeights;

            @Override
            protected void addItemTypes() {
                addItemType(1, R.layout.item_index_menu_header);
                addItemType(2, R.layout.item_index_menu);
            }

            @Override
            protected void convert(BaseViewHolder holder, final PinnedHeaderEntity<IndexMenuResult.SuperMenu> item) {
                switch (holder.getItemViewType()) {
                    case 1:
                        holder.setText(R.id.tv_typename, item.getPinnedHeaderName());
                        break;
                    case 2:
                        RecyclerView rcView;
                        int adapterPosition = holder.getLayoutPosition();
                        if (mRecyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                            if (mRandomHeights == null) {
                                mRandomHeights = new SparseIntArray(getItemCount());
                            }
                            if (mRandomHeights.get(adapterPosition) == 0) {
                                // The height is 100 to 199 dp, from a random value in [0,1) times
                                // 100 plus 100, truncated; 0.427 gives 142 dp. It is cached, so
                                // rebinding the same position keeps the same height.
                                mRandomHeights.put(adapterPosition, dip2px(getActivity(), (int) (Math.random() * 100 + 100)));
                            }
                            final ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                            lp.height = mRandomHeights.get(adapterPosition);
                            holder.itemView.setLayoutParams(lp);

                        }
                        rcView = holder.getView(R.id.sub_recycler_view);
                        // A new four-column grid and sub-adapter are created on every bind, so a
                        // recycled row never keeps the previous group's entries.
                        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        rcView.setLayoutManager(manager);
                        IndexMenuSubAdapter adapter = new IndexMenuSubAdapter();
                        List list = new ArrayList<>();
                        // A group whose entry list is null binds an empty list instead.
                        if (item.getData().getList() != null) list = item.getData().getList();
                        rcView.setAdapter(adapter);
                        adapter.setDataList(list);

                        break;
                }

            }

        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.getItemViewType(position);
            }
        });
        OnHeaderClickListener headerClickListener = new OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View view, int position, int headerPos) {

            }

            @Override
            public void onHeaderLongClick(View view, int position, int headerPos) {

            }

            @Override
            public void onHeaderDoubleClick(View view, int position, int headerPos) {

            }
        };


        // The 1 passed to the builder matches the header item type registered in addItemTypes, so
        // those rows pin to the top while their section scrolls.
        mRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).setHeaderClickListener(headerClickListener).create());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Converts dp to pixels, rounding to nearest by adding 0.5 before the int cast: 101 dp at
     * density 1.5 gives 151.5 + 0.5 = 152.
     */
    private int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
