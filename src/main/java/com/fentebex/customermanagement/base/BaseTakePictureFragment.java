/*
 * Sets up a base fragment that loads the same cached profile data and manages a picture grid of up
 * to mLimitSize images. imgUrlList holds the chosen file paths plus a trailing "" entry that acts
 * as the add slot. Tapping the add slot opens a PopupDialog whose choice is passed to CustomHelper
 * and the TakePhoto instance. takeSuccess inserts new paths before the add slot and drops the slot
 * once the limit is passed. Tapping any other cell opens a full-screen preview. uploadImg turns
 * the paths into multipart form parts for subclasses to send, and onDestroyView disposes the
 * subscriptions.
 */
package com.fentebex.customermanagement.base;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.GridImgAdapter;
import com.fentebex.customermanagement.model.ImgPreViewInfo;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.network.NetModel;
import com.fentebex.customermanagement.utils.CustomHelper;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.SpUtils;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.previewlibrary.GPreviewBuilder;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhotoFragment;
import org.devio.takephoto.model.TResult;

public abstract class BaseTakePictureFragment extends TakePhotoFragment implements GridImgAdapter.OnItemClickListener
{

    protected View mView;
    public Gson gson;
    public UserInfo userInfo;
    public ArrayList<UserInfo> userInfoArrayList;
    public String strUserData;
    public String strUserDataStatus;
    public MaterialDialog.Builder build;
    public MaterialDialog.Builder saveBuilder;
    public MaterialDialog saveMaterialDialog;
    public MaterialDialog watingDialog;
    public ArrayList<String> departmentList = new ArrayList<>();
    public Disposable disposable;
    /**
     * Static, so one Handler is shared by every instance and created only by the first
     * onCreateView.
     */
    public static Handler mHandler;
    /**
     * Filled by uploadImg with one form part per image, for a subclass request to use.
     */
    protected List<MultipartBody.Part> imgPart;

    //相片选择相关
    protected List<String> imgUrlList;
    /**
     * Reused for each preview, and cleared before being refilled.
     */
    protected ArrayList<ImgPreViewInfo> mThumbViewInfoList;
    /*
    **最多可选图片数量
     */
    protected int mLimitSize = 9;

    /**
     * 是否隐藏相册
     */
    protected boolean hideAlbum;

