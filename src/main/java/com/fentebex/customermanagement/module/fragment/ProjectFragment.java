/*
 * Shows one project as a titled screen with two swipeable tabs. getInstance puts the title,
 * project id and list bean into the arguments, and initView reads them back. The bean goes to the
 * details tab and the edit screen, the id goes to the follow tab, and the pager is then linked to
 * the tab strip. initView reads the bundle without a null check, so the fragment must be built
 * through getInstance.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.FragmentAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.ProjectListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One project: its details and its follow records in two tabs, titled with the project name. The
 * edit button opens the edit screen (143) with the same bean; the details tab redraws from the
 * 10011 message that screen posts after saving.
 */
public class ProjectFragment extends BaseVfourFragment {

    /**
     * The same object goes to the details tab and, when edit is tapped, into the edit intent.
     */
    private ProjectListBean.DataBean.DataPageBean.ListBean listBean;

    public static ProjectFragment getInstance(String title, int project_id, ProjectListBean.DataBean.DataPageBean.ListBean listBean) {
        ProjectFragment fragment = new ProjectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("project_id", project_id);
        // The bean travels as a Serializable, so its class and every nested type must remain
        // serializable to pass through the bundle.
        bundle.putSerializable("ListBean", listBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        // Read with the default of 0 if the key is absent, and used only to build the follow tab.
        int project_id = bundle.getInt("project_id");
        listBean = (ProjectListBean.DataBean.DataPageBean.ListBean) bundle.getSerializable("ListBean");

        ((TextView) view.findViewById(R.id.title_tv_title)).setText(title);
        view.findViewById(R.id.iv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        view.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 143);
                intent.putExtra("ListBean", listBean);
                startActivity(intent);
            }
        });

        // Titles and fragments are paired by position.
        String[] titles = {"项目详情", "跟进记录"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ProjectDetailFragment.getInstance(listBean));
        fragments.add(ProjectFollowFragment.getInstance(project_id));
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager());
        // Both titles and fragments are set on the adapter before the pager receives it.
        adapter.reset(titles);
        adapter.reset(fragments);
        ViewPager viewPager = view.findViewById(R.id.view_page);
        viewPager.setAdapter(adapter);
        // The limit equals the tab count. With two tabs both fragments stay alive, so neither tab
        // reloads when the user swipes back to it.
        viewPager.setOffscreenPageLimit(fragments.size());
        ((TabLayout) view.findViewById(R.id.tb)).setupWithViewPager(viewPager);
    }
}
