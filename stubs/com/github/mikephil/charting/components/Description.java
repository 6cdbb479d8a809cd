/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart:v3.1.0): not served by the registry; only the members this project calls. */
package com.github.mikephil.charting.components;

/** The chart's description text; it has none unless set, so an enabled one draws nothing. */
public class Description extends ComponentBase {
}
