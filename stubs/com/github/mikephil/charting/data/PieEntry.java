// Stands in for com.github.mikephil.charting.data.PieEntry of MPAndroidChart (not served here).
// Only the members the app calls.
package com.github.mikephil.charting.data;

/**
 * One slice value of a pie.
 */
public class PieEntry {

    private final float value;

    public PieEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
