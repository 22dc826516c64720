/*
 * Opens a RAR file through a native unrar library, reading the whole entry list once in the
 * constructor and extracting single entries on demand into temporary files. The constructor loads
 * the library if needed, gets a flat string array of a status followed by entry fields, and turns
 * each four-field group into an ArchiveEntry. openEntry extracts by the entry's native index into
 * a temp file beside the archive. Both native calls return an integer status that checkResult
 * turns into exceptions.
 */
package com.zenveria.app.viewer.archive;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Archive;

import unnamed.ArchiveException;
import unnamed.ArchiveFormat;
import unnamed.ArchivePasswordException;
import kotlin.collections.IntIterator;
import kotlin.io.CloseableKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import unnamed.EntryPaths;
import unnamed.TempFileInputStream;

public final class RarArchive extends Archive {

    /**
     * Process-wide; set after the first successful load so later instances skip loading.
     */
    public static volatile boolean libraryLoaded;

    public final File archiveFile;

    public final ArrayList entries;

    public final ArchiveFormat format;

    public String password;

    public RarArchive(File file, String password) throws ArchiveException {
        this.archiveFile = file;
        this.format = ArchiveFormat.RAR;
        this.password = password;
        // A failed load is rethrown as an ArchiveException with the link error as its cause.
        if (!libraryLoaded) {
            try {
                UnrarLibrary.load("bbunrar");
                libraryLoaded = true;
            } catch (UnsatisfiedLinkError e) {
                 throw new ArchiveException("RAR is not supported on this device", e);
            }
        }
        String path = file.getPath();
        String[] list = nativeList(path, password, 50000);
        // list[0] is the status; a nonzero value throws here before any entries are parsed.
        checkResult(Integer.parseInt(list[0]));

        // Entries follow the status code in groups of four fields.
        IntProgression range = RangesKt.step(RangesKt.until(1, list.length), 4);
        ArrayList arrayList = new ArrayList();
        Iterator<Integer> it = range.iterator();
        while (((IntIterator) it).hasNext()) {
            int i = ((IntIterator) it).nextInt();
            int offset = i - 1;
            ArchiveEntry archiveEntry = null;
            // The index counts every group, including ones skipped below, so it keeps the native
            // listing's position: i=1 gives 0, i=5 gives 1, i=9 gives 2.
            int entryIndex = offset / 4;
            int parseInt = Integer.parseInt(list[i + 2]);

            String name = EntryPaths.normalizeName(list[i]);
            if (name != null) {
                Long size = StringsKt.toLongOrNull(list[i + 1]);
                // An unparsable size becomes -1.
                long longValue = (size != null ? size : -1L);
                // Bit 32 of the third field marks a directory, e.g. 48 is a directory and 16 is
                // not.
                boolean isDirectory = (parseInt & 32) != 0;
                Long time = StringsKt.toLongOrNull(list[i + 3]);
                // Non-positive times are treated as absent.
                if (time != null && time.longValue() <= 0) time = null;

                archiveEntry = new ArchiveEntry(name, longValue, isDirectory, time, entryIndex);
            }
            if (archiveEntry != null) {
                arrayList.add(archiveEntry);
            }
        }
        this.entries = arrayList;
    }

    /**
     * Maps native status codes: 0 returns, 22 and 24 give password exceptions with false and true,
     * 100 gives "Too large", and anything else gives a generic UnRAR error carrying the code.
     */
    public static void checkResult(int i) throws ArchiveException {
        if (i == 0) {
            return;
        }
        if (i == 22) {
            throw new ArchivePasswordException(false);
        }
        if (i == 24) {
            throw new ArchivePasswordException(true);
        }
        if (i != 100) {
            throw new ArchiveException("UnRAR error " + i, null);
        }
        throw new ArchiveException("Too large", null);
    }

    @Override
    public final List getEntries() { return this.entries; }

    @Override
    public final ArchiveFormat getFormat() { return this.format; }

    @Override
    public final InputStream openEntry(ArchiveEntry entry, long maxSize) throws IOException {
        // The temp file lives beside the archive and is deleted if any Exception is thrown below.
        final File tempFile = File.createTempFile("rar", null, this.archiveFile.getParentFile());
        try {
            ParcelFileDescriptor pfdOpen = ParcelFileDescriptor.open(tempFile,
                    ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_TRUNCATE);
            int iNativeExtract;
            try {
                String pathAbsolutePath = this.archiveFile.getPath();
                iNativeExtract = nativeExtract(pathAbsolutePath, this.password, entry.index, pfdOpen.getFd(), maxSize);
            } catch (Throwable th) {
                CloseableKt.closeFinally(pfdOpen, th);
                throw th;
            }
            // The descriptor is closed before the status check so a failed extraction does not
            // leave it open.
            pfdOpen.close();
            checkResult(iNativeExtract);

            return new TempFileInputStream(tempFile);
        } catch (Exception e) {
            tempFile.delete();
            throw e;
        }
    }


    @Override
    public final void close() {
    }

    /**
     * Only later openEntry calls see this; the entry list was already read with the constructor's
     * password.
     */
    @Override
    public final void setPassword(String password) {
        this.password = password;
    }

    private static final int nativeExtract(String archivePath, String password, int index, int fd, long maxSize) { return UnrarLibrary.extract(archivePath, password, index, fd, maxSize); }

    private static final String[] nativeList(String archivePath, String password, int limit) { return UnrarLibrary.list(archivePath, password, limit); }
}
