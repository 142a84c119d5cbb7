/*
 * Collects events in a thread-safe queue and tries to send all of them in one POST each time one
 * is added. init stores the app id that goes into every batch. flush drains the queue into a batch
 * with the app id and the client's UUID.
 */
package com.ixlera.sdk.event;

import android.app.Application;

import com.ixlera.sdk.DebugMode;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.net.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Queues events and sends them in batches to the server. Without a base URL they stay queued.
 */
public class Tracker {

    private static final ConcurrentLinkedQueue<Event> queue = new ConcurrentLinkedQueue<>();
    private static String appId;

    public static void init(String appId, Application application) {
        Tracker.appId = appId;
    }

    public static void send(Event event) {
        queue.add(event);
        DebugMode.log("Tracker: queued " + event.getAction());
        flush();
    }

    /**
     * Sends every queued event in one request. Events of a failed request go back to the queue.
     */
    public static synchronized void flush() {
        // Nothing is sent while the queue is empty or no base URL is set; queued events wait for a
        // later flush.
        if (queue.isEmpty() || Ixlera.getBaseUrl() == null) {
            return;
        }
        final List<Event> batch = new ArrayList<>();
        Event event;
        while ((event = queue.poll()) != null) {
            batch.add(event);
        }
        Map<String, Object> body = new HashMap<>();
        body.put("appId", appId);
        body.put("clientUuid", Client.getUuid());
        body.put("events", batch);
        // subscribe returns at once and the request runs on an IO thread, so synchronized covers
        // only the draining, not the sending.
        ApiClient.post("/v4/events/batch", body, Object.class).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object response) {
                DebugMode.log("Tracker: sent " + batch.size() + " events");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                DebugMode.log("Tracker: sending failed, " + throwable);
                // Failed events are appended behind anything queued in the meantime, and they are
                // sent again only at the next send or flush.
                queue.addAll(batch);
            }
        });
    }

}
