/*
 * Defines the calls between the score screen and its presenter. ScoreActivity implements View, and
 * the review flow reports back to the presenter through rateAppFlowCompleted.
 */
package com.fennefen.circlebuster.ui.score

class ScoreContract {
    interface View {
        fun rateApp()
        fun startGameAgain()
        fun showMessage(messageId: Int)
        fun shareIntent(textMessage: String)
        fun showLeaderBoard()
        fun submitScoreToLeaderBoard(score: Long)
        fun setScore(score: Long, isHighest: Boolean)
        fun displayAd()
        /**
         * The returned value is the stored best before any update, which is the value used to
         * decide a new record.
         */
        fun getHighestScore(): Long
    }

    interface Presenter {
        fun rateAppFlowCompleted()
    }
}
