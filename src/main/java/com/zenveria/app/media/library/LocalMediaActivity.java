package com.zenveria.app.media.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.util.LruCache;

import androidx.compose.runtime.e;

import com.zenveria.app.ThemableActivity;
import com.zenveria.app.global.R;

import java.util.List;

import unnamed.Action;
import unnamed.ActivityComponent;
import unnamed.ActivityComposable;
import unnamed.ActivityLambda;
import unnamed.AndroidLocals;
import unnamed.AppBars;
import unnamed.AppColors;
import unnamed.AppComponents;
import unnamed.ArrayUtils;
import unnamed.BackgroundModifiers;
import unnamed.BasicShapes;
import unnamed.BitmapImage;
import unnamed.BoxAlignment;
import unnamed.BoxPolicies;
import unnamed.BoxScopes;
import unnamed.ClickableModifiers;
import unnamed.ClipModifiers;
import unnamed.ColorLocals;
import unnamed.ColorValues;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnPolicies;
import unnamed.ComposableLambdas;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.ComposeStrings;
import unnamed.Composer2;
import unnamed.ComposerConstants;
import unnamed.CompositionLocalKey;
import unnamed.CompositionLocalValues;
import unnamed.ContentLambda;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineTask;
import unnamed.DispatchHelper;
import unnamed.DocumentPickerLauncher;
import unnamed.DocumentTreeContract;
import unnamed.DrawAction;
import unnamed.DrawLambda;
import unnamed.EmptyMarker;
import unnamed.EmptyModifier;
import unnamed.FillModifier;
import unnamed.GroupLambda;
import unnamed.IconPainter;
import unnamed.Icons;
import unnamed.Images;
import unnamed.KeyHashUpdater;
import unnamed.LayoutConstants;
import unnamed.LayoutNodes;
import unnamed.LayoutPolicy;
import unnamed.LazyValue;
import unnamed.ListRestartLambda;
import unnamed.ListUtils;
import unnamed.MediaGroup;
import unnamed.MediaItem;
import unnamed.MediaViewModel;
import unnamed.ModifierMaterializer;
import unnamed.MutableState;
import unnamed.NavigationIconLambda;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.NodeUpdater;
import unnamed.PaddingModifiers;
import unnamed.PickerResultHandler;
import unnamed.PreferenceRepository;
import unnamed.ProducedState;
import unnamed.ProgressIndicator;
import unnamed.ProgressLambda;
import unnamed.ResourceHelpers;
import unnamed.RestartLambda;
import unnamed.RestartScope;
import unnamed.RoundedShape;
import unnamed.RowMeasurePolicy;
import unnamed.RowPolicies;
import unnamed.RowRestartLambda;
import unnamed.Shapes;
import unnamed.SizeModifiers;
import unnamed.SnapshotValue;
import unnamed.SortOrder;
import unnamed.StateProducers;
import unnamed.StoragePermissions;
import unnamed.StringUtils;
import unnamed.SuspendBlock;
import unnamed.Surfaces;
import unnamed.SystemBars;
import unnamed.TextAppearance;
import unnamed.TextComponents;
import unnamed.TextLambda;
import unnamed.TextStyles;
import unnamed.TextUnits;
import unnamed.ThumbnailCache;
import unnamed.ThumbnailLoadTask;
import unnamed.ThumbnailRestartLambda;
import unnamed.TypographyLocals;
import unnamed.UiConstants;
import unnamed.UiModifier;
import unnamed.UiNodeFactory;
import unnamed.VaultUiHelpers;
import unnamed.VerticalAlignment;
import unnamed.WeightElement;

