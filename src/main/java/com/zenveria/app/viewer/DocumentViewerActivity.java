package com.zenveria.app.viewer;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.compose.runtime.e;

import com.zenveria.app.DefaultBrowserActivity;
import com.zenveria.app.ThemableActivity;
import com.zenveria.app.global.R;

import java.io.File;

import unnamed.ActivityComponent;
import unnamed.ActivityComponentBuilder;
import unnamed.ActivityExtensions;
import unnamed.AppBridge;
import unnamed.AppComponents;
import unnamed.Checks;
import unnamed.CipherService;
import unnamed.CloseableHelpers;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.CoroutineLauncher;
import unnamed.DocumentAction;
import unnamed.DocumentLoadJob;
import unnamed.DocumentOpenJob;
import unnamed.DocumentPrintAction;
import unnamed.DocumentSource;
import unnamed.DocumentViewerAction;
import unnamed.DocumentViewerComposable;
import unnamed.ErrorViewState;
import unnamed.FileStorage;
import unnamed.LoadedViewState;
import unnamed.LoadingViewState;
import unnamed.MapBuilder;
import unnamed.MutableState2;
import unnamed.ParcelHandle;
import unnamed.ParcelSource;
import unnamed.PolicyKind;
import unnamed.PreferenceRepository;
import unnamed.ScriptTemplates;
import unnamed.StreamSource;
import unnamed.ValueState;
import unnamed.VaultUiHelpers;
import unnamed.ViewError;

public final class DocumentViewerActivity extends ThemableActivity {
    public final MutableState2 viewState = e.e(LoadingViewState.INSTANCE);
    /**
     * Non-null while an open job is pending. openDocument sets it, and both openDocument and
     * onDocumentAction return early while it is set.
     */
    public final MutableState2 pendingOpen = e.e(null);
    public final MutableState2 sessionHandle = e.e(null);
    public File cacheFile;
    public AppBridge documentLoader;
    public String displayName;
    public String mimeType;

