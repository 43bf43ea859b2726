/*
 * Shows an ongoing call as a small draggable overlay window while the service is bound. onBind
 * reads the call type, avatar, name and initial visibility from the bind intent. It inflates the
 * video or voice layout into a system overlay, wires the touch and click handlers and puts the
 * service in the foreground with a call notification. Clients get the instance through
 * ServiceBinder and then push state into it with setPresenter, setRemoteVideo for video,
 * updateDuration for voice and setVisibility. onDestroy stops the timer, detaches the remote video
 * and removes the overlay.
 */
package ai.ralnerel.eachchat.android.voicevideocall.service;

import static android.view.WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
import static android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
import static android.view.WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
import static android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
import static android.view.WindowManager.LayoutParams.TYPE_PHONE;

import ai.ralnerel.eachchat.R;
import app.chat.media.AvatarLoader;
import app.chat.media.CountdownTimer;
import app.call.CallLauncher;
import app.call.CallView;
import app.util.DensityUtils;
import app.messaging.client.android.core.util.NotificationHelper;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/*
语音通话 浮窗
 */
public class FloatVideoWindowService extends Service {

  public WindowManager windowManager;
  /**
   * Shared by createLayoutParams, addFloatWindow and the drag handler, which changes x and y and
   * applies them again.
   */
  public WindowManager.LayoutParams layoutParams;
  public LayoutInflater layoutInflater;
  public View rootView;
  public TextView durationText;
  public CountdownTimer timer;

  // child view
  public SurfaceView remoteVideo;
  public ViewGroup smallPreviewContainer;

  public String callType;
  public String userAvatar;
  public String userName;

  public CallView presenter;
  /**
   * Defaults to INVISIBLE, so the overlay is added hidden unless the bind intent asks otherwise.
   */
  public int visibility = View.INVISIBLE;

  /**
   * Drag state for TouchListener: lastRaw* is the previous move point, down* the press point and
   * touch* the release point. moved records whether the last gesture was a drag.
   */
  public boolean moved;
  public int lastRawX;
  public int lastRawY;
  public int downX;
  public int downY;
  public int touchX;
  public int touchY;
  public int rawX;
  public int rawY;

  /**
   * All setup runs here, and onStartCommand adds nothing, so these extras must be on the bind
   * intent.
   */
  @Override public IBinder onBind(Intent intent) {
    callType = intent.getStringExtra("call_type");
    userAvatar = intent.getStringExtra("USER_AVATAR");
    userName = intent.getStringExtra("USER_NAME");
    visibility = intent.getIntExtra("visibility", View.INVISIBLE);

    // Must come before setupListeners, which returns early while rootView is null.
    addFloatWindow();

    setupListeners();

    // notification
    String notificationText = TextUtils.equals("audio", callType)
        ? getString(R.string.voice_call_on_notification)
        : getString(R.string.video_call_on_notification);
    notificationText = String.format(notificationText, userName);
    // Keeps the service in the foreground under a fixed notification id; the notification is built
    // for the call type.
    startForeground(10010, NotificationHelper.getInstance()
        .buildCallNotification(callType, getString(R.string.app_name), notificationText));

    // Each bind gets a new binder, but every binder returns this same service instance.
    return new ServiceBinder();
  }

  @Override public void onCreate() {
    super.onCreate();
    // onCreate runs before onBind, so the timer exists by the time a client calls updateDuration.
    timer = new CountdownTimer();
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    return super.onStartCommand(intent, flags, startId);
  }

  public final void addFloatWindow() {
    windowManager =
        (WindowManager) (getApplicationContext().getSystemService(WINDOW_SERVICE));
    layoutParams = createLayoutParams();
    // With END gravity, x counts from the right edge, so the window starts 70 px in from the right
    // and 210 px below the top.
    layoutParams.gravity = Gravity.TOP | Gravity.END;
    layoutParams.x = 70;
    layoutParams.y = 210;

    layoutInflater = LayoutInflater.from(getApplicationContext());
    // Only "video" picks the video layout; any other value, including null, gets the voice layout.
    if (TextUtils.equals("video", callType)) {
      rootView = layoutInflater.inflate(R.layout.layout_alert_float_video, null);
    } else {
      rootView = layoutInflater.inflate(R.layout.layout_alert_float_voice, null);
    }
    windowManager.addView(rootView, layoutParams);
    setVisibility(visibility);
  }

  public final WindowManager.LayoutParams createLayoutParams() {
    layoutParams = new WindowManager.LayoutParams();

    // From Android O, app overlays must use TYPE_APPLICATION_OVERLAY; older versions use
    // TYPE_PHONE.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      layoutParams.type = TYPE_APPLICATION_OVERLAY;
    } else {
      layoutParams.type = TYPE_PHONE;
    }
    // Not focusable and not touch-modal, so keys and touches outside the small window still reach
    // whatever is underneath.
    layoutParams.flags =
        FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL | FLAG_WATCH_OUTSIDE_TOUCH
            | FLAG_LAYOUT_IN_SCREEN | FLAG_LAYOUT_INSET_DECOR;

