/*
 * Shows a full-width drop-down list of strings and passes the user's pick to a callback from the
 * caller. Both constructors inflate the same layout, fill its RecyclerView through a StringAdapter
 * over the given list and set the same window options. They differ in the callback type: one
 * receives the chosen string, the other its position. The second also caps the list height.
 * Choosing an item calls the callback and then closes the window; tapping the dismiss area only
 * closes it.
 */
package com.fentebex.customermanagement.widgets;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.StringAdapter;

import java.util.List;


public class MyPopupWindow extends PopupWindow {

    /**
     * Only the listener matching the constructor used is set on an instance; the other stays null.
     */
    private ChooseItemListener chooseItemListener;
    private ChooseItemListener1 chooseItemListener1;
    private StringAdapter stringAdapter;


    /**
     * Builds the popup for callers that want the selected text back. The click handler reads the
     * string out of the same data list that was passed to the adapter.
     */
    public MyPopupWindow(final Context context, View parent, final List<String> data, ChooseItemListener chooseItemListener) {
        try {

            this.chooseItemListener = chooseItemListener;
            View view = View.inflate(context, R.layout.window_home_member, null);
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_popup_window));
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            stringAdapter = new StringAdapter(context, data);
            recyclerView.setAdapter(stringAdapter);
            stringAdapter.setOnItemClickListener(new StringAdapter.OnItemClickListener() {
                @Override
                public void setOnItemClick(View v, int pos) {
                    // The adapter position is used directly as an index into data; the callback
                    // runs first and the window closes after it.
                    MyPopupWindow.this.chooseItemListener.choosedItem(data.get(pos));
                    MyPopupWindow.this.dismiss();
                }
            });
            // Tapping the layout's click_to_dismiss area closes the window without calling any
            // listener.
            LinearLayout click_to_dismiss = view.findViewById(R.id.click_to_dismiss);
            click_to_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyPopupWindow.this.dismiss();
                }
            });
            // Spans the full screen width, with height following the list content.
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable, together with focusable and outside-touchable, lets a touch
            // outside the window dismiss it.
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            this.setContentView(view);
        } catch (Exception e) {
        }
    }

    /**
     * Same setup as the other constructor, but the callback receives the clicked position rather
     * than the string, and the list container's height is capped.
     */
    public MyPopupWindow(final Context context, View parent, final List<String> data, ChooseItemListener1 chooseItemListener1) {
        try {
            this.chooseItemListener1 = chooseItemListener1;
            View view = View.inflate(context, R.layout.window_home_member, null);
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_popup_window));
            MyLinearLayout choose_member_list = view.findViewById(R.id.choose_member_list);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // Example: with a display height of 1920 pixels the list is capped at 960 pixels;
            // integer division drops any odd pixel.
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // 列表最高占屏幕一半
            choose_member_list.setMaxHeight(manager.getDefaultDisplay().getHeight() / 2);
            stringAdapter = new StringAdapter(context, data);
            recyclerView.setAdapter(stringAdapter);
            stringAdapter.setOnItemClickListener(new StringAdapter.OnItemClickListener() {
                @Override
                public void setOnItemClick(View v, int pos) {
                    // Passes the raw adapter position, so the caller maps it back to its own list.
                    MyPopupWindow.this.chooseItemListener1.choosedItem(pos);
                    MyPopupWindow.this.dismiss();
                }
            });
            LinearLayout click_to_dismiss = view.findViewById(R.id.click_to_dismiss);
            click_to_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyPopupWindow.this.dismiss();
                }
            });

            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            this.setContentView(view);
        } catch (Exception e) {
        }
    }

    /**
     * Callback for the first constructor; receives the selected string.
     */
    public interface ChooseItemListener {
        void choosedItem(String s);
    }

    /**
     * Callback for the second constructor; receives the zero-based position of the tapped row.
     */
    public interface ChooseItemListener1 {
        void choosedItem(int pos);
    }
}
