package com.fentebex.customermanagement;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/** Working the app's screens as a user does: opening what a screen starts, tapping texts, answering pickers. */
final class Ui {

    private static final Map<Activity, Intent> REQUESTS = new HashMap<>();

    private Ui() {
    }

    /** Signs in as the member with the phone, after whoever was signed in (the login screen skips itself while a user is kept). */
    static void signIn(String phone) throws Exception {
        com.fentebex.customermanagement.utils.SpUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "user_data_sp", "");
        AppRun.signIn(phone);
    }

    /** Opens the activity that the intent names, as the system does for startActivity. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Opens the screen that the activity started last. */
    static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " opened nothing");
        return open(intent);
    }

    /** Waits (network answers, layout) until the value is non-null, then returns it. */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        for (T v = value.get(); ; v = value.get()) {
            if (v != null) return v;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            AppRun.idleFor(60);
        }
    }

    /** The shown text view (in the window or a dialog over it) whose text is the given one, once it shows. */
    static TextView shown(Activity a, String text) throws InterruptedException {
        try {
            return seen(a, text);
        } catch (AssertionError e) {
            AppRun.print(a);
            throw new AssertionError("\"" + text + "\" does not show on " + a.getClass().getSimpleName() + " (toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
    }

    private static TextView seen(Activity a, String text) throws InterruptedException {
        return await(() -> {
            TextView v = find(a.getWindow().getDecorView(), text);
            Dialog d = ShadowDialog.getLatestDialog();
            return v == null && d != null && d.isShowing() ? find(d.getWindow().getDecorView(), text) : v;
        });
    }

    /** Taps the text (its nearest clickable parent: a row, a tile, a button). */
    static void tap(Activity a, String text) throws InterruptedException {
        View v = shown(a, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppRun.idleFor(100);
    }

    /** Taps the view with the id. */
    static void tap(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        AppRun.idleFor(100);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Turns the column's wheel (year, month, day, hour, minute ...) of the picker dialog shown last to the value. */
    static void wheel(int column, int value) throws InterruptedException {
        View root = await(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView());
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        wheels(root, wheels);
        android.widget.NumberPicker w = wheels.get(column);
        int old = w.getValue();
        w.setValue(value);
        shadowOf(w).getOnValueChangeListener().onValueChange(w, old, value);
    }

    private static void wheels(View v, java.util.List<android.widget.NumberPicker> out) {
        if (v instanceof android.widget.NumberPicker) out.add((android.widget.NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }

    /** Waits for the next toast the app shows and returns its text. */
    static String toast(int before) throws InterruptedException {
        await(() -> ShadowToast.shownToastCount() > before ? true : null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the screen that the caller started for a result, to be worked and then handed back with {@link #done}. */
    static <T extends Activity> T child(Activity caller) throws Exception {
        Intent intent = shadowOf(caller).peekNextStartedActivityForResult().intent;
        T child = next(caller);
        REQUESTS.put(child, intent);
        return child;
    }

    /** The child screen has finished: its result goes back to the caller, as the system hands it on. */
    static void done(Activity caller, Activity child) throws InterruptedException {
        try {
            await(() -> child.isFinishing() ? true : null);
        } catch (AssertionError e) {
            AppRun.print(child);
            throw new AssertionError(child.getClass().getSimpleName() + " stays open (toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
        shadowOf(caller).receiveResult(REQUESTS.remove(child), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppRun.idleFor(100);
    }

    /** Answers the picker that the caller started last: taps the texts in turn (departments, people, the confirm button). */
    static void pick(Activity caller, String... taps) throws Exception {
        Activity picker = child(caller);
        for (String t : taps) tap(picker, t);
        done(caller, picker);
    }

    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
