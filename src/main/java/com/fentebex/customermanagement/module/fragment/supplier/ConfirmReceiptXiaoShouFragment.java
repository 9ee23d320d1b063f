/*
 * Collects the payment method, receipt date and document number for one receivable and submits
 * them to mark it received. Arguments set by getInstance supply the receivable, the customer and
 * the default salesperson, and initView reads them and wires the clicks. The pickers fill
 * receicable_type and receivable_date, and the confirm click reads the bill number and checks all
 * three before connectNet sends the request. On a success code the fragment posts an EventBus
 * message and closes its activity.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ConfirmReceiptXiaoShouFragment extends BaseVfourFragment implements View.OnClickListener{

    /**
     * receivable_id names the record being confirmed and is passed first to the request; both ids
     * stay 0 when no arguments were set.
     */
    private int guy_id,receivable_id;//客户ID
    private String guy_name;//默认销售人员姓名
    private String receivable_date; // 默认的收款时间
    private String receicable_type; // 收款方式
    private String remarks; // 备注信息

    private ImageView mIvTitleBack;
    private TextView mTitleTvTitle;
    private TextView mTvReceiptWay;
    private TextView mTvPerson;
    private EditText mEtBillNum;
    private TextView mTvReceiptTime;
    private TextView mTvComfirm;
    private MyUtils seletPayWay;
    private ArrayList<String> listPayWay;
    /**
     * Read from the edit text only when confirm is pressed, so text changed after a failed check
     * is picked up on the next press.
     */
    private String bill_number;

    @Override
    public void initView(View view) {
        // Arguments are read before the views are filled so guy_name is ready for the person field
        // below; without arguments it stays null and that field shows nothing.
        Bundle bundle = getArguments();
        if (bundle!=null){
            guy_id = bundle.getInt("guy_id");
            receivable_id = bundle.getInt("receivable_id");
            guy_name = bundle.getString("guyName");

        }
        mIvTitleBack = (ImageView) view.findViewById(R.id.iv_title_back);
        mTitleTvTitle = (TextView) view.findViewById(R.id.title_tv_title);
        mTvReceiptWay = (TextView) view.findViewById(R.id.tv_receipt_way);
        mTvPerson = (TextView) view.findViewById(R.id.tv_person);
        mEtBillNum = (EditText) view.findViewById(R.id.et_bill_num);
        mTvReceiptTime = (TextView) view.findViewById(R.id.tv_receipt_time);
        mTvComfirm = (TextView) view.findViewById(R.id.tv_comfirt);

        mTvPerson.setText(guy_name);

        seletPayWay = new MyUtils();
        // These labels fill the bottom picker, and the chosen label itself is later sent as the
        // payment method, so changing a label changes what is submitted.
        listPayWay = new ArrayList<>();
        listPayWay.add("支票");
        listPayWay.add("货记");
        listPayWay.add("电汇");
        listPayWay.add("汇票");
        listPayWay.add("现金");
        listPayWay.add("银行卡");
        listPayWay.add("其他");

        mTvReceiptWay.setOnClickListener(this);
        mTvReceiptTime.setOnClickListener(this);
        mIvTitleBack.setOnClickListener(this);
        mTvComfirm.setOnClickListener(this);

        mTitleTvTitle.setText("确认收款");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_confirm_receipt_xiao_shou;
    }

    /**
     * Puts the ids and name under the same keys initView reads; a key that does not match would
     * leave the field at 0 or null.
     */
    public static ConfirmReceiptXiaoShouFragment getInstance(int guy_id,String guyName,int receivable_id){

        ConfirmReceiptXiaoShouFragment confirmReceiptYiShouFragment = new ConfirmReceiptXiaoShouFragment();
        Bundle bundle = new Bundle();
        bundle.putString("guyName",guyName);
        bundle.putInt("guy_id",guy_id);
        bundle.putInt("receivable_id",receivable_id);
        confirmReceiptYiShouFragment.setArguments(bundle);
        return confirmReceiptYiShouFragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.tv_receipt_way:
                // 选择收款方式
                seletPayWay.setOnClickBottomWindowListener(listPayWay, getContext(), new MyUtils.ClickBottomWindow() {
                    @Override
                    public void clickBottomWindowListener(int position) {
                        // position indexes listPayWay, so the stored value and the shown text are
                        // always the same entry.
                        receicable_type = listPayWay.get(position);
                        mTvReceiptWay.setText(listPayWay.get(position));
                    }
                });
                break;
            case R.id.tv_receipt_time:
                // 选择收款时间
                TimeUtil timeUtil = new TimeUtil(getActivity());
                timeUtil.selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String selectTime) {
                        // The string is kept exactly as TimeUtil returns it and is sent unchanged
                        // as the receipt date.
                        receivable_date = selectTime;
                        mTvReceiptTime.setText(receivable_date);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
            case R.id.tv_comfirt:
                // 确定
                bill_number = mEtBillNum.getText().toString();
                // Checks run in the order bill number, date, payment method; the first one missing
                // shows its message and returns, so only one message appears per press and no
                // request is sent.
                if(TextUtils.isEmpty(bill_number)){
                    Toast.makeText(getContext(), "请填写单据编号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(receivable_date)){
                    Toast.makeText(getContext(), "请选择日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(receicable_type)){
                    Toast.makeText(getContext(), "请选择收款方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                connectNet();
                break;
            default:
                break;
        }
    }

    private void connectNet() {
        // Runs the call on the io scheduler and delivers results on the main thread, where the
        // toast and finish run; the subscription is kept in the inherited disposable field.
        disposable = NetworkRequest.getNetworkApi().getYiShouXiaoShou(receivable_id, userInfo.getEmployee_id(), receicable_type, bill_number, guy_id, null, receivable_date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult result) throws Exception {
                        // Only code 0 is acted on: it shows success, posts an EventBusMsg with
                        // code 10025 for any subscribers, then closes the activity; any other code
                        // returns with no message.
                        if(result.code == 0) {
                            ToastUtil.showToast("操作成功");
                            EventBus.getDefault().post(new EventBusMsg(10025, null));
                            getActivity().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error only shows a failure toast and leaves the form filled, so
                        // confirm can be pressed again.
                        ToastUtil.showToast("操作失败");
                    }
                });
    }
}
