/*
 * Builds the app's small popup dialogs, with one constructor for each kind: exit choices,
 * single-value entry, photo source, sign-in result, dialing, a message, adding a department,
 * long-press delete and mission type. Each constructor inflates its own layout with the shared
 * dialog style and wires click handlers. Most handlers dismiss the dialog first and then report
 * the choice through the one-method listener interface declared next to that constructor. A
 * separate static getInstance path keeps one shared instance that it places at absolute window
 * coordinates. Each listener field is set only by the constructor that uses it.
 */
package com.fentebex.customermanagement.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.utils.AppManager;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.GlideApp;
import com.google.gson.Gson;

public class PopupDialog extends Dialog {

    /**
     * Receives the exit-login choice; only the exit-dialog constructor sets it.
     */
    private ExitloginListener exitlistener;
    /**
     * The context the positioned instance was built with; getInstance compares it by reference to
     * decide whether to rebuild.
     */
    private Context ctx;
    /**
     * The single instance behind getInstance; the other constructors never read or write it.
     */
    private static PopupDialog popDialog = null;
    private TakePhotoListener takePhotoListener;
    private SetOneValueListener setOneValueListener;
    private AddDepartmentListener addDepartmentListener;
    private LongClickToDeleListener longClickToDeleListener;
    private AddMissionListener addMissionListener;
    private Gson gson;
    private Dialog pb_dialog;

    /**
     * Keeps one shared positioned dialog. It is rebuilt when the context differs from the one it
     * was built with, and later calls with the same context only move and resize it. A new
     * instance is also placed and sized with setLocation.
     */
    public static synchronized PopupDialog getInstance(Context context, int x, int y, int mWidth, int mHeight) {
        // The comparison is by reference, so a different Context object always causes a rebuild,
        // even for the same screen.
        if (popDialog == null || popDialog.ctx != context) {
            popDialog = new PopupDialog(context, x, y, mWidth, mHeight);
        }
        popDialog.setLocation(x, y, mWidth, mHeight);
        return popDialog;
    }

    private void setLocation(int x, int y, int mWidth, int mHeight) {
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // TOP|LEFT gravity makes lp.x and lp.y offsets from the top-left corner, so (40, 100, 300,
        // 200) puts a 300 by 200 window 40 px from the left and 100 px from the top.
        mWindow.setGravity(Gravity.TOP | Gravity.LEFT);
        lp.x = x;
        lp.y = y;
        lp.width = mWidth;
        lp.height = mHeight;
        // The changed fields take effect on the window only once they are written back with
        // setAttributes.
        mWindow.setAttributes(lp);
    }

    /**
     * Used by getInstance; position and size come from the setLocation call that getInstance makes
     * right after construction, and no content view is set here.
     */
    public PopupDialog(Context context, int x, int y, int mWidth, int mHeight) {
        super(context, R.style.dialog);
        ctx = context;
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Wrap-content width and height let the dialog take the size of its layout; most
        // constructors below repeat this step.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        mWindow.setAttributes(lp);
    }

