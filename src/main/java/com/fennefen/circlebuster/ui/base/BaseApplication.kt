/*
 * Application subclass whose onCreate only runs the framework's own startup.
 */
package com.fennefen.circlebuster.ui.base

import android.app.Application

class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
