/*
 * Collects a new task from a form (type, title, start and end time, executor or team, copy-to
 * person, content and up to nine photos) and submits it through NetworkRequest. Picker dialogs and
 * child activities launched through OneStageNavigationActivity fill the para* fields, and
 * onActivityResult copies the returned values back in. popSaveDialog checks the form and asks for
 * confirmation. Any photos are uploaded first by uploadImg, whose returned ids go as JSON into
 * toSaveData; with no photos, toSaveData gets an empty string. When the server accepts the task,
 * an EventBusMsg with code 7 is posted, the activity result is set to 7 and the host activity
 * finishes.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DateTimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.GridImgAdapter;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.PicturePreFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ImgPreViewInfo;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.StringListDataResult;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.CustomHelper;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.SpUtils;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.google.gson.Gson;
import com.previewlibrary.GPreviewBuilder;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhotoFragment;
import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

/**
 * des:  添加任务
 */
public class AddMissionFragment1 extends TakePhotoFragment implements GridImgAdapter.OnItemClickListener {

    /**
     * Root view inflated in onCreateView; ButterKnife binds against it, and CustomHelper is
     * rebuilt from it each time the photo dialog opens.
     */
    View mView;
    RecyclerView recycleViewImg;
    TextView tvType;
    EditText etTitle;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvExecutorName;
    TextView tvCopyFor;
    EditText etContent;
    TextView tvSave;
    TextView titleTvTitle;
    private GridImgAdapter gridImgAdapter;
    private BottomSheetDialog setTypeDialog = null;
    private StringListAdapter typeListAdapter;
    /**
     * Labels shown in the type bottom sheet; a row's position plus one becomes paraType.
     */
    private List<String> typeList;
    private DateTimePicker picker;
    /**
     * 0 means no type chosen yet, which blocks both chooseExecutor and popSaveDialog; otherwise it
     * is the picked row's position plus one.
     */
    private int paraType = 0;


    //////////////////////////////////////////////////////////
    private List<String> imgUrlList;//上传的图片List
    /**
     * Reused by preImgs; it is cleared and refilled on every preview, so it holds only the latest
     * set of images.
     */
    private ArrayList<ImgPreViewInfo> mThumbViewInfoList; //图片预览List
    private CustomHelper customHelper;//选图操作类
    private PopupDialog takePhotoDialog = null; //弹窗选择提示对话框

    public Gson gson;
    public String strUserData;
    private UserInfo userInfo;


    /**
     * -1 stays in place when newInstance was not used or the argument is missing; it is forwarded
     * as-is to the executor and copy-to pickers.
     */
    private int enterpriseId = -1;
    private String enterpriseName = "";

    /**
     * Shared progress dialog for both network steps. It is created on first use from build and
     * then reshown, so the upload and the save never stack two spinners.
     */
    public MaterialDialog watingDialog;
    public MaterialDialog.Builder build;

    ////////////////////////////////////////////////////////////////////
    private String paraTitle;
    private String paraStartTime;
    private String paraEndTime;
    private String paraExecutorId;//执行人ID
    private String paraExecutorName;
    /**
     * Filled only for team tasks, from the int extra of the team picker turned into text, so a
     * missing extra becomes "0".
     */
    private String paraExecutorsTeamId;//执行团队ID
    private String paraExecutorsTeamName;

    private String paraCopyForId;//抄送人ID
    private String paraCopyForName;
    private String paraContent;

