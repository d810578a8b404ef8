package com.rendarex.islamicfiqh;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import backend.BackendServer;

import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.model.User;
import com.rendarex.islamicfiqh.remote.ApiClient;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import okhttp3.Request;
import retrofit2.Response;

/** Starts the backend stand-in for the tests and waits on the app's answers to reach the screen. */
final class TestBackend {

    private TestBackend() {
    }

    /**
     * Starts the stand-in once. The app's requests then run where they are subscribed, so that none is
     * still in flight when a test ends and none answers into the next test's setup.
     */
    static void start() {
        BackendServer.startOnce();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /** Runs the steps with each of the app's requests failing as it does without a network; returns their result. */
    static <T> T offline(Supplier<T> steps) {
        RxJavaPlugins.setOnObservableAssembly(request -> request.getClass().getName().startsWith("retrofit2.")
                ? Observable.error(new IOException("offline")) : request);
        try {
            return steps.get();
        } finally {
            RxJavaPlugins.setOnObservableAssembly(null);
        }
    }

    private static int accounts;

    /** Registers and activates a new account on the backend; returns its email (password "secret1"). */
    static String newAccount() throws Exception {
        start();
        String email = "user" + System.nanoTime() + "-" + (++accounts) + "@example.com";
        ApiClientV2.getClient().create(ApiInterface.class)
                .register(email, "secret1", "secret1", "android", "device", "Test", "User", "en").blockingFirst();
        ApiClient.getOkHttpClient().newCall(new Request.Builder().url(BackendServer.lastActivationLink()).build())
                .execute().close();
        return email;
    }

    /** Logs a new account in through the app's API and stores it as the app does after a login. */
    static String logIn(Context context) throws Exception {
        String email = newAccount();
        Response<LinkedTreeMap<String, User>> response = ApiClient.getClient(ApiClient.BASE_URL).create(ApiInterface.class)
                .login(email, "secret1", "android", null, "en").blockingFirst();
        AppSettings.saveLoggedInUserData(context, response.headers().get("token"), response.body().get("data"));
        return email;
    }

    /**
     * Clicks the view and runs what the click posted. ButterKnife's click listeners ignore clicks until a
     * runnable posted by the last one runs; a test that ended before it ran may have left them off.
     * Returns the view.
     */
    static View click(View view) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** The view of the dialog that the screen shows under this tag, once it is shown. */
    static View dialog(AppCompatActivity screen, String tag) {
        await(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    /** The bitmap that Picasso puts into the view, once the clock has passed its 200 ms batch delay. */
    static Bitmap picassoBitmap(ImageView image) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return image.getDrawable() instanceof BitmapDrawable;
        });
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** The bytes that the backend serves at url. */
    static byte[] served(String url) throws IOException {
        return ApiClient.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
