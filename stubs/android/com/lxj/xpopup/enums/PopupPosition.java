// Stand-in for the XPopup library (not served by the registries here): the side a drawer popup opens from.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right
}
