// Stands in for MPAndroidChart's ValueFormatter (not served): the text shown beside a bar.
package app.format;

import A0.g;

public abstract class EntryLabelFormatter {
    public abstract String getLabel(g entry);
}
