package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zenveria.app.download.manager.DownloadsActivity;
import com.zenveria.app.global.R;
import com.zenveria.app.legal.LegalDocumentActivity;
import com.zenveria.app.media.cast.CastActivity;
import com.zenveria.app.media.library.LocalMediaActivity;
import com.zenveria.app.media.player.MediaHubActivity;
import com.zenveria.app.offline.OfflinePagesActivity;
import com.zenveria.app.recovery.RecoveryActivity;
import com.zenveria.app.scan.QrScanActivity;
import com.zenveria.app.space.SpacesActivity;
import com.zenveria.app.transfer.TransferActivity;
import com.zenveria.app.update.UpdateActivity;
import com.zenveria.app.viewer.DocumentViewerActivity;
import com.zenveria.app.viewer.image.ImageViewerActivity;

import java.io.File;

/**
 * Single action type shared by many screens; step picks the branch, and receiver must be the type
 * that branch casts it to, or a ClassCastException is thrown. The update steps (28 and the rest)
 * are in UpdateActions.
 */
public final class ActivityActionTask extends ComposableFunction implements Action {
    public final byte step;

    public ActivityActionTask(int arity, Object receiver, Class owner, String name, String signature, int flags, byte step) {
        super(arity, receiver, owner, name, signature, flags);
        this.step = step;
    }

    /**
     * Returns Unit for plain actions; steps 1, 6, 9 and 13 can return a computed value instead.
     */
    @Override
    public final Object run() {
        byte step = this.step;
        String defaultType = "application/octet-stream";
        Unit unit = Unit.INSTANCE;
        Object target = receiver;
        switch (step) {
            // Case 0 moved to AiStopAction.java
            case 1:
                {
                    View view = (View) target;
                    Object wrapper = null;
                    // Returns null below API 29 or when the view has no content capture session.
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 30) {
                        ViewApi30.prepare(view);
                    }
                    if (sdk >= 29) {
                        ContentCaptureSession session = ViewApi29.contentCaptureSession(view);
                        if (session != null) {
                            wrapper = new CaptureSessionWrapper(session, view);
                        }
                    }
                    return wrapper;
                }
            // Cases 2, 3, 4, 5 moved to CastScreenAction.java.
            case 6:
                return ((DataHolder) target).data();
            // Cases 7, 8, 9, 10 moved to NoArgActionReference.java.
            case 11:
                ((DownloadsActivity) target).finish();
                return unit;
            case 12:
                {
                    InvalidationScheduler scheduler = (InvalidationScheduler) target;
                    MapData invalidatedNodes = scheduler.invalidatedNodes;
                    MapData scheduledNodes = scheduler.scheduledNodes;
                    FocusHost host = scheduler.host;
                    FocusTarget active = host.activeTarget();
                    FocusStatus inactive = FocusStatus.Inactive;
                    // With no active focus target, every scheduled listener is told it is
                    // inactive.
                    if (active == null) {
                        Object[] elements = scheduledNodes.elements;
                        long[] metadata = scheduledNodes.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // Each metadata word packs 8 control bytes. A group is scanned
                                // only if at least one byte marks a full slot, which is a byte
                                // below 128.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Every group scans 8 slots except the last, which scans 7; a
                                    // group with fewer than 8 slots ends the walk.
                                    int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        if ((word & 0xffL) < 128L) {
                                            ((FocusListenerNode) elements[(group << 3) + slot]).onFocusStateChanged(inactive);
                                        }
                                        word >>= 8;
                                    }
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    } else if (active.isAttached) {
                        // Refresh the active target's focus state before reading it, if it was
                        // invalidated.
                        if (invalidatedNodes.contains(active)) {
                            active.invalidateFocus();
                        }
                        FocusStatus activeState = active.focusState();
                        if (!active.node.isAttached) {
                            UsageSessionKt.throwIllegalState("visitAncestors called on an unattached node");
                        }
                        ActionBase node = active.node;
                        LayoutTreeNode layoutNode = ChannelKt.requireLayoutNode(active);
                        // Counts nodes with bit 0x400 met on the way up. The first one reached
                        // gets the active state itself, and listeners above a further one get
                        // ActiveParent.
                        int focusTargets = 0;
                        while (layoutNode != null) {
                            // Ancestor layout nodes whose subtree has none of the 0x1400 kinds are
                            // skipped without walking their nodes.
                            if ((((ActionBase) layoutNode.nodes.head).aggregateChildKindSet & 0x1400) != 0) {
                                for (; node != null; node = node.parent) {
                                    int kindSet = node.kindSet;
                                    if ((kindSet & 0x1400) != 0) {
                                        if ((kindSet & 0x400) != 0) {
                                            focusTargets++;
                                        }
                                        if (node instanceof FocusListenerNode && scheduledNodes.contains(node)) {
                                            if (focusTargets <= 1) {
                                                ((FocusListenerNode) node).onFocusStateChanged(activeState);
                                            } else {
                                                ((FocusListenerNode) node).onFocusStateChanged(FocusStatus.ActiveParent);
                                            }
                                            // Removed so the sweep below does not also mark this
                                            // listener inactive.
                                            scheduledNodes.remove(node);
                                        }
                                    }
                                }
                            }
                            layoutNode = layoutNode.parentNode();
                            if (layoutNode != null) {
                                NodeList nodes = layoutNode.nodes;
                                if (nodes != null) {
                                    node = (TailNode) nodes.tail;
                                    continue;
                                }
                            }
                            node = null;
                        }
                        // Listeners not reached from the active target are not on its path, so
                        // they are marked inactive.
                        Object[] elements = scheduledNodes.elements;
                        long[] metadata = scheduledNodes.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        if ((word & 0xffL) < 128L) {
                                            ((FocusListenerNode) elements[(group << 3) + slot]).onFocusStateChanged(inactive);
                                        }
                                        word >>= 8;
                                    }
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    // Focus is reset when no target is active or the root reports inactive.
                    if (host.activeTarget() == null || host.rootTarget.focusState() == inactive) {
                        host.resetFocus();
                    }
                    // Clearing both sets and the flag lets the next invalidation schedule a new
                    // pass.
                    invalidatedNodes.clear();
                    scheduledNodes.clear();
                    scheduler.invalidationScheduled = false;
                    return unit;
                }
            case 13:
                return FocusTarget.resolveFocus(((FocusTargetHolder) target).focusTarget);
            // Case 14 moved to ImageViewerAction.
            case 15:
                ((LegalDocumentActivity) target).finish();
                return unit;
            // Case 16 moved to LocalMediaContentLambda (the title bar's finish)
            // Case 17 moved to LocalMediaActivity.allow
            // Case 18 moved to MediaHubActivity.ClipboardPanel (the scrim's finish)
            // Case 19 moved to OfflinePagesCloseAction.
            // Cases 20, 21 moved to QrScanActions.
            // Cases 22, 23, 24, 25 moved to RecoveryActivityAction.
            // Case 26 moved to SpacesCloseAction
            case 27:
                ((TransferActivity) target).finish();
                return unit;
            // Case 28 and the default step moved to UpdateActions.
        }
        return unit;
    }
}
