/*
 * Connects a WebView's chrome callbacks to the browser tab. Most callbacks do no work themselves:
 * they pass their arguments, together with this client, to a task launched through TaskLauncher on
 * the given scope. The client also keeps one shared flow per kind of event for its collectors.
 * Fullscreen video is handled here directly: onShowCustomView wraps the page's view in a gesture
 * overlay inside the container slot, and onHideCustomView undoes that. faviconState holds a colour
 * that starts at the app's primary colour.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.zenveria.app.global.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BrowserChromeClient extends WebChromeClient {
   public static final int NONE;
   /**
    * Read once in each onShowCustomView and passed to the new PlayerGestureOverlay, so it must be
    * set before a custom view is shown.
    */
   public AppBridge fullscreenHelper;
   @NonNull
   public final FragmentActivity activity;
   /**
    * Holds the FrameLayout that fullscreen views are added to, and the overlay currently shown in
    * it or null when there is none.
    */
   @NonNull
   public final CustomViewSlot containerHolder;
   /**
    * Pending file chooser result; onShowFileChooser answers an older one with null before
    * replacing it.
    */
   @Nullable
   public ValueCallback filePathCallback;
   @NonNull
   public final MutableSharedFlow fileChooserChannel;
   /**
    * Seeded with primaryColor; processFavicon emits primaryColor again whenever it gets a null
    * bitmap.
    */
   @NonNull
   public final MutableStateFlow faviconState;
   @NonNull
   public final MutableSharedFlow iconChannel;
   @NonNull
   public final SettingsStore settings;
   @NonNull
   public final MutableSharedFlow titleChannel;
   /**
    * Set while a custom view is shown and cleared in onHideCustomView.
    */
   @Nullable
   public WebChromeClient.CustomViewCallback customViewCallback;
   @NonNull
   public final MutableSharedFlow permissionChannel;
   @NonNull
   public final CoroutineScopeRef scope;
   @NonNull
   public final MutableSharedFlow windowChannel;
   /** Streams the fullscreen video's menu hands to the player (OpenPlayerClickListener); the tab collects them with HlsStreamCollector. */
   public final MutableSharedFlow streamRequests = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
   @NonNull
   public final OrderedRegistry tabRepository;
   public final int primaryColor;
   @NonNull
   public final MutableSharedFlow geoChannel;
   /**
    * Only fine location is requested when a page prompts for geolocation.
    */
   @NonNull
   public final String[] locationPermissions;
   @NonNull
   public final MutableSharedFlow closeChannel;
   @NonNull
   public final MutableSharedFlow progressChannel;
   @NonNull
   public final TabController tabManager;
   /**
    * 24 dp converted to pixels with the activity's density.
    */
   public final int cornerRadiusPx;
   /**
    * Set by the tab's WebViewController: the tab follows custom views shown and hidden here
    * with its fullscreen state.
    */
   @Nullable
   public CustomViewHandler customViewHandler;

   /**
    * Every shared flow is created with the same arguments; faviconState starts at the primary
    * colour read from resources.
    */
   public BrowserChromeClient(@NonNull FragmentActivity activity, @NonNull TabController tabManager, @NonNull SettingsStore settings, @NonNull OrderedRegistry tabRepository, @NonNull CoroutineScopeRef scope, @NonNull CustomViewSlot containerHolder) {
      super();
      this.activity = (FragmentActivity)Objects.requireNonNull(activity);
      this.tabManager = (TabController)Objects.requireNonNull(tabManager);
      this.settings = (SettingsStore)Objects.requireNonNull(settings);
      this.tabRepository = (OrderedRegistry)Objects.requireNonNull(tabRepository);
      this.scope = scope;
      this.containerHolder = (CustomViewSlot)Objects.requireNonNull(containerHolder);
      this.cornerRadiusPx = StyleKeys.densityOf(this.activity).toPx(24.0F);
      int color = this.activity.getColor(R.color.primary_color);
      this.primaryColor = color;
      this.locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
      this.iconChannel = PlatformUtils.newSharedFlow(0, 7, null);
      this.titleChannel = PlatformUtils.newSharedFlow(0, 7, null);
      this.progressChannel = PlatformUtils.newSharedFlow(0, 7, null);
      this.windowChannel = PlatformUtils.newSharedFlow(0, 7, null);
      this.permissionChannel = PlatformUtils.newSharedFlow(0, 7, null);
      this.faviconState = StateFlowKt.MutableStateFlow(color);
      this.fileChooserChannel = PlatformUtils.newSharedFlow(0, 7, null);
      this.geoChannel = PlatformUtils.newSharedFlow(0, 7, null);
      this.closeChannel = PlatformUtils.newSharedFlow(0, 7, null);
   }

   /**
    * With no bitmap, emits primaryColor straight away. Otherwise starts MeasuredFaviconExtractor
    * on the AsyncTask thread pool, with the bitmap read back from the worker and a
    * PickerResultHandler bound to this client, and returns before that task finishes.
    */
   public final Unit processFavicon(Bitmap bitmap, Continuation continuation) {
      Unit done = Unit.INSTANCE;
      if (bitmap == null) {
         Integer color = new Integer(this.primaryColor);
         this.faviconState.emit(color, continuation);
         return done;
      }
      Bitmap[] bitmaps = new Bitmap[1];
      ZapSettingsWorker worker = new ZapSettingsWorker(bitmap);
      PickerResultHandler callback = new PickerResultHandler(this, (byte)28);
      AsyncTask task = new MeasuredFaviconExtractor(worker, callback);
      Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
      bitmaps[0] = (Bitmap)worker.bitmap;
      task.executeOnExecutor(executor, bitmaps);
      return done;
   }

   /**
    * Asks only for what is not yet granted: any permission whose check result is non-zero (granted
    * is 0) goes into missing. For {CAMERA, RECORD_AUDIO} with CAMERA already granted, only
    * RECORD_AUDIO is requested and the callback is wrapped in a PickerResultHandler. An empty set,
    * or one that is fully granted, calls the callback with TRUE at once without prompting.
    */
   public final void requestPermissions(@NonNull HashSet permissions, @NonNull Callback2 callback) {
      ArrayList missing = new ArrayList();
      Iterator iterator = permissions.iterator();

      while(iterator.hasNext()) {
         Object permission = iterator.next();
         String name = (String)permission;
         if (PlatformUtils.checkPermission(this.activity, name) != 0) {
            missing.add(permission);
         }
      }

      boolean allGranted = missing.isEmpty();
      if (!allGranted) {
         RecoveryBackupHelper.newSaveStateHolder(this.activity).permissions(missing).request(new PickerResultHandler(callback, (byte)29));
      } else {
         callback.invoke(Boolean.TRUE);
      }
   }

   @Override
   public final void onCloseWindow(@NonNull WebView view) {
      // The closing WebView itself is not passed to the task.
      TaskLauncher.launch(this.scope, null, null, new ChromeClientTask(this, null, (byte)0), 3);
   }

   @Override
   public final boolean onCreateWindow(@NonNull WebView view, boolean isDialog, boolean isUserGesture, @NonNull Message resultMsg) {
      // Returning true tells WebView that this client will create the new window, so resultMsg has
      // to be answered later; it is handed to the launched task.
      TaskLauncher.launch(this.scope, null, null, new BrowserCoroutine(this, resultMsg, null, (byte)16), 3);
      return true;
   }

   @Override
   public final void onGeolocationPermissionsShowPrompt(String origin, @NonNull GeolocationPermissions.Callback callback) {
      // The runtime permission result goes to a TripleArgAction that holds the page origin and
      // WebView's geolocation callback.
      RecoveryBackupHelper.newSaveStateHolder(this.activity).permissions(ArraysKt.toList(this.locationPermissions)).request(new TripleArgAction(this, origin, callback, (byte)7));
   }

   @Override
   public final void onHideCustomView() {
      // Reverses onShowCustomView once the task is launched. Window brightness returns to the
      // system setting, the overlay's children are removed, the slot forgets the overlay, and the
      // container is emptied.
      TaskLauncher.launch(this.scope, null, null, new ChromeClientTask(this, null, (byte)1), 3);
      PlayerGestureOverlay overlay = (PlayerGestureOverlay)this.containerHolder.overlay;
      if (overlay != null) {
         Activity hostActivity = overlay.activity;
         if (hostActivity != null) {
            Window window = hostActivity.getWindow();
            if (window != null) {
               WindowManager.LayoutParams attributes = window.getAttributes();
               // -1 removes any brightness override, so the window follows the system brightness
               // again.
               attributes.screenBrightness = -1.0F;
               window.setAttributes(attributes);
            }
         }
      }

      ViewGroup overlayView = (PlayerGestureOverlay)this.containerHolder.overlay;
      if (overlayView != null) {
         overlayView.removeAllViews();
      }

      // Cleared so that a later hide without a matching show finds no overlay.
      this.containerHolder.overlay = null;
      ((FrameLayout)this.containerHolder.container).removeAllViews();
      this.customViewCallback = null;
   }

   @Override
   public final void onPermissionRequest(@NonNull PermissionRequest request) {
      // The request is answered from the launched task, not here.
      TaskLauncher.launch(this.scope, null, null, new BrowserCoroutine(this, request, null, (byte)17), 3);
   }

   @Override
   public final void onProgressChanged(@NonNull WebView view, int newProgress) {
      TaskLauncher.launch(this.scope, null, null, new ChromeClientIntTask(this, newProgress, null, (byte)1), 3);
   }

   @Override
   public final void onReceivedIcon(@NonNull WebView view, @NonNull Bitmap icon) {
      TaskLauncher.launch(this.scope, null, null, new IconUpdateTask(icon, this, view, null, (byte)13), 3);
   }

   @Override
   public final void onReceivedTitle(@NonNull WebView view, @NonNull String title) {
      TaskLauncher.launch(this.scope, null, null, new FilterInitTask(this, title, null, (byte)17), 3);
   }

   @Override
   public final void onShowCustomView(@NonNull View view, @NonNull WebChromeClient.CustomViewCallback callback) {
      // Stored before the overlay is built; onHideCustomView clears it.
      this.customViewCallback = callback;
      TaskLauncher.launch(this.scope, null, null, new ChromeClientTask(this, null, (byte)2), 3);
      AppBridge helper = this.fullscreenHelper;
      CustomViewSlot holder = this.containerHolder;
      FrameLayout layout = (FrameLayout)holder.container;
      // The page's fullscreen view is wrapped in a gesture overlay built from the container's
      // context and fullscreenHelper; the container holds the overlay, not the bare view.
      PlayerGestureOverlay overlay = new PlayerGestureOverlay(Objects.requireNonNull(layout.getContext()), view, helper);
      holder.overlay = overlay;
      layout.addView(overlay);
   }

   @Override
   public final boolean onShowFileChooser(@NonNull WebView view, @NonNull ValueCallback callback, @NonNull WebChromeClient.FileChooserParams params) {
      // WebView expects every file chooser callback to be answered, so a still-pending one is
      // completed with null (cancelled) before it is replaced.
      ValueCallback previous = this.filePathCallback;
      if (previous != null) {
         previous.onReceiveValue(null);
      }

      this.filePathCallback = callback;
      TaskLauncher.launch(this.scope, null, null, new BrowserCoroutine(this, params, null, (byte)18), 3);
      // true tells WebView that the callback will be invoked later.
      return true;
   }

   static {
      NONE = 0;
   }
}
