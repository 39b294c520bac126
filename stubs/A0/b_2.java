// Stands in for MPAndroidChart's BarDataSet (not served): the entries and how they are styled.
// The chart stand-in draws with the first bar colour (a), the first value colour (b), the value
// text size (m), the formatter (f) and the entries (o); the other fields are kept as given.
package A0;

import app.format.EntryLabelFormatter;
import java.util.List;

public final class b_2 {
    /** Bar colours. */
    public List a;
    /** Value text colours. */
    public List b;
    /** Label of the set. */
    public String c;
    /** Axis the set belongs to. */
    public int d;
    /** Highlight enabled. */
    public boolean e;
    /** Formatter of the value labels. */
    public EntryLabelFormatter f;
    /** Legend form. */
    public int g;
    /** Legend form size and line width. */
    public float h, i;
    /** Draw values, draw icons. */
    public boolean j, k;
    /** Icons offset. */
    public H0.d l;
    /** Value text size in px. */
    public float m;
    /** Visible. */
    public boolean n;
    /** The entries. */
    public List o;
    /** Largest and smallest value, largest and smallest position. */
    public float p, q, r, s;
    /** Highlight colour, stack size, bar shadow colour, bar border colour, highlight alpha. */
    public int t, u, v, w, x;
    /** Stack labels. */
    public String[] y;
}
