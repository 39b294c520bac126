/*
 * Handles a change to one of the board sliders, with index choosing the case: 0 for the colour
 * count, 1 for the column count, and any other value for a slider that needs no cross-check. Every
 * case parses the new value, saves it under the slider's key, refreshes the leaderboard
 * preference, flags the activity, updates the dependent summary and announces the value for
 * accessibility. The first two cases also keep the column count at or below the colour count while
 * unique colours are on.
 */
package app.settings;

import android.content.SharedPreferences;

import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import dk.calrinix.mastermind.MainActivity;
import game.SettingsListener;

public final class SettingsChangeListener2 implements Preference.OnPreferenceChangeListener {

    public final SettingsFragment settings;

    /**
     * Preference whose summary shows the difficulty; may be null, in which case no summary is
     * updated.
     */
    public final Preference dependent;

    /**
     * Only 0 and 1 have their own case; every other value takes the default case.
     */
    public final int index;

    public SettingsChangeListener2(SettingsFragment settings, Preference other, final int targetIndex){
        this.index = targetIndex;
        this.settings = settings;
        this.dependent = other;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        int index = this.index;
        Preference dependent = this.dependent;
        SettingsFragment settingsFrag = this.settings;
        switch (index) {


            case 0:
                {
                        // Both lookups must succeed: a missing switch throws at isChecked, and a
                        // missing columns slider leaves defval null, which throws when unboxed for
                        // getInt.
                        TwoStatePreference boolPref = (SwitchPreference) settingsFrag.getPreferenceScreen().findPreference("uniquecolors");

                        SeekBarPreference columnsPref = (SeekBarPreference) settingsFrag.getPreferenceScreen().findPreference("columns_");

                        SharedPreferences sharedPrefs1 = settingsFrag.sharedPreferences;
                        Integer defval;
                        if (columnsPref != null) {
                            defval = columnsPref.getValue();
                        } else {
                            defval = null;
                        }

                        // The stored column count wins; the slider's value serves only as the
                        // default.
                        int columns = sharedPrefs1.getInt("columns_", defval);
                        int value = Integer.parseInt(newValue.toString());

                        // With unique colors there can be no more columns than colors
                        if (boolPref.isChecked() && columns > value) {
                            sharedPrefs1 = settingsFrag.sharedPreferences;

                            sharedPrefs1.edit().putInt(columnsPref.getKey(), value).apply();
                            columnsPref.setValue(value);

                            String message = settingsFrag.getString(2131821049);

                            settingsFrag.showSnackbar(message);
                        }

                        sharedPrefs1 = settingsFrag.sharedPreferences;
                        sharedPrefs1.edit().putInt(preference.getKey(), value).apply();

                        settingsFrag.updateLeaderboardPreference();

                        SettingsListener mainActivity = settingsFrag.settingsListener;
                        if (mainActivity != null) {
                            ((MainActivity) mainActivity).settingsChanged = true;
                        }

                        if (dependent != null) {
                            dependent.setSummary(settingsFrag.buildDifficultySummary());
                        }

                        // Only a colour change refreshes the label preference, since its offset is
                        // clamped to the number of colours.
                        settingsFrag.setupLabelPreference();

                        settingsFrag.requireView().announceForAccessibility(settingsFrag.getString(2131820971, value));

                        // Returning true lets the slider keep the new value.
                        return true;
                }

            case 1:
                {
                TwoStatePreference prefBool = (SwitchPreference) settingsFrag.getPreferenceScreen().findPreference("uniquecolors");

                SeekBarPreference colorPref = (SeekBarPreference) settingsFrag.getPreferenceScreen().findPreference("colors_");

                SharedPreferences sharedPrefs1 = settingsFrag.sharedPreferences;
                Integer defVal;
                if (colorPref != null) {
                    defVal = colorPref.getValue();
                } else {
                    defVal = null;
                }

                // As in case 0, the stored colour count comes first, and a missing colours slider
                // throws here when defVal is unboxed.
                int colors = sharedPrefs1.getInt("colors_", defVal);
                int value = Integer.parseInt(newValue.toString());

                // With unique colors there must be at least as many colors as columns
                if (prefBool.isChecked() && value > colors) {

                    sharedPrefs1 = settingsFrag.sharedPreferences;

                    sharedPrefs1.edit().putInt(colorPref.getKey(), value).apply();
                    colorPref.setValue(value);

                    String message = settingsFrag.getString(2131821049);

                    settingsFrag.showSnackbar(message);
                }

                sharedPrefs1 = settingsFrag.sharedPreferences;
                sharedPrefs1.edit().putInt(preference.getKey(), value).apply();

                settingsFrag.updateLeaderboardPreference();

                SettingsListener listener = settingsFrag.settingsListener;
                if (listener != null) {
                    ((MainActivity) listener).settingsChanged = true;
                }

                if (dependent != null) {
                    dependent.setSummary(settingsFrag.buildDifficultySummary());
                }

                settingsFrag.requireView().announceForAccessibility(settingsFrag.getString(2131820972, value));
                return true;
                }

            default:
                {
                // No cross-check here: the value is only parsed, stored and announced.
                int value = Integer.parseInt(newValue.toString());


                SharedPreferences sharedPrefs1 = settingsFrag.sharedPreferences;
                sharedPrefs1.edit().putInt(preference.getKey(), value).apply();


                settingsFrag.updateLeaderboardPreference();

                SettingsListener listener = settingsFrag.settingsListener;
                if (listener != null) {
                    ((MainActivity) listener).settingsChanged = true;
                }

                if (dependent != null) {
                    dependent.setSummary(settingsFrag.buildDifficultySummary());
                }

                settingsFrag.requireView().announceForAccessibility(settingsFrag.getString(2131821036, value));
                return true;
                }
        }
    }
}
