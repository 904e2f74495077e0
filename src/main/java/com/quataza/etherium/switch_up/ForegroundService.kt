/*
 * Runs the app-lock session as a foreground service that owns a full-screen overlay window.
 * onCreate creates the notification channel, builds an OverlayWindow from the pin_activity layout,
 * registers a CloseDialogReceiver for ACTION_CLOSE_SYSTEM_DIALOGS and schedules OverlayUpdateTask
 * on a Timer; the button listener, the close action and the task all share that one OverlayWindow.
 * onStartCommand reads the end time and the locked-app list from preferences, posts the ongoing
 * notification and promotes the service to the foreground. onDestroy cancels the timer and
 * unregisters the receiver, and the static instance is non-null only while a service object is
 * alive.
 */
package com.quataza.etherium.switch_up

import app.receivers.ReceiverUtils
import foreground.ForegroundStarter
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import overlay.CloseDialogAction
import overlay.OverlayWindow
import overlay.ServiceReceiverState
import listeners.OverlayClickListener
import receivers.CloseDialogReceiver
import core.NotificationHelper
import tasks.OverlayUpdateTask
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.app.NotificationCompat
import com.lorlador.MainActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Timer

class ForegroundService : Service() {


	/**
	 * One Timer per service; it is cancelled in onDestroy and cannot be rescheduled afterwards.
	 */
	val timer = Timer()
	val intervalMs = 500L


	val appList = ArrayList<String>()
	/**
	 * The service and filter are fixed here; closeAction and receiver are filled in during
	 * onCreate.
	 */
	val receiverState = ServiceReceiverState().apply {
		service = this@ForegroundService
		intentFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
	}

	/**
	 * Loaded in onStartCommand from "encourageTime" in the "main" preferences, with -1 when
	 * absent; Long.MAX_VALUE means the notification shows no end time.
	 */
	var untilTime: Long = 0


	/**
	 * The service is only started, never bound; any bind attempt throws.
	 */
	override fun onBind(intent: Intent): IBinder? {
		throw UnsupportedOperationException("")
	}


	override fun onCreate() {
		super.onCreate()
		Log.d("Test", "Foreground Service created")

		instance = this


		// The notification channel must exist on API 26+ before onStartCommand posts the
		// notification.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationHelper.prepare()
			val mChannel = NotificationHelper.createChannel()
			(getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
				mChannel
			)
		}


		// Full-screen, translucent window: TYPE_APPLICATION_OVERLAY on API 26+, where TYPE_PHONE
		// is no longer allowed for overlays, and TYPE_PHONE below that.
		val overlayWindow = OverlayWindow().apply {
			service = this@ForegroundService
			params = WindowManager.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT,
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
				else WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
				PixelFormat.TRANSLUCENT
			)
			view =
				(getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
					R.layout.pin_activity,
					null
				)
			windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

