/*
 * Robolectric tests of the score screen. Each test opens the screen with an optional score and
 * checks the shown score. It also checks the best score kept by PreferenceUtility and the
 * leaderboard entries the LeaderboardsClient stub writes to SharedPreferences. Signed-in cases
 * first sign in from the home screen, and the score screen then picks up that stored account.
 */
package com.fennefen.circlebuster.ui.score

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.fennefen.circlebuster.R
import com.fennefen.circlebuster.idle
import com.fennefen.circlebuster.launchHome
import com.fennefen.circlebuster.signIn
import com.fennefen.circlebuster.ui.editor.EditorActivity
import com.fennefen.circlebuster.utils.IntentKeys
import com.fennefen.circlebuster.utils.PreferenceUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ScoreActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val leaderboard = app.getString(R.string.leaderboard_max_circle_busted)
    /**
     * Reads the same preferences file the LeaderboardsClient stub writes, keyed by leaderboard id;
     * a missing key means no score was submitted.
     */
    private val submitted = app.getSharedPreferences("games_leaderboards", Context.MODE_PRIVATE)

    /**
     * A null score leaves the KEY_SCORE extra out entirely rather than sending 0.
     */
    private fun open(score: Long?): ScoreActivity {
        val intent = Intent(app, ScoreActivity::class.java)
        if (score != null) intent.putExtra(IntentKeys.KEY_SCORE, score)
        val activity = Robolectric.buildActivity(ScoreActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun ScoreActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun ScoreActivity.highestShown() =
        findViewById<View>(R.id.txtHighestScore).visibility == View.VISIBLE

    @Test
    fun newBestIsShownStoredAndSubmittedWhenSignedIn() {
        signIn(launchHome().get(), "Alice")
        // Seeding a best of 40 makes 41 a new best by one, the smallest margin that counts.
        PreferenceUtility.getInstance(app).highestScore = 40
        val score = open(41)
        assertEquals("41", score.text(R.id.txtScore))
        assertTrue(score.highestShown())
        assertEquals(41L, PreferenceUtility.getInstance(app).highestScore)
        // No earlier entry exists in this test, so the stub stores 41 as it is.
        assertEquals(41L, submitted.getLong(leaderboard, 0))
    }

    @Test
    fun newBestWhenSignedOutIsStoredButNotSubmitted() {
        open(12)
        assertEquals(12L, PreferenceUtility.getInstance(app).highestScore)
        assertFalse(submitted.contains(leaderboard))
    }

    @Test
    fun scoreEqualToTheBestChangesNothing() {
        signIn(launchHome().get(), "Alice")
        PreferenceUtility.getInstance(app).highestScore = 40
        // A score equal to the best is not a new best even when signed in: the comparison is
        // strict, so nothing is shown or submitted.
        val score = open(40)
        assertEquals("40", score.text(R.id.txtScore))
        assertFalse(score.highestShown())
        assertFalse(submitted.contains(leaderboard))
    }

    @Test
    fun noScoreExtraShowsAndStoresNothing() {
        val score = open(null)
        // With no extra the score text stays empty, and the best keeps its unset value, 0.
        assertEquals("", score.text(R.id.txtScore))
        assertFalse(score.highestShown())
        assertEquals(0L, PreferenceUtility.getInstance(app).highestScore)
        assertTrue(submitted.all.isEmpty())
    }

    @Test
    fun replayOpensANewGameAndClosesTheScore() {
        val score = open(5)
        score.findViewById<View>(R.id.replay).performClick()
        assertEquals(EditorActivity::class.java.name,
            shadowOf(score).nextStartedActivity.component!!.className)
        // Replay both starts a new game and finishes the score screen, so Back does not return to
        // it.
        assertTrue(score.isFinishing)
    }

    @Test
    fun challengeSharesTheScoreAsText() {
        val score = open(17)
        score.findViewById<View>(R.id.challenge).performClick()
        val chooser = shadowOf(score).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated from API 33, hence the suppression.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", share.type)
        // Only the opening sentences are fixed; any text after them is not checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!
            .startsWith("I have scored 17. I challenge you to score more than 17."))
    }

    @Test
    fun leaderboardOpensForTheSignedInAccount() {
        signIn(launchHome().get(), "Alice")
        val score = open(3)
        score.findViewById<View>(R.id.leaderboard).performClick()
        idle()
        val started = shadowOf(score).nextStartedActivityForResult
        // 9004 is the request code the activity must pass; the intent is the stub's leaderboard
        // intent naming the leaderboard id.
        assertEquals(9004, started.requestCode)
        assertEquals(leaderboard, started.intent.getStringExtra("leaderboard_id"))
    }

    @Test
    fun leaderboardWhenSignedOutOpensNothing() {
        val score = open(3)
        score.findViewById<View>(R.id.leaderboard).performClick()
        idle()
        assertEquals(null, shadowOf(score).nextStartedActivityForResult)
    }

    @Test
    fun ratingFlowEndsInTheInterstitialAd() {
        val score = open(8)
        // The InterstitialAd stub logs its ad unit id when an ad is shown. A log holding the
        // ad_app_id string therefore shows that an ad loaded with that id was shown while the
        // screen opened.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd")
            .any { it.msg.contains(score.getString(R.string.ad_app_id)) })
    }
}
