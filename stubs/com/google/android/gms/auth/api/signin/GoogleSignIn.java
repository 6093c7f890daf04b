/*
 * Stand-in for Google Sign-In (play-services-auth), which needs Google Play services on the device.
 * The sign-in intent's result carries the chosen account's display name as
 * AccountManager.KEY_ACCOUNT_NAME; the last signed-in account is kept in the app's
 * SharedPreferences, as the device would keep it.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final String KEY_DISPLAY_NAME = "display_name";
    private static Context appContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        appContext = activity.getApplicationContext();
        return new GoogleSignInClient(appContext);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String displayName = preferences(context).getString(KEY_DISPLAY_NAME, null);
        return displayName == null ? null : new GoogleSignInAccount(displayName);
    }

    /** A result without an account is a cancelled sign-in. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String displayName = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (displayName == null) {
            return Tasks.forException(
                    new ApiException(new Status(CommonStatusCodes.CANCELED, "Sign-in cancelled")));
        }
        preferences(appContext).edit().putString(KEY_DISPLAY_NAME, displayName).apply();
        return Tasks.forResult(new GoogleSignInAccount(displayName));
    }

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }
}