    /**
     * Exit dialog with two rows: one reports a return to login through the listener, the other
     * exits the app.
     */
    public PopupDialog(final Activity activity, ExitloginListener listener) {
        super(activity, R.style.dialog);
        setContentView(R.layout.dialog_exit);

        exitlistener = listener;

        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        mWindow.setAttributes(lp);
        RelativeLayout exitLogin = (RelativeLayout) findViewById(R.id.dialog_exit_login);
        RelativeLayout exitApp = (RelativeLayout) findViewById(R.id.dialog_exit_app);

        exitLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The dialog is dismissed before the callback runs, and the listener always
                // receives true.
                dismiss();
                exitlistener.exitLoginApp(true);
            }
        });
        exitApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The activity is added to AppManager before AppExit is called with the
                // application context; this row does not dismiss the dialog itself.
                AppManager.getInstance().addActivity(activity);
                AppManager.getInstance().AppExit(activity.getApplicationContext());
            }
        });

    }

    /**
     * Callback for the exit dialog; this class only ever passes true.
     */
    public interface ExitloginListener {
        void exitLoginApp(boolean value);
    }

    /**
     * Single-value entry dialog: shows the title, filters the typed text toward a number with one
     * dot and at most two decimals, and hands the trimmed text to the listener on commit.
     */
    public PopupDialog(final Activity activity, int test, String title, final SetOneValueListener setOneValueListener) {
        super(activity, R.style.dialog);
        setContentView(R.layout.dialog_set_one_value);

        this.setOneValueListener = setOneValueListener;

        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        mWindow.setAttributes(lp);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        final EditText et_name = (EditText) findViewById(R.id.et_name);
        et_name.addTextChangedListener(new TextWatcher() {
            String afterStr = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                afterStr = s.toString().trim();

                if (afterStr == null) {
                    return;
                }
                try {
                    int dotSize = 0;
                    // the format checks run once per scanned character
                    for (int i = 0; i < afterStr.length(); i++) {
                        if (afterStr.substring(i, i + 1).equals(".")) {
                            dotSize++;
                            if (dotSize > 1) {
                                // On a second dot the last character is dropped, so typing a dot
                                // after 1.2 reverts the field to 1.2; setText fires this watcher
                                // again with the shorter text, so the checks run once more on it.
                                et_name.setText(afterStr.substring(0,
                                        afterStr.length() - 1));
                                et_name.setSelection(afterStr.length());
                                return;
                            }
                        }
                        // Limits decimals to two: when the fourth character from the end is a dot,
                        // three digits follow it, so 12.345 is cut back to 12.34.
                        if (afterStr.length() > 4) {
                            if (afterStr.substring(afterStr.length() - 4,
                                    afterStr.length() - 3).equals(".")) {
                                et_name.setText(afterStr.substring(0,
                                        afterStr.length() - 1));
                                et_name.setSelection(afterStr.length());
                                return;
                            }
                        }

                        // A lone dot is cleared, so the field never holds just a dot.
                        if (afterStr.length() == 1) {
                            if (afterStr.equals(".")) {
                                et_name.setText("");
                                et_name.setSelection(0);
                            }
                        } else if (afterStr.length() > 1) {
                            // A leading dot is removed, so .5 becomes 5.
                            if (afterStr.substring(0, 1).equals(".")) {
                                et_name.setText(afterStr.substring(1, afterStr
                                        .length()));
                                et_name.setSelection(afterStr.length());// 移动光标
                            }
                        }
                    }

                } catch (Exception e) {
                    // Any exception raised while rewriting the text or the cursor ends this pass
                    // without a message.
                    return;
                }
            }
        });
        Button bt_commit = (Button) findViewById(R.id.bt_commit);

        tv_title.setText(title);

        bt_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Dismisses and then passes the trimmed text; an empty field reaches the listener
                // as an empty string because nothing checks for it.
                dismiss();
                setOneValueListener.setOneValue(et_name.getText().toString().trim());
            }
        });
    }

    /**
     * Receives the trimmed text from the single-value dialog's commit button.
     */
    public interface SetOneValueListener {
        void setOneValue(String value);
    }

    /**
     * Photo-source dialog with a take-photo row and a file row.
     */
    public PopupDialog(final Activity activity, TakePhotoListener listener) {
        super(activity, R.style.dialog);
        setContentView(R.layout.dialog_take_photo);

        this.takePhotoListener = listener;

        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        mWindow.setAttributes(lp);
        RelativeLayout takePhoto = (RelativeLayout) findViewById(R.id.dialog_takephoto_take);
        RelativeLayout album = (RelativeLayout) findViewById(R.id.dialog_takephoto_file);

        /*选择文件的悬浮窗*/
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
                // Both rows pass the view that was clicked, so the listener tells camera from file
                // by that view's id.
                takePhotoListener.chooseOperation(arg0);
            }
        });

        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
                takePhotoListener.chooseOperation(arg0);
            }
        });
    }

    /**
     * Called with the clicked row after the dialog has been dismissed.
     */
    public interface TakePhotoListener {
        void chooseOperation(View view);
    }

    /**
     * Sign-in result dialog: state is compared with four state_* mipmap ids to choose the icon,
     * status text and text colour; date is shown as given.
     */
    public PopupDialog(Activity activity, int state, String date) {
        super(activity, R.style.dialog);
        setContentView(R.layout.dialog_sign_hint);
        TextView tv_time = findViewById(R.id.time);
        tv_time.setText(date);
        ImageView imageView = (ImageView) findViewById(R.id.icon);
        TextView tv_state = (TextView) findViewById(R.id.state);
        // A state that matches none of the four ids leaves the icon and status text as the layout
        // defines them.
        if (state == R.mipmap.state_normal) {
            // Glide loads the dialog_* image that pairs with the matched state_* id into the icon
            // view.
            GlideApp.with(imageView)
                    .load(R.mipmap.dialog_normal)
                    .into(imageView);
            tv_state.setText("签到成功");
            tv_state.setTextColor(Color.parseColor("#23AD5A"));
        } else if (state == R.mipmap.state_late) {
            GlideApp.with(imageView)
                    .load(R.mipmap.dialog_late)
                    .into(imageView);
            tv_state.setText("签到迟到");
            tv_state.setTextColor(Color.parseColor("#FC1D2C"));
        } else if (state == R.mipmap.state_early) {
            GlideApp.with(imageView)
                    .load(R.mipmap.dialog_early)
                    .into(imageView);
            tv_state.setText("签到早退");
            tv_state.setTextColor(Color.parseColor("#666666"));
        } else if (state == R.mipmap.state_external) {
            GlideApp.with(imageView)
                    .load(R.mipmap.dialog_external)
                    .into(imageView);
            tv_state.setText("外勤签到成功");
            tv_state.setTextColor(Color.parseColor("#1890FF"));
        }

        // The close text and the cancel view both only dismiss; this dialog reports nothing back.
        findViewById(R.id.txtClose).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The same photo-source dialog as the TakePhotoListener constructor, with the boolean placed
     * first to tell the overloads apart; true hides the file row.
     */
    public PopupDialog(boolean isNaN, Activity activity, TakePhotoListener listener) {
        super(activity, R.style.dialog);
        setContentView(R.layout.dialog_take_photo);

        this.takePhotoListener = listener;

        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        mWindow.setAttributes(lp);

        RelativeLayout takePhoto = (RelativeLayout) findViewById(R.id.dialog_takephoto_take);
        RelativeLayout album = (RelativeLayout) findViewById(R.id.dialog_takephoto_file);

        if (isNaN) {
            // GONE also frees the row's space in the layout, so only the take-photo row remains.
            album.setVisibility(View.GONE);
        }

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
                takePhotoListener.chooseOperation(arg0);
            }
        });

        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
                takePhotoListener.chooseOperation(arg0);
            }
        });
    }

    //弹一个拨打电话的框
    public PopupDialog(final Activity activity, final String phone) {
        // The phone string is read only when the row is clicked; it is captured as a final
        // parameter.
        super(activity, R.style.dialog);
        setContentView(R.layout.dialog_dialing);

        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        mWindow.setAttributes(lp);
        Log.i("phone", phone + "哈哈哈");
        RelativeLayout telCall = (RelativeLayout) findViewById(R.id.rl_dialing);
        telCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so a phone of 555 gives the URI tel:555.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
    }


    /**
     * Message dialog: this constructor only sets the content text and attaches no click handler.
     */
    public PopupDialog(Activity activity, String message, boolean unCancelable) {
        super(activity, R.style.dialog);
        setContentView(R.layout.dialog_is_newest_app);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content.setText(message);
    }

    //添加部门
    public PopupDialog(final Activity activity, AddDepartmentListener listener) {
        // Add-department dialog with a close icon, a name field and a commit button.
        super(activity, R.style.dialog);
        setContentView(R.layout.dialog_add_department);

        addDepartmentListener = listener;

        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);

        ImageView iv_cancel = (ImageView) findViewById(R.id.iv_cancel);
        Button bt_commit = (Button) findViewById(R.id.bt_commit);
        final EditText et_name = (EditText) findViewById(R.id.et_name);

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bt_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String departmentName = et_name.getText().toString().trim();
                // The name is trimmed before the emptiness check, so a name made only of spaces
                // shows the toast and keeps the dialog open.
                if (ExampleUtil.isEmpty(departmentName)) {
                    Toast.makeText(activity, "部门名字不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Only a non-empty name dismisses the dialog and reaches the listener.
                    dismiss();
                    addDepartmentListener.addDepartment(departmentName);
                }
            }
        });
    }

    /**
     * Receives a trimmed, non-empty department name.
     */
    public interface AddDepartmentListener {
        void addDepartment(String departmentName);
    }


    //长按删除
    public PopupDialog(Context context, LongClickToDeleListener listener) {
        // Accepts any Context rather than an Activity; its single delete row dismisses and then
        // reports true.
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_long_click_dele);

        longClickToDeleListener = listener;

        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);

        RelativeLayout rl_dele = (RelativeLayout) findViewById(R.id.rl_dele);
        rl_dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
                longClickToDeleListener.dele(true);
            }
        });
    }

    /**
     * Called only with true, after the dialog has been dismissed.
     */
    public interface LongClickToDeleListener {
        void dele(boolean dele);
    }

    //添加任务时选择个人或团队
    public PopupDialog(final Activity activity, AddMissionListener listener) {
        // Mission-type dialog: the personal row reports 1 and the team row reports 2, each after
        // dismissing.
        super(activity, R.style.dialog);
        setContentView(R.layout.dialog_add_mission);
        addMissionListener = listener;

        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);

        RelativeLayout rl_add_personal = (RelativeLayout) findViewById(R.id.rl_add_personal);
        RelativeLayout rl_add_team = (RelativeLayout) findViewById(R.id.rl_add_team);
        rl_add_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
                addMissionListener.addMissionType(1);
            }
        });
        rl_add_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
                addMissionListener.addMissionType(2);
            }
        });
    }

    /**
     * Receives 1 or 2 from the mission-type dialog.
     */
    public interface AddMissionListener {
        void addMissionType(int missionType);
    }
}
