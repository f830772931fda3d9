/*
 * Shows the signed-in user's logs by reading the Firebase Realtime Database node users/<uid>/logs.
 * Each call to loadLogs makes a new list and a LogListPopulator over it, wraps that in a
 * LogValueListener, and attaches it to the logs query as a single-value listener. The activity
 * calls loadLogs from both onCreate and onResume. View lookups go through a per-activity id cache,
 * which hideLoadingIndicator uses to swap the progress bar and its label for the create button.
 */
package com.braronia.beertracker;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.consent.LogListPopulator;
import app.ViewIds;
import app.loglist.LogListAdapter;
import app.auth.LogValueListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.database.AddEventRegistration;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.SingleValueEventListener;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.ZombieEventManager;
import com.google.firebase.database.core.view.QuerySpec;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class LogListActivity extends AppCompatActivity {
    /**
     * Created lazily by findCachedViewById; maps a boxed view id to the View found for it.
     */
    public HashMap viewCache;
    public LogListAdapter adapter;
    public int position;

    /**
     * Hides the loading bar and its label and then shows the create button.
     */
    public static final void hideLoadingIndicator(LogListActivity logListActivity) {
        // Static so callers holding only the activity can switch from the loading state to the
        // ready state once logs arrive.
        ProgressBar progressBar = (ProgressBar) logListActivity.findCachedViewById(ViewIds.progressBar);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
        progressBar.setVisibility(View.GONE);
        TextView textView = (TextView) logListActivity.findCachedViewById(ViewIds.progressBarTextView);
        Intrinsics.checkExpressionValueIsNotNull(textView, "progressBarTextView");
        textView.setVisibility(View.GONE);
        ((FloatingActionButton) logListActivity.findCachedViewById(ViewIds.createLogFAB)).show(null, true);
    }

    /**
     * Attaches a one-shot value read to the current user's logs node; it returns before any data
     * arrives.
     */
    public final void loadLogs() {
        // A fresh list on every call, so each load fills an empty list rather than adding to the
        // previous one.
        ArrayList arrayList = new ArrayList();
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        if (firebaseApp != null) {
            firebaseApp.checkNotDeleted();
            // Uses the default app's configured database URL, the same instance
            // FirebaseDatabase.getInstance() would return.
            FirebaseDatabase database = FirebaseDatabase.getInstance(firebaseApp, firebaseApp.options.databaseUrl);
            Intrinsics.checkExpressionValueIsNotNull(database, "FirebaseDatabase.getInstance()");
            FirebaseAuth instance = FirebaseAuth.getInstance();
            LogListPopulator logListPopulator = new LogListPopulator(this, arrayList);
            // Stays null when there is no auth instance or no signed-in user.
            String userId = null;
            DatabaseReference usersReference = database.getReference("users");
            if (instance != null) {
                FirebaseUser currentUser = instance.currentUser;
                if (currentUser != null) {
                    userId = ((DefaultFirebaseUser) currentUser).userInfo.uid;
                }
            }
            // String.valueOf(null) yields "null", so with no user signed in the query targets
            // users/null/logs instead of failing.
            Query logsReference = usersReference.child(String.valueOf(userId)).child("logs");
            Intrinsics.checkExpressionValueIsNotNull(logsReference, "database.getReference(\"u\u2026toString()).child(\"logs\")");
            LogValueListener logValueListener = new LogValueListener(logListPopulator);
            // Register the value listener on the user's logs node
            ValueEventRegistration eventRegistration = new ValueEventRegistration(logsReference.repo,
                    new SingleValueEventListener(logsReference, logValueListener),
                    new QuerySpec(logsReference.path, logsReference.params));
            // The registration is recorded before the add is scheduled on the repo, so both steps
            // refer to the same registration object.
            ZombieEventManager.defaultInstance.recordEventRegistration(eventRegistration);
            // The add runs on the database repo's run loop; the LogValueListener is called back
            // later on delivery, not inside this method.
            logsReference.repo.scheduleNow(new AddEventRegistration(logsReference, eventRegistration));
        } else {
            // Reached only when no default FirebaseApp exists.
            throw new DatabaseException("You must call FirebaseApp.initialize() first.");
        }
    }

    /**
     * A missing id is stored as null, and a null from the cache triggers findViewById again, so
     * absent views are looked up on every call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // onResume also calls loadLogs and follows onCreate, so a fresh launch issues two reads of
        // the logs node.
        loadLogs();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadLogs();
    }

    /**
     * Opens CreateLogActivity for any non-null view; it is not tied to a particular button.
     */
    public final void onClick(View view) {
        if (view != null) {
            startActivity(new Intent(this, CreateLogActivity.class));
        } else {
            // Throws on the null view, so the throw null below is never reached.
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
    }
}
