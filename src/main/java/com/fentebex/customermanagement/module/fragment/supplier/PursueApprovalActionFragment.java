/*
 * Lets the user approve or refuse one purchase with a text reason and optional photos. The
 * purchase id and status come from the arguments that getInstance sets, and initData reads them to
 * choose the prompt and title. Photos come from the TakePhoto flow in takeSuccess and are shown in
 * a three-column grid backed by imgUrlList, whose last entry is an empty placeholder that acts as
 * the "add" cell until nine photos are picked. On commit, photos are uploaded first and the
 * returned list is passed as JSON to toSaveData; with no photos, toSaveData runs directly with an
 * empty string. Both requests share the inherited waiting dialog and disposable, and each failure
 * path makes the commit button clickable again.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.GridImgAdapter;
import com.fentebex.customermanagement.base.BaseTakePhotoFragment;
import com.fentebex.customermanagement.base.PicturePreFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ImgPreViewInfo;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.StringListDataResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.CustomHelper;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.previewlibrary.GPreviewBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

public class PursueApprovalActionFragment extends BaseTakePhotoFragment implements GridImgAdapter.OnItemClickListener, View.OnClickListener {
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvCommit;
    private EditText etBody;
    private RecyclerView recycleViewImg;
    /**
     * Photo paths in display order; while the grid is not full, the final element is the ""
     * placeholder that the adapter's add cell relies on.
     */
    private List<String> imgUrlList;
    private CustomHelper customHelper;
    private GridImgAdapter gridImgAdapter;
    /**
     * Reused preview buffer, cleared and refilled on each preview so old entries never leak into a
     * new one.
     */
    private ArrayList<ImgPreViewInfo> mThumbViewInfoList;
    private PopupDialog takePhotoDialog = null;
    private int purchase_id;
    /**
     * Read from the arguments and sent unchanged to the audit request; value 1 sets up the refusal
     * prompt and 2 the approval prompt.
     */
    private int status;
    /**
     * Set from the text box on commit and read later by toSaveData, so the commit click must run
     * before the audit request is built.
     */
    private String approvalBody;


    /**
     * Must run after initView has looked up the views, because it sets listeners and text on them.
     */
    private void initData() {
        tvCommit.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        Bundle  arguments=getArguments();
        if(arguments!=null){
            purchase_id=arguments.getInt("purchase_id");
            status=arguments.getInt("status");
            if(status==1){
                etBody.setHint("请输入拒绝审批原因");
                tvTitle.setText("拒绝审批");
            }else if (status==2){
                etBody.setHint("请输入同意审批原因");
                tvTitle.setText("同意审批");
            }

        }

        imgUrlList=new ArrayList<>();
        mThumbViewInfoList=new ArrayList<>();
        // Seeds the placeholder so the grid starts with a single add cell and imgUrlList.size() -
        // 1 is the photo count.
        imgUrlList.add("");
        gridImgAdapter=new GridImgAdapter(getActivity(),imgUrlList);
        recycleViewImg.setLayoutManager(new GridLayoutManager(getContext(),3,GridLayoutManager.VERTICAL,false));
        recycleViewImg.setAdapter(gridImgAdapter);
        gridImgAdapter.setOnItemClickListener(this);

    }

    private void popTakePhotoDialog(){

        // The size includes the placeholder, so the picker limit below is 9 minus the photo count.
        if(imgUrlList.size()>10){
            Toast.makeText(getActivity(),"最多9张",Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, 2 photos plus the placeholder gives size 3 and limit 7, so at most 9 photos
        // in total.
        int limit=10-imgUrlList.size();
        customHelper=CustomHelper.of(mView,limit,false,getActivity());
        takePhotoDialog=new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener() {
            @Override
            public void chooseOperation(View view) {
                customHelper.onClick(view, getTakePhoto());
            }
        });
        takePhotoDialog.show();
    }
    @Override
    public void setOnClickListener(View v, int position) {
        if (!gridImgAdapter.getFull()) {//点击添加
            if (position == (imgUrlList.size() - 1)) {
                popTakePhotoDialog();
            } else {//预览
                // Copies every entry except the trailing placeholder, so the preview never shows
                // an empty path and positions still line up with the grid.
                List<String> paths = new ArrayList<>();
                if (imgUrlList != null) {
                    for (int i = 0; i < imgUrlList.size() - 1; i++) {
                        paths.add(imgUrlList.get(i));
                    }
                }
                preImgs(paths, position);
            }
        } else {//预览
            // Once the grid is full, the placeholder has been removed, so the whole list is
            // previewed.
            preImgs(imgUrlList, position);
        }
    }
    /**
     * Builds preview items from the given paths and opens the preview at the tapped index; an
     * empty or null list opens nothing.
     */
    private void preImgs(List<String> thumbPaths, int position){
        if(thumbPaths==null) return;

        if(thumbPaths.size()>0){
            mThumbViewInfoList.clear();

            for (int i = 0; i < thumbPaths.size(); i++) {
                mThumbViewInfoList.add(new ImgPreViewInfo(thumbPaths.get(i)));
            }
            if (mThumbViewInfoList.size() > 0) {
                // Any exception while starting the preview is caught and ignored, so a failed
                // preview leaves the screen unchanged.
                try{
                    GPreviewBuilder.from(getActivity())
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(position)
                            .setUserFragment(PicturePreFragment.class)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                }catch (Exception e){

                }
            }
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {

        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Log.i("选择图片","来了");
        if (result.getImages() == null || result.getImages().size() <= 0) {
            return;
        }
        // Each compressed path is inserted just before the placeholder, so the add cell stays
        // last.
        for (int i = 0; i < result.getImages().size(); i++) {
            String path = result.getImages().get(i).getCompressPath();
            imgUrlList.add(imgUrlList.size() - 1, path);
            Log.i("图片size",imgUrlList.size()+"size");
            // For example, 8 photos plus the placeholder become size 10 after one more insert, so
            // the placeholder is dropped to leave 9 photos and the grid is marked full.
            if (imgUrlList.size() > 9) {
                imgUrlList.remove(imgUrlList.size() - 1);
                gridImgAdapter.setFull(true);
            } else {
                gridImgAdapter.notifyDataSetChanged();
            }

        }

    }
    /**
     * Returns early when the list holds only the placeholder. Otherwise it sends each photo as a
     * multipart part named imgfile0, imgfile1 and so on.
     */
    private void uploadImg() {
        if (imgUrlList.size() <= 1) {
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);


        // The placeholder is removed from a copy so that every remaining entry is a file path,
        // while the list the grid shows keeps it.
        List<String> uploadList = new ArrayList<>(imgUrlList);
        if (uploadList.contains("")) {
            uploadList.remove("");
        }
        for (int i = 0; i < uploadList.size(); i++) {
            File file = new File(uploadList.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            builder.addFormDataPart("imgfile" + i, file.getName(), requestBody);
        }
        // The parts are taken out of the built body because the upload call takes a list of parts
        // rather than a whole body.
        List<MultipartBody.Part> list = builder.build().parts();
        // Reuses the waiting dialog if one exists and only creates it from build when none does;
        // toSaveData follows the same rule.
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }

        disposable = NetworkRequest.getNetworkApi().uploadAddPursuePicture(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringListDataResult>() {
                    @Override
                    public void accept(StringListDataResult stringListDataResult) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // A code of 0 means the upload succeeded. The returned data (or "" when
                        // null) is serialized with gson and chained into the audit request, so the
                        // dialog is shown again there.
                        if (stringListDataResult.code == 0) {
                            String string_picture = "";
                            if (stringListDataResult.data != null) {
                                string_picture = gson.toJson(stringListDataResult.data);

                            }

                            toSaveData(string_picture);
                        } else {
                            tvCommit.setClickable(true);
                            Toast.makeText(getActivity(),"图片上传失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        tvCommit.setClickable(true);
                        Toast.makeText(getActivity(),"图片上传失败",Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Sends the audit only when userInfo is present. The employee id, purchase id, status, reason
     * and picture JSON go to getPursueAudit.
     */
    private void toSaveData(String string_picture){
        if(userInfo!=null){
            int employee_id=userInfo.getEmployee_id();
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }

           disposable= NetworkRequest.getNetworkApi().getPursueAudit(employee_id,purchase_id,status,approvalBody,string_picture)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult noDataResult) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Log.i("结果",gson.toJson(noDataResult));
                            // The server message is shown for every response; the follow-up steps
                            // below happen only when the code is 0.
                            Toast.makeText(getActivity(),noDataResult.msg,Toast.LENGTH_SHORT).show();
                            if(noDataResult.code==0){
                                // On success, it posts events 1004 and 10021, sets result code 186
                                // on the host activity and finishes it, so listeners and the
                                // caller learn the audit was done.
                                EventBus.getDefault().post(new EventBusMsg(1004,null));
                                Intent ds=new Intent();
                                getActivity().setResult(186,ds);
                                EventBus.getDefault().post(new EventBusMsg(10021,null));
                                getActivity().finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            tvCommit.setClickable(true);
                            Toast.makeText(getActivity(),"提交失败",Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public void initView(View view) {
        recycleViewImg=view.findViewById(R.id.recycleView_img);
        tvCommit=view.findViewById(R.id.tv_commit);
        etBody=view.findViewById(R.id.et_body);
        ivBack=view.findViewById(R.id.iv_back);
        tvTitle=view.findViewById(R.id.title_tv_title);

        initData();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_approval_action;
    }

    /**
     * The keys written here must match the ones initData reads, or purchase_id and status stay at
     * 0.
     */
    public static PursueApprovalActionFragment getInstance(int id,int  status){
         PursueApprovalActionFragment pursueApprovalActionFragment=new PursueApprovalActionFragment();
            Bundle bundle=new Bundle();
            bundle.putInt("purchase_id",id);
            bundle.putInt("status",status);
            pursueApprovalActionFragment.setArguments(bundle);
        return pursueApprovalActionFragment;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_commit:
                approvalBody=etBody.getText().toString();
                // An empty reason falls back to a fixed default text, so the request never carries
                // an empty body.
                if(TextUtils.isEmpty(approvalBody)){
                    approvalBody="同意";
                }
                // More than one entry means at least one photo beside the placeholder, so the
                // upload goes first. The button is disabled in both branches to block repeat
                // submits until a failure callback enables it again.
                if(imgUrlList.size()>1){
                    uploadImg();
                    tvCommit.setClickable(false);
                }else{
                    toSaveData("");
                    tvCommit.setClickable(false);
                }

                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
                default:
        }
    }
}
