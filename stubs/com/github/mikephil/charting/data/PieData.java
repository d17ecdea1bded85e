// Stands in for com.github.mikephil.charting.data.PieData of MPAndroidChart (not served here).
// Only the members the app calls, plus the getters PieChart draws from.
package com.github.mikephil.charting.data;

/**
 * The data of a pie chart: one data set and the size of the value texts.
 */
public class PieData {

    private final PieDataSet dataSet;
    /** Size of the value texts drawn on the slices, in dp; 0 draws none. */
    private float valueTextSize = 10f;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
