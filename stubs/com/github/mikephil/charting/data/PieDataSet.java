// Stands in for com.github.mikephil.charting.data.PieDataSet of MPAndroidChart (not served here).
// Only the members the app calls, plus the getters PieChart draws from.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The slices of a pie with their colours. Slice i is drawn with colour i (colours repeat when
 * there are fewer colours than slices).
 */
public class PieDataSet {

    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    /** Space between slices, in dp. */
    private float sliceSpace = 0f;
    /** How far a highlighted slice moves out, in dp. */
    private float selectionShift = 18f;
    /** Width of the lines leading to values drawn outside the slices, in dp. */
    private float valueLineWidth = 1f;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<PieEntry>();
        this.label = label;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }

    public float getValueLineWidth() {
        return valueLineWidth;
    }

    public void setValueLineWidth(float valueLineWidth) {
        this.valueLineWidth = valueLineWidth;
    }
}
