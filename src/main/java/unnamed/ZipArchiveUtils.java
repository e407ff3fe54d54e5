package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

public final class ZipArchiveUtils {
    public static final int EOCD_SIGNATURE = 0x06054b50;
    /**
     * Size of an EOCD record with an empty comment. The record begins at least this far before the
     * end of the file.
     */
    public static final int EOCD_MIN_SIZE = 22;
    public static final int BUFFER_SIZE = 16384;

    public static class EndOfCentralDirectory
    {
        public long centralDirOffset;
        public long centralDirSize;
    }

    /**
     * Computes CRC32 of all central directory records in an open ZIP archive.
     *
     * @param raf An open RandomAccessFile representing a ZIP file
     * @param eocd A previously parsed Central Directory Record. Use
     *             findEndOfCentralDirectory() to obtain this.
     * @return The computed CRC-32 checksum
     * @throws IOException If reading from the file fails
     */
    public static long computeCrc32(RandomAccessFile raf, EndOfCentralDirectory eocd) throws IOException {
        CRC32 crc = new CRC32();
        // Reads in chunks of at most BUFFER_SIZE until centralDirSize bytes are consumed or end of
        // file is reached. A size of 0 yields the CRC of no bytes.
        long remaining = eocd.centralDirSize;

        raf.seek(eocd.centralDirOffset);

        int toRead = (int) Math.min(BUFFER_SIZE, remaining);
        byte[] buffer = new byte[BUFFER_SIZE];
        int read = raf.read(buffer, 0, toRead);

        while (read != -1) {
            crc.update(buffer, 0, read);
            remaining -= read;

            if (remaining == 0) break;

            toRead = (int) Math.min(BUFFER_SIZE, remaining);
            read = raf.read(buffer, 0, toRead);
        }

        return crc.getValue();
    }

    /**
     * Finds and parses the End of Central Directory (EOCD) record in a ZIP file.
     *
     * @param raf An open RandomAccessFile representing a ZIP file
     * @return An EndOfCentralDirectory object containing information about the
     *         ZIP's central directory
     * @throws IOException If reading from the file fails
     * @throws ZipException If the file is too short to be a ZIP file or no
     *         EOCD record is found within the search limit
     */
    public static EndOfCentralDirectory findEndOfCentralDirectory(RandomAccessFile raf) throws IOException, ZipException {
        long pos = raf.length() - EOCD_MIN_SIZE;

        if (pos < 0) throw new ZipException("File too short to be a zip file: " + raf.length());

        long maxLookback = 65536;
        // A ZIP comment is at most 65535 bytes, so the record cannot start more than 64 KiB before
        // the last possible start.
        long minPos = (pos - maxLookback >= 0) ? pos - maxLookback : 0;

        // readInt is big-endian but ZIP fields are little-endian. The signature is byte-swapped
        // once here, and the size and offset are swapped as they are read.
        int signature = Integer.reverseBytes(EOCD_SIGNATURE);

        while (pos >= minPos) {
            raf.seek(pos);

            if (raf.readInt() == signature) {
                // Skip the record fields not needed
                raf.skipBytes(2);
                raf.skipBytes(2);
                raf.skipBytes(2);
                raf.skipBytes(2);

                EndOfCentralDirectory ret = new EndOfCentralDirectory();
                // Masking with 0xffffffffL reads the 32-bit field as unsigned, so values of 2 GiB
                // and above stay positive.
                ret.centralDirSize = Integer.reverseBytes(raf.readInt()) & 0xffffffffL;
                ret.centralDirOffset = Integer.reverseBytes(raf.readInt()) & 0xffffffffL;

                return ret;
            }

            // The scan goes backwards, so the match nearest the end of the file wins.
            pos--;
        }

        // EOCD signature not found in the file within the limit
        throw new ZipException("End Of Central Directory signature not found");
    }

    /**
     * Computes the CRC-32 checksum of the central directory of a ZIP file.
     *
     * @param file A ZIP file that will be read for computing and parsing
     * @return The computed CRC-32 checksum
     * @throws IOException For any IO failures
     */
    public static long computeFileCrc32(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");

        // finally closes the file even when parsing or reading throws.
        try {
            EndOfCentralDirectory eocd = findEndOfCentralDirectory(raf);
            return computeCrc32(raf, eocd);
        } finally {
            raf.close();
        }
    }
}
