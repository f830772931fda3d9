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

import b.b.c.k.h0.b0;
import b.b.c.k.q;
import b.b.c.m.e;
import b.b.c.m.m;
import b.b.c.m.o;
import b.b.c.m.p;
import b.b.c.m.y.b1.k;
import b.b.c.m.y.t0;
import b.b.c.m.y.x0;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists the signed-in user's logs, reloading them each time the screen resumes.
 */
public final class LogListActivity extends AppCompatActivity {
    public HashMap _$_findViewCache;
    public LogListAdapter adapter;
    public int position;

    /**
     * Hides the loading bar and its label (8 is View.GONE) and then shows the create button.
     */
    public static final void access$hideLoadingIndicator(LogListActivity logListActivity) {
        ProgressBar progressBar = (ProgressBar) logListActivity._$_findCachedViewById(ViewIds.progressBar);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
        progressBar.setVisibility(8);
        TextView textView = (TextView) logListActivity._$_findCachedViewById(ViewIds.progressBarTextView);
        Intrinsics.checkExpressionValueIsNotNull(textView, "progressBarTextView");
        textView.setVisibility(8);
        ((FloatingActionButton) logListActivity._$_findCachedViewById(ViewIds.createLogFAB)).show(null, true);
    }

    /**
     * Every call builds a new list and populator, so two calls never share results.
     */
    public final void loadLogs() {
        ArrayList arrayList = new ArrayList();
        b.b.c.d firebaseApp = b.b.c.d.f();
        if (firebaseApp != null) {
            firebaseApp.a();
            b.b.c.m.h database = b.b.c.m.h.a(firebaseApp, firebaseApp.c_4.c);
            Intrinsics.checkExpressionValueIsNotNull(database, "FirebaseDatabase.getInstance()");
            FirebaseAuth instance = FirebaseAuth.getInstance();
            LogListPopulator logListPopulator = new LogListPopulator(this, arrayList);
            String userId = null;
            e usersReference = database.a("users");
            // With no auth instance or no signed-in user, userId stays null, and String.valueOf
            // turns it into "null", giving the path users/null/logs.
            if (instance != null) {
                q currentUser = instance.f;
                if (currentUser != null) {
                    userId = ((b0) currentUser).d_3.c;
                }
            }
            p logsReference = usersReference.a(String.valueOf(userId)).a("logs");
            Intrinsics.checkExpressionValueIsNotNull(logsReference, "database.getReference(\"u\u2026toString()).child(\"logs\")");
            LogValueListener logValueListener = new LogValueListener(logListPopulator);
            // Register the value listener on the user's logs node
            t0 eventRegistration = new t0(logsReference.a, new m(logsReference, logValueListener),
                    new k(logsReference.b_4, logsReference.c));
            x0.b_4.a(eventRegistration);
            logsReference.a.b(new o(logsReference, eventRegistration));
        } else {
            // Reached only when no app instance is available.
            throw new b.b.c.m.c_2("You must call FirebaseApp.initialize() first.");
        }
    }

    /**
     * A missing id caches null, so that id is looked up again on each call.
     */
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view == null) {
            view = findViewById(i2);
            this._$_findViewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // onResume runs after this on the first start too, so loadLogs runs twice then.
        loadLogs();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadLogs();
    }

    /**
     * Any non-null view opens the create screen, and a null view throws.
     */
    public final void onClick(View view) {
        if (view != null) {
            startActivity(new Intent(this, CreateLogActivity.class));
        } else {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
    }
}
