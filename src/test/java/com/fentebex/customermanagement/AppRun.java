package com.fentebex.customermanagement;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fentebex.customermanagement.config.Constants;
import com.fentebex.customermanagement.module.activity.LoginActivity;
import com.fentebex.customermanagement.utils.SpUtils;

import crmserver.CrmServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared by the start command and the tests: the server stand-in, waiting on the app, working its screens as a user
 * does (finding and tapping what a screen shows, opening what it starts, answering pickers), printing a screen.
 */
final class AppRun {

    private static CrmServer server;
    private static int port;
    private static Thread.UncaughtExceptionHandler jvmHandler;
    /** The request code that each screen opened by next was started with (its result goes back under it). */
    private static final Map<Activity, Integer> requestCodes = new WeakHashMap<>();
    /** The request codes of the intents started for a result that no screen was opened from yet. */
    private static final Map<Intent, Integer> startedFor = new IdentityHashMap<>();

    private AppRun() {
    }

    /**
     * A fresh server stand-in on this run's port. The app reads the address once, so every server of
     * the run listens on the same port.
     */
    static CrmServer server() throws Exception {
        startedFor.clear();
        if (server != null) {
            server.stop();
            // screens of earlier tests stay in the process: they must not answer this test's events, nor their
            // late network answers end the run through the crash handler that the map library installs
            Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object screen : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
                EventBus.getDefault().unregister(screen);
            }
            Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
        } else {
            jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
        }
        // as on a phone, the app's own external files lie on its external storage (Robolectric keeps them apart); the
        // app's download folder (taken once, when Constants loads) and FileProvider's roots (kept from the first use) are
        // this test's ones
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        Constants.dirPath = Environment.getExternalStorageDirectory() + File.separator + "boli" + File.separator;
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = new CrmServer(port);
        System.setProperty("crm.server.url", server.start());
        System.setProperty("crm.web.url", System.getProperty("crm.server.url"));
        return server;
    }

    /**
     * Signs in on the login screen as its user does: asks for an SMS code, types the code the server
     * stand-in issued (or a wrong one), ticks the agreement and taps login.
     */
    static void login(LoginActivity login, String phone, boolean rightCode) throws InterruptedException {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        // the code's answer is kept as the session (a toast of an earlier screen may come in between)
        SpUtils.putString(login, "sessionId", "");
        click(login.findViewById(R.id.btn_sendmsg));
        waitFor(() -> !SpUtils.getString(login, "sessionId", "").isEmpty());
        String code = server.lastCode(phone);
        ((EditText) login.findViewById(R.id.et_code)).setText(rightCode ? code : String.valueOf((Integer.parseInt(code) + 1) % 1000000));
        click(login.findViewById(R.id.agreementIcon));
        int toasts = ShadowToast.shownToastCount();
        click(login.findViewById(R.id.btn_login));
        waitFor(rightCode ? () -> !SpUtils.getString(login, "user_data_sp", "").isEmpty() : () -> ShadowToast.shownToastCount() > toasts);
    }

    /**
     * Signs in through the login screen, after whoever was signed in (the login screen skips itself while a user is
     * kept), and answers the MainActivity intent it starts.
     */
    static Intent signIn(String phone) throws InterruptedException {
        SpUtils.putString(RuntimeEnvironment.getApplication(), "user_data_sp", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(login, phone, true);
        Intent main;
        while ((main = shadowOf(login).getNextStartedActivity()) != null && main.getComponent() != null
                && !main.getComponent().getClassName().equals(MainActivity.class.getName())) {
            // the agreement that the first launch opens
        }
        return main;
    }

    /** A record as the server stand-in keeps it (field names as the app's beans read them). */
    static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Runs the main looper until the condition holds, as network answers arrive (20 s at most). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app (last toast: " + toast() + ")");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** A tap as a user makes it: ButterKnife's listeners take one tap a frame, so the main looper runs after it. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown TextView under the activity's window whose text is the given one, or null. */
    static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    static TextView findText(View view, String text) {
        return find(view, text, false);
    }

    /** Whether the activity's window shows a text that holds the given one. */
    static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text, true) != null;
    }

    /** The first shown TextView under view whose text is the given one, or (part) holds it, or null. */
    private static TextView find(View view, String text, boolean part) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString().trim();
            if (part ? shown.contains(text) : shown.equals(text)) {
                return (TextView) view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text, part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The text view that shows the text, in the window or the dialog over it, once it shows: the one whose text it is,
     * else one whose text holds it.
     */
    static TextView shown(Activity activity, String text) throws InterruptedException {
        try {
            return await(() -> {
                Dialog dialog = ShadowDialog.getLatestDialog();
                View window = activity.getWindow().getDecorView();
                View over = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : window;
                for (boolean part : new boolean[] {false, true}) {
                    TextView found = find(window, text, part);
                    if (found != null || (found = find(over, text, part)) != null) {
                        return found;
                    }
                }
                return null;
            });
        } catch (AssertionError e) {
            print(activity);
            throw new AssertionError("\"" + text + "\" does not show on " + activity.getClass().getSimpleName()
                    + " (toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
    }

    /** The shown view with id under root (a screen's pages may hold hidden views with the same id), or null. */
    static View shown(View root, int id) {
        if (!root.isShown()) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the list that holds the given view, as a user's swipes do, until a view with the text shows. */
    static TextView scrollTo(Activity activity, View inList, String text) {
        while (!(inList instanceof RecyclerView)) {
            inList = (View) inList.getParent();
        }
        RecyclerView list = (RecyclerView) inList;
        for (int i = 0; i < list.getAdapter().getItemCount() && findText(activity, text) == null; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return findText(activity, text);
    }

    /** Taps the row or tile that holds the view, as a finger on its text does. */
    static void tap(View view) {
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Taps the text (its nearest clickable parent: a row, a tile, a button), once the screen or its dialog shows it. */
    static void tap(Activity activity, String text) throws InterruptedException {
        tap(shown(activity, text));
        idleFor(100);
    }

    /** Taps the text under root (the view whose text it is, else one whose text holds it), as a finger would. */
    static void tap(View root, String text) throws InterruptedException {
        View view = find(root, text, false);
        view = view != null ? view : find(root, text, true);
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\"");
        }
        tap(view);
        idleFor(100);
    }

    /** Taps the view with id in the list row that shows the text (the row's choose or add button). */
    static void tap(Activity activity, String text, int id) throws InterruptedException {
        View row = shown(activity, text);
        while (shown(row, id) == null) {
            row = (View) row.getParent();
        }
        click(shown(row, id));
        idleFor(100);
    }

    /** Taps the shown view with id. */
    static void click(Activity activity, int id) throws InterruptedException {
        View view = shown(activity.getWindow().getDecorView(), id);
        if (view == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " shows no " + activity.getResources().getResourceEntryName(id));
        }
        click(view);
        idleFor(100);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The window of the dialog shown last (bottom sheets, pickers, confirmations). */
    static View dialog() throws InterruptedException {
        return await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
    }

    /** Taps text in the dialog shown last, once it shows it. */
    static void choose(String text) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text, true) != null);
        tap(dialog(), text);
    }

    /** Taps the view with id, then text in the dialog it opens. */
    static void choose(Activity activity, int id, String text) throws InterruptedException {
        click(activity, id);
        choose(text);
    }

    /** Turns the column's wheel (year, month, day, hour, minute ...) of the picker dialog shown last to the value. */
    static void wheel(int column, int value) throws InterruptedException {
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(dialog(), wheels);
        NumberPicker wheel = wheels.get(column);
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    private static void wheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the next toast the app shows and returns its text. */
    static String toast(int before) throws InterruptedException {
        waitFor(() -> ShadowToast.shownToastCount() > before);
        return toast();
    }

    /** Opens the activity that the intent names, as the system does for startActivity. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws InterruptedException {
        try {
            T activity = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            idleFor(200);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that the activity started last. */
    static <T extends Activity> T next(Activity from) throws InterruptedException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        for (ShadowActivity.IntentForResult r; (r = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            startedFor.put(r.intent, r.requestCode);
        }
        T screen = open(intent);
        if (startedFor.containsKey(intent)) {
            requestCodes.put(screen, startedFor.remove(intent));
        }
        return screen;
    }

    /** Whether from has started an activity of cls (of those it started and no test opened yet). */
    static boolean started(Activity from, Class<?> cls) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                return true;
            }
        }
        return false;
    }

    /** The screen that the caller started for a result has finished: its result goes back, as the system hands it on. */
    static void done(Activity caller, Activity child) throws InterruptedException {
        try {
            waitFor(child::isFinishing);
        } catch (AssertionError e) {
            print(child);
            throw new AssertionError(child.getClass().getSimpleName() + " stays open (toast: " + toast() + ")");
        }
        Integer requestCode = requestCodes.get(child);
        if (requestCode == null) {
            throw new AssertionError(child.getClass().getSimpleName() + " was not started for a result");
        }
        shadowOf(caller).callOnActivityResult(requestCode, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idleFor(100);
    }

    /** Taps the form's view with id, then the button in the row that shows the text in the picker it opens; hands the pick back. */
    static void pick(Activity form, int id, String row, int button) throws InterruptedException {
        click(form, id);
        Activity picker = next(form);
        tap(picker, row, button);
        done(form, picker);
    }

    /** Answers the picker that the caller started last: taps the texts in turn (departments, people, the confirm button). */
    static void pick(Activity caller, String... taps) throws InterruptedException {
        Activity picker = next(caller);
        for (String text : taps) {
            tap(picker, text);
        }
        done(caller, picker);
    }

    /** Waits (network answers, layout) until the value is non-null, then returns it. */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        T found = value.get();
        for (long end = System.currentTimeMillis() + 20_000; found == null; found = value.get()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app (last toast: " + toast() + ")");
            }
            idleFor(60);
        }
        return found;
    }

    /** Lets the app run for a while: network answers and delayed tasks. */
    static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Prints the texts, hints and named views that the activity's window shows. */
    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = "";
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            text = textView.getText().length() > 0 || !(view instanceof EditText) ? textView.getText().toString()
                    : "[" + textView.getHint() + "]";
        }
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (!text.trim().isEmpty() || !id.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                    + (text.trim().isEmpty() ? "" : ": " + text.trim().replace('\n', ' ')));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
