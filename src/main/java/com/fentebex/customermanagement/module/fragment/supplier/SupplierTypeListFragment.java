/*
 * Shows supplier categories from the server in a vertical list and lets the user add categories,
 * delete them and return the checked ones. Adding goes through an input dialog and
 * addSupplierType. Deleting comes from the adapter through setDeleteSupplierTypeListener. Each
 * successful add or delete reloads the whole list with initData. Every request follows one
 * pattern: show the inherited waiting dialog, run on the io scheduler, then on the main thread
 * cancel the dialog and either act on code 0 or toast the server message. The confirm button joins
 * the checked names and finishes the activity with that string as its result.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.SupplierTypeListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.SupplierTypeListResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Registered as the adapter's delete listener in setRecyclerView, so a delete action in a row
 * calls setDeleteSupplierTypeListener here.
 */
public class SupplierTypeListFragment extends BaseVfourFragment implements SupplierTypeListAdapter.DeleteSupplierType {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_title_add)
    ImageView ivTitleAdd;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    SupplierTypeListAdapter adapter;

    /**
     * The adapter must be created before initData runs, because the reply handler writes into it.
     */
    @Override
    public void initView(View view) {
        mTvTitle.setText("供应商类别");
        ivTitleAdd.setVisibility(View.VISIBLE);
        setRecyclerView();
        initData();
    }


    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SupplierTypeListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setDeleteListener(this);
    }

    /**
     * Clears the rows first so stale entries vanish while the request runs, then fetches all
     * categories. When userInfo is null only the clear happens, even though the list request takes
     * no user data.
     */
    private void initData() {
        if(adapter != null) {
            adapter.clearDatas();
        }
        if (userInfo != null) {
            // The waiting dialog is built once from the inherited builder and then reused. show is
            // skipped when the dialog is already visible.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) watingDialog.show();
            }

            disposable = NetworkRequest.getNetworkApi()
                    .getSupplierTypeList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<SupplierTypeListResult>() {
                                @Override
                                public void accept(SupplierTypeListResult homePageResult) throws Exception {
                                    if (watingDialog != null && watingDialog.isShowing()) {
                                        watingDialog.cancel();
                                    }
                                    String printString = gson.toJson(homePageResult);
                                    // Code 0 hands the categories to the adapter. Any other code
                                    // leaves the list cleared and toasts the message; the
                                    // empty-string prefix turns a null message into the text
                                    // "null" rather than failing.
                                    if (homePageResult.code == 0) {
                                        handleData(homePageResult.data);
                                    } else {
                                        Toast.makeText(getActivity(), "" + homePageResult.msg, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (watingDialog != null && watingDialog.isShowing()) {
                                        watingDialog.cancel();
                                    }
                                    // A failed request leaves the list cleared and shows a fixed
                                    // connection-error toast.
                                    Toast.makeText(getActivity(), "无法连接服务器", Toast.LENGTH_SHORT).show();
                                }
                            });
        }
    }

    /**
     * A null or empty list still reaches setDataList after the toast, so the adapter is reset in
     * that case too.
     */
    private void handleData(List<SupplierTypeListResult.Data> dataList) {
        if (dataList == null || dataList.size() == 0) {
            Toast.makeText(getActivity(), "没有数据", Toast.LENGTH_SHORT).show();
        }
        adapter.setDataList(dataList);
    }


    /**
     * Sends paraTypeName, the last name taken from the add dialog, with the employee id. On code 0
     * it reloads the whole list instead of inserting the new row locally. It does nothing when
     * userInfo is null.
     */
    private void addSupplierType() {
        if (userInfo != null) {
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) watingDialog.show();
            }
            int employee_id = userInfo.getEmployee_id();

            disposable = NetworkRequest.getNetworkApi()
                    .getAddSupplierType(employee_id,paraTypeName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<NoDataResult>() {
                                @Override
                                public void accept(NoDataResult homePageResult) throws Exception {
                                    if (watingDialog != null && watingDialog.isShowing()) {
                                        watingDialog.cancel();
                                    }
                                    if (homePageResult.code == 0) {
                                        initData();
                                    } else {
                                        Toast.makeText(getActivity(), "" + homePageResult.msg, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (watingDialog != null && watingDialog.isShowing()) {
                                        watingDialog.cancel();
                                    }
                                    Toast.makeText(getActivity(), "无法连接服务器", Toast.LENGTH_SHORT).show();
                                }
                            });
        }
    }


    /**
     * Add-category dialog and its builder. paraTypeName holds the latest text the dialog's input
     * callback received, and addSupplierType reads it.
     */
    public MaterialDialog addMaterialDialog;
    public MaterialDialog.Builder addBuilder;
    private String paraTypeName;

    /**
     * One handler serves the back icon, the add icon and the confirm text, told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_title_add, R.id.tv_title_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_title_add:
                if (saveMaterialDialog == null) {
                    // The input field starts empty. Its callback stores the text in paraTypeName,
                    // which the button handler below checks.
                    addBuilder = new MaterialDialog.Builder(getActivity())
                            .title("添加供应商类别")
                            .input("请输入供应商类别", "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    paraTypeName = input.toString();
                                }
                            })
                            .positiveText("添加")
                            .positiveColor(Color.parseColor("#169AFF"))
                            .titleGravity(GravityEnum.CENTER)
                            .buttonsGravity(GravityEnum.START)
                            .negativeText("取消")
                            .negativeColor(Color.parseColor("#999999"))
                            .cancelable(true);
                    addMaterialDialog = addBuilder.build();
                }

                // The button handler is attached again on every click of the add icon, replacing
                // the previous one. Positive with a name that ExampleUtil.isEmpty rejects only
                // shows a toast. Positive with a name starts the request and dismisses the dialog
                // before the reply arrives. Negative only dismisses.
                addBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (which == DialogAction.POSITIVE) {
                            if (ExampleUtil.isEmpty(paraTypeName)) {
                                Toast.makeText(getActivity(), "先填写类别名字", Toast.LENGTH_SHORT).show();
                            } else {
                                addSupplierType();
                                addMaterialDialog.dismiss();
                            }
                        } else if (which == DialogAction.NEGATIVE) {
                            addMaterialDialog.dismiss();
                        }
                    }
                });

                addMaterialDialog.show();
                break;
            case R.id.tv_title_sure:
                returnData();
                break;
            default:
        }
    }

    /**
     * Collects the checked category names into one string and returns it under the extra key name
     * with result code 26, then closes the activity. Example: rows A and B checked and C unchecked
     * give "A，B，" in the loop, which is trimmed to "A，B". With nothing checked the extra is an
     * empty string.
     */
    private void returnData() {
        List<SupplierTypeListResult.Data> dataList = adapter.getDataList();
        Intent result = new Intent();
        String type = "";
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).is_check) {
                if(i != dataList.size()-1) {
                    type = type + dataList.get(i).name + "，";
                } else {
                    type = type + dataList.get(i).name;
                }

            }
        }
       // drop the trailing separator left when the last item is not checked
       if(type.endsWith("，")) {
           type = type.substring(0,type.length()-1);
       }

        result.putExtra("name",type);
        // The calling activity must match result code 26 to pick up the names.
        getActivity().setResult(26, result);
        getActivity().finish();
    }


    /**
     * Called by the adapter with a category id. Deletes that category on the server using the
     * employee id and reloads the list on success, so the row disappears only after the reply.
     * Skipped entirely when userInfo is null.
     */
    @Override
    public void setDeleteSupplierTypeListener(String id) {
        if (userInfo != null) {
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) watingDialog.show();
            }
            int employee_id = userInfo.getEmployee_id();

            disposable = NetworkRequest.getNetworkApi()
                    .getDeleSupplierType(employee_id,id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<NoDataResult>() {
                                @Override
                                public void accept(NoDataResult homePageResult) throws Exception {
                                    if (watingDialog != null && watingDialog.isShowing()) {
                                        watingDialog.cancel();
                                    }
                                    if (homePageResult.code == 0) {
                                        initData();
                                    } else {
                                        Toast.makeText(getActivity(), "" + homePageResult.msg, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (watingDialog != null && watingDialog.isShowing()) {
                                        watingDialog.cancel();
                                    }
                                    Toast.makeText(getActivity(), "无法连接服务器", Toast.LENGTH_SHORT).show();
                                }
                            });
        }
    }


    /**
     * This layout must contain every id that SupplierTypeListFragment_ViewBinding looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_supplier_type_list;
    }
}
