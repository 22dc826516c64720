/*
 * Hosts the media hub screen: the activity takes a MediaViewModel and a StateFlow from a
 * per-activity component, sets Compose content, and on resume launches a task in its scope when
 * the lazily computed isLoaded flag is false. HistoryRow draws one PlaybackEntry as a clickable
 * row with an icon tile, a title and a details line. ClipboardPanel draws a dimmed full-screen
 * scrim with a centred panel. The panel's content gets a URL state prefilled from the clipboard,
 * and an alert dialog is shown while an entry is selected. openVideo starts the player for a URI
 * and sends request headers only for http and https URIs. Both composables must match every start
 * call with an end call, and they must read remembered slots in the same order on every
 * composition.
 */
package com.zenveria.app.media.player;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;

import com.zenveria.app.global.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.ActivityComponent;
import unnamed.ComponentAccess;
import unnamed.ds;
import unnamed.ActivityExtensions;
import unnamed.AppComponents;
import unnamed.CommonUtils;
import unnamed.Closeables;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.Composer;
import unnamed.CurrentWorkspaceId;
import unnamed.DialogConfirmLambda;
import unnamed.DialogDismissLambda;
import unnamed.DialogTextLambda;
import unnamed.DialogTitleLambda;
import unnamed.FailureResult;
import unnamed.HubState;
import unnamed.LayoutNodes;
import unnamed.MediaHubAction;
import unnamed.MediaCandidate;
import unnamed.PlaybackEntry;
import unnamed.MediaHubCard;
import unnamed.MediaHubCompose;
import unnamed.MediaViewModel;
import unnamed.NodeUpdates;
import unnamed.Paddings;
import unnamed.PanelRestartLambda;
import unnamed.PickerResultHandler;
import unnamed.PlayerIntents;
import unnamed.ResumeTaskLambda;
import unnamed.RestartScope;
import unnamed.Rows;
import unnamed.Columns;
import unnamed.Boxes;
import unnamed.Shapes;
import unnamed.Sizes;
import unnamed.StatusBarStyler;
import unnamed.StyleReader;
import unnamed.StyleState;
import unnamed.Surfaces;
import unnamed.Texts;
import unnamed.TextStyles;
import unnamed.Typographies;
import unnamed.UiConstants;
import unnamed.fi4;
import unnamed.p53;

public final class MediaHubActivity extends AppCompatActivity {
   public static final int DEFAULT_STATE;
   public static final int MODE;
   public static final int NO_FLAGS;
   public static final int STABILITY;
   /**
    * Set in onCreate before super.onCreate, so it stays null until onCreate runs.
    */
   public MediaViewModel mediaRepository;
   public kotlinx.coroutines.flow.StateFlow viewModel;
   public final MutableStateFlow stateHolder = StateFlowKt.MutableStateFlow(HubState.EMPTY);
   /**
    * Computed once by MediaHubAction on the first getValue and then cached for this activity
    * instance; onResume and openVideo both read it.
    */
   public final Lazy isLoaded;
   /**
    * Registered in the constructor because an activity result launcher must be registered before
    * the activity reaches the STARTED state; picked documents go to PickerResultHandler.
    */
   public final ActivityResultLauncher filePickerLauncher;

   static {
      DEFAULT_STATE = 0;
      MODE = 0;
      NO_FLAGS = 0;
      STABILITY = 0;
   }

   public MediaHubActivity() {
      MediaHubAction loadedCheck = new MediaHubAction(this, (byte) 0);
      this.isLoaded = LazyKt.lazy(loadedCheck);
      ActivityResultContracts.OpenDocument contract = new ActivityResultContracts.OpenDocument();
      this.filePickerLauncher = this.registerForActivityResult(contract, (androidx.activity.result.ActivityResultCallback) new PickerResultHandler(this, (byte) 11));
   }

   public static Uri parseHttpUri(String text) {
      String trimmed = StringsKt.trim(text).toString();
      if (!StringsKt.startsWith(trimmed, "http://", false)) {
         text = trimmed;
         if (!StringsKt.startsWith(trimmed, "https://", false)) {
            text = null;
         }
      } else {
         text = trimmed;
      }

      Uri uri;
      if (text != null) {
         uri = Uri.parse(text);
      } else {
         uri = null;
      }

      return uri;
   }

   @Override
   public final void attachBaseContext(Context context) {
      // Throws NullPointerException on a null context before the base context is wrapped.
      context.getClass();
      super.attachBaseContext(CurrentWorkspaceId.wrap(context));
   }

