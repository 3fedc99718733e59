/*
 * Posts a notification each time this receiver gets a broadcast, and tapping it opens
 * SplashActivity through a task stack built by TaskStackBuilder. On Android O and later, the
 * builder is tagged with a fixed channel ID, and that channel is created with the app name,
 * default importance and the default notification sound just before notify.
 */
package com.obromex.fastclean.receivers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import com.obromex.fastclean.R
import com.obromex.fastclean.ui.splash.SplashActivity

class AlarmBroadCastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val resultIntent = Intent(context, SplashActivity::class.java)
        val pendingIntent = TaskStackBuilder.create(context).run {
            addNextIntent(resultIntent)
            // Request code 0 with FLAG_UPDATE_CURRENT makes every alarm reuse the same
            // PendingIntent and replace its extras with resultIntent's.
            getPendingIntent(0,
                    PendingIntent.FLAG_UPDATE_CURRENT)
        }

        var builder = Notification.Builder(context)
        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // setChannelId exists only from API 26, so on older versions the notification is built
        // without a channel.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            builder.setChannelId(channelId)
        }
        val notification = builder.setContentTitle(context.getString(R.string.title_notefication))
            .setContentText(context.getString(R.string.detail_notification)).setAutoCancel(true)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentIntent(pendingIntent)
            .build()

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            val name = context.resources.getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // Creating a channel again with an existing ID is allowed, but the system keeps the
            // sound and importance the channel was first created with.
            val channel = NotificationChannel(channelId, name, importance)

            channel.setSound(notificationSound,AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build())

            // Register the channel with the system.
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed ID 0 makes each alarm replace the previous notification instead of adding
        // another.
        notificationManager.notify(0, notification)
    }

    companion object {
        /**
         * Shared by the builder and the channel. The two must match for the notification to post
         * on this channel.
         */
        private const val channelId = "com.booster.channel"
    }
}
