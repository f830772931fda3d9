/*
 * Reacts to the completion of creating a new email account, logging under the sign-up tag. Success
 * moves the user screen to its logged-in state and empties the credential inputs. Failure logs the
 * task's exception and shows a short toast.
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

public final class EmailSignUpListener implements OnCompleteListener<AuthResult> {
    public final AuthManager authManager;

    @Override
    public final void onComplete(final Task<AuthResult> task) {
        ProgressBar progressBar;
        if (task.isSuccessful()) {
            Log.d(this.authManager.signUpTag, "createUserWithEmail:success");
            this.authManager.userActivity.showLoggedInState();
            this.authManager.userActivity.clearCredentialFields();
            progressBar = (ProgressBar)this.authManager.userActivity.findCachedView(ViewIds.userActivityProgressBar);
            // Hiding the bar here and in the failure branch means the indicator never outlives the
            // task.
            progressBar.setVisibility(View.INVISIBLE);
        }
        else {
            Log.w(this.authManager.signUpTag, "createUserWithEmail:failure", task.getException());
            Toast.makeText(this.authManager.userActivity, "Authentication failed.", Toast.LENGTH_SHORT).show();
            // The confirm button is turned back on only after a failure, so the user can try
            // creating the account again.
            this.authManager.userActivity.enableConfirmButton();
            progressBar = (ProgressBar)this.authManager.userActivity.findCachedView(ViewIds.userActivityProgressBar);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public EmailSignUpListener(final AuthManager authManager) {
        this.authManager = authManager;
    }
}
