/*
 * Robolectric tests that drive the settings screen from the running main activity. The home item
 * opens it, and preferences are changed through their change listeners or clicks. The effects are
 * read back from the "mastermind" preferences file, the board, the action bar, snackbars, toasts,
 * dialogs and started intents. Helpers find the fragment by tag, open it, and walk the view tree
 * for a text. Most steps are followed by settle so that posted work runs before the assertions.
 * Each test starts its own activity, except the last, which calls the difficulty helper directly
 * on the application context.
 */
package app.settings

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreference
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.jaredrummler.android.colorpicker.ColorPreferenceCompat
import dk.calrinix.mastermind.MainActivity
import dk.calrinix.mastermind.TestSupport.board
import dk.calrinix.mastermind.TestSupport.howToPlay
import dk.calrinix.mastermind.TestSupport.settle
import dk.calrinix.mastermind.TestSupport.start
import dk.calrinix.mastermind.database.MastermindDatabase
import gamestats.GameStatistics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Finds the settings fragment by the tag it is shown under, so the result is null whenever the
     * screen is closed or replaced.
     */
    private fun settings(a: MainActivity) = a.supportFragmentManager.findFragmentByTag("settingsFragment") as SettingsFragment?

    /** The cog: the home item of the action bar. */
    private fun open(a: MainActivity): SettingsFragment {
        // clickMenuItem returns true only if the activity handled the item. After three settle
        // rounds the fragment must exist, or the `!!` below fails the test.
        assertTrue(shadowOf(a).clickMenuItem(android.R.id.home))
        settle(3)
        return settings(a)!!
    }

    /**
     * The same file the app writes its settings to. Mode 0 is Context.MODE_PRIVATE.
     */
    private fun prefs(a: Activity) = a.getSharedPreferences("mastermind", 0)

    /** The last view on screen showing the text (a snackbar's text view). */
    private fun shown(a: Activity, text: String): View? {
        // Depth-first search from the decor view. A later match overwrites an earlier one, so a
        // snackbar added after older views wins. The result is null when no TextView shows exactly
        // this text.
        var found: View? = null
        fun walk(v: View) {
            if (v is TextView && v.text.toString() == text) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(a.window.decorView)
        return found
    }

    @Test
    fun cogOpensSettingsAndBackStartsTheBoardOverWithThePreset() {
        val a = start().get()
        val s = open(a)
        assertTrue(board(a).isHidden)
        assertEquals(a.getString(R.string.settings_label_title), a.supportActionBar!!.title)
        // callChangeListener only runs the listener and does not set the list's own value. The
        // listener alone must split "8x6x12" into 8 colours, 6 columns and 12 rows in separate
        // keys.
        s.findPreference<ListPreference>("difficulty")!!.callChangeListener("8x6x12")
        val p = prefs(a)
        assertEquals(listOf(8, 6, 12), listOf(p.getInt("colors_", 0), p.getInt("columns_", 0), p.getInt("rows_", 0)))

        // Leaving settings applies the stored preset: the board comes back with 6 columns and 12
        // row views.
        a.onBackPressed()
        settle(3)
        assertNull(settings(a))
        assertFalse(board(a).isHidden)
        assertEquals(a.getString(R.string.app_name), a.supportActionBar!!.title)
        assertEquals(6, board(a).numberOfColumns)
        assertEquals(12, board(a).binding.board.childCount)
    }

    @Test
    fun uniqueColoursClampColumnsAndColoursWithTheirSnackbar() {
        val a = start().get()
        val s = open(a)
        val p = prefs(a)
        val colors = s.findPreference<SeekBarPreference>("colors_")!!
        val columns = s.findPreference<SeekBarPreference>("columns_")!!
        val info = a.getString(R.string.duplicates_info)
        // Stored values use defaults of 6 colours and 4 columns when a key is missing. They are
        // paired with the bars' values so that both the file and the widgets are checked.
        fun sizes() = listOf(p.getInt("colors_", 6), p.getInt("columns_", 4), colors.value, columns.value)
        // As the seek bar moves: the listener first, then the bar's own value.
        fun slide(bar: SeekBarPreference, value: Int) {
            // A rejected value leaves the bar unchanged, as it would be for a real drag.
            if (bar.callChangeListener(value)) bar.value = value
            settle(5)
        }
        // Each clamp must raise a new snackbar. assertNotSame fails if the found view is the
        // previous one still on screen.
        fun snackbarAfter(previous: View?): View = shown(a, info)!!.also { assertNotSame(previous, it) }

        // Repeats allowed: more columns than colours stand.
        slide(columns, 7)
        // Nothing is clamped here, so no snackbar text may be found.
        assertEquals(listOf(6, 7, 6, 7), sizes())
        assertNull(shown(a, info))
        // Unique colours on: the 7 columns are lowered to the 6 colours.
        s.findPreference<SwitchPreference>("uniquecolors")!!.performClick()
        settle(5)
        assertEquals(listOf(6, 6, 6, 6), sizes())
        val first = snackbarAfter(null)
        // The text shows on the snackbar's colorSurface background.
        assertNotEquals(PreferenceStore(a, 0).resolveThemeAttribute(R.attr.colorSurface) or 0xFF000000.toInt(), (first as TextView).currentTextColor or 0xFF000000.toInt())
        // Fewer colours than columns: the columns follow them down.
        slide(colors, 4)
        assertEquals(listOf(4, 4, 4, 4), sizes())
        val second = snackbarAfter(first)
        // More columns than colours: the colours are raised to them.
        slide(columns, 5)
        assertEquals(listOf(5, 5, 5, 5), sizes())
        snackbarAfter(second)
    }

    @Test
    fun colourThemeAndDarkSwitchStoreThePairedThemeAndRecreate() {
        val c = start()
        open(c.get())
        // Checks the dark switch state before the change. After settle, the chosen theme must be
        // stored, the controller must hold a new activity (a recreate), and that activity must use
        // the stored theme.
        fun step(theme: Int, dark: Boolean, change: (SettingsFragment, SwitchPreference) -> Unit) {
            val before = c.get()
            val s = settings(before)!!
            val switch = s.findPreference<SwitchPreference>("darktheme")!!
            assertEquals(dark, switch.isChecked)
            change(s, switch)
            settle()
            // Reads through the old activity; the preferences file is shared, so its value is the
            // one the new activity got.
            assertEquals(theme, prefs(before).getInt("colortheme", 0))
            assertNotSame(before, c.get())
            assertEquals(theme, c.get().themeResId)
        }
        fun colour(name: Int): (SettingsFragment, SwitchPreference) -> Unit = { s, _ ->
            s.findPreference<ListPreference>("colortheme")!!.callChangeListener(s.getString(name))
        }
        // Expected pairings as asserted: brown stays light; the dark switch turned on from brown
        // gives LowContrastLightTheme; dark blue with the switch on gives HighContrastDarkTheme;
        // the switch turned off then gives Theme_MasterMind_BlueDark.
        step(R.style.Theme_MasterMind_Brown, false, colour(R.string.color_brown))
        step(R.style.LowContrastLightTheme, false) { _, switch -> switch.performClick() }
        step(R.style.HighContrastDarkTheme, true, colour(R.string.color_dark_blue))
        step(R.style.Theme_MasterMind_BlueDark, true) { _, switch -> switch.performClick() }
    }

    @Test
    fun presetAfterTheLastLabelsClampsTheOffsetForTheNewBoard() {
        val a = start().get()
        val s = open(a)
        // Letter labels are turned on, and an offset of 20 is asked for before a 10-colour preset.
        s.findPreference<SwitchPreference>("labelwithcolor")!!.performClick()
        s.findPreference<SeekBarPreference>("label")!!.callChangeListener(20)
        s.findPreference<ListPreference>("difficulty")!!.callChangeListener("10x6x12")
        a.onBackPressed()
        settle(3)
        // With 10 colours, the offset is lowered from 20 to 16 so that the labels run Q to Z and
        // end at the 26th letter.
        assertEquals(16, prefs(a).getInt("label", 0))
        assertEquals("QRSTUVWXYZ", (0 until 10).joinToString("") { (board(a).binding.options.getChildAt(it) as TextView).text })
    }

    @Test
    fun chosenColourThemeShowsInItsTitleAfterReopening() {
        val c = start()
        val list = open(c.get()).findPreference<ListPreference>("colortheme")!!
        val brown = c.get().getString(R.string.color_brown)
        // As the list's dialog does: the listener, then the list's own value.
        if (list.callChangeListener(brown)) list.value = brown
        settle()
        c.get().onBackPressed()
        settle(3)
        val reopened = open(c.get()).findPreference<ListPreference>("colortheme")!!
        assertEquals(brown, reopened.value)
        // The list title is rebuilt from the stored choice on reopening and ends with its
        // lowercased name.
        assertTrue(reopened.title.toString().endsWith(brown.lowercase()))
    }

    @Test
    fun customOptionAndResultColoursResetToDefaults() {
        val a = start().get()
        val s = open(a)
        val store = PreferenceStore(a, 0)
        val custom = 0xFF123456.toInt()
        val options = s.findPreference<SwitchPreference>("customizeoptioncolors")!!
        // Switching the custom option colours on enables editing; the first colour then changes
        // the stored list at once.
        options.performClick()
        s.findPreference<ColorPreferenceCompat>("optioncolor1")!!.callChangeListener(custom)
        assertEquals(custom, store.optionColors[0])
        // Switching it off again must restore all ten colours from the option_colors array.
        options.performClick()
        val defaults = a.resources.obtainTypedArray(R.array.option_colors).let { t -> (0 until 10).map { t.getColor(it, 0) } }
        assertEquals(defaults, store.optionColors)

        val results = s.findPreference<SwitchPreference>("customizeresultcolors")!!
        results.performClick()
        s.findPreference<ColorPreferenceCompat>("resultcorrectcolor")!!.callChangeListener(custom)
        assertEquals(custom, store.resultCorrectColor)
        results.performClick()
        // Result colours fall back to the theme's resultCorrectColor attribute rather than to an
        // array.
        assertEquals(store.resolveThemeAttribute(R.attr.resultCorrectColor), store.resultCorrectColor)
    }

    @Test
    fun resetStatisticsAfterConfirmingZeroesScoreAndClearsGames() {
        val a = start().get()
        val dao = MastermindDatabase.getInstance(a).gameStatisticsDao()
        // Following the argument order used in StatisticsTest: game 1 on 6 colours, 10 rows and 4
        // columns; no learning mode, not unique, won, 30 s, 3 guesses, 0 hints, 5 points.
        runBlocking(Dispatchers.IO) { dao.insert(GameStatistics(1L, 6, 10, 4, false, false, true, 30L, 3, 0, 5)) }
        prefs(a).edit().putInt("score_", 5).commit()
        val s = open(a)

        s.findPreference<Preference>("reset")!!.performClick()
        // The reset preference must first show a confirmation dialog; nothing is cleared until its
        // positive button is pressed.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(3)
        // The snackbar is checked after three settle rounds. The score and the stored games are
        // read only after one more settle.
        assertNotNull(shown(a, a.getString(R.string.statistics_reset)))
        settle()
        assertEquals(0, prefs(a).getInt("score_", -1))
        assertTrue(runBlocking(Dispatchers.IO) { dao.getBoardStatistics() }.isEmpty())
        // The flag tells the activity that settings changed, as for any other reset.
        assertTrue(a.settingsChanged)
    }

    @Test
    fun contactRateAndIntroductionStartWhatTheyName() {
        val a = start().get()
        val s = open(a)
        val mailApp = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "mail.app.Compose" } }
        // Registers a handler for mailto: so that the feedback action can find an app to offer in
        // its chooser.
        shadowOf(a.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp)

        s.findPreference<Preference>("feedback")!!.performClick()
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real mail intent, which must carry the contact address as its only
        // recipient.
        @Suppress("DEPRECATION") val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf(a.getString(R.string.contact_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        s.findPreference<Preference>("rateapp")!!.performClick()
        // Rating opens the store page for this package through the market: scheme.
        assertEquals("market://details?id=${a.packageName}", shadowOf(a).nextStartedActivity.dataString)

        // Introduction: the how-to-play screen again, over the board.
        s.findPreference<Preference>("introduction")!!.performClick()
        settle(3)
        assertNull(settings(a))
        assertNotNull(howToPlay(a))
        assertEquals(a.getString(R.string.how_to_play_label_title), a.supportActionBar!!.title)
    }

    @Test
    fun playGamesSignsInThroughTheResultAndOpensAchievementsAndLeaderboards() {
        val a = start().get()
        val s = open(a)
        val switch = s.findPreference<SwitchPreference>("playgamesservices")!!
        // Each sign-in clicks the switch, expects a started activity for result with request code
        // 9001, and feeds back the given result intent as RESULT_OK.
        fun signIn(result: Intent) {
            switch.performClick()
            settle(3)
            val request = shadowOf(a).nextStartedActivityForResult
            assertEquals(9001, request.requestCode)
            shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, result)
            settle(3)
        }
        // A SIGN_IN_REQUIRED status must fail with the generic sign-in error toast.
        signIn(Intent().putExtra("googleSignInStatus", Status(CommonStatusCodes.SIGN_IN_REQUIRED)))
        assertEquals(a.getString(R.string.signin_other_error), ShadowToast.getTextOfLatestToast())
        // Both must be false; the default of true makes a missing key fail the test.
        assertFalse(switch.isChecked || prefs(a).getBoolean("playgamesservices", true))
        // On success, the account extra is given as a plain string and must come back as the
        // signed-in account's email.
        signIn(Intent().putExtra("googleSignInStatus", Status(CommonStatusCodes.SUCCESS)).putExtra("googleSignInAccount", "player@example.com"))
        assertTrue(switch.isChecked && prefs(a).getBoolean("playgamesservices", false))
        val handler = board(a).playGamesServicesHandler
        assertEquals("player@example.com", handler.signedInAccount?.email)

        // Back returns to the board, whose menu holds the achievements and leaderboard items.
        a.onBackPressed()
        // After settle, takes the next activity started for result, checks its request code and
        // returns its intent.
        fun opened(code: Int): Intent {
            settle(3)
            return shadowOf(a).nextStartedActivityForResult.also { assertEquals(code, it.requestCode) }.intent
        }
        shadowOf(a).clickMenuItem(R.id.board_achievements)
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", opened(9005).action)
        shadowOf(a).clickMenuItem(R.id.board_leaderboard)
        // The leaderboard id is built from the current board: 6 colours, 4 columns, 10 rows.
        assertEquals("leaderboard_6x4x10", opened(9003).getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"))
        // Called directly with the signed-in handler; it must start the all-leaderboards screen
        // under code 9004.
        AchievementLoader(handler, 1).invoke()
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", opened(9004).action)

        val off = open(a).findPreference<SwitchPreference>("playgamesservices")!!
        // Clicking the switch while signed in signs out: a success toast, and both the switch and
        // the stored flag become false.
        off.performClick()
        settle(3)
        assertEquals(a.getString(R.string.signout_success), ShadowToast.getTextOfLatestToast())
        assertFalse(off.isChecked || prefs(a).getBoolean("playgamesservices", true))
    }

    @Test
    fun difficultyLabelsFollowPossibleCodesAndRows() {
        val context = RuntimeEnvironment.getApplication()
        val helper = DifficultyHelper(context)
        fun label(colors: Int, columns: Int, rows: Int) = helper.difficultyLabel(colors, columns, rows)
        val cases = listOf(
            // 125 codes; more than 7 rows takes the next easier label.
            Triple(5 to 3, 7, R.string.difficulty_easy), Triple(5 to 3, 8, R.string.difficulty_very_easy),
            Triple(6 to 4, 7, R.string.difficulty_medium), Triple(6 to 4, 10, R.string.difficulty_easy), // 1296
            Triple(8 to 5, 7, R.string.difficulty_hard), Triple(8 to 5, 8, R.string.difficulty_medium), // 32768
            Triple(8 to 6, 7, R.string.difficulty_very_hard), Triple(8 to 6, 12, R.string.difficulty_hard), // 262144
            Triple(10 to 7, 7, R.string.difficulty_expert), Triple(10 to 7, 8, R.string.difficulty_very_hard), // 10^7
            Triple(10 to 8, 12, R.string.difficulty_expert),
        )
        for ((board, rows, expected) in cases) {
            // The message names the board, so a failure shows which case broke.
            assertEquals("${board.first}x${board.second}x$rows", context.getString(expected), label(board.first, board.second, rows))
        }
        // Unique colours: 8 colours in 6 columns give 8!/2! = 20160 codes.
        context.getSharedPreferences("mastermind", 0).edit().putBoolean("uniquecolors", true).commit()
        assertEquals(context.getString(R.string.difficulty_medium), label(8, 6, 12))
    }
}
