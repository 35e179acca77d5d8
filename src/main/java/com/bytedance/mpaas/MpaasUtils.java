/*
 * Declares a final class with no members whose private constructor prevents instantiation.
 */
package com.bytedance.mpaas;

public final class MpaasUtils {
  private MpaasUtils(){}
}
