/*
 * Shows one work log in one of two modes, chosen by the type argument. The value 7, which is also
 * the default, gives a blank form for creating a log; any other value shows the passed entity
 * read-only. In create mode the user picks a log type from a bottom sheet (setType) and fills in
 * title and content. The save button then opens a confirmation dialog (popSaveDialog), whose
 * positive action calls toSaveData. toSaveData posts the log to the network API and, on code 0,
 * posts an EventBus message and closes the activity. paraType carries the chosen type from the
 * sheet to the request, and the package-private view fields are assigned by
 * AddOrEditDailyLogFragment_ViewBinding.
 */
package com.fentebex.customermanagement.module.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.DailyLogResult;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddOrEditDailyLogFragment extends BaseVfourFragment {

  //默认为添加
  private int type = 7;
  /**
   * Only read in detail mode; when it is null, the creator, time, title, content and type views
   * are not filled.
   */
  private DailyLogResult.DailyLog entity;

  /**
   * Built on the first save attempt that passes validation and reused afterwards.
   */
  private MaterialDialog.Builder saveBuilder;
  private MaterialDialog saveMaterialDialog;

  TextView titleTvTitle;
  TextView tvSave;
  TextView tvType;
  EditText etTitle;
  EditText etContent;
  LinearLayout llCreator;
  TextView tvCreator;
  TextView tvTime;

  /**
   * Order matters: the item at position p maps to log type p + 1, the same codes 1 to 4 that
   * initView turns back into these labels.
   */
  private List<String> typeList;
  private StringListAdapter typeListAdapter;

  //选择类型弹框
  private BottomSheetDialog setTypeDialog = null;

  /**
   * Defaults to 1, so a save sends type 1 unless the sheet changes it; paraTypeStr is refreshed
   * from this only in toSaveData.
   */
  private int paraType = 1;
  private String paraTypeStr = "1";
  private String paraTitle;
  private String paraContent;

  /**
   * Packs type and entity into the arguments Bundle so they survive the fragment being recreated;
   * entity travels as a Serializable.
   */
  public static AddOrEditDailyLogFragment newInstance(int type, DailyLogResult.DailyLog entity) {
    Bundle args = new Bundle();
    args.putInt("type", type);
    args.putSerializable("entity", entity);

    AddOrEditDailyLogFragment fragment = new AddOrEditDailyLogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initView(View view) {

    // Without arguments, type stays 7 and the screen opens in create mode.
    Bundle bundle = getArguments();
    if (bundle != null) {
      type = bundle.getInt("type");
      entity = (DailyLogResult.DailyLog) bundle.getSerializable("entity");
    }

    //区分新增、编辑，展示不同页面
    if (type == 7) {
      titleTvTitle.setText("新建日志");
      tvSave.setVisibility(View.VISIBLE);
    } else {
      titleTvTitle.setText("日志详情");
      tvSave.setVisibility(View.GONE);
      llCreator.setVisibility(View.VISIBLE);

      // Detail mode is read-only: the inputs are disabled and the save button is hidden.
      etTitle.setEnabled(false);
      etContent.setEnabled(false);
      // setOnClickListener turns clickable back on, so this only holds if it runs after the
      // binding attaches tvType's listener.
      tvType.setClickable(false);

      if (entity != null) {
        tvCreator.setText("创建人：" + entity.getEmployee_name());
        if (entity.getCreate_time() != null) {
          String time = entity.getCreate_time();
          // Keeps at most the first 16 characters; a 19-character value, for instance, loses its
          // last 3.
          if (entity.getCreate_time().length() > 16) {
            time = time.substring(0, 16);
          }
          tvTime.setText(time);
        }
        etTitle.setText(entity.getTitle());
        etContent.setText(entity.getBody());

        // Codes other than 1 to 4 leave tvType unchanged.
        if (entity.getLog_type() != null) {
          if (entity.getLog_type().equals("1")) {
            tvType.setText("工作日报");
          } else if (entity.getLog_type().equals("2")) {
            tvType.setText("工作周报");
          } else if (entity.getLog_type().equals("3")) {
            tvType.setText("工作月报");
          } else if (entity.getLog_type().equals("4")) {
            tvType.setText("工作年报");
          }
        }
      }
    }

    // Built in both modes but only read by setType.
    typeList = new ArrayList<>();
    typeList.add("工作日报");
    typeList.add("工作周报");
    typeList.add("工作月报");
    typeList.add("工作年报");
  }



  @Override
  public int getLayoutId() {
    return R.layout.fragment_add_or_edit_daily_log;
  }


  //选择日志类型
  void setType() {
    // The dialog, adapter and RecyclerView are created on the first call only; later calls show
    // the same sheet again.
    if (setTypeDialog == null) {
      setTypeDialog = new BottomSheetDialog(getActivity());
      View mView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);

      RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);

      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
      linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      recyclerView.setLayoutManager(linearLayoutManager);

      typeListAdapter = new StringListAdapter(getActivity(), typeList);
      typeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
          tvType.setText(typeListAdapter.getDatas().get(position));
          // Position 0 gives type 1 and position 3 gives type 4, matching the order of typeList.
          paraType = position + 1;
          Log.i("paraType", paraType + "哈哈");
          setTypeDialog.dismiss();
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
          // Returning true consumes long presses so that they do nothing.
          return true;
        }
      });
      recyclerView.setAdapter(typeListAdapter);
      setTypeDialog.setContentView(mView);
    }
    setTypeDialog.show();
  }

  //新建日志按钮确认弹框
  void popSaveDialog() {

    // Read on every attempt, so toSaveData sends the latest text even when the cached dialog is
    // reused.
    paraTitle = etTitle.getText().toString().trim();
    paraContent = etContent.getText().toString().trim();

    // Checks run in the order type, title, content; the first empty one shows its toast and
    // returns, so no dialog appears.
    if (ExampleUtil.isEmpty(tvType.getText().toString().trim())) {
      Toast.makeText(getActivity(), "请选择日志类型", Toast.LENGTH_SHORT).show();
      return;
    }
    if (ExampleUtil.isEmpty(paraTitle)) {
      Toast.makeText(getActivity(), "请填写日志标题", Toast.LENGTH_SHORT).show();
      return;
    }
    if (ExampleUtil.isEmpty(paraContent)) {
      Toast.makeText(getActivity(), "请填写日志内容", Toast.LENGTH_SHORT).show();
      return;
    }

    if (saveMaterialDialog == null) {

      saveBuilder = new MaterialDialog.Builder(getActivity());
      saveBuilder.title("提示");
      saveBuilder.titleColor(Color.parseColor("#000000"));
      saveBuilder.content("确定保存工作日志？");
      saveBuilder.contentColor(Color.parseColor("#000000"));
      saveBuilder.positiveText("保存");
      saveBuilder.positiveColor(Color.parseColor("#169AFF"));
      saveBuilder.titleGravity(GravityEnum.CENTER);
      saveBuilder.buttonsGravity(GravityEnum.START);
      saveBuilder.negativeText("取消");
      saveBuilder.negativeColor(Color.parseColor("#999999"));
      saveBuilder.cancelable(true);

      saveMaterialDialog = saveBuilder.build();

      // In this callback the positive button saves and then dismisses, while the negative button
      // only dismisses.
      saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
          if (which == DialogAction.POSITIVE) {
            //确定
            toSaveData();
            saveMaterialDialog.dismiss();
          } else if (which == DialogAction.NEGATIVE) {
            saveMaterialDialog.dismiss();
          }
        }
      });
    }
    saveMaterialDialog.show();
  }

  //保存数据
  private void toSaveData() {
    // Converted here because the request takes the type as a string.
    paraTypeStr = String.valueOf(paraType);
    // With no user info, nothing is sent and no message is shown.
    if (userInfo != null) {
      int emId = userInfo.getEmployee_id();

      // watingDialog and build come from the base class; the first save shows a new dialog from
      // build, and later saves re-show it if it is hidden.
      if (watingDialog == null) {
        watingDialog = build.show();
      } else if (!watingDialog.isShowing()) {
        watingDialog.show();
      }

      // The request runs on an io thread and its result is delivered on the main thread, where
      // views and Toasts can be touched; the Disposable goes into the base-class field.
      disposable = NetworkRequest.getNetworkApi()
          .getAddDailyLog(emId, paraTitle, paraContent, paraTypeStr)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<NoDataResult>() {
            @Override
            public void accept(NoDataResult info) throws Exception {
              if (watingDialog != null && watingDialog.isShowing()) {
                watingDialog.cancel();
              }
              Toast.makeText(getActivity(), "" + info.msg, Toast.LENGTH_SHORT).show();
              // Only code 0 counts as success: an EventBusMsg with code 1 is posted to subscribers
              // and the activity closes. Other codes just show the server message and keep the
              // form open.
              if (info.code == 0) {
                EventBus.getDefault().post(new EventBusMsg(1, null));
                getActivity().finish();
              }
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
              // Failures only close the waiting dialog; the user sees no message.
              if (watingDialog != null && watingDialog.isShowing()) {
                watingDialog.cancel();
              }
            }
          });
    }
  }


  /**
   * Finishes the hosting activity rather than removing the fragment.
   */
  void back() {
    getActivity().finish();
  }
}
