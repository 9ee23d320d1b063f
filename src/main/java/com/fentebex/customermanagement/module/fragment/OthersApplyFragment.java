/*
 * Builds and submits an "other" approval request: a form with title, amount, remarks, an ordered,
 * draggable list of approvers, copy recipients and optional pictures. initView wires the views
 * and, when a detail bean arrives in the arguments, prefills remarks, approvers and copy
 * recipients from it. Approvers and copy recipients come back from OneStageNavigationActivity
 * through onActivityResult, which merges or replaces the approver list and keeps listId in step
 * for duplicate checks. The save button validates the form, joins the approvers into
 * comma-separated fields and asks for confirmation. When imgUrlList holds more than one entry,
 * pictures are uploaded first and their URLs passed on; toSaveData then posts the request,
 * broadcasts an event and closes the activity on success.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ImgItemTouchAdapter;
import com.fentebex.customermanagement.adapter.base.OnStartDragListener;
import com.fentebex.customermanagement.adapter.base.SimpleItemTouchHelperCallback;
import com.fentebex.customermanagement.base.BaseTakePictureFragment;
import com.fentebex.customermanagement.model.AppprovalDetailBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ImgTextEntity;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.PurchaseApproverBean;
import com.fentebex.customermanagement.model.StringListDataResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/*
新建其他申请页
* */
public class OthersApplyFragment extends BaseTakePictureFragment implements OnStartDragListener, ImgItemTouchAdapter.DeletePerson {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Approver avatars in a four-column grid that the user can reorder by dragging; the order of
     * the adapter's items is the order sent on save.
     */
    @BindView(R.id.recyclerView_approval)
    RecyclerView recyclerViewApproval;
    @BindView(R.id.flowLayout_approval_copy_for)
    TagFlowLayout mFlowLayoutCopyFor;
    /**
     * Picture grid backed by the base class's gridImgAdapter, three columns.
     */
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_money_reason)
    EditText etMoneyReason;
    @BindView(R.id.tv_copys_count)
    TextView tvCopysCount;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Stays -1 only if there is no logged-in user and no arguments; initView overwrites it from
     * userInfo and then from the arguments.
     */
    private int enterprise_id = -1;
    /**
     * Sent unchanged as the "type" request field on every save.
     */
    private int type = 3;
    /**
     * Set from the amount field on each save click; a failed parse leaves the previous value in
     * place.
     */
    private double paraMoney = 0;
    private String paraTitle;
    private String paraRemarks;
    /**
     * Comma-joined approver ids, rebuilt from the adapter's items on every save click, e.g. "3,7".
     */
    private String paraApproverId = "";
    private String paraApproverName = "";
    /**
     * Comma-joined copy recipient ids, taken from the prefill bean or from a picker result with
     * code 6, and sent as is.
     */
    private String paraCopysId = "";
    private String paraCopysName = "";

    private List<String> mValsCopyFor;//已选中抄送人列表
    private ImgItemTouchAdapter adapterImgItemTouch;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Request parameters, reused across saves so each call overwrites the same keys.
     */
    private Map<String, Object> map;
    private TagAdapter adapterCopyFor;
    private List<ImgTextEntity> ImgTextEntityList;
    /**
     * Ids of the approvers already shown, used to skip duplicates when new picks come back from
     * the picker.
     */
    private List<Integer> listId;
    /**
     * Stays 0 unless the prefill bean carries one; toSaveData only sends it when it is non-zero.
     */
    private int payment_id;
    /**
     * Optional detail bean passed in the arguments; when present it prefills the form.
     */
    private AppprovalDetailBean.DataBean enity;

    /**
     * Packs the enterprise id and the optional bean into the arguments under the keys initView
     * reads back, so a null bean simply gives an empty form.
     */
    public static OthersApplyFragment getInstansce(int mEnterprise_id, AppprovalDetailBean.DataBean enity) {
        OthersApplyFragment fragment = new OthersApplyFragment();
        Bundle b = new Bundle();
        b.putInt("mEnterprise_id", mEnterprise_id);
        b.putSerializable("enity", enity);
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    public void initView(View view) {
        map = new HashMap<>();
        mTvTitle.setText("其他申请");
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("申请");
        if (userInfo != null) {
            enterprise_id = userInfo.getEnterprise_id();
        }
        //拖动相关－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－
        ImgTextEntityList = new ArrayList<>();
        listId = new ArrayList<>();
        // The fragment is passed both as the drag starter and as the delete listener, so the
        // adapter calls back into onStartDrag and deletePersonListener.
        adapterImgItemTouch = new ImgItemTouchAdapter(getActivity(), this, ImgTextEntityList);
        adapterImgItemTouch.setOnDeletePersonListener(this);
        recyclerViewApproval.setHasFixedSize(true);
        recyclerViewApproval.setAdapter(adapterImgItemTouch);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);//表格布局，4列
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);//0：横向、1：竖向
        recyclerViewApproval.setLayoutManager(gridLayoutManager);//竖向布局为1  横向为0
        // The callback wraps the adapter so swipes and moves reach it, and the helper must be
        // attached before onStartDrag can start a drag.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapterImgItemTouch);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerViewApproval);

        //抄送人－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－
        mValsCopyFor = new ArrayList<>();

        // Bundle.getInt returns 0 for a missing key, so whenever arguments exist they replace the
        // id taken from userInfo above.
        Bundle arg = getArguments();
        if (arg != null) {
            enterprise_id = arg.getInt("mEnterprise_id");
            enity = (AppprovalDetailBean.DataBean) arg.getSerializable("enity");
        }
        // Only remarks, approvers, copy recipients and payment_id come from the bean; title and
        // amount must still be typed in.
        if (enity != null) {

            etMoneyReason.setText(enity.remarks);
            List<PurchaseApproverBean> appList = enity.appList;
            String copy_ids = enity.copy_ids;
            String copy_names = enity.copy_names;
            payment_id = enity.payment_id;

            if (appList != null) {
                for (int i = 0; i < appList.size(); i++) {
                    ImgTextEntity ojb = new ImgTextEntity();
                    ojb.setId(appList.get(i).employee_id);
                    ojb.setImgUrl(appList.get(i).head_img);
                    ojb.setName(appList.get(i).employee_name);
                    ImgTextEntityList.add(ojb);
                    // Keeping listId in step here means a later pick of the same employee is
                    // skipped as a duplicate.
                    listId.add(appList.get(i).employee_id);
                }
                adapterImgItemTouch.setmItems(ImgTextEntityList);
            }

            if (copy_ids != null) {

                paraCopysId = copy_ids;
                paraCopysName = copy_names;

                // The count label shows the number of comma-separated names, e.g. "A,B" gives "2
                // 人".
                String[] strings = copy_names.split(",");
                mValsCopyFor.clear();
                if (strings != null) {
                    for (int i = 0; i < strings.length; i++) {
                        mValsCopyFor.add(strings[i]);
                    }
                }

                tvCopysCount.setText("" + mValsCopyFor.size() + " 人");

                final LayoutInflater mInflater1 = LayoutInflater.from(getActivity());
                // One gray tag view is inflated per name; onActivityResult rebuilds the same
                // adapter when copy recipients change.
                adapterCopyFor = new TagAdapter<String>(mValsCopyFor) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater1.inflate(R.layout.item_flowlayout_deep_gray,
                                mFlowLayoutCopyFor, false);
                        tv.setText(s);
                        return tv;
                    }
                };
                mFlowLayoutCopyFor.setAdapter(adapterCopyFor);

            }
        }


        mRv.setAdapter(gridImgAdapter);
        mRv.setLayoutManager(new GridLayoutManager(getContext(), 3, OrientationHelper.VERTICAL, false));


        // Keeps the amount to at most one dot and two decimal places and strips a leading dot.
        // Each fix calls setText, which runs this watcher again on the shorter text, so a fix can
        // pass through several rounds; any exception is swallowed by the empty catch.
        etMoney.addTextChangedListener(new TextWatcher() {
            String afterStr = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                afterStr = editable.toString().trim();
                if (afterStr != null) {
                    try {

                        int editIndex = 0;
                        // Only the dot count depends on i; the other two checks look at the whole
                        // string, so they fire on the first pass of the loop.
                        for (int i = 0; i < afterStr.length(); i++) {

                            if (afterStr.substring(i, i + 1).equals(".")) {
                                // A second dot removes the last character, e.g. "1.2." becomes
                                // "1.2".
                                if (++editIndex > 1) {
                                    etMoney.setText(afterStr.substring(0, afterStr.length() - 1));
                                    etMoney.setSelection(afterStr.length());
                                    break;
                                }
                            }

                            // Three digits after the dot drop the last one: "12.345" has length 6
                            // and a dot at index 2, so it becomes "12.34". Shorter strings such as
                            // ".123" are left to the leading-dot rule below.
                            if (afterStr.length() > 4 && afterStr.substring(afterStr.length() - 4, afterStr.length() - 3).equals(".")) {
                                etMoney.setText(afterStr.substring(0, afterStr.length() - 1));
                                etMoney.setSelection(afterStr.length());
                                break;
                            }

                            // A lone "." is cleared, and a leading dot is removed, e.g. ".5"
                            // becomes "5".
                            if (afterStr.length() == 1) {
                                if (afterStr.equals(".")) {
                                    etMoney.setText("");
                                    etMoney.setSelection(0);
                                }
                            } else if (afterStr.length() > 1 && afterStr.substring(0, 1).equals(".")) {
                                etMoney.setText(afterStr.substring(1, afterStr.length()));
                                etMoney.setSelection(afterStr.length());
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });

    }

    /**
     * Runs super.uploadImg() and then sends imgPart in one multipart request; the save happens
     * only from the success callback.
     */
    @Override
    protected void uploadImg() {
        super.uploadImg();
        disposable = NetworkRequest.getNetworkApi().uploadApprovalMultiplePicture(imgPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringListDataResult>() {
                    @Override
                    public void accept(StringListDataResult result) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // With code 0 the returned list is serialized to a JSON array string and
                        // saved as "imgs"; with any other code the dialog closes and nothing is
                        // saved.
                        if (result.code == 0) {
                            String url = "";
                            if (result.data != null) {
                                url = gson.toJson(result.data);
                            }
                            toSaveData(url);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // On a network error nothing is saved; the user sees a toast and an empty
                        // string is appended to imgUrlList.
                        ToastUtil.showToast("图片上传失败");
                        imgUrlList.add("");

                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                    }
                });
    }

    /**
     * Does nothing without a logged-in user; otherwise shows the shared waiting dialog, creating
     * it from build the first time.
     */
    @Override
    protected void toSaveData(String url) {
        if (userInfo == null) return;
        int employee_id = userInfo.getEmployee_id();
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }

        // Both the creator and the applicant are the current employee.
        map.put("create_id", employee_id);//申请人id，需要传自己的员工id
        map.put("employee_id", employee_id);//申请人id，需要传自己的员工id
        map.put("enterprise_id", enterprise_id);
        map.put("title", paraTitle);
        map.put("type", type);
        map.put("imgs", url);
        map.put("approver_ids", paraApproverId);
        map.put("approver_names", paraApproverName);
        map.put("copy_ids", paraCopysId);
        map.put("copy_names", paraCopysName);
        map.put("expense_sum_money", paraMoney);
        map.put("remarks", paraRemarks);
        // Because map is reused, payment_id, once put, stays in later requests too.
        if (payment_id != 0) {
            map.put("payment_id", payment_id);
        }

        disposable = NetworkRequest.getNetworkApi().getSaveOthersApply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult dataResult) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Log.i("结果", gson.toJson(dataResult));
                        Toast.makeText(getActivity(), "" + dataResult.msg, Toast.LENGTH_SHORT).show();

                        // Only code 0 posts event 10018 and closes the activity; any other code
                        // leaves the form open with the server message shown.
                        if (dataResult.code == 0) {
                            EventBus.getDefault().post(new EventBusMsg(10018, null));
                            getActivity().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Toast.makeText(getActivity(), "添加失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The pickers are started with request codes 47, 5 and 6, but onActivityResult branches on
     * resultCode, so the picker has to reply with those same values as result codes.
     */
    @OnClick({R.id.iv_back, R.id.iv_add_approval, R.id.iv_add_copys, R.id.tv_save, R.id.tv_choose_rule})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_choose_rule:
                intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 211);
                intent.putExtra("tag", 1);
                startActivityForResult(intent, 47);
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_add_approval:
                intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 15);
                startActivityForResult(intent, 5);

                break;
            case R.id.iv_add_copys:
                intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 17);
                startActivityForResult(intent, 6);
                break;
            case R.id.tv_save:
                // Reads all fields first, then validates in order: title, amount present and not
                // starting or ending with a dot, remarks, at least one approver, non-zero amount.
                paraTitle = etTitle.getText().toString().trim();
                String mMoney = etMoney.getText().toString().trim();
                try {
                    paraMoney = Double.parseDouble(mMoney);
                } catch (Exception e) {
                }

                paraRemarks = etMoneyReason.getText().toString().trim();
                // Each failed check shows a toast and leaves the handler; break and return act the
                // same here because nothing follows the switch.
                if (ExampleUtil.isEmpty(paraTitle)) {
                    Toast.makeText(getActivity(), "请填写标题", Toast.LENGTH_SHORT).show();
                    break;
                }

                if (TextUtils.isEmpty(mMoney)) {
                    ToastUtil.showToast("请输入金额");
                    return;
                } else if (mMoney.substring(0, 1).equals(".") || mMoney.substring(mMoney.length() - 1, mMoney.length()).equals(".")) {
                    Toast.makeText(getActivity(), "请正确填写总额", Toast.LENGTH_SHORT).show();
                    break;
                }


                if (ExampleUtil.isEmpty(paraRemarks)) {
                    Toast.makeText(getActivity(), "请填写备注信息", Toast.LENGTH_SHORT).show();
                    break;
                }

                try {
                    List<ImgTextEntity> list = adapterImgItemTouch.getmItems();
                    if (list != null) {
                        // rebuild from scratch so repeated clicks don't append the approvers again
                        paraApproverId = "";
                        paraApproverName = "";
                        for (int i = 0; i < list.size(); i++) {
                            // For approvers (3, "A") and (7, "B") this gives "3,7," and "A,B,";
                            // the next lines drop the trailing comma to give "3,7".
                            paraApproverId = paraApproverId + list.get(i).getId() + ",";
                            paraApproverName = paraApproverName + list.get(i).getName() + ",";
                        }
                        // With an empty list the substring end is -1 and throws, the catch
                        // swallows it and paraApproverId stays "", so the check below stops the
                        // submit.
                        paraApproverId = paraApproverId.trim().substring(0, paraApproverId.length() - 1);
                        paraApproverName = paraApproverName.trim().substring(0, paraApproverName.length() - 1);
                    }
                } catch (Exception e) {
                }


                if (ExampleUtil.isEmpty(paraApproverId)) {
                    Toast.makeText(getActivity(), "请添加审批人", Toast.LENGTH_SHORT).show();
                    break;
                }

                try {
                    // A zero value in any format, such as "0.00", is refused here.
                    Double d1 = Double.valueOf(mMoney);
                    if (d1 == 0) {
                        ToastUtil.showToast("金额不可为 0");
                        return;
                    }
                } catch (Exception e) {
                    ToastUtil.showToast("金额类型错误");
                    return;
                }


                // The confirm dialog is built once and reused; later clicks only show it again.
                if (saveMaterialDialog == null) {
                    saveBuilder = new MaterialDialog.Builder(getActivity());
                    saveBuilder.title("提示");
                    saveBuilder.titleColor(Color.parseColor("#000000"));
                    saveBuilder.content("确定提交付款申请？");
                    saveBuilder.contentColor(Color.parseColor("#000000"));
                    saveBuilder.positiveText("申请");
                    saveBuilder.positiveColor(Color.parseColor("#169AFF"));
                    saveBuilder.titleGravity(GravityEnum.CENTER);
                    saveBuilder.buttonsGravity(GravityEnum.START);
                    saveBuilder.negativeText("取消");
                    saveBuilder.negativeColor(Color.parseColor("#999999"));
                    saveBuilder.cancelable(true);
                    saveMaterialDialog = saveBuilder.build();

                    saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            if (which == DialogAction.POSITIVE) {
                                // With more than one entry in imgUrlList the pictures are uploaded
                                // and the save follows from uploadImg's callback; otherwise the
                                // request goes out with empty imgs.
                                if (imgUrlList.size() > 1) {
                                    uploadImg();
                                } else {
                                    toSaveData("");
                                }
                                saveMaterialDialog.dismiss();
                            } else if (which == DialogAction.NEGATIVE) {
                                saveMaterialDialog.dismiss();
                            }
                        }
                    });
                }
                saveMaterialDialog.show();

                break;

        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        // Called by the adapter to hand a row to the ItemTouchHelper so it can be dragged.
        mItemTouchHelper.startDrag(holder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores results without data; any exception, such as a missing extra or a non-numeric
        // id, is swallowed by the outer catch.
        if (data != null) {
            try {
                if (resultCode == 5) {
                    String id = data.getStringExtra("id");
                    String names = data.getStringExtra("name");
                    String imgUrl = data.getStringExtra("imgUrl");
                    String[] ids = id.split(",");
                    String[] strings = names.split(",");
                    // The -1 limit keeps trailing empty URLs, so an approver without an avatar at
                    // the end still has a urls index; ids and names use the default split, which
                    // drops trailing empty strings.
                    String[] urls = imgUrl.split(",", -1);
                    // listId is rebuilt from the adapter first so that approvers removed in the
                    // grid can be picked again.
                    syncListId();
                    for (int i = 0; i < ids.length; i++) {
                        ImgTextEntity ojb = new ImgTextEntity();
                        // A blank id becomes -1 and is added without a duplicate check.
                        if (ids[i] == null || ids[i].trim().equals("")) {
                            ojb.setId(-1);
                        } else {
                            // With approver 3 already shown, a pick of "3,7" skips 3 and appends 7
                            // with the name and URL at the same index.
                            if (listId.contains(Integer.parseInt(ids[i].trim()))) {
                                continue;
                            }
                            listId.add(Integer.parseInt(ids[i].trim()));
                            ojb.setId(Integer.parseInt(ids[i].trim()));
                        }
                        ojb.setName("" + strings[i]);
                        ojb.setImgUrl("" + urls[i]);

                        ImgTextEntityList.add(ojb);
                    }
                    adapterImgItemTouch.setmItems(ImgTextEntityList);
                } else if (resultCode == 6) {//已选的抄送人
                    // Copy recipients are replaced outright, not merged, and the tags and count
                    // are rebuilt from the new names.
                    paraCopysId = data.getStringExtra("id");
                    paraCopysName = data.getStringExtra("name");

                    String[] strings = data.getStringExtra("name").split(",");
                    mValsCopyFor.clear();
                    if (strings != null) {
                        for (int i = 0; i < strings.length; i++) {
                            mValsCopyFor.add(strings[i]);
                        }
                    }


                    tvCopysCount.setText("" + mValsCopyFor.size() + " 人");

                    final LayoutInflater mInflater1 = LayoutInflater.from(getActivity());
                    adapterCopyFor = new TagAdapter<String>(mValsCopyFor) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) mInflater1.inflate(R.layout.item_flowlayout_deep_gray,
                                    mFlowLayoutCopyFor, false);
                            tv.setText(s);
                            return tv;
                        }
                    };
                    mFlowLayoutCopyFor.setAdapter(adapterCopyFor);
                } else if (resultCode == 47) {//规则选择

                    // A chosen rule replaces the whole approver list, and listId is rebuilt to
                    // match it.
                    ArrayList<ImgTextEntity> lis = (ArrayList<ImgTextEntity>) data.getSerializableExtra("ApprovalList");
                    ImgTextEntityList.clear();
                    listId.clear();
                    ImgTextEntityList.addAll(lis);
                    for (int i = 0; i < ImgTextEntityList.size(); i++) {
                        listId.add(ImgTextEntityList.get(i).getId());
                    }
                    adapterImgItemTouch.setmItems(ImgTextEntityList);

                }
            } catch (Exception e) {
            }
        }
    }


    @Override
    public void deletePersonListener(int pos) {
        // Nothing to do: the row is still in the adapter here, and listId is rebuilt from the
        // adapter's items (syncListId) before the next pick is checked for duplicates.
    }

    /**
     * Rebuilds listId from the adapter's current items; if the adapter returns null, listId is
     * left empty.
     */
    private void syncListId() {
        listId.clear();
        List<ImgTextEntity> items = adapterImgItemTouch.getmItems();
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            listId.add(items.get(i).getId());
        }
    }

    /**
     * Layout resource for this fragment, used by the base class.
     */
    @Override

    public int getLayoutId() {
        return R.layout.fragment_others_apply;
    }

}
