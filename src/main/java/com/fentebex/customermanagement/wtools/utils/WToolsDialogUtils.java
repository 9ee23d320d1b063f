/*
 * Builds and shows modal dialogs from fixed layouts: a text-input dialog, a confirm-only dialog, a
 * confirm/cancel dialog, a vertical option list, a two-column option grid, a two-column
 * multi-select grid and a two-or-three-field entry dialog. Each full method creates a Dialog with
 * R.style.Dialog, fills in the title and button texts, and wires button handlers that call an
 * abstract listener and then dismiss the dialog before showing it; the shorter overloads only
 * supply defaults and delegate. Every listener type extends DialogClickListener, whose onBackDown
 * and onFinal hooks are fired by setDialogBackDown for the back key and, in most dialogs, by the
 * buttons after their own callback. The two grid dialogs share TabulationDialogAdapter and its
 * OptionViewHolder.
 */
package com.fentebex.customermanagement.wtools.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.utils.WToolsDeviceUtils;

/**
 * 对话框工具类
 */
public class WToolsDialogUtils {

    /**
     * 输入框弹窗
     *
     * @param editorTitle        标题
     * @param confirmButtonText  确认按钮显示文本
     * @param canceledButtonText 取消按钮显示文本
     * @param confirmClickListener 按钮点击回调
     */
    public static void createEditorDialog(final Context context,
                                          String editorTitle,
                                          String confirmButtonText,
                                          String canceledButtonText,
                                          final OnEditorDialogClickListener confirmClickListener) {
        // Passes an empty preset text, so the editor starts blank and the cursor-placement branch
        // in the full overload is skipped.
        createEditorDialog(context, editorTitle, "", confirmButtonText, canceledButtonText,
                confirmClickListener);
    }

    /**
     * 输入框弹窗
     *
     * @param editorTitle        标题
     * @param editorContent      默认显示文本
     * @param confirmButtonText  确认按钮显示文本
     * @param canceledButtonText 取消按钮显示文本
     */
    public static void createEditorDialog(final Context context, String editorTitle,
                                          String editorContent, String confirmButtonText,
                                          String canceledButtonText,
                                          final OnEditorDialogClickListener confirmClickListener) {
        // Passes -1 as the input type, which the full overload treats as a sentinel meaning the
        // layout's own input type is kept.
        createEditorDialog(context, editorTitle, editorContent, -1, confirmButtonText,
                canceledButtonText, confirmClickListener);
    }

    /**
     * 输入框弹窗
     *
     * @param editorTitle        标题
     * @param editorContent      默认显示文本
     * @param contentType        输入框类型
     * @param confirmButtonText  确认按钮显示文本
     * @param canceledButtonText 取消按钮显示文本
     */
    public static void createEditorDialog(final Context context, String editorTitle,
                                          String editorContent, int contentType,
                                          String confirmButtonText, String canceledButtonText,
                                          final OnEditorDialogClickListener confirmClickListener) {
        // Defaults the back-key flag to true, so the back key can close the dialog and reaches the
        // listener's onBackDown and onFinal.
        createEditorDialog(context, editorTitle, editorContent, contentType, confirmButtonText,
                canceledButtonText, true, confirmClickListener);
    }

