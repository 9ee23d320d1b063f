// Stand-in for the XPopup library (not served by the registries here): the options an XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    /** The view an attached or part-shadow popup opens below. */
    public View atView;
    public PopupPosition popupPosition;
    public boolean hasStatusBarShadow = false;
    public Boolean isDismissOnTouchOutside = true;
    public PopupAnimation popupAnimation;
}
