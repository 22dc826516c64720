/*
 * Holds one app, camera and session component and builds one session-level object per get() call,
 * with the index fixed at construction choosing which one. Each case resolves the dependencies it
 * needs from the components' providers at the moment of the call and then constructs or returns
 * its object. Several cases draw on the same session graph, coroutine runner and quirk source
 * providers. Index 2 yields null, and any index outside 0 to 11 throws AssertionError.
 */
package unnamed;

import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.UseTorchAsFlashQuirk;

public final class CameraComponentProvider implements Provider {
   /**
    * Selects the switch case in get(); held as a byte.
    */
   public final byte index;
   public final AppComponent appComponent;
   public final CameraComponent cameraComponent;
   public final SessionComponent sessionComponent;

   public CameraComponentProvider(AppComponent appComponent, CameraComponent cameraComponent, SessionComponent sessionComponent, int index) {
      this.appComponent = appComponent;
      this.cameraComponent = cameraComponent;
      this.sessionComponent = sessionComponent;
      // The cast keeps only the low 8 bits, so 256 becomes 0 and selects case 0, and 300 becomes
      // 44 and throws in get().
      this.index = (byte)index;
   }

   @Override
   public Object get() {
      AppComponent app = this.appComponent;
      SessionComponent session = this.sessionComponent;
      CameraComponent camera = this.cameraComponent;
      byte selector = this.index;
      switch (selector) {
         case 0: {
            SessionGraph graph = (SessionGraph) session.graphProvider.get();
            CoroutineRunner runner = (CoroutineRunner) camera.runnerProvider.get();
            // A GraphProcessor is built only when the override provider yields null; otherwise
            // Failures.unsupported() runs and null is returned if that call comes back.
            if (session.overrideProvider.get() == null) {
               SurfaceTracker tracker = (SurfaceTracker) session.surfaceTrackerProvider.get();
               // These three are handed over as providers and are not resolved here.
               Provider requestProcessor = session.requestProcessorProvider;
               Provider surfaceRegistry = session.surfaceRegistryProvider;
               Provider captureSequence = session.captureSequenceProvider;
               return new GraphProcessor(graph, runner, tracker, requestProcessor, surfaceRegistry, captureSequence);
            }
            Failures.unsupported();
            return null;
         }
         case 1: {
            SessionConfig config = session.config;
            CameraBackend backend = (CameraBackend) camera.backendProvider.get();
            TraceLog.begin("CXCP");
            // Both suppliers read the same config and differ only by mode byte, 0 or 1; they
            // become the first and fourth SessionGraph arguments.
            ConfigSupplier first = new ConfigSupplier(config, (byte) 0);
            ConfigSupplier second = new ConfigSupplier(config, (byte) 1);
            GraphListener listener = config.graphListener;
            return new SessionGraph(first, backend, listener, second);
         }
         case 2:
            return null;
         case 3: {
            Provider frameDispatch = session.frameDispatchProvider;
            CoroutineRunner runner = (CoroutineRunner) camera.runnerProvider.get();
            return new FrameDispatcher(frameDispatch, runner);
         }
         case 4:
            return new CaptureSequencer(session.captureSequenceProvider, session.frameListenerProvider, (SessionGraph) session.graphProvider.get(), session.requestProcessorProvider, (CoroutineRunner) camera.runnerProvider.get(), (CameraExecutors) app.deps.executors);
         case 5: {
            LazyValue defaultControl = session.defaultControlProvider;
            LazyValue alternateControl = session.alternateControlProvider;
            // The static flag chooses between the two controls, and only the chosen provider's
            // get() is called.
            if (CaptureController.isSupported) {
               return (CameraControl) alternateControl.get();
            }
            return (CameraControl) defaultControl.get();
         }
         case 6: {
            ControlState state = (ControlState) session.controlStateProvider.get();
            FlashControl flash = (FlashControl) camera.flashControlProvider.get();
            TorchControl torch = (TorchControl) camera.torchControlProvider.get();
            ZoomControl zoom = (ZoomControl) camera.zoomControlProvider.get();
            CoroutineRunner runner = (CoroutineRunner) camera.runnerProvider.get();
            ExposureControl exposure = (ExposureControl) camera.exposureControlProvider.get();
            QuirkSource quirks = (QuirkSource) camera.quirkSourceProvider.get();
            CameraDetails details = camera.detailsProvider.provide();
            UseCaseThreads threads = (UseCaseThreads) camera.threadsProvider.get();
            // The torch-based strategy is used only when the quirk set contains
            // UseTorchAsFlashQuirk; otherwise the shared default strategy is returned.
            FlashStrategy strategy = quirks.quirks().contains(UseTorchAsFlashQuirk.class) ? new TorchFlashStrategy(quirks, details, threads) : Singletons.DEFAULT_FLASH_STRATEGY;
            CameraScope scope = (CameraScope) camera.scopeProvider.get();
            Provider frameListener = session.frameListenerProvider;
            SessionGraph graph = (SessionGraph) session.graphProvider.get();
            return new CameraControlImpl(state, flash, torch, zoom, runner, exposure, strategy, scope, frameListener, graph);
         }
         case 7: {
            // Only the scope is used below; the graph, use case manager, runner and session are
            // requested and their results discarded.
            CameraScope scope = (CameraScope) camera.scopeProvider.get();
            session.graphProvider.get();
            camera.useCaseManagerProvider.get();
            camera.runnerProvider.get();
            camera.session();
            ControlState state = new ControlState();
            // Observation starts on the scope's status after the new state has been created.
            StatusMonitor.observe(scope.status);
            return state;
         }
         case 8: {
            SessionGraph graph = (SessionGraph) session.graphProvider.get();
            CameraSession cameraSession = camera.session();
            return new GraphStateTracker(graph, cameraSession);
         }
         case 9:
            return new CaptureController((CameraScope) camera.scopeProvider.get(), session.defaultControlProvider, (CoroutineRunner) camera.runnerProvider.get(), (TorchControl) camera.torchControlProvider.get());
         case 10: {
            CoroutineRunner runner = (CoroutineRunner) camera.runnerProvider.get();
            CameraDevices devices = (CameraDevices) app.deps.devices;
            // Devices are checked for null before the manager receives them.
            ProvisionChecks.notNull(devices);
            QuirkSource quirks = (QuirkSource) camera.quirkSourceProvider.get();
            QuirkSet quirkSet = quirks.quirks();
            // The default handler is used only when none of the three quirks is present; any one
            // of them selects a SurfaceWorkaround with mode 11.
            SurfaceHandler handler = !quirkSet.contains(ConfigureSurfaceToSecondarySessionFailQuirk.class)
                    && !quirkSet.contains(PreviewOrientationIncorrectQuirk.class) && !quirkSet.contains(TextureViewIsClosedQuirk.class)
                    ? Singletons.DEFAULT_SURFACE_HANDLER : new SurfaceWorkaround((byte) 11);
            SurfaceRegistry registry = (SurfaceRegistry) session.surfaceRegistryProvider.get();
            return new SurfaceManager(runner, devices, handler, registry);
         }
         case 11:
            // Returns the config's existing stream config without building anything.
            return session.config.streamConfig;
         default:
            // The error carries the unmatched selector value.
            throw new AssertionError(selector);
      }
   }
}
