/*
 * Runs a cost-application form where the user enters a title, a cost type, one or more expense
 * detail rows, optional pictures, approvers and copy recipients, then submits everything to the
 * server through NetworkRequest. Detail rows live in costDetailListData behind CostDetailAdapter.
 * Their typed text is read back from the row views when a row is added or the form is submitted,
 * while the total in tvMoney is recomputed when an EventBus message with what 10015 arrives.
 * Approvers chosen in OneStageNavigationActivity come back through onActivityResult into
 * ImgTextEntityList and listId, which are kept in step for duplicate checks and deletes. On submit
 * the fields are validated and a confirm dialog is shown; pictures are uploaded first when
 * imgUrlList holds more than one entry, and toSaveData posts the form and finishes the activity on
 * success. The EventBus registration made in initView is undone in onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import cn.addapp.pickers.picker.DatePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.CostDetailAdapter;
import com.fentebex.customermanagement.adapter.ImgItemTouchAdapter;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.adapter.base.OnStartDragListener;
import com.fentebex.customermanagement.adapter.base.SimpleItemTouchHelperCallback;
import com.fentebex.customermanagement.base.BaseTakePictureFragment;
import com.fentebex.customermanagement.contract.BaseContract;
import com.fentebex.customermanagement.model.AppprovalDetailBean;
import com.fentebex.customermanagement.model.CostDetailEntity;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ImgTextEntity;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.StringListDataResult;
import com.fentebex.customermanagement.model.SupplierListForBossBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.present.CompanyListPresent;
import com.fentebex.customermanagement.utils.CustomHelper;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view for the company list (updaUi), as the drag starter for the approver
 * grid (onStartDrag), and as the delete callback of ImgItemTouchAdapter so that listId can follow
 * removed approvers.
 */
public class CostApplyFragment extends BaseTakePictureFragment implements OnStartDragListener, BaseContract.IView, ImgItemTouchAdapter.DeletePerson {


