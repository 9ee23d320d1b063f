/*
 * Hosts one full-screen fragment, chosen by the integer "type" extra of the launching intent.
 * initView builds a single transaction that first places PersonalFragment in frame_body. For a
 * recognized type it then replaces that with a fragment built from further extras, and it commits
 * once. Types the switch does not match, including the default of 1 when the extra is absent,
 * leave PersonalFragment showing. Missing int extras mostly fall back to -1 rather than failing,
 * but cases 4 and 8 need a serializable "entity" extra.
 */
package com.fentebex.customermanagement.module.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.model.DailyLogResult;
import com.fentebex.customermanagement.model.MyCustomListBean;
import com.fentebex.customermanagement.module.fragment.AddDepartFragment;
import com.fentebex.customermanagement.module.fragment.AddFollowUpFragment;
import com.fentebex.customermanagement.module.fragment.AddMemberFragment;
import com.fentebex.customermanagement.module.fragment.AddMissionFragment1;
import com.fentebex.customermanagement.module.fragment.AddOrEditDailyLogFragment;
import com.fentebex.customermanagement.module.fragment.AddOrEditDailyLogFragment2;
import com.fentebex.customermanagement.module.fragment.AddTeamMissionFragment;
import com.fentebex.customermanagement.module.fragment.CustomInfoFragment;
import com.fentebex.customermanagement.module.fragment.DailyLogDetailFragment;
import com.fentebex.customermanagement.module.fragment.DailyLogDetailFragment2;
import com.fentebex.customermanagement.module.fragment.DepartSetFragment;
import com.fentebex.customermanagement.module.fragment.FollowUpCustomSearchFragment;
import com.fentebex.customermanagement.module.fragment.MemberListFragment;
import com.fentebex.customermanagement.module.fragment.MissionDetailFragment;
import com.fentebex.customermanagement.module.fragment.PersonalFragment;
import com.fentebex.customermanagement.module.fragment.SearchFragment;
import com.fentebex.customermanagement.module.fragment.SearchMemberListFragment;

/**
 * description: 通用二级导航
 */

public class TwoStageNavigationActivity extends BaseFragmentActivity {

    /**
     * Container that every case places its fragment into.
     */
    @BindView(R.id.frame_body)
    FrameLayout frameBody;

    private FragmentManager supportFragmentManager;
    /**
     * The one transaction built during initView. It is committed at the end of initView and not
     * reused.
     */
    private FragmentTransaction beginTransaction;
    private PersonalFragment personalFragment;
    private MemberListFragment memberListFragment;
    private AddMemberFragment addMemberFragment;
    private AddDepartFragment addDepartFragment;
    private SearchMemberListFragment searchMemberListFragment;
    private AddMissionFragment1 addMissionFragment1;
    private SearchFragment searchFragment;
    private AddFollowUpFragment addFollowUpFragment;
    private DailyLogDetailFragment dailyLogDetailFragment;
    private MissionDetailFragment missionDetailFragment;
    private AddTeamMissionFragment addTeamMissionFragment;
    private FollowUpCustomSearchFragment followUpCustomSearchFragment;
    private DepartSetFragment departSetFragment;
    /**
     * Screen selector read from the intent. It is a field, so it outlives initView.
     */
    int type = 1;


