// Stand-in for Google Maps' SupportMapFragment: the layout's <fragment> inflates it, c0 (getMapAsync)
// hands its one GoogleMap stand-in to the callback at once, and it renders nothing.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import w4.c_2;
import w4.d_2;

public class SupportMapFragment extends Fragment {
    public final c_2 map = new c_2();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    public void c0(d_2 callback) {
        callback.j(map);
    }
}
