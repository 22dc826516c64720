package com.zenveria.app.media.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.util.LruCache;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.zenveria.app.ThemableActivity;
import com.zenveria.app.global.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.Action;
import unnamed.ActivityComponent;
import unnamed.ActivityExtensions;
import unnamed.ActivityLambda;
import unnamed.AppComponents;
import unnamed.Boxes;
import unnamed.Closeables;
import unnamed.ColorValues;
import unnamed.Columns;
import unnamed.ComponentAccess;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.Composer;
import unnamed.CoroutineTask;
import unnamed.GroupLambda;
import unnamed.LayoutNodes;
import unnamed.ListRestartLambda;
import unnamed.LocalMediaCompose;
import unnamed.LocalMediaContentLambda;
import unnamed.LocalMediaLists;
import unnamed.MediaGroup;
import unnamed.MediaHubCompose;
import unnamed.MediaItem;
import unnamed.MediaViewModel;
import unnamed.NavigationIconLambda;
import unnamed.NodeUpdates;
import unnamed.Paddings;
import unnamed.PickerResultHandler;
import unnamed.PreferenceRepository;
import unnamed.ProgressLambda;
import unnamed.RestartLambda;
import unnamed.RestartScope;
import unnamed.Rows;
import unnamed.RowRestartLambda;
import unnamed.Shapes;
import unnamed.Sizes;
import unnamed.SortOrder;
import unnamed.StoragePermissions;
import unnamed.StyleReader;
import unnamed.StyleState;
import unnamed.Surfaces;
import unnamed.TextLambda;
import unnamed.TextStyles;
import unnamed.Texts;
import unnamed.BitmapLoader;
import unnamed.ThumbnailLoadTask;
import unnamed.ThumbnailRestartLambda;
import unnamed.Typographies;
import unnamed.UiConstants;
import unnamed.ds;
import unnamed.fi4;
import unnamed.p53;

