/*
 * Lets the user edit one project record passed in through the arguments and submit it to the
 * server. getInstance stores the record in the bundle, initView binds the views, and initData
 * copies the record into them, builds the stage and probability option lists and creates one
 * bottom sheet that showWindow reuses for both lists. Picks from the sheets, the date picker and
 * the customer selection screen write straight into listBean, and tapping save sends the fields
 * through connetNet. If the reply has a message, the updated record is handed back both as
 * activity result code 143 and as an EventBus message with code 10011, and then the activity
 * closes.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.CommitProjectBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ProjectListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ProjectDetailEditFragment extends BaseVfourFragment implements View.OnClickListener {
    /**
     * The record being edited. It is deserialized from the arguments in initData and changed in
     * place by each picker, so the request, the activity result and the event all carry the edited
     * values.
     */
    private ProjectListBean.DataBean.DataPageBean.ListBean listBean;
    private EditText mTvProjectName;
    private EditText mTvProjectMoney;
    private TextView mTvCustomName;
    private TextView mTvProjectStage;
    private TextView mTvDealProbility;
    private TextView mTvContractTime;
    /**
     * One bottom sheet is shared by the stage and probability pickers. showWindow replaces its
     * content view on each call, and an item click dismisses it.
     */
    private BottomSheetDialog setStageDialog;
    private TextView mTvTradeName;
    private TextView mTvTitle;
    private ImageView mIvBack;
    private TextView mTvSave;
    private LinearLayout mLlState;
    private LinearLayout mLlDetail;

    @Override
    public void initView(View decorView) {
        mTvProjectName = decorView.findViewById(R.id.tv_project_name);
        mTvProjectMoney = decorView.findViewById(R.id.tv_project_money);
        mTvCustomName = decorView.findViewById(R.id.tv_custom_name);
        mTvTradeName = decorView.findViewById(R.id.tv_trade_name);
        mTvProjectStage = decorView.findViewById(R.id.tv_project_stage);
        mTvDealProbility = decorView.findViewById(R.id.tv_deal_probility);
        mTvContractTime = decorView.findViewById(R.id.tv_contract_time);
        mTvContractTime.setOnClickListener(this);
        mTvTitle = decorView.findViewById(R.id.tv_title);
        mIvBack = decorView.findViewById(R.id.iv_left_back);
        mTvSave = decorView.findViewById(R.id.tv_save);
        mLlState = decorView.findViewById(R.id.ll_state);
        mLlDetail = decorView.findViewById(R.id.ll_detail);
        // initData must run after all the findViewById calls because it writes into these fields.
        initData();
    }

    private void initData() {
        mTvTitle.setText("项目信息编辑");
        mIvBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mLlState.setOnClickListener(this);
        mLlDetail.setOnClickListener(this);
        mTvCustomName.setOnClickListener(this);
        mTvSave.setVisibility(View.VISIBLE);
        Bundle bundle = getArguments();
        // The fragment has to be created through getInstance so that the "ListBean" argument
        // exists; the next lines read from the record straight away.
        listBean = (ProjectListBean.DataBean.DataPageBean.ListBean) bundle.getSerializable("ListBean");
        mTvProjectName.setText(listBean.project_name);
        mTvProjectMoney.setText(listBean.project_money + "");
        mTvCustomName.setText(listBean.customer_name);
        // The trade name view shows sign_date. The date picker in onClick updates both this text
        // and listBean.sign_date, and connetNet submits this text.
        mTvTradeName.setText(listBean.sign_date);
        mTvTradeName.setOnClickListener(this);
        // Stage codes "0" to "5" map to labels in the same order as listState. For example, a
        // stored "3" shows 需求确定, and any other value is shown as it is.
        if ("0".equals(listBean.project_stage)) {
            mTvProjectStage.setText("初步洽谈");
        } else if ("1".equals(listBean.project_stage)) {
            mTvProjectStage.setText("流失商机");
        } else if ("2".equals(listBean.project_stage)) {
            mTvProjectStage.setText("成交商机");
        } else if ("3".equals(listBean.project_stage)) {
            mTvProjectStage.setText("需求确定");
        } else if ("4".equals(listBean.project_stage)) {
            mTvProjectStage.setText("方案报价");
        } else if ("5".equals(listBean.project_stage)) {
            mTvProjectStage.setText("合同谈判");
        } else {
            mTvProjectStage.setText(listBean.project_stage);
        }
        mTvContractTime.setText(listBean.contract_date);
        // deal_chance is shown as stored text such as "30%", which is the same form the listChance
        // entries use.
        mTvDealProbility.setText(listBean.deal_chance);
        // The order matters: showWindow stores the clicked index as project_stage, so this list
        // must stay aligned with the code-to-label chain above.
        listState = new ArrayList<>();
        listState.add("初步洽谈");
        listState.add("流失商机");
        listState.add("成交商机");
        listState.add("需求确定");
        listState.add("方案报价");
        listState.add("合同谈判");
        // There are ten options, from 10% to 100% in steps of 10. The chosen string itself, not
        // its index, becomes deal_chance.
        listChance = new ArrayList<>();
        listChance.add("10%");
        listChance.add("20%");
        listChance.add("30%");
        listChance.add("40%");
        listChance.add("50%");
        listChance.add("60%");
        listChance.add("70%");
        listChance.add("80%");
        listChance.add("90%");
        listChance.add("100%");

        // The sheet is created once here and reused by every showWindow call.
        setStageDialog = new BottomSheetDialog(getActivity());
    }

    /**
     * Wraps the record in a Serializable argument under "ListBean", the key that initData reads
     * back.
     */
    public static ProjectDetailEditFragment getInstance(ProjectListBean.DataBean.DataPageBean.ListBean data) {
        ProjectDetailEditFragment fragment = new ProjectDetailEditFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ListBean", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_detail_edit;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_back:
                getActivity().finish();
                break;
            case R.id.tv_save:
                // The money field must hold a number. Its whole part is kept in listBean, while
                // the request sends the raw text.
                listBean.project_name = mTvProjectName.getText().toString();
                String money = mTvProjectMoney.getText().toString();
                try {
                    // For example, "12.9" parses to 12.9 and the cast to long gives 12. Text such
                    // as "abc" or an empty field throws, so a toast is shown instead.
                    listBean.project_money = (long) Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    Toast.makeText(BaseApplication.getApplication(), "请输入正确的项目金额", Toast.LENGTH_SHORT).show();
                    // This break leaves the switch, so connetNet is not called when the money is
                    // not a number. project_name has already been written into listBean by this
                    // point.
                    break;
                }
                connetNet();
                break;
            case R.id.ll_detail:
                // Flag 2 opens the probability list, and flag 1 below opens the stage list.
                showWindow(2);
                break;
            case R.id.ll_state:
                showWindow(1);
                break;
            case R.id.tv_trade_name:
                // The picker callback writes the chosen date to both the label and
                // listBean.sign_date. connetNet later reads the label text.
                TimeUtil timeUtil = new TimeUtil(getActivity());
                timeUtil.selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String time) {
                        mTvTradeName.setText(time);
                        listBean.sign_date = time;
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
            case R.id.tv_custom_name:
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                // onActivityResult only applies a selection whose result code is 21.
                intent.putExtra("type", 44);
                startActivityForResult(intent, 21);
                break;
        }
    }

    private StringListAdapter stageListAdapter;
    private ArrayList<String> listState;
    private ArrayList<String> listChance;

    /**
     * Builds a new adapter and inflates a new content view on every call. Flag 1 shows the stages,
     * and any other flag shows the probabilities.
     */
    private void showWindow(int flag) {
        if (flag == 1) {
            stageListAdapter = new StringListAdapter(getActivity(), listState);
        } else {
            stageListAdapter = new StringListAdapter(getActivity(), listChance);
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        stageListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // flag is captured from the enclosing call, so the click applies to the list this
                // sheet was opened with. For example, position 5 in the stage list stores "5" and
                // shows 合同谈判.
                if (flag == 1) {
                    listBean.project_stage = position + "";
                    mTvProjectStage.setText(stageListAdapter.getDatas().get(position));
                } else {
                    mTvDealProbility.setText(listChance.get(position));
                    listBean.deal_chance = listChance.get(position);
                }
                setStageDialog.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning true consumes a long press without doing anything.
                return true;
            }
        });
        recyclerView.setAdapter(stageListAdapter);
        setStageDialog.setContentView(view);
        setStageDialog.show();
    }

    private void connetNet() {
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where toasts and view changes are allowed. The subscription is kept in disposable, and
        // project_id is sent as a string.
        disposable = NetworkRequest.getNetworkApi().getCommitProjectResult(listBean.employee_id,
                mTvProjectName.getText().toString(),
                mTvProjectMoney.getText().toString(),
                listBean.customer_id,
                mTvTradeName.getText().toString(),
                listBean.project_stage,
                listBean.deal_chance,
                listBean.project_body,
                listBean.project_remarks,
                listBean.project_id + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommitProjectBean>() {
                    @Override
                    public void accept(CommitProjectBean commitProjectBean) throws Exception {
                        // Success is judged only by a non-null msg. A reply without one leaves the
                        // screen open and shows nothing.
                        if (commitProjectBean.msg != null) {
                            Toast.makeText(BaseApplication.getApplication(), commitProjectBean.msg, Toast.LENGTH_SHORT).show();
                            Intent data = new Intent();
                            data.putExtra("listBean", listBean);
                            // Result code 143 is what ProjectDetailFragment.onActivityResult
                            // checks for, and event 10011 reaches its onEvent. Either route
                            // refreshes that screen with this listBean.
                            getActivity().setResult(143, data);
                            //发消息通知页面更新
                            EventBus.getDefault().post(new EventBusMsg(10011, listBean));
                            getActivity().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(BaseApplication.getApplication(), "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing customer_id extra falls back to -1, and that value is stored as it is.
        if (data != null && resultCode == 21) {
            try {
                int customer_id = data.getIntExtra("customer_id", -1);
                listBean.customer_id = customer_id;
                String customer_name = data.getStringExtra("customer_name");
                listBean.customer_name = customer_name;
                mTvCustomName.setText(customer_name);
            } catch (Exception e) {
            }
        }
    }
}
