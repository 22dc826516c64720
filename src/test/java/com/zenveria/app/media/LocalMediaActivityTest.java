/*
 * Robolectric test of the local media library: it registers a fake MediaStore provider, records
 * one playback entry in the app's media view model, then walks the screen from the permission card
 * through folders of videos and songs to a tap that starts the player. MediaRows answers each
 * query with one row, picked by whether the URI path contains "/video/", and fills columns by name
 * in the order the caller asks. It also records every thumbnail request before failing it. The
 * controller field lets tearDown pause, stop and destroy the activity the test started.
 */
package com.zenveria.app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.zenveria.app.ComposeTree;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.zenveria.app.media.library.LocalMediaActivity;
import com.zenveria.app.media.player.PlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ComponentAccess;
import unnamed.MediaViewModel;
import unnamed.PlaybackEntry;

/** The media library over Robolectric's MediaStore, which the test gives a video and a song. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h1400dp")
public class LocalMediaActivityTest {
    /**
     * assertArrayEquals compares element by element, so the library must request video before
     * audio.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};

    /** MediaStore as the device would answer the library's two queries: one video in Movies/Trips, one song at the root. */
    public static final class MediaRows extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the caller's projection, so any subset or order of the six known
            // columns is answered.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Any URI without "/video/" in its path gets the song row.
            boolean video = uri.getPath().contains("/video/");
            // Values in fixed order: id, display name, duration in ms, size in bytes, date added,
            // relative path. The assertions expect 95000 ms as 01:35, 1048576 bytes as 1.0 MB,
            // 200000 ms as 03:20, and the song's empty path under "Internal storage".
            for (String[] row : video ? new String[][]{{"7", "beach.mp4", "95000", "1048576", "1700000000", "Movies/Trips/"}}
                    : new String[][]{{"9", "song.mp3", "200000", "4000000", "1700000000", ""}}) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // indexOf gives -1 for a column outside the six, which throws
                    // ArrayIndexOutOfBoundsException, so the projection may use only these names.
                    values[i] = row[java.util.Arrays.asList(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
                            MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED,
                            MediaStore.MediaColumns.RELATIVE_PATH).indexOf(projection[i])];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        /** The thumbnails the library asked for (ContentResolver.loadThumbnail); this device has none. */
        static final List<String> thumbnails = Collections.synchronizedList(new ArrayList<>());

        @Override
        public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
            // Added before the throw, so failed requests still count toward the single request the
            // test expects for the video.
            thumbnails.add(uri.toString());
            throw new FileNotFoundException("no thumbnail");
        }

        @Override
        public String getType(Uri uri) {
            // Only query and openTypedAssetFile carry data in this provider; the other operations
            // return null or zero and store nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private ActivityController<LocalMediaActivity> controller;

    @After
    public void tearDown() {
        // controller is null when the test failed before building the activity; idling afterwards
        // runs any work the teardown posted.
        if (controller != null) controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLibraryAsksForThePermissionThenListsFoldersOfVideosAndSongsAndATapPlaysOne() throws Exception {
        // Registered under the MediaStore authority before the activity is built, so the library's
        // media queries reach MediaRows.
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        ((MediaViewModel) ComponentAccess.applicationComponent(RuntimeEnvironment.getApplication()).mediaProvider.get())
                .record(new PlaybackEntry("content://media/external/video/media/7", "beach", null, 30_000L, 95_000L, System.currentTimeMillis()));
        // The entry recorded above uses the video's content URI with a 30_000 ms position; the
        // activity is built afterwards, and that position later shows as "Watched 00:30".
        controller = Robolectric.buildActivity(LocalMediaActivity.class).setup();
        LocalMediaActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();

        // Without the permission: the card asks, and Allow requests the media permissions.
        assertTrue(ComposeTree.texts(root).toString(),
                ComposeTree.idleUntil(() -> ComposeTree.texts(root).contains("Allow access to your videos and music to list them here.")));
        assertTrue(ComposeTree.texts(root).contains("Media library"));
        assertTrue(ComposeTree.clickInner(root, "Allow"));
        // Null when nothing was requested; assertNotNull turns that into a test failure.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // Granting on the application's shadow first means a permission check made inside the
        // callback also passes; the result array marks both permissions granted, in the same
        // order.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        activity.onRequestPermissionsResult(request.requestCode, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // The videos, by folder.
        assertTrue(ComposeTree.texts(root).toString(), ComposeTree.idleUntil(() -> ComposeTree.texts(root).contains("Trips")));
        // "Trips" is the last segment of the row's relative path Movies/Trips/, and 95000 ms is 1
        // min 35 s.
        assertTrue(ComposeTree.texts(root).toString(), ComposeTree.texts(root).contains("1 video · 01:35"));
        // Once access is granted the permission card and its Allow button are expected to be gone.
        assertFalse(ComposeTree.texts(root).contains("Allow"));

        // The songs: the one at the storage's root.
        assertTrue(ComposeTree.clickInner(root, "Audio"));
        // The song's empty relative path places it at the storage's root; 200000 ms is 3 min 20 s.
        assertTrue(ComposeTree.texts(root).toString(), ComposeTree.idleUntil(() -> ComposeTree.texts(root).contains("Internal storage")));
        assertTrue(ComposeTree.texts(root).contains("1 song · 03:20"));

        // Back to the videos: the folder opens on its video with the watched position, and a tap plays it.
        assertTrue(ComposeTree.clickInner(root, "Video"));
        // The click is retried through idleUntil because the folder row may not be composed right
        // after switching tabs.
        assertTrue(ComposeTree.idleUntil(() -> ComposeTree.clickInner(root, "Trips")));
        assertTrue(ComposeTree.texts(root).toString(), ComposeTree.idleUntil(() -> ComposeTree.texts(root).contains("beach")));
        // startsWith allows more text after the size; 30_000 ms is 00:30 and 1048576 bytes is 1.0
        // MB.
        assertTrue(ComposeTree.texts(root).toString(), ComposeTree.texts(root).stream().anyMatch(t -> t.startsWith("Watched 00:30 · 1.0 MB")));
        // The video's thumbnail, shown by its folder's row and again by its own, was asked for once:
        // BitmapLoader keeps the key that failed.
        assertEquals(MediaRows.thumbnails.toString(), 1, Collections.frequency(MediaRows.thumbnails, "content://media/external/video/media/7"));
        assertTrue(ComposeTree.clickInner(root, "beach"));
        // The tap starts the player with the content URI built from _ID 7 and, as title, the
        // display name with its extension, not the recorded entry's "beach".
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("content://media/external/video/media/7", player.getDataString());
        assertEquals("beach.mp4", player.getStringExtra("title"));
    }
}
