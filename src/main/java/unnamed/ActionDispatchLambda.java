/*
 * Runs one of several actions for a callable reference, chosen by a byte id fixed at construction.
 * invoke casts the bound receiver and the single argument to the types the chosen branch needs. It
 * then calls the receiver directly, launches a coroutine through BuildersKt.C, or rewrites a list
 * in place. Most branches return Unit, but the suspend-source branch passes a suspension marker
 * through, the sync branches return their builder results, the key-event branch returns whether
 * the event was handled, and the validation branch returns the validator's result.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zenveria.app.download.manager.DownloadsActivity;
import com.zenveria.app.global.R;
import com.zenveria.app.media.player.PlayerActivity;
import com.zenveria.app.offline.OfflinePagesActivity;
import com.zenveria.app.userscript.manager.UserScriptsActivity;
import com.zenveria.app.viewer.DocumentViewerActivity;
import com.zenveria.app.viewer.image.ImageViewerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public final class ActionDispatchLambda extends ComposableFunction implements Callback2 {
    /**
     * Selects which branch of invoke runs; it is set once in the constructor, so one instance
     * always performs the same action on its bound receiver.
     */
    public final byte functionId;

    /**
     * Binds the reference to downloadAddress on an ActionDispatcher2 receiver; id 6 routes invoke
     * to the branch that launches the download coroutine.
     */
    public ActionDispatchLambda(Object receiver) {
        super(1, receiver, ActionDispatcher2.class, "downloadAddress", "downloadAddress(Ljava/lang/String;)V", 0);
        this.functionId = 6;
    }

    /**
     * General constructor: arity, owner, name, signature and flags go to the superclass as the
     * reference's description, while functionId picks the invoke branch.
     */
    public ActionDispatchLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, byte functionId) {
        super(arity, receiver, owner, name, signature, flags);
        this.functionId = functionId;
    }

    @Override
    public final Object invoke(Object arg) {
        // Only the key-event branch sets this; every other branch returns something else.
        boolean handled = false;
        // The receiver this reference was bound to; each branch casts it to its own expected type,
        // so a mismatched id and receiver fails with ClassCastException.
        final Object target = this.boundReceiver;
        switch (this.functionId) {
            case 0:
                Continuation continuation = (Continuation) arg;
                Object result = ((SuspendingSource) target).load(continuation);
                // The suspension marker is returned unchanged so the caller suspends too; any
                // other completed result is replaced by Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            case 1:
                boolean booleanValue = ((Boolean) arg).booleanValue();
                BrowserSession browserSession = (BrowserSession) target;
                JobMap jobMap = browserSession.pendingJobs;
                // true only calls onEnabled; false cancels outstanding work first and then calls
                // onDisabled.
                if (booleanValue) {
                    browserSession.onEnabled();
                } else {
                    // Cancellation coroutines are launched only while a host is present, but the
                    // map and the active job are cleared below either way.
                    if (browserSession.host != null) {
                        // Walk the occupied slots of the hash table; each metadata byte describes one slot.
                        Object[] elements = jobMap.elements;
                        long[] metadata = jobMap.metadata;
                        // Groups 0 through length - 2 are walked; with fewer than two metadata
                        // words nothing is scanned.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // A group is skipped when this mask test holds for all of its
                                // bytes; otherwise its slots are examined one byte at a time.
                                if ((word & (~(word << 7)) & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // Yields 8 for every group before lastGroup and 7 for
                                    // lastGroup itself: with lastGroup 1, group 0 gets 8 slots and
                                    // group 1 gets 7.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A low byte below 128, with its high bit clear, marks an
                                        // occupied slot whose element is a pending job.
                                        if ((255 & word) < 128) {
                                            // group << 3 is group * 8, so group 1, slot 2 reads
                                            // elements[10].
                                            final Job job = (Job) elements[(group << 3) + slot];
                                            // Each cancellation runs in its own coroutine on the
                                            // session scope; the job reference is captured here
                                            // because the map is cleared right after.
                                            BuildersKt.C(browserSession.getScope(), null, null, new CancelJobBlock(browserSession, job, null, (byte) 0), 3);
                                        }
                                        // Shifts the next slot's byte into the low position for
                                        // the test above.
                                        word >>= 8;
                                    }
                                    // Only the last group has fewer than 8 slots, so this ends the
                                    // scan there.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        final Job activeJob = browserSession.activeJob;
                        if (activeJob != null) {
                            BuildersKt.C(browserSession.getScope(), null, null, new CancelJobBlock(browserSession, activeJob, null, (byte) 1), 3);
                        }
                    }
                    // Runs after the launches above, which already hold their own job references.
                    jobMap.clear();
                    browserSession.activeJob = null;
                    browserSession.onDisabled();
                }
                return Unit.INSTANCE;
            case 2:
                return ((SyncRunner) target).buildSyncItems((Continuation) arg);
            case 3:
                return ((SyncRunner) target).buildAccountItems((Continuation) arg);
            // Case 4 moved to SettingsRowLoader.
            // Case 5 moved to SettingsRowLoader.
            case 6:
                String address = (String) arg;
                // getClass() here only forces a NullPointerException when the address is null.
                address.getClass();
                ActionDispatcher2 actionDispatcher2 = (ActionDispatcher2) target;
                List retryDelays = ActionDispatcher2.retryDelays;
                // The download runs asynchronously on the application scope, so this returns Unit
                // before it finishes.
                BuildersKt.C(actionDispatcher2.appScope, null, null, new MultiStepSuspendLambda(actionDispatcher2, address, null, (byte) 6), 3);
                return Unit.INSTANCE;
            // Cases 7, 8 moved to DocumentLinkAction.
            // Cases 9, 10 moved to DownloadFileActions.java.
            case 11:
                List events = (List) arg;
                events.getClass();
                ErrorSink errorSink = (ErrorSink) target;
                errorSink.getClass();
                Iterator it3 = events.iterator();
                // Events are handled in list order; types other than ClearEvent and LaunchEvent
                // are ignored.
                while (it3.hasNext()) {
                    SyncEvent syncEvent = (SyncEvent) it3.next();
                    if (syncEvent instanceof ClearEvent) {
                        errorSink.clear(null);
                    } else if (syncEvent instanceof LaunchEvent) {
                        // UNDISPATCHED starts the block on the current thread up to its first
                        // suspension, so it begins before the next event is handled.
                        BuildersKt.C(errorSink.scope, null, CoroutineStart.UNDISPATCHED, new ContinuationWrapper((LaunchEvent) syncEvent, null, (byte) 2), 1);
                    }
                }
                return Unit.INSTANCE;
            // Cases 12, 13, 14 moved to DocumentLinkAction.
            case 15:
                ((ErrorHolder) target).onError((Throwable) arg);
                return Unit.INSTANCE;
            // Cases 16, 17 moved to SettingsRowLoader.
            // Case 18 moved to OfflinePageOpenAction.
            // Case 19 moved to SettingsRowLoader.
            // Case 20 moved to SettingsRowLoader.
            case 21:
                List entries = (List) arg;
                entries.getClass();
                ((ListFilter) target).getClass();
                // Move group markers to the front, keeping their original order.
                List groupMarkers = new ArrayList();
                for (Object entry : entries) {
                    if (((ConfigEntry) entry) instanceof GroupMarker) {
                        groupMarkers.add(entry);
                    }
                }
                entries.removeAll(groupMarkers);
                List orderedMarkers;
                // Reversing and then inserting each marker at index 0 restores the original order:
                // markers A, B become B, A, and inserting B then A leaves A, B at the front.
                if (groupMarkers.size() <= 1) {
                    orderedMarkers = CollectionUtil.toList(groupMarkers);
                } else {
                    orderedMarkers = CollectionUtil.toMutableList(groupMarkers);
                    Collections.reverse(orderedMarkers);
                }
                Iterator markerIterator = orderedMarkers.iterator();
                while (markerIterator.hasNext()) {
                    entries.add(0, (ConfigEntry) markerIterator.next());
                }
                // Scans backwards for the last PrimaryEntry; after previous(), nextIndex() is that
                // entry's index, and -1 means there is none.
                ListIterator listIterator = entries.listIterator(entries.size());
                int primaryIndex;
                while (true) {
                    if (listIterator.hasPrevious()) {
                        if (((ConfigEntry) listIterator.previous()) instanceof PrimaryEntry) {
                            primaryIndex = listIterator.nextIndex();
                            break;
                        }
                    } else {
                        primaryIndex = -1;
                        break;
                    }
                }
                // Everything before the last primary entry is dropped, including group markers
                // just moved to the front; index 0 or -1 drops nothing.
                if (primaryIndex > 0) {
                    // Fetched before removal; after primaryIndex removals from the front it sits
                    // at index 0.
                    Object primaryItem = entries.get(primaryIndex);
                    primaryItem.getClass();
                    PrimaryEntry primaryEntry = (PrimaryEntry) primaryItem;
                    for (int removed = 0; removed < primaryIndex; removed++) {
                        ConfigEntry configEntry = (ConfigEntry) entries.remove(0);
                        // The provider of each removed secondary or primary entry is handed to the
                        // surviving primary's provider as a code-15 dispatch.
                        ProxyListProvider provider = configEntry instanceof SecondaryEntry ? ((SecondaryEntry) configEntry).provider : configEntry instanceof PrimaryEntry ? ((PrimaryEntry) configEntry).provider : null;
                        if (provider != null) {
                            primaryEntry.provider.execute(new Dispatch(provider, (byte) 15));
                        }
                        // A dropped open request has its virtual camera completed with null.
                        if (configEntry instanceof OpenRequest) {
                            ((OpenRequest) configEntry).virtualCamera.complete(null);
                        }
                    }
                }
                // Collect the entries that conflict with a later one.
                Set duplicateIndices = new LinkedHashSet();
                Iterator entryIterator = entries.iterator();
                int index = 0;
                while (entryIterator.hasNext()) {
                    int nextIndex = index + 1;
                    ConfigEntry current = (ConfigEntry) entryIterator.next();
                    Integer conflictIndex = null;
                    if (current instanceof OpenRequest) {
                        OpenRequest openRequest = (OpenRequest) current;
                        String cameraId = openRequest.virtualCamera.id;
                        // The request's keys are its shared camera ids plus its own camera id.
                        Set hostKeys = CollectionUtil.toSet(CollectionUtil.plus(openRequest.sharedCameraIds, new HostKey(cameraId)));
                        int count = entries.size();
                        // Only entries after the current one are checked, and the first conflict
                        // found stops the search.
                        for (int later = nextIndex; later < count; later++) {
                            ConfigEntry other = (ConfigEntry) entries.get(later);
                            boolean contains;
                            if (other instanceof SecondaryEntry) {
                                contains = hostKeys.contains(new HostKey(((SecondaryEntry) other).id));
                            } else if (other instanceof OpenRequest) {
                                OpenRequest otherRequest = (OpenRequest) other;
                                String otherId = otherRequest.virtualCamera.id;
                                Set otherKeys = CollectionUtil.toSet(CollectionUtil.plus(otherRequest.sharedCameraIds, new HostKey(otherId)));
                                // Another open request conflicts when it has the same camera id or
                                // when its key set differs from this one's.
                                contains = Intrinsics.areEqual(cameraId, otherId) || !hostKeys.equals(otherKeys);
                            } else {
                                contains = false;
                            }
                            if (contains) {
                                conflictIndex = later;
                                break;
                            }
                        }
                    } else if (current instanceof SecondaryEntry) {
                        int count = entries.size();
                        for (int later = nextIndex; later < count; later++) {
                            ConfigEntry other = (ConfigEntry) entries.get(later);
                            // Two secondary entries conflict when their ids are equal.
                            if ((other instanceof SecondaryEntry) && Intrinsics.areEqual(((SecondaryEntry) other).id, ((SecondaryEntry) current).id)) {
                                conflictIndex = later;
                                break;
                            }
                        }
                    }
                    if (conflictIndex != null) {
                        ConfigEntry conflicting = (ConfigEntry) entries.get(conflictIndex);
                        Objects.toString(current);
                        Objects.toString(conflicting);
                        // The earlier entry of a conflicting pair is marked for removal, so the
                        // later one is kept.
                        duplicateIndices.add(index);
                        // When both are secondary entries, the kept entry's provider receives the
                        // dropped one as a code-16 dispatch.
                        if ((current instanceof SecondaryEntry) && (conflicting instanceof SecondaryEntry)) {
                            ((SecondaryEntry) conflicting).provider.execute(new Dispatch((SecondaryEntry) current, (byte) 16));
                        }
                    }
                    index = nextIndex;
                }
                ArrayList removedEntries = new ArrayList();
                // Indices are removed in ascending order, each shifted down by the count already
                // removed: for {1, 3}, index 1 goes first, then 3 - 1 = 2.
                Iterator it5 = CollectionUtil.sorted(duplicateIndices).iterator();
                while (it5.hasNext()) {
                    removedEntries.add(entries.remove(((Number) it5.next()).intValue() - removedEntries.size()));
                }
                Iterator it6 = removedEntries.iterator();
                // Removed open requests get their cameras completed with null, like those dropped
                // before the primary entry.
                while (it6.hasNext()) {
                    ConfigEntry removedEntry = (ConfigEntry) it6.next();
                    if (removedEntry instanceof OpenRequest) {
                        ((OpenRequest) removedEntry).virtualCamera.complete(null);
                    }
                }
                return Unit.INSTANCE;
            // Case 22 moved to SettingsRowLoader.
            case 23:
                long position = ((PositionChange) arg).value;
                StateHostView stateHostView = (StateHostView) target;
                stateHostView.getClass();
                // No update is launched when the view holds no current entry.
                StateEntry stateEntry = (StateEntry) DocumentTreeContract.read(stateHostView, StyleHolder.CURRENT);
                if (stateEntry != null) {
                    StateUpdate stateUpdate = new StateUpdate(stateHostView, position);
                    BuildersKt.C(stateHostView.getScope(), null, null, new StateUpdateBlock(stateHostView, position, stateEntry, stateUpdate, null), 3);
                }
                return Unit.INSTANCE;
            // Appends the argument to the holder's listener list.
            case 24:
                ((ListenerHolder) target).listeners.add((Callback2) arg);
                return Unit.INSTANCE;
            case 25:
                KeyEvent keyEvent = ((KeyEventWrapper) arg).nativeEvent;
                KeyHandler keyHandler = (KeyHandler) target;
                KeyState keyState = keyHandler.keyState;
                boolean editable = keyHandler.editable;
                CommitTextCommand commitTextCommand;
                Integer codePoint;
                // A typed key with a mapped code point becomes a commit of that character; a
                // supplementary code point yields a two-char string.
                if (PasswordTextField.isTypedEvent(keyEvent) && (codePoint = keyHandler.keyMapper.codePointOf(keyEvent)) != null) {
                    int intValue = codePoint;
                    String text = new StringBuilder().appendCodePoint(intValue).toString();
                    commitTextCommand = new CommitTextCommand(text, 1);
                } else {
                    commitTextCommand = null;
                }
                if (commitTextCommand != null) {
                    // A typed key on a non-editable field stays unhandled and is not tried against
                    // key bindings.
                    if (editable) {
                        keyHandler.sendCommands(ArraysHelper.singletonList(commitTextCommand));
                        keyState.pending = null;
                        handled = true;
                    }
                } else if (ProgressIndicator.eventType(keyEvent) == 2) {
                    KeyBinding keyBinding = KeyMap.DEFAULT.lookup(keyEvent);
                    // Bindings that edit text are skipped when the field is not editable.
                    if (keyBinding != null && (!keyBinding.editsText || editable)) {
                        ResultHolder resultHolder = new ResultHolder();
                        // Starts true; the key action receives the holder, and its final value
                        // becomes the return value.
                        resultHolder.value = true;
                        KeyActionLambda keyAction = new KeyActionLambda(keyBinding, keyHandler, resultHolder, (byte) 10);
                        Request request = keyHandler.state;
                        RequestBuilder requestBuilder = new RequestBuilder(request, keyHandler.offsetMapping, keyHandler.textLayout.getValue(), keyState);
                        keyAction.invoke(requestBuilder);
                        boolean sameSelection = Selection2.equal(requestBuilder.selection, request.selection);
                        Fingerprint fingerprint = requestBuilder.text;
                        // A new value is emitted only when the action changed the selection or the
                        // text.
                        if (!sameSelection || !Intrinsics.areEqual(fingerprint, request.text)) {
                            keyHandler.onValueChange.emit(Request.copy(request, fingerprint, requestBuilder.selection, 4));
                        }
                        // Set whenever a binding ran, even if nothing changed.
                        keyHandler.undoTracker.consumed = true;
                        handled = resultHolder.value;
                    }
                }
                return Boolean.valueOf(handled);
            case 26:
                RequestItem requestItem = (RequestItem) arg;
                requestItem.getClass();
                ((RequestValidator) target).getClass();
                // The validator's result is returned as-is instead of Unit.
                return RequestValidator.validate(requestItem);
            // Case 27 moved to EscapeRegexReference
            case 28:
                ScriptInstall scriptInstall = (ScriptInstall) arg;
                scriptInstall.getClass();
                UserScriptsActivity userScriptsActivity = (UserScriptsActivity) target;
                int scriptFlags = UserScriptsActivity.NO_FLAGS;
                userScriptsActivity.getClass();
                // Installation runs in a coroutine on the scope obtained from the activity; this
                // returns Unit without waiting.
                BuildersKt.C(ActivityExtensions.lifecycleScope(userScriptsActivity), null, null, new BrowserCoroutine(userScriptsActivity, scriptInstall, null, (byte) 27), 3);
                return Unit.INSTANCE;
            // Any functionId not matched above lands here, so the argument must be a ScriptMatch
            // and the receiver a UserScriptsActivity.
            default:
                ScriptMatch scriptMatch = (ScriptMatch) arg;
                scriptMatch.getClass();
                UserScriptsActivity userScriptsActivity2 = (UserScriptsActivity) target;
                int userScriptFlags = UserScriptsActivity.NO_FLAGS;
                userScriptsActivity2.getClass();
                BuildersKt.C(ActivityExtensions.lifecycleScope(userScriptsActivity2), null, null, new ScriptMatchBlock(userScriptsActivity2, scriptMatch, null, (byte) 1), 3);
                return Unit.INSTANCE;
        }
    }
}
