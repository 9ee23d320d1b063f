/*
 * Shows one employee's attendance for a chosen date: initView reads the employee id, date and
 * enterprise id from the launching intent, then connectNet fetches the record and fills the header
 * and two punch rows. The first list entry fills the shangban row and the second fills the xiaban
 * row. Each row's photo goes through showPhoto, which also refills that row's preview list.
 * Tapping a photo opens that list in a full-screen preview. Picking a new date in the picker on
 * tvTime stores it in mData and fetches again. initView must run before any click, because it
 * creates the picker and both preview lists.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.addapp.pickers.picker.DatePicker;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.base.PicturePreFragment;
import com.fentebex.customermanagement.model.CheckWorkPersonBean;
import com.fentebex.customermanagement.model.ImgPreViewInfo;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.previewlibrary.GPreviewBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人考勤
 */
public class PersonCheckWorkActivity extends BaseFragmentActivity {

    /**
     * View fields are assigned by PersonCheckWorkActivity_ViewBinding from the layout and set back
     * to null when it unbinds.
     */
    TextView titleTvTitle;
    ImageView ivHeadImg;
    TextView tvTime;
    TextView tvName;
    TextView tvGroup;
    TextView tvShangbanTime;
    TextView tvDakaTimeShangban;
    TextView tvLateShangban;
    TextView tvDakaShangbanAddress;
    ImageView ivShangban;
    LinearLayout llShangban;
    TextView tvTimeXiaban;
    TextView tvTimeDakaXiaban;
    TextView tvLateXiaban;
    TextView tvDakaXiabanAddress;
    ImageView ivXiaban;
    LinearLayout rootView;

    /**
     * Created in initView and shown when tvTime is tapped; its selection callback reloads the
     * data.
     */
    private DatePicker mPicker;