    @BindView(R.id.tv_cost_type)
    TextView tvCostType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.recycler_view_approval)
    RecyclerView recyclerViewApproval;
    @BindView(R.id.tv_copys_count)
    TextView tvCopysCount;
    @BindView(R.id.flow_layout_copy_for)
    TagFlowLayout mFlowLayoutCopyFor;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_choose_company)
    TextView tvChooseComany;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.recycler_view_cost_detail)
    RecyclerView recyclerViewDetail;
    @BindView(R.id.mRv)
    RecyclerView mRv;

    /**
     * Built on the first tap of the cost type field and reused afterwards, so its adapter and
     * click listener are created only once.
     */
    private BottomSheetDialog setCostTypeDialog = null;
    private PopupDialog takePhotoDialog = null;
    /**
     * Starts at -1, the same value updaUi gives the extra group entry, and is overwritten by the
     * logged-in user's enterprise or by a company picked in the popup; toSaveData sends it as
     * enterprise_id.
     */
    private int enterprise_id = -1;

    private List<String> addImgList;
    private List<String> paraImgsList;
    /**
     * Backing list shared with adapterCostDetail, so index i here is row i of recyclerViewDetail;
     * the add and submit loops rely on that match.
     */
    private List<CostDetailEntity> costDetailListData;
    /**
     * Snapshot of the detail rows taken on submit; toSaveData serializes it into paraDetails.
     */
    private List<CostDetailEntity> paraDetailsEntityList;

    /*审批人*/
    private List<ImgTextEntity> ImgTextEntityList;
    /**
     * Ids of the approvers currently in ImgTextEntityList, used to skip duplicates when more
     * approvers come back from the picker; entries with id -1 are never added here.
     */
    private List<Integer> listId;
    private ItemTouchHelper mItemTouchHelper;
    private Handler mHandler;
    private ImgItemTouchAdapter adapterImgItemTouch;
    /*审批人*/

    private List<String> mValsCopyFor;
    private TagAdapter adapterCopyFor;

    private AppprovalDetailBean.DataBean enity;

    /**
     * Sent as payment_id only when it is non-zero; toSaveData leaves the key out otherwise.
     */
    private int payment_id;
    private int cost_type;
    private CompanyListPresent present;
    private List<String> listCompanyName;
    private List<Integer> listCompanyValue;
    private MyPopupWindow myPopWindow;
    private DatePicker picker;
    /**
     * One map reused for every submit attempt, so each key is overwritten rather than rebuilt;
     * payment_id stays in it once added.
     */
    private Map<String, Object> map;

    /**
     * Sent unchanged as the type field of every save request.
     */
    private int type = 2;
    private CustomHelper customHelper;
    private CostDetailAdapter adapterCostDetail;
    private List<String> costTypeList;
    private StringListAdapter costTypeListAdapter;

    private String paraTitle;
    private String paraCostType = "";
    private double paraCostMoney = 0.0;
    private String paraApproverId = "";
    private String paraApproverName = "";
    private String paraCopysId = "";
    private String paraCopysName = "";
    /**
     * Defaults to an empty JSON array, which is what toSaveData sends if serializing
     * paraDetailsEntityList throws.
     */
    private String paraDetails = "[]";
    /**
     * Set from the position sent with an EventBus message with what 10016, just before the photo
     * dialog opens.
     */
    private int detailPosition = 0;

    /**
     * Packs cost_type and enity into the arguments bundle under the same keys that initView reads
     * back, so the values survive fragment re-creation.
     */
    public static CostApplyFragment getInstansce(int cost_type, AppprovalDetailBean.DataBean enity) {
        CostApplyFragment fragment = new CostApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cost_type", cost_type);
        bundle.putSerializable("enity", enity);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_cost_apply;
    }

    @Override
    public void initView(View view) {
        // Must be paired with the unregister in onDestroyView; onEvent receives nothing until this
        // runs.
        EventBus.getDefault().register(this);
        map = new HashMap<String, Object>();

        mTvTitle.setText("费用申请");
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("申请");

        addImgList = new ArrayList<>();
        paraImgsList = new ArrayList<>();
        listId = new ArrayList<>();
        paraDetailsEntityList = new ArrayList<>();

        // Without user info enterprise_id stays -1, and the presenter below is created with that
        // value.
        if (userInfo != null) {
            enterprise_id = userInfo.getEnterprise_id();
        }
        listCompanyName = new ArrayList<>();
        listCompanyValue = new ArrayList<>();
        // Created after enterprise_id is settled, because the constructor receives its current
        // value.
        present = new CompanyListPresent(this, enterprise_id);
        mValsCopyFor = new ArrayList<>();


        //审批人
        ImgTextEntityList = new ArrayList<>();
        // The adapter works on the same ImgTextEntityList instance that onActivityResult later
        // fills, and this fragment is passed as the drag listener so that onStartDrag can hand
        // rows to mItemTouchHelper.
        adapterImgItemTouch = new ImgItemTouchAdapter(getActivity(), this, ImgTextEntityList);
        adapterImgItemTouch.setOnDeletePersonListener(this);
        recyclerViewApproval.setHasFixedSize(true);
        recyclerViewApproval.setAdapter(adapterImgItemTouch);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerViewApproval.setLayoutManager(layoutManager);
        //实现拖动逻辑
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapterImgItemTouch);
        // The helper is attached to the approver grid so that SimpleItemTouchHelperCallback can
        // reorder approvers by drag; the order of the adapter's items is the order joined into
        // approver_ids on submit.
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerViewApproval);
        //审批人


        //费用明细
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewDetail.setLayoutManager(layoutManager1);
        costDetailListData = new ArrayList<>();
        adapterCostDetail = new CostDetailAdapter(getActivity(), costDetailListData);
        recyclerViewDetail.setAdapter(adapterCostDetail);
        // Seeds one blank row so the form opens with a row to fill; empty strings instead of nulls
        // keep the later isEmpty checks and the sum in onEvent on a defined path.
        CostDetailEntity entity1 = new CostDetailEntity();
        entity1.setExpense_money("");
        entity1.setExpense_type("");
        entity1.setExpense_body("");
        entity1.setImgUrl(new ArrayList<String>());
        entity1.setImgs("");
        costDetailListData.add(entity1);
        adapterCostDetail.notifyDataSetChanged();
        //费用明细


        Bundle bundle = getArguments();
        // Arguments exist only when the fragment was made through getInstansce; otherwise
        // cost_type stays 0 and the type stays editable.
        if (bundle != null) {
            enity = (AppprovalDetailBean.DataBean) bundle.getSerializable("enity");
            cost_type = bundle.getInt("cost_type", 0);
            // cost_type 1 fixes the cost type to the first label of costTypeList and makes the
            // field unclickable, so the bottom sheet cannot change it.
            if (cost_type == 1) {
                tvCostType.setClickable(false);
                tvCostType.setText("报销");
            }
        }


        // Initial helper allowing 9 pictures; popTakePhotoDialog replaces it with a limit based on
        // how many pictures are already chosen.
        customHelper = CustomHelper.of(mView, 9, false, getActivity());

        // Nine fixed labels shown in the cost type bottom sheet; the chosen label text itself is
        // sent as expense_type.
        costTypeList = new ArrayList<>();
        costTypeList.add("报销");
        costTypeList.add("物流");
        costTypeList.add("租金");
        costTypeList.add("借支");
        costTypeList.add("市场费用");
        costTypeList.add("广告费用");
        costTypeList.add("工资");
        costTypeList.add("公积金");
        costTypeList.add("社保");

        // gridImgAdapter and its data come from BaseTakePictureFragment; three columns are used
        // for the picture grid.
        mRv.setAdapter(gridImgAdapter);
