/*
 * Asks the user to confirm an anonymous sign-in and, on yes, performs it for the host
 * UserActivity. onCreateDialog builds an AlertDialog with a title, a warning message and yes/no
 * buttons. Choosing no only closes the dialog. Choosing yes first switches the activity to its
 * anonymous state. It then either reuses an existing anonymous Firebase user or sends a new
 * anonymous sign-in request. In both cases the resulting task goes to an AnonymousSignInListener
 * built from the activity's AuthManager. The activity comes from the constructor, or from the host
 * after the dialog is re-created.
 */
package app.consent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.auth.AnonymousSignInListener;
import app.auth.AuthManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.api.internal.AnonymousSignInRequest;
import com.google.firebase.auth.api.internal.AuthApi;
import com.google.firebase.auth.api.internal.AuthRequest;
import com.google.firebase.auth.internal.DefaultAuthResult;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.braronia.beertracker.R;
import com.braronia.beertracker.UserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AnonSignInWarningDialog extends DialogFragment {
    /**
     * Replaced on every onCreateDialog call and read back while the dialog is filled in. It is
     * null before the first call.
     */
    public AlertDialog.Builder builder;
    /**
     * Null after re-creation through the no-argument constructor, until onCreateDialog sets it
     * from the host.
     */
    public UserActivity userActivity;

    /**
     * A null activity throws, so this constructor always leaves userActivity set.
     */
    public AnonSignInWarningDialog(UserActivity userActivity) {
        if (userActivity == null) {
            Intrinsics.checkNotNullParameter(userActivity, "userActivity");
            throw null;
        } else {
            this.userActivity = userActivity;
        }
    }

    /**
     * The fragment manager re-creates the dialog with this after a rotation or a restore.
     */
    public AnonSignInWarningDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (this.getActivity() == null) {
            // Without a host activity the dialog cannot be built, so a RuntimeException is thrown.
            throw new RuntimeException("Cannot get activity for 'DeleteEntryWarningDialog'");
        } else {
            // A re-created dialog takes its new host activity.
            if (this.userActivity == null) {
                // The cast requires the host to be a UserActivity; any other host throws
                // ClassCastException here.
                this.userActivity = (UserActivity) this.getActivity();
            }
            AlertDialog.Builder newBuilder;
            Context context = this.getContext();
            // A null context leaves newBuilder null. The outermost else branch below then throws,
            // so no dialog is returned.
            if (context != null) {
                newBuilder = new AlertDialog.Builder(context);
            } else {
                newBuilder = null;
            }

            if (newBuilder != null) {
                this.builder = newBuilder;
                context = this.getContext();
                if (context != null) {
                    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                    // Each string is read through a fresh getContext call, and each call is
                    // null-checked again before use.
                    String title = context.getResources().getString(R.string.sign_in_anon);
                    newBuilder.P.mTitle = title;
                    AlertDialog.Builder currentBuilder = this.builder;
                    if (currentBuilder != null) {
                        context = this.getContext();
                        if (context != null) {
                            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                            String message = context.getResources().getString(R.string.sign_in_anon_warning);
                            currentBuilder.P.mMessage = message;
                            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    // userActivity is read when the button is clicked, not when
                                    // the dialog is built, so it sees the value set in
                                    // onCreateDialog.
                                    UserActivity userActivity = AnonSignInWarningDialog.this.userActivity;
                                    // The anonymous state is shown before the sign-in task is
                                    // created or completed.
                                    userActivity.showAnonymousState();
                                    AuthManager userHandler = userActivity.userHandler;
                                    // The activity's userHandler must be set before yes is
                                    // pressed; otherwise an uninitialized-property exception is
                                    // thrown.
                                    if (userHandler != null) {
                                        FirebaseAuth firebaseAuth = userHandler.auth;
                                        if (firebaseAuth != null) {
                                            FirebaseUser currentUser = firebaseAuth.currentUser;
                                            Task task;
                                            // When the current user is anonymous, the task is built
                                            // from that user after clearing isNewUser. Otherwise a
                                            // new request is built from the stored tenantId, then
                                            // given the app and a callback and sent through the
                                            // auth API. A null API throws.
                                            if (currentUser != null && currentUser.isAnonymous()) {
                                                DefaultFirebaseUser user = (DefaultFirebaseUser) firebaseAuth.currentUser;
                                                // The reused user is reported as not new. The result
                                                // is an already completed task built around that
                                                // user.
                                                user.isNewUser = false;
                                                task = Tasks.forResult(new DefaultAuthResult(user));
                                            } else {
                                                AuthApi api = firebaseAuth.api;
                                                FirebaseApp app = firebaseAuth.app;
                                                // The callback is an inner object of this
                                                // FirebaseAuth instance, and the request uses it to
                                                // report back to that instance.
                                                FirebaseAuth.SignInCallback callback = firebaseAuth.new SignInCallback();
                                                String tenantId = firebaseAuth.tenantId;
                                                if (api == null) {
                                                    throw null;
                                                }

                                                AuthRequest request = new AnonymousSignInRequest(tenantId);
                                                request.setApp(app);
                                                request.setCallback(callback);
                                                // The request carries the tenantId, the app and the
                                                // callback. The task returned by execute is the one
                                                // the listener is attached to.
                                                task = api.execute(api.toCall(request), request);
                                            }

                                            // Both branches end here, so AnonymousSignInListener
                                            // always receives a task; for a reused user that task
                                            // is already complete.
                                            task.addOnCompleteListener(new AnonymousSignInListener(userHandler));
                                        } else {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("userHandler");
                                        throw null;
                                    }
                                }
                            };
                            AlertController.AlertParams params = currentBuilder.P;
                            // The labels are the platform yes and no strings. The negative button
                            // has no listener, so choosing no only dismisses the dialog.
                            params.mPositiveButtonText = params.mContext.getText(android.R.string.yes);
                            params.mPositiveButtonListener = onClickListener;
                            params.mNegativeButtonText = params.mContext.getText(android.R.string.no);
                            params.mNegativeButtonListener = null;
                            currentBuilder = this.builder;
                            if (currentBuilder != null) {
                                // Each onCreateDialog call creates a new AlertDialog from the
                                // builder it has just filled.
                                AlertDialog alertDialog = currentBuilder.create();
                                Intrinsics.checkExpressionValueIsNotNull(alertDialog, "builder.create()");
                                return alertDialog;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("builder");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("builder");
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Only calls through to the fragment base class.
        super.onDestroyView();
    }
}