    /**
     * Preview entries for the first punch's photo; showPhoto leaves it with zero or one entry.
     */
    private ArrayList<ImgPreViewInfo> mThumbViewInfoList;
    /**
     * Preview entries for the second punch's photo, filled the same way as mThumbViewInfoList.
     */
    private ArrayList<ImgPreViewInfo> mXiabanList;
    /**
     * Date string sent with each request and shown in tvTime; it starts from the "data" extra and
     * is replaced by each picker selection.
     */
    private String mData;
    /**
     * Employee id from the "id" extra, 0 when absent; it is also forwarded to
     * CheckWorkDetailActivity.
     */
    private int mId;
    /**
     * 0 means no enterprise was given, and initView then falls back to the logged-in user's
     * enterprise.
     */
    private int enterprise_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_check;
    }


    @Override
    public void initView() {

        marginTopBar(rootView);
        titleTvTitle.setText("个人考勤");
        Intent intent = getIntent();
        if (intent != null) {
            // getIntExtra returns the default 0 when the extra is missing, which triggers the
            // fallback below.
            enterprise_id = intent.getIntExtra("enterprise_id", 0);
            // getStringExtra gives null when the extra is missing, and that null is then sent with
            // the request.
            mData = intent.getStringExtra("data");
            mId = intent.getIntExtra("id", 0);
            tvTime.setText(mData);
        }
        // Covers both a missing extra and an explicit 0, as well as a null intent.
        if (enterprise_id == 0) {
            enterprise_id = userInfo.getEnterprise_id();
        }

        // These must exist before connectNet's callback or a click uses them.
        mThumbViewInfoList = new ArrayList<>();
        mXiabanList = new ArrayList<>();
        mPicker = new DatePicker(this);
        TimeUtil util = new TimeUtil(this);
        // A picked date updates the label and mData, then reloads; closing the picker without a
        // choice does nothing.
        util.selectYearMonthDay(mPicker, new TimeUtil.SelectTime() {
            @Override
            public void getSelectTime(String time) {
                tvTime.setText(time);
                mData = time;
                connectNet();
            }

            @Override
            public void dismiss() {

            }
        });
        connectNet();
    }

    /**
     * 联网
     */
    private void connectNet() {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // because the callbacks touch views. The subscription is kept in the base class's
        // disposable field.
        disposable = NetworkRequest.getNetworkApi().getCheckWorkPersonBean(mId, mData, enterprise_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CheckWorkPersonBean>() {
                    @Override
                    public void accept(CheckWorkPersonBean checkWorkPersonBean) throws Exception {
                        // Any nonzero code is ignored, so the views keep whatever they showed
                        // before.
                        if (checkWorkPersonBean.code == 0) {
                            // The head image path from the response is appended to the fixed host
                            // prefix, the same prefix that showPhoto uses.
                            GlideApp.with(PersonCheckWorkActivity.this).load("https://www.app-host.example/sale" + checkWorkPersonBean.data.head_img).into(ivHeadImg);
                            List<CheckWorkPersonBean.DataBean.ListBean> list = checkWorkPersonBean.data.list;
                            tvName.setText(checkWorkPersonBean.data.employee_name);
                            tvShangbanTime.setText("上班时间: " + checkWorkPersonBean.data.to_time);
                            tvTimeXiaban.setText("下班时间: " + checkWorkPersonBean.data.off_time);
                            tvGroup.setText("考勤组: " + checkWorkPersonBean.data.team_name);
                            // A null list and an empty list are handled alike: both rows get bare
                            // labels, empty remarks and hidden photos.
                            if (list == null) {
                                tvDakaTimeShangban.setText("打卡时间: ");
                                tvDakaShangbanAddress.setText("打卡地址: ");
                                tvLateShangban.setText("");
                                ivShangban.setVisibility(View.GONE);

                                tvTimeDakaXiaban.setText("打卡时间: ");
                                tvDakaXiabanAddress.setText("打卡地址: ");
                                tvLateXiaban.setText("");
                                ivXiaban.setVisibility(View.GONE);


                            } else if (list.size() == 0) {
                                tvDakaTimeShangban.setText("打卡时间: ");
                                tvDakaShangbanAddress.setText("打卡地址: ");
                                tvLateShangban.setText("");
                                ivShangban.setVisibility(View.GONE);

                                tvTimeDakaXiaban.setText("打卡时间: ");
                                tvDakaXiabanAddress.setText("打卡地址: ");
                                tvLateXiaban.setText("");
                                ivXiaban.setVisibility(View.GONE);

                            } else if (list.size() == 1) {
                                tvDakaTimeShangban.setText("打卡时间: " + list.get(0).create_time);
                                tvDakaShangbanAddress.setText("打卡地址: " + list.get(0).address);
                                tvLateShangban.setText(list.get(0).remarks);

                                tvTimeDakaXiaban.setText("打卡时间: ");
                                tvDakaXiabanAddress.setText("打卡地址: ");
                                tvLateXiaban.setText("");
                                showPhoto(null, mXiabanList, ivXiaban);

                                showPhoto(list.get(0).img_url, mThumbViewInfoList, ivShangban);
                            } else if (list.size() == 2) {
                                tvDakaTimeShangban.setText("打卡时间: " + list.get(0).create_time);
                                tvDakaShangbanAddress.setText("打卡地址: " + list.get(0).address);
                                tvLateShangban.setText(list.get(0).remarks);

                                tvTimeDakaXiaban.setText("打卡时间: " + list.get(1).create_time);
                                tvDakaXiabanAddress.setText("打卡地址: " + list.get(1).address);
                                tvLateXiaban.setText(list.get(1).remarks);

                                showPhoto(list.get(0).img_url, mThumbViewInfoList, ivShangban);
                                showPhoto(list.get(1).img_url, mXiabanList, ivXiaban);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any request or parsing error only shows a toast and leaves the screen
                        // unchanged.
                        ToastUtil.showToast("数据获取失败");
                    }
                });
    }

    /**
     * Shows a punch's photo and makes it the preview's only entry; without img_url the view is
     * hidden and the preview stays empty.
     */
    private void showPhoto(String imgUrl, List<ImgPreViewInfo> previews, ImageView imageView) {
        // Cleared first, so a reload replaces the previous photo rather than appending to it.
        previews.clear();
        if (TextUtils.isEmpty(imgUrl)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        // For example, img_url "/p.jpg" yields the prefix followed by "/p.jpg", used both as the
        // preview entry and as the Glide source.
        previews.add(new ImgPreViewInfo("https://www.app-host.example/sale" + imgUrl));
        GlideApp.with(this).load("https://www.app-host.example/sale" + imgUrl).into(imageView);
        imageView.setVisibility(View.VISIBLE);
    }


    /**
     * Called by the binding's click listeners for tv_time, iv_shangban, iv_xiaban, img_left and
     * tv_check_detail.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                mPicker.show();
                break;
            case R.id.iv_shangban:
                // An empty list means no photo is shown, so the tap is ignored.
                if (mThumbViewInfoList.size() == 0) return;
                // Opens the single stored photo at index 0 in PicturePreFragment with a dot
                // indicator.
                GPreviewBuilder.from(this)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(0)
                        .setUserFragment(PicturePreFragment.class)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
                break;
            case R.id.iv_xiaban:
                if (mXiabanList.size() == 0) return;
                GPreviewBuilder.from(this)
                        .setData(mXiabanList)
                        .setCurrentIndex(0)
                        .setUserFragment(PicturePreFragment.class)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
                break;
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_check_detail:
                // Only the employee id is forwarded; the selected date and the enterprise id are
                // not.
                Intent intent = new Intent(this, CheckWorkDetailActivity.class);
                intent.putExtra("id",mId);
                startActivity(intent);
                break;
        }
    }
}
