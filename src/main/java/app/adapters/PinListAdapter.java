/*
 * Fills a ListView with one plain text row per PinItem, showing its name. ArrayAdapter inflates or
 * reuses the platform's single-TextView row layout.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import model.PinItem;

/** Shows each item's name in one list row. */
public class PinListAdapter extends ArrayAdapter<PinItem> {

    public PinListAdapter(Context context, ArrayList<PinItem> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter first writes the item's toString; the name set next overwrites it.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).name);
        return row;
    }
}