    @Override
    public void initView() {
        // Binds frameBody through TwoStageNavigationActivity_ViewBinding.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        supportFragmentManager = getSupportFragmentManager();
        beginTransaction = supportFragmentManager.beginTransaction();
        personalFragment = new PersonalFragment();
        // Added as a fallback. A later replace in the same transaction removes it from frame_body,
        // so it remains only for unmatched types.
        beginTransaction.replace(R.id.frame_body, personalFragment);
        // For example, type 9 with team_id 5 shows MemberListFragment for team 5, while type 2
        // matches no case and PersonalFragment stays.
        switch (type) {
            case 9:
                //成员列表
                memberListFragment = MemberListFragment.newInstance(getIntent().getIntExtra("team_id", -1), getIntent().getStringExtra("team_name"));
                beginTransaction.replace(R.id.frame_body, memberListFragment);
                break;
            case 12:
                //添加成员
                addMemberFragment = AddMemberFragment.newInstance(getIntent().getIntExtra("team_id", -1), getIntent().getStringExtra("team_name"));
                beginTransaction.replace(R.id.frame_body, addMemberFragment);
                break;
            // Needs team_id, team_name and team_index; either int defaults to -1 when absent.
            case 29:
                //添加下级部门
                addDepartFragment = AddDepartFragment.newInstance(getIntent().getIntExtra("team_id", -1), getIntent().getStringExtra("team_name"), getIntent().getIntExtra("team_index", -1));
                beginTransaction.replace(R.id.frame_body, addDepartFragment);
                break;
            case 28:
                //搜索团队成员
                searchMemberListFragment = SearchMemberListFragment.newInstance(getIntent().getIntExtra("team_id", -1));
                beginTransaction.replace(R.id.frame_body, searchMemberListFragment);
                break;
            // Reads tempTeamId and tempTeamName, which are different keys from the team_id and
            // team_name used by the team cases.
            case 14:
                //添加任务1
                addMissionFragment1 = AddMissionFragment1.newInstance(getIntent().getIntExtra("tempTeamId", -1), getIntent().getStringExtra("tempTeamName"));
                beginTransaction.replace(R.id.frame_body, addMissionFragment1);
                break;
            // Types 16 and 57 share the same search screen, which takes no extras.
            case 16:
            case 57:
                //客户搜索
                searchFragment = new SearchFragment();
                beginTransaction.replace(R.id.frame_body, searchFragment);
                break;
            // Requires an extras bundle whose "entity" is a MyCustomListBean.DataBean.ListBean,
            // because the getExtras() result is dereferenced and cast. customer_id defaults to -1.
            case 4:
                //添加客户跟进
                addFollowUpFragment = AddFollowUpFragment.newInstance((MyCustomListBean.DataBean.ListBean) getIntent().getExtras().getSerializable("entity"),intent.getStringExtra("customer_name"),intent.getIntExtra("customer_id",-1));
                beginTransaction.replace(R.id.frame_body, addFollowUpFragment);
                break;
            case 8:
                // Passes 8, the type, to the fragment along with a DailyLogResult.DailyLog
                // "entity" extra. The fragment is kept in a local because the activity does not
                // refer to it again.
                AddOrEditDailyLogFragment addOrEditDailyLogFragment = AddOrEditDailyLogFragment.newInstance(8, (DailyLogResult.DailyLog) getIntent().getExtras().getSerializable("entity"));
                beginTransaction.replace(R.id.frame_body, addOrEditDailyLogFragment);
                break;
            case 18:
                //任务详情
                missionDetailFragment = MissionDetailFragment.newInstance(getIntent().getIntExtra("task_id",-1));
                beginTransaction.replace(R.id.frame_body,missionDetailFragment);
                break;
            case 33:
                //团队任务添加
                addTeamMissionFragment = new AddTeamMissionFragment();
                beginTransaction.replace(R.id.frame_body,addTeamMissionFragment);
                break;
            case 3:
                //客户搜索-添加客户跟进
                followUpCustomSearchFragment = new FollowUpCustomSearchFragment();
                beginTransaction.replace(R.id.frame_body,followUpCustomSearchFragment);
                break;
            case 37:
                // Shows log detail for log_id, which is -1 when absent. The fragment is created
                // through getInstance rather than newInstance.
                int log_id = getIntent().getIntExtra("log_id", -1);
                beginTransaction.replace(R.id.frame_body,DailyLogDetailFragment2.getInstance(log_id));
                break;
            case 7:
                //日志添加
                int logType = intent.getIntExtra("logType", 1);
                AddOrEditDailyLogFragment2 addOrEditDailyLogFragment2 =AddOrEditDailyLogFragment2.Companion.getInstance(logType);
                beginTransaction.replace(R.id.frame_body,addOrEditDailyLogFragment2);
                break;
            case 100:
                //客户信息
                CustomInfoFragment customInfoFragment = CustomInfoFragment.newInstance(intent.getIntExtra("customer_id",0),intent.getStringExtra("customer_name"));
                beginTransaction.replace(R.id.frame_body,customInfoFragment);
                break;
            // Reads the same team_id and team_name extras as types 9 and 12.
            case 30:
                //部门设置
                departSetFragment = DepartSetFragment.newInstance(getIntent().getIntExtra("team_id", -1), getIntent().getStringExtra("team_name"));
                beginTransaction.replace(R.id.frame_body, departSetFragment);
                break;
        }
        // Commits once, after the switch, so only the final fragment choice for frame_body is
        // applied.
        beginTransaction.commit();
    }

    /**
     * Only delegates to the superclass; no result is handled in this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Layout that provides frame_body.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_navigation;
    }

}
