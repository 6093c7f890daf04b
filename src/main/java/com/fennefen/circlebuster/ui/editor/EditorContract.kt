/*
 * Defines the two interfaces through which the editor screen and its presenter call each other:
 * presenter to screen through View, screen to presenter through Presenter.
 */
package com.fennefen.circlebuster.ui.editor

import com.fennefen.circlebuster.pojo.TestShape

class EditorContract {

    interface View {
        fun updateScore(score: Long)
        fun changeImageShape(shape: TestShape)
        fun addShapeToImgView(shape: TestShape)
        fun showMessage(messageId: Int)
        fun updateCurrentShapeOfImageView(shape: TestShape)
        fun removeShapes(shapeType: Int)
        fun startStatsActivity()
        fun showScore(score: Long)
    }

    interface Presenter {
        fun createAvailablePositionList(childCount : Int)

        fun changeShape(shape: TestShape?)
        fun deleteShape(shape: TestShape)
        /**
         * The screen calls this for each cell cleared by removeShapes.
         */
        fun addPositionAvailable(position: Int)
        fun deleteShapes(shapeType: Int)
        fun resumeGame()
        fun pauseGame()
    }
}
