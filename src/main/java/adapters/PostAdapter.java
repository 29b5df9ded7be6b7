/*
 * Builds each ListView row for a PostOffice from the row_pin_post_office layout. Each row gets
 * four labelled single-line texts and one multi-line block of the remaining fields.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravalia.army.village_map.R;

import java.util.ArrayList;

import data.PostOffice;

/**
 * One row per office. The name, pincode, district and state texts sit directly in the row's root
 * and call the activity's onClickText; the other fields are plain text.
 */
public class PostAdapter extends ArrayAdapter<PostOffice> {

    public PostAdapter(Context context, ArrayList<PostOffice> posts) {
        super(context, 0, posts);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row is reused as it is, and only a null convertView inflates a new one.
        // attachToRoot is false because the ListView adds the row itself.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.row_pin_post_office, parent, false);
        }
        // Every text is rewritten on each call, so a reused row never keeps the previous office's
        // values.
        PostOffice post = getItem(position);
        ((TextView) row.findViewById(R.id.textViewName)).setText(post.officeName);
        ((TextView) row.findViewById(R.id.textViewPincode)).setText("Pincode: " + post.pincode);
        ((TextView) row.findViewById(R.id.textViewDistrict)).setText("District: " + post.districtName);
        ((TextView) row.findViewById(R.id.textViewState)).setText("State: " + post.stateName);
        ((TextView) row.findViewById(R.id.textViewDetails)).setText(
                "Office type: " + post.officeType
                + "\nDelivery: " + post.deliveryStatus
                + "\nDivision: " + post.divisionName
                + "\nRegion: " + post.regionName
                + "\nCircle: " + post.circleName
                + "\nTaluk: " + post.taluk
                + "\nTelephone: " + post.telephone
                + "\nSub office: " + post.subOffice
                + "\nHead office: " + post.headOffice);
        return row;
    }
}
