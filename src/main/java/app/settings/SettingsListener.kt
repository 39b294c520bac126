/*
 * Handles every change and click on the settings screen through one listener class. An integer
 * case id, fixed when the listener is built, picks which branch runs, so each preference gets its
 * own instance. Most changes write the new value into the owner fragment's shared preferences and
 * raise the main activity's settingsChanged flag. Some cases also keep paired switches opposite,
 * clamp a dependent value, change orientation or theme, or start Play Games sign-in or sign-out.
 * Clicks open the store listing, an email chooser, a reset confirmation dialog or the board
 * tutorial, and all state is shared through the owner fragment, its preferences and its hosting
 * activity.
 */
package app.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.preference.Preference
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreference
import androidx.preference.Preference.OnPreferenceChangeListener
import androidx.preference.Preference.OnPreferenceClickListener
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import androidx.appcompat.app.AlertDialog
import dk.calrinix.mastermind.MainActivity
import dk.calrinix.mastermind.R

/**
 * Holds the owner fragment whose preferences, helpers and activity every branch uses, and the case
 * id that picks the branch; change ids and click ids are matched separately, and an unmatched id
 * falls to each method's else branch.
 */
class SettingsListener(
    val owner: SettingsFragment,
    val caseId: Int,
) : OnPreferenceChangeListener, OnPreferenceClickListener {

    /**
     * Always returns true, so the framework accepts every new value and updates the widget.
     * newValue is read through toString: toBoolean turns anything other than "true" (any case)
     * into false, and toInt throws on non-numeric text.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        when (caseId) {
            0 -> {
                // Plain boolean switch: stores the value under the preference's own key and marks
                // settings as changed; when the owner has no settings listener, the ?. call skips
                // the flag.
                owner.sharedPreferences.edit().putBoolean(
                    preference.key,
                    newValue.toString().toBoolean()
                ).apply()
                (owner.settingsListener as MainActivity?)?.settingsChanged = true
            }

            2 -> {
                owner.sharedPreferences.edit().putBoolean(
                    preference.key,
                    newValue.toString().toBoolean()
                ).apply()
                (owner.settingsListener as MainActivity?)?.settingsChanged = true
                // Runs after the write, so anything it reads from shared preferences already sees
                // the new value.
                owner.setupLabelPreference()
            }

            3 -> {
                owner.sharedPreferences.edit().putBoolean(
                    preference.key,
                    newValue.toString().toBoolean()
                ).apply()
                (owner.settingsListener as MainActivity?)?.settingsChanged = true
            }

            // Stores the raw switch value rather than the orientation constant: true locks the
            // activity to portrait and false hands rotation back to FULL_USER; settingsChanged is
            // not raised here.
            4 -> {
                // Orientation
                val iOrientation =
                    if (newValue.toString().toBoolean()) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_FULL_USER
                owner.sharedPreferences.edit()
                    .putBoolean(preference.key, newValue.toString().toBoolean()).apply()
                // With no attached activity, only the stored value changes.
                owner.activity?.requestedOrientation = iOrientation
            }

            5 -> {
                // Unique colors: the number of columns may not exceed the number of colors
                val scColumns = owner.preferenceManager.findPreference<SeekBarPreference>("columns_")
                val scColors = owner.preferenceManager.findPreference<SeekBarPreference>("colors_")
                val digDifficulty = owner.preferenceManager.findPreference<Preference>("difficulty")
                // Current values come from shared preferences and fall back to the sliders' values
                // when a key is absent; the !! means both sliders must exist in the hierarchy.
                val columns = owner.sharedPreferences.getInt("columns_", scColumns!!.value)
                val colors = owner.sharedPreferences.getInt("colors_", scColors!!.value)
                val uniqueColors = newValue.toString().toBoolean()
                // Clamps only when uniqueness is switched on: 5 columns with 4 colors sets columns
                // to 4 in storage and on the slider and shows the snackbar, while 4 columns with 6
                // colors is left alone.
                if (uniqueColors && columns > colors) {
                    owner.sharedPreferences.edit().putInt(scColumns.key, colors).apply()
                    scColumns.value = colors
                    val text = owner.getString(R.string.duplicates_info)
                    owner.showSnackbar(text)
                }
                owner.sharedPreferences.edit().putBoolean(preference.key, uniqueColors).apply()
                // Rebuilt after both writes, so the summary is built once the clamped column count
                // and the new flag are stored.
                digDifficulty?.summary = owner.buildDifficultySummary()
                (owner.settingsListener as MainActivity?)?.settingsChanged = true
            }

            6 -> {
                // Switches the stored color theme to its paired variant
                val pref = owner.themeHandler.prefs
                val darkThemeOn = newValue.toString().toBoolean()
                // Falls back to R.style.AppTheme when no theme has been stored.
                var iCurrentColorTheme = pref!!.getInt("colortheme", R.style.AppTheme)
                iCurrentColorTheme =
                    if (darkThemeOn) {
                        // Turning dark on maps the first id of each listed pair to its partner; an
                        // id that is second in its pair, or not listed, stays unchanged.
                        when (iCurrentColorTheme) {
                            2131886098 -> 2131886099
                            R.style.AppTheme -> 2131886101
                            2131886102 -> 2131886103
                            2131886104 -> 2131886105
                            2131886106 -> 2131886107
                            2131886108 -> 2131886109
                            else -> iCurrentColorTheme
                        }
                    } else {
                        // Turning dark off swaps each listed id with its partner in either
                        // direction; unlisted ids stay unchanged.
                        when (iCurrentColorTheme) {
                            2131886098 -> 2131886099
                            2131886099 -> 2131886098
                            R.style.AppTheme -> 2131886101
                            2131886101 -> R.style.AppTheme
                            2131886102 -> 2131886103
                            2131886103 -> 2131886102
                            2131886104 -> 2131886105
                            2131886105 -> 2131886104
                            2131886106 -> 2131886107
                            2131886107 -> 2131886106
                            2131886108 -> 2131886109
                            2131886109 -> 2131886108
                            else -> iCurrentColorTheme
                        }
                    }
                pref.edit().putInt("colortheme", iCurrentColorTheme).apply()
                // The activity is recreated only after the write, so it restarts with the new
                // theme id already stored; settingsChanged is not raised here.
                owner.activity?.recreate()
            }

            7 -> {
                owner.sharedPreferences.edit().putBoolean(
                    preference.key,
                    newValue.toString().toBoolean()
                ).apply()
                // Enables or disables the result color settings to match the switch, without
                // raising settingsChanged.
                owner.setResultColorsEnabled(newValue.toString().toBoolean())
            }

            8 -> {
                owner.sharedPreferences.edit().putBoolean(
                    preference.key,
                    newValue.toString().toBoolean()
                ).apply()
                (owner.settingsListener as MainActivity?)?.settingsChanged = true
            }

            9 -> {
                // Drag and drop
                val bDragAndDrop = newValue.toString().toBoolean()
                // Drag and drop and sequential placement are kept opposite: the partner switch is
                // stored and shown as the negation before this switch's own value is written.
                val bSequentialPlacement = !bDragAndDrop
                val scSeqPeg = owner.preferenceManager.findPreference<SwitchPreference>("sequentialpositioning")
                owner.sharedPreferences.edit().putBoolean(scSeqPeg?.key, bSequentialPlacement).apply()
                scSeqPeg?.isChecked = bSequentialPlacement
                // The gestures preference is refreshed after the partner changes, and the drag and
                // drop preference only after its own value is stored.
                owner.setupGesturesPreference()
                owner.sharedPreferences.edit().putBoolean(preference.key, bDragAndDrop).apply()
                (owner.settingsListener as MainActivity?)?.settingsChanged = true
                owner.setupDragAndDropPreference()
            }

            10 -> {
                owner.sharedPreferences.edit().putBoolean(
                    preference.key,
                    newValue.toString().toBoolean()
                ).apply()
                (owner.settingsListener as MainActivity?)?.settingsChanged = true
            }

            11 -> {
                owner.sharedPreferences.edit().putBoolean(
                    preference.key,
                    newValue.toString().toBoolean()
                ).apply()
                // Enables or disables the option color settings to match the switch, without
                // raising settingsChanged.
                owner.setOptionColorsEnabled(newValue.toString().toBoolean())
            }

            12 -> {
                // Play Games
                val checkedNewValue = newValue.toString().toBoolean()
                // Sign-in is left to the handler, and the switch value is stored right away,
                // before sign-in or sign-out finishes.
                if (checkedNewValue) {
                    owner.playGamesServicesHandler.signIn()
                } else {
                    // Sign out of Google
                    val handler = owner.playGamesServicesHandler
                    // Sign-out uses a client built with the games sign-in options plus email. The
                    // client is kept on the handler, and completion is reported to
                    // SignInResultListener with code 2 on the handler's activity.
                    val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                        .requestEmail()
                        .build()
                    val signInClient = GoogleSignIn.getClient(handler.activity, signInOptions)
                    handler.signInClient = signInClient
                    signInClient.signOut()?.addOnCompleteListener(
                        handler.activity,
                        SignInResultListener(handler, 2)
                    )
                }
                owner.sharedPreferences.edit().putBoolean(preference.key, checkedNewValue).apply()
                (owner.settingsListener as MainActivity?)?.settingsChanged = true
            }

            13 -> {
                owner.sharedPreferences.edit().putBoolean(
                    preference.key,
                    newValue.toString().toBoolean()
                ).apply()
                (owner.settingsListener as MainActivity?)?.settingsChanged = true
            }

            15 -> {
                // sequential positioning
                val bSeqPreference = newValue.toString().toBoolean()
                // Mirror of the drag and drop case: turning sequential positioning on turns drag
                // and drop off, and the reverse, and each widget is refreshed after the value it
                // depends on is written.
                val bDragAndDrop = !bSeqPreference
                val scDragAndDrop = owner.preferenceManager.findPreference<SwitchPreference>("draganddrop")
                owner.sharedPreferences.edit().putBoolean(scDragAndDrop?.key, bDragAndDrop).apply()
                scDragAndDrop?.isChecked = bDragAndDrop
                owner.setupDragAndDropPreference()
                owner.sharedPreferences.edit().putBoolean(preference.key, bSeqPreference).apply()
                (owner.settingsListener as MainActivity?)?.settingsChanged = true
                owner.setupGesturesPreference()
            }

            16 -> {
                owner.sharedPreferences.edit().putBoolean(
                    preference.key,
                    newValue.toString().toBoolean()
                ).apply()
                (owner.settingsListener as MainActivity?)?.settingsChanged = true
            }

            17 -> {
                // Slider values are stored as ints; case 17 then refreshes the option colors,
                // while 18 and 19 only store the value.
                owner.sharedPreferences.edit().putInt(
                    preference.key,
                    newValue.toString().toInt()
                ).apply()
                owner.updateOptionColors()
            }

            18 -> {
                owner.sharedPreferences.edit().putInt(
                    preference.key,
                    newValue.toString().toInt()
                ).apply()
            }

            19 -> {
                owner.sharedPreferences.edit().putInt(
                    preference.key,
                    newValue.toString().toInt()
                ).apply()
            }

            22 -> {
                owner.sharedPreferences.edit().putBoolean(
                    preference.key,
                    newValue.toString().toBoolean()
                ).apply()
                (owner.settingsListener as MainActivity?)?.settingsChanged = true
            }

            else -> {
                // Any change id not listed above is handled as a plain boolean switch.
                owner.sharedPreferences.edit().putBoolean(
                    preference.key,
                    newValue.toString().toBoolean()
                ).apply()
                (owner.settingsListener as MainActivity?)?.settingsChanged = true
            }
        }
        return true
    }

    /**
     * Always returns true, marking the click as handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (caseId) {
            1 -> {
                // Rate this app
                owner.feedback.context?.let { context ->
                    val uri = Uri.parse("market://details?id=${context.packageName}")
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT
                    // with MULTIPLE_TASK opens it in its own task.
                    goToMarket.addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    )
                    // If no app handles market: links, the same listing is opened as a web URL
                    // instead.
                    try {
                        context.startActivity(goToMarket)
                    } catch (ex: ActivityNotFoundException) {
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=${context.packageName}")
                            )
                        )
                    }
                }
            }

            14 -> {
                // Contact developer
                val feedback = owner.feedback
                val context = feedback.context
                val intent = Intent(Intent.ACTION_SENDTO)
                // SENDTO with a mailto: URI limits the choice to email apps; the address and
                // subject come from string resources, with a fixed suffix added to the subject.
                intent.setData(Uri.parse("mailto:"))
                val resources = feedback.resources
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(resources?.getString(R.string.contact_email)))
                intent.putExtra(Intent.EXTRA_SUBJECT, resources?.getString(R.string.contact_subject) + " (v2.4.5)")
                // With no matching app the click does nothing; the context is asserted non-null
                // here.
                if (intent.resolveActivity(context!!.packageManager) != null) {
                    context.startActivity(Intent.createChooser(intent, resources?.getString(R.string.send_email)))
                }
            }

            20 -> {
                // Ask for confirmation before resetting
                val resetBuilder = AlertDialog.Builder(owner.requireContext())
                resetBuilder.setTitle(owner.getString(R.string.title_delete_custom_tutorial_file))
                resetBuilder.setMessage(owner.getString(R.string.message_delete_custom_tutorial_file))
                // The dialog cannot be cancelled, so it closes only through OK, which hands the
                // owner to ResetClickListener, or through Cancel.
                resetBuilder.setCancelable(false)
                resetBuilder.setPositiveButton(
                    owner.getString(R.string.ok),
                    ResetClickListener(owner)
                )
                resetBuilder.setNegativeButton(
                    owner.getString(R.string.cancel),
                    DismissDialogListener(1)
                )
                val resetDialog = resetBuilder.create()
                resetDialog.show()
            }

            else -> {
                // Any other click id opens the tutorial: the hosting activity is cast to
                // MainActivity and returns to the board first. The fragment tagged boardFragment
                // is then looked up, and it must exist as a BoardFragment for the cast to succeed.
                owner.settingsListener?.let { listener ->
                    val activity = listener as MainActivity
                    activity.returnToBoard()
                    (activity.supportFragmentManager.findFragmentByTag("boardFragment") as BoardFragment).showTutorial()
                }
            }
        }
        return true
    }


}
