/*
 * Handles a tap on a city suggestion. It stores the chosen text on the activity's selectedCity
 * field and toggles the soft keyboard.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.bravalia.army.village_map.STDCodesActivity;

/**
 * Picking a suggestion sets selectedCity, which the search matches against, and closes the
 * keyboard.
 */
public class CityItemClickListener implements AdapterView.OnItemClickListener {
    public final STDCodesActivity activity;

    public CityItemClickListener(STDCodesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires the adapter's items to be Strings and throws ClassCastException
        // otherwise.
        activity.selectedCity = (String) parent.getItemAtPosition(position);
        InputMethodManager imManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, so it closes the keyboard only if it
        // is open.
        imManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }
}
