/*
 * Shows an in-call floating window over other apps, built when a client binds. onBind copies the
 * call details from the Intent, initWindow adds a video or voice layout to the WindowManager, and
 * setupViews wires that layout's views and listeners. Bound clients reach the instance through
 * LocalBinder to move a remote SurfaceView into the video preview, start the voice-call duration
 * timer, or show and hide the window. The window can be dragged by touch, and any StateHolder
 * event on EventBus stops the service. onDestroy stops the timer, detaches the video view and
 * removes the window, and onCreate must run before onBind so the timer exists and EventBus is
 * registered.
 */
package ai.ralnerel.eachchat.android.chat.call.services

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.attachment.LayoutRes
import app.attachment.ViewIds
import app.call.ui.FloatVideoTimerListener
import app.call.ui.FloatWindowCallClickListener
import app.call.ui.FloatWindowChatClickListener
import app.call.ui.FloatWindowOpenClickListener
import app.device.RxTimer
import app.call.StateHolder
import app.glide.GlideUtils
import app.util.DensityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description:视频聊天窗口管理服务
 */

class FloatVideoWindowService : Service() {
    //通话类型
    var callType: String? = null

    //用户头像
    var userAvatar: String? = null

    //用户名
    var userName: String? = null

    //会话id
    var roomId: String? = null

    var userId: String? = null
    var callId: String? = null
    var isIncomingCall = false
    /**
     * Defaults to INVISIBLE, so the window is added hidden unless the caller passes a visibility
     * extra.
     */
    var visibility = View.INVISIBLE
    var windowManager: WindowManager? = null

    //Window layout
    var layoutParams: WindowManager.LayoutParams? = null
    var layoutInflater: LayoutInflater? = null
    var rootView: View? = null
    var durationView: TextView? = null
    var previewContainer: ViewGroup? = null
    var countdownTimer: RxTimer? = null //通话时长计时器
    /**
     * Never reset once set, so startCountdown starts the timer at most once per service instance.
     */
    var timerStarted = false

    /**
     * Kept so onDestroy can detach the SurfaceView from the preview before the window is removed.
     */
    var remoteVideoView: SurfaceView? = null

    /**
     * Handed to binding clients so code in the same process can call this service's methods
     * directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): FloatVideoWindowService {
            return this@FloatVideoWindowService
        }
    }


    var startTime: Long = 0

    /**
     * 传递方式：Intent
     */
    override fun onBind(intent: Intent): IBinder {
        // The extras are read before initWindow and setupViews because callType decides the
        // layout, the window size and which views get wired; a missing call_type falls through to
        // the voice layout.
        callType = intent.getStringExtra("call_type")
        userAvatar = intent.getStringExtra("USER_AVATAR")
        userName = intent.getStringExtra("USER_NAME")
        roomId = intent.getStringExtra("key_room_id")
        userId = intent.getStringExtra("key_user_id")
        callId = intent.getStringExtra("key_call_id")
        isIncomingCall = intent.getBooleanExtra("isIncomingCall", false)
        visibility = intent.getIntExtra("visibility", View.INVISIBLE)

        //初始化悬浮窗
        initWindow()
        setupViews()
        return LocalBinder()
    }

