/*
 * Reads an APK through a FileChannel in two steps: findApkSigningBlock finds the zip
 * end-of-central-directory record, takes the central directory offset from it, checks the 24-byte
 * footer just before that offset and reads the whole block; findIdValues then walks the block's
 * length-prefixed id-value pairs. All values are little-endian, and every read moves the channel's
 * position. A layout that does not fit raises SignatureNotFoundException; a short file raises
 * IOException.
 */
package com.bytedance.applog.convert.hume.readapk;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds the APK signing block (the block that sits right before the zip central directory, as
 * signature scheme v2 lays it out) and reads its id-value pairs.
 */
public final class ApkSigningBlockUtils {
    /**
     * Size of the end-of-central-directory record when its comment is empty.
     */
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final long BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private ApkSigningBlockUtils() {
    }

    /**
     * Returns the whole signing block (little-endian, array-backed) and its offset in the file.
     */
    public static Pair<ByteBuffer, Long> findApkSigningBlock(FileChannel channel)
            throws IOException, SignatureNotFoundException {
        long centralDirOffset = findCentralDirectoryOffset(channel);
        // 32 bytes is the least a block can take: its leading 8-byte size field plus the 24-byte
        // footer.
        if (centralDirOffset < 32) {
            throw new SignatureNotFoundException("Central directory too close to the file start");
        }
        // Footer layout: an 8-byte size, then the 16-byte magic, ending right at the central
        // directory.
        ByteBuffer footer = read(channel, centralDirOffset - 24, 24);
        if (footer.getLong(8) != BLOCK_MAGIC_LO || footer.getLong(16) != BLOCK_MAGIC_HI) {
            throw new SignatureNotFoundException("No APK signing block before the central directory");
        }
        long sizeInFooter = footer.getLong(0);
        // The size excludes the leading 8-byte size field; e.g. a footer size of 4088 gives a
        // 4096-byte block starting 4096 bytes before the central directory.
        long blockSize = sizeInFooter + 8;
        long blockOffset = centralDirOffset - blockSize;
        // Below 24 the footer could not fit; the int limit holds because the block is read into
        // one array.
        if (sizeInFooter < 24 || blockSize > Integer.MAX_VALUE || blockOffset < 0) {
            throw new SignatureNotFoundException("APK signing block size out of range: " + sizeInFooter);
        }
        ByteBuffer block = read(channel, blockOffset, (int) blockSize);
        // The size at the block's start has to equal the one in the footer.
        if (block.getLong(0) != sizeInFooter) {
            throw new SignatureNotFoundException("APK signing block sizes differ");
        }
        return Pair.of(block, blockOffset);
    }

    /**
     * Maps each id in the block to its value; the values share the block's array.
     */
    public static Map<Integer, ByteBuffer> findIdValues(ByteBuffer block) throws SignatureNotFoundException {
        Map<Integer, ByteBuffer> idValues = new LinkedHashMap<Integer, ByteBuffer>();
        // Pairs lie between the leading size field (bytes 0 to 7) and the 24-byte footer.
        int end = block.capacity() - 24;
        int position = 8;
        while (position < end) {
            // Each pair needs at least an 8-byte length and a 4-byte id.
            if (end - position < 12) {
                throw new SignatureNotFoundException("Truncated id-value pair at " + position);
            }
            long length = block.getLong(position);
            // length counts the id and value but not itself, so it is at least 4 and may not run
            // past the pairs' end.
            if (length < 4 || length > end - position - 8) {
                throw new SignatureNotFoundException("Bad id-value pair length " + length);
            }
            int id = block.getInt(position + 8);
            int valueStart = position + 12;
            // Example: a pair at 8 with length 20 has its id at 16, its value from 20 to 36, and
            // the next pair at 36.
            int valueEnd = position + 8 + (int) length;
            ByteBuffer dup = block.duplicate();
            dup.position(valueStart);
            dup.limit(valueEnd);
            // slice resets the byte order to big-endian, so it is set again; a repeated id keeps
            // its last value.
            idValues.put(id, dup.slice().order(ByteOrder.LITTLE_ENDIAN));
            position = valueEnd;
        }
        return idValues;
    }

    private static long findCentralDirectoryOffset(FileChannel channel)
            throws IOException, SignatureNotFoundException {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new SignatureNotFoundException("File too small for a zip");
        }
        // The comment after the record is at most 65535 bytes, so only that much plus the record
        // is read; a smaller file is read from offset 0.
        int maxComment = (int) Math.min(0xffff, fileSize - EOCD_MIN_SIZE);
        ByteBuffer tail = read(channel, fileSize - EOCD_MIN_SIZE - maxComment, EOCD_MIN_SIZE + maxComment);
        // Scans back from the end and accepts a signature only when the record's comment length
        // (bytes 20 and 21) equals the bytes that follow it.
        for (int commentLength = 0; commentLength <= maxComment; commentLength++) {
            int eocd = maxComment - commentLength;
            if (tail.getInt(eocd) == EOCD_SIGNATURE && (tail.getShort(eocd + 20) & 0xffff) == commentLength) {
                // Bytes 16 to 19 hold the central directory offset, read as unsigned.
                return tail.getInt(eocd + 16) & 0xffffffffL;
            }
        }
        throw new SignatureNotFoundException("No zip end of central directory record");
    }

    private static ByteBuffer read(FileChannel channel, long offset, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        channel.position(offset);
        // One read may fill only part of the buffer, so it loops; reaching the end of the file
        // first is an error.
        while (buffer.hasRemaining()) {
            if (channel.read(buffer) < 0) {
                throw new IOException("Unexpected end of file");
            }
        }
        // flip makes the bytes readable from index 0, where the absolute gets start.
        buffer.flip();
        return buffer;
    }
}
