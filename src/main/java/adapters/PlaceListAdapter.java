/*
 * Fills a ListView with one plain text row per PlaceItem, showing its title. ArrayAdapter inflates
 * or reuses the platform's single-TextView row layout.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import data.PlaceItem;

/** Shows each post office's title in one list row. */
public class PlaceListAdapter extends ArrayAdapter<PlaceItem> {

    public PlaceListAdapter(Context context, ArrayList<PlaceItem> places) {
        super(context, android.R.layout.simple_list_item_1, places);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter first writes the item's toString into the row; the title set next
        // overwrites it.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).title);
        return row;
    }
}