    /**
     * The two values are stored as fragment arguments and read back in onCreateView, where
     * enterpriseId falls back to -1.
     */
    public static AddMissionFragment1 newInstance(int enterpriseId, String enterpriseName) {
        Bundle bundle = new Bundle();
        bundle.putInt("enterpriseId",enterpriseId);
        bundle.putString("enterpriseName",enterpriseName);
        AddMissionFragment1 fragment = new AddMissionFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Restores the logged-in user from the shared-preferences JSON stored under "user_data_sp".
     * When nothing is stored, userInfo stays null, and later steps that need it (team picking and
     * saving) then do nothing.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_add_mission, container, false);
        ButterKnife.bind(this, mView);
        // Starts with a limit of nine photos; popTakePhotoDialog replaces this helper with one
        // limited to the slots still free.
        customHelper = CustomHelper.of(mView, 9, false,getActivity());
        mThumbViewInfoList = new ArrayList<>();
        gson = new Gson();
        strUserData = SpUtils.getString(getContext(),"user_data_sp","");
        if (!ExampleUtil.isEmpty(strUserData)){
            userInfo = gson.fromJson(strUserData,UserInfo.class);
        }
        // Only configures the indeterminate progress dialog; it is shown later through
        // watingDialog in uploadImg and toSaveData.
        build = new MaterialDialog.Builder(getActivity()).content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(true)
                .progressIndeterminateStyle(false);
        Bundle be = getArguments();
        if (be != null){
            enterpriseId = be.getInt("enterpriseId",-1);
            enterpriseName = be.getString("enterpriseName");
        }
        initView();
        return mView;
    }

    /**
     * Sets up the form: the title bar, the one-entry type list and the three-column photo grid.
     */
    private void initView() {
        titleTvTitle.setText("添加任务");
        tvSave.setVisibility(View.VISIBLE);
        typeList = new ArrayList<>();
        typeList.add("个人任务");
        GridLayoutManager manager = new GridLayoutManager(getActivity(),3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recycleViewImg.setLayoutManager(manager);
        // The empty string is the grid's add-photo tile. It always sits last until nine photos are
        // held, and every size check below counts it.
        imgUrlList = new ArrayList<>();
        imgUrlList.add("");
        gridImgAdapter = new GridImgAdapter(getActivity(),imgUrlList);
        recycleViewImg.setAdapter(gridImgAdapter);
        gridImgAdapter.setOnItemClickListener(this);
    }

    /**
     * 类型
     */
    void setType(){
        // Built once and reused, so later calls only show the same sheet again.
        if (setTypeDialog == null){
            setTypeDialog = new BottomSheetDialog(getActivity());
            View myView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list,null);

            RecyclerView recyclerView = (RecyclerView)myView.findViewById(R.id.recycler_view);

            LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
            manager2.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager2);
            typeListAdapter = new StringListAdapter(getActivity(),typeList);
            typeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                    tvType.setText(typeListAdapter.getDatas().get(position));
                    setTypeDialog.dismiss();
                    // Picking a different type clears both the person and the team executor,
                    // because each type chooses from a different list. Picking the same row again
                    // keeps them.
                    if (paraType != position+1){
                        paraType = position+1;
                        paraExecutorId="";
                        paraExecutorName="";
                        paraExecutorsTeamId="";
                        paraExecutorsTeamName="";
                        tvExecutorName.setText("");
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            recyclerView.setAdapter(typeListAdapter);
            setTypeDialog.setContentView(myView);
        }
        setTypeDialog.show();
    }

    /**
     * 选择开始时间
     */
    void setStartTime(){
        setTime(1);
    }
    /**
     * 选择结束时间
     */
    void setEndTime(){
        setTime(2);
    }

    /**
     * 年月日时分选择
     */
    void setTime(final int type){
        // Builds a new picker on each call, starting at the current date and time. Choices run
        // from the first day of this year to the last day of next year. The callback writes
        // "year-month-day hour:minute" into the start field when type is 1 and into the end field
        // for any other value.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = (calendar.get(Calendar.MONTH) + 1);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        picker = new DateTimePicker(getActivity(), 3);
        picker.setActionButtonTop(true);
        picker.setDateRangeStart(year, 1, 1);
        picker.setDateRangeEnd(year + 1, 12, 31);
        picker.setSelectedItem(year, month, day, hour, min);
        // Hours are limited to 09:00 through 20:30.
        picker.setTimeRangeStart(9, 0);
        picker.setTimeRangeEnd(20, 30);
        picker.setCanLinkage(false);
        picker.setWeightEnable(true);
        picker.setWheelModeEnable(true);

        LineConfig config = new LineConfig();
        config.setColor(Color.parseColor("#FF7723"));//线颜色
        picker.setPressedTextColor(Color.parseColor("#FF7723"));
        picker.setTitleTextColor(Color.parseColor("#00000000"));
        picker.setSelectedTextColor(Color.parseColor("#FF7723"));
        picker.setSubmitTextColor(Color.parseColor("#FF7723"));
        config.setAlpha(120);//线透明度
        config.setVisible(true);
        picker.setLineConfig(config);

        picker.setLabel(null, null, null, null, null);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                if (type == 1){
                    tvStartTime.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                }else {
                    tvEndTime.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                }
            }
        });
        picker.show();
    }

    /**
     * 选择执行者
     */
    void chooseExecutor(){
        // Type 1 opens a person picker under request code 5. Type 2 opens a team picker under
        // request code 11, scoped to the user's own enterprise, and needs a stored user. Results
        // come back in onActivityResult.
        if (paraType == 0){
            Toast.makeText(getActivity(),"请先选择任务类型",Toast.LENGTH_SHORT).show();
        }else if (paraType == 1){
            Intent intent1 = new Intent(getActivity(), OneStageNavigationActivity.class);
            intent1.putExtra("orz_type", 8);
            intent1.putExtra("enterpriseId", enterpriseId);
            intent1.putExtra("enterpriseName", enterpriseName);
            intent1.putExtra("type",15);
            startActivityForResult(intent1, 5);
        }else if(paraType == 2){
            if (userInfo == null){
                return;
            }
            //选择团队
            Intent intent2 = new Intent(getActivity(), OneStageNavigationActivity.class);
            intent2.putExtra("type", 33);
            intent2.putExtra("team_id",userInfo.getEnterprise_id());
            intent2.putExtra("team_name", userInfo.getEnterprise_name());
            intent2.putExtra("isShow", true);
            startActivityForResult(intent2, 11);
        }
    }

    /**
     * 抄送给谁
     */
    void chooseCopyFor(){
        // Opens the copy-to person picker under request code 6 for the enterprise passed to
        // newInstance.
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 68);
        intent.putExtra("mEnterprise_id", enterpriseId);
        intent.putExtra("choose_type", 2);
        startActivityForResult(intent, 6);
    }


    /**
     * 返回值处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are matched on resultCode rather than requestCode, so each picker activity has
        // to return 5, 6 or 11 as its result code. A null intent is ignored, and any exception
        // while reading extras is swallowed, leaving earlier selections in place.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null){
            try {
                if (resultCode == 5){
                    paraExecutorId = data.getStringExtra("id");
                    paraExecutorName = data.getStringExtra("name");
                    tvExecutorName.setText(data.getStringExtra("firstName"));
                }else if (resultCode == 6){
                    paraCopyForId = data.getStringExtra("id");
                    paraCopyForName = data.getStringExtra("name");
                    tvCopyFor.setText(data.getStringExtra("firstName"));
                }else if (resultCode == 11){
                    // The team id comes as an int extra and is kept as text; a missing extra gives
                    // "0".
                    paraExecutorsTeamId = data.getIntExtra("heigher_id",0)+"";
                    paraExecutorsTeamName = data.getStringExtra("heigher_name");
                    tvExecutorName.setText(paraExecutorsTeamName);
                }
            }catch (Exception e){

            }
        }
    }

    /**
     * 比较时间大小
     */
    public static boolean isDateOneBigger(String DATE1, String DATE2){
        // Returns true only when the first value parses to a later day than the second. The
        // pattern reads just the date part and ignores the trailing time, so two times on the same
        // day compare equal and give false. For example, a start at 18:00 and an end at 09:00 on
        // one day still pass the check in popSaveDialog.
        boolean flag ;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(DATE1);
            dt2 = sdf.parse(DATE2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            flag = true;
        }else {
            flag = false;
            long dateParseOne = dt1.getTime();
            long dateParseTwo = dt2.getTime();
            int i = dateParseOne < dateParseTwo ? -1 : (dateParseOne == dateParseTwo ? 0 : 1);
        }
        return flag;
    }

    /**图片预览等操作*/
    @Override
    public void setOnClickListener(View v, int position) {
        // Until the grid is full, its last cell is the add-photo tile and opens the photo source
        // dialog. Any other cell previews the real photos, which are the list minus that trailing
        // placeholder. Once full, every cell is a photo.
        if (!gridImgAdapter.getFull()) {
            if (position == imgUrlList.size() - 1) {
                popTakePhotoDialog();
            } else {
                //预览
                List<String> list = new ArrayList<>();
                if (imgUrlList != null) {
                    for (int index = 0; index < imgUrlList.size() - 1; index++) {
                        list.add(imgUrlList.get(index));
                    }
                }
                preImgs(list, position);
            }
        } else {
            //预览
            preImgs(imgUrlList, position);
        }
    }

    private void popTakePhotoDialog() {
        // residueCount is the number of free photo slots. imgUrlList still holds the placeholder,
        // so 10 minus its size equals 9 minus the photo count. For example, three photos plus the
        // placeholder give a size of 4, which leaves 6 slots.
        if (imgUrlList.size() > 10){
            Toast.makeText(getActivity(), "最多9张", Toast.LENGTH_SHORT).show();
        }else {
            int residueCount = 10 - imgUrlList.size();//剩余
            customHelper = CustomHelper.of(mView, residueCount, false,getActivity());
            takePhotoDialog = new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener() {
                @Override
                public void chooseOperation(View view) {
                    // Passes the tapped option to the helper, which starts either the camera or
                    // the gallery on this fragment's TakePhoto.
                    customHelper.onClick(view, getTakePhoto());
                }
            });
            takePhotoDialog.show();
        }
    }

    /**
     * 预览
     */
    private void preImgs(List<String> tempList, int currentPostion) {
        // Wraps each path for the preview library and opens it at the tapped index, with dot
        // indicators and PicturePreFragment as the page. A failed launch is silently ignored.
        if (tempList == null) {
            return;
        }
        if (tempList.size() > 0) {
            mThumbViewInfoList.clear();
            for (int i = 0; i < tempList.size(); i++) {
                mThumbViewInfoList.add(new ImgPreViewInfo(tempList.get(i)));
            }
            if (mThumbViewInfoList.size() > 0) {
                try {
                    GPreviewBuilder.from(getActivity())
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(currentPostion)
                            .setUserFragment(PicturePreFragment.class)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                } catch (Exception e) {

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

    /**
     * Inserts each compressed path just before the trailing placeholder. When the list grows past
     * nine entries, the placeholder is dropped and the adapter is marked full. For example, eight
     * photos plus the placeholder make 9; adding one more makes 10, the placeholder is removed,
     * and nine photos remain.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Log.i("选择图片","来了");
        if (result.getImages() != null && result.getImages().size() > 0) {
            for (int i = 0; i < result.getImages().size(); i++) {
                String compressPath = result.getImages().get(i).getCompressPath();
                imgUrlList.add(imgUrlList.size() - 1, compressPath);
                Log.i("图片size", imgUrlList.size() + "size");
                if (imgUrlList.size() > 9) {
                    imgUrlList.remove(imgUrlList.size() - 1);
                    gridImgAdapter.setFull(true);
                }
            }
            gridImgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 上传图片
     */
    public Disposable disposable;
    /**
     * Uploads the photos as one multipart form. On a code 0 reply, it serialises the returned data
     * to JSON and passes it on to toSaveData. Any other code only closes the progress dialog, so
     * the task is not saved.
     */
    private void uploadImg(){
        // Size 1 means only the placeholder is left, so there is nothing to upload.
        if (imgUrlList.size() <= 1){
            return;
        }
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // uploadList holds only real file paths, and the count sent below is the number
        // of images.
        List<String> uploadList = new ArrayList<>(imgUrlList);
        if (uploadList.contains("")) {
            uploadList.remove("");
        }
        for (int a = 0; a < uploadList.size(); a++) {
            File file = new File(uploadList.get(a));
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Each file gets its own field name, from imgfile0 upward, in grid order.
            requestBody.addFormDataPart("imgfile" + a, file.getName(), body);
        }
        List<MultipartBody.Part> parts = requestBody.build().parts();
        if (watingDialog == null) {
            watingDialog = build.show();
        } else {
            if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
        }
        // The request runs on the IO scheduler, and the reply is handled on the main thread so it
        // can touch dialogs and the form.
        disposable = NetworkRequest.getNetworkApi()
                .uploadAddMissionMultiplePicture(uploadList.size(),parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringListDataResult>() {
                    @Override
                    public void accept(StringListDataResult result) throws Exception {
                        if (watingDialog != null){
                            if (watingDialog.isShowing()){
                                watingDialog.cancel();
                            }
                        }
                        if (result.code == 0){
                            String imgIdStr = "";
                            if (result.data != null){
                                imgIdStr = gson.toJson(result.data);
                            }
                            toSaveData(imgIdStr);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure toast only appears if the progress dialog was still showing
                        // when the error arrived.
                        if (watingDialog != null){
                            if (watingDialog.isShowing()){
                                watingDialog.cancel();
                                ToastUtil.showToast("上传图片失败");
                            }
                        }
                    }
                });
    }

    private MaterialDialog saveMaterialDialog;
    private MaterialDialog.Builder saveBuilder;
    /**
     * Reads the form and checks it in a fixed order: type, title, start time, end time, time
     * order, the executor for the chosen type, then content. The first failure shows a toast and
     * returns. The picker writes times without seconds, so ":00" is appended to give a full
     * hour:minute:second value.
     */
    void popSaveDialog(){
        paraTitle = etTitle.getText().toString().trim();
        String paraTimeStart = tvStartTime.getText().toString().trim();
        String paraTimeEnd = tvEndTime.getText().toString().trim();
        paraStartTime = paraTimeStart+":00";
        paraEndTime = paraTimeEnd+":00";
        paraContent = etContent.getText().toString().trim();
        if (paraType == 0){
            Toast.makeText(getActivity(),"请选择任务类型",Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(paraTitle)){
            Toast.makeText(getActivity(),"请填写任务标题",Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(paraTimeStart)){
            Toast.makeText(getActivity(),"请选择执行时间",Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(paraTimeEnd)){
            Toast.makeText(getActivity(),"请选择截止时间",Toast.LENGTH_SHORT).show();
            return;
        }
        if (isDateOneBigger(paraStartTime,paraEndTime)){
            Toast.makeText(getActivity(),"截止时间必须大于执行时间",Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the executor field matching the chosen type is required; the copy-to person is
        // always optional.
        if (paraType == 1){
            if (ExampleUtil.isEmpty(paraExecutorId)){
                Toast.makeText(getActivity(),"请选择执行人",Toast.LENGTH_SHORT).show();
                return;
            }
        }else if (paraType == 2){
            if (ExampleUtil.isEmpty(paraExecutorsTeamId)){
                Toast.makeText(getActivity(),"请选择执行团队",Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (ExampleUtil.isEmpty(paraContent)){
            Toast.makeText(getActivity(),"请填写任务内容",Toast.LENGTH_SHORT).show();
            return;
        }
        // The confirm dialog is built once and reused on later saves.
        if (saveMaterialDialog == null){
            saveBuilder = new MaterialDialog.Builder(getActivity());
            saveBuilder.title("提示");
            saveBuilder.titleColor(Color.parseColor("#000000"));
            saveBuilder.content("确定添加该任务？");
            saveBuilder.contentColor(Color.parseColor("#000000"));
            saveBuilder.positiveText("添加");
            saveBuilder.positiveColor(Color.parseColor("#169AFF"));
            saveBuilder.titleGravity(GravityEnum.CENTER);
            saveBuilder.buttonsGravity(GravityEnum.START);
            saveBuilder.negativeText("取消");
            saveBuilder.negativeColor(Color.parseColor("#999999"));
            saveBuilder.cancelable(true);
            saveMaterialDialog = saveBuilder.build();

            saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // Confirming goes through uploadImg when real photos exist, since only then
                    // are there ids to attach; otherwise it saves right away with an empty photo
                    // value.
                    if (which == DialogAction.POSITIVE){
                        //上传图片
                        if (imgUrlList.size()>1){
                            uploadImg();
                        }else {
                            toSaveData("");
                        }
                        saveMaterialDialog.dismiss();
                    }else if (which == DialogAction.NEGATIVE){
                        saveMaterialDialog.dismiss();
                    }
                }
            });
        }
        saveMaterialDialog.show();
    }

    /**
     * Sends the whole task in one request and does nothing when no user is stored. The owner is
     * the user's employee id, and the enterprise id comes from the stored user, not from the
     * fragment arguments.
     */
    private void toSaveData(String paraPhoto){
        if (paraPhoto == null){
            paraPhoto = "";
        }
        if (userInfo != null) {
            int paraOwnerId = userInfo.getEmployee_id();
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            disposable = NetworkRequest.getNetworkApi()
                    .getSaveMission(paraType,paraOwnerId,paraTitle,paraContent,
                            paraStartTime,paraEndTime,paraExecutorId,
                            paraExecutorName,paraCopyForId,paraCopyForName,
                            paraExecutorsTeamId,paraExecutorsTeamName,
                            paraPhoto,userInfo.getEnterprise_id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult noDataResult) throws Exception {
                            if (watingDialog != null) {
                                if (watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                }
                            }
                            //上传结果
                            Log.i("结果",gson.toJson(noDataResult));
                            Toast.makeText(getActivity(), noDataResult.msg, Toast.LENGTH_SHORT).show();
                            // The server's message is shown whatever the code. Only code 0 posts
                            // the refresh event, sets result 7 for the caller and closes the
                            // activity.
                            if (noDataResult.code == 0) {
                                EventBus.getDefault().post(new EventBusMsg(7,null));
                                Intent intent = new Intent();
                                getActivity().setResult(7, intent);
                                getActivity().finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null) {
                                if (watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                }
                            }
                            // A network or parsing failure only shows a toast, so the form stays
                            // filled in and can be submitted again.
                            ToastUtil.showToast("操作失败");
                        }
                    });


        }
    }

    /**
     * Leaves the form without saving by finishing the host activity.
     */
    void back() {
        getActivity().finish();
    }
}
