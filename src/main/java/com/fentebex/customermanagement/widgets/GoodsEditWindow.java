package com.fentebex.customermanagement.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.GoodsList2Bean;
import com.lxj.xpopup.impl.PartShadowPopupView;

/**
 * Popup under the toolbar for setting the quantity and unit price of one goods item before it is
 * picked. Confirming writes both into the item (an empty field counts as 0), sets sum_money to
 * their product and hands the item to the ComfirmEditListener; a field that is not a number keeps
 * the popup open.
 */
public class GoodsEditWindow extends PartShadowPopupView {
    private GoodsList2Bean.DataBean.ListBean mListBean;
    private ComfirmEditListener mComfirmEditListener;
    private TextView tv_title;
    private EditText et_num;
    private EditText et_money;

    public GoodsEditWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.window_goods_edit;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tv_title = findViewById(R.id.tv_title);
        et_num = findViewById(R.id.et_num);
        et_money = findViewById(R.id.et_money);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListBean == null) {
                    dismiss();
                    return;
                }
                String num = et_num.getText().toString().trim();
                String money = et_money.getText().toString().trim();
                int selectNum;
                double price;
                try {
                    selectNum = TextUtils.isEmpty(num) ? 0 : Integer.parseInt(num);
                    price = TextUtils.isEmpty(money) ? 0 : Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    return;
                }
                mListBean.select_num = selectNum;
                mListBean.price = price;
                mListBean.sum_money = mListBean.price * mListBean.select_num;
                if (mComfirmEditListener != null) {
                    mComfirmEditListener.onComfirmEditListener(mListBean);
                }
                dismiss();
            }
        });
    }

    /**
     * Shows listBean's name, quantity and price; the popup must have been shown first.
     */
    public void setWindowInfo(GoodsList2Bean.DataBean.ListBean listBean) {
        mListBean = listBean;
        if (tv_title == null) {
            return;
        }
        tv_title.setText(listBean.commodity_name);
        et_num.setText(String.valueOf(listBean.select_num));
        et_money.setText(String.valueOf(listBean.price));
    }

    public void setOnComfirmEditListener(ComfirmEditListener listener) {
        mComfirmEditListener = listener;
    }

    public interface ComfirmEditListener {
        void onComfirmEditListener(GoodsList2Bean.DataBean.ListBean listBean);
    }
}
