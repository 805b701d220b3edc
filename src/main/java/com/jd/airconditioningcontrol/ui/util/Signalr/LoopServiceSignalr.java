package com.jd.airconditioningcontrol.ui.util.Signalr;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;
import com.jd.commonlibrary.util.L;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Single;

/**
 * Keeps a SignalR connection to the server's hub "chathub" while it runs. Each "ReceiveMessage"
 * (a device changed) becomes the local broadcast "updateDate", on which the screens reload.
 */
public class LoopServiceSignalr extends Service {

    private static final long RETRY_SECONDS = 5;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private volatile HubConnection hubConnection;
    private volatile boolean destroyed;

    @Override
    public void onCreate() {
        super.onCreate();
        // start().blockingAwait() blocks, so connecting runs on the executor and never on the main
        // thread.
        executor.execute(this::connect);
    }

    // Runs on the executor; a failed start or a closed connection tries again later.
    private void connect() {
        if (destroyed) {
            return;
        }
        // The client itself appends "/negotiate" to the hub url.
        String url = HttpUtil.getUrl(ACTION.GETWEBSOCKETDATA).toString().replaceFirst("/negotiate$", "");
        // Single.defer reads the token on every attempt, so a token stored after an earlier
        // failure is used on the next reconnect.
        HubConnection connection = HubConnectionBuilder.create(url)
                .withAccessTokenProvider(Single.defer(() -> Single.just(SP.get(this, SpContent.userToken, "") + "")))
                .build();
        // Messages arrive on the client's thread, so the broadcast is posted to the main thread.
        connection.on("ReceiveMessage", (String message) -> mainHandler.post(() -> {
            L.e("SignalR ReceiveMessage " + message);
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("updateDate").putExtra("resource", "updateDate"));
        }), String.class);
        // A failed start and the close of this connection lead to one retry between them.
        AtomicBoolean retried = new AtomicBoolean();
        Runnable retry = () -> {
            if (!destroyed && retried.compareAndSet(false, true)) {
                try {
                    executor.schedule(this::connect, RETRY_SECONDS, TimeUnit.SECONDS);
                } catch (RejectedExecutionException ignored) {
                    // destroyed meanwhile
                }
            }
        };
        connection.onClosed(e -> retry.run());
        // Stored before start so that onDestroy can stop a connection that is still starting.
        hubConnection = connection;
        try {
            connection.start().blockingAwait();
            // onDestroy may run while start blocks, so the connection is stopped once start
            // returns.
            if (destroyed) {
                connection.stop();
            }
        } catch (Exception e) {
            L.e("SignalR start failed " + e);
            retry.run();
        }
    }

    @Override
    public void onDestroy() {
        // Set first so that a running connect or retry sees it and schedules nothing more.
        destroyed = true;
        // shutdownNow drops pending retries. A later schedule throws RejectedExecutionException,
        // which retry catches.
        executor.shutdownNow();
        HubConnection connection = hubConnection;
        if (connection != null) {
            connection.stop();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
