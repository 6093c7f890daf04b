/*
 * Checks TestShape's cycle of square, circle, triangle and back to square. Each advance stores the
 * old shape as lastShape. The none shape never advances, and each shape has its own drawable while
 * none has 0.
 */
package com.fennefen.circlebuster.pojo

import com.fennefen.circlebuster.R
import org.junit.Assert.assertEquals
import org.junit.Test

class TestShapeTest {

    @Test
    fun nextShapeCyclesSquareCircleTriangleAndKeepsTheLast() {
        // Three advances from square make one full lap back to square.
        val shape = TestShape(4, TestShape.SHAPE_SQUARE)
        val seen = (1..3).map {
            shape.setNextShapeBasedOnCurrentShape()
            shape.lastShape to shape.currentShape
        }
        assertEquals(listOf(
            TestShape.SHAPE_SQUARE to TestShape.SHAPE_CIRCLE,
            TestShape.SHAPE_CIRCLE to TestShape.SHAPE_TRIANGLE,
            TestShape.SHAPE_TRIANGLE to TestShape.SHAPE_SQUARE), seen)
    }

    @Test
    fun noneStaysNoneAndClearingKeepsTheLastShape() {
        // Clearing keeps lastShape as triangle, but advancing from none then overwrites lastShape
        // with none.
        val shape = TestShape(0, TestShape.SHAPE_TRIANGLE)
        shape.setCurrentShapeNone()
        assertEquals(TestShape.SHAPE_TRIANGLE, shape.lastShape)
        shape.setNextShapeBasedOnCurrentShape()
        assertEquals(TestShape.SHAPE_NONE, shape.currentShape)
        assertEquals(TestShape.SHAPE_NONE, shape.lastShape)
    }

    @Test
    fun eachShapeHasItsOwnImageAndNoneHasNone() {
        // The none shape reports 0, meaning it has no image.
        assertEquals(
            listOf(R.drawable.square, R.drawable.circle, R.drawable.triangle, 0),
            listOf(TestShape.SHAPE_SQUARE, TestShape.SHAPE_CIRCLE, TestShape.SHAPE_TRIANGLE,
                TestShape.SHAPE_NONE).map { TestShape(0, it).currentShapeResourceId })
    }
}
