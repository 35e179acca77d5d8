/*
 * Holds two public int flag constants with the values zero and one.
 */
package com.example.gemdungeon;

public class BindingFlags {
  public static final int FLAG_ZERO = 0;
  public static final int FLAG_ONE = 1;
}
