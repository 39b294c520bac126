package app.settings;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders pairs by their second value, so DifficultyHelper's label thresholds run from the lowest
 * up. Variant 1, the only one in use, is the only order it knows.
 */
public final class SecondValueComparator implements Comparator<Object> {
    public SecondValueComparator(int variant) {
    }

    @Override
    public int compare(Object a, Object b) {
        return ComparisonsKt.compareValues((Comparable) ((Pair) a).getSecond(), (Comparable) ((Pair) b).getSecond());
    }
}
