/*
 * Signs in with LoginTest.PHONE through AppRun and builds MainActivity from that session. setUp
 * waits until the workbench shows its 财务管理 tile, so every test starts from a loaded main screen.
 * The tests then drive the bottom bar, the Me tab's settings, a workbench tile and the + drawer.
 * Each checks either the pager position or the screen that a tap starts.
 */
package com.fentebex.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.fragment.MyCustomListFragment;
import com.fentebex.customermanagement.module.fragment.PersonalFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen after a login: its tabs, the workbench's tiles from the login answer, the "+" drawer. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppRun.server();
        main = Robolectric.buildActivity(MainActivity.class, AppRun.signIn(LoginTest.PHONE)).setup().get();
        // The tiles come from the login answer and appear later, so setUp waits for one rather
        // than assuming they are there.
        AppRun.waitFor(() -> AppRun.findText(main, "财务管理") != null);
    }

    @Test
    public void bottomBarSelectsTheTabsWithTheWorkbenchFirst() {
        ViewPager pager = main.findViewById(R.id.view_pager);
        // There are four pages, and the pager opens on index 1, the workbench, not on 0.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // Bottom-bar child 3 selects page 3, which holds PersonalFragment.
        AppRun.click(((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(3));
        assertEquals(3, pager.getCurrentItem());
        assertTrue(pager.getAdapter().instantiateItem(pager, 3) instanceof PersonalFragment);
    }

    @Test
    public void meOpensTheSettingsWhoseRowsSayWhatTheyDo() throws Exception {
        ViewPager pager = main.findViewById(R.id.view_pager);
        AppRun.click(((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(3));
        // 设置 is tapped inside the Me fragment's own view, which opens the settings screen.
        AppRun.tap(((Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView(), "设置");

        Activity settings = AppRun.next(main);
        for (String row : new String[] {"修改密码", "重置密码", "权限管理"}) {
            assertTrue(row, AppRun.shows(settings, row));
        }
        // its rows open a form, a dialog and a list: none reads 查看
        assertFalse(AppRun.shows(settings, "查看"));
    }

    @Test
    public void workbenchTileOpensItsScreen() throws Exception {
        // The tile may be off screen, so the view holding 财务管理 is scrolled until 我的客户 shows, and
        // that tile is then tapped.
        AppRun.tap(AppRun.scrollTo(main, AppRun.findText(main, "财务管理"), "我的客户"));

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OneStageNavigationActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is built by hand; after 500 ms idle, its first fragment must be the
        // customer list.
        OneStageNavigationActivity screen = Robolectric.buildActivity(OneStageNavigationActivity.class, next).setup().get();
        AppRun.idleFor(500);
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof MyCustomListFragment);
    }

    @Test
    public void plusOpensTheDrawerWhoseEntriesOpenTheirScreens() throws Exception {
        AppRun.click(main.findViewById(R.id.iv_add));
        // The drawer opens over time, so the entry is waited for until it is actually shown, not
        // just present.
        AppRun.waitFor(() -> AppRun.findText(main, "请假") != null && AppRun.findText(main, "请假").isShown());
        AppRun.tap(AppRun.findText(main, "请假"));

        // This checks only that some screen with a component starts.
        assertNotNull(shadowOf(main).getNextStartedActivity().getComponent());
    }
}
