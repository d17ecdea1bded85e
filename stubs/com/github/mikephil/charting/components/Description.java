// Stands in for com.github.mikephil.charting.components.Description of MPAndroidChart (not
// served here). Only the members the app calls.
package com.github.mikephil.charting.components;

/**
 * The description of a chart. This replacement draws no description text; only its enabled
 * flag is kept.
 */
public class Description {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
