// Stand-in for the XPopup library (not served by the registries here): told when a confirm popup is confirmed.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
