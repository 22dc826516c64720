/*
 * Runs one of several deferred callbacks chosen by kind, using four untyped slots that each branch
 * casts to the types it expects. The branches forward camera capture results, create a fragment's
 * view, complete media session connections and commands, publish a session queue once all artwork
 * loads finish, and release a texture preview surface. Session branches check isReleased first,
 * then either drop the work or settle it without running it. Kinds 0 through 11 have their own
 * arms, and every other kind runs the surface-release arm.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.ViewGroup;

import androidx.media3.session.legacy.MediaDescriptionCompat;
import androidx.media3.session.legacy.MediaSessionCompat;

import com.zenveria.app.global.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class TaggedRunnable implements Runnable {

    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object extra;
    public final Object callback;

    /**
     * What first, second, third and callback hold depends on kind; run casts each one to its
     * branch's types, so a mismatch shows up as ClassCastException only when run executes.
     */
    public TaggedRunnable(Object first, Object second, Object third, Object callback, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.extra = third;
        this.callback = callback;
    }

    /**
     * Fixes kind 3 and stores connector, command, bundle and connected in the slots case 3 reads;
     * client is not kept.
     */
    public TaggedRunnable(SessionConnector connector, ClientInfo client, String command, Bundle bundle, ConnectedClient connected) {
        this.kind = 3;
        this.first = connector;
        this.second = command;
        this.extra = bundle;
        this.callback = connected;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CaptureCallbackProxy proxy = (CaptureCallbackProxy) this.first;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.second;
                CaptureRequest request = (CaptureRequest) this.extra;
                TotalCaptureResult result = (TotalCaptureResult) this.callback;
                // Kinds 0 and 1 pass a single capture outcome to the proxy's delegate unchanged.
                proxy.delegate.onCaptureCompleted(cameraCaptureSession, request, result);
                return;
            }
            case 1: {
                CaptureCallbackProxy proxy = (CaptureCallbackProxy) this.first;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.second;
                CaptureRequest request = (CaptureRequest) this.extra;
                CaptureFailure failure = (CaptureFailure) this.callback;
                proxy.delegate.onCaptureFailed(cameraCaptureSession, request, failure);
                return;
            }
            case 2: {
                ScreenFragment fragment = (ScreenFragment) this.first;
                // The view built from the inflater, container and saved-state bundle is kept in
                // the fragment's createdView.
                fragment.createdView = fragment.createView((LayoutInflater) this.second, (ViewGroup) this.extra, (Bundle) this.callback);
                return;
            }
            case 3: {
                SessionConnector connector = (SessionConnector) this.first;
                String command = (String) this.second;
                Bundle bundle = (Bundle) this.extra;
                ConnectedClient connected = (ConnectedClient) this.callback;
                // The connection work is handed to the connector's executor instead of running on
                // the current thread.
                connector.executor.execute(new ConnectTask(connector, connected, command, bundle));
                return;
            }
            case 4: {
                SessionConnector connector = (SessionConnector) this.first;
                FutureBase future = (ClientFuture) this.second;
                ConnectionRequest request = (ConnectionRequest) this.extra;
                ClientInfo client = (ClientInfo) this.callback;
                try {
                    // The zero timeout asks for an immediate result; cancellation, execution
                    // failure, interruption or timeout all remove the client from pending instead
                    // of connecting it.
                    ConnectedClient connected = (ConnectedClient) future.get(0L, TimeUnit.MILLISECONDS);
                    // The request's result is attached to its host before onConnected, and only
                    // when shouldNotify accepts the client.
                    if (connector.shouldNotify(client)) {
                        request.host.attach(request.result, false);
                    }
                    connected.onConnected(request);
                    return;
                } catch (CancellationException | ExecutionException | InterruptedException | TimeoutException e) {
                    connector.pending.remove(client);
                    return;
                }
            }
            case 5: {
                SessionCore session = (SessionCore) this.first;
                ResultFuture future = (ResultFuture) this.second;
                ConnectionInfo connection = (ConnectionInfo) this.extra;
                CommandArgs args = (CommandArgs) this.callback;
                try {
                    // Only a RuntimeException becomes a failed future; an Error or any other
                    // throwable propagates out of run.
                    future.setResult(session.handleCommand(connection, args));
                    return;
                } catch (RuntimeException e) {
                    future.setFailure(e);
                    return;
                }
            }
            case 6: {
                QueueUpdate update = (QueueUpdate) this.first;
                AtomicInteger completed = (AtomicInteger) this.second;
                ArrayList items = (ArrayList) this.extra;
                ArrayList artworks = (ArrayList) this.callback;
                // The queue is published once the last artwork request has finished.
                if (completed.incrementAndGet() == items.size()) {
                    ArrayList queue = new ArrayList();
                    for (int i = 0; i < artworks.size(); i++) {
                        ListenableResult artwork = (ListenableResult) artworks.get(i);
                        Bitmap bitmap = null;
                        // A null or failed artwork gives a null bitmap, so its entry is still
                        // queued, only without an image.
                        if (artwork != null) {
                            try {
                                bitmap = (Bitmap) AppUtils.getUninterruptibly(artwork);
                            } catch (CancellationException | ExecutionException e) {
                                StyleKeys.warn("Failed to get bitmap", e);
                            }
                        }
                        MediaDescriptionCompat description = DescriptionFactory.create((QueueEntry) items.get(i), bitmap);
                        // Queue item ids are list positions, so three items get ids 0, 1 and 2.
                        long id = i == -1 ? -1L : i;
                        queue.add(new MediaSessionCompat.QueueItem(null, description, id));
                    }
                    ((SessionStub) update.owner).compat.setQueue(queue);
                    return;
                }
                return;
            }
            case 7: {
                LegacyBridge bridge = (LegacyBridge) this.first;
                ConnectionInfo connection = (ConnectionInfo) this.second;
                AtomicReference reference = (AtomicReference) this.extra;
                ResultSink sink = (ResultSink) this.callback;
                ListenableResult result = bridge.session.connect(connection);
                ResultRelay relay = new ResultRelay((byte) 25, reference, sink, false);
                // A ResultRelay forwards the connection result into reference and sink, with
                // DirectRunner.INSTANCE as the listener's executor.
                result.addListener(new ListenerTask(result, relay, (byte) 0), DirectRunner.INSTANCE);
                return;
            }
            case 8: {
                LegacyBridge bridge = (LegacyBridge) this.first;
                MediaControllerKey controller = (MediaControllerKey) this.second;
                ConnectionInfo connection = (ConnectionInfo) this.extra;
                PermissionRequestState request = (PermissionRequestState) this.callback;
                // After release the permission request is dropped without reaching the callback.
                if (!bridge.session.isReleased()) {
                    bridge.callback.handle(controller, connection, request.permissions, request.options);
                    return;
                }
                return;
            }
            case 9: {
                SessionCore session = (SessionCore) this.first;
                QueueCommand command = (QueueCommand) this.second;
                ConnectionInfo connection = (ConnectionInfo) this.extra;
                List items = (List) this.callback;
                // A released session skips both the refresh and the command.
                if (!session.isReleased()) {
                    session.refresh();
                    command.apply(session.player, connection, items);
                    return;
                }
                return;
            }
            case 10: {
                ConnectionTracker tracker = (ConnectionTracker) this.first;
                SessionCore session = (SessionCore) this.second;
                ConnectionInfo connection = (ConnectionInfo) this.extra;
                CompletionSignal signal = (CompletionSignal) this.callback;
                // A released session ends the pending connection: it leaves tracker.pending and
                // its signal is released, with no connect attempt.
                if (session.isReleased()) {
                    tracker.pending.remove(connection);
                    ProgressIndicator.release(signal);
                    return;
                }
                ListenableResult result = session.connect(connection);
                DispatchHelper helper = new DispatchHelper(tracker, connection, session, signal);
                TrackerExecutor executor = new TrackerExecutor(tracker, (byte) 5);
                // Once the result of connect is ready, DispatchHelper handles it on a
                // TrackerExecutor of kind 5 bound to the tracker.
                result.addListener(new ListenerTask(result, helper, (byte) 0), executor);
                return;
            }
            case 11: {
                SessionCore session = (SessionCore) this.first;
                FutureBase future = (VoidFuture) this.second;
                Consumer2 consumer = (Consumer2) this.extra;
                ListenableResult result = (ListenableResult) this.callback;
                // A released session completes the future with null without running the consumer;
                // otherwise any throwable from the consumer, Errors included, fails the future.
                if (session.isReleased()) {
                    future.complete(null);
                    return;
                }
                try {
                    consumer.accept(result);
                    future.complete(null);
                    return;
                } catch (Throwable th) {
                    future.fail(th);
                    return;
                }
            }
            // Every kind outside 0 to 11 lands here.
            default: {
                TexturePreview preview = (TexturePreview) this.first;
                Surface surface = (Surface) this.second;
                SurfaceResult result = (SurfaceResult) this.extra;
                SurfaceRequestInfo request = (SurfaceRequestInfo) this.callback;
                AppUtils.logDebug("TextureViewImpl");
                // A pending release is cancelled and forgotten before the surface itself is
                // released.
                ReleaseHandle handle = preview.pendingRelease;
                if (handle != null) {
                    handle.cancel();
                    preview.pendingRelease = null;
                }
                surface.release();
                // The preview's fields are cleared only while they still hold the result and
                // request this task was built with, so newer ones set in the meantime are kept.
                if (preview.surfaceResult == result) {
                    preview.surfaceResult = null;
                }
                if (preview.surfaceRequest == request) {
                    preview.surfaceRequest = null;
                    return;
                }
                return;
            }
        }
    }
}