public final class LocalMediaActivity extends ThemableActivity {
    public static final int TAB_VIDEO = 0;
    public MediaViewModel viewModel;
    public boolean initialized;
    public final LazyValue contentHolder = new LazyValue(new ActivityLambda(this, (byte) 0));
    public final MutableState selectedItem = e.e(null);
    public final MutableState pendingItem = e.e(null);
    public final MutableState hoistedState = e.e(SortOrder.DEFAULT);
    public final MutableState hasStoragePermission = e.e(Boolean.FALSE);
    public final MutableState selectedTab = e.e(0);
    public final MutableState selectedFolder = e.e(null);
    public final DocumentPickerLauncher permissionLauncher = (DocumentPickerLauncher) m(
            new PickerResultHandler(this, (byte) 4), new DocumentTreeContract((byte) 6));

    public static String groupTitle(MediaGroup group, Composer2 composer) {
        String name = group.name;
        if (name.equals("\u0000root")) {
            return ComposeStrings.groupedString(composer, -1390464290, R.string.media_library_root, composer, false);
        }
        if (name.equals("")) {
            return ComposeStrings.groupedString(composer, -1390462433, R.string.media_library_other, composer, false);
        }
        composer.startReplaceGroup(-1390460297);
        composer.endGroup(false);
        return group.name;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ActivityComponent componentBuilder = VaultUiHelpers.component(this).activityComponentBuilder();
        componentBuilder.secondary = Boolean.FALSE;
        componentBuilder.activity = this;
        DispatchHelper dispatchHelper = componentBuilder.build();
        this.appTheme = dispatchHelper.createAppTheme();
        this.preferences = (PreferenceRepository) ((AppComponents) dispatchHelper.tertiary).printProvider.get();
        this.viewModel = (MediaViewModel) ((AppComponents) dispatchHelper.tertiary).mediaProvider.get();
        super.onCreate(bundle);
        ((SnapshotValue) this.selectedTab).setValue(bundle != null ? Integer.valueOf(bundle.getInt("tab")) : 0);
        ((SnapshotValue) this.selectedFolder).setValue(bundle != null ? bundle.getString("folder") : null);
        ComposeActivityHost.setComposeContent(this, new ComposeLambdaWrapper2(-1603754055, true, new ActivityComposable(this, (byte) 3)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((SnapshotValue) this.hasStoragePermission).setValue(Boolean.valueOf(StoragePermissions.hasPermission(this)));
        CoroutineLauncher.launch(ResourceHelpers.lifecycleScope(this), null, null, new CoroutineTask(this, null, (byte) 9), 3);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("tab", getSelectedTab());
        bundle.putString("folder", (String) ((SnapshotValue) this.selectedFolder).getValue());
    }

    public final void groupItem(MediaGroup group, Action onClick, Composer2 composer, int changed) {
        composer.startRestartGroup(-1964850418);
        int dirty = changed | (composer.changedInstance(group) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16)
                | (composer.changedInstance(this) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            VerticalAlignment centerVertically = UiConstants.centerVertically;
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier rowModifier = PaddingModifiers.symmetricPadding(
                    ClickableModifiers.clickable(SizeModifiers.fillMaxWidth(modifier, 1.0F), false, null, onClick, 15), 16.0F, 8.0F);
            RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(LayoutConstants.rowStart, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalValues locals = composer.currentLocals();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            UiNodeFactory.companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = LayoutNodes.factory;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiConstants.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = UiConstants.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiConstants.setKeyHash;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeSetter setModifier = UiConstants.setModifier;
            NodeUpdater.set(setModifier, composer, rowMaterialized);
            thumbnail((MediaItem) ListUtils.first(group.items), SizeModifiers.size(modifier, 96.0F, 60.0F), composer, dirty & 0x380 | 0x38);
            UiModifier columnModifier = PaddingModifiers.padding(new WeightElement(1.0F, true), 16.0F, 0.0F, 0.0F, 0.0F, 14);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(LayoutConstants.columnTop, UiConstants.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalValues columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, columnLocals);
            KeyHashUpdater.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, columnMaterialized);
            String title = groupTitle(group, composer);
            CompositionLocalKey typographyKey = TypographyLocals.localTypography;
            TextComponents.text(title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    ((TextStyles) composer.consume(typographyKey)).title, composer, 0, 24960, 110590);
            int size = group.items.size();
            String count;
            if (getSelectedTab() == 0) {
                composer.startReplaceGroup(-1588413853);
                count = ResourceHelpers.pluralString(R.plurals.media_library_video_count, size, new Object[]{size}, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1588289884);
                count = ResourceHelpers.pluralString(R.plurals.media_library_song_count, size, new Object[]{size}, composer);
                composer.endGroup(false);
            }
            long duration = group.duration;
            String subtitle = ComposeStrings.concat(count,
                    duration > 0L ? ComposeStrings.concatenate(" \u00b7 ", DateUtils.formatElapsedTime(duration / 1000L)) : "");
            TextAppearance captionStyle = ((TextStyles) composer.consume(typographyKey)).caption;
            TextComponents.text(subtitle, null, ((AppColors) composer.consume(ColorLocals.localColors)).secondaryText, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, captionStyle, composer, 0, 0, 131066);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(this, group, onClick, changed, (byte) 12);
        }
    }

    public final void groupSection(MediaGroup group, Composer2 composer, int changed) {
        composer.startRestartGroup(-1914878516);
        int dirty = changed | (composer.changedInstance(group) ? 4 : 2) | (composer.changedInstance(this) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            NodeUpdater.scaffold(null, ComposableLambdas.remember(1116718216, new GroupLambda(this, group), composer), null, null, null, 0, 0L, 0L,
                    null, ComposableLambdas.remember(-1368914595, new ContentLambda(group, this, (byte) 11), composer), composer, 805306416, 509);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new GroupLambda(this, group, changed);
        }
    }

    public final void mediaList(List list, Composer2 composer, int changed) {
        composer.startRestartGroup(40860832);
        int dirty = changed | (composer.changed(list) ? 4 : 2) | (composer.changedInstance(this) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            NodeUpdater.scaffold(null, ComposableLambdas.remember(-744048548, new ActivityComposable(this, (byte) 5), composer), null, null, null, 0,
                    0L, 0L, null, ComposableLambdas.remember(-1818133263, new ContentLambda(this, list, (byte) 1), composer), composer, 805306416,
                    509);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ListRestartLambda(this, list, changed, (byte) 29);
        }
    }

    public final void mediaRow(MediaItem item, Long position, Action onClick, Composer2 composer, int changed) {
        composer.startRestartGroup(1480764650);
        int dirty = changed | (composer.changedInstance(item) ? 4 : 2) | (composer.changed(position) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changedInstance(this) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            VerticalAlignment centerVertically = UiConstants.centerVertically;
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier rowModifier = PaddingModifiers.symmetricPadding(
                    ClickableModifiers.clickable(SizeModifiers.fillMaxWidth(modifier, 1.0F), false, null, onClick, 15), 16.0F, 8.0F);
            RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(LayoutConstants.rowStart, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalValues locals = composer.currentLocals();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            UiNodeFactory.companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = LayoutNodes.factory;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiConstants.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = UiConstants.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiConstants.setKeyHash;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeSetter setModifier = UiConstants.setModifier;
            NodeUpdater.set(setModifier, composer, rowMaterialized);
            UiModifier boxModifier = ClipModifiers.clip(SizeModifiers.size(modifier, 128.0F, 72.0F), Shapes.rounded(8.0F));
            LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(UiConstants.topStart, false);
            int boxKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalValues boxLocals = composer.currentLocals();
            UiModifier boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.set(setLocals, composer, boxLocals);
            KeyHashUpdater.setKeyHash(boxKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, boxMaterialized);
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            int itemChanged = dirty & 0xe;
            thumbnail(item, fillMaxSize, composer, 0x38 | itemChanged | dirty >> 3 & 0x380);
            long duration = item.duration;
            BoxScopes boxScope = BoxScopes.INSTANCE;
            if (duration > 0L) {
                composer.startReplaceGroup(-1225272932);
                String durationText = DateUtils.formatElapsedTime(duration / 1000L);
                long white = ColorValues.WHITE;
                long fontSize = TextUnits.sp(11);
                TextComponents.text(durationText,
                        PaddingModifiers.symmetricPadding(BackgroundModifiers.background(
                                PaddingModifiers.uniformPadding(boxScope.align(modifier, UiConstants.bottomEnd), 4.0F),
                                ColorValues.withAlpha(0.6F, ColorValues.BLACK), Shapes.rounded(4.0F)), 4.0F, 1.0F),
                        white, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262120);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1224757278);
                composer.endGroup(false);
            }
            // Playback progress bar, shown only when a position is known.
            if (position != null && duration > 0L) {
                composer.startReplaceGroup(-1224576734);
                long progressColor = LayoutConstants.colorFromArgb(4294917437L);
                long trackColor = ColorValues.withAlpha(0.4F, ColorValues.WHITE);
                UiModifier progressModifier = SizeModifiers.height(
                        SizeModifiers.fillMaxWidth(boxScope.align(modifier, UiConstants.bottomCenter), 1.0F), 3.0F);
                int positionChanged = (dirty & 0x70) == 32 ? 1 : 0;
                int invalid = (itemChanged != 4 && !composer.changedInstance(item) ? 0 : 1) | positionChanged;
                Object progress = composer.rememberedValue();
                EmptyMarker empty = ComposerConstants.EMPTY;
                if (invalid != 0 || progress == empty) {
                    progress = new ProgressLambda(position, item, (byte) 16);
                    composer.updateRememberedValue(progress);
                }
                Action progressProvider = (Action) progress;
                Object drawStop = composer.rememberedValue();
                if (drawStop == empty) {
                    drawStop = new DrawLambda((byte) 7);
                    composer.updateRememberedValue(drawStop);
                }
                ProgressIndicator.linear(progressProvider, progressModifier, progressColor, trackColor, 0, 0.0F, (DrawAction) drawStop, composer,
                        1772928, 16);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1224036094);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            UiModifier columnModifier = PaddingModifiers.padding(new WeightElement(1.0F, true), 12.0F, 0.0F, 0.0F, 0.0F, 14);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(LayoutConstants.columnTop, UiConstants.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalValues columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, columnLocals);
            KeyHashUpdater.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, columnMaterialized);
            String fileName = item.fileName;
            String baseName = StringUtils.substringBeforeLast(fileName, '.', fileName);
            String title = baseName.length() == 0 ? fileName : baseName;
            CompositionLocalKey typographyKey = TypographyLocals.localTypography;
            TextComponents.text(title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0,
                    ((TextStyles) composer.consume(typographyKey)).body, composer, 0, 24960, 110590);
            String watched;
            if (position == null) {
                composer.startReplaceGroup(1070505203);
                composer.endGroup(false);
                watched = null;
            } else {
                composer.startReplaceGroup(1070505204);
                Object[] args = new Object[1];
                args[0] = DateUtils.formatElapsedTime(position.longValue() / 1000L);
                watched = ResourceHelpers.formattedString(R.string.media_history_watched, args, composer);
                composer.endGroup(false);
            }
            String details = ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{watched, Formatter.formatShortFileSize(context, item.size),
                    DateUtils.getRelativeTimeSpanString(item.dateAdded * 1000L, System.currentTimeMillis(), 86400000L).toString()}),
                    " \u00b7 ", null, null, null, 62);
            TextAppearance captionStyle = ((TextStyles) composer.consume(typographyKey)).caption;
            long secondaryText = ((AppColors) composer.consume(ColorLocals.localColors)).secondaryText;
            TextComponents.text(details, PaddingModifiers.padding(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), secondaryText, 0L, null, 0L, null, 0L, 0,
                    false, 2, 0, captionStyle, composer, 48, 24576, 114680);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RowRestartLambda((byte) 8, changed, this, item, position, onClick);
        }
    }

    public final void emptyState(int changed, Composer2 composer) {
        composer.startRestartGroup(-1521524146);
        int dirty = (composer.changedInstance(this) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            RoundedShape shape = Shapes.rounded(16.0F);
            long background = ((AppColors) composer.consume(ColorLocals.localColors)).cardBackground;
            Surfaces.surface(PaddingModifiers.symmetricPadding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 16.0F, 12.0F), shape,
                    background, 0L, 0.0F, 0.0F, ComposableLambdas.remember(-1447717591, new ActivityComposable(this, (byte) 1), composer), composer,
                    12582918, 120);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ActivityComposable(this, changed);
        }
    }

    public final void thumbnail(MediaItem item, UiModifier modifier, Composer2 composer, int changed) {
        composer.startRestartGroup(-456210317);
        int dirty = (composer.changedInstance(item) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            ThumbnailCache cache = ThumbnailCache.INSTANCE;
            boolean isVideo = item.isVideo;
            LruCache bitmaps = ThumbnailCache.bitmaps;
            long id = item.id;
            // Audio entries use negative keys so they never collide with video ids.
            Bitmap cached = (Bitmap) bitmaps.get(!isVideo ? -id - 1L : id);
            Uri uri = item.uri;
            boolean contextChanged = composer.changedInstance(context);
            boolean invalid = ((dirty & 0xe) == 4 || composer.changedInstance(item)) | contextChanged;
            Object loader = composer.rememberedValue();
            if (invalid || loader == ComposerConstants.EMPTY) {
                loader = new ThumbnailLoadTask(context, item, null, (byte) 11);
                composer.updateRememberedValue(loader);
            }
            ProducedState bitmapState = StateProducers.produce(cached, uri, (SuspendBlock) loader, composer, 0);
            BoxAlignment center = UiConstants.center;
            UiModifier clipped = ClipModifiers.clip(modifier, Shapes.rounded(8.0F));
            CompositionLocalKey colorsKey = ColorLocals.localColors;
            UiModifier boxModifier = BackgroundModifiers.background(clipped, ((AppColors) composer.consume(colorsKey)).thumbnailBackground,
                    BasicShapes.RECTANGLE);
            LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(center, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalValues locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
            UiNodeFactory.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiConstants.setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.set(UiConstants.setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(UiConstants.setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.set(UiConstants.setModifier, composer, materialized);
            Bitmap bitmap = (Bitmap) bitmapState.getValue();
            if (bitmap != null) {
                composer.startReplaceGroup(-1530637395);
                Images.image(new BitmapImage(bitmap), null, SizeModifiers.fillMaxSize, composer, 25008, 232);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1530470739);
                IconPainter painter = ResourceHelpers.painter(isVideo ? R.drawable.ic_media_play : R.drawable.ic_music_note, 0, composer);
                long tint = ((AppColors) composer.consume(colorsKey)).secondaryText;
                Icons.icon(painter, null, SizeModifiers.squareSize(EmptyModifier.INSTANCE, 28.0F), tint, composer, 440, 0);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ThumbnailRestartLambda(this, item, modifier, changed);
        }
    }

    public final void titleBar(String title, Action onBack, Composer2 composer, int changed) {
        composer.startRestartGroup(-1498169940);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changedInstance(onBack) ? 32 : 16)
                | (composer.changedInstance(this) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(LayoutConstants.columnTop, UiConstants.start, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalValues locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE);
            UiNodeFactory.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiConstants.setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(UiConstants.setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(UiConstants.setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.set(UiConstants.setModifier, composer, materialized);
            SystemBars.configure(false, isDarkTheme(), composer, 6);
            AppBars.topAppBar(ComposableLambdas.remember(677741150, new TextLambda(title, (byte) 8), composer), null,
                    ComposableLambdas.remember(-1396492004, new NavigationIconLambda(onBack, (byte) 7), composer), null, 0.0F, null, null,
                    composer, 390, 250);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(this, title, onBack, changed, (byte) 11);
        }
    }

    public final int getSelectedTab() {
        return ((Number) ((SnapshotValue) this.selectedTab).getValue()).intValue();
    }
}
