/*
 * Builds the app's ongoing foreground notification and wires the buttons in its custom layout to
 * broadcast intents. The constructor wraps the context from AppContext and, on Android O and
 * later, registers a silent low-importance channel before any notification is built.
 * startForegroundNotification calls createBuilder, which inflates a RemoteViews layout, attaches
 * click PendingIntents through bindViews and bindClickIntents, and marks the builder ongoing and
 * secret. getInstance creates one shared instance on first use, and the NotificationManager is
 * fetched on first need and cached.
 */
package com.ui.notify;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.superability.clean.expert.R;
import com.ui.app.AppContext;

/**
 * Extending ContextWrapper lets this object itself be passed as the Context to the builders, to
 * RemoteViews via getPackageName, to PendingIntent.getBroadcast and to getSystemService.
 */
public class NotificationHelper extends ContextWrapper {

    /**
     * Shared instance, created on the first getInstance call and never reset in this class.
     */
    public static NotificationHelper instance;
    public NotificationManager notificationManager;
    /**
     * createChannel and createBuilder must use the same id on O and later, or notifications would
     * target a channel that was never registered.
     */
    private static final String channelId = "speedclean";
    /**
     * Serves both as the foreground notification id and as the request code of every broadcast
     * PendingIntent built here.
     */
    private static final int fgNotificationId = 39320;

    public NotificationHelper() {
        super(AppContext.getContext());
        // The channel is registered during construction, so it exists before createBuilder can use
        // channelId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }
    }

    public static NotificationHelper getInstance() {

        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public final void createChannel() {
        // IMPORTANCE_LOW plus the disabled sound, vibration and lights below keep the ongoing
        // notification quiet; registering an existing id again does not create a second channel.
        NotificationChannel channel = new NotificationChannel(channelId, "speedclean Notifications", NotificationManager.IMPORTANCE_LOW);

        channel.setSound(null, null);
        channel.enableVibration(false);
        channel.enableLights(false);

        getNotificationManager().createNotificationChannel(channel);
    }

    public final void bindClickIntents(RemoteViews remoteViews) {
        // All six PendingIntents share one request code, so they stay distinct only because each
        // Intent has its own action; Intents equal under filterEquals would share one
        // PendingIntent, and FLAG_UPDATE_CURRENT would overwrite its extras.
        Intent intent = new Intent("com.superability.clean.expert.ACTION_HOME");
        intent.putExtra("EX_FM", 2);
        remoteViews.setOnClickPendingIntent(R.id.mx, broadcastPendingIntent(intent));

        intent = new Intent("com.superability.clean.expert.ACTION_GARBAGE_CLEAN");
        intent.putExtra("EX_FM", 2);
        remoteViews.setOnClickPendingIntent(R.id.n8, broadcastPendingIntent(intent));

        intent = new Intent("com.superability.clean.expert.ACTION_ACCELERATE");
        intent.putExtra("EX_FM", 2);
        remoteViews.setOnClickPendingIntent(R.id.mb, broadcastPendingIntent(intent));

        intent = new Intent("com.superability.clean.expert.ACTION_WX_CLEAN");
        intent.putExtra("EX_FM", 2);
        remoteViews.setOnClickPendingIntent(R.id.nl, broadcastPendingIntent(intent));

        intent = new Intent("com.superability.clean.expert.ACTION_SOFTWARE");
        intent.putExtra("EX_FM", 2);
        remoteViews.setOnClickPendingIntent(R.id.nd, broadcastPendingIntent(intent));

        intent = new Intent("com.superability.clean.expert.ACTION_FLASH");
        intent.putExtra("EX_FM", 2);
        remoteViews.setOnClickPendingIntent(R.id.ms, broadcastPendingIntent(intent));
    }


    public NotificationCompat.Builder createBuilder() {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later the builder needs the channel id registered by the constructor.
            builder = new NotificationCompat.Builder(this, channelId);
        } else {
            // Before O there are no channels, so the channel-less constructor is used.
            builder = new NotificationCompat.Builder(this);
        }

        // The system inflates this layout from this package's resources when it shows the
        // notification.
        RemoteViews rv = new RemoteViews(getPackageName(), R.layout.cp);

        bindViews(rv);

        // setOnlyAlertOnce stops repeated posts with the same id from alerting again, setOngoing
        // keeps the user from swiping it away, and VISIBILITY_SECRET hides it on a secure lock
        // screen.
        builder.setCustomContentView(rv)
                .setSmallIcon(R.mipmap.c)
                .setOnlyAlertOnce(true)
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .setOngoing(true);

        return builder;
    }

    /**
     * Only delegates to bindClickIntents; createBuilder calls it so each new RemoteViews gets its
     * click targets.
     */
    public final void bindViews(RemoteViews remoteViews) {
        bindClickIntents(remoteViews);
    }


    /**
     * A fresh builder is built on each call; with a null service the notification is built but
     * never posted.
     */
    public final void startForegroundNotification(Service service) {
        try {
            NotificationCompat.Builder builder = createBuilder();

            if (service != null) {
                service.startForeground(fgNotificationId, builder.build());
            }
        } catch (Throwable ignored) { }
    }

    public final PendingIntent broadcastPendingIntent(Intent intent) {
        // The VdsAgent hooks receive the same arguments before the call and the result after it;
        // the value returned is the one from getBroadcast.
        VdsAgent.onPendingIntentGetBroadcastBefore(this, fgNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent broadcast = PendingIntent.getBroadcast(this, fgNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        VdsAgent.onPendingIntentGetBroadcastAfter(this, fgNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT, broadcast);
        return broadcast;
    }

    public NotificationManager getNotificationManager() {
        // Cached on first use; the constructor reaches this through createChannel.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        return notificationManager;
    }
}
