package dk.calrinix.mastermind

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.database.DatabaseHolder
import app.settings.BoardFragment
import app.settings.TintPreviewFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Shared steps of the tests: a fresh database, the app's start, and letting background work finish. */
object TestSupport {
    /** Forgets the database of an earlier test: each test's application gets its own. */
    fun freshDatabase() {
        synchronized(DatabaseHolder.instance) { DatabaseHolder.instance.database = null }
    }

    /**
     * Forgets the snackbars of an earlier test's activity, as a new process would: Material queues
     * them in one static manager, and a snackbar still current there holds back the next one.
     */
    fun freshSnackbars() {
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    /** Starts MainActivity as Android would, with an optional deep link; back leaves the how-to-play screen of a first start. */
    fun start(link: String? = null, leaveHowToPlay: Boolean = true): ActivityController<MainActivity> {
        freshDatabase()
        freshSnackbars()
        val intent = if (link == null) Intent(Intent.ACTION_MAIN) else Intent(Intent.ACTION_VIEW, Uri.parse(link))
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle()
        if (leaveHowToPlay && howToPlay(controller.get()) != null) controller.get().onBackPressed()
        return controller
    }

    fun howToPlay(activity: MainActivity) = activity.supportFragmentManager.findFragmentByTag("howToPlayFragment") as TintPreviewFragment?

    /** Runs the main looper until work started on Dispatchers.IO has delivered its results. */
    fun settle(rounds: Int = 20) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    fun board(activity: MainActivity) = activity.supportFragmentManager.findFragmentByTag("boardFragment") as BoardFragment
}
