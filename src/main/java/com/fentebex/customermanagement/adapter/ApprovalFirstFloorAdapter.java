/*
 * Binds one row per approval category, showing its subtitle, a round-cropped icon loaded from the
 * sales server and, only when selectIndex is 1, a count. Clicking a row switches on the row's
 * sub_id and launches a screen. Most categories reuse one OneStageNavigationActivity Intent and
 * set a type code plus filter extras on it. Categories 39 and 62–65 build a fresh Intent, and
 * 62–65 open attendance pager activities. selectIndex, mEnterprise_id and userInfo are fixed at
 * construction and are read only when binding or on click.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.ApprovalFirstFloorBean;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.BukaVpActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.EvectionVpActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.LeaveVpActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.OutsideVpActivity;
import com.fentebex.customermanagement.utils.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ApprovalFirstFloorAdapter extends BaseQuickAdapter<ApprovalFirstFloorBean.DataBean.ListBean, BaseViewHolder> {

    private Activity activity;

    /**
     * Enterprise id forwarded under several extra keys depending on the category clicked.
     */
    private int mEnterprise_id;
    /**
     * Fixed per adapter: it decides whether the count is shown and is forwarded as selectIndex,
     * query_type or type in several cases.
     */
    private int selectIndex;
    private Intent intent;
    /**
     * Read only by case 39, which dereferences it, so it must be non-null before that row is
     * clicked.
     */
    private UserInfo userInfo;

    public ApprovalFirstFloorAdapter(int layoutResId, Activity activity, int mEnterprise_id, int selectIndex, UserInfo userInfo) {
        super(layoutResId);
        this.activity = activity;
        this.mEnterprise_id = mEnterprise_id;
        this.selectIndex = selectIndex;
        this.userInfo = userInfo;
        // This one Intent is shared by all rows and all clicks. Extras put by one case stay on it
        // for later launches unless the same key is written again. Cases 39 and 62–65 build their
        // own Intent instead.
        intent = new Intent(activity, OneStageNavigationActivity.class);
        // Written once here and not rewritten later, so every launch of the shared intent carries
        // this extra.
        intent.putExtra("mEnterprise_id", mEnterprise_id);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalFirstFloorBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_bottom, item.subTitle);
        TextView tvNumber = helper.getView(R.id.tv_approval_number);
        ImageView ivIcon = helper.getView(R.id.iv);
        ivIcon.setVisibility(View.VISIBLE);
        // item.icon is appended to the fixed prefix with no separator, so the value must supply
        // whatever follows it in the URL.
        GlideApp.with(activity).load("https://www.sales-server.example/sale" + item.icon).circleCrop().into(ivIcon);
        if (selectIndex == 1) {
            // Concatenating with an empty string turns the number into text, so setText uses its
            // CharSequence overload.
            tvNumber.setText("" + item.number);
        } else {
            // Because selectIndex never changes for this adapter, every row hides the count the
            // same way and recycled rows stay consistent.
            tvNumber.setVisibility(View.GONE);
        }

        // Copied into a local so the listener created for this bind keeps this row's sub_id;
        // rebinding the holder replaces the listener.
        int subId = item.sub_id;
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sub_id decides which screen the item opens
                switch (subId) {
                    // Categories 57, 56, 41 and 40 differ only in the type code set on the shared
                    // intent: 207, 205, 197 and 178.
                    case 57:
                        intent.putExtra("type", 207);
                        activity.startActivity(intent);
                        break;
                    case 56:
                        intent.putExtra("type", 205);
                        activity.startActivity(intent);
                        break;
                    case 41:
                        intent.putExtra("type", 197);
                        activity.startActivity(intent);
                        break;
                    case 40:
                        intent.putExtra("type", 178);
                        activity.startActivity(intent);
                        break;
                    case 39:
                        // The fresh Intent carries the enterprise id under both "mEnterprise_id"
                        // and "enterprise_id", plus the employee id, team name and hideHead from
                        // userInfo.
                        Intent teamIntent = new Intent(activity, OneStageNavigationActivity.class);
                        teamIntent.putExtra("mEnterprise_id", mEnterprise_id);
                        teamIntent.putExtra("type", 174);
                        teamIntent.putExtra("enterprise_id", mEnterprise_id);
                        teamIntent.putExtra("employee_id", userInfo.getEmployee_id());
                        teamIntent.putExtra("teamName", userInfo.getEnterprise_name());
                        teamIntent.putExtra("hideHead", true);
                        activity.startActivity(teamIntent);
                        break;
                    case 38:
                        // This case alone adds the enterprise id under a third key,
                        // "enterpriseId", next to type 201.
                        intent.putExtra("enterpriseId", mEnterprise_id);
                        intent.putExtra("type", 201);
                        activity.startActivity(intent);
                        break;
                    // Cases 27–31 all use type 158. mType runs 5 down to 1 as sub_id goes from 31
                    // down to 27, while super_type is 3, 2, 1, 1, 1.
                    case 31:
                        intent.putExtra("type", 158);
                        intent.putExtra("mType", 5);
                        intent.putExtra("selectIndex", selectIndex);
                        intent.putExtra("super_type", 3);
                        activity.startActivity(intent);
                        break;
                    case 30:
                        intent.putExtra("type", 158);
                        intent.putExtra("mType", 4);
                        intent.putExtra("selectIndex", selectIndex);
                        intent.putExtra("super_type", 2);
                        activity.startActivity(intent);
                        break;
                    case 29:
                        intent.putExtra("type", 158);
                        intent.putExtra("mType", 3);
                        intent.putExtra("selectIndex", selectIndex);
                        intent.putExtra("super_type", 1);
                        activity.startActivity(intent);
                        break;
                    case 28:
                        intent.putExtra("type", 158);
                        intent.putExtra("mType", 2);
                        intent.putExtra("selectIndex", selectIndex);
                        intent.putExtra("super_type", 1);
                        activity.startActivity(intent);
                        break;
                    case 27:
                        intent.putExtra("type", 158);
                        intent.putExtra("mType", 1);
                        intent.putExtra("selectIndex", selectIndex);
                        intent.putExtra("super_type", 1);
                        activity.startActivity(intent);
                        break;
                    // Cases 65, 64 and 62 pass selectIndex as "query_type", while case 63 passes
                    // it under "type" to the business-trip pager.
                    case 65:
                        Intent bukaIntent = new Intent(activity, BukaVpActivity.class);
                        bukaIntent.putExtra("query_type", selectIndex);
                        activity.startActivity(bukaIntent);
                        break;
                    case 64:
                        Intent intent1 = new Intent(activity, OutsideVpActivity.class);
                        intent1.putExtra("query_type", selectIndex);
                        activity.startActivity(intent1);
                        break;
                    case 63:
                        Intent intent2 = new Intent(activity, EvectionVpActivity.class);
                        intent2.putExtra("type", selectIndex);
                        activity.startActivity(intent2);
                        break;
                    case 62:
                        Intent intent3 = new Intent(activity, LeaveVpActivity.class);
                        intent3.putExtra("query_type", selectIndex);
                        activity.startActivity(intent3);

                        break;
                    // Cases 61, 60 and 59 use type 222 with super_type 7, 6 and 4 respectively and
                    // forward selectIndex as query_type. A sub_id with no case makes the click do
                    // nothing.
                    case 61:
                        intent.putExtra("type", 222);
                        intent.putExtra("super_type", 7);
                        intent.putExtra("query_type", selectIndex);
                        activity.startActivity(intent);
                        break;
                    case 60:
                        intent.putExtra("type", 222);
                        intent.putExtra("super_type", 6);
                        intent.putExtra("query_type", selectIndex);
                        activity.startActivity(intent);
                        break;
                    case 59:
                        intent.putExtra("type", 222);
                        intent.putExtra("super_type", 4);
                        intent.putExtra("query_type", selectIndex);
                        activity.startActivity(intent);
                        break;

                }
            }
        });
    }

}
