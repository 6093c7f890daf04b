package com.fennefen.circlebuster.utils

/**
 * Extra names of the intents passed between the game, stats and score screens.
 */
object IntentKeys {
    const val KEY_SCORE = "score"
    const val KEY_SHAPE_TYPE_DELETE = "shape_type_delete"
    const val KEY_SQUARE_COUNT = "square_count"
    const val KEY_CIRCLE_COUNT = "circle_count"
    const val KEY_TRIANGLE_COUNT = "triangle_count"
}
