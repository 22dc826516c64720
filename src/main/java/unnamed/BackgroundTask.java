/*
 * Runs one of many small coroutine jobs, chosen by a byte code: listing cameras, showing a toast,
 * draining a bookmark channel, setting up camera capture, opening links or editors, and saving or
 * deleting workspace data. The coroutine runtime calls invoke with an argument and a Continuation.
 * invoke asks create for a fresh instance with the same code, then at once runs that instance's
 * invokeSuspend with Unit. create decides what the new instance holds in owner and input: some
 * values come from this instance, and for several codes owner comes from the call argument.
 * invokeSuspend casts both slots back to those types, so each code's create and invokeSuspend
 * branches must agree on what each slot holds.
 */
package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.util.AtomicFile;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.zenveria.app.BrowserApp;
import com.zenveria.app.scan.QrScanActivity;
import com.zenveria.app.userscript.manager.UserScriptsActivity;
import com.zenveria.app.vault.VaultActivity;
import com.zenveria.app.workspace.fingerprint.WorkspaceEditActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.crypto.spec.SecretKeySpec;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

// Case 11 moved to DownloadProbeTask.
public final class BackgroundTask extends SuspendLambda implements Function2 {

    /**
     * Selects the branch in invoke, create and invokeSuspend; a code with no matching case falls
     * to each switch's default.
     */
    public final byte taskType;
    /**
     * Not final because create sets it after construction for codes 1, 7, 8, 15 and 16, where it
     * comes from the invoke argument rather than from this instance.
     */
    public Object owner;
    /**
     * Fixed per instance and carried into every new instance create builds; its type depends on
     * taskType.
     */
    public final Object input;

    /**
     * Passes arity 2 to the superclass, matching the two-argument invoke of Function2.
     */
    public BackgroundTask(Continuation completion, Object owner, Object input, byte taskType) {
        super(2, completion);
        this.taskType = taskType;
        this.owner = owner;
        this.input = input;
    }

    /**
     * Same fields as the first constructor with the Continuation in a different position; create
     * picks whichever ordering fits the code.
     */
    public BackgroundTask(Object owner, Object input, Continuation completion, byte taskType) {
        super(2, completion);
        this.taskType = taskType;
        this.owner = owner;
        this.input = input;
    }

    /**
     * Leaves owner null, so callers that need an owner must assign it afterwards, as create does
     * for the argument-carrying codes.
     */
    public BackgroundTask(Object input, Continuation completion, byte taskType) {
        super(2, completion);
        this.taskType = taskType;
        this.input = input;
    }