//        为RecyclerView设置布局管理器
        mRv.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));


    }


    /**
     * Opens the take-photo dialog with a limit of 10 minus selPhotoSize, or only shows a toast
     * when selPhotoSize is above 10.
     */
    private void popTakePhotoDialog(int selPhotoSize) {

        if (selPhotoSize > 10) {
            Toast.makeText(getActivity(), "最多9张", Toast.LENGTH_SHORT).show();
        } else {
            // For example, selPhotoSize 4 gives a helper limited to 6 more pictures; selPhotoSize
            // 10 gives 0.
            customHelper = CustomHelper.of(mView, 10 - selPhotoSize, false, getActivity());
            takePhotoDialog = new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener() {
                @Override
                public void chooseOperation(View v) {
                    customHelper.onClick(v, getTakePhoto());
                }
            });
            takePhotoDialog.show();
        }
    }

    /**
     * Creates a popup only when the passed window is null; because the parameter is reassigned
     * locally, the caller's field is not updated by this method.
     */
    private void showWindow(MyPopupWindow mPopupWindow, View parent, List<String> list) {
        if (mPopupWindow == null) {
            mPopupWindow = new MyPopupWindow(getActivity(), parent, list, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int position) {
                    // The position indexes both lists, which updaUi fills pair by pair, so a name
                    // and its team id stay aligned.
                    enterprise_id = listCompanyValue.get(position);
                    tvChooseComany.setText(listCompanyName.get(position));
                }
            });
        }
        mPopupWindow.showAsDropDown(parent);
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_choose_company, R.id.tv_choose_rule, R.id.iv_add_approval, R.id.tv_cost_type, R.id.iv_add, R.id.iv_add_copys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_choose_company:
                // Fetches the company list only when it has not been loaded yet; the popup below
                // is shown straight away with whatever listCompanyName holds at this moment.
                if (listCompanyName.size() == 0 || listCompanyValue.size() == 0) {
                    present.doUrlRequest();
                }
                showWindow(myPopWindow, line, listCompanyName);
                break;
            case R.id.tv_choose_rule:
                Intent intent1 = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent1.putExtra("type", 211);
                intent1.putExtra("tag", 1);
                // The reply is matched in onActivityResult by resultCode 47, which replaces the
                // whole approver list.
                startActivityForResult(intent1, 47);
                break;
            case R.id.tv_cost_type:
                // The sheet is built once; later taps only show it again.
                if (setCostTypeDialog == null) {
                    setCostTypeDialog = new BottomSheetDialog(getActivity());
                    View sheetView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                    RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recycler_view);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    costTypeListAdapter = new StringListAdapter(getActivity(), costTypeList);
                    costTypeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Takes the label from the adapter's own data so the text matches the
                            // tapped row.
                            tvCostType.setText(costTypeListAdapter.getDatas().get(position));
                            setCostTypeDialog.dismiss();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return true;
                        }
                    });
                    recyclerView.setAdapter(costTypeListAdapter);
                    setCostTypeDialog.setContentView(sheetView);
                }
                setCostTypeDialog.show();
                break;
            case R.id.tv_save:
                // Submit path: read the fields, validate them in order, build the approver
                // strings, then confirm through a dialog before uploading or saving.
                paraTitle = etTitle.getText().toString().trim();
                paraCostType = tvCostType.getText().toString().trim();
                String costmoney = tvMoney.getText().toString().trim(); //费用总额
                // If the total does not parse, paraCostMoney keeps the value from an earlier
                // attempt, 0.0 on the first one, so the zero check below then rejects it.
                try {
                    paraCostMoney = Double.parseDouble(costmoney);
                } catch (Exception e) {
                }

                //校验
                if (ExampleUtil.isEmpty(paraTitle)) {
                    Toast.makeText(getActivity(), "请填写标题", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (ExampleUtil.isEmpty(paraCostType)) {
                    Toast.makeText(getActivity(), "请填写费用类型", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Stops on a zero total, whether it was typed or left over from a failed parse.
                if (paraCostMoney == 0) {
                    Toast.makeText(getActivity(), "费用不可为 0", Toast.LENGTH_SHORT).show();
                    return;
                }

                //费用明细集合
                List<CostDetailEntity> details = new ArrayList<>();
                // Any exception while reading rows jumps to the catch; details then holds only the
                // rows read so far, and paraDetailsEntityList keeps its previous value because it
                // is assigned only after the loop finishes.
                try {
                    RecyclerView.LayoutManager layoutManager = recyclerViewDetail.getLayoutManager();
                    int itemCount = adapterCostDetail.getItemCount();
                    if (itemCount > 0) {
                        for (int i = 0; i < itemCount; i++) {
                            // Typed text is read from the bound row view at position i, not from
                            // costDetailListData.
                            View itemView = layoutManager.findViewByPosition(i);
                            EditText et_cost_money = (EditText) itemView.findViewById(R.id.et_cost_money);
                            EditText et_cost_type = (EditText) itemView.findViewById(R.id.et_cost_type);
                            EditText et_cost_remark = (EditText) itemView.findViewById(R.id.et_cost_remark);
                            CostDetailEntity addfffDetails = new CostDetailEntity();
                            String costmoney1 = et_cost_money.getText().toString().trim();
                            // Strips one leading or trailing dot from a row amount: ".5" becomes
                            // "5", "12." becomes "12", and a lone "." becomes "0" in the first
                            // check, which the second check then leaves alone.
                            try {
                                if (!ExampleUtil.isEmpty(costmoney1) && costmoney1.substring(0, 1).equals(".")) {
                                    if (costmoney1.length() > 1) {
                                        costmoney1 = costmoney1.substring(1, costmoney1.length());
                                    } else {
                                        costmoney1 = "0";
                                    }
                                }
                                if (!ExampleUtil.isEmpty(costmoney1) && costmoney1.substring(costmoney1.length() - 1, costmoney1.length()).equals(".")) {
                                    if (costmoney1.length() > 1) {
                                        costmoney1 = costmoney1.substring(0, costmoney1.length() - 1);
                                    } else {
                                        costmoney1 = "0";
                                    }
                                }
                            }catch (Exception e){}

                            addfffDetails.setExpense_money(costmoney1);
                            addfffDetails.setExpense_type(et_cost_type.getText().toString().trim());
                            addfffDetails.setExpense_body(et_cost_remark.getText().toString().trim());
                            // Picture data for a row comes from its entity in the adapter, since
                            // the row view has no field for it.
                            addfffDetails.setImgs(adapterCostDetail.getData().get(i).getImgs());
                            details.add(addfffDetails);
                        }
                        paraDetailsEntityList = details;
                    }
                } catch (Exception e) {
                }

                // An empty details list means no row could be read, so the submit stops here.
                if (details.size() == 0) {
                    Toast.makeText(getActivity(), "请添加费用明细", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Each row needs an amount, a type and a remark; the first row missing any of them
                // stops the submit.
                for (int i = 0; i < details.size(); i++) {
                    if (ExampleUtil.isEmpty(details.get(i).getExpense_money())
                            || ExampleUtil.isEmpty(details.get(i).getExpense_type())
                            || ExampleUtil.isEmpty(details.get(i).getExpense_body())) {
                        Toast.makeText(getActivity(), "请填写完整费用明细", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (details.get(i).getExpense_money()!=null) {
                        String d_money = details.get(i).getExpense_money();
                        // A one-character amount may not be a dot, and a longer one may not start
                        // or end with a dot.
                        if (d_money.length() == 1) {
                            if (d_money.equals(".")) {
                                Toast.makeText(getActivity(), "请正确填写金额", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else if (d_money.length() > 1) {
                            if (d_money.substring(0, 1).equals(".") || d_money.substring(d_money.length() - 1, d_money.length()).equals(".")) {
                                Toast.makeText(getActivity(), "请正确填写金额", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                }


                // The total in tvMoney is filled by onEvent from the row amounts, so an empty
                // total means no sum has been shown yet.
                if (ExampleUtil.isEmpty(costmoney)) {
                    Toast.makeText(getActivity(), "请填写费用明细", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The total must not start or end with a dot; otherwise the else branch shows its
                // toast and stops.
                if (!costmoney.substring(0, 1).equals(".") && !costmoney.substring(costmoney.length() - 1, costmoney.length()).equals(".")) {
                    List<ImgTextEntity> approverList;
                    try {
                        approverList = adapterImgItemTouch.getmItems();
                        if (approverList != null) {
                            // rebuild from the current approvers on every attempt
                            paraApproverId = "";
                            paraApproverName = "";
                            // Joins ids and names with a trailing comma, which is cut off below:
                            // approvers with ids 3 and 7 give "3,7," and then "3,7".
                            for (int i = 0; i < approverList.size(); i++) {
                                paraApproverId += approverList.get(i).getId() + ",";
                                paraApproverName += approverList.get(i).getName() + ",";
                            }
                            // With no approvers the join leaves an empty string, substring(0, -1)
                            // throws, the catch swallows it and paraApproverId stays empty, so the
                            // next check stops the submit.
                            paraApproverId = paraApproverId.trim().substring(0, paraApproverId.length() - 1);
                            paraApproverName = paraApproverName.trim().substring(0, paraApproverName.length() - 1);
                        }
                    } catch (Exception e) {

                    }


                    if (ExampleUtil.isEmpty(paraApproverId)) {
                        Toast.makeText(getActivity(), "请添加审批人", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The confirm dialog is built once and reused on later submits.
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
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (which == DialogAction.POSITIVE) {
                                    // With more than one entry in imgUrlList the pictures are
                                    // uploaded first and uploadImg calls toSaveData with the
                                    // returned paths; otherwise toSaveData runs with an empty imgs
                                    // value.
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
                } else {
                    Toast.makeText(getActivity(), "请正确填写付款总额", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            //审批
            case R.id.iv_add_approval:
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 15);
                startActivityForResult(intent, 5);
                break;

            //抄送
            case R.id.iv_add_copys:
                Intent intent2 = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent2.putExtra("type", 17);
                startActivityForResult(intent2, 6);
                break;

            //费用明细添加
            case R.id.iv_add:
                // The typed text from every visible row is copied into its entity before
                // notifyDataSetChanged rebinds the rows. The image fields of existing rows are
                // kept.
                try {
                    RecyclerView.LayoutManager layoutManager = recyclerViewDetail.getLayoutManager();
                    int itemCount = adapterCostDetail.getItemCount();
                    if (itemCount > 0) {
                        for (int i = 0; i < itemCount; i++) {
                            View itemView = layoutManager.findViewByPosition(i);
                            EditText et_cost_money = (EditText) itemView.findViewById(R.id.et_cost_money);
                            EditText et_cost_type = (EditText) itemView.findViewById(R.id.et_cost_type);
                            EditText et_cost_remark = (EditText) itemView.findViewById(R.id.et_cost_remark);
                            CostDetailEntity entity = costDetailListData.get(i);
                            entity.setExpense_money(et_cost_money.getText().toString().trim());
                            entity.setExpense_type(et_cost_type.getText().toString().trim());
                            entity.setExpense_body(et_cost_remark.getText().toString().trim());
                            // Only rows whose imgs is null get an empty picture list and imgs
                            // value; rows that already have pictures keep them.
                            if (entity.getImgs() == null) {
                                entity.setImgUrl(new ArrayList<String>());   //当前页图片集合
                                entity.setImgs("");
                            }
                        }
                    }
                } catch (Exception e) {
                }

                // The new row starts blank like the one seeded in initView, then the adapter is
                // refreshed so it appears.
                CostDetailEntity entity = new CostDetailEntity();
                entity.setExpense_money("");
                entity.setExpense_type("");
                entity.setExpense_body("");
                entity.setImgUrl(new ArrayList<String>());
                entity.setImgs("");     //当前页图片集合
                costDetailListData.add(entity);
                adapterCostDetail.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    /**
     * Posts the collected form fields; nothing is sent when userInfo is null, and the waiting
     * dialog is reused when it already exists.
     */
    @Override
    protected void toSaveData(String imgs) {
        if (userInfo != null) {
            int userid = userInfo.getEmployee_id();
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            try {
                // paraDetailsEntityList is the snapshot taken in the submit handler, so rows
                // edited after submitting are not included.
                paraDetails = gson.toJson(paraDetailsEntityList);
            } catch (Exception e) {
            }


            // The employee id is sent as both employee_id and create_id; approver and copy fields
            // are the comma-joined strings built earlier.
            map.put("enterprise_id", enterprise_id);
            map.put("employee_id", userid);
            map.put("create_id", userid);
            map.put("title", paraTitle);
            map.put("type", type);
            map.put("expense_type", paraCostType);
            map.put("expense_detail", paraDetails);
            map.put("expense_sum_money", paraCostMoney);
            map.put("approver_ids", paraApproverId);
            map.put("approver_names", paraApproverName);
            map.put("copy_ids", paraCopysId);
            map.put("copy_names", paraCopysName);
            map.put("imgs", imgs);
            if (payment_id != 0) {
                map.put("payment_id", payment_id);
            }
            // The request runs on an io thread and its result is handled on the main thread, so
            // the views and toasts below are touched on the UI thread; the disposable is kept for
            // onDestroyView.
            disposable = NetworkRequest.getNetworkApi().getSaveCost(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult result) throws Exception {
                            if (watingDialog != null) {
                                if (watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                }
                            }
                            Toast.makeText(getActivity(), "" + result.msg, Toast.LENGTH_SHORT).show();
                            // On code 0 an EventBus message with what 10017 is posted before the
                            // activity is finished; any other code only shows the server message
                            // and leaves the form open.
                            if (result.code == 0) {
                                //发送EventBus进行数据更新
                                EventBus.getDefault().post(new EventBusMsg(10017, null));
                                getActivity().finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null) {
                                if (watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                }
                            }
                            Toast.makeText(getActivity(), "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }


    /**
     * Calls the base implementation first, then sends imgPart; on success the returned data is
     * turned into JSON and passed to toSaveData as the imgs value.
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
                        if (watingDialog != null) {
                            if (watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                        }
                        // A non-zero code closes the waiting dialog and stops there without saving
                        // the form.
                        if (result.code == 0) {
                            String path = "";
                            if (result.data != null) {
                                path = gson.toJson(result.data);
                            }
                            toSaveData(path);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("图片上传失败");
                        // On a failed upload an empty entry is added to imgUrlList after the
                        // toast, and the waiting dialog is closed.
                        imgUrlList.add("");
                        if (watingDialog != null) {
                            if (watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                        }
                    }
                });
    }


    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            try {
                if (resultCode == 5) {
                    String idStr = data.getStringExtra("id");
                    String nameStr = data.getStringExtra("name");
                    String imgs = data.getStringExtra("imgUrl");

                    String[] ids = idStr.split(",");
                    String[] names = nameStr.split(",");
                    // The -1 limit keeps empty trailing entries, so a person without a picture
                    // still has an index in imgUrls; ids and names use the default split.
                    String[] imgUrls = imgs.split(",", -1);
                    for (int i = 0; i < ids.length; i++) {
                        ImgTextEntity entity = new ImgTextEntity();
                        // An id already in listId is skipped, so picking the same person twice
                        // adds them once; a blank id gets -1 and is not recorded, so blank ids are
                        // never deduplicated.
                        if (ids[i] != null && !ids[i].trim().equals("")) {
                            if (listId.contains(Integer.parseInt(ids[i].trim()))) {
                                continue;
                            }
                            listId.add(Integer.parseInt(ids[i].trim()));
                            entity.setId(Integer.parseInt(ids[i].trim()));
                        } else {
                            entity.setId(-1);
                        }

                        // Names and picture URLs are taken at the same index as the id, so the
                        // picker's three strings must list people in the same order.
                        entity.setName(names[i] + "");
                        entity.setImgUrl(imgUrls[i] + "");
                        ImgTextEntityList.add(entity);
                    }
                    adapterImgItemTouch.setmItems(ImgTextEntityList);
                } else if (resultCode == 6) {
                    // The copy ids and names are kept exactly as returned and later sent as
                    // copy_ids and copy_names.
                    paraCopysId = data.getStringExtra("id");
                    paraCopysName = data.getStringExtra("name");
                    String nameStr = data.getStringExtra("name");
                    String[] names = nameStr.split(",");

                    // Replaces rather than appends, so each pick sets the full copy list; the
                    // count label and the tag layout are rebuilt from it.
                    mValsCopyFor.clear();
                    if (names != null) {
                        for (int i = 0; i < names.length; i++) {
                            mValsCopyFor.add(names[i]);
                        }
                    }

                    tvCopysCount.setText(mValsCopyFor.size() + " 人");
                    final LayoutInflater inflater = LayoutInflater.from(getActivity());
                    // A new TagAdapter is created on each result so the flow layout redraws from
                    // the fresh list.
                    adapterCopyFor = new TagAdapter<String>(mValsCopyFor) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) inflater.inflate(
                                    R.layout.item_flowlayout_deep_gray,
                                    mFlowLayoutCopyFor,
                                    false);
                            tv.setText(s);
                            return tv;
                        }
                    };
                    mFlowLayoutCopyFor.setAdapter(adapterCopyFor);
                } else if (resultCode == 47) {
                    // Replaces both ImgTextEntityList and listId from the returned list, keeping
                    // listId equal to the ids now shown.
                    ArrayList<ImgTextEntity> selApprovalList = (ArrayList<ImgTextEntity>) data.getSerializableExtra("ApprovalList");
                    ImgTextEntityList.clear();
                    listId.clear();
                    ImgTextEntityList.addAll(selApprovalList);
                    for (int i = 0; i < ImgTextEntityList.size(); i++) {
                        listId.add(ImgTextEntityList.get(i).getId());
                    }
                    adapterImgItemTouch.setmItems(ImgTextEntityList);
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Handles two EventBus messages on the main thread: 10015 recomputes the total and 10016 opens
     * the photo dialog for a detail row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg event) {
        if (event.what == 10015) {
            double money = 0;
            try {
                // Sums the amounts stored in costDetailListData; the first amount that does not
                // parse stops the loop, so amounts "10", "", "5" show "10.0", while "12" and "3.5"
                // show "15.5".
                for (int i = 0; i < costDetailListData.size(); i++) {
                    money += Double.parseDouble(costDetailListData.get(i).getExpense_money());
                }
            } catch (Exception e) {
            }
            tvMoney.setText(money + "");
        } else if (event.what == 10016) {
            // The message object is expected to be a map holding an Integer position and an
            // Integer size; a null map is ignored.
            Map<String, Object> map = (Map<String, Object>) event.obj;
            if (map != null) {
                detailPosition = (Integer) map.get("position");
                popTakePhotoDialog((Integer) map.get("size"));
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (present != null) {
            present.unsubscribe();
        }
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    public void updaUi(Object bean) {
        SupplierListForBossBean listOrgBeanBean = (SupplierListForBossBean) bean;
        List<SupplierListForBossBean.DataBean> dataBeanList = listOrgBeanBean.data;
        listCompanyValue.clear();
        listCompanyName.clear();
        if (dataBeanList != null) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                listCompanyValue.add(dataBeanList.get(i).team_id);
                listCompanyName.add(dataBeanList.get(i).team_name);
            }
        }
        // Added even when the data list is null, so after any load the popup offers at least this
        // entry.
        listCompanyName.add("集团公司");
        listCompanyValue.add(-1);
    }

    @Override
    public void UrlRequestFail() {

    }

    @Override
    public void deletePersonListener(int position) {
        // The item is still in the adapter here, so its id is removed by value.
        listId.remove(Integer.valueOf(adapterImgItemTouch.getmItems().get(position).getId()));
    }
}
