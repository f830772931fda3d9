/*
 * Asks the user to confirm deleting one log entry and, on yes, removes it from the database and
 * from the list on screen. onCreateDialog builds an AlertDialog with a title, a message and yes/no
 * buttons. Choosing yes clears the value at users/uid/logs/key for the signed-in user. It then
 * attaches a DeleteLogFailureListener on the main thread, removes the item from the activity's
 * adapter and notifies the adapter's observers. The list changes at once, without waiting for the
 * write to finish, and only a failure listener is attached to it.
 */
package app.consent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.DeleteLogFailureListener;
import app.loglist.LogItem;
import app.loglist.LogListAdapter;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.braronia.beertracker.LogListActivity;
import com.braronia.beertracker.R;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteEntryWarningDialog extends DialogFragment {
    /**
     * Replaced on every onCreateDialog call. It is null before the first call.
     */
    public AlertDialog.Builder builder;
    /**
     * Set by the main constructor, or taken from the host when the dialog is re-created.
     */
    public LogListActivity logListActivity;
    /**
     * Set by the main constructor, or read back from the arguments when the dialog is re-created.
     */
    public LogItem item;

    /**
     * Both arguments must be non-null. A null one throws before any field or argument is set.
     */
    public DeleteEntryWarningDialog(LogListActivity logListActivity, LogItem item) {
        if (logListActivity == null) {
            Intrinsics.checkNotNullParameter(logListActivity, "logListActivity");
            throw null;
        } else if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        } else {
            this.logListActivity = logListActivity;
            this.item = item;
            // Kept in the arguments, so that a re-created dialog still knows its entry.
            Bundle arguments = new Bundle();
            // putSerializable requires LogItem to stay Serializable; this stored copy is what a
            // re-created dialog reads back.
            arguments.putSerializable("item", item);
            this.setArguments(arguments);
        }
    }

    /**
     * The fragment manager re-creates the dialog with this after a rotation or a restore.
     */
    public DeleteEntryWarningDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (this.getActivity() == null) {
            // Without a host activity the dialog cannot be built, so a RuntimeException is thrown.
            throw new RuntimeException("Cannot get activity for 'DeleteEntryWarningDialog'");
        } else {
            // A re-created dialog takes its new host activity and the entry from its arguments.
            if (this.item == null) {
                // Reached only when item is null, which marks a re-created dialog. The host must
                // be a LogListActivity or the cast throws, and null arguments throw on the next
                // line.
                this.logListActivity = (LogListActivity) this.getActivity();
                this.item = (LogItem) this.getArguments().getSerializable("item");
            }
            AlertDialog.Builder newBuilder;
            Context context = this.getContext();
            // A null context leaves newBuilder null, and the outermost else branch below throws.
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
                    String title = context.getResources().getString(R.string.delete_entry);
                    newBuilder.P.mTitle = title;
                    AlertDialog.Builder currentBuilder = this.builder;
                    if (currentBuilder != null) {
                        context = this.getContext();
                        if (context != null) {
                            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                            String message = context.getResources().getString(R.string.are_you_sure_delete_entry);
                            currentBuilder.P.mMessage = message;
                            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialogInterface, int which) {
                                    // The fields are read when the button is clicked, so a
                                    // re-created dialog uses the values restored in
                                    // onCreateDialog.
                                    DeleteEntryWarningDialog owner = DeleteEntryWarningDialog.this;
                                    LogListActivity logListActivity = owner.logListActivity;
                                    LogItem item = owner.item;
                                    String uid;
                                    if (logListActivity == null) {
                                        throw null;
                                    } else if (item == null) {
                                        Intrinsics.checkNotNullParameter(item, "item");
                                        throw null;
                                    } else {
                                        FirebaseApp firebaseApp = FirebaseApp.getInstance();
                                        // The default FirebaseApp must be initialized; otherwise a
                                        // DatabaseException is thrown before anything is removed.
                                        if (firebaseApp == null)
                                            throw new DatabaseException("You must call FirebaseApp.initialize() first.");
                                        firebaseApp.checkNotDeleted();
                                        // The database instance is the one for the URL configured
                                        // in the app's options.
                                        FirebaseDatabase database = FirebaseDatabase.getInstance(firebaseApp, firebaseApp.options.databaseUrl);
                                        Intrinsics.checkExpressionValueIsNotNull(database, "FirebaseDatabase.getInstance()");
                                        FirebaseAuth auth = FirebaseAuth.getInstance();
                                        DatabaseReference reference = database.getReference("users");
                                        if (auth != null) {
                                            FirebaseUser user = auth.currentUser;
                                            // uid comes from the current user's info and is null
                                            // when no user is signed in.
                                            uid = user != null ? ((DefaultFirebaseUser) user).userInfo.uid : null;
                                        } else {
                                            uid = null;
                                        }

                                        // The path is users, then the uid, then logs, then the
                                        // item's key. For example, uid u1 and key k9 give
                                        // users/u1/logs/k9.
                                        DatabaseReference logReference = reference.child(String.valueOf(uid)).child("logs").child(item.key);
                                        Intrinsics.checkExpressionValueIsNotNull(logReference, "database.getReference(\"u…logs\").child(logItem.key)");
                                        // Writing null removes the value stored at that path.
                                        Task<Void> removeTask = logReference.setValue(null);

                                        DeleteLogFailureListener failureListener = new DeleteLogFailureListener(logListActivity);
                                        if (removeTask == null) {
                                            throw null;
                                        }
                                        // The failure listener runs on the main thread. No
                                        // listener is attached for success.
                                        removeTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
                                        LogListAdapter adapter = logListActivity.adapter;
                                        if (adapter == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                            throw null;
                                        }
                                        // The local removal happens right after the write is
                                        // started, not after it completes, so the entry disappears
                                        // from the list at once.
                                        adapter.items.remove(item);
                                        RecyclerView.Adapter observedAdapter = logListActivity.adapter;
                                        if (observedAdapter == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                            throw null;
                                        }
                                        // notifyChanged tells every observer of the adapter that
                                        // the whole data set changed, so the list redraws without
                                        // the removed item.
                                        observedAdapter.mObservable.notifyChanged();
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
