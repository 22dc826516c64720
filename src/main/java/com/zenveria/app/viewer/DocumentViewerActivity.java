/*
 * Shows the document given as the intent's data URI. onCreate wires an AppBridge loader, sets or
 * clears the secure window flag from the SECURE extra, resolves a display name and starts
 * loadDocument. viewState starts as loading; loadDocument sets it to an error for a null URI,
 * otherwise to loading before a DocumentLoadJob is launched. A loaded state's DocumentSource is
 * closed in onDestroy. pendingOpen blocks open jobs while one is marked pending, and back presses
 * go to a DocumentPrintAction callback.
 */
package com.zenveria.app.viewer;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.ThemableActivity;
import com.zenveria.app.global.R;

import java.io.File;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.StateFlow;

import unnamed.ActivityComponent;
import unnamed.ActivityExtensions;
import unnamed.AppBridge;
import unnamed.AppComponents;
import unnamed.Archive;
import unnamed.ComponentAccess;
import unnamed.Checks;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.DocumentLoadJob;
import unnamed.DocumentOpenJob;
import unnamed.DocumentPrintAction;
import unnamed.DocumentSource;
import unnamed.DocumentViewerAction;
import unnamed.DocumentViewerComposable;
import unnamed.ErrorViewState;
import unnamed.FileHolder;
import unnamed.LoadedViewState;
import unnamed.LocalDatabase;
import unnamed.LoadingViewState;
import unnamed.ParcelSource;
import unnamed.PreferenceRepository;
import unnamed.RatePrompt;
import unnamed.StreamSource;
import unnamed.ViewError;
import unnamed.ViewerConfig;
import unnamed.WithContextRunner;
import unnamed.ds;

import com.zenveria.app.viewer.archive.ArchiveEntry;

