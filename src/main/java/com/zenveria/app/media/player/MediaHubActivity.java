package com.zenveria.app.media.player;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.e;

import com.zenveria.app.global.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActivityExtensions;
import unnamed.AlertDialogs;
import unnamed.AppComponents;
import unnamed.Arrangements;
import unnamed.ArrayUtils;
import unnamed.ArraysHelper;
import unnamed.BackgroundModifiers;
import unnamed.BasicShapes;
import unnamed.BoxLayouts;
import unnamed.BoxPolicy;
import unnamed.Checks;
import unnamed.ClickModifiers;
import unnamed.CollectionUtil;
import unnamed.ColorLocal;
import unnamed.ColorPalette;
import unnamed.ColorValues;
import unnamed.ColumnLayouts;
import unnamed.ColumnPolicy;
import unnamed.ComponentBuilder;
import unnamed.ComposableContent;
import unnamed.ComposableLambdas;
import unnamed.ComposeApplier;
import unnamed.ComposeContentLambda;
import unnamed.ComposeStrings;
import unnamed.Composer2;
import unnamed.ComposerEmpty;
import unnamed.CompositionKey;
import unnamed.ContentLambda;
import unnamed.ContentSetter;
import unnamed.CoroutineLauncher;
import unnamed.CurrentWorkspaceId;
import unnamed.DialogConfirmLambda;
import unnamed.DialogDismissLambda;
import unnamed.DialogTextLambda;
import unnamed.DialogTitleLambda;
import unnamed.DispatchHelper;
import unnamed.DocumentPickerLauncher;
import unnamed.EmptyMap;
import unnamed.EmptyMarker;
import unnamed.EqualityUtils;
import unnamed.FactoryLambda;
import unnamed.FailureResult;
import unnamed.FlowFactory;
import unnamed.FunctionRef;
import unnamed.FunctionReferenceLambda;
import unnamed.HistoryItem;
import unnamed.InteractionTracker;
import unnamed.LayoutConstants;
import unnamed.LayoutWeight;
import unnamed.LazyValue;
import unnamed.LoadedCheckLambda;
import unnamed.LocalValues;
import unnamed.MediaCandidate;
import unnamed.MediaEntry;
import unnamed.MediaRepository;
import unnamed.MediaViewModel;
import unnamed.ModifierMaterializer;
import unnamed.ModifierRoot;
import unnamed.MutableValue;
import unnamed.NodeFactories;
import unnamed.NodeSetter;
import unnamed.NodeUpdater;
import unnamed.PaddingModifiers;
import unnamed.PanelRestartLambda;
import unnamed.PickerContract;
import unnamed.PickerResultHandler;
import unnamed.PlayerIntents;
import unnamed.RestartScope;
import unnamed.ResumeTaskLambda;
import unnamed.RoundedShape;
import unnamed.RowLayouts;
import unnamed.RowPolicy;
import unnamed.ShapeFactory;
import unnamed.SizeModifiers;
import unnamed.StateFlowHolder;
import unnamed.StatusBarStyler;
import unnamed.StringChecks;
import unnamed.StringUtils;
import unnamed.Surfaces;
import unnamed.TextComposables;
import unnamed.TextStyleSpec;
import unnamed.TextStyles;
import unnamed.TypographyLocal;
import unnamed.UiCallback;
import unnamed.UiModifier;
import unnamed.VaultUiHelpers;
import unnamed.VerticalAlignment;

public final class MediaHubActivity extends AppCompatActivity {
   public static final int DEFAULT_STATE;
   public MediaRepository mediaRepository;
   public MediaViewModel viewModel;
   public final StateFlowHolder stateHolder = FlowFactory.stateFlow(HistoryItem.EMPTY);
   public final LazyValue isLoaded;
   public final DocumentPickerLauncher filePickerLauncher;

   static {
      DEFAULT_STATE = 0;
   }

   public MediaHubActivity() {
      LoadedCheckLambda loadedCheck = new LoadedCheckLambda(this, (byte) 0);
      this.isLoaded = new LazyValue(loadedCheck);
      PickerContract contract = new PickerContract((byte) 2);
      this.filePickerLauncher = (DocumentPickerLauncher) this.m(new PickerResultHandler(this, (byte) 11), contract);
   }

