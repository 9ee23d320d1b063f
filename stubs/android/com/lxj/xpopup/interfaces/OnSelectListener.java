// Stand-in for the XPopup library (not served by the registries here): told which list entry was picked.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
