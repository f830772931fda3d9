/*
 * Bare view holder wrapping one inflated log card row.
 */
package app.loglist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LogViewHolder extends RecyclerView.ViewHolder {
    public LogViewHolder(final View itemView) {
        super(itemView);
    }
}