    if (TextUtils.equals("video", callType)) {
      // Video windows get a fixed 96×170 dp size converted to pixels; voice windows wrap their
      // content.
      layoutParams.width = DensityUtils.dpToPx(getApplicationContext(), 96f);
      layoutParams.height = DensityUtils.dpToPx(getApplicationContext(), 170f);
    } else {
      layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
      layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    layoutParams.format = PixelFormat.TRANSLUCENT;

    return layoutParams;
  }

  public final void setupListeners() {
    if (rootView == null) return;

    // The video path never sets durationText, so updateDuration does nothing for video windows.
    if (TextUtils.equals("video", callType)) {
      smallPreviewContainer =
          rootView.findViewById(R.id.small_size_preview);

      // TouchListener returns true after a drag, which stops the click listener below from firing
      // at the end of a move.
      rootView.setOnTouchListener(new FloatVideoWindowService.TouchListener());
      rootView.setOnClickListener(v -> {
        CallLauncher.startVideoCall(v.getContext(), null);
      });
    } else {
      // hang up through the presenter
      rootView.findViewById(R.id.layout_hang_up)
          .setOnClickListener(v -> presenter.setRecording(true));

      ImageView ivUserAvatar =
          rootView.findViewById(R.id.iv_avatar);
      AvatarLoader.loadAvatar(ivUserAvatar.getContext(), userAvatar,
          ivUserAvatar);

      // window float
      rootView.setOnTouchListener(new FloatVideoWindowService.TouchListener());
      rootView.setOnClickListener(v -> {
        CallLauncher.startVoiceCall(v.getContext(), null);
      });

      // to show the call duration
      durationText =
          rootView.findViewById(R.id.tv_duration);
    }
  }

  /**
   * A view can have only one parent, so the surface is first removed from its current parent.
   * Expects a video window, the only path that sets smallPreviewContainer.
   */
  public void setRemoteVideo(SurfaceView mRemoteVideo) {
    if (rootView == null) return;
    if (mRemoteVideo == null) return;

    this.remoteVideo = mRemoteVideo;
    if (mRemoteVideo.getParent() != null) {
      ((ViewGroup) mRemoteVideo.getParent()).removeView(mRemoteVideo);
    }
    smallPreviewContainer.addView(mRemoteVideo);
  }

  public void updateDuration(long offsetMillis) {
    // Negative offsets are ignored. On each one-second tick, offsetMillis is added to the timer's
    // count before formatting, so the display continues from time already spent in the call.
    if (durationText != null && offsetMillis > -1) {
      timer.startTicking(1000, number -> {
        durationText.setText(timer.formatTime(number + offsetMillis));
      });
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
    // The remote surface is detached so it can be attached elsewhere after the window goes away.
    if (remoteVideo != null) {
      smallPreviewContainer.removeView(remoteVideo);
      remoteVideo = null;
    }
    if (rootView != null) {
      // The overlay was added through the window manager, so it must be removed there or it stays
      // on screen after the service is destroyed.
      windowManager.removeView(rootView);
    }
  }

  public void setPresenter(CallView mPresenter) {
    this.presenter = mPresenter;
  }

  public void setVisibility(int visibility) {
    if (rootView == null) return;
    rootView.setVisibility(visibility);
  }

  public int getVisibility() {
    // Reports INVISIBLE while no window has been added.
    if (rootView == null) return View.INVISIBLE;
    return rootView.getVisibility();
  }

  public class ServiceBinder extends Binder {
    public FloatVideoWindowService getService() {
      return FloatVideoWindowService.this;
    }
  }

  /**
   * Moves the overlay with the finger and tells taps apart from drags.
   */
  private class TouchListener implements View.OnTouchListener {
    @Override public boolean onTouch(View v, MotionEvent event) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          moved = false;
          lastRawX = (int) event.getRawX();
          lastRawY = (int) event.getRawY();
          downX = (int) event.getRawX();
          downY = (int) event.getRawY();
          break;
        case MotionEvent.ACTION_MOVE:
          rawX = (int) event.getRawX();
          rawY = (int) event.getRawY();
          // Because x counts from the right edge, moving left from rawX 300 to 290 adds 10 to x,
          // which moves the window left. y counts from the top, so it follows the finger directly.
          layoutParams.x += lastRawX - rawX;
          layoutParams.y += rawY - lastRawY;

          windowManager.updateViewLayout(rootView, layoutParams);

          // Stored so the next move applies only the change since this event.
          lastRawX = rawX;
          lastRawY = rawY;
          break;
        case MotionEvent.ACTION_UP:
          touchX = (int) event.getRawX();
          touchY = (int) event.getRawY();
          // The coordinates are integers, so only a release at exactly the press point counts as a
          // tap; any offset marks a drag.
          if (Math.abs(downX - touchX) < 1 && Math.abs(downY - touchY) < 1) {
            // no movement: left to the click listener
          } else {
            moved = true;
          }
          break;
      }
      // Returning false on down, on move and on a tap lets the view's own handling fire the click.
      // Returning true after a drag consumes the release, so no click follows.
      return moved;
    }
  }
}