    public DocumentViewerActivity() {
        super();
        // Empty until onCreate resolves a name, so it is never null.
        displayName = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityComponentBuilder builder = VaultUiHelpers.componentOf(this).activityComponentBuilder();
        builder.active = Boolean.FALSE;
        builder.activity = this;
        ActivityComponent component = builder.build();
        appTheme = component.createAppTheme();
        AppComponents components = (AppComponents) component.appComponents;
        preferenceRepository = (PreferenceRepository) components.preferenceRepositoryProvider.get();
        documentLoader = new AppBridge(
                components.appContext,
                (FileStorage) components.fileStorageProvider.get(),
                (CipherService) components.cipherServiceProvider.get()
        );
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing intent or a missing extra counts as not secure.
        boolean secure = intent != null && intent.getBooleanExtra("com.zenveria.app.extra.SECURE", false);
        // FLAG_SECURE
        if (secure) {
            getWindow().addFlags(8192);
        } else {
            // Cleared explicitly, so the flag follows the extra either way.
            getWindow().clearFlags(8192);
        }
        Uri uri = getIntent().getData();
        String name = null;
        if (uri != null) {
            // Breaking out of this block skips the path-segment fallback once the provider has
            // supplied a name.
            resolveName:
            {
                String scheme = uri.getScheme();
                // Only content URIs are queried for a display name. File and other schemes go
                // straight to the fallback.
                if (Checks.areEqual(scheme, "content")) {
                    // A failed query, such as a SecurityException or an unavailable provider, is
                    // not fatal; the path segment is used instead.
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
                                // An empty cursor or a null value leaves found false, and the code
                                // falls through to the fallback.
                                found = cursor.moveToFirst() && !cursor.isNull(0);
                                if (found) {
                                    name = cursor.getString(0);
                                }
                            } catch (Throwable error) {
                                // The cursor is closed here on failure and below on success,
                                // before any early exit.
                                CloseableHelpers.closeFinally(cursor, error);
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
                    // Keeps the text after the last '/', or the whole segment if there is none. A
                    // decoded segment "primary:Download/a.pdf" gives "a.pdf".
                    name = ScriptTemplates.substringAfterLast(lastPathSegment, '/', lastPathSegment);
                } else {
                    name = null;
                }
            }
        }

        // If there is no URI, or no source gave a name, the untitled label is used.
        if (name == null) {
            name = getString(R.string.viewer_untitled);
        }
        this.displayName = name;
        mimeType = getIntent().getType();
        loadDocument(uri, this.displayName, null);
        MapBuilder.observe(
                b(),
                this,
                new DocumentPrintAction(this, (byte) 0),
                2
        );
        DocumentViewerComposable lambda = new DocumentViewerComposable(this, (byte) 0);
        ComposeActivityHost.setContent(this, new ComposeLambdaWrapper2(-1783234698, true, lambda));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a loaded document owns an open source. In the loading or error state there is
        // nothing to close.
        Object value = ((ValueState) viewState).getValue();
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

    /**
     * Ignored while another open is pending. pendingOpen is set before launching, so a quick
     * second call returns early.
     */
    public void openDocument(ParcelHandle descriptor, String label) {
        ValueState pending = (ValueState) pendingOpen;
        if (pending.getValue() != null) {
            return;
        }
        pending.setValue(0);
        CoroutineLauncher.launch(ActivityExtensions.lifecycleScope(this),
                null,
                null,
                new DocumentOpenJob(
                        this, descriptor,
                        label, null, (byte) 24
                ),
                3
        );
    }

    /**
     * Same test as in onCreate, so it reports whether FLAG_SECURE was applied.
     */
    public boolean isSecure() {
        Intent intent = getIntent();
        return intent != null && intent.getBooleanExtra("com.zenveria.app.extra.SECURE", false);
    }

    /**
     * A loaded document shows the prompt and keeps the activity open. Otherwise the activity
     * finishes.
     */
    public void closeOrGoHome() {
        if (((ValueState) viewState).getValue() instanceof LoadedViewState) {
            PolicyKind.SHADOW_POLICY.showRatePrompt(
                    this,
                    new DocumentViewerAction(this, (byte) 0)
            );
            return;
        }
        Uri referrer = getReferrer();
        // An android-app referrer names the calling package in its host. When another app opened
        // the viewer, the home screen is started in a new task before finishing.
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
        // A null URI fails at once with UNREADABLE and launches no job.
        if (uri == null) {
            ErrorViewState error = new ErrorViewState(ViewError.UNREADABLE);
            ((ValueState) viewState).setValue(error);
            return;
        }
        // Loading is shown before the job starts, replacing any earlier state.
        LoadingViewState loading = LoadingViewState.INSTANCE;
        ((ValueState) viewState).setValue(loading);
        CoroutineLauncher.launch(
                ActivityExtensions.lifecycleScope(this),   // coroutine scope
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

    /**
     * Acts only on a loaded document backed by a ParcelSource, and not while an open is pending.
     */
    public void onDocumentAction(DocumentAction action) {
        Object state = ((ValueState) viewState).getValue();
        LoadedViewState loaded = state instanceof LoadedViewState
                ? (LoadedViewState) state
                : null;
        DocumentSource source = loaded != null ? loaded.source : null;
        ParcelSource descriptor = source instanceof ParcelSource
                ? (ParcelSource) source
                : null;
        if (descriptor == null) {
            return;
        }
        ParcelHandle descriptorHandle = descriptor.handle;
        if (((ValueState) pendingOpen).getValue() != null) {
            return;
        }
        CoroutineLauncher.launch(
                ActivityExtensions.lifecycleScope(this),  // coroutine scope
                null,
                null,
                new DocumentOpenJob(
                        this, descriptorHandle,
                        action, null, (byte) 25
                ),
                3                                           // bitmask for the optional parameters
        );
    }
}
