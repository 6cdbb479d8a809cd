package com.dralatro.rbmanager.util;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads a Microsoft compound file (the container of .doc, .xls and .ppt) far enough to give the
 * root directory entry and its CLSID, which names the Office application that wrote the file.
 */
public final class MicrosoftCfb {

    private final DirEntry dir;

    private MicrosoftCfb(DirEntry dir) {
        this.dir = dir;
    }

    public static MicrosoftCfb fromFile(String path) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] header = new byte[512];
            file.readFully(header);
            int sectorShift = (header[0x1E] & 0xFF) | (header[0x1F] & 0xFF) << 8;
            long firstDirSector = (header[0x30] & 0xFFL) | (header[0x31] & 0xFFL) << 8
                    | (header[0x32] & 0xFFL) << 16 | (header[0x33] & 0xFFL) << 24;
            // Sector n starts after the header, which takes one sector.
            file.seek((firstDirSector + 1) << sectorShift);
            byte[] entry = new byte[128];
            file.readFully(entry);
            byte[] clsid = new byte[16];
            System.arraycopy(entry, 0x50, clsid, 0, 16);
            return new MicrosoftCfb(new DirEntry(clsid));
        }
    }

    /** The root directory entry. */
    public DirEntry dir() {
        return dir;
    }

    public static final class DirEntry {
        private final byte[] clsid;

        DirEntry(byte[] clsid) {
            this.clsid = clsid;
        }

        public byte[] clsid() {
            return clsid;
        }
    }
}
