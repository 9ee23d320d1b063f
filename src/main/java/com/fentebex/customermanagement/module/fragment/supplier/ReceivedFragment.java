/*
 * Sets up a screen whose views and click handling are filled in by ReceivedFragment_ViewBinding.
 * initView shows the title add icon, creates a bar adapter and inflates a header whose total-count
 * text is hidden. onViewClicked receives every bound click.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.SingleBarAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;

/**
 * 已收款账单
 */
public class ReceivedFragment extends BaseVfourFragment {


    /**
     * These package-visible fields are assigned by ReceivedFragment_ViewBinding, so they must stay
     * non-private.
     */
    TextView titleTvTitle;
    ImageView ivTitleAdd;
    EditText etSearchTv;
    ImageView ivClear;
    RecyclerView mRv;
    private TextView mTvTotalNum;
    private TextView mTvDepart;
    private RecyclerView mRvBar;

    private SingleBarAdapter barAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_money_received;
    }

    @Override
    public void initView(View view) {
        ivTitleAdd.setVisibility(View.VISIBLE);
        barAdapter = new SingleBarAdapter(getActivity());
        // Inflates with mRv's parent only for layout parameters; passing false keeps the header
        // from being attached to that parent.
        View headSupplierBoss = LayoutInflater.from(getContext()).inflate(R.layout.head_supplier_for_boss, (ViewGroup) mRv.getParent(), false);
        initHeadView(headSupplierBoss);

    }



    private void initHeadView(View view) {
        mTvDepart = (TextView) view.findViewById(R.id.mTv_depart);
        mTvTotalNum = (TextView) view.findViewById(R.id.mTv_totalNum);
        mRvBar = (RecyclerView) view.findViewById(R.id.mRv_bar);
        mTvTotalNum.setVisibility(View.GONE);


    }


    /**
     * Called for the add, clear and back views. Only the back id finishes the activity; the other
     * ids reach the default case and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            default:
        }
    }
}
