/*
 * Adapter that shows each row of a recent-words cursor as a recent_list_item view. The view's
 * tv_des text is that row's "l_from" column.
 */
package com.melronor.dict;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.free.dictionary_fr_vn.R;

public class RecentCursorAdapter extends CursorAdapter {

    public RecentCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The TextView is looked up on each bind, since no view holder is kept.
        TextView tvBody = view.findViewById(R.id.tv_des);
        // Extract properties from cursor
        String body = cursor.getString(cursor.getColumnIndex("l_from"));
        // Populate fields with extracted properties
        tvBody.setText(body);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the list adds the row view to parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.recent_list_item, parent, false);
        // The cursor must contain an "l_from" column; without one getColumnIndex returns -1 and
        // reading it fails.
        bindView(view, context, cursor);
        return view;
    }
}
