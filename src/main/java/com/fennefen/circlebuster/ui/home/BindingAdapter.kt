/*
 * Lets a layout set android:onSignIn to a HomePresenter, so that tapping the SignInButton calls
 * onGoogleSignInClick.
 */
package com.fennefen.circlebuster.ui.home

import androidx.databinding.BindingAdapter
import com.google.android.gms.common.SignInButton

@BindingAdapter("android:onSignIn")
fun bindSignInClick(button: SignInButton, presenter: HomePresenter) {
    button.setOnClickListener {
        presenter.onGoogleSignInClick()
    }
}
