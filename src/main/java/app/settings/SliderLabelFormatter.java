package app.settings;

import A0.g;
import app.format.EntryLabelFormatter;

/**
 * Labels each chart entry with its raw value, unformatted and without units.
 */
public final class SliderLabelFormatter extends EntryLabelFormatter {
    @Override // app.format.EntryLabelFormatter
    public final String getLabel(g entry) {
        return String.valueOf(entry.a);
    }
}
