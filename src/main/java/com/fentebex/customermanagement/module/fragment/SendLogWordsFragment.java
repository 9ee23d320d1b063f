/*
 * Lets the user write and send a reply to a log entry. newInstance packs the log id, the employee
 * being replied to and a heading into arguments. initView reads them back, using -1 or the default
 * heading when a key is missing, and shows the heading. send checks the typed text, shows the
 * waiting dialog and posts the reply with the current employee's id. On success it posts an
 * EventBus message, sets result code 17 on the host activity and finishes it; otherwise it shows
 * the server's message or a connection error.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 实现说明
 *
 * 1、点击发送的时候,先做参数的collect
 * 2、判断登录账号信息是否存在
 * 3、加入dialog提示
 * 4、请求接口
 * 5、成功则直接finish,失败给予错误提示
 */
public class SendLogWordsFragment extends BaseVfourFragment {
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_str_title)
    TextView tvStrTitle;
    @BindView(R.id.et_body)
    EditText etBody;

    //接口需要的参数
    private int log_id=-1;
    /**
     * Like log_id, it keeps -1 when no argument supplies it, and -1 is then sent in the request
     * unchanged.
     */
    private int reply_employee_id=-1;

    /**
     * Default heading shown in tvStrTitle when the arguments carry no "str_title".
     */
    private String str_title="回复";

    public static SendLogWordsFragment newInstance(int log_id, int reply_employee_id, String str_title) {
        Bundle args = new Bundle();
        args.putInt("log_id", log_id);
        args.putInt("reply_employee_id", reply_employee_id);
        args.putString("str_title",str_title);
        SendLogWordsFragment fragment = new SendLogWordsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void initView(View view) {
        // The title bar always shows this fixed text. The heading passed in goes to the separate
        // tvStrTitle view.
        titleTvTitle.setText("回复");
        Bundle bundle=getArguments();
        if(bundle!=null){
            log_id=bundle.getInt("log_id",-1);
            reply_employee_id=bundle.getInt("reply_employee_id",-1);
            str_title=bundle.getString("str_title",str_title);
        }

        tvStrTitle.setText(str_title);
    }

    @OnClick(R.id.id_send_words)
    void send(){
        // The text is trimmed before the emptiness check and before it is sent.
        String words=etBody.getText().toString().trim();
        if(ExampleUtil.isEmpty(words)){
            Toast.makeText(getActivity(),"请先输入留言内容",Toast.LENGTH_SHORT).show();
            return;
        }

        // When userInfo is null, nothing is sent and no dialog appears.
        if(userInfo!=null){
            int employee_id=userInfo.getEmployee_id();

            // An existing dialog is reused, and it is shown again only if it is not already
            // visible.
            if(watingDialog==null){
                watingDialog = build.show();
            }else{
                if(!watingDialog.isShowing()){
                    watingDialog.show();
                }
            }

            disposable= NetworkRequest.getNetworkApi().getSendWords(employee_id,log_id,reply_employee_id,words)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult noDataResult) throws Exception {
                            if(watingDialog!=null){
                                if(watingDialog.isShowing()){
                                    watingDialog.cancel();
                                }
                            }

                            if (noDataResult.code == 0) {
                                Intent intent = new Intent();
                                // The EventBus message is posted before the activity finishes. The
                                // caller then receives result code 17 with an empty intent.
                                EventBus.getDefault().post(new EventBusMsg(1,null));
                                getActivity().setResult(17, intent);
                                getActivity().finish();
                            } else {
                                // The concatenation yields a String even when msg is null. The
                                // typed text stays in the box for another try.
                                Toast.makeText(getActivity(),""+noDataResult.msg,Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if(watingDialog!=null){
                                if(watingDialog.isShowing()){
                                    watingDialog.cancel();
                                }
                            }
                            // The dialog is dismissed before the toast, and the activity stays
                            // open so the same text can be sent again.
                            Toast.makeText(getActivity(),"无法连接服务器，请重试",Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @OnClick(R.id.id_back_layout)
    void back(){
        getActivity().finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sendlogwords;
    }
}
