/*
 * Parent activity for EditorActivity; its onCreate only forwards to AppCompatActivity.
 */
package com.fennefen.circlebuster.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
