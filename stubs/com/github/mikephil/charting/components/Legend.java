// Stands in for com.github.mikephil.charting.components.Legend of MPAndroidChart (not served
// here). Only the members the app calls.
package com.github.mikephil.charting.components;

/**
 * The legend of a chart. This replacement draws no legend; only its enabled flag is kept.
 */
public class Legend {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
