/*
 * Turns off the shifting behaviour of a BottomNavigationView by reflection. It writes false into
 * the private mShiftingMode field of its menu view, then turns shifting off on each item and
 * reapplies each item's checked state. If the field is missing or cannot be written, the exception
 * is swallowed and the items are left as they were.
 */
package com.fentebex.customermanagement.widgets;

import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;

import java.lang.reflect.Field;

public class BottomNavigationViewHelper {
    public static void disableShiftMode(BottomNavigationView navigationView) {
        // The first child is assumed to be the menu view; any other type makes this cast throw
        // before the try block.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            // Accessibility is turned off again after the write, so the reflective change is
            // limited to this one assignment.
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                // Every child of the menu view is cast to an item view. The loop only runs once
                // the field write has succeeded.
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setShifting(false);

                // set once again checked value, so view will be updated
                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());
            }

        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }
}
