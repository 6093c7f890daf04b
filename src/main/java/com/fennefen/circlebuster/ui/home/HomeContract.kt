/*
 * Declares what the home screen view must offer; Presenter declares no members.
 */
package com.fennefen.circlebuster.ui.home

class HomeContract {
    interface View {
        fun showMessage(stringId: Int)
        fun startEditorScreen()
        fun signIn()
        fun signOut()
    }
    interface Presenter
}
