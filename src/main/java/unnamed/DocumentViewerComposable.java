/*
 * Two-argument function that draws the document viewer for a DocumentViewerActivity, with the
 * variant byte choosing the branch. Variant 0 calls AppTheme.apply with the activity's theme
 * setting and passes a new variant-1 instance of this same class as its content. Any other variant
 * reads the activity's display name, view state, config, pending-open value and session handle. It
 * then builds or reuses one callback per viewer action, each bound to the activity, and passes
 * them all to DocumentViewerScreens.screen. Both branches return Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.zenveria.app.viewer.DocumentViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DocumentViewerComposable implements Function2<Object, Object, Object> {
    /**
     * Only 0 is treated specially; every other value, including the 1 used for the themed content,
     * runs the screen branch.
     */
    public final byte variant;
    /**
     * Supplies every value read in the screen branch and is the receiver of every callback built
     * there.
     */
    public final DocumentViewerActivity activity;

    public DocumentViewerComposable(DocumentViewerActivity documentViewerActivity, byte variant) {
        this.variant = variant;
        this.activity = documentViewerActivity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0: {
                Composer composer2 = (Composer) first;
                int intValue = (Integer) second;
                // The first argument is cast to Composer and the second to Integer. N receives the
                // low bit and whether the two low bits differ from 2, so 3 gives (1, true) and 2
                // gives (0, false). When N returns false, the branch only calls Q.
                if (composer2.N(intValue & 1, (intValue & 3) != 2)) {
                    // The content lambda is a variant-1 instance for the same activity, wrapped by
                    // fi4.P with a fixed key. The two false flags and the value 3072 are passed to
                    // AppTheme.apply unchanged.
                    AppTheme.apply(this.activity.themeSetting(), false, false, fi4.P(1140004549, new DocumentViewerComposable(this.activity, (byte) 1), composer2), composer2, 3072);
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) first;
                int intValue2 = (Integer) second;
                if (composer3.N(intValue2 & 1, (intValue2 & 3) != 2)) {
                    DocumentViewerActivity activity = this.activity;
                    String displayName = activity.displayName;
                    // The view state is read from the activity's state holder on every call and is
                    // not cached here.
                    DocumentViewState viewState = (DocumentViewState) activity.viewState.getValue();
                    ViewerConfig config = activity.viewerConfig();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // Each callback is remembered and only recreated when the activity instance changes.
                    boolean changed = composer3.h(activity);
                    Object onLeave = composer3.K();
                    if (changed || onLeave == empty) {
                        // The four no-argument references built here differ only in method name
                        // and trailing byte (7 to 10). Each is stored with f0 so later calls can
                        // get it back from K.
                        NoArgActionReference reference = new NoArgActionReference(0, activity, DocumentViewerActivity.class, "leave", "leave()V", 0, (byte) 7);
                        composer3.f0(reference);
                        onLeave = reference;
                    }
                    boolean changed1 = composer3.h(activity);
                    Object onShare = composer3.K();
                    if (changed1 || onShare == empty) {
                        NoArgActionReference reference = new NoArgActionReference(0, activity, DocumentViewerActivity.class, "share", "share()V", 0, (byte) 8);
                        composer3.f0(reference);
                        onShare = reference;
                    }
                    boolean changed2 = composer3.h(activity);
                    Object onSave = composer3.K();
                    if (changed2 || onSave == empty) {
                        NoArgActionReference reference = new NoArgActionReference(0, activity, DocumentViewerActivity.class, "save", "save()V", 0, (byte) 9);
                        composer3.f0(reference);
                        onSave = reference;
                    }
                    boolean changed3 = composer3.h(activity);
                    Object onOpenWith = composer3.K();
                    if (changed3 || onOpenWith == empty) {
                        NoArgActionReference reference = new NoArgActionReference(0, activity, DocumentViewerActivity.class, "openWith", "openWith()V", 0, (byte) 10);
                        composer3.f0(reference);
                        onOpenWith = reference;
                    }
                    boolean changed4 = composer3.h(activity);
                    Object onDismiss = composer3.K();
                    if (changed4 || onDismiss == empty) {
                        // Dismiss and retry both use DocumentViewerCallback on the same activity,
                        // told apart only by byte 1 and byte 2.
                        onDismiss = new DocumentViewerCallback(activity, (byte) 1);
                        composer3.f0(onDismiss);
                    }
                    boolean changed5 = composer3.h(activity);
                    Object onOpenLink = composer3.K();
                    if (changed5 || onOpenLink == empty) {
                        // Link and entry actions take one argument each, a String or an
                        // ArchiveEntry, so they are passed to the screen as Callback2 rather than
                        // Action.
                        DocumentLinkAction lambda = new DocumentLinkAction(1, activity, DocumentViewerActivity.class, "openLink", "openLink(Ljava/lang/String;)V", 0, (byte) 7);
                        composer3.f0(lambda);
                        onOpenLink = lambda;
                    }
                    boolean changed6 = composer3.h(activity);
                    Object onOpenEntry = composer3.K();
                    if (changed6 || onOpenEntry == empty) {
                        DocumentLinkAction lambda = new DocumentLinkAction(1, activity, DocumentViewerActivity.class, "openEntry", "openEntry(Lcom/zenveria/app/viewer/archive/ArchiveEntry;)V", 0, (byte) 8);
                        composer3.f0(lambda);
                        onOpenEntry = lambda;
                    }
                    boolean changed7 = composer3.h(activity);
                    Object onPrint = composer3.K();
                    if (changed7 || onPrint == empty) {
                        // The print action is also passed to the screen as a Callback2, next to
                        // the link and entry callbacks.
                        onPrint = new DocumentPrintAction(activity, (byte) 1);
                        composer3.f0(onPrint);
                    }
                    // Pending-open and session values are read fresh on each call and are not
                    // stored through f0.
                    Integer pendingOpen = (Integer) activity.pendingOpen.getValue();
                    SessionHandle sessionHandle = (SessionHandle) activity.sessionHandle.getValue();
                    boolean changed8 = composer3.h(activity);
                    Object onRetry = composer3.K();
                    if (changed8 || onRetry == empty) {
                        onRetry = new DocumentViewerCallback(activity, (byte) 2);
                        composer3.f0(onRetry);
                    }
                    // The argument order must match screen's parameters: the four no-argument
                    // actions, then dismiss, the three one-argument callbacks, the two state
                    // values and retry, followed by the composer and 0.
                    DocumentViewerScreens.screen(displayName, viewState, config, (Action) onLeave, (Action) onShare, (Action) onSave, (Action) onOpenWith, (Action) onDismiss, (Callback2) onOpenLink, (Callback2) onOpenEntry, (Callback2) onPrint, pendingOpen, sessionHandle, (Action) onRetry, composer3, 0);
                } else {
                    composer3.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
