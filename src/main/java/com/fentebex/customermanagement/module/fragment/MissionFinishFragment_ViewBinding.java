/*
 * Binds MissionFinishFragment's title, save button, image grid and summary field from its layout.
 * Taps on the save view go to popSaveDialog and taps on the back view go to back, both through
 * debouncing listeners. unbind clears the four fields and detaches both listeners, and it throws
 * on a second call.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class MissionFinishFragment_ViewBinding implements Unbinder {
  private MissionFinishFragment target;

  private View view2131299488;

  private View view2131297189;

  public MissionFinishFragment_ViewBinding(final MissionFinishFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // One lookup fills the tvSave field and also receives the click that opens the confirm dialog.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'popSaveDialog'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131299488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSaveDialog();
      }
    });
    // The layout ids recycle_view and et_body map to the fields recycleViewImg and etContent.
    target.recycleViewImg = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleViewImg'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_body, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_iv_back, "method 'back'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MissionFinishFragment target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.tvSave = null;
    target.recycleViewImg = null;
    target.etContent = null;

    // Detaching the listeners drops their captured reference to the fragment.
    view2131299488.setOnClickListener(null);
    view2131299488 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
