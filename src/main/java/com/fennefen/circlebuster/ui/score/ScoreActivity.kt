/*
 * Shows the score from a finished game and acts on the presenter's requests: it saves a new best
 * score, posts it to a Play Games leaderboard, runs the in-app review flow, shares a challenge
 * text and restarts the game. onCreate binds the layout to a ScorePresenter and hands it the
 * launch intent. From there the presenter drives the calls: the score is set, the review flow is
 * asked for, and only when that flow ends does the presenter request the interstitial ad. The ad
 * is loaded and then shown as soon as it arrives.
 */
package com.fennefen.circlebuster.ui.score

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.databinding.DataBindingUtil
import com.fennefen.circlebuster.R
import com.fennefen.circlebuster.databinding.ActivityScoreBinding
import com.fennefen.circlebuster.ui.base.BaseActivity
import com.fennefen.circlebuster.ui.editor.EditorActivity
import com.fennefen.circlebuster.utils.PreferenceUtility
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.games.Games
import com.google.android.gms.games.LeaderboardsClient
import com.google.android.play.core.review.ReviewManagerFactory

class ScoreActivity : BaseActivity(), ScoreContract.View {
    private val TAG = "ScoreActivity"
    /**
     * Created in onCreate and also given to the layout binding, so both the layout and the review
     * callbacks reach the same presenter.
     */
    private var scorePresenter: ScorePresenter? = null
    /**
     * Holds the loaded ad only between onAdLoaded and displayInterstitial; it is cleared when
     * loading fails.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Request code passed with the leaderboard intent in showLeaderBoard.
     */
    private val RC_LEADERBOARD_UI = 9004
    /**
     * The presenter reads this before setScore runs, so it still returns the previous best when
     * the two scores are compared.
     */
    override fun getHighestScore(): Long {
        return PreferenceUtility.getInstance(this).highestScore
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityScoreBinding = DataBindingUtil.setContentView(this, R.layout.activity_score)
        scorePresenter = ScorePresenter(this)
        binding.presenter = scorePresenter
        // Must run after the binding has its presenter. It fills the score views and starts the
        // chain that leads to rateApp and later displayAd.
        scorePresenter!!.decodeIntentData(intent)
    }

    override fun startGameAgain() {
        val intent = Intent(this, EditorActivity::class.java)
        startActivity(intent)
        // finish() takes the score screen off the back stack, so Back from the new game does not
        // return here.
        finish()
    }

    /**
     * Reached only through rateAppFlowCompleted, so the ad is loaded once the review flow has
     * finished or failed.
     */
    override fun displayAd() {
        MobileAds.initialize(this)
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this, getString(R.string.ad_app_id), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                    // The ad is shown right after loading, with no user action in between.
                    displayInterstitial()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, loadAdError.message)
                    mInterstitialAd = null
                }
            })
    }

    /**
     * The null check skips showing when no ad has been stored.
     */
    fun displayInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd!!.show(this)
        }
    }

    /**
     * It writes the stored best only when isHighest is true. For example, a stored 40 and a score
     * of 55 save 55 and reveal the best-score label, while a score of 40 leaves both unchanged.
     */
    override fun setScore(score: Long, isHighest: Boolean) {
        findViewById<TextView>(R.id.txtScore).text = score.toString()
        if (isHighest) {
            PreferenceUtility.getInstance(this)
                .highestScore = score
            findViewById<TextView>(R.id.txtHighestScore).visibility = View.VISIBLE
        }
    }

    override fun submitScoreToLeaderBoard(score: Long) {
        var leaderBoardClient: LeaderboardsClient? = null
        val googleSignInAccount = GoogleSignIn.getLastSignedInAccount(this)
        // With no signed-in account the client stays null, so the safe call below submits nothing.
        if (googleSignInAccount != null) {
            leaderBoardClient = Games.getLeaderboardsClient(this, googleSignInAccount)
        }
        leaderBoardClient?.submitScore(
            getString(R.string.leaderboard_max_circle_busted),
            score
        )
        Log.d(TAG, "### Score submited to leaderboard :$score")
    }

    override fun showLeaderBoard() {
        // Returns without any message when no Google account is signed in.
        val googleSignInAccount = GoogleSignIn.getLastSignedInAccount(this) ?: return
        Games.getLeaderboardsClient(this, googleSignInAccount)
            .getLeaderboardIntent(getString(R.string.leaderboard_max_circle_busted))
            .addOnSuccessListener { intent ->
                startActivityForResult(
                    intent,
                    RC_LEADERBOARD_UI
                )
            }
    }

    override fun showMessage(messageId: Int) {
        Toast.makeText(this, getString(messageId), Toast.LENGTH_LONG).show()
    }

    override fun shareIntent(message: String) {
        ShareCompat.IntentBuilder.from(this)
            .setType("text/plain")
            .setChooserTitle("Share URL")
            .setText(message)
            .startChooser()
    }

    /**
     * Both branches end in rateAppFlowCompleted, so the presenter moves on to the ad whether the
     * review was shown, dismissed or could not be requested.
     */
    override fun rateApp() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {
                    // The flow has finished; no matter the result, we continue our app flow.
                    scorePresenter?.rateAppFlowCompleted()
                }
            } else {
                // There was some problem, continue regardless of the result.
                Log.e("#####", "Error request review flow not successful")
                scorePresenter?.rateAppFlowCompleted()
            }
        }
    }
}
