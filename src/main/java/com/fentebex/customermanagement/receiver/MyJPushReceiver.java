/*
 * Handles JPush broadcasts: it logs them, forwards the "type" of each arriving notification over
 * EventBus, and when a notification is tapped it switches the stored user to the targeted employee
 * and opens a screen chosen by the payload's "type". onReceive sets up gson, mIntent and userInfo
 * on every broadcast and then branches on the intent action. toDealNotices uses gson and mIntent,
 * so it depends on onReceive having set them first. Exceptions in either method are caught with
 * empty handlers, so a failing step just ends the handling.
 */
package com.fentebex.customermanagement.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.ApprovalPaymentDetailActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.PaymentDeailActivity2;
import com.fentebex.customermanagement.module.activity.PurchaseDetail2Activity;
import com.fentebex.customermanagement.module.activity.PurchaseReturnDetaiActivity;
import com.fentebex.customermanagement.module.activity.SaleDetail2Activity;
import com.fentebex.customermanagement.module.activity.SaleReturnGoodsDetailActivity;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.BukaDetailActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.CheckWorkActivity2;
import com.fentebex.customermanagement.module.kaoqin.activity.EvectionDetailActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.LeaveDetailActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.OutSideDetailActivity;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.Logger;
import com.fentebex.customermanagement.utils.SpUtils;
import com.google.gson.Gson;

