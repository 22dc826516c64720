// Stand-in for the native library bbunrar (a JNI wrapper over RARLAB's UnRAR that can't be had): its two calls, list and extract, backed by junrar (RAR 4 and older; RAR 5 is not read).
package com.zenveria.app.viewer.archive;

import com.github.junrar.Archive;
import com.github.junrar.exception.CrcErrorException;
import com.github.junrar.exception.RarException;
import com.github.junrar.exception.UnsupportedRarVersionException;
import com.github.junrar.exception.WrongPasswordException;
import com.github.junrar.rarfile.FileHeader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

final class UnrarLibrary {
    // UnRAR's status codes, plus 100 for an entry or a listing past its limit.
    static final int SUCCESS = 0;
    static final int BAD_DATA = 12;
    static final int BAD_ARCHIVE = 13;
    static final int UNKNOWN_FORMAT = 14;
    static final int EOPEN = 15;
    static final int EWRITE = 19;
    static final int MISSING_PASSWORD = 22;
    static final int BAD_PASSWORD = 24;
    static final int TOO_LARGE = 100;
    // UnRAR's header flags: the entry is encrypted, the entry is a directory.
    static final int FLAG_ENCRYPTED = 0x04;
    static final int FLAG_DIRECTORY = 0x20;

    private UnrarLibrary() {
    }

    /** There is no native library to load: junrar is on the class path. */
    static void load(String name) {
    }

    /** {status, then name, size, flags, modification time in ms for each entry}. */
    static String[] list(String archivePath, String password, int limit) {
        List<String> out = new ArrayList<>();
        out.add(String.valueOf(SUCCESS));
        try (Archive archive = new Archive(new File(archivePath), password)) {
            List<FileHeader> headers = archive.getFileHeaders();
            if (headers.size() > limit) {
                return new String[]{String.valueOf(TOO_LARGE)};
            }
            for (FileHeader header : headers) {
                int flags = (header.isDirectory() ? FLAG_DIRECTORY : 0) | (header.isEncrypted() ? FLAG_ENCRYPTED : 0);
                out.add(header.getFileName());
                out.add(String.valueOf(header.getFullUnpackSize()));
                out.add(String.valueOf(flags));
                out.add(header.getMTime() != null ? String.valueOf(header.getMTime().getTime()) : "0");
            }
        } catch (Exception e) {
            return new String[]{String.valueOf(status(e, password))};
        }
        return out.toArray(new String[0]);
    }

    /** Writes entry index of the listing to the open file descriptor fd. */
    static int extract(String archivePath, String password, int index, int fd, long maxSize) {
        try (Archive archive = new Archive(new File(archivePath), password)) {
            List<FileHeader> headers = archive.getFileHeaders();
            if (index < 0 || index >= headers.size()) {
                return BAD_DATA;
            }
            FileHeader header = headers.get(index);
            if (header.isEncrypted() && password == null) {
                return MISSING_PASSWORD;
            }
            if (header.getFullUnpackSize() > maxSize) {
                return TOO_LARGE;
            }
            // fd is the temp file RarArchive opened for writing; /proc/self/fd reopens it (Linux, Android).
            try (OutputStream output = new FileOutputStream("/proc/self/fd/" + fd)) {
                archive.extractFile(header, output);
            } catch (CrcErrorException e) {
                // An encrypted entry decrypted with a wrong password fails its checksum.
                return header.isEncrypted() ? BAD_PASSWORD : BAD_DATA;
            }
            return SUCCESS;
        } catch (Exception e) {
            return status(e, password);
        }
    }

    private static int status(Exception e, String password) {
        if (e instanceof WrongPasswordException) {
            return password == null ? MISSING_PASSWORD : BAD_PASSWORD;
        }
        if (e instanceof CrcErrorException) {
            return BAD_DATA;
        }
        if (e instanceof UnsupportedRarVersionException) {
            return UNKNOWN_FORMAT;
        }
        if (e instanceof RarException) {
            return BAD_ARCHIVE;
        }
        return e instanceof IOException ? EOPEN : EWRITE;
    }
}
