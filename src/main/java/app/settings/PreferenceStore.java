/*
 * Reads game settings from the private "mastermind" SharedPreferences and resolves the defaults
 * from the context's resources and theme. Colour getters return a saved preference when one exists
 * and otherwise a resource or theme value, and findNearestColorName maps any colour to the name of
 * the closest listed colour.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

/*
 * Store and helper functions for the game settings
 */
public final class PreferenceStore {
    public final Context context;
    public final SharedPreferences prefs;

    /**
     * Variant 1 accepts a null context and leaves prefs null; every other variant calls
     * getSharedPreferences directly, so the context must be non-null.
     */
    public PreferenceStore(final Context context, final int variant) {
        switch (variant) {
            case 1:
                // tolerates a missing context; prefs stay null then
                this.context = context;
                this.prefs = (context != null) ? context.getSharedPreferences("mastermind", Context.MODE_PRIVATE) : null;
                return;
            default:
                this.context = context;
                this.prefs = context.getSharedPreferences("mastermind", Context.MODE_PRIVATE);
                return;
        }
    }

    /**
     * Returns the resolved data field, or 0, the default of a new TypedValue, when there is no
     * context or theme.
     */
    public int resolveThemeAttribute(final int attributeId) {
        final TypedValue typedValue = new TypedValue();
        final Resources.Theme theme = ((context != null) ? context.getTheme() : null);
        if (theme != null) {
            theme.resolveAttribute(attributeId, typedValue, true);
        }
        return typedValue.data;
    }

    /**
     * Picks the candidate with the smallest sum of absolute red, green and blue differences; for
     * 200,0,0 a candidate 255,0,0 scores 55+0+0 = 55. The highest possible score is 765, so the
     * first candidate always beats the starting MAX_VALUE, and on a tie the earlier entry keeps
     * the name because only a strictly smaller score replaces it.
     */
    public String findNearestColorName(final int color) {
        Objects.requireNonNull(context);
        final Resources r = context.getResources();
        // R.string.color_unknown
        String nearestName = r.getString(2131820687);

        final int r0 = Color.red(color);
        final int g0 = Color.green(color);
        final int b0 = Color.blue(color);

        int colorDiff = Integer.MAX_VALUE;
        Map<String, Integer> m = MapsKt.mapOf(
                new Pair<>(r.getString(2131820679),
                        ResourcesCompat.getColor(r, 2131099689, null)),
                new Pair<>(r.getString(2131820683),
                        ResourcesCompat.getColor(r, 2131100447, null)),
                new Pair<>(r.getString(2131820682),
                        ResourcesCompat.getColor(r, 2131100439, null)),
                new Pair<>(r.getString(2131820681),
                        ResourcesCompat.getColor(r, 2131099801, null)),
                new Pair<>(r.getString(2131820684),
                        ResourcesCompat.getColor(r, 2131099726, null)),
                new Pair<>(r.getString(2131820686),
                        ResourcesCompat.getColor(r, 2131099791, null)),
                new Pair<>(r.getString(2131820689),
                        ResourcesCompat.getColor(r, 2131099698, null)),
                new Pair<>(r.getString(2131820685),
                        ResourcesCompat.getColor(r, 2131100479, null)),
                new Pair<>(r.getString(2131820678),
                        ResourcesCompat.getColor(r, 2131099681, null)),
                new Pair<>(r.getString(2131820688),
                        ResourcesCompat.getColor(r, 2131100496, null)),
                new Pair<>(r.getString(2131820680),
                        ResourcesCompat.getColor(r, 2131099792, null)));

        for (final Map.Entry<String, Integer> c : m.entrySet()) {
            final int diff = Math.abs(r0 - Color.red(c.getValue())) +
                    Math.abs(g0 - Color.green(c.getValue())) +
                    Math.abs(b0 - Color.blue(c.getValue()));
            if (diff < colorDiff) {
                nearestName = c.getKey();
                colorDiff = diff;
            }
        }
        return nearestName;
    }

    /**
     * Builds exactly ten colours in slot order: a saved "optioncolorN" value wins, otherwise entry
     * N-1 of the typed array, otherwise the fixed colour given for that slot.
     */
    public ArrayList<Integer> getOptionColors() {

        final ArrayList<Integer> ret = new ArrayList<>();
        // R.array.option_colors
        final TypedArray a = ((context != null) ? context.getResources() : null)
                .obtainTypedArray(2130903042);

        final SharedPreferences prefs = this.prefs;

        ret.add(prefs.getInt("optioncolor1", a.getColor(0, Color.BLACK)));
        ret.add(prefs.getInt("optioncolor2", a.getColor(1, Color.WHITE)));
        ret.add(prefs.getInt("optioncolor3", a.getColor(2, Color.GRAY)));
        ret.add(prefs.getInt("optioncolor4", a.getColor(3, Color.RED)));
        ret.add(prefs.getInt("optioncolor5", a.getColor(4, Color.GREEN)));
        ret.add(prefs.getInt("optioncolor6", a.getColor(5, Color.BLUE)));
        ret.add(prefs.getInt("optioncolor7", a.getColor(6, Color.YELLOW)));
        ret.add(prefs.getInt("optioncolor8", a.getColor(7, Color.CYAN)));
        ret.add(prefs.getInt("optioncolor9", a.getColor(8, Color.MAGENTA)));
        ret.add(prefs.getInt("optioncolor10", a.getColor(9, Color.LTGRAY)));
        // The TypedArray must be recycled after all ten reads and before returning.
        a.recycle();
        return ret;
    }

    /**
     * A saved "resultcorrectcolor" overrides the colour taken from the theme attribute.
     */
    public int getResultCorrectColor() {
        final int d = resolveThemeAttribute(2130968930);
        final SharedPreferences prefs = this.prefs;
        final int cd = prefs.getInt("resultcorrectcolor", d);
        return cd;
    }

    /**
     * Same as above, with the "resultcorrectpositionandcolor" key and its own theme attribute.
     */
    public int getResultCorrectPositionColor() {
        final int d = resolveThemeAttribute(2130968931);
        final SharedPreferences prefs = this.prefs;
        final int cd = prefs.getInt("resultcorrectpositionandcolor", d);
        return cd;
    }
}
