// Stand-in for the XPopup library (not served by the registries here): the base of every popup.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * A popup is a full-window layer added over the activity's content: a dimmed backdrop holding the
 * popup's content. The content is built once, on the first show(), by initPopupContent(), which
 * inflates getImplLayoutId(). A tap on the backdrop (when dismissOnTouchOutside) or the back key
 * dismisses it.
 */
public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = Color.parseColor("#7F000000");

    public PopupInfo popupInfo = new PopupInfo();
    /** Holds the popup's own views. */
    protected final FrameLayout contentContainer;
    private boolean isCreated;
    private boolean isShow;

    public BasePopupView(Context context) {
        super(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        addView(contentContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupInfo.isDismissOnTouchOutside == null || popupInfo.isDismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
        setFocusableInTouchMode(true);
    }

    /** The layout of the popup's content; 0 when the popup builds its content in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the content; subclasses call super first, then find their views. */
    protected void initPopupContent() {
        if (getImplLayoutId() > 0) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, false);
            contentContainer.addView(content);
        }
    }

    /** Where the content sits in the window; centred by default. */
    protected void placeContent(LayoutParams params) {
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
    }

    /** The backdrop colour behind the content. */
    protected int getShadowColor() {
        return SHADOW_COLOR;
    }

    public BasePopupView show() {
        if (isShow) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity context");
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (!isCreated) {
            isCreated = true;
            initPopupContent();
        }
        setPadding(0, popupInfo.hasStatusBarShadow ? 0 : statusBarHeight(), 0, 0);
        LayoutParams params = (LayoutParams) contentContainer.getLayoutParams();
        placeContent(params);
        contentContainer.setLayoutParams(params);
        setBackgroundColor(getShadowColor());
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        decorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
        isShow = true;
        if (popupInfo.popupAnimation == PopupAnimation.TranslateAlphaFromTop) {
            contentContainer.setAlpha(0f);
            contentContainer.post(new Runnable() {
                @Override
                public void run() {
                    contentContainer.setTranslationY(-contentContainer.getHeight());
                    contentContainer.animate().alpha(1f).translationY(0).setDuration(300).start();
                }
            });
        }
        return this;
    }

    public void dismiss() {
        if (!isShow) {
            return;
        }
        isShow = false;
        contentContainer.animate().cancel();
        contentContainer.setAlpha(1f);
        contentContainer.setTranslationY(0);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public boolean isShow() {
        return isShow;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Adds a view built in code as the popup's content. */
    protected void addContent(View content) {
        contentContainer.addView(content);
    }

    private int statusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
