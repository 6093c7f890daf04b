/*
 * Reads the per-shape counts from the launch intent for the stats view and maps each delete button
 * to a TestShape type code. A missing bundle or key counts as zero, so the view always gets three
 * numbers. Each delete handler passes exactly one fixed code to the view, and the view closes the
 * screen with it.
 */
package com.fennefen.circlebuster.ui.stats

import android.content.Intent
import com.fennefen.circlebuster.pojo.TestShape
import com.fennefen.circlebuster.ui.base.BasePresenter
import com.fennefen.circlebuster.utils.IntentKeys

class StatsPresenter(private val statsView: StatsContract.View) : BasePresenter(),
    StatsContract.Presenter {
    /**
     * The View argument is unused; the handler's only job is to choose which constant goes back to
     * the caller.
     */
    fun onDeleteSquareClick(view: android.view.View) {
        statsView.setResultAndFinishActivity(TestShape.SHAPE_SQUARE)
    }

    fun onDeleteCircleClick(view: android.view.View) {
        statsView.setResultAndFinishActivity(TestShape.SHAPE_CIRCLE)
    }

    fun onDeleteTriangleClick(view: android.view.View) {
        statsView.setResultAndFinishActivity(TestShape.SHAPE_TRIANGLE)
    }

    /**
     * Each count starts at 0 and is replaced only when its key is present. For example, an intent
     * holding only the circle count 3 yields (0, 3, 0).
     */
    override fun getIntentData(intent: Intent) {
        val extras = intent.extras
        var squareCount = 0
        var circleCount = 0
        var triangleCount = 0
        // With no extras at all, every count stays 0.
        if (extras != null) {
            if (intent.hasExtra(IntentKeys.KEY_SQUARE_COUNT)) {
                squareCount = intent.getIntExtra(IntentKeys.KEY_SQUARE_COUNT, 0)
            }
            if (intent.hasExtra(IntentKeys.KEY_CIRCLE_COUNT)) {
                circleCount = intent.getIntExtra(IntentKeys.KEY_CIRCLE_COUNT, 0)
            }
            if (intent.hasExtra(IntentKeys.KEY_TRIANGLE_COUNT)) {
                triangleCount = intent.getIntExtra(IntentKeys.KEY_TRIANGLE_COUNT, 0)
            }
        }
        // Called in every case, including when no extras were supplied, so the view always shows
        // all three counts.
        statsView.setShapesCount(squareCount, circleCount, triangleCount)
    }
}
