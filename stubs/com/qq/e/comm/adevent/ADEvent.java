package com.qq.e.comm.adevent;

/** Stand-in for the GDT SDK's ad event: a type code and its parameters. */
public class ADEvent {
    private final int type;
    private final Object[] params;

    public ADEvent(int type, Object... params) {
        this.type = type;
        this.params = params;
    }

    public int getType() {
        return type;
    }

    /** The first parameter of the given type, or null. */
    public <T> T getParam(Class<T> c) {
        for (Object p : params) {
            if (c.isInstance(p)) {
                return c.cast(p);
            }
        }
        return null;
    }
}
