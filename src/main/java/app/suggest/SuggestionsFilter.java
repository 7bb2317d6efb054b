/*
 * Filters search suggestions for an adapter that it casts to d2_2 and to BaseCursorAdapter.
 * performFiltering gets a Cursor from h on the adapter for the query, but only while view l and
 * its window are visible. A thrown query or a hidden view gives an empty result. publishResults
 * passes a non-null cursor to c on the adapter only when it differs from the adapter's current
 * cursor.
 */
package app.suggest;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.d2_2;

public final class SuggestionsFilter extends Filter {
    public final SuggestionSource adapter;

    // Marker for the adapter this filter runs its queries on
    public interface SuggestionSource {
    }

    public SuggestionsFilter(SuggestionSource adapter) {
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor;
        d2_2 suggestionsAdapter = (d2_2) adapter;
        String query;
        // A null constraint is queried as the empty string.
        if (constraint == null) {
            query = "";
        } else {
            query = constraint.toString();
        }
        View target = suggestionsAdapter.l;
        // Only query while the target view is actually shown
        if (target.getVisibility() == View.VISIBLE && target.getWindowVisibility() == View.VISIBLE) {
            try {
                cursor = suggestionsAdapter.h(suggestionsAdapter.m, query);
                if (cursor != null) {
                    cursor.getCount();
                } else {
                    cursor = null;
                }
            } catch (RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                cursor = null;
            }
        } else {
            cursor = null;
        }
        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        SuggestionSource source = adapter;
        Cursor currentCursor = ((BaseCursorAdapter) source).cursor;
        // An empty result or the same cursor leaves the adapter's current cursor in place.
        if (results.values != null && results.values != currentCursor) {
            Cursor cursor = (Cursor) results.values;
            ((d2_2) source).c(cursor);
        }
    }

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        // The result value must be a Cursor; it is passed to d on the adapter.
        return ((d2_2) adapter).d((Cursor) resultValue);
    }
}
