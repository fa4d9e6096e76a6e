/*
 * Shows Favorites by title, one TextView row each.
 */
package com.fendevo.membership.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fendevo.membership.Model.Favorites;

import java.util.ArrayList;

/**
 * Shows each item's title in the row, which is a TextView.
 */
public class FavoritesListAdapter extends ArrayAdapter<Favorites> {

	public FavoritesListAdapter(Context context, int resource, ArrayList<Favorites> objects) {
		super(context, resource, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The superclass reuses or inflates the row and fills it from toString; the title then
		// overwrites that text. The row layout's root must be a TextView for this cast.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).title);
		return row;
	}
}
