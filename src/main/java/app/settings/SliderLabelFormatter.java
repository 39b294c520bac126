package app.settings;

import app.chart.ChartEntry;
import app.format.EntryLabelFormatter;

/**
 * Labels each chart entry with its raw value, unformatted and without units.
 */
public final class SliderLabelFormatter extends EntryLabelFormatter {
    @Override // app.format.EntryLabelFormatter
    public final String getLabel(ChartEntry entry) {
        return String.valueOf(entry.value);
    }
}
