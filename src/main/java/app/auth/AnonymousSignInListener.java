/*
 * Handles the end of an anonymous Firebase sign-in by updating the user screen reached through the
 * AuthManager. Success switches that screen to its anonymous state and clears the credential
 * inputs. Failure logs the task's exception under the sign-in tag and shows a short toast.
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

public final class AnonymousSignInListener implements OnCompleteListener<AuthResult> {
    public final AuthManager authManager;

    @Override
    public final void onComplete(final Task<AuthResult> task) {
        ProgressBar progressBar;
        if (task.isSuccessful()) {
            Log.d(this.authManager.signInTag, "signInAnonymously:success");
            this.authManager.userActivity.showAnonymousState();
            this.authManager.userActivity.clearCredentialFields();
            progressBar = (ProgressBar) this.authManager.userActivity.findCachedView(ViewIds.userActivityProgressBar);
            // INVISIBLE hides the bar on both branches while keeping its layout space.
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            Log.w(this.authManager.signInTag, "signInAnonymously:failure", task.getException());
            Toast.makeText(this.authManager.userActivity, "Authentication failed.", Toast.LENGTH_SHORT).show();
            // Only the failure branch re-enables the confirm button, so another attempt can be
            // made from the same form.
            this.authManager.userActivity.enableConfirmButton();
            progressBar = (ProgressBar) this.authManager.userActivity.findCachedView(ViewIds.userActivityProgressBar);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public AnonymousSignInListener(final AuthManager authManager) {
        this.authManager = authManager;
    }
}
