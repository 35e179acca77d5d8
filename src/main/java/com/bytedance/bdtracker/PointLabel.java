/*
 * Mutable holder pairing a label with float x and y coordinates.
 */
package com.bytedance.bdtracker;

public class PointLabel {
    public float x;
    public float y;
    public String label;

    public PointLabel(float x, float y, String label) {
        this.x = x;
        this.y = y;
        this.label =label;
    }
}