public final class DocumentViewerActivity extends ThemableActivity {
    /**
     * Structural equality means setting an equal state value does not count as a change for
     * Compose.
     */
    public final MutableState viewState = SnapshotStateKt.mutableStateOf(LoadingViewState.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Null means no open job is pending. openDocument sets a non-null marker before it launches.
     */
    public final MutableState pendingOpen = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState sessionHandle = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public File cacheFile;
    public AppBridge documentLoader;
    public String displayName;
    public String mimeType;

    public DocumentViewerActivity() {
        super();
        displayName = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are resolved before super.onCreate, so the theme flow and preference
        // repository already hold values during the base class's onCreate.
        ds builder = ComponentAccess.applicationComponent(this).createSelfBinding();
        builder.modelLabel = Boolean.FALSE;
        builder.viewLabel = this;
        ActivityComponent component = builder.build();
        appThemeStateFlow = component.createAppTheme();
        AppComponents components = (AppComponents) component.appComponents;
        preferenceRepository = (PreferenceRepository) components.printProvider.get();
        documentLoader = new AppBridge(
                components.appContext.get(),
                (FileHolder) components.searchProvider.get(),
                (LocalDatabase) components.historyProvider.get()
        );
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The extra defaults to false, so an intent without it clears the secure flag explicitly.
        boolean secure = intent != null && intent.getBooleanExtra("com.zenveria.app.extra.SECURE", false);
        // FLAG_SECURE
        if (secure) {
            getWindow().addFlags(8192);
        } else {
            getWindow().clearFlags(8192);
        }
        Uri uri = getIntent().getData();
        String name = null;
        if (uri != null) {
            // A name found through the provider breaks out of this labelled block and skips the
            // path-segment fallback.
            resolveName:
            {
                String scheme = uri.getScheme();
                // Only content URIs are queried for the "_display_name" column. Other schemes go
                // straight to the path-segment fallback.
                if (Checks.areEqual(scheme, "content")) {
                    try {
                        ContentResolver resolver = getContentResolver();
                        Cursor cursor = resolver.query(
                                uri,
                                new String[]{"_display_name"},
                                null,
                                null,
                                null
                        );
                        if (cursor != null) {
                            boolean found;
                            try {
                                // A name needs a first row with a non-null value in column 0. An
                                // empty cursor or a null value falls through to the fallback.
                                found = cursor.moveToFirst() && !cursor.isNull(0);
                                if (found) {
                                    name = cursor.getString(0);
                                }
                            } catch (Throwable error) {
                                // On failure, closeFinally closes the cursor with the error
                                // attached before rethrowing. Any RuntimeException from the query
                                // is swallowed below, so the path segment is used instead.
                                CloseableKt.closeFinally(cursor, error);
                                throw error;
                            }
                            cursor.close();
                            if (found) {
                                break resolveName;
                            }
                        }
                    } catch (RuntimeException ignored) {
                    }
                }
                // Fall back to the last path segment when the provider has no display name.
                String lastPathSegment = uri.getLastPathSegment();
                if (lastPathSegment != null) {
                    // Example: a last segment of "docs/report.pdf" gives "report.pdf", while a
                    // segment without '/' is kept whole.
                    name = StringsKt.substringAfterLast(lastPathSegment, '/', lastPathSegment);
                } else {
                    name = null;
                }
            }
        }

        if (name == null) {
            // Used when there is no URI, or when neither the provider nor the path gave a name.
            name = getString(R.string.viewer_untitled);
        }
        this.displayName = name;
        mimeType = getIntent().getType();
        // Called even for a null URI, which loadDocument turns into an ErrorViewState.
        loadDocument(uri, this.displayName, null);
        // Registered with this activity as lifecycle owner and enabled from the start, so back
        // presses reach DocumentPrintAction while the activity is started.
        OnBackPressedDispatcherKt.addCallback(
                getOnBackPressedDispatcher(),
                this,
                true,
                (Function1) new DocumentPrintAction(this, (byte) 0)
        );
        DocumentViewerComposable lambda = new DocumentViewerComposable(this, (byte) 0);
        ComposeActivityHost.setComposeContent(this, new ComposeLambdaWrapper2(-1783234698, true, lambda));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a loaded state holds a source. Its stream or parcel handle is closed here.
        Object value = viewState.getValue();
        LoadedViewState loaded = value instanceof LoadedViewState
                ? (LoadedViewState) value
                : null;
        DocumentSource source = loaded != null ? loaded.source : null;
        if (source != null) {
            if (source instanceof StreamSource) {
                ((StreamSource) source).stream.close();
            } else if (source instanceof ParcelSource) {
                ((ParcelSource) source).handle.close();
            }
        }

    }

    public void openDocument(Archive descriptor, String label) {
        MutableState pending = pendingOpen;
        // While an open is marked pending, the call returns at once. Otherwise the marker 0 is set
        // before DocumentOpenJob case 24 is launched, so repeated calls in between are ignored.
        if (pending.getValue() != null) {
            return;
        }
        pending.setValue(0);
        WithContextRunner.launch(ActivityExtensions.scopeOf(this),
                null,
                null,
                new DocumentOpenJob(
                        this, descriptor,
                        label, null, (byte) 24
                ),
                3
        );
    }

    public boolean isSecure() {
        Intent intent = getIntent();
        // Reads the same SECURE extra as onCreate, defaulting to false.
        return intent != null && intent.getBooleanExtra("com.zenveria.app.extra.SECURE", false);
    }

    public void closeOrGoHome() {
        // With a loaded document, the rate prompt is shown with a DocumentViewerAction and the
        // activity stays open here.
        if (viewState.getValue() instanceof LoadedViewState) {
            RatePrompt.showRatePrompt(
                    this,
                    new DocumentViewerAction(this, (byte) 0)
            );
            return;
        }
        Uri referrer = getReferrer();
        // Example: a referrer of android-app with another package's host starts the home action in
        // DefaultBrowserActivity and then finishes. No referrer, or this app's own package, just
        // finishes.
        if (referrer != null && Checks.areEqual(referrer.getScheme(), "android-app")
                && !Checks.areEqual(referrer.getHost(), getPackageName())) {
            // FLAG_ACTIVITY_NEW_TASK
            Intent home = new Intent(this, DefaultBrowserActivity.class)
                    .setAction("com.zenveria.app.action.OPEN_HOME")
                    .addFlags(268435456);
            startActivity(home);
            finish();
            return;
        }
        finish();
    }

    public void loadDocument(Uri uri, String displayName, String mimeType) {
        // A null URI goes straight to ErrorViewState with UNREADABLE and no job is launched.
        if (uri == null) {
            ErrorViewState error = new ErrorViewState(ViewError.UNREADABLE);
            viewState.setValue(error);
            return;
        }
        LoadingViewState loading = LoadingViewState.INSTANCE;
        // The loading state is set before the job starts, so any earlier result is replaced while
        // loading runs.
        viewState.setValue(loading);
        WithContextRunner.launch(
                ActivityExtensions.scopeOf(this),   // coroutine scope
                null,
                null,
                new DocumentLoadJob(
                        this,
                        uri, displayName, mimeType,
                        null, (byte) 3
                ),
                3                                           // bitmask for the optional parameters
        );
    }

    public void onDocumentAction(ArchiveEntry action) {
        Object state = viewState.getValue();
        LoadedViewState loaded = state instanceof LoadedViewState
                ? (LoadedViewState) state
                : null;
        DocumentSource source = loaded != null ? loaded.source : null;
        // Acts only when the loaded source is a ParcelSource and pendingOpen is null. The job then
        // gets that source's handle and the chosen entry as case 25.
        ParcelSource descriptor = source instanceof ParcelSource
                ? (ParcelSource) source
                : null;
        if (descriptor == null) {
            return;
        }
        Archive descriptorHandle = descriptor.handle;
        if (pendingOpen.getValue() != null) {
            return;
        }
        WithContextRunner.launch(
                ActivityExtensions.scopeOf(this),  // coroutine scope
                null,
                null,
                new DocumentOpenJob(
                        this, descriptorHandle,
                        action, null, (byte) 25
                ),
                3                                           // bitmask for the optional parameters
        );
    }

    // Plain constants of the decompiler's companion, read by the screen's callbacks.
    public static final int NO_FLAGS = 0;
    public static final int DEFAULT_PAGE = 0;

    public StateFlow themeSetting() {
        return getAppThemeStateFlow();
    }

    public ViewerConfig viewerConfig() {
        // Built fresh on each call from the intent's current SECURE extra.
        return new ViewerConfig(isSecure());
    }

    /** Loads the document of the intent again (retry after an error). */
    public void reload() {
        // Retries with the current intent's URI and the name resolved in onCreate. The MIME type
        // argument is passed as null.
        loadDocument(getIntent().getData(), displayName, null);
    }
}
