package com.fennefen.circlebuster.ui.stats

import android.content.Intent

/**
 * The type codes passed to setResultAndFinishActivity are 1, 2 and 3.
 */
class StatsContract {
    interface Presenter {
        fun getIntentData(intent: Intent)
    }

    interface View {
        fun setResultAndFinishActivity(shapeType: Int)
        fun setShapesCount(squareCount: Int, circleCount: Int, triangleCount: Int)
    }
}