    override fun onCreate() {
        super.onCreate()
        // Created here, before any onBind, so startCountdown finds a timer; onDestroy stops it and
        // clears the field.
        countdownTimer = RxTimer()

        EventBus.getDefault().register(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * 初始化悬浮窗口视图
     */
    fun initWindow() {
        //Window
        windowManager = applicationContext.getSystemService(WINDOW_SERVICE) as WindowManager

        // layout params
        layoutParams = createLayoutParams()
        // With END gravity x is the distance from the right edge, so x=70 and y=210 place the
        // window 70px in from the right and 210px down from the top.
        layoutParams!!.gravity = Gravity.TOP or Gravity.END
        layoutParams!!.x = 70
        layoutParams!!.y = 210

        //根布局
        layoutInflater = LayoutInflater.from(applicationContext)
        rootView =
            if (TextUtils.equals("video", callType))
                layoutInflater!!.inflate(LayoutRes.layout_alert_float_video, null)
            else layoutInflater!!.inflate(LayoutRes.layout_alert_float_voice, null)

        // The view is added to the window first and only then given the requested visibility.
        windowManager!!.addView(rootView, layoutParams)
        setViewVisibility(visibility)
    }

    // 拖动悬浮窗；抬起时若有移动则拦截点击
    private inner class TouchListener : View.OnTouchListener {
        /**
         * downRawX and downRawY track the last pointer position during a drag, while downX and
         * downY keep the ACTION_DOWN position for the tap-or-drag test on release.
         */
        private var downX = 0
        private var downY = 0
        private var downRawX = 0
        private var downRawY = 0
        private var prevRawX = 0
        private var prevRawY = 0
        private var lastX = 0
        private var lastY = 0
        private var hasMoved = false
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    hasMoved = false
                    downRawX = event.rawX.toInt()
                    downRawY = event.rawY.toInt()
                    downX = event.rawX.toInt()
                    downY = event.rawY.toInt()
                }

                MotionEvent.ACTION_MOVE -> {
                    prevRawX = event.rawX.toInt()
                    prevRawY = event.rawY.toInt()
                    // Because gravity is END, x grows leftwards: a finger moving from rawX 300 to
                    // 320 gives x += -20, which shifts the window 20px right, while y follows the
                    // finger directly.
                    layoutParams!!.x += downRawX - prevRawX
                    layoutParams!!.y += prevRawY - downRawY
                    windowManager!!.updateViewLayout(rootView, layoutParams)
                    // Resetting the reference makes each MOVE apply only the distance since the
                    // previous event.
                    downRawX = prevRawX
                    downRawY = prevRawY
                }

                MotionEvent.ACTION_UP -> {
                    lastX = event.rawX.toInt()
                    lastY = event.rawY.toInt()
                    // Any difference of 1px or more in screen coordinates between DOWN and UP
                    // counts as a drag.
                    if (Math.abs(downX - lastX) >= 1 || Math.abs(
                            downY - lastY
                        ) >= 1
                    ) hasMoved = true
                }

                else -> {}
            }
            // Returning false for DOWN and MOVE lets the view keep its normal press handling;
            // returning true on an UP after movement consumes it, so the click listener does not
            // fire after a drag.
            return hasMoved
        }
    }

    /**
     * 创建悬浮窗口的布局参数
     */
    fun createLayoutParams(): WindowManager.LayoutParams? {
        // Also stores the new params in the field, so the assignment in initWindow refers to this
        // same object.
        layoutParams = WindowManager.LayoutParams()

        // TYPE_APPLICATION_OVERLAY is the overlay type used from Android O onward, and older
        // releases use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) layoutParams!!.type =
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else layoutParams!!.type = WindowManager.LayoutParams.TYPE_PHONE

        //flags
        layoutParams!!.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)

        //根据callType动态设置布局大小
        if (TextUtils.equals("video", callType)) {
            // Video calls get a fixed 96x170 dp portrait frame for the preview, while voice calls
            // wrap their content.
            layoutParams!!.width = DensityUtils.dpToPx(applicationContext, 96f)
            layoutParams!!.height = DensityUtils.dpToPx(applicationContext, 170f)
        } else {
            layoutParams!!.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams!!.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        layoutParams!!.format = PixelFormat.TRANSPARENT
        return layoutParams
    }


    /**
     * 初始化悬浮窗口的内部视图
     */
    fun setupViews() {
        if (rootView == null) return
        // Only the video branch sets previewContainer and only the voice branch sets durationView,
        // so setRemoteVideo works with video windows and startCountdown with voice windows.
        if (TextUtils.equals("video", callType)) {
            previewContainer = rootView!!.findViewById(ViewIds.small_size_preview)
            rootView!!.setOnTouchListener(TouchListener())
            // The TouchListener set just above consumes the UP after a drag, so this click only
            // fires on a tap.
            rootView!!.setOnClickListener(FloatWindowOpenClickListener(this))
        } else {
            rootView!!.findViewById<View>(ViewIds.layout_hang_up)!!
                .setOnClickListener(FloatWindowCallClickListener(this))

            // profile avatar
            val avatar = rootView!!.findViewById<ImageView>(ViewIds.iv_avatar)!!
            val avatarUrl = userAvatar

            GlideUtils.loadPersonAvatar(avatar, avatarUrl)

            rootView!!.setOnTouchListener(TouchListener())
            rootView!!.setOnClickListener(FloatWindowChatClickListener(this))
            durationView = rootView!!.findViewById(ViewIds.tv_duration)
        }
    }

    /**
     * 远端视频渲染展示
     */
    fun setRemoteVideo(mRemoteVideo: SurfaceView?) {
        // A hidden window, or one not yet created, takes no video, so callers must show the window
        // first.
        if (getViewVisibility() != View.VISIBLE) return
        if (rootView == null) return
        if (mRemoteVideo == null) return
        remoteVideoView = mRemoteVideo
        // A View can have only one parent, so the SurfaceView is detached from its current
        // container before addView, which would otherwise throw.
        if (mRemoteVideo.parent != null) {
            val parent = mRemoteVideo.parent
            (parent as ViewGroup).removeView(mRemoteVideo)
        }
        // Clearing first keeps at most one child in the preview.
        previewContainer!!.removeAllViews()
        previewContainer!!.addView(mRemoteVideo)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (countdownTimer != null) {
            countdownTimer!!.stop()
            countdownTimer = null
        }
        if (remoteVideoView != null) {
            previewContainer!!.removeView(remoteVideoView)
            remoteVideoView = null
        }
        if (rootView != null) windowManager!!.removeView(rootView)

        // This pairs with the register call in onCreate; without it EventBus would keep a
        // reference to the destroyed service.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any StateHolder event posted on EventBus stops the service on the main thread, whatever the
     * event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHangUpEvent(event: StateHolder) {
        stopSelf()
    }

    /**
     * 开始语音通话的计时器,开始计时
     */
    fun startCountdown(duration: Long) {
        if (timerStarted) {
            return
        }
        // A duration of -1 or less is rejected while 0 is accepted, and a missing durationView, as
        // in video windows, also returns early.
        if (durationView == null || duration <= -1) return
        if (countdownTimer == null) return

        timerStarted = true
        // Stopping first clears any earlier run before starting with a period argument of 1000 and
        // a listener that receives this service and the starting duration.
        countdownTimer!!.stop()
        countdownTimer!!.start(1000, FloatVideoTimerListener(this, duration))
    }

    /**
     * 控制窗口的展示
     */
    fun setViewVisibility(visibility: Int) {
        if (rootView == null) {
            return
        }
        rootView!!.visibility = visibility
    }

    fun getViewVisibility(): Int {
        // Reports INVISIBLE when no window exists, which makes setRemoteVideo ignore calls made
        // before onBind.
        return if (rootView == null) View.INVISIBLE else rootView!!.visibility
    }


}
