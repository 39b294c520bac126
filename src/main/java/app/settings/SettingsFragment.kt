/*
 * Builds the game's settings screen from a preference XML resource and wires each preference to
 * change or click listeners that call back into this fragment. onAttach stores the hosting
 * activity as the settings listener, and onActivityCreated creates the SharedPreferences handle
 * and helper objects, then sets up every preference in turn. The helper methods (difficulty
 * summary, label range, option and result colour categories, snackbar) all read the same
 * "mastermind" SharedPreferences file and use colorHandler to resolve theme colours. The lateinit
 * fields are only set in onActivityCreated, so these helpers must not run before it.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreference

import game.PlayGamesServicesHandler
import gamestats.FeedbackHolder

import com.google.android.material.snackbar.Snackbar
import com.jaredrummler.android.colorpicker.ColorPreferenceCompat

import java.util.ArrayList
import java.util.Locale

import kotlin.jvm.internal.Ref.ObjectRef

import kotlin.math.pow
import kotlin.math.sqrt

class SettingsFragment : PreferenceFragmentCompat() {

    /**
     * Resolves theme attributes and supplies the option colour presets; it is built with a
     * different integer argument than themeHandler.
     */
    lateinit var colorHandler: PreferenceStore
    lateinit var playGamesServicesHandler: PlayGamesServicesHandler
    lateinit var feedback: FeedbackHolder
    lateinit var difficultyHelper: DifficultyHelper
    /**
     * Filled only when option colour customisation is enabled, one entry per key in
     * optionColorKeys, in that order; entries are null where no matching preference exists.
     */
    lateinit var optionColorPreferences: ArrayList<ColorPreferenceCompat?>
    val optionColorKeys = arrayListOf("optioncolor1", "optioncolor2", "optioncolor3", "optioncolor4", "optioncolor5", "optioncolor6", "optioncolor7", "optioncolor8", "optioncolor9", "optioncolor10")
    lateinit var sharedPreferences: SharedPreferences
    lateinit var themeHandler: PreferenceStore
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    @JvmField var settingsListener: game.SettingsListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host activity that does not implement the listener interface fails at attach time with
        // a message naming the activity, rather than later at first use.
        try {
            settingsListener = activity as game.SettingsListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement SettingsListener")
        }
    }

    override fun onDetach() {
        settingsListener = null
        super.onDetach()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)
    }

    /**
     * Each of the three values comes from SharedPreferences, falling back to the matching seek
     * bar's current value. The `!!` makes it throw if any seek bar is missing. For example, 6
     * colours, 4 columns and 10 rows give the text "6x4x10", together with the helper's code count
     * and its lowercased difficulty label.
     */
    fun buildDifficultySummary(): SpannableString {
        val colors = findPreference<SeekBarPreference>("colors_")
        val columns = findPreference<SeekBarPreference>("columns_")
        val rows = findPreference<SeekBarPreference>("rows_")
        val c = sharedPreferences.getInt("colors_", colors?.value!!)
        val cl = sharedPreferences.getInt("columns_", columns?.value!!)
        val r = sharedPreferences.getInt("rows_", rows?.value!!)
        val custom = "${c}x${cl}x${r}"
        val possible = difficultyHelper.possibleCodes(c, cl)
        val label = difficultyHelper.difficultyLabel(c, cl, r)
        // Uses the system locale rather than the app's resources; API 24 and above expose a locale
        // list and take its first entry.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales.get(0)
        } else {
            Resources.getSystem().configuration.locale
        }
        val localeText = label.lowercase(locale)
        val fullSummary = getString(R.string.settings_difficulty_summary, custom, possible, localeText)
        // Only the difficulty label is coloured, not the dimensions or the code count.
        return applyHighlight(fullSummary, localeText)
    }

    /**
     * Colours the last occurrence of the substring with the theme's secondary colour. Using the
     * last match means a label that also appears earlier in the formatted string, such as inside a
     * title, still gets the highlight at its final position.
     */
    fun applyHighlight(text: String, substring: String): SpannableString {
        val result = SpannableString(text)
        val start = text.lastIndexOf(substring)
        val color = colorHandler.resolveThemeAttribute(R.attr.colorSecondary)
        result.setSpan(ForegroundColorSpan(color), start, start + substring.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return result
    }

    /**
     * Pushes the current option colours into each colour picker as its preset list.
     * optionColorPreferences must already be initialised, which setOptionColorsEnabled(true) does
     * before calling this.
     */
    fun updateOptionColors() {
        val colors = colorHandler.getOptionColors()
        for (preference in optionColorPreferences) {
            preference?.presets = colors.toIntArray()
        }
    }

    /**
     * The vibration switch is shown only when drag and drop is stored as on; if nothing is stored,
     * its current visibility is kept.
     */
    fun setupDragAndDropPreference() {
        val vibratePreference = findPreference<SwitchPreference>("draganddropvibrationfeedback")
        vibratePreference?.setVisible(sharedPreferences.getBoolean("draganddrop", vibratePreference.isVisible))
        vibratePreference!!.setOnPreferenceChangeListener(SettingsListener(this, 0))
    }

    /**
     * Same pattern as the drag-and-drop setup: the gestures switch is visible only when sequential
     * positioning is stored as on.
     */
    fun setupGesturesPreference() {
        val gesturesPreference = findPreference<SwitchPreference>("gestures")
        gesturesPreference?.setVisible(sharedPreferences.getBoolean("sequentialpositioning", gesturesPreference.isVisible))
        gesturesPreference!!.setOnPreferenceChangeListener(SettingsListener(this, 22))
    }

    /**
     * Picks a window of c consecutive characters from the label string, starting at the stored
     * offset, and clamps the seek bar so the window cannot run past the string's end.
     */
    fun setupLabelPreference() {
        val label = findPreference<SeekBarPreference>("label")
        // get colors preference and its values
        val colors = findPreference<SeekBarPreference>("colors_")
        val c = sharedPreferences.getInt("colors_", colors?.value!!)

        // update labels values
        val labels: String = getString(R.string.label_values)
        // read preferred offset or default
        var startAt: Int = sharedPreferences.getInt("label", label?.value.toString().toInt())
        // if offset > max, reset to max
        if (startAt + c >= labels.length) {
            startAt = labels.length - c
            sharedPreferences.edit().putInt("label", startAt).apply()
        }
        val customLabels = labels.substring(startAt, startAt + c)

        // visibility follows the label-with-color setting
        label?.setVisible(sharedPreferences.getBoolean("labelwithcolor", label.isVisible))

        // The maximum is the length minus the colour count, so every slider position gives a full
        // window of c characters.
        label!!.min = 0
        label.max = labels.length - c
        label.value = startAt

        val summary = getString(R.string.settings_labels_title, customLabels)
        label.setTitle(applyHighlight(summary, customLabels))
        // The listener gets the colours seek bar as well as this one, so it has both inputs of the
        // window.
        label.setOnPreferenceChangeListener(SettingsChangeListener(this, colors, label))
    }

    /**
     * Shows a snackbar only when Play Games services is switched on and the handler returns a
     * non-empty leaderboard id for the current colours, columns, rows and unique-colours
     * combination; otherwise nothing happens.
     */
    fun updateLeaderboardPreference() {
        val colors = findPreference<SeekBarPreference>("colors_")
        val columns = findPreference<SeekBarPreference>("columns_")
        val rows = findPreference<SeekBarPreference>("rows_")
        val c = sharedPreferences.getInt("colors_", colors?.value!!)
        val cl = sharedPreferences.getInt("columns_", columns?.value!!)
        val r = sharedPreferences.getInt("rows_", rows?.value!!)
        val u = sharedPreferences.getBoolean("uniquecolors", false)
        if (sharedPreferences.getBoolean("playgamesservices", false)) {
            val leaderboardId = playGamesServicesHandler.leaderboardId(c, cl, r, u)
            if (leaderboardId.isNotEmpty()) {
                val message = getString(R.string.settings_leaderboard_label)
                showSnackbar(message)
            }
        }
    }

    /**
     * requireView throws if the fragment's view is not created, so this must run while the view
     * exists.
     */
    fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT)
        val view = snackbar.view
        view.setBackgroundColor(colorHandler.resolveThemeAttribute(R.attr.colorSurface))
        snackbar.show()
    }

    /**
     * Enabling finds all ten colour pickers, attaches listeners and loads their presets. Disabling
     * hides the category and, only if the list was built earlier in this fragment's life, saves
     * the default colours back into each picker.
     */
    fun setOptionColorsEnabled(enabled: Boolean) {
        val category = findPreference<PreferenceCategory>("optioncolorscategory")
        var i = 0
        if (enabled) {
            optionColorPreferences = ArrayList()
            for (key in optionColorKeys) {
                val preference = findPreference<ColorPreferenceCompat>(key)
                preference?.setOnPreferenceChangeListener(SettingsListener(this, 17))
                optionColorPreferences.add(preference)
            }
            updateOptionColors()
            category?.setVisible(true)
        } else {
            category?.setVisible(false)
            if (::optionColorPreferences.isInitialized) {
                // The typed array is recycled after the loop, so it is not reused across calls.
                val arrayColor = resources.obtainTypedArray(R.array.option_colors)
                for (optionColorPreference in optionColorPreferences) {
                    // The index advances only for pickers that were found, so the nth non-null
                    // picker gets the nth default colour, or black if the resource array is
                    // shorter.
                    if (optionColorPreference != null) {
                        optionColorPreference.saveValue(arrayColor.getColor(i, Color.BLACK))
                        i++
                    }
                }
                arrayColor.recycle()
            }
        }
    }

    /**
     * Disabling removes both stored result colours and then saves the current theme's result
     * colours into the pickers, so the category shows theme values the next time it is enabled.
     */
    fun setResultColorsEnabled(enabled: Boolean) {
        val category = findPreference<PreferenceCategory>("resultcolorscategory")
        if (enabled) {
            val resultCorrectPositionAndColorPreference = findPreference<ColorPreferenceCompat>("resultcorrectpositionandcolor")
            val correctColorPreference = findPreference<ColorPreferenceCompat>("resultcorrectcolor")
            resultCorrectPositionAndColorPreference?.setOnPreferenceChangeListener(SettingsListener(this, 18))
            correctColorPreference?.setOnPreferenceChangeListener(SettingsListener(this, 19))
            category?.setVisible(true)
        } else {
            category?.setVisible(false)
            // remove the stored result colors and reset them to the theme colors
            val resultCorrectPositionAndColorPreference = findPreference<ColorPreferenceCompat>("resultcorrectpositionandcolor")
            val correctColorPreference = findPreference<ColorPreferenceCompat>("resultcorrectcolor")
            sharedPreferences.edit().remove(resultCorrectPositionAndColorPreference?.key).apply()
            sharedPreferences.edit().remove(correctColorPreference?.key).apply()
            resultCorrectPositionAndColorPreference?.saveValue(colorHandler.resolveThemeAttribute(R.attr.resultCorrectPositionAndColor))
            correctColorPreference?.saveValue(colorHandler.resolveThemeAttribute(R.attr.resultCorrectColor))
        }
    }

    /**
     * The order here matters. sharedPreferences and the helpers must be assigned first, because
     * buildDifficultySummary, applyHighlight, setupLabelPreference and the colour setup methods
     * all read these lateinit fields.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = requireActivity()
        sharedPreferences = context.getSharedPreferences("mastermind", Context.MODE_PRIVATE)
        themeHandler = PreferenceStore(this.context, 1)
        colorHandler = PreferenceStore(this.context, 0)
        playGamesServicesHandler = PlayGamesServicesHandler(requireActivity())
        feedback = FeedbackHolder(this.context)
        difficultyHelper = DifficultyHelper(this.context)
        val difficulty = findPreference<ListPreference>("difficulty")
        val colors = findPreference<SeekBarPreference>("colors_")
        val columns = findPreference<SeekBarPreference>("columns_")
        val rows = findPreference<SeekBarPreference>("rows_")
        // preference difficulty selected
        var entry = difficulty?.entry
        var value = difficulty?.value
        // fall back to custom difficulty if no value is selected
        if (value.isNullOrEmpty() || entry.isNullOrEmpty()) {
            entry = getString(R.string.custom)
            value = "custom"
        }
        val isCustomDifficulty = value == "custom"
        colors?.isVisible = isCustomDifficulty
        columns?.isVisible = isCustomDifficulty
        rows?.isVisible = isCustomDifficulty
        difficulty?.title = applyHighlight(getString(R.string.settings_difficulty_title, entry), entry.toString())
        // update titles of listPreference using formatted summary
        difficulty?.setSummary(buildDifficultySummary())
        // The entry and value are passed in mutable ObjectRef holders, so the listener shares one
        // changeable copy of each instead of the values captured here.
        difficulty?.setOnPreferenceChangeListener(DifficultyChangeListener(ObjectRef<Any?>().also { it.element = entry }, difficulty, ObjectRef<Any?>().also { it.element = value }, colors, columns, rows, this))
        val colorsChangePreference = findPreference<SeekBarPreference>("colors_")
        val difficultyPreference = findPreference<Preference>("difficulty")
        // Each dimension seek bar gets the same listener type with the difficulty preference and a
        // distinct integer argument (0, 1 or 2).
        colorsChangePreference?.setOnPreferenceChangeListener(SettingsChangeListener2(this, difficultyPreference, 0))
        val columnsChangePreference = findPreference<SeekBarPreference>("columns_")
        val difficultyPreference2 = findPreference<Preference>("difficulty")
        columnsChangePreference?.setOnPreferenceChangeListener(SettingsChangeListener2(this, difficultyPreference2, 1))
        val rowsChangePreference = findPreference<SeekBarPreference>("rows_")
        val difficultyPreference3 = findPreference<Preference>("difficulty")
        rowsChangePreference?.setOnPreferenceChangeListener(SettingsChangeListener2(this, difficultyPreference3, 2))
        val colorAlternativeLabels = findPreference<SwitchPreference>("labelwithcolor")
        colorAlternativeLabels?.setOnPreferenceChangeListener(SettingsListener(this, 2))
        // Must follow the SharedPreferences setup, because it reads the stored colours and label
        // offset and may write the clamped offset back.
        setupLabelPreference()
        val uniqueColors = findPreference<SwitchPreference>("uniquecolors")
        uniqueColors?.setOnPreferenceChangeListener(SettingsListener(this, 5))
        val autoValidate = findPreference<SwitchPreference>("autocheck")
        autoValidate?.setOnPreferenceChangeListener(SettingsListener(this, 13))
        val hint = findPreference<SwitchPreference>("hint")
        hint?.setOnPreferenceChangeListener(SettingsListener(this, 23))
        val learningMode = findPreference<SwitchPreference>("learningmode")
        learningMode?.setOnPreferenceChangeListener(SettingsListener(this, 16))
        val keepScreenOn = findPreference<SwitchPreference>("keepscreenon")
        keepScreenOn?.setOnPreferenceChangeListener(SettingsListener(this, 8))
        val portraitMode = findPreference<SwitchPreference>("portraitmode")
        // The default is used only when no "portraitmode" value is stored.
        if (portraitMode != null) {
            // default to portrait mode on screens with a diagonal of at most 6.8 inches
            val displayMetrics = Resources.getSystem().displayMetrics
            val width = displayMetrics.widthPixels.toDouble()
            val dpi = displayMetrics.densityDpi.toDouble()
            val height = displayMetrics.heightPixels / dpi
            // Pixels divided by dpi give inches. For example, 1080 by 2400 at 440 dpi gives about
            // 2.45 by 5.45 inches, a diagonal near 5.98, so portrait defaults to on. Anything over
            // 6.8 defaults to off.
            val diagonal = sqrt(height.pow(2) + (width / dpi).pow(2))
            portraitMode.setChecked(sharedPreferences.getBoolean("portraitmode", !(diagonal > 6.8)))
        }
        portraitMode?.setOnPreferenceChangeListener(SettingsListener(this, 4))
        val playGamesSwitch = findPreference<SwitchPreference>("playgamesservices")
        playGamesSwitch?.setOnPreferenceChangeListener(SettingsListener(this, 12))
        // palette setup
        val colortheme = findPreference<ListPreference>("colortheme")
        val darktheme = findPreference<SwitchPreference>("darktheme")
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales.get(0)
        } else {
            Resources.getSystem().configuration.locale
        }
        val theme = colortheme?.getValue()
        // Lowercased with the system locale; an empty or missing value falls back to the green
        // colour name from resources.
        var themeName = theme?.lowercase(locale)
        if (themeName.isNullOrEmpty()) {
            themeName = themeHandler.context!!.getString(R.string.color_green).lowercase(locale)
        }
        // update titles of listPreference using formatted summary
        colortheme?.title = applyHighlight(
                getString(R.string.settings_theme_title, themeName), themeName.toString()
        )
        // The colour theme listener is given the dark theme switch as well as this fragment.
        colortheme?.setOnPreferenceChangeListener(MultiActionListener(this, darktheme))
        if (darktheme != null) {
            // The first read defaults to DefaultTheme, but the night-mode check below reads again
            // with a default of 0, so with nothing stored only the second read can match 0.
            val storedTheme = themeHandler.prefs!!.getInt("colortheme", R.style.DefaultTheme)
            val themeFromOtherPalette =
                storedTheme == R.style.HighContrastLightTheme || storedTheme == R.style.LowContrastLightTheme || storedTheme == R.style.HighContrastDarkTheme || storedTheme == R.style.LowContrastDarkTheme || storedTheme == R.style.GreenDarkTheme || storedTheme == R.style.GreenLightTheme
            // Kotlin binds && tighter than ||, so this is on when the stored theme is one of the
            // six listed styles, or when the stored value is 0 and the system UI is in night mode.
            val isUsingNightMode = themeFromOtherPalette || themeHandler.prefs!!.getInt("colortheme", 0) == 0 && (getResources().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            darktheme.setChecked(isUsingNightMode)
        }
        darktheme?.setOnPreferenceChangeListener(SettingsListener(this, 6))
        val scaling = findPreference<SwitchPreference>("scaling")
        scaling?.setOnPreferenceChangeListener(SettingsListener(this, 3))
        val sequentialPositioning = findPreference<SwitchPreference>("sequentialpositioning")
        sequentialPositioning?.setOnPreferenceChangeListener(SettingsListener(this, 15))
        // Called after the sequential positioning listener is attached; it sets the gestures
        // switch visibility from the stored value.
        setupGesturesPreference()
        val dragAndDrop = findPreference<SwitchPreference>("draganddrop")
        dragAndDrop?.setOnPreferenceChangeListener(SettingsListener(this, 9))
        setupDragAndDropPreference()
        val timer = findPreference<SwitchPreference>("timer")
        timer?.setOnPreferenceChangeListener(SettingsListener(this, 10))
        // These two switches are required, and `!!` throws if either is missing from the XML.
        // Their current checked state decides whether the matching colour category starts visible.
        val customizeOptionColors = findPreference<SwitchPreference>("customizeoptioncolors")!!
        setOptionColorsEnabled(customizeOptionColors.isChecked())
        customizeOptionColors.setOnPreferenceChangeListener(SettingsListener(this, 11))
        val customizeResultColors = findPreference<SwitchPreference>("customizeresultcolors")!!
        setResultColorsEnabled(customizeResultColors.isChecked())
        customizeResultColors.setOnPreferenceChangeListener(SettingsListener(this, 7))
        val reset = findPreference<Preference>("reset")
        // The last four items are clickable preferences, so they get click listeners rather than
        // change listeners.
        reset?.setOnPreferenceClickListener(SettingsListener(this, 20))
        val feedback = findPreference<Preference>("feedback")
        feedback?.setOnPreferenceClickListener(SettingsListener(this, 14))
        val rate = findPreference<Preference>("rateapp")
        rate?.setOnPreferenceClickListener(SettingsListener(this, 1))
        val introduction = findPreference<Preference>("introduction")
        introduction?.setOnPreferenceClickListener(SettingsListener(this, 21))
        val version = findPreference<Preference>("version")
        version?.setSummary("2.4.5")
    }

}
