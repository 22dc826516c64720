/*
 * Bundles small deferred actions that share no logic: publishing state values and notifying
 * observers, checking camera stream use-case support, registering a pending intent, alternating a
 * scroll sign, placing a text selection handle, opening links, supplying a camera executor,
 * replacing line breaks in text input, and decrypting a stored key file. Each call to execute runs
 * one branch once. Branches return UnitValue.INSTANCE, a computed result, or null when there is
 * nothing to produce.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.Build;
import android.view.textclassifier.TextClassification;
import android.widget.Toast;

import com.zenveria.app.global.R;
import com.zenveria.app.transfer.TransferActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.crypto.spec.SecretKeySpec;

/**
 * One Action whose behaviour is picked by kind. The first and second fields are cast to the types
 * that branch expects, so a mismatched pair fails with ClassCastException only when execute runs.
 * Kind 14, the process-output branch, is moved to XrayOutputReader.
 */
public final class TaggedTask implements Action {

    /**
     * Kinds 0 to 8 and 10 to 13 have arms; 9, 14 and any other value reach the default arm and
     * throw IllegalStateException.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public TaggedTask(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 7 with the annotation range first and the opener second; context is not stored.
     */
    public TaggedTask(LinkContext context, AnnotationRange range, UriOpener opener) {
        this.kind = 7;
        this.first = range;
        this.second = opener;
    }


    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0: {
                SlotValue value = (SlotValue) this.first;
                SlotHolder holder = (SlotHolder) this.second;
                // Equal values do nothing; otherwise observers receive an ActionHandler of kind 4
                // wrapping the value, and the scope is invalidated through its owner when both
                // exist.
                if (!ObjectChecks.areEqual(value, holder.current)) {
                    ObserverUtils.dispatch(holder.observers, new ActionHandler(value, (byte) 4));
                    InvalidationScope scope = holder.scope;
                    if (scope != null) {
                        ScopeOwner owner = scope.owner;
                        if (owner != null) {
                            owner.invalidate(scope, null);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                UseCaseChecker checker = (UseCaseChecker) this.first;
                List list = (List) this.second;
                UseCaseSet defaults = UseCaseDefaults.DEFAULT;
                CameraDetails cameraInfo = checker.cameraInfo;
                boolean supported = false;
                // The result is false below API 33 or when the camera reports no stream use cases.
                // If the camera reports {1, 3}, streams asking for 1 and 3 give true, a stream
                // asking for 4 gives false, and an empty stream list gives true.
                if (Build.VERSION.SDK_INT >= 33) {
                    CameraCharacteristics.Key key = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
                    long[] useCases = (long[]) ((CameraReader) cameraInfo).get(key);
                    if (useCases != null && useCases.length != 0) {
                        HashSet set = new HashSet();
                        int length = useCases.length;
                        for (int i = 0; i < length; i++) {
                            set.add(useCases[i]);
                        }
                        // Supported only if every requested stream's use case is available.
                        Iterator it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                supported = true;
                                break;
                            } else if (!set.contains(((StreamSpec) it.next()).useCase.value)) {
                                break;
                            }
                        }
                    }
                }
                return Boolean.valueOf(supported);
            }
            case 2: {
                ViewState state = (ViewState) this.first;
                ((StateRef) this.second).setValue(state);
                return UnitValue.INSTANCE;
            }
            case 3: {
                Context context = (Context) this.first;
                TextClassification classification = (TextClassification) this.second;
                String text = classification.getText();
                // The request code is the text's hash, or 0 for null text, so classifications of
                // equal text share a code.
                Checks.register(PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, classification.getIntent(), 201326592));
                return UnitValue.INSTANCE;
            }
            case 4: {
                ScrollableNode node = (ScrollableNode) this.first;
                SignHolder holder = (SignHolder) this.second;
                node.tracker.update();
                // The factor is 1 only for an attached node whose direction is reversed, and 2
                // otherwise. With sign 1 and factor 2, successive calls return 2, then -2, then 2.
                int factor = (!node.attached || !((DirectionValue) (LocalValue) DocumentTreeContract.currentValueOf(node, CompositionLocals.DIRECTION)).isReversed()) ? 2 : 1;
                // The stored sign flips on every call.
                int sign = holder.sign;
                holder.sign = sign * -1;
                return Integer.valueOf(factor * sign);
            }
            case 5: {
                SelectionFlags flags = (SelectionFlags) this.first;
                TextFieldNode node = (TextFieldNode) this.second;
                if (!flags.handled && node.editor.attached) {
                    NodeUtils.refresh(node.editor.target);
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                DurationProvider provider = (DurationProvider) this.first;
                long size = ((PackedOffset) ((StateRef) this.second).getValue()).packed;
                PointValue position = provider.currentPosition();
                // Packed pair of NaN coordinates.
                long packed = 9205357640488583168L;
                if (position != null) {
                    long dragPosition = position.packed;
                    StyledText text = provider.text();
                    if (text != null && text.text.length() != 0) {
                        HandleKind handleKind = (HandleKind) ((StateHolderRef) provider.handleState).getValue();
                        // Handle kinds that map to 1 or 2 use the selection start, the high 32
                        // bits of range, and 3 uses the end, the low 32 bits. A null kind leaves
                        // the result as NaN, and any other mapping fails.
                        int handle = handleKind == null ? -1 : HandleKindSwitch.$SwitchMap$unnamed$HandleKind[handleKind.ordinal()];
                        if (handle != -1) {
                            long offset;
                            if (handle != 1 && handle != 2) {
                                if (handle != 3) {
                                    UnreachableKt.fail();
                                    return null;
                                }
                                long range = provider.selection().range;
                                int flags = Selection2.FLAGS;
                                offset = range & 4294967295L;
                            } else {
                                long range = provider.selection().range;
                                int flags = Selection2.FLAGS;
                                offset = range >> 32;
                            }
                            LayoutHolder holder = provider.layoutHolder;
                            if (holder != null) {
                                TextLayout layout = holder.layout();
                                if (layout != null) {
                                    LayoutHolder currentHolder = provider.layoutHolder;
                                    if (currentHolder != null) {
                                        StyledText source = (StyledText) currentHolder.source.text;
                                        if (source != null) {
                                            // The offset is translated through provider.mapping
                                            // and clamped to 0..text length before its line is
                                            // looked up.
                                            int index = RangeUtils.clampInt(provider.mapping.map((int) offset), 0, source.text.length());
                                            float x = Float.intBitsToFloat((int) (layout.positionOf(dragPosition) >> 32));
                                            LayoutResult result = layout.result;
                                            LineMetrics lines = result.lines;
                                            int line = lines.lineFor(index);
                                            float f = result.startOf(line);
                                            float g = result.endOf(line);
                                            // x comes from the drag position in the layout and is
                                            // clamped into the line's horizontal span; start and
                                            // end may come in either order.
                                            float clampedX = RangeUtils.clampFloat(x, Math.min(f, g), Math.max(f, g));
                                            // Follow the drag only while it stays within half the size of the clamped position.
                                            if (PackedOffset.isEqual(size, 0L) || !(Math.abs(x - clampedX) > (int) (size >> 32) / 2)) {
                                                float top = lines.top(line);
                                                float centerY = (lines.bottom(line) - top) / 2.0F + top;
                                                // The high 32 bits carry x and the low 32 bits carry
                                                // the line's vertical centre.
                                                packed = (long) Float.floatToRawIntBits(clampedX) << 32
                                                        | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return new PointValue(packed);
            }
            case 7: {
                AnnotationRange range = (AnnotationRange) this.first;
                UriOpener opener = (UriOpener) this.second;
                LinkTarget link = (LinkTarget) range.item;
                // A URL link with a listener only notifies it. Without a listener, the URL is
                // opened with an ACTION_VIEW intent from opener.context, and a missing activity
                // becomes an IllegalArgumentException naming the URL, which the outer catch
                // discards along with any other IllegalArgumentException raised inside it. A
                // ClickableLink only notifies its listener, and other link types do nothing.
                if (link instanceof UrlLink) {
                    LinkListener listener = ((UrlLink) link).listener;
                    if (listener != null) {
                        listener.onClick(link);
                    } else {
                        try {
                            String url = ((UrlLink) link).url;
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            Context context = opener.context;
                            try {
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                throw new IllegalArgumentException(FormatUtils.concat("Can't open ", url, "."), e);
                            }
                        } catch (IllegalArgumentException e) {
                            // No activity can open the link; it is ignored.
                        }
                    }
                } else if (link instanceof ClickableLink) {
                    LinkListener listener = ((ClickableLink) link).listener;
                    if (listener != null) {
                        listener.onClick(link);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                ConfigHolder config = (ConfigHolder) this.first;
                ResourceRegistry registry = (ResourceRegistry) this.second;
                Executor executor = ((ExecutorOptions) config.options).executor;
                // A configured executor is returned as is. Otherwise each call builds a new
                // single-thread pool from a PriorityThreadFactory given -3 and a ThreadNamer for
                // CXCP-Camera-E, and registers an ExecutorCloser for it in the registry under
                // ResourceType.THREAD.
                if (executor == null) {
                    ThreadNamer namer = ThreadNaming.named(ThreadNaming.DEFAULT, "CXCP-Camera-E");
                    executor = Executors.newFixedThreadPool(1, new PriorityThreadFactory(-3, namer));
                    ExecutorCloser closer = new ExecutorCloser(executor, (byte) 14);
                    registry.register(ResourceType.THREAD, closer);
                }
                return executor;
            }
            // Case 9 moved to TransferLinkCopy.
            case 10: {
                TextInputTransformer transformer = (TextInputTransformer) this.first;
                TextSnapshot snapshot = transformer.state.snapshot();
                PolicyKind policy = (PolicyKind) this.second;
                TransformContext context = (TransformContext) ((StateHolderRef) transformer.contextState).getValue();
                ChangeTracker changes = new ChangeTracker((byte) 2);
                int changed = 0;
                StringBuilder sb = new StringBuilder();
                int offset = 0;
                // Line feeds become spaces, carriage returns become zero-width no-break spaces.
                while (offset < snapshot.text.length()) {
                    int codePoint = Character.codePointAt(snapshot, offset);
                    // Each replaced code point is recorded at its output offset. Both replacements
                    // are one char long, so lengths never change: for "a\nb" the change is (1, 2,
                    // 1) and the text becomes "a b".
                    int replacement = codePoint == 10 ? 32 : codePoint == 13 ? 65279 : codePoint;
                    int charCount = Character.charCount(codePoint);
                    if (replacement != codePoint) {
                        int newCharCount = Character.charCount(replacement);
                        changes.recordChange(sb.length(), sb.length() + charCount, newCharCount);
                        changed = 1;
                    }
                    sb.appendCodePoint(replacement);
                    offset += charCount;
                }
                CharSequence sequence = sb.toString();
                // Unchanged input returns null; a freshly built string is never the same object as
                // snapshot, so only unchanged text takes that path.
                if (changed == 0) {
                    sequence = snapshot;
                }
                if (sequence == snapshot) {
                    return null;
                }
                // The selection, and the composition when there is one, are remapped through the
                // recorded changes together with the transform context.
                long selection = SelectionMapper.mapRange(snapshot.selection, changes, context);
                Selection2 composition = snapshot.composition;
                if (composition != null) {
                    long mappedComposition = SelectionMapper.mapRange(composition.packed, changes, context);
                    composition = new Selection2(mappedComposition);
                }
                return new MappedText(new TextSnapshot(sequence, selection, composition, null, null, null, null, 120), changes);
            }
            case 11: {
                Callback2 callback = (Callback2) this.first;
                // Hands the source's stored value directly to the callback.
                callback.onResult(((ResultValue) ((ResultSource) this.second)).value);
                return UnitValue.INSTANCE;
            }
            case 12: {
                ProfileRepository repository = (ProfileRepository) this.first;
                File directory = (File) this.second;
                SecretKeySpec masterKey = VaultKeys.loadMasterKeySpec(repository.context);
                // Returns null when no master key is available or the directory has no regular
                // file named key.rec; otherwise the whole file is decrypted with the master key.
                if (masterKey == null) {
                    return null;
                }
                File keyFile = new File(directory, "key.rec");
                if (!keyFile.isFile()) {
                    keyFile = null;
                }
                if (keyFile == null) {
                    return null;
                }
                SecureRandom secureRandom = CryptoUtils.random;
                return CryptoUtils.decrypt(masterKey, FileBytes.read(keyFile));
            }
            case 13: {
                SearchRef search = (SearchRef) this.first;
                ((StateRef) this.second).setValue(search);
                return UnitValue.INSTANCE;
            }
            // Default arm (kind 14, the proxy core's output reader) moved to XrayOutputReader
            default:
                // The message carries the unmatched kind.
                throw new IllegalStateException("TaggedTask " + this.kind);
        }
    }
}
