/*
 * Problem-report form where the phone model, problem module and description must each be non-empty
 * before a report is submitted to commitFeedback with the employee and enterprise ids. initView
 * puts the ids into mMap and sets up a three-column image grid using the inherited adapter.
 * onClick validates the fields and chooses between uploading images first or submitting directly.
 * uploadImg sends the inherited imgPart and passes the returned URL list, serialized as a JSON
 * string, to toSaveData. toSaveData submits the report, and on success it posts an EventBus
 * message and closes the activity. The waiting dialog is cancelled on every response and on every
 * error.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseTakePictureFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.StringListDataResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FeedbackProblemFragment extends BaseTakePictureFragment implements View.OnClickListener {


    private ImageView iv_title_back;
    private TextView title_tv_title;
    private RecyclerView mRv;
    private TextView tv_commit;
    private EditText et_phone_type;
    private EditText et_problem_module;
    private EditText et_des;
    /**
     * Shared request body: the ids are set once in initView, and the text fields and "imgs" are
     * overwritten on each submit.
     */
    private HashMap<String, Object> mMap;
    private String mPhoneType;
    private String mProblemModule;
    private String mDes;


    @Override
    public void initView(View view) {
        mMap = new HashMap<>();
        mMap.put("employee_id", userInfo.getEmployee_id());
        // Power type 1 with a nonzero choose_id sends the app-wide chosen enterprise; any other
        // case sends the user's own. For example, power type 1 with choose_id 5 sends 5, while
        // power type 2 sends userInfo's enterprise id.
        if (userInfo.getPower_type() == 1 && BaseApplication.choose_id != 0) {
            mMap.put("enterprise_id", BaseApplication.choose_id);
        } else {
            mMap.put("enterprise_id", userInfo.getEnterprise_id());
        }

        title_tv_title = view.findViewById(R.id.title_tv_title);
        tv_commit = (TextView) view.findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(this);
        iv_title_back = (ImageView) view.findViewById(R.id.iv_title_back);
        iv_title_back.setOnClickListener(this);

        et_phone_type = view.findViewById(R.id.et_phone_type);
        et_des = view.findViewById(R.id.et_des);
        mRv = view.findViewById(R.id.recycle);
        et_problem_module = view.findViewById(R.id.et_problem_module);

        title_tv_title.setText("问题·反馈");
        // The grid uses gridImgAdapter from the base class, laid out as three vertical columns.
        mRv.setAdapter(gridImgAdapter);
        mRv.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.tv_commit:
                // All three fields are read first, then checked in form order; the first empty one
                // shows its toast and stops the submit.
                mPhoneType = et_phone_type.getText().toString().trim();
                mProblemModule = et_problem_module.getText().toString().trim();
                mDes = et_des.getText().toString().trim();
                if (TextUtils.isEmpty(mPhoneType)) {
                    ToastUtil.showToast("请填写手机型号");
                    return;
                }
                if (TextUtils.isEmpty(mProblemModule)) {
                    ToastUtil.showToast("请填写问题模块");
                    return;
                }
                if (TextUtils.isEmpty(mDes)) {
                    ToastUtil.showToast("请描述问题情况");
                    return;
                }
                mMap.put("phone_type", mPhoneType);
                mMap.put("problem_module", mProblemModule);
                mMap.put("problem_feekback", mDes);
                // Uploads only when imgUrlList holds more than one entry. For example, two entries
                // go through uploadImg, while zero or one entry submits at once with "imgs" set to
                // an empty string.
                if (imgUrlList.size() > 1) {
                    uploadImg();
                } else {
                    toSaveData("");
                }
                break;
        }
    }

    @Override
    protected void uploadImg() {
        // The base implementation runs before imgPart is sent.
        super.uploadImg();
        disposable = NetworkRequest.getNetworkApi().uploadFeedbackPicture(imgPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringListDataResult>() {
                    @Override
                    public void accept(StringListDataResult dataResult) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // Submits only when code is 0 and data is present; any other response just
                        // closes the dialog, with no toast and no submit.
                        if (dataResult.code == 0 && dataResult.data != null) {
                            List<String> imgs = dataResult.data;

                            // The URL list becomes a JSON array string stored in the "imgs" field.
                            String s = gson.toJson(imgs);
                            toSaveData(s);
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {

                            watingDialog.cancel();
                        }
                        // On failure an empty string is appended to imgUrlList before the toast is
                        // shown.
                        imgUrlList.add("");
                        ToastUtil.showToast("图片上传失败");
                    }
                });
    }

    @Override
    protected void toSaveData(String imgs) {
        // "imgs" holds either "" or the JSON list of uploaded URLs.
        mMap.put("imgs", imgs);
        disposable = NetworkRequest.getNetworkApi().commitFeedback(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult dataResult) throws Exception {
                        // The server message is shown for every response, successful or not,
                        // before the success toast.
                        ToastUtil.showToast(dataResult.msg);
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        if (dataResult.code == 0) {
                            Toast.makeText(getContext(), "提交成功", Toast.LENGTH_SHORT).show();
                            // Posts an EventBusMsg with what 10029 and no payload to any
                            // registered subscribers, then closes the activity.
                            EventBus.getDefault().post(new EventBusMsg(10029, null));
                            getActivity().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        ToastUtil.showToast("提交失败");
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback_problem;
    }
}
