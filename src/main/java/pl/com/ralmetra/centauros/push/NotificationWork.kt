/*
 * Turns one push payload into a posted notification, an in-app broadcast or a direct activity
 * launch, running as a WorkManager job. doWork deserializes the JSON stored under
 * "notificationDataModel" in the input data and updates the launcher badge. It then resolves the
 * PushTarget and builds both the intent stack and a notification on NotificationHelper's primary
 * channel. Next it picks a delivery path from the target and CentaurosApp.isInBackground. Finally
 * it logs an analytics event and, when the app is in the foreground, starts a notification-count
 * refresh without waiting for it.
 */
package pl.com.ralmetra.centauros.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.squareup.picasso.Picasso

import dagger.Lazy
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.io.IOException
import java.util.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import me.leolin.shortcutbadger.ShortcutBadger

import org.apache.commons.lang3.StringUtils

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper
import pl.com.ralmetra.centauros.basic.utils.Log
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper
import pl.com.ralmetra.centauros.push.model.NotificationDataModel

import timber.log.Timber

class NotificationWork @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted workerParams: WorkerParameters,
    val preferencesHelper: PreferencesHelper,
    val broadcastHelper: BroadcastHelper,
    val analyticsHelper: Lazy<AnalyticsHelper>,
    val gson: Gson,
    val notificationCountHelper: NotificationCountHelper,
    val notificationTargetMapper: NotificationTargetMapper
    ) : Worker(context, workerParams) {

    /**
     * Runs on WorkManager's background executor, which is what allows the blocking calls below
     * (runBlocking and Picasso's synchronous get); it reaches Result.success only if nothing
     * earlier throws uncaught.
     */
    override fun doWork(): Result {
        FirebaseCrashlytics.getInstance().log("NotificationWork doWork")
        Timber.i("onMessageReceived doWork")
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationDataModel = gson.fromJson(inputData.getString("notificationDataModel"), NotificationDataModel::class.java)

        // The badge is set only for a positive count and only while the user allows this app's
        // notifications.
        if (notificationDataModel.badge > 0 && NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()) {
            ShortcutBadger.applyCount(applicationContext, notificationDataModel.badge)
        }

        val target = PushTarget.mapActivityId(notificationDataModel.targetActivity)

        // runBlocking bridges to the suspending mapper and blocks only the worker thread.
        val intentArray = runBlocking {
            notificationTargetMapper.prepareIntentFromPush(applicationContext, notificationDataModel)
        }.toTypedArray()
        // A random request code in 0–99999 keeps this PendingIntent apart from earlier ones,
        // because PendingIntents that differ only in extras would otherwise match and be reused.
        val contentIntent = PendingIntent.getActivities(
            applicationContext,
            Random().nextInt(100000),
            intentArray,
            PendingIntent.FLAG_IMMUTABLE
        )

        val notificationBuilder = NotificationCompat.Builder(applicationContext, NotificationHelper.PRIMARY_CHANNEL)
            .setContentTitle(notificationDataModel.title)
            .setContentText(notificationDataModel.message)
            .setContentIntent(contentIntent)
            .setSmallIcon(R.drawable.ikona_notyfikacja)
            .setColor(ContextCompat.getColor(applicationContext, R.color.redMain))

        // Parameters for the ros_notification_receive analytics event, which is logged after
        // delivery.
        val bundle = Bundle()
        bundle.putString("message_title", notificationDataModel.title)
        bundle.putString("message_message", notificationDataModel.message)
        bundle.putString("message_target", target.name)

        // Builder-level sound and vibration matter only before Android 8; from Android 8 on, the
        // channel's settings apply.
        notificationBuilder.setSound(null)
        notificationBuilder.setVibrate(LongArray(0))

        notificationBuilder.setAutoCancel(true)
        var picture: Bitmap?
        if (!StringUtils.isBlank(notificationDataModel.bigPicture)) {
            try {
                picture = Picasso.get().load(notificationDataModel.bigPicture).get()
                notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(picture))
                notificationBuilder.setLargeIcon(picture)
            } catch (e: IOException) {
                Timber.w(e)
                Log.e("pictureUrl", "" + notificationDataModel.bigPicture)
            } catch (e: IllegalStateException) {
                Timber.w(e)
                Log.e("pictureUrl", "" + notificationDataModel.bigPicture)
            }
        } else {
            // With no picture, the expanded view shows the whole message under the title.
            try {
                notificationBuilder.setStyle(NotificationCompat.BigTextStyle()
                    .bigText(notificationDataModel.message)
                    .setBigContentTitle(notificationDataModel.title))
            } catch (e: Exception) {
                Timber.w(e)
            }
        }

        // Notification id: target activity id plus the numeric values of the tag's characters
        var notificationId = notificationDataModel.targetActivity
        // Character.getNumericValue returns 0–9 for digits, 10–35 for letters and -1 for other
        // characters. For example, targetActivity 28 with tag "a1" gives 28 + 10 + 1 = 39, and a
        // null tag leaves the id at 28. Equal ids replace each other's notification.
        try {
            notificationId += (notificationDataModel.tag ?: "")
                .toCharArray()
                .fold(0) { acc, char -> acc + Character.getNumericValue(char) }
        } catch (e: Exception) {
            Timber.w(e)
        }

        // Only these three targets depend on foreground state; every other target always posts the
        // notification.
        when (target) {
            // In the foreground nothing is posted, but the broadcast fires in both states and
            // carries the notification id so the receiver can refer to it.
            PushTarget.SATISFACTION -> {
                if (CentaurosApp.isInBackground) {
                    notificationManager.notify(notificationId, notificationBuilder.build())
                }
                broadcastHelper.actionSatisfaction(notificationDataModel.additionalParams.paramString, notificationId)
            }
            PushTarget.RALMETRA_GO_FINISH_PAYMENT -> {
                if (CentaurosApp.isInBackground) {
                    notificationManager.notify(notificationId, notificationBuilder.build())
                }
                broadcastHelper.actionRalmetraGoFinishPayment(notificationDataModel.additionalParams.paramInt, notificationId)
            }
            PushTarget.RGO_CSI -> {
                if (CentaurosApp.isInBackground) {
                    notificationManager.notify(notificationId, notificationBuilder.build())
                } else {
                    // In the foreground a CSI push skips the notification and opens the last
                    // intent of the stack directly. NEW_TASK is required when starting an activity
                    // from a non-activity context.
                    val intent = intentArray.last().apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                    applicationContext.startActivity(intent)
                }
            }
            else -> notificationManager.notify(notificationId, notificationBuilder.build())
        }
        Timber.i("onMessageReceived after notify")
        analyticsHelper.get().firebaseAnalytics.logEvent("ros_notification_receive", bundle)
        if (!CentaurosApp.isInBackground) {
            // The coroutine is not tied to this worker, so success is returned before the refresh
            // finishes.
            CoroutineScope(Dispatchers.IO).launch {
                notificationCountHelper.refreshCount()
            }
        }

        FirebaseCrashlytics.getInstance().log("NotificationWork Result.success()")
        return Result.success()
    }

    /**
     * WorkManager calls this when it cancels or preempts the job; it only records the event.
     */
    override fun onStopped() {
        FirebaseCrashlytics.getInstance().log("NotificationWork onStopped")
        super.onStopped()
    }
}
