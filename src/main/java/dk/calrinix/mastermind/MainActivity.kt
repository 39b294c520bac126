/*
 * Hosts the board screen and places the settings, statistics and how-to-play screens over it in
 * one container, tracking the shown one by tag in currentFragment. onCreate applies a stored or
 * night-mode theme before super.onCreate, installs a tinted cog as the up indicator, and either
 * adds the board (taking a settings query parameter from a view link) or restores currentFragment
 * from saved state. showFragment hides the board and adds another screen without a back stack
 * entry, so back and up leave it through returnToBoard, which restores the saved title and starts
 * a new game when settingsChanged is set. onActivityResult handles the sign-in result and pushes
 * the outcome into the settings screen through setPlayGamesServicesEnabled.
 */
package dk.calrinix.mastermind

import androidx.core.view.ViewCompat
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.SwitchPreference
import androidx.preference.TwoStatePreference
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.material.snackbar.Snackbar
import app.settings.BoardFragment
import game.BoardListener
import app.settings.StatisticsFragment
import game.PlayGamesServicesListener
import app.settings.SettingsFragment
import app.settings.TintPreviewFragment
import app.ui.WindowInsetsListener
import game.SettingsListener

class MainActivity : AppCompatActivity(), FragmentManager.OnBackStackChangedListener, BoardListener, SettingsListener, PlayGamesServicesListener {
    /**
     * Set by setPlayGamesServicesEnabled; returnToBoard clears it and resets the game.
     */
    @JvmField var settingsChanged = false
    /**
     * Time in milliseconds of the last board back press that showed the snackbar; starting at 0
     * makes the first press show it.
     */
    var lastBackPressTime: Long = 0
    /**
     * Saved across recreation and used as the tag of the fragment returnToBoard removes.
     */
    var currentFragment : String = Companion.BOARD_FRAGMENT
    /**
     * Captured by updateActionBarTitle before switching away from the board and restored by
     * returnToBoard.
     */
    var savedTitle : String = ""

    override fun onActivityResult(requestCode: Int, responseCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, responseCode, intent)
        // The cast requires a fragment tagged BOARD_FRAGMENT and throws without one.
        val boardFragment = supportFragmentManager.findFragmentByTag(BOARD_FRAGMENT) as BoardFragment

