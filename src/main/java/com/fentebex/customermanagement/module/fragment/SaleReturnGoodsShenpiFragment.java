/*
 * Submits a sale-return approval in one or two requests. uploadPic uploads the chosen images and,
 * on success, passes the returned data as JSON text to uploadData. uploadData sends the approval
 * with the employee id, item id, status and approvalBody. Both requests run on the io scheduler
 * and report on the main thread. Any failure re-enables the commit button and shows a toast.
 */
package com.fentebex.customermanagement.module.fragment;

import android.os.Bundle;

import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.StringListDataResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

//销售退货单审批的Fragment
public class SaleReturnGoodsShenpiFragment extends BaseShenpiActionFragment {

  @Override
  protected void uploadPic(List<MultipartBody.Part> parts) {
    // The subscription is stored in disposable, replacing any earlier one.
    disposable = NetworkRequest.getNetworkApi().uploadSaleReturnImg(parts)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<StringListDataResult>() {
              @Override
              public void accept(StringListDataResult result) throws Exception {
                // Only code 0 counts as a successful upload; any other code takes the failure
                // path.
                if (result.code == 0) {
                  String string = "";
                  // When data is null, the approval is still sent, without any image JSON.
                  if (result.data != null) {
                    string = gson.toJson(result.data);
                  }
                  // The approval is sent only after the upload succeeds, which chains the two
                  // requests.
                  uploadData(id, status, approvalBody, string);
                } else {
                  // Making the commit button clickable again lets the user retry after a failed
                  // upload.
                  tvCommit.setClickable(true);
                  ToastUtil.showToast("图片上传失败");
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                tvCommit.setClickable(true);
                ToastUtil.showToast("图片上传失败");
              }
            });
  }

  @Override
  protected void uploadData(int id, int status, String approvalBody, String string) {
    // The user's employee id goes along as the approver, together with the item id, status, text
    // and image JSON.
    disposable = NetworkRequest.getNetworkApi().saleReturnGoodsApproval(userInfo.getEmployee_id(), id, status, approvalBody, string)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<NoDataResult>() {
              @Override
              public void accept(NoDataResult entity) throws Exception {
                // A successful response tells the detail screen to reload via
                // 10029, then closes this screen.
                if (entity.code == 0) {
                  EventBus.getDefault().post(new EventBusMsg(10029, null));
                  ToastUtil.showToast("操作成功");
                  getActivity().finish();
                } else {
                  // On a non-zero code the screen stays open and the button becomes usable again.
                  tvCommit.setClickable(true);
                  ToastUtil.showToast("操作失败");
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                tvCommit.setClickable(true);
                ToastUtil.showToast("操作失败");
              }
            });
  }

  /**
   * The id and status go into the arguments bundle under "id" and "status" rather than into
   * constructor fields, so they survive when the system recreates the fragment.
   */
  public static SaleReturnGoodsShenpiFragment getInstance(int id, int status) {
    SaleReturnGoodsShenpiFragment fragment = new SaleReturnGoodsShenpiFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("id", id);
    bundle.putInt("status", status);
    fragment.setArguments(bundle);
    return fragment;
  }

}
