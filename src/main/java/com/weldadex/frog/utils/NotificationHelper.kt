/*
 * Shows an ongoing notification whose custom layout toggles a floating window through
 * SmallPlaneService, sends it a stop command, and opens MainActivity when tapped. The
 * PendingIntents and RemoteViews are built once and reused. notifyInfo ensures the channel and
 * rewrites the status button, then either promotes the service to foreground on API 26+ or just
 * posts the notification. close undoes this along the same version split.
 */
package com.weldadex.frog.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.weldadex.frog.FrogApp
import com.weldadex.frog.R
import com.weldadex.frog.main.cp.MainActivity
import com.weldadex.frog.service.SmallPlaneService

object NotificationHelper {
    /**
     * Base request code; the +1 to +4 offsets give 223 to 226. The three service intents differ
     * only in extras, which Intent.filterEquals ignores, so a shared code would make them resolve
     * to one PendingIntent.
     */
    private const val PENDINGITENT_REQUESTCODE: Int = 222;
    private const val notify_id: Int = 33;
    private const val channelId: String = "Small_plane";
    /**
     * float_status 2 is sent when the window is shown and the status button is tapped. 1 below is
     * sent when the window is hidden, and 3 comes from the stop area.
     */
    private val closeIt = Intent(FrogApp.frogAppInstance, SmallPlaneService::class.java).apply {
        putExtra("float_status", 2)
    }
    private val closeNtfPit: PendingIntent = PendingIntent.getService(FrogApp.frogAppInstance, PENDINGITENT_REQUESTCODE + 1, closeIt, PendingIntent.FLAG_IMMUTABLE)

    private val openIt = Intent(FrogApp.frogAppInstance, SmallPlaneService::class.java).apply {
        putExtra("float_status", 1)
    }
    private val openNtfPit: PendingIntent = PendingIntent.getService(FrogApp.frogAppInstance, PENDINGITENT_REQUESTCODE + 2, openIt, PendingIntent.FLAG_IMMUTABLE)

    private val stopIt = Intent(FrogApp.frogAppInstance, SmallPlaneService::class.java).apply {
        putExtra("float_status", 3)
    }
    private val stopNtfPit: PendingIntent = PendingIntent.getService(FrogApp.frogAppInstance, PENDINGITENT_REQUESTCODE + 3, stopIt, PendingIntent.FLAG_IMMUTABLE)

    private val openAppIt = Intent(FrogApp.frogAppInstance, MainActivity::class.java)
    private val openAppNtfIt: PendingIntent = PendingIntent.getActivity(FrogApp.frogAppInstance, PENDINGITENT_REQUESTCODE + 4, openAppIt, PendingIntent.FLAG_IMMUTABLE)


    private val notificationManager = FrogApp.frogAppInstance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * One shared layout instance; each notifyInfo call overwrites the status text and click
     * target, so the last call decides both.
     */
    private var remoteViews = RemoteViews(FrogApp.frogAppInstance.packageName, R.layout.notification_layout)


    fun notifyInfo(service: Service, open: Boolean) {

        val channel_id = createNotificationChannel()
        val notify = NotificationCompat.Builder(FrogApp.frogAppInstance, channel_id)
        if (open) {
            remoteViews.setTextViewText(R.id.status, FrogApp.frogAppInstance.getText(R.string.float_close))
            remoteViews.setOnClickPendingIntent(R.id.status, closeNtfPit)
        } else {
            remoteViews.setTextViewText(R.id.status, FrogApp.frogAppInstance.getText(R.string.float_open))
            remoteViews.setOnClickPendingIntent(R.id.status, openNtfPit)
        }
        remoteViews.setOnClickPendingIntent(R.id.ll_stop, stopNtfPit)
        notify.setSmallIcon(R.drawable.icon)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setWhen(System.currentTimeMillis())
            .setOngoing(true)
            .setContent(remoteViews)
            .setContentIntent(openAppNtfIt)



        // Only API 26+ makes the service foreground here; older versions just post the
        // notification under id 33, which close cancels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            service.startForeground(notify_id, notify.build())
        } else {
            notificationManager.notify(notify_id, notify.build())
        }
    }

    fun close(service: Service) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            service.stopForeground(true)
        } else {
            notificationManager.cancel(notify_id)
        }
    }

    /**
     * Creating a channel again with the same id is allowed and does not change an existing
     * channel's importance. Below API 26 no channel is made, and the id is returned only for the
     * builder.
     */
    private fun createNotificationChannel(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Float_Window_Manager",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = "Simple management of floating windows"
            channel.enableVibration(false)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.canBypassDnd()
            channel.setBypassDnd(true)
            notificationManager.createNotificationChannel(channel)
            return channelId
        }
        return channelId
    }
}
