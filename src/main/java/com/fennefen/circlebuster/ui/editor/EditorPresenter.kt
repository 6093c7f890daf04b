/*
 * Runs a grid game in which a timer drops circles into randomly chosen empty cells, and the player
 * clears or changes shapes to score. The list positions is the pool of free cell indices that
 * placements draw from and that emptied cells return to. shapeStack records a snapshot after each
 * change so undo can step back, and editorView is told of every change. startGame must run before
 * pauseGame, because it sets the lateinit timer. Each finished round lowers the tick by 10 ms and
 * starts a longer round, and the game stops with the score shown once no cell is free.
 */
package com.fennefen.circlebuster.ui.editor

import android.util.Log
import android.view.View
import com.fennefen.circlebuster.R
import com.fennefen.circlebuster.pojo.TestShape
import com.fennefen.circlebuster.ui.base.BasePresenter
import com.fennefen.circlebuster.utils.CountDownTimerPausable
import java.util.Random
import java.util.Stack

class EditorPresenter(private val editorView: EditorContract.View) : BasePresenter(),
    EditorContract.Presenter {
    private val TAG = EditorPresenter::class.java.simpleName
    private lateinit var timer : CountDownTimerPausable
    /**
     * Tick length in ms for the next round; onFinish lowers it by 10 before each restart, giving
     * 400, 390, 380 and so on.
     */
    private var mInterval = 400L
    private var mScore : Long = 0
    /**
     * Raised by one at the start of every startGame before it is used, so the first round spans 11
     * ticks.
     */
    private var mCircleWithSameSpeed = 10
    /**
     * Holds the position values of cells with no shape. A value is removed when a shape is placed
     * there and added back when that cell's shape becomes SHAPE_NONE.
     */
    private val positions = ArrayList<Int>(25)
    /**
     * Snapshots pushed after each shape change and popped by onUndoClick.
     */
    private val shapeStack = Stack<TestShape>()
    private val random = Random()

    override fun addPositionAvailable(position: Int) {
        positions.add(position)
    }

    /**
     * Clearing shapeStack drops all undo history, so no earlier change can be undone after this
     * call.
     */
    override fun deleteShapes(shapeType: Int) {
        shapeStack.clear()
        editorView.removeShapes(shapeType)
    }

    /**
     * Each deletion frees the cell through manageStackAndAvailablePosition and adds one point.
     */
    override fun deleteShape(shape: TestShape) {
        shape.setCurrentShapeNone()
        manageStackAndAvailablePosition(shape)
        ++mScore
        editorView.updateScore(mScore)
    }

    override fun changeShape(shape: TestShape?) {
        shape ?: return
        shape.setNextShapeBasedOnCurrentShape()

        manageStackAndAvailablePosition(shape)
    }

    /**
     * Adds the values 0 until childCount to the pool. A count of zero or less adds nothing, and a
     * second call appends the same values again.
     */
    override fun createAvailablePositionList(childCount: Int) {
        if (childCount > 0)
            for (index in 0 until childCount)
                positions.add(index)
    }

    fun startGame(interval: Long) {
        // Total round time is the incremented counter times interval: with the counter at 10 and
        // an interval of 400, the round lasts 11 * 400 = 4400 ms, about 11 ticks.
        timer = object: CountDownTimerPausable(++mCircleWithSameSpeed * interval, interval) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d("UntilFinished :", "### Millis second finished: $millisUntilFinished   ${positions.size}")
                onAddCircleClick()
                // The check runs after the placement, so the tick that fills the last free cell
                // ends the game.
                if (positions.size == 0) {
                    cancel()
                    editorView.showScore(mScore)
                }
            }

            override fun onFinish() {
                cancel()
                mInterval -= 10
                Log.d(TAG, "### Score: $mScore  Interval :$mInterval  CircleWithSameSpeed: $mCircleWithSameSpeed")
                startGame(mInterval)
            }
        }
        timer.start()
    }

    /**
     * Each add method takes a random free cell, shows the new shape there and records it; with no
     * free cell, only a message is shown.
     */
    fun onAddSquareClick(view: View? = null) {
        if (positions.size > 0) {
            val index = getRandomPosition()
            val shape = TestShape(index, TestShape.SHAPE_SQUARE)
            editorView.addShapeToImgView(shape)
            manageStackAndAvailablePosition(shape)
        } else {
            editorView.showMessage(R.string.space_not_available)
        }
    }

    fun onAddCircleClick(view: View? = null) {
        if (positions.size > 0) {
            val index = getRandomPosition()
            val shape = TestShape(index, TestShape.SHAPE_CIRCLE)
            editorView.addShapeToImgView(shape)
            manageStackAndAvailablePosition(shape)
        } else {
            editorView.showMessage(R.string.space_not_available)
        }
    }

    fun onAddTriangleClick(view: View? = null) {
        if (positions.size > 0) {
            val index = getRandomPosition()
            val shape = TestShape(index, TestShape.SHAPE_TRIANGLE)
            editorView.addShapeToImgView(shape)
            manageStackAndAvailablePosition(shape)
        } else {
            editorView.showMessage(R.string.space_not_available)
        }
    }

    fun onStatsClick(view: View) {
        editorView.startStatsActivity()
    }

    fun onUndoClick(view: View) {
        // Undo pops the latest snapshot and hands it to manageAvailablePositions; with nothing
        // recorded, a message is shown instead.
        if (!shapeStack.isEmpty()) {
            val lastShapePerformed = shapeStack.pop()
            manageAvailablePositions(lastShapePerformed)
        } else {
            editorView.showMessage(R.string.undo_not_possible)
        }
    }

    /**
     * Builds a new timer through startGame rather than resuming the paused one, which also raises
     * mCircleWithSameSpeed. The score is then cut to a multiple of ten: 27 becomes 20, while 0 and
     * 30 stay as they are.
     */
    override fun resumeGame() {
        startGame(mInterval)
        if(mScore != 0L && mScore % 10 != 0L)
            mScore -= mScore % 10
    }

    override fun pauseGame() {
        timer.pause()
    }

    /**
     * Picks a random entry in the pool, removes it and returns the cell value rather than its list
     * index. For [3, 7, 9] and nextInt returning 1, it returns 7 and leaves [3, 9]. On an empty
     * pool it returns -1, which callers avoid by checking the size first.
     */
    private fun getRandomPosition(): Int {
        var index = -1
        if (positions.size > 0) {
            index = random.nextInt(positions.size)
            val position = positions[index]
            positions.removeAt(index)
            index = position
        }
        return index
    }

    private fun addShapeToStack(shape: TestShape) {
        // Pushes a new TestShape constructed from shape, not shape itself.
        shapeStack.push(TestShape(shape))
    }

    private fun manageStackAndAvailablePosition(shape: TestShape) {
        addShapeToStack(shape)
        // SHAPE_NONE means the cell is now empty, so its position becomes free again.
        if (shape.currentShape == TestShape.SHAPE_NONE)
            positions.add(shape.position) // As the shape disappear add it back to available positions
        editorView.changeImageShape(shape)
    }

    private fun manageAvailablePositions(shape: TestShape) {
        // Undo back to SHAPE_NONE empties the cell, so its position is free again; undo from
        // SHAPE_NONE fills it, so its position is taken. The view is updated before currentShape
        // takes the old value.
        if (shape.lastShape == TestShape.SHAPE_NONE)
            positions.add(shape.position) // As the shape that was replaced was at position none add it back to available positions
        else if (shape.currentShape == TestShape.SHAPE_NONE)
            positions.remove(shape.position)
        editorView.updateCurrentShapeOfImageView(shape)
        shape.currentShape = shape.lastShape
        editorView.changeImageShape(shape)
    }
}
