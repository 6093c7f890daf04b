/*
 * Forwards each home screen click straight to the view's matching action. Each View argument
 * defaults to null, so callers may leave it out.
 */
package com.fennefen.circlebuster.ui.home

import android.view.View
import com.fennefen.circlebuster.ui.base.BasePresenter

class HomePresenter(private val homeView: HomeContract.View) : BasePresenter(), HomeContract.Presenter {
    fun onStartClick(view: View? = null) {
        homeView.startEditorScreen()
    }

    fun onGoogleSignInClick(view : View? = null) {
        homeView.signIn()
    }

    fun onGoogleSignOutClick(view: View? = null) {
        homeView.signOut()
    }
}
