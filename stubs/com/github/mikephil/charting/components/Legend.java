// Stand-in for MPAndroidChart's Legend (only switched on or off here; the stand-in chart draws no legend).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
