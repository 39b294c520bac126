/*
 * Labels each chart bar with its y value as Java prints a float, so a bar of 3 shows "3.0".
 */
package app.settings;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public final class BarValueFormatter extends ValueFormatter {
    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public final String getBarLabel(BarEntry barEntry) {
        return String.valueOf(barEntry.y);
    }
}
