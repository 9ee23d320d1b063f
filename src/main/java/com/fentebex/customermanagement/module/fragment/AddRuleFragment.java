/*
 * Runs the screen for creating or editing an approval rule made of a name, an explanation and an
 * ordered grid of chosen employees. initView enters edit mode only when the arguments carry a
 * non-empty approval_rules_id, and in that case it seeds ImgTextEntityList from the serialized
 * list. The picker opened from rl_add returns comma-joined ids, names and image URLs, and
 * onActivityResult merges them into that list while skipping ids already present. Save runs
 * handleIds to join the list's ids into employee_ids, checks the fields and sends addRule. Delete
 * asks for confirmation and sends deleteRule. Both requests post the same EventBus message and
 * finish the activity when the reply code is 0. AddRuleFragment_ViewBinding assigns the view
 * fields and routes the four clickable views to onViewClicked.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.RuleTouchAdapter;
import com.fentebex.customermanagement.adapter.base.OnStartDragListener;
import com.fentebex.customermanagement.adapter.base.SimpleItemTouchHelperCallback;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ImgTextEntity;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the adapter's drag starter through OnStartDragListener and hears removals through
 * RuleTouchAdapter.DeletePerson.
 */
public class AddRuleFragment extends BaseVfourFragment implements OnStartDragListener, RuleTouchAdapter.DeletePerson {

    RecyclerView recyclerViewApproval;
    ImageView ivTitleBack;
    TextView titleTvTitle;
    RelativeLayout rlAdd;
    EditText etRuleName;
    EditText etRuleExplain;
    ImageView ivDeleteRule;
    TextView tvSave;

    private ItemTouchHelper mItemTouchHelper;
    private RuleTouchAdapter adapterImgItemTouch;
    /**
     * Backing list handed to RuleTouchAdapter at construction and again through setmItems after
     * each merge; its order is the order the ids are sent in.
     */
    private ArrayList<ImgTextEntity> ImgTextEntityList;
    /**
     * employee_ids holds the comma-joined ids built by handleIds, or null when the list is empty.
     */
    private String ruleName, rules_explain, employee_ids;
    /**
     * True only when the arguments carried a non-empty approval_rules_id; it also decides the
     * title text and whether the delete icon shows.
     */
    private boolean mIsEdit;
    private MaterialDialog deleteWindow;
    private MaterialDialog.Builder updateAppBuilder;
    /**
     * Stays null or empty in create mode, yet it is still passed unchanged to addRule; deleteRule
     * only runs from the edit-mode delete icon.
     */
    private String approval_rules_id;

    /**
     * Holds the list deserialized from the arguments; it is only copied from.
     */
    private ArrayList<ImgTextEntity> temp;
    /**
     * Scratch list of ids that is rebuilt from ImgTextEntityList by handleIds and onActivityResult
     * before each use.
     */
    private List<Integer> listId;

