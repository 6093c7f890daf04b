/*
 * Holds the shape code at one grid position plus the code it had before its last change, and maps
 * codes to drawables. Each change either steps through the square, circle, triangle cycle or
 * clears to SHAPE_NONE, and both save the old code in lastShape first.
 */
package com.fennefen.circlebuster.pojo

import com.fennefen.circlebuster.R

/**
 * Only the constructor properties take part in equals, hashCode and copy, so shapeIds is ignored
 * there. lastShape defaults to SHAPE_NONE.
 */
data class TestShape(var position: Int, var currentShape: Int, var lastShape: Int = SHAPE_NONE) {

    /**
     * Filled by init with one entry per SHAPE_ code; other codes have no entry.
     */
    private val shapeIds = HashMap<Int, Int>(3)

    init {
        // Initialize images ids
        initializeShapeIds()
    }

    constructor(shape: TestShape) : this(shape.position, shape.currentShape, shape.lastShape)

    private fun initializeShapeIds() {
        with(shapeIds) {
            put(SHAPE_SQUARE, DRAWABLE_SQUARE)
            put(SHAPE_CIRCLE, DRAWABLE_CIRCLE)
            put(SHAPE_TRIANGLE, DRAWABLE_TRIANGLE)
            put(SHAPE_NONE, DRAWABLE_NONE)
        }
    }

    /**
     * Throws from !! for any code without a map entry; SHAPE_NONE yields 0.
     */
    val currentShapeResourceId: Int
        get() = shapeIds[currentShape]!!
    val lastShapeResourceId: Int
        get() = shapeIds[lastShape]!!

    /**
     * Example: square (1) gives lastShape 1 and currentShape 2; triangle wraps to square;
     * SHAPE_NONE keeps currentShape, so both then match.
     */
    fun setNextShapeBasedOnCurrentShape() {
        lastShape = currentShape
        when (currentShape) {
            SHAPE_SQUARE -> {
                currentShape = SHAPE_CIRCLE
            }

            SHAPE_CIRCLE -> {
                currentShape = SHAPE_TRIANGLE
            }

            SHAPE_TRIANGLE -> {
                currentShape = SHAPE_SQUARE
            }
        }
    }

    fun setCurrentShapeNone() {
        lastShape = currentShape
        currentShape = SHAPE_NONE
    }

    /**
     * Unknown codes print as null, and the two parts have no separator.
     */
    override fun toString(): String =
        "Last Shape :${getShape(lastShape)}Current Shape :${getShape(currentShape)}"


    private fun getShape(shape: Int): String? {
        when (shape) {
            SHAPE_SQUARE -> return "SQUARE"

            SHAPE_CIRCLE -> return "CIRCLE"

            SHAPE_TRIANGLE -> return "TRIANGLE"

            SHAPE_NONE -> return "NONE"
        }
        return null
    }

    companion object {
        private val DRAWABLE_SQUARE = R.drawable.square
        private val DRAWABLE_CIRCLE = R.drawable.circle
        private val DRAWABLE_TRIANGLE = R.drawable.triangle
        private val DRAWABLE_NONE = 0
        const val SHAPE_NONE = -1
        const val SHAPE_SQUARE = 1
        const val SHAPE_CIRCLE = 2
        const val SHAPE_TRIANGLE = 3
    }
}
