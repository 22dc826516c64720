/*
 * Runs the media session service for the single player kept in PlayerHolder. In onCreate, if no
 * player exists, the service briefly enters the foreground and then stops itself. Otherwise it
 * builds one RecordBase session around the player with a layered processor chain, stores it, and
 * registers playerListener in PlayerHolder.listeners; onDestroy reverses those steps. The static
 * instance field points at the service that is currently alive, and buildCustomLayout turns the
 * player's current speed and PlayerHolder.sleepMinutes into four command buttons.
 */
package com.zenveria.app.media.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.CommandButton;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;
import androidx.media3.session.SessionCommand;

import com.google.common.collect.ImmutableList;

import com.zenveria.app.global.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.BitmapLimits;
import unnamed.SessionBitmapCache;
import unnamed.BufferConfig;
import unnamed.ChannelHelper;
import unnamed.Checks;
import unnamed.CommandButtonBuilder;
import unnamed.DispatchStore;
import unnamed.DisplaySize;
import unnamed.ForegroundCompat;
import unnamed.NotificationBuilder;
import unnamed.PlayerHolder;
import unnamed.PlayerListener;
import unnamed.ProcessorFactory;
import unnamed.ProcessorFilter;
import unnamed.ProcessorSetup;
import unnamed.ProcessorWrapper;
import unnamed.RecordBase;
import unnamed.ReleaseCallback;
import unnamed.SessionBuilder;
import kotlin.text.StringsKt;

public final class PlaybackService extends MediaSessionService {
   /**
    * Set in onCreate and cleared in onDestroy only when it still refers to the service being
    * destroyed, so an older instance never clears a newer one.
    */
   public static PlaybackService instance;
   public static final SessionCommand speedKey;
   public static final SessionCommand sleepKey;
   public RecordBase session;
   /**
    * Added to PlayerHolder.listeners only after a session is built; onDestroy removes it in every
    * case, including the path where it was never added.
    */
   public final PlayerListener playerListener = new PlayerListener(this, (byte) 29);

   static {
      Bundle extras;
      // Both custom commands share the same empty extras bundle and differ only by their action
      // strings.
      speedKey = new SessionCommand("speed", extras = Bundle.EMPTY);
      sleepKey = new SessionCommand("sleep", extras);
   }

   @Override
   public final MediaSession onGetSession(MediaSession.ControllerInfo controller) {
      return this.session;
   }

   /**
    * Builds the custom layout in a fixed order: back, forward, speed and sleep. Speed falls back
    * to 1.0 when there is no player.
    */
   public final List buildCustomLayout() {
      ExoPlayer player = PlayerHolder.player;
      PlaybackParameters parameters;
      float speed;
      if (player != null && (parameters = player.getPlaybackParameters()) != null) {
         speed = parameters.speed;
      } else {
         speed = 1.0F;
      }

      // Icon glyph code point for the current speed range
      int speedIcon = speed < 0.9F ? 1045730 : speed < 1.1F ? 61389 : speed < 1.4F ? 62689 : speed < 1.8F ? 62688 : 62699;
      int sleepMinutes = PlayerHolder.sleepMinutes;
      CommandButtonBuilder back = new CommandButtonBuilder(1040473);
      back.setCommandCode(11);
      back.displayName = this.getString(R.string.player_back_15);
      back.setSlot(2);
      CommandButton backButton = back.build();
      CommandButtonBuilder forward = new CommandButtonBuilder(1040470);
      forward.setCommandCode(12);
      forward.displayName = this.getString(R.string.player_forward_15);
      forward.setSlot(3);
      CommandButton forwardButton = forward.build();
      CommandButtonBuilder speedBuilder = new CommandButtonBuilder(speedIcon);
      speedBuilder.setSessionCommand(speedKey);
      // Removing the ".0" suffix turns speed 1.0 into "1" and 2.0 into "2", while 1.25 stays
      // "1.25".
      speedBuilder.displayName = this.getString(R.string.player_speed_value, StringsKt.removeSuffix(String.valueOf(speed), ".0"));
      // Speed and sleep both use slot 6, while back and forward use slots 2 and 3.
      speedBuilder.setSlot(6);
      CommandButton speedButton = speedBuilder.build();
      CommandButtonBuilder sleep = new CommandButtonBuilder(0);
      sleep.iconRes = R.drawable.ic_sleep_timer;
      sleep.setSessionCommand(sleepKey);
      // A positive sleepMinutes shows the minute count in the label; zero or a negative value
      // shows the plain sleep-timer label.
      sleep.displayName = sleepMinutes > 0 ? this.getString(R.string.player_sleep_minutes, Integer.valueOf(sleepMinutes))
            : this.getString(R.string.player_sleep_timer);
      sleep.setSlot(6);
      return ImmutableList.copyOf(new CommandButton[]{backButton, forwardButton, speedButton, sleep.build()});
   }

