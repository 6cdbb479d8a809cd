/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart:v3.1.0): not served by the registry; only the members this project calls. */
package com.github.mikephil.charting.data;

/** One bar: its x position and height. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
