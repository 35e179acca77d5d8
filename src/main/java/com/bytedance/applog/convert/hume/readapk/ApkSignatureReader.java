package com.bytedance.applog.convert.hume.readapk;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

/**
 * signature block toolkit class
 *
 */
public final class ApkSignatureReader {

    private ApkSignatureReader() {
    }

    /**
     * read the contents of signature blocks
     *
     * @param inputApk apk file
     * @param blockIds block ids
     * @return contents of signature blocks
     */
    public static byte[][] readSignatureBlocks(File inputApk, int[] blockIds) {
        Map<Integer, ByteBuffer> signatureBlocks = readSignatureBlockMap(inputApk);

        // Returns null when there is no signing block or when blockIds is empty; otherwise retVal
        // lines up with blockIds by index.
        if (signatureBlocks == null || blockIds.length <= 0) {
            return null;
        }

        byte[][] retVal = new byte[blockIds.length][];

        for (int i = 0; i < blockIds.length; ++i) {
            ByteBuffer buffer = signatureBlocks.get(blockIds[i]);
            // An id with no entry leaves its slot null.
            if (buffer != null) {
                retVal[i] = toByteArray(buffer);
            }
        }

        return retVal;
    }

    /**
     * read the signing block and map its ids to their contents
     *
     * @param inputApk input apk file
     * @return signature block and contents map, or null if it cannot be read
     */
    public static Map<Integer, ByteBuffer> readSignatureBlockMap(File inputApk) {
        RandomAccessFile in = null;
        FileChannel inChannel = null;

        // Both the channel and the file are closed in finally on every path; a missing signing
        // block or an I/O error gives null.
        try {
            in = new RandomAccessFile(inputApk, "r");  //$NON-NLS-1$
            inChannel = in.getChannel();

            Pair<ByteBuffer, Long> signingBlockAndOffset = ApkSigningBlockUtils.findApkSigningBlock(inChannel);
            return ApkSigningBlockUtils.findIdValues(signingBlockAndOffset.getFirst());
        } catch (SignatureNotFoundException e) {
            // no signing block: fall through and return null
        } catch (IOException e) {
            // unreadable apk: fall through and return null
        } finally {
            if (inChannel != null) {
                try {
                    inChannel.close();
                } catch (IOException ignored) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

        return null;
    }

    /**
     * convert a byte buffer into a byte array
     *
     * @param buffer input byte buffer
     * @return byte array
     */
    public static byte[] toByteArray(ByteBuffer buffer) {
        byte[] retVal;

        // This needs an array-backed buffer, and it does not move the buffer's position.
        byte[] array = buffer.array();
        int offset = buffer.arrayOffset();
        int limit = buffer.limit();

        // Indices are relative to the backing array: with arrayOffset 8, position 4 and limit 20,
        // bytes 12 to 28 are copied, 16 in total.
        int beg = offset + buffer.position();
        int end = offset + limit;

        retVal = Arrays.copyOfRange(array, beg, end);

        return retVal;
    }

    /**
     * read signature blocks
     *
     * @param inputApk input apk
     * @param blockIds block ids
     * @return block contents in string format
     */
    public static String[] readStringBlocks(File inputApk, int[] blockIds) {
        byte[][] blockBytes = readSignatureBlocks(inputApk, blockIds);
        if (blockBytes == null) {
            return null;
        }

        // Entries keep the order of blockIds, and a block that is absent becomes "" rather than
        // null.
        String[] strReturn = new String[blockIds.length];
        try {
            for (int i = 0; i < blockIds.length; ++i) {
                if (blockBytes[i] != null) {
                    strReturn[i] = new String(blockBytes[i], "UTF-8");  //$NON-NLS-1$
                } else {
                    strReturn[i] = "";
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Java guarantees that UTF-8 is supported, so this branch does not run in practice.
            e.printStackTrace();
        }

        return strReturn;
    }
}