   public final void startPlaybackForeground() {
      int sdk = Build.VERSION.SDK_INT;
      // The service has to reach the foreground before it may stop itself.
      if (sdk < 29 || this.getForegroundServiceType() == 0) {
         // getForegroundServiceType is 0 while the service is not in the foreground, so on API 29
         // and above the block runs only then; below 29 it always runs.
         try {
            Notification notification = this.createNotification();
            int type;
            if (sdk >= 29) {
               type = 2;
            } else {
               type = 0;
            }

            // The start call is chosen by API level: the compat helpers handle 34+ and 29+ with
            // the type chosen above, and older devices use notification id 7301.
            if (sdk >= 34) {
               ForegroundCompat.startForeground34(type, notification, this);
            } else if (sdk >= 29) {
               ForegroundCompat.startForeground29(type, notification, this);
            } else {
               this.startForeground(7301, notification);
            }
         } catch (Exception exception) {
         }
      }

      // Runs even when starting the foreground failed, because the catch above swallows the
      // exception.
      this.stopForeground(1);
      this.stopSelf();
   }

   /**
    * Returns an ongoing notification on the "playback_stopping" channel. On API 26 and above, the
    * channel is created first if it does not exist yet.
    */
   public final Notification createNotification() {
      NotificationManager manager = this.getSystemService(NotificationManager.class);
      if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel("playback_stopping") == null) {
         ChannelHelper.ensureCreated();
         String channelName = this.getString(R.string.player_background_play);
         manager.createNotificationChannel(new NotificationChannel("playback_stopping", channelName, 1));
      }

