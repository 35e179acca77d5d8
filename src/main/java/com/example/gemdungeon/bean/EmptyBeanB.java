/*
 * Another final class with no members; its instances carry no state.
 */
package com.example.gemdungeon.bean;

public final class EmptyBeanB {
}