    /**
     * 输入框弹窗
     *
     * @param editorTitle        标题
     * @param editorContent      默认显示文本
     * @param contentType        输入框类型
     * @param confirmButtonText  确认按钮显示文本
     * @param canceledButtonText 取消按钮显示文本
     * @param canceledOnTouchOutside 指定是否可按返回键关闭弹窗
     */
    public static void createEditorDialog(final Context context, String editorTitle,
                                          String editorContent, int contentType,
                                          String confirmButtonText, String canceledButtonText,
                                          boolean canceledOnTouchOutside,
                                          final OnEditorDialogClickListener confirmClickListener) {
        // A new Dialog is built on every call and nothing is kept between calls. The listener is
        // captured by the click handlers below, so it receives callbacks until the dialog is
        // dismissed.
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_editor); // 设置视图
        TextView edtTitleTv = dialog.findViewById(R.id.w_tools_dialog_title_id);
        edtTitleTv.setText(editorTitle);
        // Despite its name, this flag only controls the back key here. False makes
        // setDialogBackDown swallow it, so the buttons become the only way to close the dialog.
        setDialogBackDown(dialog, canceledOnTouchOutside, confirmClickListener);
        //可编辑内容
        EditText editor = dialog.findViewById(R.id.w_tools_dialog_content_editor_id);
        //将编辑框交给监听器
        confirmClickListener.view = editor;
        // Any value other than the -1 sentinel, such as a combination of InputType flags, replaces
        // the editor's input type before the preset text is applied.
        if (contentType != -1) {
            editor.setInputType(contentType);
        }
        // TextUtils.isEmpty treats null and "" alike, so both leave the editor empty instead of
        // showing the text "null".
        if (!TextUtils.isEmpty(editorContent)) {
            editor.setText(editorContent);
            // Puts the cursor after the preset text, so typing appends to it. For "abc" the
            // selection index is 3.
            editor.setSelection(editorContent.length());
        } else {
            editor.setText("");
        }
        //取消按钮
        TextView cancelled = dialog.findViewById(R.id.w_tools_dialog_cancel_id);
        cancelled.setText(canceledButtonText);
        // The cancel handler runs its steps in a fixed order: it hides the keyboard if the
        // listener asks for that, calls onCancelClick, then onFinal, and dismisses last. A null
        // listener only dismisses.
        cancelled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener != null) {
                    //隐藏键盘
                    if (confirmClickListener.isHideSoftInput()) {
                        // The clicked button is passed as the view, so the keyboard is hidden from
                        // the button's window rather than from the editor.
                        WToolsDeviceUtils.hideSoftInput(context, v);
                    }
                    confirmClickListener.onCancelClick();
                    confirmClickListener.onFinal();
                }
                dialog.dismiss();
            }
        });
        //确认按钮
        TextView confirm = dialog.findViewById(R.id.w_tools_dialog_confirm_id);
        confirm.setText(confirmButtonText);
        // The confirm handler follows the same order as cancel, but it hands the editor's text to
        // onConfirmClick before onFinal.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener != null) {
                    //隐藏键盘
                    if (confirmClickListener.isHideSoftInput()) {
                        WToolsDeviceUtils.hideSoftInput(context, v);
                    }
                    // The text is read at click time, so the callback sees exactly what the user
                    // typed. An untouched blank field gives "".
                    String contentStr = editor.getText().toString();
                    confirmClickListener.onConfirmClick(contentStr);
                    confirmClickListener.onFinal();
                }
                dialog.dismiss();
            }
        });
        // Showing comes last, so every text, input type and listener is already in place when the
        // dialog first appears.
        dialog.show();
    }

    /**
     * 输入框弹窗，自带取消，确认
     */
    public static abstract class OnEditorDialogClickListener extends DialogClickListener {
        //编辑输入框
        protected View view;

        /**
         * Receives the raw editor text without trimming. Whitespace-only input arrives unchanged.
         */
        protected abstract void onConfirmClick(String contentStr);

        /**
         * Only the cancel button calls this. The back key goes to onBackDown instead.
         */
        protected abstract void onCancelClick();

        /**
         * Returns false by default, so the buttons leave the soft keyboard as it is. A subclass
         * must override this to return true to have it hidden on either button.
         */
        protected boolean isHideSoftInput() {
            return false;
        }
    }

    /**
     * 确认弹窗
     *
     * @param confirmTitle       标题
     * @param confirmContent     内容
     * @param confirmButtonText  确认按钮显示文本
     */
    public static void createConfirmDialog(final Context context,
                                           String confirmTitle,
                                           String confirmContent,
                                           String confirmButtonText,
                                           final OnConfirmDialogClickListener confirmClickListener) {
        // Defaults the back-key flag to true, so the back key can dismiss this dialog.
        createConfirmDialog(context, confirmTitle, confirmContent, confirmButtonText, true,
                confirmClickListener);
    }

    /**
     * 确认弹窗
     *
     * @param confirmTitle       标题
     * @param confirmContent     内容
     * @param confirmButtonText  确认按钮显示文本
     * @param canceledOnTouchOutside 指定是否可按返回键关闭弹窗
     */
    public static void createConfirmDialog(final Context context,
                                           String confirmTitle,
                                           String confirmContent,
                                           String confirmButtonText,boolean canceledOnTouchOutside,
                                           final OnConfirmDialogClickListener confirmClickListener) {
        // Follows the same pattern as the editor dialog, with a layout that holds a title, a
        // message and a single confirm button.
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_confirm); // 设置视图
        //切换弹窗与输入法的交互方式
        Window window = dialog.getWindow();
        if (window != null) {
            // FLAG_ALT_FOCUSABLE_IM on a focusable window makes it behave as if it needs no input
            // method, so the dialog can sit above an open soft keyboard without interacting with
            // it.
            window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        // Touches outside never cancel this dialog. The flag passed in goes only to
        // setDialogBackDown and affects only the back key.
        dialog.setCanceledOnTouchOutside(false);
        setDialogBackDown(dialog, canceledOnTouchOutside, confirmClickListener);
        //标题
        TextView confirmTitleTv = dialog.findViewById(R.id.w_tools_dialog_title_id);
        confirmTitleTv.setText(confirmTitle);
        //弹窗内容
        TextView confirmContentTv = dialog.findViewById(R.id.w_tools_dialog_content_id);
        confirmContentTv.setText(confirmContent);
        //确认按钮
        TextView confirm = dialog.findViewById(R.id.w_tools_dialog_confirm_id);
        confirm.setText(confirmButtonText);
        // The confirm button is the only button here.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener != null) {
                    // Only onConfirmClick is called on confirm, not onFinal. In this dialog
                    // onFinal fires only through the back key, when that key is allowed.
                    confirmClickListener.onConfirmClick();
                }
                dialog.dismiss();
            }
        });
        // The dialog is shown only after the title, message and confirm handler are set.
        dialog.show();
    }

    /**
     * 确认弹窗，自带确认
     */
    public static abstract class OnConfirmDialogClickListener extends DialogClickListener {

        /**
         * Called when the single button is pressed, just before the dialog dismisses.
         */
        protected abstract void onConfirmClick();
    }

    /**
     * 确认取消弹窗
     *
     * @param confirmTitle       标题
     * @param confirmContent     内容
     * @param confirmButtonText  确认按钮显示文本
     * @param canceledButtonText 取消按钮显示文本
     */
    public static void createConfirmAndCancelDialog(final Context context,
                                                    String confirmTitle,
                                                    String confirmContent,
                                                    String confirmButtonText,
                                                    String canceledButtonText,
                                                    final OnConfirmAndCancelDialogClickListener confirmClickListener) {
        // Defaults the back-key flag to true.
        createConfirmAndCancelDialog(context,confirmTitle,confirmContent,confirmButtonText,canceledButtonText,true,confirmClickListener);
    }

    /**
     * 确认取消弹窗
     *
     * @param confirmTitle       标题
     * @param confirmContent     内容
     * @param confirmButtonText  确认按钮显示文本
     * @param canceledButtonText 取消按钮显示文本
     * @param canceledOnTouchOutside 指定是否可按返回键关闭弹窗
     */
    public static void createConfirmAndCancelDialog(final Context context,
                                                    String confirmTitle,
                                                    String confirmContent,
                                                    String confirmButtonText,
                                                    String canceledButtonText,boolean canceledOnTouchOutside,
                                                    final OnConfirmAndCancelDialogClickListener confirmClickListener) {
        // Uses the same setup as the confirm dialog: the input-method flag, no outside-touch
        // cancel and back-key handling. It adds a cancel button.
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_confirm_cancel); // 设置视图
        //切换弹窗与输入法的交互方式
        Window window = dialog.getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        dialog.setCanceledOnTouchOutside(false);
        setDialogBackDown(dialog, canceledOnTouchOutside, confirmClickListener);
        //标题
        TextView confirmTitleTv = dialog.findViewById(R.id.w_tools_dialog_title_id);
        confirmTitleTv.setText(confirmTitle);
        //弹窗内容
        TextView confirmContentTv = dialog.findViewById(R.id.w_tools_dialog_content_id);
        confirmContentTv.setText(confirmContent);
        //取消按钮
        TextView cancel = dialog.findViewById(R.id.w_tools_dialog_cancel_id);
        cancel.setText(canceledButtonText);
        // The cancel handler calls onCancelClick, then onFinal, then dismisses. With a null
        // listener it only dismisses.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener != null) {
                    confirmClickListener.onCancelClick();
                    confirmClickListener.onFinal();
                }
                dialog.dismiss();
            }
        });
        //确认按钮
        TextView confirm = dialog.findViewById(R.id.w_tools_dialog_confirm_id);
        confirm.setText(confirmButtonText);
        // Both buttons call onFinal after their own callback. Together with setDialogBackDown,
        // onFinal therefore runs on every way out of this dialog, including the allowed back key.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener != null) {
                    confirmClickListener.onConfirmClick();
                    confirmClickListener.onFinal();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * 确认取消弹窗，自带取消，确认
     */
    public static abstract class OnConfirmAndCancelDialogClickListener extends DialogClickListener {

        /**
         * Called from the confirm button, before onFinal.
         */
        protected abstract void onConfirmClick();

        /**
         * Called from the cancel button only. A back press goes to onBackDown.
         */
        protected abstract void onCancelClick();

    }

    /**
     * 选项弹窗
     *
     * @param optionTitle 标题
     * @param options     内容
     */
    public static void createOptionsDialog(final Context context,
                                           String optionTitle,
                                           final String[] options,
                                           String canceledButtonText,
                                           final OnOptionsDialogClickListener optionClickListener) {
        // Defaults the back-key flag to true.
        createOptionsDialog(context, optionTitle, options, canceledButtonText, true, optionClickListener);
    }

    /**
     * 选项弹窗
     *
     * @param optionTitle 标题
     * @param options     内容
     */
    public static void createOptionsDialog(final Context context,
                                           String optionTitle,
                                           final String[] options,
                                           String canceledButtonText, boolean canceledOnTouchOutside,
                                           final OnOptionsDialogClickListener optionClickListener) {
        // The options are built as views at creation time into a LinearLayout from dialog_options,
        // so no adapter is involved.
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_options); // 设置视图
        //切换弹窗与输入法的交互方式
        Window window = dialog.getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        dialog.setCanceledOnTouchOutside(false);
        setDialogBackDown(dialog, canceledOnTouchOutside, optionClickListener);
        //标题
        TextView optionTitleTv = dialog.findViewById(R.id.w_tools_dialog_title_id);
        optionTitleTv.setText(optionTitle);
        //选项内容
        LinearLayout optionsLayout = dialog.findViewById(R.id.w_tools_dialog_options_content_id);
        /*选项点击监听*/
        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            // One handler is shared by every option row. The row's position comes from its tag,
            // not from the closure.
            @Override
            public void onClick(View v) {
                // The instanceof check guards the cast below. Only the TextViews created in the
                // loop carry this handler.
                if (optionClickListener != null && v instanceof TextView) {
                    String contentStr = ((TextView) v).getText().toString();
                    // The tag is the Integer index set in the loop. Unboxing gives the option's
                    // position in the options array, which is reported along with its display
                    // text.
                    int tag = (int) v.getTag();
                    optionClickListener.onOptionClick(contentStr, tag);
                    optionClickListener.onFinal();
                }
                dialog.dismiss();
            }
        };
        //将选项绑定至选项布局
        for (int i = 0; i < options.length; i++) {
            // Each option becomes a full-width TextView that is 50dp tall. The height is converted
            // to pixels per device through dipToPx.
            String option = options[i];
            TextView optionTv = new TextView(context);
            optionTv.setText(option);
            optionTv.setGravity(Gravity.CENTER);
            optionTv.setTextColor(Color.BLACK);
            optionTv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WToolsDeviceUtils.dipToPx(context, 50)));
            // The index is stored as the tag so the shared click handler can report the position
            // of the option that was clicked.
            optionTv.setTag(i);
            optionTv.setOnClickListener(mOnClickListener);
            optionsLayout.addView(optionTv);
            // 绑定分割线
            if (i != options.length - 1) {
                // Dividers go only between rows: n options add n-1 dividers, so 3 options get 2
                // lines and none after the last. An empty array adds nothing and leaves only the
                // title and the cancel button.
                View line = new View(context);
                LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WToolsDeviceUtils.dipToPx(context, 1));
                // The 10dp margin on each side keeps the divider line clear of the dialog edges.
                lineLayoutParams.setMargins(WToolsDeviceUtils.dipToPx(context, 10), 0, WToolsDeviceUtils.dipToPx(context, 10), 0);
                line.setLayoutParams(lineLayoutParams);
                line.setBackgroundColor(Color.parseColor("#bec4cc"));
                optionsLayout.addView(line);
            }
        }
        //取消按钮
        TextView cancel = dialog.findViewById(R.id.w_tools_dialog_cancel_id);
        // The cancel button calls onCancelClick, then onFinal, and always dismisses the dialog.
        cancel.setText(canceledButtonText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionClickListener != null) {
                    optionClickListener.onCancelClick();
                    optionClickListener.onFinal();
                }
                dialog.dismiss();
            }
        });
        // The dialog is shown after every option row and handler has been added.
        dialog.show();
    }

    /**
     * 选项弹窗，自带取消
     */
    public static abstract class OnOptionsDialogClickListener extends DialogClickListener {

        /**
         * content is the option's displayed text and position is its index in the options array
         * the caller passed in.
         */
        protected abstract void onOptionClick(String content, int position);

        /**
         * Called from the cancel button. Option clicks go to onOptionClick instead.
         */
        protected abstract void onCancelClick();
    }

    /**
     * 制表弹窗
     *
     * @param optionTitle 标题
     * @param options     内容
     */
    public static void createTabulationDialog(final Context context,
                                              String optionTitle,
                                              final String[] options,
                                              String canceledButtonText,
                                              final OnOptionsDialogClickListener optionClickListener) {
        // Defaults the back-key flag to true.
        createTabulationDialog(context, optionTitle, options, canceledButtonText, true, optionClickListener);
    }

    /**
     * 制表弹窗
     *
     * @param optionTitle 标题
     * @param options     内容
     */
    public static void createTabulationDialog(final Context context,
                                              String optionTitle,
                                              final String[] options,
                                              String canceledButtonText, boolean canceledOnTouchOutside,
                                              final OnOptionsDialogClickListener optionClickListener) {
        // Lays the options out as a two-column RecyclerView grid built from dialog_tabulation.
        // Rows are created on demand by the adapter below, not all at once.
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_tabulation); // 设置视图
        //切换弹窗与输入法的交互方式
        Window window = dialog.getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        dialog.setCanceledOnTouchOutside(false);
        setDialogBackDown(dialog, canceledOnTouchOutside, optionClickListener);
        //标题
        TextView optionTitleTv = dialog.findViewById(R.id.w_tools_dialog_title_id);
        optionTitleTv.setText(optionTitle);
        //选项内容
        RecyclerView optionsRecyclerView = dialog.findViewById(R.id.w_tools_dialog_options_content_id);
        //添加网格布局，每行两个数
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        // 这里是为了让最后一行master元素的宽度变成占满一行
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Lets a last option that would sit alone in its row span both columns.
            @Override
            public int getSpanSize(int position) {
                // Both tests must hold. With 5 options, position 4 is last and 5 is odd, so it
                // spans 2. With 4 options the count is even, so every item spans 1 and the last
                // row is full.
                if (position == options.length - 1 && options.length % 2 == 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        // The layout manager has to be set before the adapter is attached below, or the
        // RecyclerView has no layout to lay its items out with.
        optionsRecyclerView.setLayoutManager(gridLayoutManager);
        // 设置网格布局分隔线
        optionsRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // pos is a field that getItemOffsets overwrites on each call, so its value only means
            // something within a single call.
            private int pos;
            // Rect offsets are in raw pixels, so this gap is 1 pixel on every screen density, not
            // 1dp.
            private int space = 1;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // getChildAdapterPosition maps the child view back to its index in the options
                // array.
                pos = parent.getChildAdapterPosition(view);
                // Positions 0 and 1 form the first row and get no top gap. Every later item gets 1
                // pixel above it, which separates the rows.
                if (pos > 1) {
                    outRect.top = space;
                }
                // Odd positions are right-column items and get 1 pixel on their left. A full-width
                // last item in an odd-sized list sits at an even position, so it only gets the top
                // gap; with a single option, position 0, it gets no gap at all.
                if (pos % 2 == 1) {
                    outRect.left = space;
                }
            }
        });
        /*选项点击监听*/
        final View.OnClickListener mOnClickListener = new View.OnClickListener() {
            // The handler is created once and shared by every row the adapter makes.
            @Override
            public void onClick(View v) {
                if (optionClickListener != null && v instanceof TextView) {
                    String contentStr = ((TextView) v).getText().toString();
                    // The tag is refreshed in onBindViewHolder. A recycled view therefore reports
                    // the position it currently shows, not the one it was first created for.
                    int tag = (int) v.getTag();
                    optionClickListener.onOptionClick(contentStr, tag);
                    optionClickListener.onFinal();
                }
                dialog.dismiss();
            }
        };
        //将选项绑定至选项布局
        optionsRecyclerView.setAdapter(new TabulationDialogAdapter() {
            @Override
            public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The white background fills each cell so that only the 1-pixel offsets between
                // cells show as dividers.
                TextView optionTv = new TextView(context);
                optionTv.setBackgroundColor(Color.WHITE);
                optionTv.setGravity(Gravity.CENTER);
                optionTv.setTextColor(Color.BLACK);
                optionTv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WToolsDeviceUtils.dipToPx(context, 50)));
                // The listener is attached once, when the view is created, not on every bind. The
                // position comes from the tag set in onBindViewHolder.
                optionTv.setOnClickListener(mOnClickListener);
                return new OptionViewHolder(optionTv);
            }

            @Override
            public void onBindViewHolder(OptionViewHolder holder, int position) {
                TextView optionTv = holder.option;
                optionTv.setText(options[position]);
                // The position is stored as the tag on each bind so the shared click handler reads
                // the current index.
                optionTv.setTag(position);
            }

            @Override
            public int getItemCount() {
                // The item count equals the array length, which is the same value the span lookup
                // uses to find the last item.
                return options.length;
            }
        });
        //取消按钮
        TextView cancel = dialog.findViewById(R.id.w_tools_dialog_cancel_id);
        // The cancel button calls onCancelClick, then onFinal, and dismisses the dialog.
        cancel.setText(canceledButtonText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionClickListener != null) {
                    optionClickListener.onCancelClick();
                    optionClickListener.onFinal();
                }
                dialog.dismiss();
            }
        });
        // The dialog is shown after the grid's layout manager, spacing, adapter and cancel handler
        // are all set.
        dialog.show();
    }

    /**
     * 创建多选弹窗
     *
     * @param optionTitle 标题
     * @param options     内容
     * @param isSelects   默认是否选择
     */
    public static void createMultipleSelectionDialog(final Context context,
                                                     String optionTitle,
                                                     final String[] options,
                                                     final boolean[] isSelects,
                                                     String canceledButtonText,
                                                     boolean canceledOnTouchOutside,
                                                     final OnOptionsDialogClickListener optionClickListener) {
        // Reuses the dialog_tabulation layout with the same two-column grid, full-width last item
        // and 1-pixel spacing as the tabulation dialog. What differs is that clicks toggle
        // selection instead of closing the dialog.
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_tabulation); // 设置视图
        //切换弹窗与输入法的交互方式
        Window window = dialog.getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        dialog.setCanceledOnTouchOutside(false);
        // The back-key flag behaves as in the other dialogs. If the back key closes the dialog,
        // the listener gets onBackDown and onFinal.
        setDialogBackDown(dialog, canceledOnTouchOutside, optionClickListener);
        //标题
        TextView optionTitleTv = dialog.findViewById(R.id.w_tools_dialog_title_id);
        optionTitleTv.setText(optionTitle);
        //选项内容
        RecyclerView optionsRecyclerView = dialog.findViewById(R.id.w_tools_dialog_options_content_id);
        //添加网格布局，每行两个数
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        // 这里是为了让最后一行master元素的宽度变成占满一行
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // This is the same rule as the tabulation grid: a lone last option spans both columns.
            @Override
            public int getSpanSize(int position) {
                if (position == options.length - 1 && options.length % 2 == 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        optionsRecyclerView.setLayoutManager(gridLayoutManager);
        // 设置网格布局分隔线
        optionsRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private int pos;
            private int space = 1;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                pos = parent.getChildAdapterPosition(view);
                if (pos > 1) {
                    outRect.top = space;
                }
                if (pos % 2 == 1) {
                    outRect.left = space;
                }
            }
        });
        //将选项绑定至选项布局
        optionsRecyclerView.setAdapter(new TabulationDialogAdapter() {
            // The handler is declared as a field of the adapter so it can call
            // notifyDataSetChanged on that same adapter.
            View.OnClickListener optionsClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 0 is exclusive. Tapping it while unselected clears every other
                    // entry and then selects it, so {false,true,true} becomes {true,false,false}.
                    // Tapping any other entry first clears entry 0 and then toggles the tapped
                    // one, so tapping 2 in {true,false,false} gives {false,false,true}.
                    int tag = (int) v.getTag();
                    if (tag == 0) {
                        // The clearing runs only when entry 0 is about to become selected. Tapping
                        // an already selected entry 0 just turns it off and leaves the other
                        // entries as they are.
                        if (!isSelects[tag]) { // 除第一个外，其他全取消选中
                            for (int i = 1; i < isSelects.length; i++) {
                                isSelects[i] = false;
                            }
                        }
                    } else { // 除第一个外，第一个要取消选中
                        isSelects[0] = false;
                    }
                    // The toggle runs last, after the exclusivity rules above. The clearing loops
                    // therefore never undo the tapped entry's own change.
                    isSelects[tag] = !isSelects[tag];
                    // Every row is rebound so that all background highlights match the updated
                    // array, including entry 0 when it was cleared by another tap.
                    notifyDataSetChanged();
                }
            };

            @Override
            public void onBindViewHolder(OptionViewHolder holder, int position) {
                TextView optionTv = holder.option;
                // isSelects must have at least options.length entries, because it is indexed by
                // adapter position. The handler above writes into the caller's array, which is how
                // the final choices reach the caller.
                if (isSelects[position]) {
                    optionTv.setBackground(context.getResources().getDrawable(R.drawable.pitch_on_bg));
                } else {
                    // Unselected rows have their white background set explicitly. Otherwise a
                    // recycled view could keep the highlight from an earlier row.
                    optionTv.setBackgroundColor(Color.WHITE);
                }
                optionTv.setText(options[position]);
                optionTv.setTag(position);
            }

            @Override
            public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView optionTv = new TextView(context);
                optionTv.setGravity(Gravity.CENTER);
                optionTv.setTextColor(Color.BLACK);
                optionTv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WToolsDeviceUtils.dipToPx(context, 50)));
                // The toggle handler is attached once per created view. The tag set in
                // onBindViewHolder identifies which entry it changes.
                optionTv.setOnClickListener(optionsClickListener);
                return new OptionViewHolder(optionTv);
            }

            @Override
            public int getItemCount() {
                // The item count follows options.length. isSelects is indexed in step with it, so
                // it must be at least this long.
                return options.length;
            }
        });
        //取消按钮
        TextView cancel = dialog.findViewById(R.id.w_tools_dialog_cancel_id);
        cancel.setText(canceledButtonText);
        // Cancel is the only button, and the dialog stays open while selections are toggled. This
        // dialog does not call onOptionClick; the caller reads the choices back from its isSelects
        // array.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionClickListener != null) {
                    optionClickListener.onCancelClick();
                    optionClickListener.onFinal();
                }
                dialog.dismiss();
            }
        });
        // The dialog is shown after the grid, the selection handler and the cancel button are all
        // wired.
        dialog.show();
    }

    /**
     * 输入框弹窗
     *
     * @param addOptionTitle 标题
     */
    public static void createAddOptionDialog(final Context context,
                                             String addOptionTitle,
                                             String firstHint, String secondHint,
                                             String thirdHint, int hintCount, String confirmButtonText,
                                             String canceledButtonText, boolean canceledOnTouchOutside,
                                             final OnAddOptionDialogClickListener addOptionDialogClickListener) {
        // Shows two or three text fields with hints and returns all of their texts on confirm.
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_add_option); // 设置视图
        TextView addOptionTitleTv = dialog.findViewById(R.id.w_tools_dialog_title_id);
        addOptionTitleTv.setText(addOptionTitle);
        // The back-key flag works as in the other dialogs. This is the only path in this dialog
        // that calls onFinal.
        setDialogBackDown(dialog, canceledOnTouchOutside, addOptionDialogClickListener);
        //编辑框
        final EditText firstEditor = dialog.findViewById(R.id.w_tools_dialog_content_editor_id);
        final EditText secondEditor = dialog.findViewById(R.id.w_tools_dialog_content_editor1_id);
        final EditText thirdEditor = dialog.findViewById(R.id.w_tools_dialog_content_editor2_id);
        firstEditor.setHint(firstHint);
        secondEditor.setHint(secondHint);
        // A hintCount of 3 or more shows the third field with its hint. Any smaller value, such as
        // 2, sets it to GONE, so it takes up no space.
        if (hintCount >= 3) {
            thirdEditor.setHint(thirdHint);
        } else {
            thirdEditor.setVisibility(View.GONE);
        }
        //取消按钮
        TextView cancelled = dialog.findViewById(R.id.w_tools_dialog_cancel_id);
        cancelled.setText(canceledButtonText);
        // Neither the cancel nor the confirm button calls onFinal here; only the back key does.
        cancelled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addOptionDialogClickListener != null) {
                    addOptionDialogClickListener.onCancelClick();
                }
                dialog.dismiss();
            }
        });
        //确认按钮
        TextView confirm = dialog.findViewById(R.id.w_tools_dialog_confirm_id);
        confirm.setText(confirmButtonText);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Texts are read at click time, in field order, and passed as the three arguments.
                if (addOptionDialogClickListener != null) {
                    String firstStr = firstEditor.getText().toString();
                    String secondStr = secondEditor.getText().toString();
                    // The third field is read even when it is hidden, so onConfirmClick always
                    // receives three strings. The third is whatever that field holds, which stays
                    // as the layout set it when the field was never shown.
                    String thirdStr = thirdEditor.getText().toString();
                    addOptionDialogClickListener.onConfirmClick(firstStr, secondStr, thirdStr);
                }
                dialog.dismiss();
            }
        });
        // The dialog is shown after the hints, the third field's visibility and both button
        // handlers are set.
        dialog.show();
    }

    /**
     * 输入框弹窗，自带取消，确认
     */
    public static abstract class OnAddOptionDialogClickListener extends DialogClickListener {

        /**
         * Called from the cancel button, just before the dialog dismisses.
         */
        protected abstract void onCancelClick();

        /**
         * The arguments arrive in field order: first, second, third.
         */
        protected abstract void onConfirmClick(String firstStr, String secondStr,
                                               String thirdStr);
    }

    /**
     * 蓝牙弹窗监听器
     */
    public static  abstract class OnBluetoothDialogClickListener extends DialogClickListener {

        /**
         * A subclass must implement all four hooks. The two Bluetooth hooks receive a
         * RelativeLayout instead of a string or an index.
         */
        protected abstract void onOptionClick(String content, int position);

        protected abstract void onCancelClick();

        protected abstract void onBluetooth4Click(RelativeLayout bluetooth4);

        protected abstract void onBluetooth2Click(RelativeLayout bluetooth2);

    }

    /**
     * 特殊类型弹窗监听器
     */
    private static class DialogClickListener {
        /**
         * The body is empty, so a subclass overrides it only when it cares about the back key. It
         * is called only when setDialogBackDown lets the back key through.
         */
        public void onBackDown() {
        }

        /**
         * This is the shared closing hook, which most buttons call after their own callback. Its
         * body is empty unless a subclass overrides it.
         */
        public void onFinal() {
        }
    }

    /**
     * 设置弹窗屏幕返回键监听
     *
     * @param dialog
     * @param isCanceledOnTouchOutSide
     * @param dialogClickListener
     */
    private static void setDialogBackDown(final Dialog dialog, final boolean isCanceledOnTouchOutSide,
                                          final DialogClickListener dialogClickListener) {
        // This sets the dialog's only key listener and replaces any earlier one.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // When the flag is false, every back-key event, both down and up, is consumed. The
                // dialog's default cancel never runs, and onBackDown and onFinal are not called.
                if (!isCanceledOnTouchOutSide && keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                // The hooks fire only on ACTION_DOWN, so one press calls them once and not again
                // when the key is released.
                if (dialogClickListener != null && keyCode ==
                        KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dialogClickListener.onBackDown();
                    dialogClickListener.onFinal();
                }
                // Returning false leaves the back key to the dialog's default handling, which
                // closes the dialog after the hooks have run.
                return false;
            }
        });
    }


    /*
    RecyclerView适配器
     */
    static abstract class TabulationDialogAdapter
            extends RecyclerView.Adapter<TabulationDialogAdapter.OptionViewHolder> {

        /**
         * 定义ViewHolder对象
         */
        class OptionViewHolder extends RecyclerView.ViewHolder {
            /**
             * option refers to the same view as itemView, but is typed as TextView so bind code
             * can set text without a cast.
             */
            TextView option;

            /**
             * Only TextViews are accepted, which matches what every onCreateViewHolder in this
             * class creates.
             */
            OptionViewHolder(TextView optionTv) {
                super(optionTv);
                option = optionTv;
            }
        }
    }

}
