/*
 * Lets the user pick one of five payment-and-invoice terms and returns it to the calling activity
 * with result code 39. Options 1 and 3 return the text of their row at once. Options 2, 4 and 5
 * first open a PopupDialog for a number; a non-empty value that parses as a double sends back the
 * term text, the option number under "witch" and the parsed value under "doubleValue". backIntent
 * is created in initView and shared by all options, so onViewClicked must not run before initView.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.widgets.PopupDialog;

public class AddPurchaseContractChoosePayTypeFragment extends BaseVfourFragment {

    /**
     * One Intent is reused for every choice, and the screen finishes right after each setResult.
     */
    Intent backIntent;

    TextView titleTvTitle;

    TextView tvValue1;
    TextView tvValue2;
    TextView tvValue3;
    TextView tvValue4;
    TextView tvValue5;

    /**
     * Each dialog is created on first use and kept, so it opens with the row text from that moment
     * on every later tap too.
     */
    private PopupDialog setDialog2 = null;                     //单个设置弹窗
    private PopupDialog setDialog4 = null;                     //单个设置弹窗
    private PopupDialog setDialog5 = null;                     //单个设置弹窗

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_purchase_gontract_choose_paytype;
    }

    @Override
    public void initView(View rootView) {
        titleTvTitle.setText("付款方式及发票");



        backIntent = new Intent();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.rl_1:
                // The row's current text is returned with the option marker [1] in front of it.
                String content1 = "[1]" + tvValue1.getText().toString();

                backIntent.putExtra("witch", 1);
                backIntent.putExtra("content", content1);
                getActivity().setResult(39, backIntent);
                getActivity().finish();
                break;
            case R.id.rl_2:
                if (setDialog2 == null) {
                    setDialog2 = new PopupDialog(getActivity(), 1, tvValue2.getText().toString(), new PopupDialog.SetOneValueListener() {
                        @Override
                        public void setOneValue(String doubleValue) {
                            // Empty input does nothing and keeps the screen open.
                            if (!ExampleUtil.isEmpty(doubleValue)) {                                //保存
                                //去掉末尾的小数点
                                if(doubleValue.length() > 1 && doubleValue.substring(doubleValue.length() - 1, doubleValue.length()).equals(".")){
                                    // A trailing dot is dropped, so "15." becomes "15"; a lone "."
                                    // is kept and then fails to parse.
                                    doubleValue = doubleValue.substring(0, doubleValue.length() - 1);
                                }

                                // If parsing fails the exception is swallowed and no extras are
                                // set, so the screen stays open.
                                try {
                                    // The entered number sits inside the brackets of the term
                                    // text, so input 15 gives ...[15]日支付.
                                    String content2 = "[2] 需方收到货物凭增值专用发票即付[" + doubleValue + "]日支付";
                                    Double d = Double.parseDouble(doubleValue);
                                    backIntent.putExtra("witch", 2);
                                    backIntent.putExtra("content", content2);
                                    backIntent.putExtra("doubleValue", d);

                                    getActivity().setResult(39, backIntent);
                                    getActivity().finish();
                                } catch (Exception e) {

                                }
                            }
                        }
                    });
                }
                setDialog2.show();
                break;
            case R.id.rl_3:
                // Same as option 1, with marker [3].
                String content3 = "[3]" + tvValue3.getText().toString();

                backIntent.putExtra("witch", 3);
                backIntent.putExtra("content", content3);
                getActivity().setResult(39, backIntent);
                getActivity().finish();
                break;
            case R.id.rl_4:
                if (setDialog4 == null) {
                    setDialog4 = new PopupDialog(getActivity(), 1, tvValue4.getText().toString(), new PopupDialog.SetOneValueListener() {
                        @Override
                        public void setOneValue(String doubleValue) {
                            if (!ExampleUtil.isEmpty(doubleValue)) {                                //保存
                                //去掉末尾的小数点
                                if(doubleValue.length() > 1 && doubleValue.substring(doubleValue.length() - 1, doubleValue.length()).equals(".")){
                                    doubleValue = doubleValue.substring(0, doubleValue.length() - 1);
                                }

                                try {
                                    Double d = Double.parseDouble(doubleValue);
                                    backIntent.putExtra("witch", 4);
                                    // Unlike options 2 and 5, the content here is the row text as
                                    // shown, without the entered number.
                                    backIntent.putExtra("content", tvValue4.getText().toString());
                                    backIntent.putExtra("doubleValue", d);
                                    getActivity().setResult(39, backIntent);
                                    getActivity().finish();
                                } catch (Exception e) {

                                }
                            }
                        }
                    });
                }
                setDialog4.show();
                break;
            case R.id.rl_5:
                if (setDialog5 == null) {
                    setDialog5 = new PopupDialog(getActivity(), 1, tvValue5.getText().toString(), new PopupDialog.SetOneValueListener() {
                        @Override
                        public void setOneValue(String doubleValue) {
                            if (!ExampleUtil.isEmpty(doubleValue)) {                                //保存
                                //去掉末尾的小数点
                                if(doubleValue.length() > 1 && doubleValue.substring(doubleValue.length() - 1, doubleValue.length()).equals(".")){
                                    doubleValue = doubleValue.substring(0, doubleValue.length() - 1);
                                }

                                try {
                                    // Same steps as option 2, with its own term text and option
                                    // number 5.
                                    String content5 = "[5] 需方收到货物验收合格之日起[" + doubleValue + "]日付清合同货款";
                                    Double d = Double.parseDouble(doubleValue);
                                    backIntent.putExtra("witch", 5);
                                    backIntent.putExtra("content", content5);
                                    backIntent.putExtra("doubleValue", d);

                                    getActivity().setResult(39, backIntent);
                                    getActivity().finish();
                                } catch (Exception e) {

                                }
                            }
                        }
                    });
                }
                setDialog5.show();
                break;
        }
    }
}