        when (requestCode) {
            // Only RC_SIGN_IN is handled; other request codes are ignored.
            RC_SIGN_IN -> {
                val playGamesServicesHandler = boardFragment.playGamesServicesHandler
                var success = false
                var result: GoogleSignInResult? = null
                // success stays false for a null intent or an unreadable result, so both reach the
                // error branch.
                if (intent != null) {
                    result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent)
                    if (result != null) {
                        success = result.status.isSuccess
                    }
                }

                if (success) {
                    //Grab signed-in account
                    playGamesServicesHandler.signedInAccount = result!!.signInAccount
                    // The optional onSignedIn callback is skipped when null.
                    playGamesServicesHandler.onSignedIn?.invoke()
                    (playGamesServicesHandler.listener as MainActivity).setPlayGamesServicesEnabled(true)
                } else {
                    var message: String? = result?.status?.statusMessage
                    // A missing or empty status message is replaced by the generic
                    // signin_other_error text.
                    if (message == null || message.isEmpty()) {
                        message = playGamesServicesHandler.activity.getString(R.string.signin_other_error)
                    }
                    playGamesServicesHandler.showMessage(message)
                    (playGamesServicesHandler.listener as MainActivity).setPlayGamesServicesEnabled(false)
                }
            }
            else -> {
            }
        }
    }

    override fun onBackPressed() {
        // A press on the board at least BACK_PRESS_DELAY ms after the last one only shows the
        // snackbar. With presses at 10000 and 11000 ms, 10000 + 1500 <= 11000 is false, so the
        // second press reaches super.onBackPressed. Presses on other screens always take the else
        // branch.
        if (lastBackPressTime + BACK_PRESS_DELAY <= System.currentTimeMillis() && currentFragment == Companion.BOARD_FRAGMENT) {
            val boardFragment = supportFragmentManager.findFragmentByTag(BOARD_FRAGMENT) as BoardFragment
            boardFragment.snackbar = Snackbar.make(boardFragment.binding.boardLayout, boardFragment.binding.boardLayout.resources.getText(R.string.back_toast), Snackbar.LENGTH_SHORT).also {
                it.view.setBackgroundColor(boardFragment.colorHandler.resolveThemeAttribute(R.attr.snackbarPrimaryColor))
                it.show()
            }
            lastBackPressTime = System.currentTimeMillis()

        } else {
            // From statistics, back goes further only when handleBack returns true; from any other
            // screen away from the board it goes straight to returnToBoard.
            if (currentFragment == BOARD_STATISTICS_FRAGMENT) {
                val fragment = if (currentFragment == Companion.BOARD_STATISTICS_FRAGMENT) {
                    supportFragmentManager.findFragmentByTag(BOARD_STATISTICS_FRAGMENT) as StatisticsFragment
                } else {
                    null
                }

                // The statistics fragment decides whether leaving it is allowed
                if (fragment == null || !fragment.handleBack()) {
                    return;
                }
            }
            //for handling the backkey pressing
            if (currentFragment == BOARD_FRAGMENT) super.onBackPressed() else returnToBoard()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //to load stored color theme
        val settings = getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
        // A stored theme wins and is applied as a style resource, with Blue as the read default.
        if (settings.contains(PREFERENCE_COLOR_THEME)) {
            setTheme(settings.getInt(
                    PREFERENCE_COLOR_THEME,
                    R.style.Theme_MasterMind_Blue))
        } else {
            // Without a stored theme, system night mode selects Brown and any other mode selects
            // Blue.
            val nightModeFlags: Int =
                resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                //dark mode system theme and no set color theme
                setTheme(R.style.Theme_MasterMind_Brown)
            } else {
                //default
                setTheme(R.style.Theme_MasterMind_Blue)
            }
        }
        // setTheme runs before super.onCreate and setContentView so the views are inflated with
        // the chosen theme.
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContentView(R.layout.activity_main)

        val settingsToolbar: Toolbar = findViewById(R.id.toolbar)!!

        //Find the toolbar and set it as the app bar for this activity
        setSupportActionBar(settingsToolbar)

        supportActionBar?.setTitle(getString(R.string.app_name))

        // Installed on the root view because enableEdgeToEdge lets content draw behind the system
        // bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)!!, WindowInsetsListener())

        //Show the tinted settings cog in the action bar
        supportActionBar?.let {
            // Resolves the theme's white attribute to a colour int used to tint the cog.
            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.white, typedValue, true)
            val upArrowColor = typedValue.data
            it.setDisplayHomeAsUpEnabled(true)
            // The cog replaces the up arrow, so pressing it goes through onSupportNavigateUp.
            it.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_settings)?.also {
                //set the color of the drawable to white
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    it.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(upArrowColor, BlendModeCompat.SRC_ATOP)
                } else {
                    it.setColorFilter(upArrowColor, PorterDuff.Mode.SRC_ATOP)
                }
            })
        }

        // Only a fresh start adds the board; after recreation the fragment manager restores its
        // fragments, so adding again would duplicate the board.
        if ((savedInstanceState == null)) {
            if (Intent.ACTION_VIEW == intent?.action) {
                val uri = Uri.parse(intent?.data.toString())
                // Only /play forwards the settings parameter, empty if absent; every other path
                // opens a plain board.
                when (uri.path) {
                    "/play" -> {
                        showBoardFragment(uri.getQueryParameter("settings") ?: "")
                    }
                    "/main" -> {
                        showBoardFragment("")
                    }
                    else -> {
                        showBoardFragment("")
                    }
                }
            } else {
                showBoardFragment("")
            }
        } else {
            // A missing value gives an empty tag, which matches no screen.
            currentFragment = savedInstanceState.getString(CURRENT_FRAGMENT) ?: ""
            updateActionBarTitle()
            // A restored settings screen needs the board hidden again; no other tag is handled
            // here.
            if (currentFragment == SETTINGS_FRAGMENT) {
                supportFragmentManager.beginTransaction()
                        .hide(supportFragmentManager.findFragmentByTag(BOARD_FRAGMENT)!!)
                        .commit()
            }
        }

        // Registered after setup and removed in onDestroy.
        supportFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun onDestroy() {
        supportFragmentManager.removeOnBackStackChangedListener(this)
        super.onDestroy()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // Always call the superclass so it can save the view hierarchy state
        savedInstanceState.putString(CURRENT_FRAGMENT, currentFragment)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onBackStackChanged() {
        // Leaving statistics is blocked when its fragment refuses. Otherwise the board is marked as
        // current once the back stack is empty.
        if (currentFragment == Companion.BOARD_STATISTICS_FRAGMENT) {
            val fragment = if (currentFragment == Companion.BOARD_STATISTICS_FRAGMENT) {
                supportFragmentManager.findFragmentByTag(BOARD_STATISTICS_FRAGMENT) as StatisticsFragment
            } else {
                null
            }

            if (fragment == null || !fragment.handleBack()) {
                return;
            }
        }

        // While entries remain, currentFragment is left as it is.
        if (supportFragmentManager.backStackEntryCount > 0) return
        currentFragment = BOARD_FRAGMENT

    }

    fun showVictoryToast(variant: Int) {
        // Nothing is shown when no board fragment is found.
        val boardFragment = supportFragmentManager.findFragmentByTag(BOARD_FRAGMENT) as BoardFragment?
        if (boardFragment != null) {
            val sharedPreferences = boardFragment.context?.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)!!
            // Dark color themes get no border around the toast
            val isLightColorTheme = when (sharedPreferences.getInt(PREFERENCE_COLOR_THEME, R.style.Theme_MasterMind_Blue)) {
                R.style.Theme_MasterMind_BlueDark,
                R.style.Theme_MasterMind_Brown,
                R.style.Theme_MasterMind_BrownDark,
                R.style.Theme_MasterMind_Green,
                R.style.Theme_MasterMind_GreenDark,
                R.style.Base_Theme_MasterMind_GreenLight -> true
                else -> false
            }.xor(true)

            // Variants 0, 1 and 2 pick a name string; any other value leaves the name empty.
            val variantName = when (variant) {
                0 -> boardFragment.getString(2131820836)
                1 -> boardFragment.getString(2131820838)
                2 -> boardFragment.getString(2131820835)
                else -> ""
            }
            // The variant name fills the placeholder of victory_toast_message.
            val message: String = boardFragment.getString(R.string.victory_toast_message, variantName)

            val context = boardFragment.requireContext()
            toast.StyledToast(context).apply {
                text = message
                backgroundColor = boardFragment.colorHandler.resolveThemeAttribute(2130968827)
                // Converts 1 or 0 dp to pixels by screen density; at density 2.0, 1 dp gives 2 px.
                strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (if (isLightColorTheme) 1 else 0).toFloat(), context.resources.displayMetrics).toInt()
                textColor = Color.WHITE
                textBold = true
                gravity = Gravity.TOP
                length = Toast.LENGTH_LONG
                iconStart = R.drawable.ic_trophy
                // 24 dp radius; at density 3.0 this is 72 px.
                cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics).toInt()
            }.show()
        }
    }

    fun setPlayGamesServicesEnabled(enabled: Boolean) {
        // Nothing changes unless the settings screen is currently added.
        val settingsFragment = supportFragmentManager.findFragmentByTag(SETTINGS_FRAGMENT) as SettingsFragment?
        if (settingsFragment != null) {
            // The switch is updated only if found, while the stored preference below is written
            // either way.
            val preference: TwoStatePreference? = settingsFragment.findPreference<SwitchPreference>("playgamesservices")
            preference?.isChecked = enabled
            settingsFragment.sharedPreferences.edit().putBoolean("playgamesservices", enabled).apply()
            // Marking settingsChanged makes the next returnToBoard start a new game.
            val listener = settingsFragment.settingsListener
            if (listener != null) {
                (listener as MainActivity).settingsChanged = true
            }
        }
    }

    fun updateActionBarTitle() {
        // Runs only away from the board or with back stack entries, and saves the current title
        // first so returnToBoard can restore it.
        if (supportFragmentManager.backStackEntryCount > 0 || currentFragment != Companion.BOARD_FRAGMENT) {
            savedTitle = supportActionBar?.title.toString()
            // Tags without a case keep the present title.
            when (currentFragment) {
                SETTINGS_FRAGMENT -> {
                    supportActionBar?.setTitle(getString(R.string.settings_label_title))
                }
                HOW_TO_PLAY_FRAGMENT -> {
                    supportActionBar?.setTitle(getString(R.string.how_to_play_label_title))
                }
                BOARD_STATISTICS_FRAGMENT -> {
                    supportActionBar?.setTitle(getString(R.string.statistics_label_title))
                }
            }
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    fun showBoardFragment(message: String) {
        val boardFragment = BoardFragment()

        // An empty message leaves the board without arguments.
        if (message.isNotEmpty()) {
            boardFragment.arguments = Bundle().apply { putString("settings", message) }
        }

        // commit is scheduled, unlike the commitNow calls in showFragment and returnToBoard.
        supportFragmentManager.beginTransaction()
                .add(
                        R.id.container,
                        boardFragment,
                        BOARD_FRAGMENT
                )
                .commit()

        currentFragment = BOARD_FRAGMENT
    }

    override fun onSupportNavigateUp(): Boolean {
        // The settings cog opens the settings from the board; on any other screen it goes back.
        if (currentFragment == BOARD_FRAGMENT) showSettingsFragment() else onBackPressed()
        // Always reports the event as handled.
        return true
    }

    fun showSettingsFragment() {
        showFragment(SettingsFragment(), SETTINGS_FRAGMENT)
    }

    fun showStatisticsFragment() {
        showFragment(StatisticsFragment(), BOARD_STATISTICS_FRAGMENT)
    }

    fun showHowToPlayFragment() {
        showFragment(TintPreviewFragment(), HOW_TO_PLAY_FRAGMENT)
    }

    /**
     * Adds the screen over the hidden board, without a back stack entry: back and up leave it
     * through returnToBoard.
     */
    private fun showFragment(fragment: Fragment, tag: String) {
        // commitNow attaches the new screen before currentFragment and the title change, and the
        // board must already exist for the hide.
        supportFragmentManager.beginTransaction()
                .hide(supportFragmentManager.findFragmentByTag(BOARD_FRAGMENT)!!)
                .add(R.id.container, fragment, tag)
                .commitNow()
        // Set before updateActionBarTitle, which reads it to choose the title.
        currentFragment = tag
        updateActionBarTitle()
    }

    /**
     * Removes the current screen and shows the board again, with its title. Changed settings start
     * a new game.
     */
    fun returnToBoard() {
        val boardFragment = supportFragmentManager.findFragmentByTag(BOARD_FRAGMENT) as BoardFragment
        supportFragmentManager.beginTransaction()
                .remove(supportFragmentManager.findFragmentByTag(currentFragment)!!)
                .show(boardFragment)
                .commitNow()
        currentFragment = BOARD_FRAGMENT
        supportActionBar?.title = savedTitle
        // Cleared before the reset so a change triggers only one new game.
        if (settingsChanged) {
            settingsChanged = false
            BoardFragment.resetGame(boardFragment)
        }
    }

    companion object {
        const val NONE = 0
        private const val BOARD_FRAGMENT = "boardFragment"
        private const val BOARD_STATISTICS_FRAGMENT = "boardStatisticsFragment"
        private const val SETTINGS_FRAGMENT = "settingsFragment"
        private const val HOW_TO_PLAY_FRAGMENT = "howToPlayFragment"
        private const val CURRENT_FRAGMENT = "currentFragment"
        private const val PREFERENCE_FILE_NAME = "mastermind"
        private const val PREFERENCE_COLOR_THEME = "colortheme"
        /**
         * Window in milliseconds for the second back press that leaves the board.
         */
        private const val BACK_PRESS_DELAY = 1500
        /**
         * Request code that onActivityResult matches for the sign-in result.
         */
        private const val RC_SIGN_IN = 9001
    }
}