      NotificationBuilder builder = new NotificationBuilder((Context) this, "playback_stopping");
      builder.notification.icon = R.drawable.ic_media_play;
      builder.contentText = NotificationBuilder.limitText(this.getString(R.string.player_background_play));
      builder.ongoing = true;
      Notification notification = builder.build();
      notification.getClass();
      return notification;
   }

   @Override
   public final void onCreate() {
      super.onCreate();
      // instance is published before the no-player check, so it is set even for a service that
      // immediately stops itself.
      instance = this;
      ExoPlayer player = PlayerHolder.player;
      // Without a shared player there is nothing to wrap in a session.
      if (player == null) {
         this.startPlaybackForeground();
         return;
      }

      SessionBuilder builder = new SessionBuilder((Context) this, player);
      // DispatchStore receives this service as the session's callback.
      builder.callback = new DispatchStore(this);
      Intent launchIntent = PlayerHolder.intent;
      if (launchIntent != null) {
         // Request code 0 is used for the session activity; on API 31 and above, the result must
         // be an activity PendingIntent or checkArgument fails.
         PendingIntent activity = PendingIntent.getActivity((Context) this, 0, launchIntent, 201326592);
         activity.getClass();
         if (Build.VERSION.SDK_INT >= 31) {
            Checks.checkArgument(activity.isActivity());
         }

         builder.sessionActivity = activity;
      }

      // The builder is single-use: a second build attempt fails this state check.
      Checks.checkState(!builder.built);
      builder.built = true;
      Object lock = RecordBase.lock;
      int maxSize = (Integer) BitmapLimits.maxSize.get();
      int sdk = Build.VERSION.SDK_INT;
      Context context = builder.context;
      if (sdk < 27) {
         // Before API 27 the limit is raised to at least 320 dp in pixels; at density 2.0 that is
         // 640, so a stored maxSize of 512 becomes 640.
         maxSize = Math.max(maxSize, (int) TypedValue.applyDimension(1, 320.0F, context.getResources().getDisplayMetrics()));
      }

      ProcessorWrapper processor = builder.processor;
      if (processor == null) {
         BufferConfig config = new BufferConfig(context);
         // Only used when no processor was supplied; with maxSize 640 the buffer size is 1279.
         config.bufferSize = maxSize * 2 - 1;
         processor = builder.processor = new ProcessorSetup(config);
      }

      // Every chain starts with the maxSize wrapper, and the API 29 filter and the cache are then
      // layered on top of it.
      ProcessorWrapper limited = new ProcessorFactory(processor, maxSize, (byte) 12);
      builder.processor = limited;
      if (sdk == 29) {
         AtomicReference displaySizeRef = SessionBuilder.displaySizeRef;
         DisplaySize displaySize = (DisplaySize) displaySizeRef.get();
         if (displaySize == null) {
            Display display = context.getSystemService(WindowManager.class).getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            Point realSize = new Point();
            display.getRealSize(realSize);
            int realY = realSize.y;
            int realX = realSize.x;
            // This derives the other orientation by swapping real width and height and subtracting
            // the same decoration insets; real 1080x2340 with usable 1080x2200 gives 2340x940.
            int rotatedX = realY - (realX - size.x);
            int rotatedY = realX - (realY - size.y);
            Point rotated = new Point(rotatedX, rotatedY);
            // Each limit is a sixth of the larger side: for the example above, that is 366 for the
            // current orientation and 390 for the rotated one.
            int[] limits = {Math.max(size.x / 6, size.y / 6), Math.max(rotated.x / 6, rotated.y / 6)};
            displaySize = new DisplaySize(limits, 2);
            // The result is cached in a static reference, so the display is measured at most once
            // per process unless the reference is cleared.
            displaySizeRef.set(displaySize);
         }

         limited = builder.processor = new ProcessorFilter(limited, displaySize, (byte) 11);
      }

      builder.processor = new SessionBitmapCache(limited, (byte) 12);
      PendingIntent sessionActivity = builder.sessionActivity;
      ReleaseCallback callback = builder.callback;
      Bundle connectionExtras = builder.connectionExtras;
      ProcessorWrapper finalProcessor = builder.processor;
      ExoPlayer sessionPlayer = builder.player;
      ImmutableList<CommandButton> customLayout = builder.customLayout;
      ImmutableList<CommandButton> mediaButtons = builder.mediaButtons;
      ImmutableList<CommandButton> commandButtons = builder.commandButtons;
      Bundle extras = builder.extras;
      // The session takes the final processor chain along with the player, session activity,
      // button lists, callback and both bundles from the builder.
      RecordBase created = new RecordBase(context, sessionPlayer, sessionActivity, customLayout, mediaButtons, commandButtons, callback,
            extras, connectionExtras, finalProcessor);
      this.addSession(created);
      this.session = created;
      PlayerListener listener = this.playerListener;
      listener.getClass();
      // Registered last, only after the session exists.
      PlayerHolder.listeners.add(listener);
   }

   @Override
   public final void onDestroy() {
      ExoPlayer player = PlayerHolder.player;
      PlayerListener listener = this.playerListener;
      listener.getClass();
      PlayerHolder.listeners.remove(listener);
      // Cleared only when it still refers to this service.
      if (instance == this) {
         instance = null;
      }

      RecordBase current = this.session;
      if (current != null) {
         try {
            // The session id is removed from activeIds under the shared lock before release; any
            // exception from either step is swallowed, so super.onDestroy still runs.
            synchronized (RecordBase.lock) {
               RecordBase.activeIds.remove(current.impl.id);
            }
            current.impl.release();
         } catch (Exception exception) {
         }
      }

      // Cleared so onGetSession returns null for this service from now on.
      this.session = null;
      super.onDestroy();
   }

   @Override
   public final void onTaskRemoved(Intent intent) {
      // Task removal is handed entirely to PlayerHolder with this service.
      PlayerHolder.onTaskRemoved(this);
   }
}