    /**
     * Builds a new instance with create instead of reusing this one, so a template held by a
     * caller can be invoked many times without its fields being changed.
     */
    @Override
    public final Object invoke(Object input, Object output) {
        byte taskType = this.taskType;
        Unit unit = Unit.INSTANCE;
        return switch (taskType) {
            // The invoke argument is cast to String here and ends up as owner through create,
            // which is where invokeSuspend case 1 reads it back.
            case 1 -> ((BackgroundTask) create((Continuation) output, (String) input)).invokeSuspend(unit);
            case 2 -> ((BackgroundTask) create((Continuation) output, (CoroutineScope) input)).invokeSuspend(unit);
            case 3 -> ((BackgroundTask) create((Continuation) output, (CoroutineScope) input)).invokeSuspend(unit);
            // Branches ending in yield unit discard invokeSuspend's value and return Unit. The
            // others, such as 7 and 18, return it, for example the boolean comparison or the
            // fetched text.
            case 4 -> {
                ((BackgroundTask) create((Continuation) output, (CoroutineScope) input)).invokeSuspend(unit);
                yield unit;
            }
            case 5 -> {
                ((BackgroundTask) create((Continuation) output, (CoroutineScope) input)).invokeSuspend(unit);
                yield unit;
            }
            // Case 6 moved to ProxyNodesWrite.
            case 7 -> ((BackgroundTask) create((Continuation) output, (Target) input)).invokeSuspend(unit);
            case 8 -> {
                ((BackgroundTask) create((Continuation) output, input)).invokeSuspend(unit);
                yield unit;
            }
            case 9 -> ((BackgroundTask) create((Continuation) output, (CoroutineScope) input)).invokeSuspend(unit);
            case 10 -> {
                ((BackgroundTask) create((Continuation) output, (CoroutineScope) input)).invokeSuspend(unit);
                yield unit;
            }
            case 11 -> ((BackgroundTask) create((Continuation) output, (CoroutineScope) input)).invokeSuspend(unit);
            case 12 -> {
                ((BackgroundTask) create((Continuation) output, (CoroutineScope) input)).invokeSuspend(unit);
                yield unit;
            }
            case 13 -> {
                ((BackgroundTask) create((Continuation) output, (CoroutineScope) input)).invokeSuspend(unit);
                yield unit;
            }
            case 14 -> {
                ((BackgroundTask) create((Continuation) output, (CoroutineScope) input)).invokeSuspend(unit);
                yield unit;
            }
            case 15 -> {
                ((BackgroundTask) create((Continuation) output, (Target) input)).invokeSuspend(unit);
                yield unit;
            }
            case 16 -> ((BackgroundTask) create((Continuation) output, (CoroutineScope) input)).invokeSuspend(unit);
            case 17 -> {
                ((BackgroundTask) create((Continuation) output, (CoroutineScope) input)).invokeSuspend(unit);
                yield unit;
            }
            case 18 -> ((BackgroundTask) create((Continuation) output, (CoroutineScope) input)).invokeSuspend(unit);
            case 19 -> ((BackgroundTask) create((Continuation) output, (CoroutineScope) input)).invokeSuspend(unit);
            case 20 -> ((BackgroundTask) create((Continuation) output, (CoroutineScope) input)).invokeSuspend(unit);
            case 21 -> ((BackgroundTask) create((Continuation) output, (CoroutineScope) input)).invokeSuspend(unit);
            // Case 22 moved to VaultFileTasks.
            case 23 -> {
                ((BackgroundTask) create((Continuation) output, (CoroutineScope) input)).invokeSuspend(unit);
                yield unit;
            }
            case 24 -> ((BackgroundTask) create((Continuation) output, (CoroutineScope) input)).invokeSuspend(unit);
            // Codes not listed, including 25, arrive here and are treated as returning Unit.
            default -> {
                ((BackgroundTask) create((Continuation) output, (CoroutineScope) input)).invokeSuspend(unit);
                yield unit;
            }
        };
    }