public final class LocalMediaActivity extends ThemableActivity {
    public static final int TAB_VIDEO = 0;
    public static final int DEFAULT_FLAGS = 0;
    public static final int NO_FLAGS = 0;
    public static final int STATIC_MARKER = 0;
    public static final int STABILITY = 0;
    /** Set when the media permission was refused; "allow" then opens the app's settings. */
    public boolean permissionDenied;
    public MediaViewModel viewModel;
    public boolean initialized;
    public final Lazy contentHolder = LazyKt.lazy(new ActivityLambda(this, (byte) 0));
    public final MutableState selectedItem = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState pendingItem = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState hoistedState = SnapshotStateKt.mutableStateOf(SortOrder.DEFAULT, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState hasStoragePermission = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState selectedTab = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState selectedFolder = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), (ActivityResultCallback) new PickerResultHandler(this, (byte) 4));

    public static String groupTitle(MediaGroup group, Composer composer) {
        String name = group.name;
        if (name.equals("\u0000root")) {
            return ActivityExtensions.groupedString(composer, -1390464290, R.string.media_library_root, composer, false);
        }
        if (name.equals("")) {
            return ActivityExtensions.groupedString(composer, -1390462433, R.string.media_library_other, composer, false);
        }
        composer.startReplaceGroup(-1390460297);
        composer.end(false);
        return group.name;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ds componentBuilder = ComponentAccess.applicationComponent(this).createSelfBinding();
        componentBuilder.modelLabel = Boolean.FALSE;
        componentBuilder.viewLabel = this;
        ActivityComponent dispatchHelper = componentBuilder.build();
        this.appThemeStateFlow = dispatchHelper.createAppTheme();
        this.preferenceRepository = (PreferenceRepository) ((AppComponents) dispatchHelper.appComponents).printProvider.get();
        this.viewModel = (MediaViewModel) ((AppComponents) dispatchHelper.appComponents).mediaProvider.get();
        super.onCreate(bundle);
        ((MutableState) this.selectedTab).setValue(bundle != null ? Integer.valueOf(bundle.getInt("tab")) : 0);
        ((MutableState) this.selectedFolder).setValue(bundle != null ? bundle.getString("folder") : null);
        ComposeActivityHost.setComposeContent(this, new ComposeLambdaWrapper2(-1603754055, true, new LocalMediaContentLambda(this, (byte) 3)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((MutableState) this.hasStoragePermission).setValue(Boolean.valueOf(StoragePermissions.hasPermission(this)));
        BuildersKt.launch(ActivityExtensions.scopeOf(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineTask(this, null, (byte) 9));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("tab", getSelectedTab());
        bundle.putString("folder", (String) ((MutableState) this.selectedFolder).getValue());
    }

    public final void groupItem(MediaGroup group, Action onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1964850418);
        int dirty = changed | (composer.changedInstance(group) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16)
                | (composer.changedInstance(this) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Alignment.Vertical centerVertically = UiConstants.centerVertically;
            Modifier modifier = Modifier.Companion;
            Modifier rowModifier = Paddings.paddingSymmetric(
                    MediaHubCompose.clickable(Sizes.fillMaxWidth(modifier, 1.0F), onClick), 16.0F, 8.0F);
            MeasurePolicy rowPolicy = Rows.measurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier rowMaterialized = Closeables.materialize(composer, rowModifier);
            composer.startNode();
            boolean inserting = composer.inserting;
            Function0 factory = LayoutNodes.factory;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiConstants.setMeasurePolicy;
            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocals = UiConstants.setLocals;
            NodeUpdates.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = UiConstants.setKeyHash;
            NodeUpdates.set(setKeyHash, composer, keyHashValue);
            MediaHubCompose.reconcile(composer);
            Function2 setModifier = UiConstants.setModifier;
            NodeUpdates.set(setModifier, composer, rowMaterialized);
            thumbnail((MediaItem) CollectionsKt.first(group.items), Sizes.size(modifier, 96.0F, 60.0F), composer, dirty & 0x380 | 0x38);
            Modifier columnModifier = Paddings.paddingSides(new LayoutWeightElement(1.0F, true), 16.0F, 0.0F, 0.0F, 0.0F, 14);
            MeasurePolicy columnPolicy = Columns.measurePolicy(Arrangement.INSTANCE.getTop(), UiConstants.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentLocals();
            Modifier columnMaterialized = Closeables.materialize(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(setLocals, composer, columnLocals);
            NodeUpdates.applyKeyHash(columnKeyHash, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, columnMaterialized);
            String title = groupTitle(group, composer);
            unnamed.LocalKey typographyKey = Typographies.local;
            Texts.text(title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    ((TextStyles) composer.consume(typographyKey)).title, composer, 0, 24960, 110590);
            int size = group.items.size();
            String count;
            if (getSelectedTab() == 0) {
                composer.startReplaceGroup(-1588413853);
                count = ActivityExtensions.pluralString(R.plurals.media_library_video_count, size, new Object[]{size}, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1588289884);
                count = ActivityExtensions.pluralString(R.plurals.media_library_song_count, size, new Object[]{size}, composer);
                composer.end(false);
            }
            long duration = group.duration;
            String subtitle = count
                    + (duration > 0L ? " \u00b7 " + DateUtils.formatElapsedTime(duration / 1000L) : "");
            TextStyle captionStyle = ((TextStyles) composer.consume(typographyKey)).caption;
            Texts.text(subtitle, null, ((StyleState) composer.consume(StyleReader.local)).secondary, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, captionStyle, composer, 0, 0, 131066);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(this, group, onClick, changed, (byte) 12);
        }
    }

    public final void groupSection(MediaGroup group, Composer composer, int changed) {
        composer.startRestartGroup(-1914878516);
        int dirty = changed | (composer.changedInstance(group) ? 4 : 2) | (composer.changedInstance(this) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            LocalMediaCompose.scaffold(fi4.P(1116718216, new GroupLambda(this, group), composer),
                    LocalMediaCompose.content(-1368914595, new LocalMediaLists(group, this, (byte) 11), composer), p53.unwrap(composer), 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new GroupLambda(this, group, changed);
        }
    }

    public final void mediaList(List list, Composer composer, int changed) {
        composer.startRestartGroup(40860832);
        int dirty = changed | (composer.changed(list) ? 4 : 2) | (composer.changedInstance(this) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            LocalMediaCompose.scaffold(fi4.P(-744048548, new LocalMediaContentLambda(this, (byte) 5), composer),
                    LocalMediaCompose.content(-1818133263, new LocalMediaLists(this, list, (byte) 1), composer), p53.unwrap(composer), 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ListRestartLambda(this, list, changed, (byte) 29);
        }
    }

    public final void mediaRow(MediaItem item, Long position, Action onClick, Composer composer, int changed) {
        composer.startRestartGroup(1480764650);
        int dirty = changed | (composer.changedInstance(item) ? 4 : 2) | (composer.changed(position) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changedInstance(this) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Alignment.Vertical centerVertically = UiConstants.centerVertically;
            Modifier modifier = Modifier.Companion;
            Modifier rowModifier = Paddings.paddingSymmetric(
                    MediaHubCompose.clickable(Sizes.fillMaxWidth(modifier, 1.0F), onClick), 16.0F, 8.0F);
            MeasurePolicy rowPolicy = Rows.measurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier rowMaterialized = Closeables.materialize(composer, rowModifier);
            composer.startNode();
            boolean inserting = composer.inserting;
            Function0 factory = LayoutNodes.factory;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiConstants.setMeasurePolicy;
            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocals = UiConstants.setLocals;
            NodeUpdates.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = UiConstants.setKeyHash;
            NodeUpdates.set(setKeyHash, composer, keyHashValue);
            MediaHubCompose.reconcile(composer);
            Function2 setModifier = UiConstants.setModifier;
            NodeUpdates.set(setModifier, composer, rowMaterialized);
            Modifier boxModifier = unnamed.Clips.clip(Sizes.size(modifier, 128.0F, 72.0F), Shapes.rounded(8.0F));
            MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocals = composer.currentLocals();
            Modifier boxMaterialized = Closeables.materialize(composer, boxModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdates.set(setLocals, composer, boxLocals);
            NodeUpdates.applyKeyHash(boxKeyHash, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, boxMaterialized);
            Modifier fillMaxSize = Sizes.fillMax;
            int itemChanged = dirty & 0xe;
            thumbnail(item, fillMaxSize, composer, 0x38 | itemChanged | dirty >> 3 & 0x380);
            long duration = item.duration;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            if (duration > 0L) {
                composer.startReplaceGroup(-1225272932);
                String durationText = DateUtils.formatElapsedTime(duration / 1000L);
                long white = LocalMediaCompose.WHITE;
                long fontSize = LocalMediaCompose.sp(11);
                Texts.text(durationText,
                        Paddings.paddingSymmetric(MediaHubCompose.background(
                                Paddings.paddingAll(boxScope.align(modifier, Alignment.Companion.getBottomEnd()), 4.0F),
                                MediaHubCompose.black(0.6F), Shapes.rounded(4.0F)), 4.0F, 1.0F),
                        white, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262120);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1224757278);
                composer.end(false);
            }
            // Playback progress bar, shown only when a position is known.
            if (position != null && duration > 0L) {
                composer.startReplaceGroup(-1224576734);
                long progressColor = LocalMediaCompose.color(4294917437L);
                long trackColor = LocalMediaCompose.white(0.4F);
                Modifier progressModifier = Sizes.height(
                        Sizes.fillMaxWidth(boxScope.align(modifier, Alignment.Companion.getBottomCenter()), 1.0F), 3.0F);
                int positionChanged = (dirty & 0x70) == 32 ? 1 : 0;
                int invalid = (itemChanged != 4 && !composer.changedInstance(item) ? 0 : 1) | positionChanged;
                Object progress = composer.rememberedValue();
                Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                if (invalid != 0 || progress == empty) {
                    progress = new ProgressLambda(position, item, (byte) 16);
                    composer.updateRememberedValue(progress);
                }
                Function0 progressProvider = (Function0) progress;
                LocalMediaCompose.linear(progressProvider, progressModifier, progressColor, trackColor, p53.unwrap(composer), 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1224036094);
                composer.end(false);
            }
            composer.end(true);
            Modifier columnModifier = Paddings.paddingSides(new LayoutWeightElement(1.0F, true), 12.0F, 0.0F, 0.0F, 0.0F, 14);
            MeasurePolicy columnPolicy = Columns.measurePolicy(Arrangement.INSTANCE.getTop(), UiConstants.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentLocals();
            Modifier columnMaterialized = Closeables.materialize(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(setLocals, composer, columnLocals);
            NodeUpdates.applyKeyHash(columnKeyHash, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, columnMaterialized);
            String fileName = item.fileName;
            String baseName = StringsKt.substringBeforeLast(fileName, '.', fileName);
            String title = baseName.length() == 0 ? fileName : baseName;
            unnamed.LocalKey typographyKey = Typographies.local;
            Texts.text(title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0,
                    ((TextStyles) composer.consume(typographyKey)).body, composer, 0, 24960, 110590);
            String watched;
            if (position == null) {
                composer.startReplaceGroup(1070505203);
                composer.end(false);
                watched = null;
            } else {
                composer.startReplaceGroup(1070505204);
                Object[] args = new Object[1];
                args[0] = DateUtils.formatElapsedTime(position.longValue() / 1000L);
                watched = ActivityExtensions.formattedString(R.string.media_history_watched, args, composer);
                composer.end(false);
            }
            String details = String.join(" \u00b7 ", ArraysKt.filterNotNull(new String[]{watched, Formatter.formatShortFileSize(context, item.size),
                    DateUtils.getRelativeTimeSpanString(item.dateAdded * 1000L, System.currentTimeMillis(), 86400000L).toString()}));
            TextStyle captionStyle = ((TextStyles) composer.consume(typographyKey)).caption;
            long secondaryText = ((StyleState) composer.consume(StyleReader.local)).secondary;
            Texts.text(details, Paddings.paddingSides(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), secondaryText, 0L, null, 0L, null, 0L, 0,
                    false, 2, 0, captionStyle, composer, 48, 24576, 114680);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RowRestartLambda((byte) 8, changed, this, item, position, onClick);
        }
    }

    public final void emptyState(int changed, Composer composer) {
        composer.startRestartGroup(-1521524146);
        int dirty = (composer.changedInstance(this) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Shape shape = Shapes.rounded(16.0F);
            long background = ((StyleState) composer.consume(StyleReader.local)).container;
            Surfaces.surface(Paddings.paddingSymmetric(Sizes.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F, 12.0F), shape,
                    background, 0L, 0.0F, 0.0F, fi4.P(-1447717591, new LocalMediaContentLambda(this, (byte) 1), composer), composer,
                    12582918, 120);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LocalMediaContentLambda(this, changed);
        }
    }

    public final void thumbnail(MediaItem item, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-456210317);
        int dirty = (composer.changedInstance(item) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            BitmapLoader cache = BitmapLoader.INSTANCE;
            boolean isVideo = item.isVideo;
            LruCache bitmaps = BitmapLoader.INSTANCE.getBitmapCache();
            long id = item.id;
            // Audio entries use negative keys so they never collide with video ids.
            Bitmap cached = (Bitmap) bitmaps.get(!isVideo ? -id - 1L : id);
            Uri uri = item.uri;
            boolean contextChanged = composer.changedInstance(context);
            boolean invalid = ((dirty & 0xe) == 4 || composer.changedInstance(item)) | contextChanged;
            Object loader = composer.rememberedValue();
            if (invalid || loader == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                loader = new ThumbnailLoadTask(context, item, null, (byte) 11);
                composer.updateRememberedValue(loader);
            }
            State bitmapState = LocalMediaCompose.produce(cached, uri, (Function2) loader, p53.unwrap(composer), 0);
            Alignment center = UiConstants.center;
            Modifier clipped = unnamed.Clips.clip(modifier, Shapes.rounded(8.0F));
            unnamed.LocalKey colorsKey = StyleReader.local;
            Modifier boxModifier = MediaHubCompose.background(clipped, ((StyleState) composer.consume(colorsKey)).container,
                    MediaHubCompose.rectangle());
            MeasurePolicy boxPolicy = Boxes.measurePolicy(center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier materialized = Closeables.materialize(composer, boxModifier);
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
            Bitmap bitmap = (Bitmap) bitmapState.getValue();
            if (bitmap != null) {
                composer.startReplaceGroup(-1530637395);
                LocalMediaCompose.image(bitmap, Sizes.fillMax, p53.unwrap(composer), 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1530470739);
                androidx.compose.ui.graphics.painter.Painter painter = ActivityExtensions.painter(isVideo ? R.drawable.ic_media_play : R.drawable.ic_music_note, 0, composer);
                long tint = ((StyleState) composer.consume(colorsKey)).secondary;
                LocalMediaCompose.icon(painter, Sizes.squareSize(Modifier.Companion, 28.0F), tint, p53.unwrap(composer), 0);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ThumbnailRestartLambda(this, item, modifier, changed);
        }
    }

    public final void titleBar(String title, Action onBack, Composer composer, int changed) {
        composer.startRestartGroup(-1498169940);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changedInstance(onBack) ? 32 : 16)
                | (composer.changedInstance(this) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            MeasurePolicy columnPolicy = Columns.measurePolicy(Arrangement.INSTANCE.getTop(), UiConstants.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier materialized = Closeables.materialize(composer, Modifier.Companion);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(UiConstants.setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(UiConstants.setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(UiConstants.setKeyHash, composer, keyHashValue);
            MediaHubCompose.reconcile(composer);
            NodeUpdates.set(UiConstants.setModifier, composer, materialized);
            // SystemBars.configure(false, isDarkTheme()): the window keeps the theme's bars.
            LocalMediaCompose.topAppBar(fi4.P(677741150, new TextLambda(title, (byte) 8), composer),
                    fi4.P(-1396492004, new NavigationIconLambda(onBack, (byte) 7), composer), p53.unwrap(composer), 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(this, title, onBack, changed, (byte) 11);
        }
    }

    /**
     * The permission card's "allow" (moved from ActivityActionTask case 17). After a denial the
     * permission is changed in system app settings, so the settings page opens instead of a new
     * request.
     */
    public final void allow() {
        LocalMediaActivity activity = this;
        if (activity.permissionDenied) {
            Uri packageUri = Uri.fromParts("package", activity.getPackageName(), null);
            activity.startActivity(new android.content.Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageUri));
        } else {
            activity.permissionLauncher.launch(unnamed.MediaPermissions.requiredPermissions());
        }
    }

    public final int getSelectedTab() {
        return ((Number) ((MutableState) this.selectedTab).getValue()).intValue();
    }
}
