/*
 * Collects a trimmed message and sends it to writeFeedback along with the feedback id given at
 * creation and the current employee's id. On success it closes the host activity with result code
 * 242. newInstance stores the id in the arguments, and initView reads it back and seeds mMap with
 * the id and the creator, so initView must run before send, which only adds the body and submits.
 * A waiting dialog is shown during the request and cancelled on both the success and error paths.
 * A nonzero server code shows the server's message instead of closing.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class FeedbackMessageFragment extends BaseVfourFragment {

    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.et_body)
    EditText etBody;
    @BindView(R.id.tv_str_title)
    TextView tvStrTitle;
    /**
     * Read from the arguments in initView; stays 0 when the fragment was created without
     * arguments.
     */
    private int problem_feekback_id;
    /**
     * Request body for writeFeedback, created once in initView and reused by every send, so a
     * repeated send overwrites the "body" key rather than adding a new one.
     */
    private Map<String,Object>mMap;

    /**
     * Stores the id under the same key that initView reads back.
     */
    public static FeedbackMessageFragment newInstance(int id) {
        Bundle bundle=new Bundle();
        bundle.putInt("problem_feekback_id",id);
        FeedbackMessageFragment fragment = new FeedbackMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        mMap = new HashMap<>();
        tvStrTitle.setText("留言");
        titleTvTitle.setText("留言");
        Bundle arguments = getArguments();
        if (arguments!=null) {
            problem_feekback_id = arguments.getInt("problem_feekback_id");
        }
        // These two keys are set only here; send adds nothing but "body".
        mMap.put("problem_feekback_id",problem_feekback_id);
        mMap.put("create_id",userInfo.getEmployee_id());
    }

    @OnClick(R.id.btn_send)
    void send() {
        // Trimming makes a whitespace-only message count as empty and get rejected.
        String body = etBody.getText().toString().trim();
        if (ExampleUtil.isEmpty(body)) {
            Toast.makeText(getActivity(), "请先输入留言内容", Toast.LENGTH_SHORT).show();
            return;
        }
        mMap.put("body", body);

        if (userInfo!=null){
            int employee_id = userInfo.getEmployee_id();
            // Reuses an existing dialog and shows it only when hidden; otherwise it keeps the
            // dialog returned by build.show().
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            // The request runs on the io scheduler and its result is handled on the main thread,
            // so the dialog, toasts and activity can be touched there; the subscription is kept in
            // the inherited disposable field.
            disposable = NetworkRequest.getNetworkApi()
                    .writeFeedback(mMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult noDataResult) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // Code 0 is success: set result 242 with an empty intent and close the
                            // host activity so the caller can react to it.
                            if (noDataResult.code ==0){
                                Intent intent = new Intent();
                                getActivity().setResult(242,intent);
                                getActivity().finish();
                            }else {
                                // Concatenating with "" turns a null msg into the text "null"
                                // instead of failing.
                                Toast.makeText(getActivity(), ""+noDataResult.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // Any thrown error, such as a network failure, ends here after the
                            // dialog is closed.
                            Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }

    }

    @OnClick({R.id.iv_title_back})
    void back() {
        // Closes the host activity without setting a result.
        getActivity().finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sendlogwords;
    }
}
