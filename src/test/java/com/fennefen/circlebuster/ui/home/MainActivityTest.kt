/*
 * Robolectric tests of the home screen's sign-in states. Each test launches the activity with
 * shared helpers and may sign in under a display name. It then checks which of the sign-in bar,
 * sign-out bar and greeting are visible. The GoogleSignIn stub keeps the account in
 * SharedPreferences, so a later launch within one test still sees an earlier sign-in.
 */
package com.fennefen.circlebuster.ui.home

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.fennefen.circlebuster.R
import com.fennefen.circlebuster.contentRoot
import com.fennefen.circlebuster.databinding.ActivityMainBinding
import com.fennefen.circlebuster.idle
import com.fennefen.circlebuster.launchHome
import com.fennefen.circlebuster.signIn
import com.fennefen.circlebuster.ui.editor.EditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun MainActivity.visibility(id: Int) = findViewById<View>(id).visibility

    /**
     * Signed out hides the sign-out bar and greeting as INVISIBLE rather than GONE, so hiding them
     * with GONE would fail these checks.
     */
    private fun MainActivity.assertSignedOut() {
        assertEquals(View.VISIBLE, visibility(R.id.sign_in_bar))
        assertEquals(View.INVISIBLE, visibility(R.id.sign_out_bar))
        assertEquals(View.INVISIBLE, visibility(R.id.textView))
    }

    private fun MainActivity.assertSignedInAs(name: String) {
        assertEquals(View.INVISIBLE, visibility(R.id.sign_in_bar))
        assertEquals(View.VISIBLE, visibility(R.id.sign_out_bar))
        assertEquals(View.VISIBLE, visibility(R.id.textView))
        // The greeting is matched exactly: signing in as "Alice" must show "Hello, Alice".
        assertEquals("Hello, $name", findViewById<TextView>(R.id.textView).text.toString())
    }

    @Test
    fun startOpensHomeWithPresenterBoundAndSignedOut() {
        val home = launchHome().get()
        val binding = DataBindingUtil.getBinding<ActivityMainBinding>(contentRoot(home))
        // getBinding gives null when the root was not bound through data binding, so that case
        // fails at !! rather than at the assertion.
        assertNotNull(binding!!.presenter)
        home.assertSignedOut()
    }

    @Test
    fun startButtonOpensTheGame() {
        val home = launchHome().get()
        home.findViewById<View>(R.id.startButton).performClick()
        assertEquals(EditorActivity::class.java.name,
            shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun signInWithAnAccountGreetsThePlayer() {
        val home = launchHome().get()
        signIn(home, "Alice")
        home.assertSignedInAs("Alice")
    }

    @Test
    fun cancelledSignInShowsItsErrorAndTheSignInBar() {
        val home = launchHome().get()
        signIn(home, null)
        home.assertSignedOut()
        // The expected text is the status message the GoogleSignIn stub gives when the sign-in
        // result carries no account name.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Sign-in cancelled"))
    }

    @Test
    fun resumeSignsInSilentlyOnlyWithAnEarlierAccount() {
        signIn(launchHome().get(), "Bob")
        // The second launch never signs in, so its greeting must come from the account that the
        // first sign-in stored.
        launchHome().get().assertSignedInAs("Bob")
    }

    @Test
    fun signOutClearsTheAccount() {
        val controller = launchHome()
        val home = controller.get()
        signIn(home, "Carol")
        home.findViewById<View>(R.id.signOutButton).performClick()
        idle()
        home.assertSignedOut()
        // Pausing and resuming runs the resume path again; staying signed out shows that sign-out
        // also cleared the stored account, not just the bars.
        controller.pause().resume()
        idle()
        home.assertSignedOut()
    }

    @Test
    fun signOutWhenSignedOutOnlyLogs() {
        val home = launchHome().get()
        home.findViewById<View>(R.id.signOutButton).performClick()
        idle()
        // The tag and message must match the activity's log exactly; signing out with no account
        // only logs and leaves the bars signed out.
        assertTrue(ShadowLog.getLogsForTag("MainActivity")
            .any { it.msg == "signOut() called, but was not signed in!" })
        home.assertSignedOut()
    }
}
