package com.zenveria.app.viewer.archive;

/**
 * One entry of an opened archive, as the archive lists it. index is the entry's position in the
 * archive's own listing (dropped entries still count), which is what the archive needs to open it.
 */
public final class ArchiveEntry {
    public final String name;
    // -1 when the archive gives no size.
    public final long size;
    public final boolean isDirectory;
    // null when the archive gives no time.
    public final Long time;
    public final int index;

    public ArchiveEntry(String name, long size, boolean isDirectory, Long time, int index) {
        this.name = name;
        this.size = size;
        this.isDirectory = isDirectory;
        this.time = time;
        this.index = index;
    }
}
