package com.quanodex.healthiertogether.Fragment.Navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.quanodex.healthiertogether.databinding.FragmentNewProfileAboutUsBinding;

/**
 * Drawer "About us": a static page; all of its text lives in the layout.
 */
public class AboutUsFragment extends Fragment {

    public AboutUsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentNewProfileAboutUsBinding.inflate(inflater, container, false).getRoot();
    }
}
