/*
 * Exposes an entry of a SevenZFile as an InputStream, reading one byte at a time from the archive
 * and counting the calls in bytesRead. available reports the entry's full size and fails when that
 * size does not fit in an int.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

public class SevenZInputStream extends InputStream {
    public final SevenZFile archive;
    public final long entrySize;
    public long bytesRead = 0;

    public SevenZInputStream(SevenZFile archive, SevenZArchiveEntry archiveEntry) {
        this.archive = archive;
        // Only the entry's size is kept; bytes come from whatever entry the SevenZFile is
        // positioned on when read is called.
        this.entrySize = archiveEntry.getSize();
    }

    @Override
    public int available() throws IOException {
        try {
            // toIntExact throws for sizes above Integer.MAX_VALUE, for example a 3 GB entry, and
            // that is turned into an IOException here.
            return Math.toIntExact(this.entrySize);
        } catch (ArithmeticException e) {
            throw new IOException("Entry size is too large!(max than Integer.MAX)", e);
        }
    }

    @Override
    public int read() throws IOException {
        bytesRead++;
        return this.archive.read();
    }

    public long getBytesRead() {
        return bytesRead;
    }
}