			val okButton = view!!.findViewById<TextView>(R.id.ok_text_view)
			okButton.setOnClickListener(OverlayClickListener(this, 3))
		}

		receiverState.apply {
			closeAction = CloseDialogAction(15, this@ForegroundService, overlayWindow)
			receiver = CloseDialogReceiver(this)
		}


		// The casts rely on the fields assigned just above; a missing one would throw here.
		with(receiverState) {
			val filter = intentFilter as IntentFilter
			val serviceRef = service as ForegroundService
			val receiver = receiver as CloseDialogReceiver
			// Below API 33 the plain registerReceiver is used. From API 33 registration goes
			// through ReceiverUtils.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) serviceRef.registerReceiver(receiver, filter)
			else ReceiverUtils.registerBroadcastReceiver(serviceRef, receiver, filter)
		}


		// Delay 0 runs the task at once, then every 500 ms at a fixed rate on the Timer's own
		// background thread.
		timer.scheduleAtFixedRate(OverlayUpdateTask(this, overlayWindow), 0, intervalMs)
	}

	override fun onDestroy() {
		timer.cancel()

		// Unregisters only if onCreate got far enough to create the receiver.
		val receiver = receiverState.receiver as CloseDialogReceiver?
		if (receiver != null) (receiverState.service as ForegroundService).unregisterReceiver(
			receiver
		)

		instance = null
		super.onDestroy()
	}


	@SuppressLint("ObsoleteSdkInt")
	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		super.onStartCommand(intent, flags, startId)
		Log.d("Test", "onStartCommand")
		untilTime = getSharedPreferences("main", MODE_PRIVATE).getLong("encourageTime", -1)


		// Tapping the notification opens MainActivity; FLAG_IMMUTABLE is required for
		// PendingIntents on API 31+.
		val pendingIntent: PendingIntent = Intent(this, MainActivity::class.java).let { notificationIntent ->
			PendingIntent.getActivity(this, 0, notificationIntent,
				PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
		}
		val data = applicationContext.getSharedPreferences("save_app_data", MODE_PRIVATE)
		// "app_data" is read as a bracketed comma list: the brackets are stripped, the rest is
		// split on "," and trailing empty entries are dropped. "[a,b]" gives two entries, while
		// "[]" becomes "", splits to one empty entry and ends as an empty list, so the count is 0.
		// Any exception also gives an empty list.
		val lockedApps: List<String> = try {
			data.getString("app_data", "[]")!!.replace("[", "").replace("]", "").split(",").dropLastWhile{ it=="" }
		} catch (e: Exception) {
			Log.d("flutter", e.toString())
			ArrayList()
		}


		val isKorean = Locale.getDefault().language == "ko"
		val titleStr = if (isKorean) "도파민 디톡스 중입니다." else "Dopamine detox is in progress."
		// With 3 apps and a finite end time, the English text is "locked apps: 3, Until " plus
		// formatTime's output; Long.MAX_VALUE drops the "Until" part.
		val desc =   if (untilTime == Long.MAX_VALUE) { if(isKorean) "사용 차단앱: ${lockedApps.size}개" else "locked apps: ${lockedApps.size}"} else {if(isKorean) "사용 차단앱: ${lockedApps.size}개, 기한: ${formatTime(untilTime)}" else "locked apps: ${lockedApps.size}, Until ${formatTime(untilTime)}"}


		val builder = NotificationBuilder(this, "dopamine").apply {
			contentTitle = NotificationBuilder.limitLength(titleStr)
			contentText = NotificationBuilder.limitLength(desc)
			notification.icon = R.drawable.notification_icon
			priority = NotificationCompat.PRIORITY_HIGH
			contentIntent = pendingIntent
		}
		val notification = builder.build()
		// Below API 33 the service is promoted directly under notification id 1588; from API 33
		// ForegroundStarter does it.
		if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
			startForeground(1588, notification)
		} else {
			ForegroundStarter.startForeground(this, notification)
		}
		// START_STICKY lets the system recreate the service after a kill, passing a null intent,
		// which this method never reads.
		return START_STICKY
	}


	companion object{
		@SuppressLint("StaticFieldLeak")
		@JvmField
		var instance: ForegroundService? = null

		@JvmStatic
		fun formatTime(timestamp:Long):String {
			val sys_cal = Calendar.getInstance()
			sys_cal.setTimeInMillis(System.currentTimeMillis())
			val sys_year = sys_cal.get(Calendar.YEAR)
			val cal = Calendar.getInstance()
			cal.setTimeInMillis(timestamp)
			return if(sys_year == cal.get(Calendar.YEAR)) {
				if(Locale.getDefault().language == "ko") {
					val sdf = SimpleDateFormat("M월 d일 aa hh:mm")
					sdf.format(timestamp)
				} else {
					val sdf = SimpleDateFormat("MMMM d, hh:mm a")
					sdf.format(timestamp)
				}
			} else {
				if(Locale.getDefault().language == "ko") {
					val sdf = SimpleDateFormat("yyyy년 M월 d일 aa hh:mm")
					sdf.format(timestamp)
				} else {
					val sdf = SimpleDateFormat("MMMM d, yyyy, hh:mm a")
					sdf.format(timestamp)
				}
			}
		}
	}
}
