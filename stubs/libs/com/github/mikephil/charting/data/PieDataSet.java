/* Stand-in for MPAndroidChart v2 (not served by any registry here): PieDataSet. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<Entry> {

    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /** The gap left between slices, in dp; this stand-in leaves none. */
    public void setSliceSpace(float spaceDp) {
    }
}
