/*
 * Lets the user pick archive photos in a three-column grid and upload them for one employee.
 * getInstance stores an upload type and an employee id in the arguments, and initView reads them
 * and wires the grid to the inherited image adapter. Tapping upload first runs the inherited step,
 * then sends imgPart with those two ids. On success it shows a toast, posts event 1004 on the
 * default EventBus and closes the host activity, which lets subscribers such as the approval list
 * reload.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseTakePictureFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.StringListDataResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class DangAnPhotoUploadFragment extends BaseTakePictureFragment {

    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * The upload type and employee id are sent with every upload; both stay 0 when the fragment
     * has no arguments.
     */
    private int mType;
    private int mEmployee_id;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_an_photo_upload;
    }

    @Override
    public void initView(View view) {
        titleTvTitle.setText("上传档案图片");
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt("mType");
            mEmployee_id = bundle.getInt("employee_id");
        }

        mRv.setAdapter(gridImgAdapter);
        // Three columns that scroll vertically and are not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(gridLayoutManager);
    }

    /**
     * The back icon closes the host activity, and the upload text starts uploadImg.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.tv_upload:
                uploadImg();
                break;
        }
    }

    @Override
    protected void uploadImg() {
        // The base class step runs before imgPart is read for the request.
        super.uploadImg();
        // The subscription is kept in disposable. The request runs on the io scheduler and results
        // arrive on the main thread, so the toasts and finish run on the UI thread.
        disposable = NetworkRequest.getNetworkApi().uploadDangAnImg(imgPart, mEmployee_id, mType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringListDataResult>() {
                    @Override
                    public void accept(StringListDataResult result) throws Exception {
                        // Code 0 counts as success. Any other code shows the server's message and
                        // leaves the screen open for another try.
                        if (result.code == 0) {
                            ToastUtil.showToast("操作成功");
                            EventBus.getDefault().post(new EventBusMsg(1004, null));
                            getActivity().finish();
                        } else {
                            ToastUtil.showToast(result.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a transport error, an empty entry is appended to imgUrlList before
                        // the failure toast.
                        imgUrlList.add("");
                        ToastUtil.showToast("操作失败");
                    }
                });
    }

    public static DangAnPhotoUploadFragment getInstance(int type, int employee_id) {
        DangAnPhotoUploadFragment fragment = new DangAnPhotoUploadFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mType", type);
        bundle.putInt("employee_id", employee_id);
        fragment.setArguments(bundle);
        return fragment;
    }
}