    /**
     * The output parameter is the Continuation for the new coroutine. The input parameter is the
     * invoke argument, used only where a branch assigns it to owner.
     */
    @Override
    public final Continuation create(Continuation output, Object input) {
        byte taskType = this.taskType;
        Object value = this.input;
        return switch (taskType) {
            case 1 -> {
                // For codes 1, 7, 8, 15 and 16 the stored input keeps its place and the fresh call
                // argument becomes owner. For the other codes both slots are copied from this
                // instance.
                BackgroundTask suspendLambda = new BackgroundTask((ProxyImportMenu) value, output, (byte) 1);
                suspendLambda.owner = input;
                yield suspendLambda;
            }
            // Case 3 moved to PasswordsWrite (run by PasswordRepository.save).
            case 4 -> new BackgroundTask((BrowserActions) this.owner, (CameraCallback) value, output, (byte) 4);
            case 5 -> new BackgroundTask((DownloadParams) this.owner, (String) value, output, (byte) 5);
            // Case 6 moved to ProxyNodesWrite.
            case 7 -> {
                BackgroundTask suspendLambda = new BackgroundTask((Target) value, output, (byte) 7);
                suspendLambda.owner = input;
                yield suspendLambda;
            }
            case 8 -> {
                BackgroundTask suspendLambda = new BackgroundTask((BookmarkImporter) value, output, (byte) 8);
                suspendLambda.owner = input;
                yield suspendLambda;
            }
            case 9 -> new BackgroundTask((QrScanActivity) this.owner, (Uri) value, output, (byte) 9);
            case 10 -> new BackgroundTask((Throttle) this.owner, (Action) value, output, (byte) 10);
            case 11 -> new BackgroundTask((HttpClient) this.owner, (String) value, output, (byte) 11);
            case 12 -> new BackgroundTask((Context) this.owner, (String) value, output, (byte) 12);
            // Codes 13 and 14 use the Continuation-first constructor; the slot order still puts
            // the set or session in owner and the second value in input.
            case 13 -> new BackgroundTask(output, (Set) this.owner, (CameraSession) value, (byte) 13);
            case 14 -> new BackgroundTask(output, (CameraSession) this.owner, (CameraHandle) value, (byte) 14);
            case 15 -> {
                BackgroundTask suspendLambda = new BackgroundTask((WebViewController) value, output, (byte) 15);
                suspendLambda.owner = input;
                yield suspendLambda;
            }
            case 16 -> {
                BackgroundTask suspendLambda = new BackgroundTask((Flow) value, output, (byte) 16);
                suspendLambda.owner = input;
                yield suspendLambda;
            }
            case 17 -> new BackgroundTask((ActiveSelection) this.owner, (SelectionRequest) value, output, (byte) 17);
            case 18 -> new BackgroundTask((WebViewRepository) this.owner, (String) value, output, (byte) 18);
            case 19 -> new BackgroundTask((UserScriptsActivity) this.owner, (Uri) value, output, (byte) 19);
            case 20 -> new BackgroundTask((VaultActivity) this.owner, (Uri) value, output, (byte) 20);
            case 21 -> new BackgroundTask((VaultActivity) this.owner, (String) value, output, (byte) 21);
            // Case 22 moved to VaultFileTasks.
            case 23 -> new BackgroundTask((WorkspaceRepository) this.owner, (String) value, output, (byte) 23);
            case 24 -> new BackgroundTask((WorkspaceRepository) this.owner, (List) value, output, (byte) 24);
            // Any code not matched above builds a code 25 instance, which casts owner to
            // SpaceLauncher and input to EditorStateData.
            default -> new BackgroundTask((SpaceLauncher) this.owner, (EditorStateData) value, output, (byte) 25);
        };
    }

