/*
 * Declares one operation that maps a byte array and an int to a byte array.
 */
package com.bytedance.mpaas;

public interface ByteTransformer {
  byte[] transform(byte[] origin, int markNumber);
}
