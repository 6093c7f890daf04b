/*
 * Shows the home screen and manages Google Play Games sign-in. onCreate binds a HomePresenter to
 * the layout and builds mGoogleSignInClient, which signIn, signOut and the silent sign-in on each
 * onResume all rely on, so onCreate must come first. A sign-in result, silent or from the intent
 * started by signIn and read in onActivityResult, leads either to onConnected or to
 * onDisconnected. onConnected shows the sign-out bar and greets the player by name. onDisconnected
 * hides the greeting and shows the sign-in bar.
 */
package com.fennefen.circlebuster.ui.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.fennefen.circlebuster.R
import com.fennefen.circlebuster.databinding.ActivityMainBinding
import com.fennefen.circlebuster.ui.base.BaseActivity
import com.fennefen.circlebuster.ui.editor.EditorActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.games.Games
import com.google.android.gms.games.LeaderboardsClient
import com.google.android.gms.games.PlayersClient
import com.google.firebase.auth.FirebaseAuth

class MainActivity : BaseActivity(), HomeContract.View {
    private lateinit var mGoogleSignInClient : GoogleSignInClient
    private var mLeaderboardsClient : LeaderboardsClient? = null
    private var mPlayerClient : PlayersClient? = null
    /**
     * Request code sent with the sign-in intent.
     */
    private val RC_SIGN_IN = 6000
    private val TAG = MainActivity::class.java.simpleName

    private var auth : FirebaseAuth? = null

    override fun signOut() {
        Log.d(TAG, "signOut()")

        // With no last signed-in account, signing out does nothing beyond a warning log.
        if (!isSignedIn()) {
            Log.w(TAG, "signOut() called, but was not signed in!")
            return
        }

        // The UI switches to signed-out whether or not the sign-out task succeeded.
        mGoogleSignInClient.signOut().addOnCompleteListener(this) { task ->
            val successful = task.isSuccessful
            Log.d(TAG, "signOut(): " + if (successful) "success" else "failed")

            onDisconnected()
        }
    }

    override fun signIn() {
        startActivityForResult(mGoogleSignInClient.signInIntent,
            RC_SIGN_IN)
    }

    override fun startEditorScreen() {
        val editorIntent = Intent(this, EditorActivity::class.java)
        startActivity(editorIntent)
    }

    override fun showMessage(stringId: Int) {
        Toast.makeText(this, getString(stringId), Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
        binding.presenter = HomePresenter(this)

        //Create the client used to sign in to Google services.
        mGoogleSignInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build())
    }

    override fun onResume() {
        super.onResume()
        signInSilently()
    }

    override fun onActivityResult(request: Int, response: Int, data: Intent?) {
        super.onActivityResult(request, response, data)
        // Every result is read as a sign-in result without comparing request; signIn is the only
        // place in this class that starts an activity for a result.
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            val signInAccount = task.getResult(ApiException::class.java)
            if (signInAccount != null) {
                onConnected(signInAccount)
            }
        } catch (e: ApiException) {
            var message: String? = e.message
            // A missing or empty exception message is replaced by a string resource, so the toast
            // has text to show.
            if (message == null || message.isEmpty()) {
                message = getString(R.string.signin_other_error)
            }
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            onDisconnected()
        }
    }

    private fun onConnected(googleSignInAccount : GoogleSignInAccount?) {
        Log.d(TAG, "onConnected(): connected to Google APIs")

        // Show sign-out button on main menu, sign_out bar visible
        setSignInOutBarVisibility(false)
        // The !! throws if the account is null; both callers here pass a non-null account.
        Games.getPlayersClient(this, googleSignInAccount!!)
            .currentPlayer
            .addOnCompleteListener { task ->
                val displayName: String
                if (task.isSuccessful) {
                    val player = task.result
                    displayName = player!!.displayName
                } else {
                    val e = task.exception
                    e?.printStackTrace()
                    // A failed player lookup still shows the greeting, with a placeholder name.
                    displayName = "???"
                }
                findViewById<TextView>(R.id.textView).visibility = View.VISIBLE
                findViewById<TextView>(R.id.textView).text = "Hello, $displayName"
            }
    }

    private fun onDisconnected() {
        findViewById<TextView>(R.id.textView).visibility = View.INVISIBLE
        setSignInOutBarVisibility(true)
    }

    /**
     * Called from onResume, so returning to this screen re-checks sign-in without prompting the
     * user.
     */
    private fun signInSilently() {
        Log.d(TAG, "signInSilently()")

        mGoogleSignInClient.silentSignIn().addOnCompleteListener(this
        ) { task ->
            if (task.isSuccessful) {
                Log.d(TAG, "signInSilently(): success")
                onConnected(task.result!!)
            } else {
                Log.d(TAG, "signInSilently(): failure", task.exception)
                onDisconnected()
            }
        }
    }

    private fun isSignedIn(): Boolean {
        // The signed-in state comes from the last signed-in account that GoogleSignIn reports, not
        // from which bar is showing.
        return GoogleSignIn.getLastSignedInAccount(this) != null
    }

    /**
     * true shows the sign-in bar and hides the sign-out bar, and false does the reverse. INVISIBLE
     * keeps each bar's layout space.
     */
    private fun setSignInOutBarVisibility(isShowSignIn: Boolean) {
        if (isShowSignIn) {
            findViewById<LinearLayout>(R.id.sign_in_bar).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.sign_out_bar).visibility = View.INVISIBLE
        } else {
            findViewById<LinearLayout>(R.id.sign_in_bar).visibility = View.INVISIBLE
            findViewById<LinearLayout>(R.id.sign_out_bar).visibility = View.VISIBLE
        }
    }
}