    /**
     * Passing a null or empty approval_rules_id makes initView open the fragment in create mode.
     */
    public static AddRuleFragment getInstance(ArrayList<ImgTextEntity> ImgTextEntityList, String ruleName, String explain, String approval_rules_id) {
        AddRuleFragment fragment = new AddRuleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ImgTextEntityList", ImgTextEntityList);
        bundle.putString("ruleName", ruleName);
        bundle.putString("rules_explain", explain);
        bundle.putString("approval_rules_id", approval_rules_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_rule;
    }

    @Override
    public void initView(View view) {
        Bundle args = getArguments();
        titleTvTitle.setText("新增规则");
        tvSave.setVisibility(View.VISIBLE);

        ImgTextEntityList = new ArrayList<>();
        temp = new ArrayList<>();
        listId = new ArrayList<>();

        // The assignment inside the condition stores approval_rules_id even when it is empty;
        // TextUtils.isEmpty treats null and "" alike.
        if (args != null && !TextUtils.isEmpty(approval_rules_id = args.getString("approval_rules_id"))) {
            mIsEdit = true;
            // Expects the list argument whenever an id is given, because addAll on the next line
            // needs a non-null list.
            temp = (ArrayList<ImgTextEntity>) args.getSerializable("ImgTextEntityList");
            ImgTextEntityList.addAll(temp);
            // Fills employee_ids from the seeded list; if that list is empty, this also shows the
            // "请选择成员" toast as soon as the screen opens.
            handleIds();

            titleTvTitle.setText("编辑审批规则");
            ruleName = args.getString("ruleName");
            rules_explain = args.getString("rules_explain");

            etRuleName.setText(ruleName);
            etRuleExplain.setText(rules_explain);
            ivDeleteRule.setVisibility(View.VISIBLE);
        }

        // The fragment is both the drag listener passed to the constructor and the delete listener
        // set just below.
        adapterImgItemTouch = new RuleTouchAdapter(getActivity(), this, ImgTextEntityList);
        recyclerViewApproval.setHasFixedSize(true);
        recyclerViewApproval.setAdapter(adapterImgItemTouch);
        adapterImgItemTouch.setOnDeletePersonListener(this);

        // Four columns per row; the items fill the rows top to bottom.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerViewApproval.setLayoutManager(mGridLayoutManager);
        // SimpleItemTouchHelperCallback wraps the adapter, and attaching the helper is what lets
        // onStartDrag begin drags on this RecyclerView.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapterImgItemTouch);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerViewApproval);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called through OnStartDragListener with the holder to drag; it needs initView to have
        // created mItemTouchHelper first.
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 5 is handled and the request code is ignored; data must be non-null and
        // carry all three extras.
        if (resultCode == 5) {
            String checkEmpID = data.getStringExtra("id");
            String checkEmpName = data.getStringExtra("name");
            String url = data.getStringExtra("imgUrl");

            // Ids and names use the default split, which drops trailing empty entries, while URLs
            // use limit -1 to keep them. For example, "p.png," gives two URL entries but only one
            // with the default split, so a blank last URL still lines up with its id and name.
            String[] emID = checkEmpID.split(",");
            String[] name = checkEmpName.split(",");
            String[] imgUrl = url.split(",", -1);
            // Rebuilt from the adapter's list, so deletes and drags made since are reflected.
            listId.clear();
            for (ImgTextEntity item : ImgTextEntityList) {
                listId.add(item.getId());
            }
            // Index i advances over skipped entries too, so name[i] and imgUrl[i] stay matched to
            // emID[i]. Example: the list already holds 7 and the picker returns "7,9": 7 is
            // skipped and 9 is added with name[1] and imgUrl[1].
            for (int i = 0; i < emID.length; i++) {
                ImgTextEntity ImgTextEntity = new ImgTextEntity();
                // Blank ids become -1 and are never de-duplicated, so each blank entry adds its
                // own item.
                if (emID[i] == null || emID[i].trim().equals("")) {
                    ImgTextEntity.setId(-1);
                } else {
                    // skip people already in the list
                    if (listId.contains(Integer.parseInt(emID[i].trim()))) {
                        continue;
                    }
                    // Recording the id here also blocks a repeat of the same id within this
                    // returned batch.
                    listId.add(Integer.parseInt(emID[i].trim()));
                    ImgTextEntity.setId(Integer.parseInt(emID[i].trim()));
                }
                ImgTextEntity.setName("" + name[i]);
                ImgTextEntity.setImgUrl("" + imgUrl[i]);
                ImgTextEntityList.add(ImgTextEntity);
            }
            // Hands the same, now extended list back to the adapter.
            adapterImgItemTouch.setmItems(ImgTextEntityList);
        }
    }

    /**
     * Called by the binding's debounced listeners; it dispatches on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back: //返回
                getActivity().finish();
                break;
            case R.id.rl_add: //添加员工
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 15);
                // The picker's reply is matched in onActivityResult by result code 5, not by this
                // request code.
                startActivityForResult(intent, 5);
                break;
            case R.id.tv_save: //保存
                connectNet();
                break;
            case R.id.iv_delete_rule: //删除
                // The builder and dialog are created on the first delete tap and then reused.
                if (deleteWindow == null) {
                    updateAppBuilder = new MaterialDialog.Builder(getContext())
                            .title("删除")
                            .titleColor(Color.parseColor("#000000"))
                            .content("是否删除该规则")
                            .contentColor(Color.parseColor("#000000"))
                            .positiveText("确定")
                            .negativeText("取消")
                            .positiveColor(Color.parseColor("#169AFF"))
                            .titleGravity(GravityEnum.CENTER)
                            .buttonsGravity(GravityEnum.START)
                            .negativeColor(Color.parseColor("#999999"));
                    deleteWindow = updateAppBuilder.build();
                    updateAppBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override     // 点击按钮时触发的事件
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Only the positive button starts deletion; any other button does
                            // nothing here.
                            if (which == DialogAction.POSITIVE) {
                                deleteRule();
                            }
                        }
                    });
                }
                deleteWindow.show();
                break;
        }
    }

    /**
     * 删除规则
     */
    private void deleteRule() {
        // Sends the request on the io scheduler and handles the reply on the main thread. Code 0
        // shows a success toast, posts EventBusMsg 10027 with a null payload and finishes the
        // activity; any other code or an error shows the failure toast.
        disposable = NetworkRequest.getNetworkApi().deleteRule(approval_rules_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult result) throws Exception {
                        if (result.code == 0) {
                            ToastUtil.showToast("操作成功");
                            EventBus.getDefault().post(new EventBusMsg(10027, null));
                            getActivity().finish();
                        } else {
                            ToastUtil.showToast("操作失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("操作失败");
                    }
                });
    }

    /**
     * 网络请求
     */
    private void connectNet() {
        // Trimming makes whitespace-only input count as empty.
        ruleName = etRuleName.getText().toString().trim();
        rules_explain = etRuleExplain.getText().toString().trim();

        // Runs before the field checks so employee_ids matches the current list; with an empty
        // list its own toast appears before these checks.
        handleIds();

        if (TextUtils.isEmpty(ruleName)) {
            ToastUtil.showToast("请填写审批规则名称");
            return;
        }

        if (TextUtils.isEmpty(rules_explain)) {
            ToastUtil.showToast("请填写审批规则说明");
            return;
        }

        // Create and edit mode both require at least one approver.
        if (!mIsEdit) {
            if (TextUtils.isEmpty(employee_ids)) {
                ToastUtil.showToast("请填至少选择审批人");
                return;
            }
        } else {
            if (TextUtils.isEmpty(employee_ids)) {
                ToastUtil.showToast("请填至少选择审批人");
                return;
            }
        }

        // Sends approval_rules_id, which is null or empty when creating, along with the enterprise
        // and employee ids from userInfo. A non-zero code shows no toast and leaves the screen
        // open; only an error shows the failure toast.
        disposable = NetworkRequest.getNetworkApi().addRule(approval_rules_id, userInfo.getEnterprise_id(), userInfo.getEmployee_id(),
                ruleName, rules_explain, employee_ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        if (noDataResult.code == 0) {
                            ToastUtil.showToast("操作成功");
                            EventBus.getDefault().post(new EventBusMsg(10027, null));
                            getActivity().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("操作失败");
                    }
                });
    }

    /**
     * 处理人员的id
     */
    private void handleIds() {
        // Rebuilds listId from the adapter list in display order, so a drag changes the order of
        // the ids that are sent.
        listId.clear();
        for (int i = 0; i < ImgTextEntityList.size(); i++) {
            listId.add(ImgTextEntityList.get(i).getId());
        }
        //处理得到的员工id
        if (listId.size() == 0) {
            employee_ids = null;
            ToastUtil.showToast("请选择成员");
        } else {
            employee_ids = listId.toString().replace(" ", "").replace("[", "").replace("]", "");
        }
    }

    @Override
    public void deletePersonListener(int mPosition) {
        // Ignores positions past the end; with three ids, position 3 is dropped and position 2
        // removes the last one.
        if (listId.size() - 1 >= mPosition) {
            listId.remove(mPosition);
        }
    }
}