    /**
     * 选择照片相关
     */
    protected GridImgAdapter gridImgAdapter;
    protected CustomHelper customHelper;
    protected PopupDialog takePhotoDialog;
    protected NetModel mNetModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mView);

        if (mHandler == null)
        {
            mHandler = new Handler();
        }

        userInfoArrayList = new ArrayList<>();
        departmentList.clear();
        mNetModel = new NetModel();
        imgUrlList = new ArrayList<>();
        // The single "" entry is the add slot, and it stays the last element while the grid is not
        // full.
        imgUrlList.add("");
        gridImgAdapter = new GridImgAdapter(getActivity(), imgUrlList);
        gridImgAdapter.setOnItemClickListener(this);
        mThumbViewInfoList = new ArrayList<>();

        gson = new Gson();
        strUserData = SpUtils.getString(getContext(), "user_data_sp", "");
        if (!ExampleUtil.isEmpty(strUserData))
        {
            userInfo = gson.fromJson(strUserData, UserInfo.class);
        }

        //获取所有的部门信息
        strUserDataStatus = SpUtils.getString(getContext(), "user_data_status_sp", "");
        if (!ExampleUtil.isEmpty(strUserDataStatus))
        {
            userInfoArrayList = gson.fromJson(strUserDataStatus, new TypeToken<List<UserInfo>>()
            {
            }.getType());
            for (int i = 0; i < userInfoArrayList.size(); i++)
            {
                departmentList.add(
                        userInfoArrayList.get(i).getEnterprise_name() + "/" +
                                userInfoArrayList.get(i).getTeam_name()
                );
            }
        }

        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(true)
                .progressIndeterminateStyle(false);

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Unlike the profile setup, subclass initialisation runs in onViewCreated, once the view
        // is attached to the fragment.
        initView(mView);
    }

    /**
     * 初始化控件，在子类中实现
     *
     * @param mView
     */
    public abstract void initView(View mView);

    public abstract int getLayoutId();

    /**
     * 处理点击事件
     *
     * @param view
     * @param position
     */
    @Override
    public void setOnClickListener(View view, int position)
    {
        // While not full, the last cell is the add slot. Tapping it opens the picker, and any
        // other cell previews the images without the "". With ["a","b",""], position 2 opens the
        // dialog and position 1 previews [a, b] at index 1.
        if (!gridImgAdapter.getFull())
        {
            if (position == imgUrlList.size() - 1)
            {
                popTakePhotoDialog();
            } else
            {
                //图片全屏预览
                List<String> toPreImgList = new ArrayList<>();
                //去除""
                if (imgUrlList != null)
                {
                    for (int i = 0; i < imgUrlList.size() - 1; i++)
                    {
                        toPreImgList.add(imgUrlList.get(i));
                    }
                }
                preImgs(toPreImgList, position);
            }
        } else
        {
            // When full the add slot has been removed, so every entry is an image and the whole
            // list is previewed.
            preImgs(imgUrlList, position);
        }
    }

    /**
     * 弹出对话框
     */
    private void popTakePhotoDialog()
    {
        // The list size includes the add slot, so a toast is shown instead of the picker once it
        // exceeds mLimitSize.
        if (imgUrlList.size() > mLimitSize)
        {
            Toast.makeText(getActivity(), "最多" + mLimitSize + "张", Toast.LENGTH_SHORT).show();
        } else
        {
            // This is how many more images may be picked. With a limit of 9 and three images plus
            // the slot (size 4), 1 + 9 - 4 = 6.
            int maxSelectNum = 1 + mLimitSize - imgUrlList.size();
            customHelper = CustomHelper.of(mView, maxSelectNum, false, getActivity());
            // hideAlbum selects the PopupDialog constructor that takes the flag. Both variants
            // send the user's choice to customHelper with this fragment's TakePhoto.
            if (hideAlbum)
            {
                takePhotoDialog = new PopupDialog(hideAlbum, getActivity(), new PopupDialog.TakePhotoListener()
                {
                    @Override
                    public void chooseOperation(View v)
                    {
                        customHelper.onClick(v, getTakePhoto());
                    }
                });
            } else
            {
                takePhotoDialog = new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener()
                {
                    @Override
                    public void chooseOperation(View v)
                    {
                        customHelper.onClick(v, getTakePhoto());
                    }
                });
            }
            takePhotoDialog.show();
        }
    }

    /**
     * 预览图片，并且添加底部小圆点显示
     *
     * @param data
     * @param position
     */
    private void preImgs(List<String> data, int position)
    {
        if (data == null)
            return;
        if (data.size() > 0)
        {
            mThumbViewInfoList.clear();
            for (int i = 0; i < data.size(); i++)
            {
                mThumbViewInfoList.add(new ImgPreViewInfo(data.get(i)));
            }
            if (mThumbViewInfoList.size() > 0)
            {
                try
                {
                    // Shows the images in PicturePreFragment with dot indicators, starting at
                    // position. Any exception thrown while starting is caught and ignored.
                    GPreviewBuilder.from(getActivity())
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(position)
                            .setUserFragment(PicturePreFragment.class)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();//启动
                } catch (Exception e)
                {
                }
            }
        }
    }

    @Override
    public void takeCancel()
    {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg)
    {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result)
    {
        super.takeSuccess(result);
        Log.i("选择图片", "来了");
        if (result.getImages() != null && result.getImages().size() > 0)
        {
            for (int index = 0; index < result.getImages().size(); index++)
            {
                String imgPath = result.getImages().get(index).getCompressPath();
                // Inserting at size - 1 places each compressed image just before the "" add slot.
                imgUrlList.add(imgUrlList.size() - 1, imgPath);
                Log.i("图片size", imgUrlList.size() + "size");
                // Example with a limit of 9: eight images plus the slot give size 9, and one more
                // gives 10. The last entry, the add slot, is removed and the adapter is marked
                // full.
                if (imgUrlList.size() > mLimitSize)
                {
                    imgUrlList.remove(imgUrlList.size() - 1);
                    gridImgAdapter.setFull(true);
                } else
                {
                    gridImgAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 添加图片到img的part
     * imgfile+index
     */
    protected void uploadImg()
    {
        // Size 1 or less means only the add slot is present, so there is nothing to upload.
        if (imgUrlList.size() <= 1)
        {
            return;
        }
        // The add slot is removed so that only real file paths become parts, which means
        // imgUrlList has no add slot after this call.
        if (imgUrlList.contains(""))
        {
            imgUrlList.remove("");
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int index = 0; index < imgUrlList.size(); index++)
        {
            File file = new File(imgUrlList.get(index));
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Parts are named imgfile0, imgfile1 and so on, following list order, and each part
            // carries the file name.
            builder.addFormDataPart("imgfile" + index, file.getName(), requestFile);//添加图片资源
        }
        imgPart = builder.build().parts();//图片part
        // The same waiting dialog is reused. It is created on first use and shown again only if it
        // is hidden.
        if (watingDialog == null)
        {
            watingDialog = build.show();
        } else
        {
            if (!watingDialog.isShowing())
            {
                watingDialog.show();
            }
        }
    }

    /**
     * 显示等待对话框
     *
     * @param paras
     */
    protected void toSaveData(String paras)
    {
        // The waiting dialog is shown only when a cached user profile was loaded.
        if (userInfo != null)
        {
            userInfo.getEmployee_id();
            if (watingDialog == null)
            {
                watingDialog = build.show();
            } else
            {
                if (!watingDialog.isShowing())
                {
                    watingDialog.show();
                }
            }
        }
    }

    /**
     * 解除和view的订阅关系
     */
    protected void unsubscribe()
    {
        if (disposable != null && !disposable.isDisposed())
        {
            disposable.dispose();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unsubscribe();
        // NetModel keeps its own subscription, which is disposed here together with this
        // fragment's one.
        Disposable disposable = mNetModel.getDisposable();
        if (disposable != null)
        {
            disposable.dispose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The toast depends only on the requested permission names and does not read grantResults.
        if (Arrays.asList(permissions).contains(Manifest.permission.ACCESS_FINE_LOCATION))
            ToastUtil.showToast("操作成功");
    }
}
