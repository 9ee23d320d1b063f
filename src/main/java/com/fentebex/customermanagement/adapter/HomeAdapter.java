/*
 * Shows home menu entries as RecyclerView rows, each with a subtitle and an icon loaded by Glide
 * from a fixed server prefix plus the entry's icon path. Tapping a row switches on the entry's
 * sub_id. Most entries start OneStageNavigationActivity with a numeric "type" extra, and the
 * purchase, store and stocktake entries start their own activities. The choice and the extras
 * depend on the user's power type, charge and team index in UserInfo, and on the static selection
 * state in BaseApplication (isTeam, choose_id, chooseName, team_index). Rows only appear after
 * setData supplies a list.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.model.HomeBean;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.PurchaseDepartActivity;
import com.fentebex.customermanagement.module.activity.PurchaseJituanActivity;
import com.fentebex.customermanagement.module.activity.StoreDepartActivity;
import com.fentebex.customermanagement.module.activity.StoreJituanActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Activity mActivity;
	private List<HomeBean.DataBean.ListBean> mList;
	/**
	 * A single intent aimed at OneStageNavigationActivity, built in the constructor and shared by
	 * all rows; each tap puts its extras onto this same object before starting it.
	 */
	private Intent intent;
	/**
	 * Read once from userInfo at construction; it is sent as mEnterprise_id when the power type is
	 * not 1, and as enterprise_id for cases 46, 47, 48 and 62.
	 */
	private int mEnterpriseId;
	private UserInfo userInfo;

	/**
	 * Stores the list reference as given and does not call any notify method, so the caller must
	 * refresh the RecyclerView for new items to show.
	 */
	public void setData(List<HomeBean.DataBean.ListBean> mList) {
		this.mList = mList;
	}

	/**
	 * userInfo must not be null, because its enterprise id is read straight away.
	 */
	public HomeAdapter(Activity mActivity, UserInfo userInfo) {
		this.mActivity = mActivity;
		this.userInfo = userInfo;
		mEnterpriseId = userInfo.getEnterprise_id();
		intent = new Intent(mActivity, OneStageNavigationActivity.class);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
		return new MyHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		MyHolder myHolder = (MyHolder) holder;
		myHolder.mTvName.setText(mList.get(position).subTitle);
		// The icon field is appended to the prefix, so it is expected to begin with its own path
		// separator; passing the activity ties the load to that activity's lifecycle.
		Glide.with(mActivity).load("https://www.app-server.example/sale" + mList.get(position).icon).into(myHolder.mIvHome);
		// The listener captures the bind-time position and looks up mList at tap time to get the
		// sub_id.
		myHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Sampled once per tap; cases 32 and 45 read BaseApplication.isTeam directly,
				// which gives the same value within one click.
				boolean isTeam = BaseApplication.isTeam;
				//传team_id 到二级导航页
				if (userInfo.getPower_type() == 1) {
					intent.putExtra("mEnterprise_id", BaseApplication.choose_id);
					intent.putExtra("teamName", BaseApplication.chooseName);
				} else {
					intent.putExtra("mEnterprise_id", mEnterpriseId);
					intent.putExtra("teamName", "");
				}
				// A sub_id with no matching case starts nothing, although the extras above have
				// already been put on the shared intent.
				switch (mList.get(position).sub_id) {
					case 1://潜在客户
						intent.putExtra("type", 144);
						mActivity.startActivity(intent);
						break;
					case 2://员工跟进记录  团队跟进记录
						// In team mode the selected id doubles as team_id; outside it, charge 1
						// picks type 42 and any other charge type 1.
						if (isTeam) {
							intent.putExtra("type", 131);
							intent.putExtra("is_show_title", true);
							intent.putExtra("team_id", BaseApplication.choose_id);
							mActivity.startActivity(intent);
						} else {
							if (userInfo.getCharge() == 1) {
								intent.putExtra("type", 42);
								mActivity.startActivity(intent);
							} else {
								intent.putExtra("type", 1);
								mActivity.startActivity(intent);
							}
						}

						break;
					case 3://客户邀请人
						if (isTeam) {
							intent.putExtra("type", 34);
							mActivity.startActivity(intent);
						} else {
							intent.putExtra("type", 108);
							mActivity.startActivity(intent);
						}
						break;
					case 4://员工版:团队存客   老板版:拓客信息
						if (isTeam) {
							intent.putExtra("type", 13);
							intent.putExtra("flag", 2);
							mActivity.startActivity(intent);
						} else {
							intent.putExtra("type", 13);
							intent.putExtra("flag", 1);
							mActivity.startActivity(intent);
						}
						break;
					case 5:
						//团队销售机会
						if (isTeam) {
							intent.putExtra("type", 121);
							mActivity.startActivity(intent);
						} else {
							//个人销售机会
							intent.putExtra("type", 43);
							mActivity.startActivity(intent);
						}
						break;
					case 6:
						//员工版:团队签单  团队和部门签单
						//老板版:团队签单 或者 员工签单
						if (isTeam) {
							intent.putExtra("type", 129);
							intent.putExtra("show_title", true);
							intent.putExtra("team_id", BaseApplication.choose_id);
							intent.putExtra("title", BaseApplication.chooseName);
						} else {
							// For example, charge 1 with team_index "-1" gets type 133 and no team
							// extras; charge 1 with any other index gets 126 with the user's own
							// team id and name; other charges get 128 with the employee's id and
							// name.
							if (userInfo.getCharge() == 1) {
								//领导版
								if ("-1".equals(userInfo.getTeam_index())) {
									intent.putExtra("type", 133);
								} else {
									intent.putExtra("type", 126);
									intent.putExtra("team_id", userInfo.getTeam_id());
									intent.putExtra("title", userInfo.getTeam_name());
									intent.putExtra("show_title", true);
								}
							} else {
								//员工版
								intent.putExtra("type", 128);
								intent.putExtra("employee_id", userInfo.getEmployee_id());
								intent.putExtra("title", userInfo.getEmployee_name());
								intent.putExtra("show_title", true);
							}
						}
						// One shared start for all three branches of case 6.
						mActivity.startActivity(intent);
						break;
					case 7:
						if (isTeam) {
							//团队工作日志
							intent.putExtra("type", 140);
							intent.putExtra("log_type", 1);
							intent.putExtra("team_id", BaseApplication.choose_id);
							intent.putExtra("name", BaseApplication.chooseName);
							intent.putExtra("isBossForm", true);
							mActivity.startActivity(intent);
						} else {
							if (userInfo.getCharge() == 1) {
								//领导版
								intent.putExtra("type", 6);

								mActivity.startActivity(intent);
							} else {
								intent.putExtra("type", 125);
								intent.putExtra("employee_id", userInfo.getEmployee_id());
								intent.putExtra("name", userInfo.getEmployee_name());
								mActivity.startActivity(intent);
							}
						}
						break;
					case 8://团队绩效跟进记录
						intent.putExtra("type", 176);
						mActivity.startActivity(intent);
						break;
					case 32://采购单
						if (BaseApplication.isTeam) {
							// A fresh local intent shadows the shared field, so none of the
							// enterprise or team extras set above reach the purchase screens.
							Intent intent = new Intent(mActivity, PurchaseDepartActivity.class);
							mActivity.startActivity(intent);
						} else {
							// Team index "-1" opens the Jituan screen; any other index opens the
							// Depart screen, the same one team mode uses.
							if ("-1".equals(userInfo.getTeam_index())) {
								Intent intent = new Intent(mActivity, PurchaseJituanActivity.class);
								mActivity.startActivity(intent);
							} else {
								Intent intent = new Intent(mActivity, PurchaseDepartActivity.class);
								mActivity.startActivity(intent);
							}
						}
						break;
					case 33://dsEOP
						intent.putExtra("type", 213);
						mActivity.startActivity(intent);
						break;
					//集团总则
					case 34:
						intent.putExtra("type", 187);
						mActivity.startActivity(intent);
						break;
					//员工手册
					case 35:
						intent.putExtra("type", 190);
						mActivity.startActivity(intent);
						break;
					//入转离手续
					case 36:
						intent.putExtra("type", 216);
						mActivity.startActivity(intent);
						break;

					//教育培训
					case 37:
						intent.putExtra("type", 193);
						mActivity.startActivity(intent);
						break;
					//团队业绩数据
					case 42://这个列表销售员工跟进记录
						if (isTeam) {
							intent.putExtra("type", 168);
							intent.putExtra("employee_id", userInfo.getEmployee_id());
							intent.putExtra("enterprise_id", BaseApplication.choose_id);
							intent.putExtra("isBossFrom", true);
							intent.putExtra("teamName", BaseApplication.chooseName);

						} else {
							// This case and cases 43 and 50 test BaseApplication.team_index,
							// whereas cases 6, 32 and 45 test userInfo.getTeam_index().
							if ("-1".equals(BaseApplication.team_index)) {
								intent.putExtra("type", 161);
							} else {
								intent.putExtra("type", 168);
							}
						}
						mActivity.startActivity(intent);
						break;
					case 43:
						if (isTeam) {
							//采购分析
							intent.putExtra("type", 155);
							// Overwrites the mEnterprise_id set above with the selected id, even
							// for users whose power type is not 1.
							intent.putExtra("mEnterprise_id", BaseApplication.choose_id);
							intent.putExtra("isFormBoss", true);
							intent.putExtra("teamName", BaseApplication.chooseName);
						} else {
							if ("-1".equals(BaseApplication.team_index)) {
								intent.putExtra("type", 160);
							} else {
								intent.putExtra("type", 155);
							}
						}
						mActivity.startActivity(intent);
						break;
					case 44:
						//订单管理
						if (isTeam) {
							intent.putExtra("type", 183);
						} else {
							intent.putExtra("type", 181);
							intent.putExtra("title", "订单管理");
							intent.putExtra("whichPage", 183);
						}
						// Case 44 always sends the BaseApplication selection, replacing the user's
						// own enterprise id and empty name set earlier.
						intent.putExtra("mEnterprise_id", BaseApplication.choose_id);
						intent.putExtra("teamName", BaseApplication.chooseName);
						mActivity.startActivity(intent);
						break;
					case 45://库存单
						if (BaseApplication.isTeam) {
							// Like case 32: team mode and any team_index other than "-1" open the
							// Depart screen, and only "-1" outside team mode opens the Jituan one.
							Intent intent = new Intent(mActivity, StoreDepartActivity.class);
							mActivity.startActivity(intent);
						} else {
							if ("-1".equals(userInfo.getTeam_index())) {
								Intent intent = new Intent(mActivity, StoreJituanActivity.class);
								mActivity.startActivity(intent);
							} else {
								Intent intent = new Intent(mActivity, StoreDepartActivity.class);
								mActivity.startActivity(intent);
							}
						}
						break;
					//信用单
					case 46:
						// Cases 46 to 48 send the user's own enterprise id under enterprise_id,
						// alongside the mEnterprise_id chosen at the top.
						intent.putExtra("type", 173);
						intent.putExtra("enterprise_id", mEnterpriseId);
						intent.putExtra("employee_id", userInfo.getEmployee_id());
						mActivity.startActivity(intent);
						break;
					//抵用卷分析
					case 47:
						intent.putExtra("type", 174);
						intent.putExtra("enterprise_id", mEnterpriseId);
						intent.putExtra("employee_id", userInfo.getEmployee_id());
						mActivity.startActivity(intent);
						break;
					case 48:
						intent.putExtra("type", 170);
						intent.putExtra("enterprise_id", mEnterpriseId);
						intent.putExtra("employee_id", userInfo.getEmployee_id());
						mActivity.startActivity(intent);
						break;
					case 50://团队目标考核
						if (isTeam) {
							// Same branches and extras as case 43.
							intent.putExtra("type", 155);
							intent.putExtra("mEnterprise_id", BaseApplication.choose_id);
							intent.putExtra("isFormBoss", true);
							intent.putExtra("teamName", BaseApplication.chooseName);

						} else {
							if ("-1".equals(BaseApplication.team_index)) {
								intent.putExtra("type", 160);
							} else {
								intent.putExtra("type", 155);
							}
						}
						mActivity.startActivity(intent);
						break;
					case 51://盘点单
						// Only a user outside team mode with power type 1 gets
						// StoreJituanActivity; every other combination, for example team mode with
						// power type 1, opens StoreDepartActivity.
						if (!BaseApplication.isTeam && userInfo.getPower_type() == 1) {
							Intent intent = new Intent(mActivity, StoreJituanActivity.class);
							mActivity.startActivity(intent);
						} else {
							Intent intent = new Intent(mActivity, StoreDepartActivity.class);
							mActivity.startActivity(intent);
						}
						break;
					case 52://差旅费用
						intent.putExtra("type", 180);
						mActivity.startActivity(intent);
						break;
					case 53://i销客
						intent.putExtra("type", 178);
						mActivity.startActivity(intent);
						break;
					case 54://积点分析
						intent.putExtra("type", 197);
						mActivity.startActivity(intent);
						break;
					case 58://市场资源
						intent.putExtra("type", 220);
						mActivity.startActivity(intent);
						break;
					case 62://选品中心
						// Here enterprise_id is always the user's own id, while mEnterprise_id may
						// hold the selected id for power type 1.
						intent.putExtra("enterprise_id", mEnterpriseId);
						intent.putExtra("type", 228);
						mActivity.startActivity(intent);
						break;
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows, so nothing is bound until setData has run.
		return mList == null ? 0 : mList.size();
	}

	/**
	 * Looks up the icon and title views once per inflated row so that binding only fills them in.
	 */
	class MyHolder extends RecyclerView.ViewHolder {

		private ImageView mIvHome;
		private TextView mTvName;

		public MyHolder(View view) {
			super(view);
			mIvHome = (ImageView) view.findViewById(R.id.iv_home);
			mTvName = (TextView) view.findViewById(R.id.tv_name);
		}
	}
}
