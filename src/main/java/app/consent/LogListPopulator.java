/*
 * Turns a database snapshot of log entries into LogItem objects and shows them in the list
 * activity's recycler view. Each child of the snapshot becomes one LogItem, keyed by the child's
 * key. The child's own children are mapped onto the item's fields by name. Items are appended to
 * the list passed in. After that, the loading indicator is hidden and a new LogListAdapter over
 * that list is set on the recycler view with a LinearLayoutManager.
 */
package app.consent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.auth.DataListener;
import app.loglist.LogItem;
import app.loglist.LogListAdapter;

import com.braronia.beertracker.LogListActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class LogListPopulator implements DataListener {
    public final LogListActivity activity;
    /**
     * The adapter built at the end is given this same list. Entries are only appended here and
     * never cleared, so a second snapshot adds to the earlier items.
     */
    public final ArrayList logs;

    @Override
    public void handleSnapshot(DataSnapshot snapshot) {
        // A null snapshot returns before the loading indicator is hidden or an adapter is set.
        if (snapshot == null) {
            return;
        }

        for (NamedNode logNode : snapshot.node) {
            // The entry's reference is built from the query, so its key is the child's name.
            DatabaseReference logReference = snapshot.query.child(logNode.name.key);
            IndexedNode cells = IndexedNode.from(logNode.node);
            LogItem newLog = new LogItem();
            // String.valueOf turns a null key into the text "null".
            newLog.key = String.valueOf(logReference.getKey());
            // Each child of a log entry holds one field, keyed by its LogItem field name
            for (NamedNode cellNode : cells) {
                DatabaseReference cellReference = logReference.child(cellNode.name.key);
                // A null value is kept here and skipped by the null checks below.
                String value = CustomClassMapper.convertToCustomClass(IndexedNode.from(cellNode.node).node.getValue(), String.class);
                String field = cellReference.getKey();
                // A child with no key is skipped and sets no field.
                if (field == null) {
                    continue;
                }
                // The cases are the hash codes of the field names that CreateLogActivity writes a
                // LogItem under: "label", "rating", "percentage", "type" and "notes". The equals
                // check rules out other strings with the same hash. Unknown keys and null values
                // are skipped, so those fields keep their initial values.
                switch (field.hashCode()) {
                    case 102727412:
                        if (field.equals("label") && value != null) {
                            newLog.label = value;
                        }
                        continue;
                    case -938102371:
                        if (field.equals("rating") && value != null) {
                            newLog.rating = value;
                        }
                        continue;
                    case -921832806:
                        if (field.equals("percentage") && value != null) {
                            newLog.percentage = value;
                        }
                        continue;
                    case 3575610:
                        if (field.equals("type") && value != null) {
                            newLog.type = value;
                        }
                        continue;
                    case 105008833:
                        if (field.equals("notes") && value != null) {
                            newLog.notes = value;
                        }
                        continue;
                    default:
                        continue;
                }
            }
            // The item is added even when none of its children matched a field, so it may carry
            // only its key.
            this.logs.add(newLog);
        }

        // Runs once after the loop, even for a snapshot with no children. An empty result still
        // hides the indicator and sets an adapter over the list.
        LogListActivity.hideLoadingIndicator(this.activity);
        LogListActivity logListActivity = this.activity;
        ArrayList list = this.logs;

        if (logListActivity == null) {
            throw null;
        } else if (list != null) {
            // The adapter is stored on the activity, where DeleteEntryWarningDialog reads it to
            // remove an entry and to notify its observers.
            logListActivity.adapter = new LogListAdapter(list, logListActivity);
            RecyclerView recyclerView = (RecyclerView) logListActivity.findCachedViewById(ViewIds.main_recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "main_recycler_view");
            recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
            RecyclerView recyclerView1 = (RecyclerView) logListActivity.findCachedViewById(ViewIds.main_recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView1, "main_recycler_view");
            LogListAdapter adapter = logListActivity.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            recyclerView1.setAdapter(adapter);
        } else {
            Intrinsics.checkNotNullParameter(list, "list");
            throw null;
        }
    }

    /**
     * logs may already hold items, and new ones are appended after them.
     */
    public LogListPopulator(LogListActivity activity, ArrayList logs) {
        this.activity = activity;
        this.logs = logs;
    }
}
