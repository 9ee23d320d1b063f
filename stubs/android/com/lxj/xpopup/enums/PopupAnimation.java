// Stand-in for the XPopup library (not served by the registries here): how a popup's content comes in.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** Slides down from above its place while fading in. */
    TranslateAlphaFromTop
}
