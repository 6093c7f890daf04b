/*
 * Helpers for the Robolectric tests that start the home screen from the launcher intent, run the
 * sign-in flow, drain the main looper and reach an activity's content view. Each helper that posts
 * work calls idle() last, so callers see the settled UI.
 */
package com.fennefen.circlebuster

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.fennefen.circlebuster.ui.home.MainActivity
import com.google.android.gms.common.SignInButton
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the app's launcher activity as the launcher would, to resumed. */
fun launchHome(): ActivityController<MainActivity> {
    val context = RuntimeEnvironment.getApplication()
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    idle()
    return controller
}

/** Taps the home screen's sign-in button and hands back the account the user picked. */
fun signIn(home: MainActivity, accountName: String?) {
    (home.findViewById<SignInButton>(R.id.signInButton).getChildAt(0)).performClick()
    // The click started an activity for result; its request is answered with RESULT_OK, and the
    // account name is added only when one is given.
    val request = shadowOf(home).nextStartedActivityForResult
    val result = Intent()
    if (accountName != null) result.putExtra(AccountManager.KEY_ACCOUNT_NAME, accountName)
    shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, result)
    idle()
}

/**
 * Runs the tasks due on the main looper without moving its clock forward.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * First child of android.R.id.content, the root of the layout passed to setContentView.
 */
fun contentRoot(activity: Activity) =
    activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
