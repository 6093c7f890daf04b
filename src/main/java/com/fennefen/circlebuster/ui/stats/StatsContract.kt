package com.fennefen.circlebuster.ui.stats

import android.content.Intent

/**
 * The type codes passed to setResultAndFinishActivity are TestShape's SHAPE_SQUARE, SHAPE_CIRCLE
 * and SHAPE_TRIANGLE.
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
