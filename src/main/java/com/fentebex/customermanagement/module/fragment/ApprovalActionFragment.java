/*
 * Lets the user approve or reject a payment with a text reason and up to nine photos. getInstance
 * packs payment_id, status and rest into the arguments. initView binds the views before initData
 * reads those arguments and sets up a three-column image grid whose list ends with an empty-string
 * add cell. Photos returned to takeSuccess are inserted ahead of that cell, and tapping a cell
 * opens either the photo dialog or a preview. On commit any photos are uploaded first, and the
 * returned URL list, as JSON, is sent with the reason through toSaveData, which finishes the
 * activity on success.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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

public class ApprovalActionFragment extends BaseTakePhotoFragment
    implements GridImgAdapter.OnItemClickListener, View.OnClickListener {

  /**
   * Paths shown in the grid. Until the grid is full, the last entry is the empty-string add cell,
   * so the number of real photos is size minus one.
   */
  private List<String> imgUrlList;

  private RecyclerView recycleViewImg;
  private GridImgAdapter gridImgAdapter;
  private CustomHelper customHelper;

  private TextView tvCommit;
  private EditText etBody;
  /**
   * Filled in onClick before any request is made, and read later by toSaveData when the approval
   * is sent.
   */
  private String approvalBody;
  private ImageView ivBack;

  private TextView tvTitle;
  private int payment_id;
  /**
   * Sent with the approval; 1 selects the reject title and hint, 2 the agree ones.
   */
  private int status;
  private double rest;

  //用于点击放大的集合
  private ArrayList<ImgPreViewInfo> mThumbViewInfoList;

  private PopupDialog takePhotoDialog = null;

  /**
   * Needs initView to have bound etBody, tvTitle, tvCommit, ivBack and recycleViewImg first.
   * Without arguments, payment_id and status stay 0 and the layout's own hint and title remain.
   */
  private void initData() {
    tvCommit.setOnClickListener(this);
    ivBack.setOnClickListener(this);
    Bundle args = getArguments();
    if (args != null) {
      payment_id = args.getInt("payment_id");
      rest = args.getDouble("rest");
      status = args.getInt("status");
      if (status == 1) {
        String s =  "请输入拒绝审批原因";
        etBody.setHint(s);
        String st = "拒绝审批";
        tvTitle.setText(st);
      } else if (status == 2) {
        String s =  "请输入同意审批原因";
        etBody.setHint(s);
        String st = "同意审批";
        tvTitle.setText(st);
      }
    }

    imgUrlList = new ArrayList<>();
    mThumbViewInfoList = new ArrayList<>();

    // The add cell must stay last, because setOnClickListener, takeSuccess and uploadImg all treat
    // the final entry as the placeholder.
    imgUrlList.add("");
    gridImgAdapter = new GridImgAdapter(getActivity(), imgUrlList);
    GridLayoutManager manager = new GridLayoutManager(getContext(), 3,
        LinearLayoutManager.VERTICAL, false);
    recycleViewImg.setLayoutManager(manager);
    recycleViewImg.setAdapter(gridImgAdapter);

    gridImgAdapter.setOnItemClickListener(this);
  }

  private void popTakePhotoDialog() {
    if (imgUrlList.size() > 10) {
      String s = "最多9张";
      Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
      return;
    }

    // The limit keeps the total at nine photos: with only the add cell (size 1) it is 9, and with
    // three photos (size 4) it is 6.
    int limit = 10 - imgUrlList.size();
    customHelper = CustomHelper.of(mView, limit, false, getActivity());
    takePhotoDialog = new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener() {
      @Override public void chooseOperation(View view) {
        customHelper.onClick(view, getTakePhoto());
      }
    });

    takePhotoDialog.show();
  }

  /**
   * While not full, the last position is the add cell and opens the photo dialog. Any other
   * position previews the photos, and its index matches because the photos come before the
   * placeholder.
   */
  @Override public void setOnClickListener(View v, int position) {
    if (!gridImgAdapter.getFull()) {
      if (position == imgUrlList.size() - 1) {
        popTakePhotoDialog();
      } else {
        // Copies every entry except the last so the add cell never appears in the preview.
        List<String> imgList = new ArrayList<>();
        if (imgUrlList != null) {
          for (int i = 0; i < imgUrlList.size() - 1; i++) {
            imgList.add(imgUrlList.get(i));
          }
        }
        preImgs(imgList, position);
      }
    } else {
      // Once full, the placeholder has already been removed, so the whole list is photos.
      preImgs(imgUrlList, position);
    }
  }

  /**
   * Rebuilds the shared mThumbViewInfoList on each call. A null or empty list opens nothing, and
   * any exception from starting the preview is swallowed.
   */
  private void preImgs(List<String> imgList, int position) {
    if (imgList == null) {
      return;
    }

    if (imgList.size() > 0) {
      mThumbViewInfoList.clear();
      for (int i = 0; i < imgList.size(); i++) {
        ImgPreViewInfo imgPreViewInfo = new ImgPreViewInfo(imgList.get(i));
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

  @Override public void takeCancel() {
    super.takeCancel();
  }

  @Override public void takeFail(TResult result, String msg) {
    super.takeFail(result, msg);
  }

  /**
   * Adds each compressed path in turn, keeping the add cell last until the list would exceed nine
   * entries.
   */
  @Override public void takeSuccess(TResult result) {
    super.takeSuccess(result);
    Log.i("选择图片", "来了");
    if (result.getImages() != null && result.getImages().size() > 0) {
      for (int i = 0; i < result.getImages().size(); i++) {
        String imgPath = result.getImages().get(i).getCompressPath();
        // Inserting at size - 1 places the new path just before the add cell.
        imgUrlList.add(imgUrlList.size() - 1, imgPath);
        Log.i("图片size", imgUrlList.size() + "size");
        // Example: with eight photos plus the add cell (size 9), adding one gives size 10. The
        // last entry, the add cell, is then removed, leaving nine photos with the adapter marked
        // full.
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
   * Called from onClick only when photos exist; the size check returns early if just the add cell
   * is present. On success it hands off to toSaveData, and on any failure it re-enables the commit
   * button.
   */
  private void uploadImg() {
    if (imgUrlList.size() <= 1) {
      return;
    }
    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

    // An empty path would become a File with no name, so remove it from a copy and build parts
    // only from real paths, named imgfile0, imgfile1 and so on. imgUrlList keeps the placeholder.
    List<String> paths = new ArrayList<>(imgUrlList);
    if (paths.contains("")) {
      paths.remove("");
    }

    for (int index = 0; index < paths.size(); index++) {
      File file = new File(paths.get(index));
      RequestBody requestBody = RequestBody.create(
          MediaType.parse("multipart/form-data"), file);
      String name = "imgfile" + index;
      builder.addFormDataPart(name, file.getName(), requestBody);
    }

    // Only the parts are passed to the API, so the form's boundary is rebuilt by the network
    // layer.
    List<MultipartBody.Part> parts = builder.build().parts();
    // Reuses the base class's waiting dialog if one exists, creating it from build only the first
    // time.
    if (watingDialog == null) {
      watingDialog = build.show();
    } else if (!watingDialog.isShowing()) {
      watingDialog.show();
    }
    disposable = NetworkRequest.getNetworkApi()
        .uploadApprovalMultiplePicture(parts)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<StringListDataResult>() {
          @Override
          public void accept(StringListDataResult imgResult) throws Exception {
            if (watingDialog != null && watingDialog.isShowing()) {
              watingDialog.cancel();
            }
            // Code 0 means the upload succeeded. The returned list becomes JSON, and null data is
            // sent as an empty string.
            if (imgResult.code == 0) {
              String imgJson;
              if (imgResult.data != null) {
                List<String> imgList = imgResult.data;
                imgJson = gson.toJson(imgList);
              } else {
                imgJson = "";
              }
              toSaveData(imgJson);
            } else {
              // onClick disabled the button before uploading, so every failure path turns it back
              // on to allow a retry.
              tvCommit.setClickable(true);
              String s = "图片上传失败";
              Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            if (watingDialog != null && watingDialog.isShowing()) {
              watingDialog.cancel();
            }
            tvCommit.setClickable(true);
            String s = "图片上传失败";
            Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
          }
        });
  }

  /**
   * Sends the approval with the current employee, payment_id, status, approvalBody and the image
   * JSON. A null imgJson is passed on as null.
   */
  private void toSaveData(String imgJson) {
    String img;
    if (imgJson == null) {
      img = null;
    } else {
      img = imgJson;
    }
    // With no userInfo, no request is made and no dialog is shown.
    if (userInfo != null) {
      int employee_id = userInfo.getEmployee_id();
      if (watingDialog == null) {
        watingDialog = build.show();
      } else if (!watingDialog.isShowing()) {
        watingDialog.show();
      }

      disposable = NetworkRequest.getNetworkApi()
          .getApprovalWordsBean(employee_id, payment_id, status, approvalBody, img)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<NoDataResult>() {
            @Override public void accept(NoDataResult nodata) throws Exception {
              if (watingDialog != null && watingDialog.isShowing()) {
                watingDialog.cancel();
              }
              String st = gson.toJson(nodata);
              Log.i("结果", st);
              Toast.makeText(getActivity(), nodata.msg, Toast.LENGTH_SHORT).show();
              // On code 0 it posts event 1004, returns result code 164 to the calling activity and
              // closes it. The server's msg is shown as a toast whatever the code.
              if (nodata.code == 0) {
                EventBus.getDefault().post(new EventBusMsg(1004, null));

                Intent intent = new Intent();
                getActivity().setResult(164, intent);
                getActivity().finish();
              } else {
                // A non-zero code leaves the screen open and re-enables commit so the user can try
                // again.
                tvCommit.setClickable(true);
              }
            }
          }, new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) throws Exception {
              if (watingDialog != null && watingDialog.isShowing()) {
                watingDialog.cancel();
              }
              tvCommit.setClickable(true);
              String s = "提交失败";
              Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
            }
          });
    }
  }

  /**
   * The views must be bound before initData runs, since initData attaches listeners and the
   * adapter to them.
   */
  @Override public void initView(View view) {
    recycleViewImg = (RecyclerView) view.findViewById(R.id.recycle_view_img);
    tvCommit = (TextView) view.findViewById(R.id.tv_commit);
    etBody = (EditText) view.findViewById(R.id.et_body);
    ivBack = (ImageView) view.findViewById(R.id.iv_title_back);
    tvTitle = (TextView) view.findViewById(R.id.title_tv_title);
    initData();
  }

  /**
   * The bundle keys here must match the ones initData reads.
   */
  public static ApprovalActionFragment getInstance(int payment_id, int status, double rest) {
    ApprovalActionFragment fragment = new ApprovalActionFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("payment_id", payment_id);
    bundle.putInt("status", status);
    bundle.putDouble("rest", rest);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Commit disables the button before starting either path, which blocks repeat submissions until
   * a failure re-enables it.
   */
  @Override public void onClick(View v) {
    switch (v.getId()){
      case R.id.tv_commit:
        approvalBody = etBody.getText().toString();
        // An empty reason is replaced by the agree text before sending.
        if (TextUtils.isEmpty(approvalBody)) {
          String st = "同意";
          approvalBody = st;
        }
        // More than one entry means at least one real photo is next to the add cell, so photos are
        // uploaded first. Otherwise the approval is sent straight away with an empty image string.
        if (imgUrlList.size() > 1) {
          tvCommit.setClickable(false);
          uploadImg();
        } else {
          tvCommit.setClickable(false);
          toSaveData("");
        }
        break;
      case R.id.iv_title_back:
        getActivity().finish();
        break;
      default:
        break;
    }
  }

  /**
   * Supplies the layout the base class inflates before it calls initView.
   */
  @Override public int getLayoutId() {
    return R.layout.fragment_approval_action;
  }
}
