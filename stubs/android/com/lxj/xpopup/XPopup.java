// Stand-in for the XPopup library (not served by the registries here): its entry point, the popup builder.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {
    private XPopup() {
    }

    /** Collects the options, then makes a popup carrying them (show() it to display it). */
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** The view that attached and part-shadow popups open below. */
        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        /** The side a drawer opens from. */
        public Builder popupPosition(PopupPosition popupPosition) {
            popupInfo.popupPosition = popupPosition;
            return this;
        }

        /** Whether the backdrop also covers the status bar. */
        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            popupInfo.hasStatusBarShadow = hasStatusBarShadow;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean isDismissOnTouchOutside) {
            popupInfo.isDismissOnTouchOutside = isDismissOnTouchOutside;
            return this;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            popupInfo.popupAnimation = popupAnimation;
            return this;
        }

        public CenterListPopupView asCenterList(String title, String[] data, OnSelectListener selectListener) {
            return apply(new CenterListPopupView(context, title, data, selectListener));
        }

        public BottomListPopupView asBottomList(String title, String[] data, OnSelectListener selectListener) {
            return apply(new BottomListPopupView(context, title, data, selectListener));
        }

        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            return apply(new AttachListPopupView(context, data, iconIds, selectListener));
        }

        public ConfirmPopupView asConfirm(String title, String content, OnConfirmListener confirmListener) {
            return apply(new ConfirmPopupView(context, title, content, confirmListener));
        }

        /**
         * srcView is ignored in this stub, so the viewer opens without the library's transition
         * from the source image.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader imageLoader) {
            return apply(new ImageViewerPopupView(context, url, imageLoader));
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            return apply(popupView);
        }

        private <T extends BasePopupView> T apply(T popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
