/*
 * Holds the highest score in private SharedPreferences under a fixed file name and key.
 */
package com.fennefen.circlebuster.utils

import android.content.Context

/**
 * The values the app keeps between runs, in its SharedPreferences.
 */
class PreferenceUtility private constructor(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Reads 0 when nothing is stored; the setter overwrites with apply, which writes in the
     * background, and does not compare with the old value.
     */
    var highestScore: Long
        get() = preferences.getLong(KEY_HIGHEST_SCORE, 0)
        set(value) = preferences.edit().putLong(KEY_HIGHEST_SCORE, value).apply()

    companion object {
        private const val PREFERENCES_NAME = "circle_buster"
        private const val KEY_HIGHEST_SCORE = "highest_score"

        // Builds a new wrapper on every call, over the application context rather than the
        // caller's.
        fun getInstance(context: Context) = PreferenceUtility(context.applicationContext)
    }
}