   public static Uri parseHttpUri(String text) {
      String trimmed = StringUtils.trim(text).toString();
      if (!StringChecks.startsWith(trimmed, "http://", false)) {
         text = trimmed;
         if (!StringChecks.startsWith(trimmed, "https://", false)) {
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
      // Fails fast with a NullPointerException on a null context before wrapping.
      context.getClass();
      super.attachBaseContext(CurrentWorkspaceId.wrap(context));
   }

   @Override
   public final void onCreate(Bundle bundle) {
      // The repository and view model are assigned before super.onCreate, so they are already set
      // when the Compose content below is created.
      ComponentBuilder builder = VaultUiHelpers.componentOf(this).component();
      builder.managed = Boolean.FALSE;
      builder.activity = this;
      DispatchHelper component = builder.build();
      this.mediaRepository = (MediaRepository) ((AppComponents) component.tertiary).mediaRepositoryProvider.get();
      this.viewModel = component.createAppTheme();
      super.onCreate(bundle);
      StatusBarStyler.applyDefaultStyle(this);
      ContentLambda content = new ContentLambda(this, (byte) 0);
      ContentSetter.setContent(this, new ComposableContent(1315020533, true, content));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // The resume task runs only while isLoaded is false. It is launched in lifecycleScope, so it
      // is cancelled with the activity.
      if (!((Boolean) this.isLoaded.getValue()).booleanValue()) {
         CoroutineLauncher.launch(ActivityExtensions.lifecycleScope(this), null, null, new ResumeTaskLambda(this, null, (byte) 11), 3);
      }

   }

   /**
    * Draws one history entry: an icon tile, then a weighted column with the title and a details
    * line. Tap and long press go to separate callbacks.
    */
   public final void HistoryRow(MediaEntry entry, UiCallback onClick, UiCallback onLongClick, Composer2 composer, int changed) {
      composer.startRestartGroup(-1511712795);
      // Each parameter has a changed/unchanged bit pair: entry 4/2, onClick 32/16, onLongClick
      // 256/128, this 2048/1024.
      int dirty = changed | (composer.changed(entry) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16)
            | (composer.changedInstance(onLongClick) ? 256 : 128) | (composer.changedInstance(this) ? 2048 : 1024);
      // 0x493 masks every pair plus bit 0. The body is skipped only when the result is 1170
      // (2|16|128|1024): every input unchanged and bit 0 clear.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         VerticalAlignment centerVertically = LayoutConstants.centerVertically;
         ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
         UiModifier rowModifier = PaddingModifiers.paddingSymmetric(
               ClickModifiers.combinedClickable(SizeModifiers.fillMaxWidth(modifierRoot, 1.0F), onLongClick, onClick), 0.0F, 10.0F, 1);
         RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.rowStart, centerVertically, composer, 48);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalValues locals = composer.currentLocals();
         UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
         composer.startNode();
         boolean inserting = composer.inserting;
         FactoryLambda nodeFactory = NodeFactories.layoutNode;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeSetter setPolicy = LayoutConstants.setMeasurePolicy;
         NodeUpdater.update(setPolicy, composer, rowPolicy);
         NodeSetter setLocals = LayoutConstants.setLocals;
         NodeUpdater.update(setLocals, composer, locals);
         Integer keyHashValue = keyHash;
         NodeSetter setKeyHash = LayoutConstants.setKeyHash;
         NodeUpdater.update(setKeyHash, composer, keyHashValue);
         NodeUpdater.reconcile(composer);
         NodeSetter setModifier = LayoutConstants.setModifier;
         NodeUpdater.update(setModifier, composer, rowMaterialized);

         // Icon tile
         UiModifier iconSize = SizeModifiers.size(modifierRoot, 36.0F);
         CompositionKey colors = ColorLocal.current;
         UiModifier iconModifier = BackgroundModifiers.background(iconSize,
               ((ColorPalette) composer.consume(colors)).tileBackground, ShapeFactory.roundedCorner(8.0F));
         BoxPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(LayoutConstants.center, false);
         int iconKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalValues iconLocals = composer.currentLocals();
         UiModifier iconMaterialized = ModifierMaterializer.materialize(composer, iconModifier);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeUpdater.update(setPolicy, composer, boxPolicy);
         NodeUpdater.update(setLocals, composer, iconLocals);
         ComposeApplier.updateKeyHash(iconKeyHash, composer, setKeyHash, composer);
         NodeUpdater.update(setModifier, composer, iconMaterialized);
         // The tile shows one glyph for remote entries and another for local ones.
         boolean remote = entry.isRemote();
         String url = entry.url;
         TextComposables.text(remote ? "\ud83c\udf10" : "\ud83c\udfac", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
               composer, 0, 0, 262142);
         composer.end(true);

         // Title and details column
         UiModifier textModifier = PaddingModifiers.paddingEdges(new LayoutWeight(1.0F, true), 12.0F, 0.0F, 0.0F, 0.0F, 14);
         ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.columnTop, LayoutConstants.start, composer, 0);
         int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalValues columnLocals = composer.currentLocals();
         UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, textModifier);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeUpdater.update(setPolicy, composer, columnPolicy);
         NodeUpdater.update(setLocals, composer, columnLocals);
         ComposeApplier.updateKeyHash(columnKeyHash, composer, setKeyHash, composer);
         NodeUpdater.update(setModifier, composer, columnMaterialized);
         String title = entry.title;
         // A blank title falls back to the raw url, so the row never shows an empty title.
         String shownTitle = StringUtils.isBlank(title) ? url : title;
         CompositionKey typography = TypographyLocal.current;
         TextComposables.text(shownTitle, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
               ((TextStyles) composer.consume(typography)).titleStyle, composer, 0, 24960, 110590);
         boolean remoteEntry = entry.isRemote();
         String empty = "";
         String host;
         // Both branches open a group so the group structure stays stable when isRemote flips. A
         // remote url without a host yields "", which is dropped from the details line.
         if (remoteEntry) {
            composer.startReplaceGroup(-1652446171);
            composer.end(false);
            host = Uri.parse(url).getHost();
            if (host == null) {
               host = "";
            }
         } else {
            host = ComposeStrings.groupString(composer, -1652445656, R.string.media_history_local, composer, false);
         }
         long position = entry.position;
         Number positionValue = position;
         // A position of zero or less means nothing was watched, and the progress segment is left
         // out.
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
            // Positions are stored in milliseconds, but formatElapsedTime takes seconds. Example:
            // 95000 ms becomes 95 s, shown as "01:35".
            formatArgs[0] = DateUtils.formatElapsedTime(positionValue.longValue() / 1000L);
            String watched = ActivityExtensions.formatString(R.string.media_history_watched, formatArgs, composer);
            long duration = entry.duration;
            Number durationValue = duration;
            // The " / total" part is appended only when a positive duration is known.
            if (duration <= 0L) {
               durationValue = null;
            }
            progress = watched + (durationValue != null
                  ? ComposeStrings.concat(" / ", DateUtils.formatElapsedTime(durationValue.longValue() / 1000L))
                  : empty);
            composer.end(false);
         }
         long now = System.currentTimeMillis();
         String age;
         // Anything played less than 60000 ms (one minute) ago reads as "just now". This includes
         // a lastPlayed later than now, because the difference is then negative. Older entries get
         // a relative span rounded to whole minutes.
         if (now - entry.lastPlayed < 60000L) {
            age = ComposeStrings.groupString(composer, 314242431, R.string.media_history_just_now, composer, false);
         } else {
            composer.startReplaceGroup(314320117);
            composer.end(false);
            age = DateUtils.getRelativeTimeSpanString(entry.lastPlayed, now, 60000L).toString();
         }
         // Null segments are dropped before joining with " · ", so a local entry with no progress
         // shows just "label · age".
         String details = CollectionUtil.joinToString(
               ArrayUtils.filterNotNull(new String[]{host.length() <= 0 ? null : host, progress, age}), " \u00b7 ", null, null,
               null, 62);
         TextStyleSpec detailStyle = ((TextStyles) composer.consume(typography)).detailStyle;
         TextComposables.text(details, null, ((ColorPalette) composer.consume(colors)).subtleText, 0L, null, 0L, null, 0L, 2,
               false, 2, 0, detailStyle, composer, 0, 24960, 110586);
         composer.end(true);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         // On recomposition the row is redrawn with the same entry and callbacks, and with the
         // original changed flags.
         scope.block = new ComposeContentLambda((byte) 9, changed, this, entry, onClick, onLongClick);
      }

   }

   /**
    * Overlay panel. A dimmed scrim finishes the activity when tapped, and a centred surface holds
    * the list, a url field and a confirmation dialog for the selected entry.
    */
   public final void ClipboardPanel(List list, Composer2 composer, int changed) {
      composer.startRestartGroup(-199696612);
      // Bit pairs: list 4/2, this 32/16. The body is skipped only when the masked value is 18
      // (2|16), meaning both are unchanged and bit 0 is clear.
      int dirty = changed | (composer.changed(list) ? 4 : 2) | (composer.changedInstance(this) ? 32 : 16);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         Object urlState = composer.rememberedValue();
         EmptyMarker empty = ComposerEmpty.EMPTY;
         // The clipboard is read only on the first composition. After that the remembered url
         // state keeps whatever the user typed.
         if (urlState == empty) {
            // Prefill with the clipboard text when it looks like a playable media link.
            Object clipResult;
            // Any failure while reading the clipboard becomes a FailureResult and is treated like
            // no text. That includes an empty clip, where getItemAt(0) throws. Only the first clip
            // item is used.
            try {
               ClipboardManager clipboard = this.getSystemService(ClipboardManager.class);
               ClipData primaryClip;
               ClipData.Item item;
               CharSequence text;
               String clipText;
               if (clipboard != null && (primaryClip = clipboard.getPrimaryClip()) != null
                     && (item = primaryClip.getItemAt(0)) != null && (text = item.getText()) != null
                     && (clipText = text.toString()) != null) {
                  clipResult = StringUtils.trim(clipText).toString();
               } else {
                  clipResult = null;
               }
            } catch (Throwable error) {
               clipResult = new FailureResult(error);
            }
            String clipUrl = (String) (clipResult instanceof FailureResult ? null : clipResult);
            if (clipUrl != null) {
               Set supportedTypes = MediaCandidate.supportedTypes;
               // Clipboard text that matchMedia rejects is discarded, so the field starts as ""
               // rather than with unrelated text.
               if (ActivityExtensions.matchMedia(clipUrl, false) == null) {
                  clipUrl = null;
               }
            } else {
               clipUrl = null;
            }
            urlState = e.e(clipUrl == null ? "" : clipUrl);
            composer.updateRememberedValue(urlState);
         }
         MutableValue url = (MutableValue) urlState;
         Object selectedState = composer.rememberedValue();
         // A null selection means no dialog is shown. Setting an entry opens the dialog below.
         if (selectedState == empty) {
            selectedState = e.e(null);
            composer.updateRememberedValue(selectedState);
         }
         MutableValue selected = (MutableValue) selectedState;
         UiModifier scrim = BackgroundModifiers.background(SizeModifiers.fillMaxSizeModifier,
               ColorValues.withAlpha(0.45F, ColorValues.BLACK), BasicShapes.rectangle);
         boolean thisChanged = composer.changedInstance(this);
         Object finishAction = composer.rememberedValue();
         // The finish reference is rebuilt when the activity instance changes, so the scrim never
         // finishes a stale activity.
         if (thisChanged || finishAction == empty) {
            FunctionReferenceLambda finishRef = new FunctionReferenceLambda(0, this, MediaHubActivity.class, "finish", "finish()V", 0, (byte) 18);
            composer.updateRememberedValue(finishRef);
            finishAction = finishRef;
         }
         UiModifier container = PaddingModifiers.paddingAll(ArraysHelper.imePadding(ArraysHelper.systemBarsPadding(
               ClickModifiers.clickable(scrim, false, null, (UiCallback) (FunctionRef) finishAction, 15))), 20.0F);
         BoxPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(LayoutConstants.center, false);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalValues locals = composer.currentLocals();
         UiModifier materialized = ModifierMaterializer.materialize(composer, container);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode);
         } else {
            composer.useNode();
         }
         NodeUpdater.update(LayoutConstants.setMeasurePolicy, composer, boxPolicy);
         NodeUpdater.update(LayoutConstants.setLocals, composer, locals);
         Integer keyHashValue = keyHash;
         NodeUpdater.update(LayoutConstants.setKeyHash, composer, keyHashValue);
         NodeUpdater.reconcile(composer);
         NodeUpdater.update(LayoutConstants.setModifier, composer, materialized);
         RoundedShape panelShape = ShapeFactory.roundedCorner(28.0F);
         long panelColor = ((ColorPalette) composer.consume(ColorLocal.current)).panelBackground;
         // The panel is capped at 480 wide. The outer padding and system-bar/IME insets keep it
         // clear of the screen edges and the keyboard.
         UiModifier panelWidth = SizeModifiers.widthIn(ModifierRoot.INSTANCE, 480.0F, 1);
         Object interactionValue = composer.rememberedValue();
         InteractionTracker interactions = (InteractionTracker) (interactionValue == empty
               ? ComposeStrings.rememberInteraction(composer)
               : interactionValue);
         // Swallows taps on the panel so they do not reach the closing scrim.
         Object consumeClick = composer.rememberedValue();
         if (consumeClick == empty) {
            consumeClick = new FactoryLambda((byte) 21);
            composer.updateRememberedValue(consumeClick);
         }
         Surfaces.surface(ClickModifiers.clickableWith(panelWidth, interactions, null, false, null, (UiCallback) consumeClick, 28),
               panelShape, panelColor, 0L, 0.0F, 0.0F,
               ComposableLambdas.lambda(-849278787, new ComposeContentLambda(this, list, url, selected, (byte) 10), composer),
               composer, 12582912, 120);
         composer.end(true);
         MediaEntry value = (MediaEntry) selected.getValue();
         // The two group keys differ by branch so that showing or hiding the dialog does not shift
         // the groups around it.
         if (value == null) {
            composer.startReplaceGroup(-627153754);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-627153753);
            Object dismiss = composer.rememberedValue();
            // The dismiss callback is remembered once. It only needs the selected state, which is
            // itself remembered for the panel's lifetime.
            if (dismiss == empty) {
               dismiss = new DialogDismissLambda(selected, (byte) 1);
               composer.updateRememberedValue(dismiss);
            }
            AlertDialogs.alertDialog((UiCallback) dismiss,
                  ComposableLambdas.lambda(121607073, new DialogConfirmLambda(this, value, selected, (byte) 14), composer), null,
                  ComposableLambdas.lambda(-1381491233, new DialogTitleLambda(selected, (byte) 9), composer), null,
                  ComposableLambdas.lambda(1410377757, new DialogTextLambda(value, (byte) 25), composer),
                  VaultUiHelpers.dialogProperties, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
            composer.end(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new PanelRestartLambda(this, list, changed, (byte) 0);
      }

   }

   /**
    * Starts the player for uri. Request headers from Checks.headersFor are built only for http and
    * https schemes; every other scheme gets an empty map.
    */
   public final void openVideo(Uri uri, String title, String type, String pageUrl) {
      String url = uri.toString();
      url.getClass();
      Map headers = !EqualityUtils.areEqual(uri.getScheme(), "http") && !EqualityUtils.areEqual(uri.getScheme(), "https")
            ? EmptyMap.INSTANCE
            : Checks.headersFor(this, url, pageUrl);

      try {
         // The player receives the negation of isLoaded.
         this.startActivity(PlayerIntents.create(this, uri, type, title, headers, !((Boolean) this.isLoaded.getValue()).booleanValue(), null, 64));
      } catch (SecurityException exception) {
         Toast.makeText((Context) this, R.string.media_local_unavailable, 0).show();
      }

   }
}