    /**
     * Every branch first calls throwOnFailure, so a failed prior result is rethrown before any
     * side effect happens.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // The whole dispatch is wrapped so that any Throwable, checked ones included, leaves
        // through sneakyThrow unchanged.
        try {
            Object descendantItem;
            switch (taskType) {
                // Case 0 moved to HtmlImportLambda.java.
                case 1 -> {
                    String str = (String) owner;
                    ResultKt.throwOnFailure(result);
                    // Returns a wrapper around a new lambda of code 10 in the other lambda class
                    // instead of doing work here; the caller decides when that lambda runs.
                    MultiSuspendLambda multiSuspendLambda = new MultiSuspendLambda((ProxyImportMenu) input, str, null, (byte) 10);
                    return new CallbackWrapper(multiSuspendLambda);
                }
                // Case 3 moved to PasswordsWrite (run by PasswordRepository.save).
                case 4 -> {
                    CameraCallback callback = (CameraCallback) input;
                    BrowserActions actions = (BrowserActions) owner;
                    ResultKt.throwOnFailure(result);
                    try {
                        // Anything thrown while listing IDs is caught by the outer catch below,
                        // which reports it to both the listeners and the callback.
                        CameraManager manager = (CameraManager) actions.cameraManager;
                        String[] ids = manager.getCameraIdList();
                        ids.getClass();
                        ArrayList result2 = new ArrayList();
                        String[] strArr = ids;
                        int index = 0;
                        int length = strArr.length;
                        // Each ID that loadCameraSpec rejects with IllegalArgumentException is
                        // skipped, not treated as fatal. Example: IDs "0", "1", "2" where "1"
                        // throws give a list of two specs.
                        while (index < length) {
                            String id = ids[index];
                            CameraSpec validated;
                            try {
                                id.getClass();
                                validated = FlowUtilsKt.loadCameraSpec(id, null, null);
                            } catch (IllegalArgumentException unused) {
                                validated = null;
                            }
                            if (validated != null) {
                                result2.add(validated);
                            }
                            index++;
                        }
                        result2.toString();
                        // Listeners receive the list with a null error before the callback gets
                        // the same list, so both observe the same snapshot.
                        actions.notifyListeners(result2, null);
                        callback.onCamerasLoaded(result2);
                    } catch (Exception exception) {
                        // On failure the listeners get a null list plus the exception, and the
                        // callback gets onError instead of onCamerasLoaded.
                        Log.e("PipePresenceSrc", "[FetchData] Failed to refresh camera list from hardware.", exception);
                        actions.notifyListeners(null, exception);
                        callback.onError(exception);
                    }
                    return Unit.INSTANCE;
                }
                case 5 -> {
                    ResultKt.throwOnFailure(result);
                    Context context = ((DownloadParams) owner).context;
                    String message = (String) input;
                    // A duration of 0 is Toast.LENGTH_SHORT; the toast uses the DownloadParams
                    // context, not an activity passed in.
                    Toast toast = Toast.makeText(context, message, 0);
                    toast.show();
                    return Unit.INSTANCE;
                }
                // Case 6 moved to ProxyNodesWrite.
                case 7 -> {
                    ResultKt.throwOnFailure(result);
                    Target target = (Target) owner;
                    // True means the new target differs from the stored one; equal targets,
                    // including two nulls, give false.
                    return !Intrinsics.areEqual(target, (Target) input);
                }
                case 8 -> {
                    ResultKt.throwOnFailure(result);
                    descendantItem = owner;
                    BookmarkImporter bookmarkImporter = (BookmarkImporter) input;
                    // The item passed through invoke is queued first, so it always comes before
                    // anything later read from the channel.
                    ItemDeque arrayDeque = (ItemDeque) bookmarkImporter.queue;
                    arrayDeque.addLast(descendantItem);
                    Channel2 channel = (Channel2) bookmarkImporter.channel;
                    while (true) {
                        // Suspends until each element arrives; the loop ends only when the closed
                        // marker is received, so the callback runs once, after the producer closes
                        // the channel.
                        Object received = channel.receive();
                        if (received instanceof ClosedToken) {
                            break;
                        }
                        // Checks each received value before queuing, so a failure value stops the
                        // drain through the outer rethrow instead of reaching the callback.
                        Result.check(received);
                        arrayDeque.addLast(received);
                    }
                    Objects.toString(arrayDeque);
                    ((Callback2) bookmarkImporter.callback).accept(arrayDeque);
                    return Unit.INSTANCE;
                }
                // Case 9 moved to QrImageDecode.
                case 10 -> {
                    ResultKt.throwOnFailure(result);
                    Throttle throttle = (Throttle) owner;
                    // The action runs only while the panel is Collapsed; in any other state the
                    // request is dropped, not deferred.
                    if (throttle.currentState() == PanelState.Collapsed) {
                        Action action = (Action) input;
                        // A null action is allowed and simply does nothing.
                        if (action != null) {
                            action.perform();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 12 -> {
                    ResultKt.throwOnFailure(result);
                    Context context2 = (Context) owner;
                    // getClass on the parsed Uri is a null check; the intent then opens the link
                    // in whichever app handles ACTION_VIEW for it.
                    Uri uri2 = Uri.parse((String) input);
                    uri2.getClass();
                    context2.startActivity(new Intent("android.intent.action.VIEW", uri2));
                    return Unit.INSTANCE;
                }
                case 13 -> {
                    ResultKt.throwOnFailure(result);
                    // An empty set leaves the camera session untouched.
                    if (!((Set) owner).isEmpty()) {
                        ActiveSelection panel = new ActiveSelection((Collection) owner, true);
                        Presence current = (Presence) panel.stateHolder.getValue();
                        // A value is read only while the selection state reports present;
                        // otherwise the target stays null and the default below applies.
                        ResourceHolder activeViewTarget = current.isPresent() ? (ResourceHolder) panel.valueHolder.getValue() : null;
                        Integer baseId = null;
                        if (activeViewTarget != null) {
                            int id2 = activeViewTarget.meta.id;
                            // An ID of -1 means no ID and is treated like a missing target, so it
                            // also falls back to 1.
                            Integer finalId = id2 == -1 ? null : id2;
                            baseId = finalId;
                        }
                        // Example: a target with ID 3 gives 3; no target, or ID -1, gives 1.
                        int targetCameraId = baseId != null ? baseId : 1;
                        CameraSession cameraSession = (CameraSession) input;
                        // The compare-and-set happens under the session lock so a concurrent
                        // change cannot slip between the check and the write. -1 marks that
                        // nothing changed.
                        synchronized (cameraSession.lock) {
                            CameraSession session = (CameraSession) input;
                            if (session.requestedMode != targetCameraId) {
                                session.requestedMode = targetCameraId;
                            } else {
                                targetCameraId = -1;
                            }
                        }
                        // applyChanges runs outside the lock and only when requestedMode was
                        // actually changed. Example: a requested mode already at 3 with target 3
                        // skips it.
                        if (targetCameraId != -1) {
                            ((CameraSession) input).applyChanges();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 14 -> {
                    ResultKt.throwOnFailure(result);
                    CameraSession session = (CameraSession) owner;
                    long targetHandleId = ((CameraHandle) input).id;
                    // Without a capture session the request is reported as an error and nothing
                    // else runs.
                    CaptureSession capSession = session.captureSession;
                    if (capSession == null) {
                        session.reportError(new CameraException("Camera is not active."));
                    } else {
                        boolean isValidRequest = false;
                        synchronized (session.lock) {
                            // A handle whose ID no longer matches the active one is ignored
                            // silently, so stale requests from an earlier handle are dropped.
                            if (targetHandleId == session.activeHandleId) {
                                isValidRequest = true;
                            }
                        }
                        if (isValidRequest) {
                            int capturedTemplate;
                            int currentMode;
                            boolean capturedTorch;
                            Integer capturedExposure;
                            // All four fields are read in one locked block, so the settings below
                            // come from a single consistent snapshot.
                            synchronized (session.lock) {
                                capturedTemplate = session.templateType;
                                currentMode = session.requestedMode;
                                capturedTorch = session.torchEnabled;
                                capturedExposure = session.exposure;
                            }
                            int evaluatedTemplate = session.resolveMode(capturedTemplate, capturedTorch, capturedExposure);
                            int afMode = 3;
                            // This sets autofocus to 4 unless the mode is 3, in which case it
                            // stays 3. Example: mode 1 gives 4, mode 3 gives 3, mode 2 gives 4.
                            if (currentMode == 1 || currentMode != 3) {
                                afMode = 4;
                            }
                            CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_MODE;
                            CameraInfo raw = session.config.info;
                            Integer validAe = CameraParams.resolveAeMode(raw, evaluatedTemplate);
                            CaptureSetting capturedAe = new CaptureSetting(key, validAe);
                            CaptureRequest.Key<Integer> key2 = CaptureRequest.CONTROL_AF_MODE;
                            CameraInfo info2 = session.config.info;
                            info2.getClass();
                            // Autofocus falls back in order: the wanted mode if supported, then 4,
                            // then 1, and otherwise 0.
                            if (CameraParams.supportedAfModes(info2).contains(afMode)) {
                                afMode = afMode;
                            } else if (CameraParams.supportedAfModes(info2).contains(4)) {
                                afMode = 4;
                            } else {
                                afMode = CameraParams.supportedAfModes(info2).contains(1) ? 1 : 0;
                            }
                            Integer validAf = afMode;
                            CaptureSetting capturedAf = new CaptureSetting(key2, validAf);
                            CaptureRequest.Key<Integer> key3 = CaptureRequest.CONTROL_AWB_MODE;
                            CameraInfo state = session.config.info;
                            state.getClass();
                            // Auto white balance is 1 when the camera lists it as supported and 0
                            // otherwise.
                            int awbMode = CameraParams.supportedAwbModes(state).contains(1) || CameraParams.supportedAwbModes(state).contains(1) ? 1 : 0;
                            Integer validAwb = awbMode;
                            CaptureSetting capturedAwb = new CaptureSetting(key3, validAwb);
                            CaptureSetting[] settings = new CaptureSetting[3];
                            settings[0] = capturedAe;
                            settings[1] = capturedAf;
                            settings[2] = capturedAwb;
                            // The exposure, focus and white-balance settings are combined into one
                            // immutable map for the capture request.
                            Map validArgs = Operations.immutable(settings);
                            try {
                                CaptureTemplate capTemplate = CaptureTemplate.DEFAULT;
                                // Failures from starting or collecting the capture go to
                                // reportError instead of escaping the coroutine.
                                SuspendingSource flow = capSession.startCapture(validArgs, capTemplate, Defaults3.optionalMode);
                                List validPending;
                                synchronized (session.lock) {
                                    // Pending requests are copied under the lock so the collector
                                    // works on a fixed list even if the session adds more later.
                                    List raw4 = session.pendingRequests;
                                    validPending = CollectionUtil.copy(raw4);
                                }
                                // The session and the pending copy go to the collector, which
                                // handles every capture result.
                                SwitchLambda callback = new SwitchLambda(validPending, session, (byte) 19);
                                ((CaptureJob) flow).collect(callback);
                            } catch (Exception e3) {
                                session.reportError(e3);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 15 -> {
                    ResultKt.throwOnFailure(result);
                    Target target = (Target) owner;
                    WebViewController controller = (WebViewController) input;
                    // With no current WebView nothing is configured and the task just returns.
                    WebView webView = controller.currentWebView();
                    if (webView != null) {
                        ViewConfigurer configurer = controller.viewConfigurer;
                        boolean isViewTarget = target instanceof ViewTarget;
                        // Media is allowed for a ViewTarget, or for any target while the feature
                        // flag is on.
                        boolean allowMedia = isViewTarget || FeatureFlags.enabled;
                        configurer.configure(webView, allowMedia);
                    }
                    return Unit.INSTANCE;
                }
                case 16 -> {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope activator = (CoroutineScope) owner;
                    Flow registration = (Flow) input;
                    // Two coroutines collect from the same flow in the owner scope, one per
                    // FlowBlock code. They are launched without waiting, so both run at once.
                    BuildersKt.launch(activator, null, null, new FlowBlock(registration, null, (byte) 1), 3);
                    // Only the second Job is returned; the first is left running in the scope with
                    // no handle here.
                    return BuildersKt.launch(activator, null, null, new FlowBlock(registration, null, (byte) 2), 3);
                }
                case 17 -> {
                    ResultKt.throwOnFailure(result);
                    ActiveSelection activeSelection = (ActiveSelection) owner;
                    SelectionRequest actorSlamSelection = (SelectionRequest) input;
                    // Only the request's id is passed on; the rest of the request is not used.
                    activeSelection.select(actorSlamSelection.id);
                    return Unit.INSTANCE;
                }
                case 18 -> {
                    ResultKt.throwOnFailure(result);
                    WebViewRepository repository = (WebViewRepository) owner;
                    String url = (String) input;
                    // Returns the fetched content as the result, which invoke passes back to the
                    // caller instead of replacing it with Unit.
                    return FileUtils.read(repository.fetch(url));
                }
                // Case 19 moved to ScriptFileRead.
                // Case 20 moved to VaultFileTasks.deletePicked
                // Case 21 moved to VaultTask
                // Case 22 moved to VaultFileTasks
                case 23 -> {
                    ResultKt.throwOnFailure(result);
                    Set set = CurrentWorkspaceId.ids;
                    Application application3 = ((WorkspaceRepository) owner).application;
                    String name = (String) input;
                    // Clears the stored current-workspace state for this name before deleting its
                    // backup file.
                    CurrentWorkspaceId.clear(application3, name);
                    WorkspaceIndex settingsClient = WorkspaceIndex.instance;
                    File workFile = RecoveryBackupHelper.getBackupFileForName(name);
                    // The result of delete is ignored, so a missing backup file counts as success.
                    workFile.delete();
                    return Unit.INSTANCE;
                }
                // This default catches code 25 and every other code without a case here, and each
                // of them is cast as a workspace editor launch.
                default -> {
                    ResultKt.throwOnFailure(result);
                    SpaceLauncher spaceLauncher = (SpaceLauncher) owner;
                    Context context4 = spaceLauncher.context;
                    EditorStateData shape = (EditorStateData) input;
                    String resolved = shape.id;
                    Intent intent = new Intent(context4, WorkspaceEditActivity.class);
                    // Without an id the editor opens with no id extra.
                    if (resolved != null) {
                        intent.putExtra("id", resolved);
                    }
                    // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK. It lets startActivity work from
                    // the launcher's context even when that is not an activity.
                    Intent launchIntent = intent.addFlags(0x10000000);
                    context4.startActivity(launchIntent);
                    return Unit.INSTANCE;
                }
                case 24 -> {
                    ResultKt.throwOnFailure(result);
                    WorkspaceRepository workspaceRepository = (WorkspaceRepository) owner;
                    Application application4 = workspaceRepository.application;
                    File spacesFile = workspaceRepository.spacesFile();
                    // The parent directory is created first so that writing the temporary file
                    // cannot fail for a missing folder.
                    File spaces = spacesFile.getParentFile();
                    if (spaces != null) {
                        spaces.mkdirs();
                    }
                    File spacesFile2 = workspaceRepository.spacesFile();
                    String path3 = spacesFile2.getPath();
                    // The list is written to the path plus ".tmp" and then renamed over the real
                    // file, so a crash mid-write leaves the previous file intact.
                    File spacesFile3 = new File(StringConcatKt.appendSuffix(path3, ".tmp"));
                    CollectionSerializer format = workspaceRepository.serializer;
                    String raw7 = workspaceRepository.store.encode(format, (List) input);
                    FileUtils.writeText(spacesFile3, raw7);
                    File backupRepo = workspaceRepository.spacesFile();
                    // The renameTo result is not checked, so a failed rename leaves the new data
                    // only in the temporary file.
                    spacesFile3.renameTo(backupRepo);
                    descendantItem = null;
                    // The encrypted index backup runs only when a master key is available; without
                    // one the task returns null.
                    SecretKeySpec key4 = VaultKeys.loadMasterKeySpec(application4);
                    if (key4 != null) {
                        try {
                            WorkspaceIndex workspaceIndex = WorkspaceIndex.instance;
                            WorkspaceIndex.save(application4, key4);
                            descendantItem = Unit.INSTANCE;
                        } catch (Exception e4) {
                            // A failed backup is logged and not rethrown. The returned value is
                            // Log.w's byte count, not Unit, so callers can tell this case apart.
                            return new Integer(Log.w("WorkspaceRepository", "Backing up the spaces list failed", e4));
                        }
                    }
                    // This is Unit after a successful backup, or null when no key was found.
                    return descendantItem;
                }
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown as is; sneakyThrow never returns, and the throw keyword
            // only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // unlockVaultInternal moved to VaultTask.java

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because generics are erased, this cast is never checked at runtime, so checked
        // exceptions pass through without being wrapped or declared.
        throw (T) thrown;
    }
}
