package com.qq.e.ads;

/** Stand-in for the GDT SDK's base of the lighter ad types (banner): the same life as AbstractAD. */
public abstract class LiteAbstractAD extends AbstractAD {
}
