/*
 * Reacts to a new choice in the difficulty list. It stores the chosen entry's label and value in
 * two ObjectRef holders handed in by the settings screen, and shows the colours, columns and rows
 * sliders only for the value "custom". For a preset value it splits the value into three numbers
 * and moves both the sliders and the stored settings to them. It then saves the choice, rewrites
 * the list's title and summary, refreshes the leaderboard preference and flags the activity.
 */
package app.settings;

import android.content.SharedPreferences;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;

import dk.calrinix.mastermind.MainActivity;
import java.util.Collections;
import game.SettingsListener;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class DifficultyChangeListener implements Preference.OnPreferenceChangeListener {
    /**
     * Shared holders passed in by the creator: their element fields are overwritten on every
     * change, so the creator reads the latest label and value from the same objects.
     */
    public final ObjectRef difficultyTitle;
    public final ObjectRef difficultyValue;
    /**
     * Any of the three sliders may be null; each use is guarded, and a null slider simply keeps
     * whatever visibility it had.
     */
    public final SeekBarPreference colorsPref;
    public final SeekBarPreference columnsPref;
    public final ListPreference difficultyPref;
    public final SeekBarPreference rowsPref;
    public final SettingsFragment settings;

    public DifficultyChangeListener(final ObjectRef difficultyTitle, final ListPreference difficultyPref, final ObjectRef difficultyValue, final SeekBarPreference colorsPref, final SeekBarPreference columnsPref, final SeekBarPreference rowsPref, final SettingsFragment settings) {
        this.difficultyTitle = difficultyTitle;
        this.difficultyPref = difficultyPref;
        this.difficultyValue = difficultyValue;
        this.colorsPref = colorsPref;
        this.columnsPref = columnsPref;
        this.rowsPref = rowsPref;
        this.settings = settings;
    }

    @Override // androidx.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        final ListPreference difficultyPref = this.difficultyPref;
        // newValue must be one of the list's values. findIndexOfValue gives -1 otherwise, and the array
        // lookup throws.
        final CharSequence entry = difficultyPref.getEntries()[difficultyPref.findIndexOfValue(newValue.toString())];
        final ObjectRef difficultyTitle = this.difficultyTitle;
        difficultyTitle.element = entry;
        final String value = newValue.toString();
        final ObjectRef difficultyValue = this.difficultyValue;
        difficultyValue.element = value;
        final Preference colorsPref = this.colorsPref;
        if (colorsPref != null) {
            colorsPref.setVisible("custom".equals(value));
        }
        final Preference columnsPref = this.columnsPref;
        if (columnsPref != null) {
            columnsPref.setVisible("custom".equals(difficultyValue.element));
        }
        final Preference rowsPref = this.rowsPref;
        if (rowsPref != null) {
            rowsPref.setVisible("custom".equals(difficultyValue.element));
        }
        final String selected = (String) difficultyValue.element;
        final SettingsFragment settings = this.settings;
        // Looked up by key on every change; a slider missing from the screen comes back null and
        // is skipped, while its number below is still saved.
        final SeekBarPreference colorsSlider = (SeekBarPreference) settings.getPreferenceScreen().findPreference("colors_");
        final SeekBarPreference columnsSlider = (SeekBarPreference) settings.getPreferenceScreen().findPreference("columns_");
        final SeekBarPreference rowsSlider = (SeekBarPreference) settings.getPreferenceScreen().findPreference("rows_");
        // A preset value has the form colors x columns x rows
        String[] parts;
        // Trace: "4x4x10" has two "x" separators, so the loop cuts "4" and "4" and the tail adds
        // "10", giving three parts. "custom" has no "x", so it becomes a single part and the
        // preset branch is skipped.
        if (selected != null) {
            final String[] delimiters = {"x"};
            final String delimiter = delimiters[0];
            List list;
            // The delimiter is the fixed "x", so this branch is not reached and splitting goes
            // through the loop below.
            if (delimiter.length() == 0) {
                list = StringsKt.split(selected, delimiters, false, 0);
            } else {
                int index = StringsKt.indexOf(selected, delimiter, 0, false);
                if (index != -1) {
                    final ArrayList pieces = new ArrayList<>(10);
                    int start = 0;
                    do {
                        pieces.add(selected.subSequence(start, index).toString());
                        // The next search starts just past the delimiter found, so two adjacent
                        // delimiters produce an empty part, which Integer.parseInt rejects.
                        start = delimiter.length() + index;
                        index = StringsKt.indexOf(selected, delimiter, start, false);
                    } while (index != -1);
                    pieces.add(selected.subSequence(start, selected.length()).toString());
                    list = pieces;
                } else {
                    list = Collections.singletonList(selected);
                }
            }
            parts = (String[]) list.toArray(new String[0]);
        } else {
            parts = null;
        }
        // A value that splits into anything but three parts, such as "6x4", changes nothing here;
        // a part that is not a decimal integer makes Integer.parseInt throw.
        if (parts != null && parts.length == 3) {
            if (colorsSlider != null) {
                colorsSlider.setValue(Integer.parseInt(parts[0]));
            }
            final SharedPreferences sharedPreferences = settings.sharedPreferences;
            // Each number is also written under the slider's own key, so the stored setting
            // changes even when the slider itself was not found.
            sharedPreferences.edit().putInt("colors_", Integer.parseInt(parts[0])).apply();
            if (columnsSlider != null) {
                columnsSlider.setValue(Integer.parseInt(parts[1]));
            }
            final SharedPreferences sharedPreferences2 = settings.sharedPreferences;
            sharedPreferences2.edit().putInt("columns_", Integer.parseInt(parts[1])).apply();
            if (rowsSlider != null) {
                rowsSlider.setValue(Integer.parseInt(parts[2]));
            }
            final SharedPreferences sharedPreferences3 = settings.sharedPreferences;
            sharedPreferences3.edit().putInt("rows_", Integer.parseInt(parts[2])).apply();
            // As the colour slider does, the label offset is clamped to the new number of colours.
            settings.setupLabelPreference();
        }
        // The choice is saved under the list's own key before the title and summary are rebuilt.
        final SharedPreferences sharedPreferences4 = settings.sharedPreferences;
        sharedPreferences4.edit().putString(preference.getKey(), (String) difficultyValue.element).apply();
        // The format argument is the readable entry, not the raw value.
        final String title = settings.getString(2131820982, difficultyTitle.element);
        difficultyPref.setTitle(settings.applyHighlight(title, String.valueOf(difficultyTitle.element)));
        difficultyPref.setSummary(settings.buildDifficultySummary());
        settings.updateLeaderboardPreference();
        // When present, the listener must be a MainActivity, or the cast throws.
        final SettingsListener listener = settings.settingsListener;
        if (listener != null) {
            ((MainActivity) listener).settingsChanged = true;
        }
        // Returning true lets the ListPreference accept and store the new value itself as well.
        return true;
    }
}
