/*
 * Holds many small callback bodies in one class. The label byte picks the branch that
 * invokeSuspend runs on the stored state object and the argument. Branches cover completion and
 * error handling for completers and repositories, close flags, debug lines for edit commands,
 * traversal decisions, drag deltas turned into page shifts, a clip path for drawing,
 * input-connection teardown, and building a WebView for a bundled legal document. The two-argument
 * edit-command constructor fixes label 7; the other constructor takes any label. Any Throwable
 * raised in a branch leaves invokeSuspend unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.zenveria.app.global.R;
import com.zenveria.app.legal.LegalDocumentActivity;
import com.zenveria.app.viewer.image.ImageViewerActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CancellationException;

public final class SwitchContinuation implements Callback2 {
   /**
    * Selects the switch branch; values outside 0 to 28 reach the default WebView branch.
    */
   public final byte label;
   /**
    * The receiver for the chosen branch, cast there to the type that branch expects.
    */
   public final Object state;

   /**
    * Fixes label 7, so invokeSuspend formats an edit command and marks it when it is this same
    * failedCommand instance.
    */
   public SwitchContinuation(EditCommand failedCommand, EditSession session) {
      this.label = 7;
      this.state = failedCommand;
   }

   /**
    * Several branches share locals declared before the switch. action defaults to continuing a
    * traversal, consumed to zero and fallback to true, so any path that does not overwrite them
    * returns those defaults.
    */
   @Override
   public final Object invokeSuspend(Object arg) {
      try {
         TraversalAction action = TraversalAction.ContinueTraversal;
         float consumed = 0.0F;
         String url = null;
         PageInfo stackPage = null;
         PageEntry page = null;
         int index = 0;
         boolean fallback = true;
         q28 unit = q28.a;
         Object target = this.state;
         switch (this.label) {
            // A null error means success and completes with null. A CancellationException cancels
            // the completer instead of failing it, so a cancellation is not reported as an error.
            case 0: {
               ResultCompleter completer = (ResultCompleter) target;
               Throwable error = (Throwable) arg;
               if (error != null) {
                  if (error instanceof CancellationException) {
                     completer.cancel();
                  } else {
                     completer.fail(error);
                  }
               } else {
                  completer.complete(null);
               }

               return unit;
            }
            case 1: {
               BatchRepository repository = (BatchRepository) target;
               LazyValue lazyStore = repository.lazyStore;
               Throwable error = (Throwable) arg;
               // Errors are emitted to the store's listeners as a DataStoreError before the
               // resource is closed.
               if (error != null) {
                  repository.store.emit(new DataStoreError(error));
               }

               // The isInitialized check keeps closing from creating the lazy resource just to
               // close it.
               if (lazyStore.isInitialized()) {
                  ((ResourceHandle) lazyStore.getValue()).close();
               }

               return unit;
            }
            case 2: {
               FlagWriter writer = (FlagWriter) target;
               IOException error = (IOException) arg;
               TimeZone zone = Zones.DEFAULT_ZONE;
               // The writer is marked closed whatever IOException was passed.
               writer.closed = true;
               return unit;
            }
            case 3: {
               JournalCache cache = (JournalCache) target;
               IOException error = (IOException) arg;
               cache.closed = true;
               return unit;
            }
            case 4: {
               Request request = (Request) target;
               FileHolder holder = (FileHolder) arg;
               // Returns a copy of the holder that carries the request's payload.
               return FileHolder.copy(holder, null, null, request.payload, 0L, 0L, null, 0, 1007);
            }
            case 5: {
               Visitor visitor = (Visitor) target;
               NodeInfo info = (NodeInfo) arg;
               // An inactive tree skips its subtree. An active node cancels its pending entry
               // against this visitor, clears pending and cleanup, and lets the traversal
               // continue.
               if (!info.tree.active) {
                  action = TraversalAction.SkipSubtreeAndContinueTraversal;
               } else {
                  PendingEntry pending = info.pending;
                  if (pending != null) {
                     pending.cancel(visitor);
                  }

                  info.pending = null;
                  info.cleanup = null;
               }

               return action;
            }
            case 6: {
               Predicate predicate = (Predicate) target;
               Candidate candidate = (Candidate) arg;
               // Candidates that are not a Match pass as true; only a Match goes through the
               // predicate.
               return candidate instanceof Match ? ((Boolean) predicate.evaluate(candidate)).booleanValue() : fallback;
            }
            case 7: {
               EditCommand failedCommand = (EditCommand) target;
               EditCommand command = (EditCommand) arg;
               // The identity match gets " > " and every other command gets three spaces, so a
               // list of these lines stays aligned with the failing command flagged.
               String marker = failedCommand == command ? " > " : "   ";
               int length;
               int cursor;
               String prefix;
               String description;
               // The two text-carrying commands report only the text length and new cursor
               // position, never the text itself.
               if (command instanceof CommitTextCommand) {
                  CommitTextCommand commit = (CommitTextCommand) command;
                  length = commit.text.value.length();
                  cursor = commit.cursor;
                  prefix = "CommitTextCommand(text.length=";
                  description = TextConcat.concatWithInts(prefix, length, ", newCursorPosition=", cursor, ")");
               } else if (!(command instanceof SetComposingTextCommand)) {
                  if (command instanceof pm6) {
                     description = ((pm6) command).toString();
                  } else if (command instanceof DeleteCommand) {
                     description = ((DeleteCommand) command).toString();
                  } else if (command instanceof MoveCommand) {
                     description = ((MoveCommand) command).toString();
                  } else if (command instanceof SetSelectionCommand) {
                     description = ((SetSelectionCommand) command).toString();
                  } else if (command instanceof FinishComposingTextCommand) {
                     description = "FinishComposingTextCommand()";
                  } else if (command instanceof DeleteAllCommand) {
                     description = "DeleteAllCommand()";
                  } else {
                     // Types not listed here are named by their simple class name, and a null name
                     // is reported as an anonymous EditCommand.
                     String simpleName = ClassNames.of(command.getClass()).simpleName();
                     description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                  }
               } else {
                  SetComposingTextCommand composing = (SetComposingTextCommand) command;
                  length = composing.text.value.length();
                  cursor = composing.cursor;
                  prefix = "SetComposingTextCommand(text.length=";
                  description = TextConcat.concatWithInts(prefix, length, ", newCursorPosition=", cursor, ")");
               }

               return marker.concat(description);
            }
            case 8: {
               Set set = (LinkedHashSet) target;
               Wrapper wrapper = (Wrapper) arg;
               // Returns whether the value was newly added. The LinkedHashSet keeps the first
               // insertion order and ignores duplicates.
               return set.add(wrapper.value);
            }
            case 9: {
               ActionList actions = (ActionList) target;
               Canvas2 canvas = (Canvas2) arg;
               Object[] items = actions.items;
               int size = actions.size;

               // Releases the first size entries of the backing array; the array may be longer
               // than size.
               for (; index < size; index++) {
                  ((Releasable) items[index]).release();
               }

               return unit;
            }
            case 10: {
               Transformer transformer = (Transformer) target;
               Key key = (Key) arg;
               Mode mode = key.mode;
               int x = key.x;
               int y = key.y;
               Object extra = key.extra;
               // Rebuilds the key with its first field cleared and mode, x, y and extra kept, then
               // returns the transformer's result for that key.
               return transformer.apply(new Key(null, mode, x, y, extra)).result;
            }
            case 11: {
               View view = (PlayerGestureOverlay) target;
               // A false result shows a short toast saying the fullscreen player failed to open.
               if (!(Boolean) arg) {
                  Toast.makeText(view.getContext(), R.string.fullscreen_open_player_failed, 0).show();
               }

               return unit;
            }
            case 12: {
               Channel2 channel = (SignalChannel) target;
               // compareAndSet on the shared Guard.fired lets only the call that flips it from
               // false to true send on the channel; later calls do nothing.
               if (Guard.fired.compareAndSet(false, true)) {
                  channel.send(unit);
               }

               return unit;
            }
            case 13: {
               Binding binding = (Binding) target;
               ka2 drawScope = (ka2) arg;
               // Bounds and config are both read from the draw scope's k0(); nothing is passed on
               // when no callback is set.
               Bounds bounds = drawScope.k0().A();
               i43 callback = binding.callback;
               if (callback != null) {
                  callback.n(bounds, (Config) drawScope.k0().Z);
               }

               return unit;
            }
            case 14: {
               Holder holder = (Holder) target;
               Node node = (Node) arg;
               // The node is attached before the listener is called, so the listener sees it
               // already attached.
               holder.attach(node);
               Callback2 listener = holder.callback;
               if (listener != null) {
                  listener.invokeSuspend(node);
               }

               return unit;
            }
            case 15: {
               ResultHolder holder = (ResultHolder) target;
               // A set signal deactivates the holder and cancels the traversal; otherwise the
               // traversal continues.
               if (((Signal) arg).isSet) {
                  holder.active = false;
                  action = TraversalAction.CancelTraversal;
               }

               return action;
            }
            case 16: {
               HttpCall call = (HttpCall) target;
               Throwable error = (Throwable) arg;
               // The call is cancelled whether or not an error was passed.
               call.cancel();
               return unit;
            }
            case 17: {
               Config config = (Config) target;
               Binder.bind((Event) arg, config);
               return unit;
            }
            case 18: {
               ImageViewerActivity activity = (ImageViewerActivity) target;
               Marker marker = (Marker) arg;
               Set extensions = ImageViewerActivity.IMAGE_EXTENSIONS;
               // Applies the default shadow policy to the activity with a ShadowListener of label
               // 1.
               ShadowPolicy.DEFAULT.apply(activity, new ShadowListener(activity, (byte) 1));
               return unit;
            }
            case 19: {
               Renderer renderer = (Renderer) target;
               zs0 scope = (zs0) arg;
               // The inset is the scope's a() scaled by the renderer's current dimension value.
               float width = ((DimensionValue) renderer.modifierState.current.getValue()).value;
               float inset = scope.a() * width;
               cj outlinePath = PathFactory.create();
               Style style = renderer.style;
               // The outline comes from the renderer's style, or from the shape tokens read from
               // the node's local scheme when style is null.
               Outlines.addOutline(outlinePath,
                     (style == null ? ShapeTokens.resolve((ShapeScheme) NodeLocals.currentValueOf(renderer, ShapeTokens.LOCAL), StyleKeys.DEFAULT) : style)
                        .outline(scope.X.g(), scope.X.getLayoutDirection(), scope));
               cj clipPath = PathFactory.create();
               // scope.X.g() packs two floats into a long; the high 32 bits give the right edge
               // and the low 32 bits the bottom. The clip rectangle runs from 0 to right and from
               // bottom minus inset to bottom. For example, bottom 100 and inset 4 give a strip
               // from 96 to 100.
               float top = Float.intBitsToFloat((int) (scope.X.g() & 0xffffffffL)) - inset;
               float right = Float.intBitsToFloat((int) (scope.X.g() >> 32));
               float bottom = Float.intBitsToFloat((int) (scope.X.g() & 0xffffffffL));
               // Checks the rectangle's edges for NaN before the rectangle is built.
               if (Float.isNaN(0.0F) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
                  PathFactory.fail("Invalid rectangle, make sure no value is NaN");
               }

               RectF rect = clipPath.b;
               // The RectF is created once and stored on the path object, so later draws reuse it.
               if (rect == null) {
                  rect = new RectF();
                  clipPath.b = rect;
               }

               rect.set(0.0F, top, right, bottom);
               Path path = clipPath.a;
               RectF bounds = clipPath.b;
               path.addRect(bounds, Path.Direction.CCW);
               cj result = PathFactory.create();
               // Combines the strip and the outline into a fresh path, which the returned
               // ContentDrawer receives along with the renderer.
               result.e(clipPath, outlinePath, 1);
               return scope.b(new ContentDrawer(result, renderer, (byte) 18));
            }
            case 20: {
               Session session = (Session) target;
               ConnectionState connectionState = (ConnectionState) arg;
               InputConnection connection = connectionState.connection;
               // Closing and then nulling the connection makes a repeated call skip the close.
               if (connection != null) {
                  connection.closeConnection();
                  connectionState.connection = null;
               }

               ActionList entries = session.list;
               Object[] items = entries.items;
               int size = entries.size;

               // Linear search for the first entry equal to this connection state.
               while (true) {
                  if (index >= size) {
                     // -1 marks not found, so nothing is removed.
                     index = -1;
                     break;
                  }

                  if (Equality.areEqual((SessionEntry) items[index], connectionState)) {
                     break;
                  }

                  index++;
               }

               if (index >= 0) {
                  entries.removeAt(index);
               }

               // onEmpty runs whenever the list ends up empty, including when nothing was removed.
               if (entries.size == 0) {
                  session.onEmpty.invoke();
               }

               return unit;
            }
            case 21:
               return ((Converter) target).convert((Integer) arg);
            case 22: {
               PagerScrollState scrollState = (PagerScrollState) target;
               // The drag delta is negated, and accepted only if the state can still consume in
               // that direction; a rejected delta returns zero consumed.
               float delta = -(Float) arg;
               if ((!(delta < 0.0F) || scrollState.canConsumeNegative()) && (!(delta > 0.0F) || scrollState.canConsumePositive())) {
                  if (!(Math.abs(scrollState.pendingScroll) <= 0.5F)) {
                     Log.warn("entered drag with non-zero pending scroll");
                  }

                  // pendingScroll accumulates deltas and acts only once its magnitude passes 0.5.
                  // For example, 0.7 rounds to a shift of 1 page against the forward direction.
                  if (Math.abs(scrollState.pendingScroll += delta) > 0.5F) {
                     float pending = scrollState.pendingScroll;
                     int steps = Rounding.toNearestInt(pending);
                     // A page is chosen only if the shift exists and, when a pending page is set,
                     // that page can shift too; the pending page advances together with it.
                     PageEntry next = ((PageEntry) ((StateHolderRef) scrollState.stateRef).getValue()).shiftedBy(steps, !scrollState.isForward);
                     if (next != null) {
                        PageEntry current = scrollState.pendingPage;
                        if (current != null) {
                           PageEntry shifted = current.shiftedBy(steps, true);
                           if (shifted != null) {
                              scrollState.pendingPage = shifted;
                              page = next;
                           }
                        } else {
                           page = next;
                        }
                     } else {
                        page = next;
                     }

                     if (page != null) {
                        scrollState.settle(page, scrollState.isForward, true);
                        scrollState.isDragging.setValue(unit);
                        // onScrolled receives how much pendingScroll dropped during settle, as the
                        // amount actually applied.
                        scrollState.onScrolled(pending - scrollState.pendingScroll, page);
                     } else {
                        // With no page to go to, any running job is cancelled and the movement is
                        // reported against the current page.
                        s14 job = scrollState.job;
                        if (job != null) {
                           job.k();
                        }

                        scrollState.onScrolled(pending - scrollState.pendingScroll, scrollState.currentPage());
                     }
                  }

                  // Any remainder still above 0.5 is taken off the consumed delta and reset to
                  // zero, so the caller gets back the part that could not be applied.
                  if (!(Math.abs(scrollState.pendingScroll) <= 0.5F)) {
                     delta -= scrollState.pendingScroll;
                     scrollState.pendingScroll = 0.0F;
                  }

                  consumed = delta;
               }

               // Negated again so the consumed amount has the caller's sign.
               return -consumed;
            }
            case 23: {
               Source source = (Source) target;
               Args args = (Args) arg;
               return new Adapter(source, (byte) 10);
            }
            case 24: {
               Receiver receiver = (Receiver) target;
               Args args = (Args) arg;
               return new Adapter(receiver, (byte) 12);
            }
            case 25:
               return target;
            case 26: {
               Sequencer sequencer = (Sequencer) target;
               return sequencer.itemFor((Integer) arg, sequencer.dispatcher);
            }
            case 27: {
               DragState dragState = (DragState) target;
               float delta = -(Float) arg;
               // Mirrors the pager branch above for PageInfo, but also sets dragging before
               // accumulating and rounds with Math.round.
               if ((!(delta < 0.0F) || dragState.canConsumeNegative()) && (!(delta > 0.0F) || dragState.canConsumePositive())) {
                  if (!(Math.abs(dragState.pendingScroll) <= 0.5F)) {
                     Log.warn("entered drag with non-zero pending scroll");
                  }

                  dragState.dragging = true;
                  if (Math.abs(dragState.pendingScroll += delta) > 0.5F) {
                     float pending = dragState.pendingScroll;
                     int steps = Math.round(pending);
                     PageInfo next = ((PageInfo) ((StateHolderRef) dragState.stateRef).getValue()).shiftedBy(steps, !dragState.isForward);
                     if (next != null) {
                        PageInfo current = dragState.pendingPage;
                        if (current != null) {
                           PageInfo shifted = current.shiftedBy(steps, true);
                           if (shifted != null) {
                              dragState.pendingPage = shifted;
                              stackPage = next;
                           }
                        } else {
                           stackPage = next;
                        }
                     } else {
                        stackPage = next;
                     }

                     if (stackPage != null) {
                        dragState.settle(stackPage, dragState.isForward, true);
                        dragState.isDragging.setValue(unit);
                        dragState.onScrolled(pending - dragState.pendingScroll, stackPage);
                     } else {
                        s14 job = dragState.job;
                        if (job != null) {
                           job.k();
                        }

                        dragState.onScrolled(pending - dragState.pendingScroll, dragState.currentPage());
                     }
                  }

                  if (!(Math.abs(dragState.pendingScroll) <= 0.5F)) {
                     delta -= dragState.pendingScroll;
                     dragState.pendingScroll = 0.0F;
                  }

                  consumed = delta;
               }

               return -consumed;
            }
            case 28: {
               Matcher matcher = (Matcher) target;
               // A null matcher accepts every argument.
               return matcher != null ? matcher.matches(arg) : fallback;
            }
            default: {
               // Builds a WebView for a legal document, with JavaScript and file access disabled
               // and a plain WebViewClient so links load inside the view.
               LegalSpec spec = (LegalSpec) target;
               Context context = (Context) arg;
               int documentIndex = LegalDocumentActivity.DEFAULT_DOCUMENT_INDEX;
               WebView view = new WebView(context);
               view.getSettings().setJavaScriptEnabled(false);
               view.getSettings().setAllowFileAccess(false);
               view.setWebViewClient(new WebViewClient());
               if (StringPredicates.startsWith("", "https://", false) || StringPredicates.startsWith("", "http://", false)) {
                  url = "";
               }

               if (url != null) {
                  view.loadUrl(url);
               } else {
                  AssetManager assets = context.getAssets();
                  Locale locale = Locale.getDefault();
                  // The asset path is legal/<documentName>_<lang>.html, where lang is zh for a
                  // Chinese default locale and en for any other. For example, the name privacy
                  // under a French locale reads legal/privacy_en.html.
                  InputStream stream = assets.open(TextConcat.concatStrings("legal/", spec.documentName, "_",
                        !Equality.areEqual(locale.getLanguage(), "zh") ? "en" : "zh", ".html"));
                  String html;
                  try {
                     // The whole stream is read as text and trimmed. If reading fails, the stream
                     // is closed with that error attached and the error is rethrown.
                     html = StringPredicates.trimText(VaultUiHelpers.readText(stream));
                  } catch (Throwable error) {
                     try {
                        throw error;
                     } finally {
                        StreamCloser.closeWithCause(stream, error);
                     }
                  }

                  stream.close();
                  // A null base URL means relative references in the HTML have no base to resolve
                  // against.
                  view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
               }

               return view;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * General constructor; label chooses the branch and state is its receiver.
    */
   public SwitchContinuation(Object state, byte label) {
      this.label = label;
      this.state = state;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable propagates as is, checked or not. The
      // RuntimeException return type lets callers write throw sneakyThrow(...) so that their code
      // ends in a throw.
      throw (T) thrown;
   }
}