import java.util.Iterator;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushReceiver extends BroadcastReceiver {
	private static final String TAG = "JIGUANG-Example";

	/**
	 * Shared default target: OneStageNavigationActivity with NEW_TASK. The project, report,
	 * notice, payment type 3, workOverTime and adjustRest branches add their own "type" code and
	 * id to it and start it.
	 */
	private Intent mIntent;
	public Gson gson;
	public UserInfo userInfo;
	public String strUserData;

	@Override
	public void onReceive(Context context, Intent intent) {
		gson = new Gson();
		// NEW_TASK is required because a receiver's Context is not an Activity, and starting an
		// activity from it without this flag fails.
		mIntent = new Intent(context, OneStageNavigationActivity.class);
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


		// The user JSON stored under "user_data_sp" is deserialized only when it is non-empty.
		// Otherwise userInfo is left unchanged.
		strUserData = SpUtils.getString(context, "user_data_sp", "");
		if(!ExampleUtil.isEmpty(strUserData)){
			userInfo = gson.fromJson(strUserData, UserInfo.class);
		}


		try {
			Bundle bundle = intent.getExtras();
			// printBundle runs inside the try, so a broadcast with no extras (null bundle) ends
			// handling here in the catch.
			Logger.d(TAG, "[MyJPushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

			if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
				// The registration id is only logged and is not stored.
				String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
				Logger.d(TAG, "[MyJPushReceiver] 接收Registration Id : " + regId);

			} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
				Logger.d(TAG, "[MyJPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
				processCustomMessage(context, bundle);
			} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
				Logger.d(TAG, "[MyJPushReceiver] 接收到推送下来的通知");
				int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
				Logger.d(TAG, "[MyJPushReceiver] 接收到推送下来的通知的ID: " + notifactionId);

				// Parsing a non-JSON extra throws, and control drops to the outer catch. A JSON
				// null or absent "type" posts nothing. Otherwise code 10003 is posted with the
				// type string, e.g. {"type":"sale"} posts (10003, "sale").
				String str = bundle.getString(JPushInterface.EXTRA_EXTRA);
				JSONObject jsonObject = new JSONObject(str);
				if(!jsonObject.isNull("type")) {
					String type = jsonObject.getString("type");
					if(type != null){
						EventBus.getDefault().post(new EventBusMsg(10003, jsonObject.getString("type")));
					}
				}

			} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
				Logger.d(TAG, "[MyJPushReceiver] 用户点击打开了通知");
				//打开自定义的Activity
				toDealNotices(context,bundle);

			} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
				Logger.d(TAG, "[MyJPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

			} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
				// The connection state is read from the intent itself, not the bundle, and
				// defaults to false when the extra is absent.
				boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
				Logger.w(TAG, "[MyJPushReceiver]" + intent.getAction() +" connected state change to "+connected);
			} else {
				Logger.d(TAG, "[MyJPushReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e){

		}

	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Builds one "\nkey:..., value:..." line per bundle key for logging. The notification id
		// is read as an int and the connection flag as a boolean. The JSON extra is expanded into
		// one line per JSON field, e.g. {"type":"sale","id":"5"} gives two lines ending "[type -
		// sale]" and "[id - 5]". All other keys use the generic get.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
					Logger.i(TAG, "This message has no Extra data");
					// An empty extra adds no line, only a separate info log.
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it =  json.keys();
               
					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// On malformed JSON, any lines already appended for earlier keys are kept, and
					// the loop goes on to the next key.
					Logger.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.get(key));
			}
		}
		return sb.toString();
	}



	private void processCustomMessage(Context context, Bundle bundle) {

	}

	/**
	 * Reads "type", "id" and "tag" from the JSON extra. getString throws if "id" or "tag" is
	 * missing, which ends handling in the catch with no screen opened and no account switch.
	 */
	private void toDealNotices(Context context,Bundle bundle){
		try {
			String str = bundle.getString(JPushInterface.EXTRA_EXTRA);
			JSONObject jsonObject = new JSONObject(str);

			if(!jsonObject.isNull("type")) {
				// id keeps -100 when parsing fails, and type keeps 0 unless the id carries a
				// second part. With type 0, no payment branch matches.
				int id =-100;
				String noticeStype = jsonObject.getString("type");

				String strid = jsonObject.getString("id");
				int type = 0;
				String tag= jsonObject.getString("tag");
				// tag is a comma-separated list of employee ids. Each entry is compared as a
				// string against every cached user's employee id.
				String [] tags = tag.split(",");
				// 切换到推送目标员工对应的账号
				for (int k=0; k<tags.length; k++){
					for (int i=0; i < BaseVfourFragment.userInfoArrayList.size(); i++){
						if(tags[k].equals(""+BaseVfourFragment.userInfoArrayList.get(i).getEmployee_id())){
							UserInfo userInfo = BaseVfourFragment.userInfoArrayList.get(i);
							SpUtils.putString(context,"user_data_sp",gson.toJson(userInfo));
							EventBus.getDefault().post(new EventBusMsg(10032,null));
							// break only leaves the inner loop, so every matching tag stores its
							// user and posts 10032. With tags "12,34" both matching, two events
							// are posted and the stored user ends up as employee 34.
							break;
						}
					}
				}
					// id 可能是 "id,类型" 的形式
					if (strid.contains(",")){
						String[] str2 = strid.split(",");
						// "15,2" gives id 15 and type 2. "15,2,3" has three parts, so id stays
						// -100 and type 0 with no toast. "abc" shows the id toast and keeps -100.
						if(str2.length ==2){
							try{
								id = Integer.parseInt(str2[0]);
							}catch (Exception e){
								Toast.makeText(context,"id 有误",Toast.LENGTH_SHORT).show();
							}
							try{
								type = Integer.parseInt(str2[1]);
							}catch (Exception e){
								Toast.makeText(context,"类型有误",Toast.LENGTH_SHORT).show();
							}
						}
					}else {
						try{
							id = Integer.parseInt(strid);
						}catch (Exception e){
							Toast.makeText(context,"id 有误",Toast.LENGTH_SHORT).show();
						}

					}
				// Each known type string opens its own screen. An unknown type opens nothing.
				if("task".equals(noticeStype)){
					Intent intent = new Intent(context,TwoStageNavigationActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("type", 18);
					intent.putExtra("task_id",id);
					context.startActivity(intent);
				}else if ("leave".equals(noticeStype)){//请假
					Intent intent = new Intent(context,LeaveDetailActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("leave_id",id);
					context.startActivity(intent);
				}else if ("project".equals(noticeStype)){//项目
					// Project notices reuse mIntent with "type" 25 and the parsed id as
					// "news_project_id".
					mIntent.putExtra("type", 25);
					mIntent.putExtra("news_project_id", id);
					context.startActivity(mIntent);
				}else if ("report".equals(noticeStype)){//报表统计
					mIntent.putExtra("type", 26);
					// Report notices open mIntent with "type" 26 and no id.
					context.startActivity(mIntent);
				}else if ("log".equals(noticeStype)){//工作日志
					Intent intent = new Intent(context,TwoStageNavigationActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("type", 7);
					// Work-log notices pass only "type" 7 and no id.
					context.startActivity(intent);
				}else if ("log_reply".equals(noticeStype)){//工作日志回复
					if(!jsonObject.isNull("id")) {
						Intent intent = new Intent(context,TwoStageNavigationActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("type", 37);
						// The id is parsed again straight from "id", so an id like "15,2" throws
						// NumberFormatException here and nothing opens.
						intent.putExtra("log_id", Integer.parseInt(jsonObject.getString("id")));
						intent.putExtra("unread", true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				}else if ("notice".equals(noticeStype)){//公告
					mIntent.putExtra("type", 49);
					// Notice notices open mIntent with "type" 49 and no id.
					context.startActivity(mIntent);
				}else if ("sale".equals(noticeStype)){//销售
					Intent intent = new Intent(context, SaleDetail2Activity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("sale_id",id);
					context.startActivity(intent);
				}else if ("purchase".equals(noticeStype)){//采购
					Intent intent = new Intent(context, PurchaseDetail2Activity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("purchase_id", id);
					context.startActivity(intent);
				}else if ("puchasereturn".equals(noticeStype)){//采购退货
					Intent intent = new Intent(context, PurchaseReturnDetaiActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("purchase_return_id", id);
					context.startActivity(intent);
				}else if ("salereturn".equals(noticeStype)){  //销售退货
					Intent intent = new Intent(context, SaleReturnGoodsDetailActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("sale_return_id", id);
					context.startActivity(intent);
				}else if ("attendance".equals(noticeStype)){//考勤
					Intent intent = new Intent(context, CheckWorkActivity2.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// Attendance notices open CheckWorkActivity2 without any id.
					context.startActivity(intent);
				}else if ("goout".equals(noticeStype)){ //外出
					Intent intent = new Intent(context, OutSideDetailActivity.class);
					intent.putExtra("goout_id", id);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}else if ("patch".equals(noticeStype)){ //补卡
					Intent intent = new Intent(context, BukaDetailActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("patch_id",id);
					context.startActivity(intent);
				}else if ("travel".equals(noticeStype)){  //出差
					Intent intent = new Intent(context, EvectionDetailActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("travel_id",id);
					context.startActivity(intent);

				}else if ("payment".equals(noticeStype)){  //付款申请
					// The payment screen is picked by the second part of the id. 1 opens
					// PaymentDeailActivity2, 2 opens ApprovalPaymentDetailActivity, and 3 opens
					// mIntent with "type" 167. A plain id leaves type at 0, so nothing opens.
					if (type == 1){
						Intent intent = new Intent(context, PaymentDeailActivity2.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("payment_id",id);
						context.startActivity(intent);
					}else if(type==2){
						Intent intent = new Intent(context, ApprovalPaymentDetailActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("payment_id",id);
						context.startActivity(intent);
					}else if (type==3){
						mIntent.putExtra("type", 167);
						mIntent.putExtra("payment_id",id);
						context.startActivity(mIntent);
					}
				}else if ("workOverTime".equals(noticeStype)){//加班

					// Overtime and adjust-rest notices go through mIntent with "type" codes 261
					// and 262, each with its own id extra key.
					mIntent.putExtra("type", 261);
					mIntent.putExtra("work_overtime_id",id);
					context.startActivity(mIntent);
				}else if ("adjustRest".equals(noticeStype)){ //调休
					mIntent.putExtra("type", 262);
					mIntent.putExtra("adjust_rest_id",id);
					context.startActivity(mIntent);
				}
			}

		}catch (Exception e){

		}
	}
}
