/*
 * Binds the views of a PersonalFragment layout to the fragment's fields and routes clicks on nine
 * views to its handler methods, then undoes both in unbind. The constructor looks up each view by
 * id in the given source view and assigns the typed ones to the fragment's package-visible fields.
 * It also keeps each clickable view in its own field so that unbind can later detach that view's
 * listener. unbind may run only once after construction, because a second call throws.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private PersonalFragment target;

  /**
   * Holds the head image view so unbind can remove its click listener. The eight view fields below
   * do the same for the other clickable views.
   */
  private View view2131296878;

  private View view2131297828;

  private View view2131297685;

  private View view2131297797;

  private View view2131297805;

  private View view2131297937;

  private View view2131297978;

  private View view2131297721;

  private View view2131297837;

  /**
   * Every lookup throws if its id is missing from source or has the wrong type, and the message
   * names the field or method. A layout change that drops or retypes one of these ids therefore
   * fails here rather than later as a null field.
   */
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'popTakePhotoDialog'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    view2131296878 = view;
    // The debouncing listener drops further clicks until the main thread has run its queued
    // re-enable, so a fast double tap calls popTakePhotoDialog once. The anonymous class captures
    // target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popTakePhotoDialog();
      }
    });
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // vUpdateTips and vViewGrzl are taken as plain View, so no cast check applies to them.
    target.vUpdateTips = Utils.findRequiredView(source, R.id.v_update_tips, "field 'vUpdateTips'");
    target.vViewGrzl = Utils.findRequiredView(source, R.id.v_view_grzl, "field 'vViewGrzl'");
    view = Utils.findRequiredView(source, R.id.rl_jiankong, "field 'rlJiankong' and method 'toJiankong'");
    target.rlJiankong = Utils.castView(view, R.id.rl_jiankong, "field 'rlJiankong'", RelativeLayout.class);
    view2131297828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toJiankong();
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    // This view has a click handler but no fragment field, so the local view variable is reused.
    // The only lasting reference is view2131297685, kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'toAboutUs'");
    view2131297685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'toFeedback'");
    view2131297797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gerenziliao, "method 'toGerenZiliao'");
    view2131297805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGerenZiliao();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set, "method 'toSetting'");
    view2131297937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_team_set, "method 'teamSet'");
    view2131297978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teamSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_version, "method 'toCheckVersion'");
    view2131297721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCheckVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'popExitDialog'");
    view2131297837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popExitDialog();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // Clearing this.target before anything else makes any later call throw here instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references to the views lets the fragment outlive this view tree
    // without holding it.
    target.imgHead = null;
    target.tv_company = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvVersion = null;
    target.vUpdateTips = null;
    target.vViewGrzl = null;
    target.rlJiankong = null;
    target.rl_top = null;
    target.refresh = null;

    // Each listener holds the fragment through the captured target, so removing it breaks the link
    // from the view back to the fragment. The field is then cleared as well.
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131297828.setOnClickListener(null);
    view2131297828 = null;
    view2131297685.setOnClickListener(null);
    view2131297685 = null;
    view2131297797.setOnClickListener(null);
    view2131297797 = null;
    view2131297805.setOnClickListener(null);
    view2131297805 = null;
    view2131297937.setOnClickListener(null);
    view2131297937 = null;
    view2131297978.setOnClickListener(null);
    view2131297978 = null;
    view2131297721.setOnClickListener(null);
    view2131297721 = null;
    view2131297837.setOnClickListener(null);
    view2131297837 = null;
  }
}
