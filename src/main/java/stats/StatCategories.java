package stats;

/**
 * The chart card's statistic categories, as int constants 1 to count.
 */
public final class StatCategories {
    public static int[] values(int count) {
        int[] categories = new int[count];
        for (int i = 0; i < count; i++) {
            categories[i] = i + 1;
        }
        return categories;
    }

    public static int ordinal(int category) {
        return category - 1;
    }
}
