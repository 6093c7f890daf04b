/*
 * Turns the score passed in the launch intent into view updates and handles the screen's buttons.
 * decodeIntentData sets the order of events: show the score, save and submit it if it is a record,
 * then start the review flow. The view calls rateAppFlowCompleted afterwards, which triggers the
 * ad.
 */
package com.fennefen.circlebuster.ui.score

import android.content.Intent
import com.fennefen.circlebuster.ui.base.BasePresenter
import com.fennefen.circlebuster.utils.IntentKeys

class ScorePresenter(private val scoreView: ScoreContract.View) : BasePresenter(),
    ScoreContract.Presenter {
    /**
     * Stays 0 if the intent has no score. The challenge text uses it.
     */
    var score: Long = 0

    /**
     * Each click handler ignores its View argument, which is there to match a click-listener
     * signature.
     */
    fun onReplayClick(view: android.view.View? = null) {
        scoreView.startGameAgain()
    }

    fun onShowLeaderboardClick(view: android.view.View? = null) {
        scoreView.showLeaderBoard()
    }

    fun onChallengeClick(view: android.view.View? = null) {
        // The current score is put into the share text twice.
        val textMessage =
            "I have scored $score. I challenge you to score more than $score. https://play.google.com/store/apps/details?id=com.example.circlebuster"
        scoreView.shareIntent(textMessage)
    }

    fun decodeIntentData(intent: Intent) {
        if (intent.extras != null && intent.extras!!
                .containsKey(IntentKeys.KEY_SCORE)
        ) {
            score = intent.extras!!
                .getLong(IntentKeys.KEY_SCORE)
            val highestScore = scoreView.getHighestScore()
            // The comparison is strict, so equalling the stored best does not count as a new
            // record and nothing is submitted.
            val isHighest = score > highestScore
            scoreView.setScore(score, isHighest)
            if (isHighest) {
                scoreView.submitScoreToLeaderBoard(score)
            }
        }
        // Runs even when the intent has no score, so the review flow and the ad that follows
        // happen in every case.
        scoreView.rateApp()
    }

    override fun rateAppFlowCompleted() {
        scoreView.displayAd()
    }
}
