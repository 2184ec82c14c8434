package com.example.ztanswer;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Lists the question and answer of each row of the cursor in R.layout.listitem.
 */
public class CursorAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Cursor cursor;

	public CursorAdapter(Context context, Cursor cursor) {
		this.inflater = LayoutInflater.from(context);
		this.cursor = cursor;
	}

	public void SetCursor(Cursor cursor) {
		this.cursor = cursor;
	}

	@Override
	public int getCount() {
		return cursor.getCount();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem, parent, false);
		}
		// The cursor is moved to the row of this position, wherever the caller left it.
		cursor.moveToPosition(position);
		((TextView) convertView.findViewById(R.id.question))
				.setText(cursor.getString(cursor.getColumnIndexOrThrow("question")));
		((TextView) convertView.findViewById(R.id.answer))
				.setText(cursor.getString(cursor.getColumnIndexOrThrow("answer")));
		return convertView;
	}
}
