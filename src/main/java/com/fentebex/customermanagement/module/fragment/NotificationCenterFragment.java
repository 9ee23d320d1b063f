package com.fentebex.customermanagement.module.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 消息中心 (first version, replaced by NotificationCenterFragment3): only the views its
 * ViewBinding assigns remain; nothing opens it.
 */
public class NotificationCenterFragment extends Fragment {

    TextView tvTitle;
    FrameLayout frameBody;
    TabLayout tabLayout;
    RelativeLayout container;
}
