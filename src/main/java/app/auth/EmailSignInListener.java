/*
 * Handles the end of an email and password sign-in on the user screen held by the AuthManager. On
 * success the screen shows its logged-in state and the credential inputs are cleared. On failure
 * the exception is logged under the sign-in tag and a short toast reports it.
 */
package app.auth;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.ViewIds;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public final class EmailSignInListener implements OnCompleteListener<AuthResult> {
    public final AuthManager authManager;

    @Override
    public final void onComplete(final Task<AuthResult> task) {
        ProgressBar progressBar;
        if (task.isSuccessful()) {
            Log.d(this.authManager.signInTag, "signInWithEmail:success");
            this.authManager.userActivity.showLoggedInState();
            this.authManager.userActivity.clearCredentialFields();
            progressBar = (ProgressBar)this.authManager.userActivity.findCachedView(ViewIds.userActivityProgressBar);
            // The progress bar is set INVISIBLE on both branches, so the busy indicator ends
            // however the task finished.
            progressBar.setVisibility(View.INVISIBLE);
        }
        else {
            Log.w(this.authManager.signInTag, "signInWithEmail:failure", task.getException());
            Toast.makeText(this.authManager.userActivity, "Authentication failed.", Toast.LENGTH_SHORT).show();
            // Re-enabling confirm only on failure lets the user correct the input and submit
            // again.
            this.authManager.userActivity.enableConfirmButton();
            progressBar = (ProgressBar)this.authManager.userActivity.findCachedView(ViewIds.userActivityProgressBar);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public EmailSignInListener(final AuthManager authManager) {
        this.authManager = authManager;
    }
}
