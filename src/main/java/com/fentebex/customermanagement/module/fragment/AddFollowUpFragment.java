/*
 * Records one customer follow-up: the user picks a contact time, a contact method, a stage, a
 * status and a maturity grade from fixed lists, types the result, picks a contact person through
 * another activity and attaches photos. The pickers write straight into their TextViews, and
 * popSaveDialog reads every value back from those views at save time, so the views are the only
 * store of the choices until then. Photos collect in imgUrlList, whose last entry is an empty add
 * slot until the grid fills. Saving uploads any photos first, then passes the returned file list
 * as JSON to the follow-up save request. Both calls share one waiting dialog and one Disposable.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.fentebex.customermanagement.model.MyCustomListBean;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.StringListDataResult;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.CustomHelper;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.SpUtils;
import com.fentebex.customermanagement.utils.TimeUtil;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhotoFragment;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

/**
 * Extends TakePhotoFragment so the photo library delivers picker results to takeSuccess, takeFail
 * and takeCancel, and implements GridImgAdapter.OnItemClickListener so grid taps arrive in
 * setOnClickListener.
 */
public class AddFollowUpFragment extends TakePhotoFragment implements GridImgAdapter.OnItemClickListener {
    /**
     * Id of the chosen contact; it is set only in onActivityResult, and while it is 0
     * popSaveDialog refuses to save.
     */
    private int contacts_id;
    /**
     * Logged-in user parsed from shared preferences in onCreateView; it stays null when nothing is
     * stored, and then toSaveData sends nothing.
     */
    private UserInfo userInfo;
    public Gson gson;
    public String strUserData;
    View mView;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_stage)
    TextView tvStage;
    @BindView(R.id.et_result)
    EditText etResult;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_maturity)
    TextView tvMaturity;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.recycleView_img)
    RecyclerView recycleViewImg;
    private MaterialDialog.Builder saveBuilder;
    private MaterialDialog saveMaterialDialog;
    private DateTimePicker picker;
    private List<String> wayList;
    private List<String> stageList;
    private List<String> statusList;
    private List<String> maturityList;
    /**
     * Grid data source: compressed image paths followed by one empty string that the adapter shows
     * as the add tile. takeSuccess drops that entry once the list passes nine entries, and the
     * position and size checks elsewhere depend on this trailing slot.
     */
    private List<String> imgUrlList;
    private StringListAdapter wayListAdapter;
    private StringListAdapter stageListAdapter;
    private StringListAdapter statusListAdapter;
    private StringListAdapter maturityListAdapter;
    private BottomSheetDialog setWayDialog = null;
    private BottomSheetDialog setStageDialog = null;
    private BottomSheetDialog setStatusDialog = null;
    private BottomSheetDialog setMaturityDialog = null;
    private GridImgAdapter gridImgAdapter;
    private CustomHelper customHelper;

    private PopupDialog takePhotoDialog = null;
    private List<String> imgResultList;

    /**
     * Form values captured by popSaveDialog and read later by toSaveData, which may run only after
     * the upload finishes, so they always hold the values of the last save attempt.
     */
    private String paraTime, paraTime1, paraWay, paraStage, paraResult, paraStatus, paraMaturity;
    private String customer_name;
    private int customer_id;
    /**
     * Builder for the indeterminate waiting dialog; uploadImg and toSaveData both show it through
     * watingDialog, which is created once and reused.
     */
    public MaterialDialog.Builder build;
    public MaterialDialog watingDialog;
    private ArrayList<ImgPreViewInfo> mThumbViewInfoList;
    private MyCustomListBean.DataBean.ListBean entity;
    /**
     * Holds only the most recent request, because uploadImg and toSaveData each overwrite it;
     * onDestroyView disposes whatever it holds.
     */
    public Disposable disposable;

    /**
     * Passes the arguments through a Bundle so they come back when the fragment is re-created;
     * onCreateView reads them under the same keys. The entity must be Serializable for
     * putSerializable.
     */
    public static AddFollowUpFragment newInstance(MyCustomListBean.DataBean.ListBean entity, String customer_name, int customer_id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        bundle.putString("customer_name", customer_name);
        bundle.putInt("customer_id", customer_id);
        AddFollowUpFragment fragment = new AddFollowUpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_add_follow_up, container, false);
        ButterKnife.bind(this, mView);
        // The first helper allows nine picks; popTakePhotoDialog replaces it with a limit based on
        // how many images are already held.
        customHelper = CustomHelper.of(mView, 9, getActivity());
        mThumbViewInfoList = new ArrayList<>();
        gson = new Gson();
        strUserData = SpUtils.getString(getContext(),
                "user_data_sp", "");
        // With no stored user data, userInfo stays null.
        if (!ExampleUtil.isEmpty(strUserData)) {
            userInfo = gson.fromJson(strUserData, UserInfo.class);
        }
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)//勾选展示类型，加载进度条
                .cancelable(true)

                .progressIndeterminateStyle(false);
        // Arguments written by newInstance; without them customer_name stays null and customer_id
        // stays 0.
        Bundle args = getArguments();
        if (args != null) {
            entity = (MyCustomListBean.DataBean.ListBean) args.getSerializable("entity");
            customer_name = args.getString("customer_name");
            customer_id = args.getInt("customer_id");
        }
        // initView needs the bound views and customer_name, so it runs only after binding and
        // after the arguments are read.
        initView();
        return mView;
    }

    public void initView() {
        titleTvTitle.setText("写跟进");

        tvSave.setVisibility(View.VISIBLE);
        tvName.setText(customer_name);

        imgResultList = new ArrayList<>();

        wayList = new ArrayList<>();
        wayList.add("电话");
        wayList.add("微信");
        wayList.add("QQ");
        wayList.add("邮件");
        wayList.add("登门拜访");

        stageList = new ArrayList<>();
        stageList.add("电话预约");
        stageList.add("客户回访");
        stageList.add("服务阶段");
        stageList.add("客户询价");
        stageList.add("已送样品");
        stageList.add("商务谈判中");
        stageList.add("已订单");
        stageList.add("安装完毕");

        statusList = new ArrayList<>();
        statusList.add("待沟通");
        statusList.add("正在沟通");
        statusList.add("已签约合同");
        statusList.add("合作失败");

        maturityList = new ArrayList<>();
        maturityList.add("A+：明确成交意向");
        maturityList.add("A-：有初步成交意向");
        maturityList.add("B+：关键人有成交意向");
        maturityList.add("B-：关键人成交意向不确定");
        maturityList.add("C+：初步联系，有意向");
        maturityList.add("C-：初步联系，意向不确定");
        maturityList.add("D：新建客户");
        maturityList.add("E：明显拒绝");
        maturityList.add("F：无效客户");


        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycleViewImg.setLayoutManager(gridLayoutManager);
        imgUrlList = new ArrayList<>();
        // Seeds the trailing add slot, so the grid starts as a single add tile.
        imgUrlList.add("");
        gridImgAdapter = new GridImgAdapter(getActivity(), imgUrlList);
        recycleViewImg.setAdapter(gridImgAdapter);
        // Taps on grid cells come back to setOnClickListener.
        gridImgAdapter.setOnItemClickListener(this);
    }

    /**
     * Opens the year-month-day-minute picker; the chosen time text is kept only in tvTime, which
     * popSaveDialog reads back and extends with a seconds field.
     */
    @OnClick(R.id.tv_time)
    void setTime() {
        TimeUtil timeUtil = new TimeUtil(getActivity());
        timeUtil.selectYearMonthDayMin(new TimeUtil.SelectTime() {
            @Override
            public void getSelectTime(String selectTime) {
                tvTime.setText(selectTime);
            }

            @Override
            public void dismiss() {

            }
        });
    }

    /**
     * The sheet is built on the first tap and reused afterwards, so its adapter and listener are
     * created only once.
     */
    @OnClick(R.id.tv_way)
    void setWay() {
        if (setWayDialog == null) {
            setWayDialog = new BottomSheetDialog(getActivity());
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView rvPopList = view.findViewById(R.id.recycler_view);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvPopList.setLayoutManager(manager);
            wayListAdapter = new StringListAdapter(getActivity(), wayList);
            wayListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The picked label goes straight into tvWay, and that view text is what
                    // popSaveDialog saves.
                    tvWay.setText(wayListAdapter.getDatas().get(position));
                    setWayDialog.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning true consumes long presses, so they do nothing.
                    return true;
                }
            });
            rvPopList.setAdapter(wayListAdapter);
            setWayDialog.setContentView(view);
        }
        setWayDialog.show();
    }

    /**
     * Same build-once sheet as setWay, backed by stageList and writing into tvStage.
     */
    @OnClick(R.id.tv_stage)
    void setStage() {
        if (setStageDialog == null) {
            setStageDialog = new BottomSheetDialog(getActivity());
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView rvPopList = view.findViewById(R.id.recycler_view);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvPopList.setLayoutManager(manager);
            stageListAdapter = new StringListAdapter(getActivity(), stageList);
            stageListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    tvStage.setText(stageListAdapter.getDatas().get(position));
                    setStageDialog.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            rvPopList.setAdapter(stageListAdapter);
            setStageDialog.setContentView(view);
        }
        setStageDialog.show();
    }

    /**
     * Same build-once sheet, backed by statusList and writing into tvStatus.
     */
    @OnClick(R.id.tv_status)
    void setStatus() {
        if (setStatusDialog == null) {
            setStatusDialog = new BottomSheetDialog(getActivity());
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView rvPopList = view.findViewById(R.id.recycler_view);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvPopList.setLayoutManager(manager);
            statusListAdapter = new StringListAdapter(getActivity(), statusList);
            statusListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    tvStatus.setText(statusListAdapter.getDatas().get(position));
                    setStatusDialog.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            rvPopList.setAdapter(statusListAdapter);
            setStatusDialog.setContentView(view);
        }
        setStatusDialog.show();
    }

    /**
     * Same build-once sheet, backed by maturityList; the whole label, grade letter included, is
     * written to tvMaturity and saved as it is.
     */
    @OnClick(R.id.tv_maturity)
    void setMaturity() {
        if (setMaturityDialog == null) {
            setMaturityDialog = new BottomSheetDialog(getActivity());
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView rvPopList = view.findViewById(R.id.recycler_view);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvPopList.setLayoutManager(manager);
            maturityListAdapter = new StringListAdapter(getActivity(), maturityList);
            maturityListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    tvMaturity.setText(maturityListAdapter.getDatas().get(position));
                    setMaturityDialog.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            rvPopList.setAdapter(maturityListAdapter);
            setMaturityDialog.setContentView(view);
        }
        setMaturityDialog.show();
    }

    /**
     * Opens the contact picker for this customer; request code 253 is matched in onActivityResult,
     * which stores the returned contacts_id and name.
     */
    @OnClick(R.id.tv_follow)
    void selectFollow() {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 253);
        intent.putExtra("customer_id", customer_id);
        intent.putExtra("showTitle", true);

        startActivityForResult(intent, 253);
    }

    /**
     * A new CustomHelper is made on each call with maxSelectNum = 10 - imgUrlList.size(). With
     * only the add slot that gives 9; with three images plus the slot it gives 10 - 4 = 6. The
     * dialog hands the tapped option view to the helper together with getTakePhoto().
     */
    private void popTakePhotoDialog() {
        if (imgUrlList.size() > 10) {
            Toast.makeText(getActivity(), "最多9张", Toast.LENGTH_SHORT)
                    .show();
        } else {
            int maxSelectNum = 10;
            maxSelectNum = maxSelectNum - imgUrlList.size();
            customHelper = CustomHelper.of(mView, maxSelectNum, getActivity());
            takePhotoDialog = new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener() {
                @Override
                public void chooseOperation(View view) {
                    customHelper.onClick(view, getTakePhoto());
                }
            });
            takePhotoDialog.show();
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
     * Each compressed path is inserted just before the last entry, which keeps the add slot at the
     * end; for example [a, b, ""] becomes [a, b, c, ""].
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Log.i("选择图片","来了");

        if (result.getImages() != null && result.getImages().size() > 0) {
            for (int i = 0; i < result.getImages().size(); i++) {
                String image = result.getImages().get(i).getCompressPath();
                imgUrlList.add(imgUrlList.size() - 1, image);
                Log.i("图片size", imgUrlList.size() + "size");
                // Once the list passes nine entries, its last entry is removed and the adapter is
                // marked full. For example, eight images plus the slot are 9 entries; one more
                // makes 10, and removing the slot leaves nine images.
                if (imgUrlList.size() > 9) {
                    imgUrlList.remove(imgUrlList.size() - 1);
                    gridImgAdapter.setFull(true);
                } else {
                    gridImgAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * While the grid is not full, the last position is the add tile and opens the picker. Any
     * other position previews the images without the slot, so preview indexes match grid
     * positions. A full grid has no slot, so the whole list is previewed.
     */
    @Override
    public void setOnClickListener(View view, int position) {
        if (!gridImgAdapter.getFull()) {
            if (position == imgUrlList.size() - 1) {
                popTakePhotoDialog();
            } else {
                List<String> mImgUrl = new ArrayList<>();
                if (imgUrlList != null) {
                    //屏蔽掉最后一显示+号的图片
                    for (int i = 0; i < imgUrlList.size() - 1; i++) {
                        mImgUrl.add(imgUrlList.get(i));
                    }
                }
                preImgs(mImgUrl, position);
            }
        } else {
            //图片URL 集合
            preImgs(imgUrlList, position);
        }
    }

    //展示图片

    private void preImgs(List<String> list, int position) {
        // Rebuilds the shared preview list from the given paths on each call and opens the preview
        // screen at the tapped index with dot indicators. A null or empty list opens nothing, and
        // an exception from starting the preview is ignored.
        if (list == null) {
            return;
        }
        if (list.size() > 0) {
            mThumbViewInfoList.clear();
            for (int i = 0; i < list.size(); i++) {
                ImgPreViewInfo imgPreViewInfo = new ImgPreViewInfo(list.get(i));
                mThumbViewInfoList.add(imgPreViewInfo);
            }
            if (mThumbViewInfoList.size() > 0) {
                try {
                    GPreviewBuilder.from(getActivity())
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(position)
                            .setUserFragment(PicturePreFragment.class)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                } catch (Exception e) {
                }
            }
        }
    }

    //保存跟进数据
    @OnClick(R.id.tv_save)
    void popSaveDialog() {
        // Values are read from the views at save time and kept in fields, because the save request
        // may only run after the image upload completes.
        paraTime = tvTime.getText().toString().trim();
        // Appends a seconds field to the picked time before it is sent.
        paraTime1 = paraTime + ":00";
        paraWay = tvWay.getText().toString().trim();
        paraStage = tvStage.getText().toString().trim();
        paraResult = etResult.getText().toString().trim();
        paraStatus = tvStatus.getText().toString().trim();
        paraMaturity = tvMaturity.getText().toString().trim();

        // Checks run in form order and stop at the first missing value, with one toast naming it;
        // contacts_id is 0 until a contact is returned to onActivityResult.
        if (ExampleUtil.isEmpty(paraTime)) {
            Toast.makeText(getActivity(), "请选择联系时间", Toast.LENGTH_SHORT).show();
            return;
        } else if (ExampleUtil.isEmpty(paraWay)) {
            Toast.makeText(getActivity(), "请选择联系方式", Toast.LENGTH_SHORT).show();
            return;
        } else if (ExampleUtil.isEmpty(paraStage)) {
            Toast.makeText(getActivity(), "请选择跟进阶段", Toast.LENGTH_SHORT).show();
            return;
        } else if (ExampleUtil.isEmpty(paraResult)) {
            Toast.makeText(getActivity(), "请填写联系结果", Toast.LENGTH_SHORT).show();
            return;
        } else if (ExampleUtil.isEmpty(paraStatus)) {
            Toast.makeText(getActivity(), "请选择客户状态", Toast.LENGTH_SHORT).show();
            return;
        } else if (ExampleUtil.isEmpty(paraMaturity)) {
            Toast.makeText(getActivity(), "请选择成熟度", Toast.LENGTH_SHORT).show();
            return;
        } else if (contacts_id == 0) {
            Toast.makeText(getActivity(), "请选择联系人", Toast.LENGTH_SHORT).show();
            return;
        }

        // The confirm dialog is built once and reused on later taps, while the validation above
        // still runs every time.
        if (saveMaterialDialog == null) {
            saveBuilder = new MaterialDialog.Builder(getActivity());
            saveBuilder.title("提示");
            saveBuilder.titleColor(Color.parseColor("#000000"));
            saveBuilder.content("确定保存跟进信息？");
            saveBuilder.contentColor(Color.parseColor("#000000"));
            saveBuilder.positiveText("保存");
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
                    //当使用了下方的onAny时，需要在合适的时机触发Dismiss
                    if (which == DialogAction.POSITIVE) {
                        // More than one entry means at least one real image is held (a full grid
                        // has nine and no slot). In that case the photos are uploaded first and
                        // uploadImg calls toSaveData afterwards; otherwise the follow-up is saved
                        // with an empty image string.
                        if (imgUrlList.size() > 1) {
                            uploadImg();
                        } else {
                            toSaveData("");
                        }

                        saveMaterialDialog.dismiss();

                    } else if (which == DialogAction.NEGATIVE) {
                        saveMaterialDialog.dismiss();
                    }

                }
            });
        }

        saveMaterialDialog.show();
    }

    private void uploadImg() {
        // Returns at once when only the add slot remains, since there is nothing to upload.
        if (imgUrlList.size() <= 1) {
            return;
        }
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The add slot is taken out of a copy so that only real file paths become upload parts.
        // The grid list keeps its slot while the request runs.
        List<String> uploadList = new ArrayList<>(imgUrlList);
        if (uploadList.contains("")) {
            uploadList.remove("");
        }

        // Each file becomes a form part named imgfile0, imgfile1 and so on, carrying its name on
        // disk; the number of parts is sent as the first request argument.
        for (int i = 0; i < uploadList.size(); i++) {
            //根据文件路径获得file
            File file = new File(uploadList.get(i));
            RequestBody fileRQ = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            //       file.getName() ,文件的名字
            //      fileRQ ,RequestBody
            multipartBodyBuilder.addFormDataPart("imgfile" + i, file.getName(), fileRQ);
        }
        List<MultipartBody.Part> parts = multipartBodyBuilder.build().parts();
        //请求web服务器
        if (watingDialog == null) {
            // The waiting dialog is created on first use and shown again later; toSaveData shares
            // the same instance.
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }
        disposable = NetworkRequest.getNetworkApi().uploadMultiplePicture(uploadList.size(), parts)
                // Be notified on the main thread
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringListDataResult>() {
                    @Override
                    public void accept(StringListDataResult filesResult) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }

                        // Only code 0 goes on to save. The returned data is serialized to JSON, or
                        // an empty string is used when there is no data. Any other code only
                        // closes the dialog and leaves the form open.
                        if (filesResult.code == 0) {
                            String imgFiles = "";
                            if (filesResult.data != null) {
                                imgFiles = gson.toJson(filesResult.data);
                            }

                            toSaveData(imgFiles);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network error only closes the dialog; no save follows and no message
                        // is shown.
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                    }
                });

    }

    private void toSaveData(String imgFiles) {
        // Null becomes an empty string, so the request always carries an image field.
        if (imgFiles == null) {
            imgFiles = "";
        }
        // Without a logged-in user nothing is sent, and tapping save has no visible effect.
        if (userInfo != null) {
            int employee_id = userInfo.getEmployee_id();
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            // Sends the values captured in popSaveDialog together with the chosen contact, the
            // customer id from the arguments and the user's employee id.
            disposable = NetworkRequest.getNetworkApi().getSaveCustomFollowUp(contacts_id, customer_id, employee_id, paraTime1, paraWay,
                    paraStage, paraResult, paraStatus, paraMaturity, imgFiles)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult zhaunyeResult) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Log.i("数据success", gson.toJson(zhaunyeResult));
                            if (zhaunyeResult.msg != null) {
                                Toast.makeText(getActivity(), zhaunyeResult.msg, Toast.LENGTH_SHORT).show();
                            }

                            // The event with code 10022 is posted after every response, successful
                            // or not; only code 0 closes the screen.
                            EventBus.getDefault().post(new EventBusMsg(10022, null));
                            if (zhaunyeResult.code == 0) {
                                getActivity().finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // A failed request keeps the screen open with the entered data, so the
                            // user can save again.
                            ToastUtil.showToast("操作失败");

                        }
                    });
        }

    }

    /*
    返回处理
     */
    @OnClick(R.id.title_tv_back)
    void back() {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // Disposing stops a pending request from calling back into views that are gone; only the
        // latest request is held in disposable.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that carries data and returns resultCode 253 from selectFollow updates the
        // contact. A missing contacts_id extra yields 0, which popSaveDialog treats as no contact
        // chosen.
        if (data != null) {
            switch (requestCode) {
                case 253:
                    if (resultCode == 253) {
                        contacts_id = data.getIntExtra("contacts_id", 0);
                        tvFollow.setText(data.getStringExtra("contacts_name"));
                    }
                    break;
            }

        }
    }
}
