package com.welmetor.yogaclub.feature.player.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The player screen's side of the bound {@link PlayerService}: the connection its ViewModel binds with, the service
 * once bound, and the lesson's player. {@link #onReady} runs when the service is connected.
 */
@SuppressWarnings("deprecation")
public class PlayerManager {
    public final Context context;
    public volatile PlayerService service;
    public volatile boolean isBound;
    public Function0<Unit> onReady;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((PlayerService.LocalBinder) binder).getService();
            isBound = true;
            if (onReady != null) onReady.invoke();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBound = false;
            service = null;
        }
    };

    public PlayerManager(Context context) {
        this.context = context;
    }

    /** The lesson's video player; the service must be bound. */
    public SimpleExoPlayer getPlayer() {
        PlayerService bound = service;
        if (!isBound || bound == null || bound.getPlayer() == null) {
            throw new IllegalStateException("Service is unbound. Bound service first.");
        }
        return bound.getPlayer();
    }
}
