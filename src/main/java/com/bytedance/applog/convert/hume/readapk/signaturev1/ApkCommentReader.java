/*
 * Reads a UTF-8 string stored at the very end of a file. The file ends with the string's bytes,
 * then a two-byte little-endian length, then the eight-byte MAGIC marker. readTrailingString
 * checks the marker first, then uses readLeShort to read the length just before it, then seeks
 * back that many bytes for the content.
 */
package com.bytedance.applog.convert.hume.readapk.signaturev1;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ApkCommentReader {

    // Marker bytes expected at the very end of the file
    public static final byte[] MAGIC = new byte[]{
            108,
            116,
            108,
            111,
            118,
            101,
            122,
            104,
    };

    /**
     * Returns {@code true} if {@code bytes} matches {@link #MAGIC}.
     */
    public static boolean matchesMagic(byte[] bytes) {
        // Checking the length first keeps the loop from indexing past either array.
        if (bytes.length != MAGIC.length) {
            return false;
        }
        for (int i = 0; i < MAGIC.length; ++i) {
            if (bytes[i] != MAGIC[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the UTF-8 string stored before the marker and its little-endian length.
     * Returns an empty string if there is no marker or no content, {@code null} on errors.
     */
    public static String readTrailingString(File jarFile) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(jarFile, "r");

            // read metadata comment
            long fileLength = raf.length();
            byte[] magic = new byte[MAGIC.length];
            // A file shorter than the marker gives a negative seek position, which raises an
            // IOException; the handler below then makes the method return null.
            raf.seek(fileLength - magic.length);
            raf.readFully(magic);
            if (!matchesMagic(magic)) {
                return "";
            }
            // Example: in a 1000-byte file the marker fills bytes 992 to 999, so the length field
            // is bytes 990 and 991.
            raf.seek(fileLength - magic.length - 2);
            short commentLength = readLeShort(raf);
            // The length is a signed short, so stored values above 32767 read as negative and,
            // like zero, give an empty string.
            if (commentLength <= 0) {
                return "";
            }
            // If the length is larger than the bytes before the field, this seek goes negative and
            // the method returns null.
            raf.seek(fileLength - magic.length - 2 - commentLength);
            byte[] commentBytes = new byte[commentLength];
            raf.readFully(commentBytes);
            return new String(commentBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        // Each exception path reaches this line after the finally block has closed the file.
        return null;
    }

    public static short readLeShort(DataInput in) throws IOException {
        byte[] bytes = new byte[2];
        in.readFully(bytes);
        // Example: the bytes 0x34, 0x12 give 0x1234, because the low byte comes first.
        ByteBuffer buf = ByteBuffer.wrap(bytes);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        return buf.getShort(0);
    }
}