   @Override
   public final void onCreate(Bundle bundle) {
      // The component is built per activity, with this activity bound as viewLabel and modelLabel
      // set to false, before any of its objects are read.
      ds builder = ComponentAccess.applicationComponent(this).createSelfBinding();
      builder.modelLabel = Boolean.FALSE;
      builder.viewLabel = this;
      ActivityComponent component = builder.build();
      this.mediaRepository = (MediaViewModel) ((AppComponents) component.appComponents).mediaProvider.get();
      this.viewModel = component.createAppTheme();
      // super.onCreate runs only after both fields are assigned, so later code sees them set.
      super.onCreate(bundle);
      StatusBarStyler.applyDefaultStyle(this);
      MediaHubCard content = new MediaHubCard(this, null, null, null, (byte) 0);
      ComposeActivityHost.setComposeContent(this, new ComposeLambdaWrapper2(1315020533, true, content));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // The task is launched only while isLoaded is false; because the value is lazy, it does not
      // change for this activity instance once first read.
      if (!((Boolean) this.isLoaded.getValue()).booleanValue()) {
         BuildersKt.launch(ActivityExtensions.scopeOf(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumeTaskLambda(this, null, (byte) 11));
      }

   }

   /**
    * Composes one history row: a fixed-size tile with a glyph that depends on whether the entry is
    * remote, then a weighted column with the title and a details line made of host, progress and
    * age. onClick and onLongClick are both attached to the whole row.
    */
   public final void HistoryRow(PlaybackEntry entry, Function0 onClick, Function0 onLongClick, Composer composer, int changed) {
      composer.startRestartGroup(-1511712795);
      // Each parameter adds a "changed" or "unchanged" bit: if the entry, both lambdas and this
      // activity are all unchanged, dirty is 2|16|128|1024 = 1170.
      int dirty = changed | (composer.changed(entry) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16)
            | (composer.changedInstance(onLongClick) ? 256 : 128) | (composer.changedInstance(this) ? 2048 : 1024);
      // When dirty masked with 0x493 equals 1170 and bit 0 is clear, nothing changed, and the body
      // may be skipped in favour of skipToGroupEnd.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         Alignment.Vertical centerVertically = UiConstants.centerVertically;
         Modifier modifierRoot = Modifier.Companion;
         // The padded, clickable modifier covers the full width, so a tap anywhere on the row
         // triggers onClick and a long press triggers onLongClick.
         Modifier rowModifier = Paddings.paddingSymmetricWithMask(
               MediaHubCompose.combinedClickable(Sizes.fillMaxWidth(modifierRoot, 1.0F), onLongClick, onClick), 0.0F, 10.0F, 1);
         MeasurePolicy rowPolicy = Rows.measurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap locals = composer.currentLocals();
         Modifier rowMaterialized = Closeables.materialize(composer, rowModifier);
         composer.startNode();
         boolean inserting = composer.inserting;
         Function0 nodeFactory = LayoutNodes.factory;
         // A new layout node is created only during insertion; on later compositions the existing
         // node is reused and only the setters below update it.
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         Function2 setPolicy = UiConstants.setMeasurePolicy;
         NodeUpdates.set(setPolicy, composer, rowPolicy);
         Function2 setLocals = UiConstants.setLocals;
         NodeUpdates.set(setLocals, composer, locals);
         Integer keyHashValue = keyHash;
         Function2 setKeyHash = UiConstants.setKeyHash;
         NodeUpdates.set(setKeyHash, composer, keyHashValue);
         MediaHubCompose.reconcile(composer);
         Function2 setModifier = UiConstants.setModifier;
         NodeUpdates.set(setModifier, composer, rowMaterialized);

         // Icon tile
         Modifier iconSize = Sizes.size(modifierRoot, 36.0F);
         unnamed.LocalKey colors = StyleReader.local;
         // The tile is 36 units square and gets the theme's container colour with corners rounded
         // by 8.
         Modifier iconModifier = MediaHubCompose.background(iconSize,
               ((StyleState) composer.consume(colors)).container, Shapes.rounded(8.0F));
         MeasurePolicy boxPolicy = Boxes.measurePolicy(UiConstants.center, false);
         int iconKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap iconLocals = composer.currentLocals();
         Modifier iconMaterialized = Closeables.materialize(composer, iconModifier);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeUpdates.set(setPolicy, composer, boxPolicy);
         NodeUpdates.set(setLocals, composer, iconLocals);
         NodeUpdates.applyKeyHash(iconKeyHash, composer, setKeyHash, composer);
         NodeUpdates.set(setModifier, composer, iconMaterialized);
         boolean remote = entry.isRemote();
         String url = entry.url;
         // Remote entries show one glyph and local entries another; the choice is made anew on
         // every composition from entry.isRemote().
         Texts.text(remote ? "\ud83c\udf10" : "\ud83c\udfac", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
               composer, 0, 0, 262142);
         // Closes the icon box node; the column that follows becomes the row's next child.
         composer.end(true);

         // Title and details column
         Modifier textModifier = Paddings.paddingSides(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), 12.0F, 0.0F, 0.0F, 0.0F, 14);
         MeasurePolicy columnPolicy = Columns.measurePolicy(Arrangement.INSTANCE.getTop(), UiConstants.start, composer, 0);
         int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap columnLocals = composer.currentLocals();
         Modifier columnMaterialized = Closeables.materialize(composer, textModifier);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeUpdates.set(setPolicy, composer, columnPolicy);
         NodeUpdates.set(setLocals, composer, columnLocals);
         NodeUpdates.applyKeyHash(columnKeyHash, composer, setKeyHash, composer);
         NodeUpdates.set(setModifier, composer, columnMaterialized);
         String title = entry.title;
         // A null or blank title falls back to the entry's URL, so the first line is never left
         // empty just because no title was stored.
         String shownTitle = title == null || StringsKt.isBlank(title) ? url : title;
         unnamed.LocalKey typography = Typographies.local;
         Texts.text(shownTitle, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
               ((TextStyles) composer.consume(typography)).body, composer, 0, 24960, 110590);
         boolean remoteEntry = entry.isRemote();
         String empty = "";
         String host;
         if (remoteEntry) {
            // This empty replace group mirrors the group that the local branch opens when it reads
            // a string resource, which keeps the slot layout consistent when an entry changes
            // between remote and local.
            composer.startReplaceGroup(-1652446171);
            composer.end(false);
            // A URL with no authority gives a null host, which becomes an empty string and is
            // dropped from the details line.
            host = Uri.parse(url).getHost();
            if (host == null) {
               host = "";
            }
         } else {
            host = ActivityExtensions.groupedString(composer, -1652445656, R.string.media_history_local, composer, false);
         }
         long position = entry.position;
         Number positionValue = position;
         // A position of zero or less means no progress part at all, so progress stays null and is
         // filtered out of the details line.
         if (position <= 0L) {
            positionValue = null;
         }
         String progress;
         if (positionValue == null) {
            composer.startReplaceGroup(313899384);
            composer.end(false);
            progress = null;
         } else {
            composer.startReplaceGroup(313899385);
            Object[] formatArgs = new Object[1];
            // Positions are stored in milliseconds and formatted in whole seconds; a position of
            // 125000 becomes formatElapsedTime(125), which is "2:05".
            formatArgs[0] = DateUtils.formatElapsedTime(positionValue.longValue() / 1000L);
            String watched = ActivityExtensions.formattedString(R.string.media_history_watched, formatArgs, composer);
            long duration = entry.duration;
            Number durationValue = duration;
            if (duration <= 0L) {
               durationValue = null;
            }
            // The duration is appended only when it is positive; with a duration of 3600000 the
            // text ends with " / 1:00:00", and otherwise nothing is added.
            progress = watched + (durationValue != null
                  ? " / " + DateUtils.formatElapsedTime(durationValue.longValue() / 1000L)
                  : empty);
            composer.end(false);
         }
         long now = System.currentTimeMillis();
         String age;
         // Anything played less than 60000 ms ago shows the just-now string instead of a relative
         // time.
         if (now - entry.lastPlayed < 60000L) {
            age = ActivityExtensions.groupedString(composer, 314242431, R.string.media_history_just_now, composer, false);
         } else {
            composer.startReplaceGroup(314320117);
            composer.end(false);
            // The 60000 ms minimum resolution makes the relative text count in minutes or larger
            // units, never in seconds.
            age = DateUtils.getRelativeTimeSpanString(entry.lastPlayed, now, 60000L).toString();
         }
         // Null parts and an empty host are dropped before joining with a middle-dot separator;
         // for example, a local entry with no progress yields the local label, then the separator,
         // then the age.
         String details = String.join(" \u00b7 ",
               ArraysKt.filterNotNull(new String[]{host.length() <= 0 ? null : host, progress, age}));
         androidx.compose.ui.text.TextStyle detailStyle = ((TextStyles) composer.consume(typography)).bodySmall;
         Texts.text(details, null, ((StyleState) composer.consume(colors)).secondary, 0L, null, 0L, null, 0L, 2,
               false, 2, 0, detailStyle, composer, 0, 24960, 110586);
         // These two calls close the column and then the row, in the reverse order to how they
         // were opened.
         composer.end(true);
         composer.end(true);
      } else {
         // Reached only when every input reported unchanged, so the row keeps its previous output.
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart block is built from the same entry, lambdas and original changed flags, so
         // the runtime can recompose this row on its own.
         scope.block = new MediaHubCard((byte) 9, changed, this, entry, onClick, onLongClick);
      }

   }

   /**
    * Composes the dismissable panel. Two remembered states are shared with the panel content: the
    * URL text and the selected PlaybackEntry. A non-null selection also shows an alert dialog.
    */
   public final void ClipboardPanel(List list, Composer composer, int changed) {
      composer.startRestartGroup(-199696612);
      int dirty = changed | (composer.changed(list) ? 4 : 2) | (composer.changedInstance(this) ? 32 : 16);
      // This works like the check in HistoryRow: 18 is the "unchanged" bit for the list plus the
      // one for this activity, so an unchanged list and activity allow skipping.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         // Remembered slots are read positionally, so the order of rememberedValue calls here must
         // stay the same on every composition.
         Object urlState = composer.rememberedValue();
         Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
         if (urlState == empty) {
            // Prefill with the clipboard text when it looks like a playable media link.
            Object clipResult;
            // Reading the clipboard is wrapped in a catch of any Throwable; a failure becomes a
            // FailureResult and is treated below exactly like an empty clipboard.
            try {
               ClipboardManager clipboard = this.getSystemService(ClipboardManager.class);
               ClipData primaryClip;
               ClipData.Item item;
               CharSequence text;
               String clipText;
               // Only the text of the first clip item is used; any null along the chain yields
               // null rather than an exception.
               if (clipboard != null && (primaryClip = clipboard.getPrimaryClip()) != null
                     && (item = primaryClip.getItemAt(0)) != null && (text = item.getText()) != null
                     && (clipText = text.toString()) != null) {
                  clipResult = StringsKt.trim(clipText).toString();
               } else {
                  clipResult = null;
               }
            } catch (Throwable error) {
               clipResult = new FailureResult(error);
            }
            String clipUrl = (String) (clipResult instanceof FailureResult ? null : clipResult);
            if (clipUrl != null) {
               // Clipboard text is kept only when MediaCandidate.fromUrl accepts it, so unrelated
               // copied text does not end up in the field.
               if (MediaCandidate.fromUrl(clipUrl, false) == null) {
                  clipUrl = null;
               }
            } else {
               clipUrl = null;
            }
            // The state starts as an empty string rather than null; structural equality means
            // writing an equal string does not trigger recomposition.
            urlState = SnapshotStateKt.mutableStateOf(clipUrl == null ? "" : clipUrl, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(urlState);
         }
         MutableState url = (MutableState) urlState;
         Object selectedState = composer.rememberedValue();
         if (selectedState == empty) {
            // The selection starts as null, so no dialog appears until the panel content sets an
            // entry.
            selectedState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(selectedState);
         }
         MutableState selected = (MutableState) selectedState;
         // Fills the screen with black at 45 percent opacity behind the panel.
         Modifier scrim = MediaHubCompose.background(Sizes.fillMax,
               MediaHubCompose.black(0.45F), MediaHubCompose.rectangle());
         boolean thisChanged = composer.changedInstance(this);
         Object finishAction = composer.rememberedValue();
         // The finish lambda is re-remembered whenever this activity instance changes, so it never
         // calls finish() on a stale activity.
         if (thisChanged || finishAction == empty) {
            // ActivityActionTask case 18: finish().
            Function0 finishRef = () -> { finish(); return kotlin.Unit.INSTANCE; };
            composer.updateRememberedValue(finishRef);
            finishAction = finishRef;
         }
         // The scrim's clickable comes first in the chain, ahead of the bar, keyboard and 20-unit
         // padding, so taps in those padded margins also finish the activity.
         Modifier container = Paddings.paddingAll(MediaHubCompose.imePadding(MediaHubCompose.systemBarsPadding(
               MediaHubCompose.clickable(scrim, (Function0) finishAction))), 20.0F);
         MeasurePolicy boxPolicy = Boxes.measurePolicy(UiConstants.center, false);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap locals = composer.currentLocals();
         Modifier materialized = Closeables.materialize(composer, container);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(LayoutNodes.factory);
         } else {
            composer.useNode();
         }
         NodeUpdates.set(UiConstants.setMeasurePolicy, composer, boxPolicy);
         NodeUpdates.set(UiConstants.setLocals, composer, locals);
         Integer keyHashValue = keyHash;
         NodeUpdates.set(UiConstants.setKeyHash, composer, keyHashValue);
         MediaHubCompose.reconcile(composer);
         NodeUpdates.set(UiConstants.setModifier, composer, materialized);
         Shape panelShape = Shapes.rounded(28.0F);
         long panelColor = ((StyleState) composer.consume(StyleReader.local)).backgroundColor;
         // The panel is capped at 480 units wide, uses 28-unit rounded corners and takes its
         // colour from the current theme background.
         Modifier panelWidth = unnamed.ToolScreens.widthInMax(Modifier.Companion, 480.0F);
         Object interactionValue = composer.rememberedValue();
         MutableInteractionSource interactions = (MutableInteractionSource) (interactionValue == empty
               ? MediaHubCompose.rememberInteraction(composer)
               : interactionValue);
         // Swallows taps on the panel so they do not reach the closing scrim.
         Object consumeClick = composer.rememberedValue();
         if (consumeClick == empty) {
            consumeClick = new MediaHubCard((byte) 21, 0, null, null, null, null);
            composer.updateRememberedValue(consumeClick);
         }
         Surfaces.surface(MediaHubCompose.clickableWith(panelWidth, interactions, (Function0) consumeClick),
               panelShape, panelColor, 0L, 0.0F, 0.0F,
               fi4.P(-849278787, new MediaHubCard(this, list, url, selected, (byte) 10), composer),
               composer, 12582912, 120);
         // Closes the scrim box before the dialog branch, so the dialog is not a child of the
         // scrim.
         composer.end(true);
         PlaybackEntry value = (PlaybackEntry) selected.getValue();
         if (value == null) {
            composer.startReplaceGroup(-627153754);
            composer.end(false);
         } else {
            // The two branches use different replace-group keys, so the slots for the dialog are
            // created when a selection appears and dropped when it clears.
            composer.startReplaceGroup(-627153753);
            Object dismiss = composer.rememberedValue();
            if (dismiss == empty) {
               // The dismiss lambda is remembered once and is bound to the same selection state
               // that gates this dialog.
               dismiss = new DialogDismissLambda(selected, (byte) 1);
               composer.updateRememberedValue(dismiss);
            }
            MediaHubCompose.alertDialog((Function0) dismiss,
                  fi4.P(121607073, new DialogConfirmLambda(this, value, selected, (byte) 14), composer),
                  fi4.P(-1381491233, new DialogTitleLambda(selected, (byte) 9), composer),
                  fi4.P(1410377757, new DialogTextLambda(value, (byte) 25), composer), p53.unwrap(composer), 0);
            composer.end(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart block reruns the panel with the same list and original changed flags.
         scope.block = new PanelRestartLambda(this, list, changed, (byte) 0);
      }

   }

   /**
    * Launches the player activity for a URI with an optional title, MIME type and referring page
    * URL. If launching throws SecurityException, a toast is shown instead.
    */
   public final void openVideo(Uri uri, String title, String type, String pageUrl) {
      String url = uri.toString();
      url.getClass();
      // Headers come from CommonUtils.requestHeaders only when the scheme is exactly "http" or
      // "https"; content, file and any other scheme get an empty map.
      Map headers = !"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())
            ? MapsKt.emptyMap()
            : CommonUtils.requestHeaders(this, url, pageUrl);

      try {
         // The negated isLoaded flag is passed to PlayerIntents.create, so the player is told the
         // opposite of the flag that onResume checks.
         this.startActivity(PlayerIntents.create(this, uri, type, title, headers, !((Boolean) this.isLoaded.getValue()).booleanValue(), null, 64));
      } catch (SecurityException exception) {
         // A short toast reports that the local media is unavailable, and the hub stays open.
         Toast.makeText((Context) this, R.string.media_local_unavailable, 0).show();
      }

   }
}
