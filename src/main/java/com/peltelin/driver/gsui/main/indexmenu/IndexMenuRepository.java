/*
 * One process-wide instance keeps a listener list and, on each request, starts a new thread that
 * reads the menu URL over HTTP and parses the reply. The result, or null after an I/O or JSON
 * failure, is posted to the main looper and handed to every listener registered when the post
 * runs. Requests are not merged, so two calls make two fetches and two rounds of callbacks.
 */
package com.peltelin.driver.gsui.main.indexmenu;

import android.os.Handler;
import android.os.Looper;

import com.peltelin.driver.R;
import com.peltelin.driver.gsui.base.AppHelper;
import com.peltelin.driver.gsui.main.homepage.HomepageServiceLabelListener;
import com.peltelin.driver.nmodel.NIndexMenuResponse;
import com.peltelin.driver.sdk.log.DriverLogger;

import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fetches the home screen's index menu from the URL setting {@code R.string.index_menu_url}.
 */
public final class IndexMenuRepository {

    private static final int TIMEOUT_MS = 5000;
    private static final IndexMenuRepository INSTANCE = new IndexMenuRepository();

    /**
     * Copy-on-write, so adding or removing a listener on any thread, even during delivery, leaves
     * an iteration already under way unchanged.
     */
    private final List<HomepageServiceLabelListener> listeners = new CopyOnWriteArrayList<>();

    private IndexMenuRepository() {
    }

    public static IndexMenuRepository getInstance() {
        return INSTANCE;
    }

    public void addListener(HomepageServiceLabelListener listener) {
        listeners.add(listener);
    }

    public void removeListener(HomepageServiceLabelListener listener) {
        listeners.remove(listener);
    }

    /**
     * Fetches on a worker thread and hands the menu, or null on failure, to the listeners on the
     * main thread.
     */
    public void requestIndexMenuConfigInfo() {
        String url = AppHelper.getApplication().getString(R.string.index_menu_url);
        // Bound to the main looper whichever thread calls this, so the worker can post back to the
        // main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            NIndexMenuResponse response = fetch(url);
            mainHandler.post(() -> {
                // The list is read when the posted block runs, not when the request began, so a
                // listener removed in between is skipped.
                for (HomepageServiceLabelListener listener : listeners) {
                    listener.showIndexMenu(response);
                }
            });
        }, "index-menu").start();
    }

    private static NIndexMenuResponse fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and each read wait at most 5000 ms; a timeout raises an IOException, and
            // the listeners get null.
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try (InputStream in = connection.getInputStream()) {
                return NIndexMenuResponse.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } finally {
                // Runs after try-with-resources has closed the stream, whether parsing succeeded
                // or threw.
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            DriverLogger.getInstance().logException(e);
            return null;
        }
    }
}
