package com.fentebex.customermanagement;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fentebex.customermanagement.module.activity.LoginActivity;

import crmserver.CrmServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Shared by the start command and the tests: the server stand-in, waiting on the app, printing a screen. */
final class AppRun {

    private static CrmServer server;
    private static int port;

    private AppRun() {
    }

    /**
     * A fresh server stand-in on this run's port. The app reads the address once, so every server of
     * the run listens on the same port.
     */
    static CrmServer server() throws IOException {
        if (server != null) {
            server.stop();
        } else {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
        }
        server = new CrmServer(port);
        System.setProperty("crm.server.url", server.start());
        return server;
    }

    /**
     * Signs in on the login screen as its user does: asks for an SMS code, types the code the server
     * stand-in issued (or a wrong one), ticks the agreement and taps login.
     */
    static void login(LoginActivity login, String phone, boolean rightCode) throws InterruptedException {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        click(login.findViewById(R.id.btn_sendmsg));
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.lastCode(phone);
        ((EditText) login.findViewById(R.id.et_code)).setText(rightCode ? code : String.valueOf((Integer.parseInt(code) + 1) % 1000000));
        click(login.findViewById(R.id.agreementIcon));
        int toasts = ShadowToast.shownToastCount();
        click(login.findViewById(R.id.btn_login));
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
    }

    /** Signs in through the login screen and answers the MainActivity intent it starts. */
    static Intent signIn(String phone) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(login, phone, true);
        Intent main;
        while ((main = shadowOf(login).getNextStartedActivity()) != null && main.getComponent() != null
                && !main.getComponent().getClassName().equals(MainActivity.class.getName())) {
            // the agreement that the first launch opens
        }
        return main;
    }

    /** Runs the main looper until the condition holds, as network answers arrive (10 s at most). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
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
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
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
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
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
