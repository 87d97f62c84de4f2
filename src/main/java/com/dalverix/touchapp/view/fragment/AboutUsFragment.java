/*
 * Shows a fixed about screen: the fragment inflates its detail layout through data binding and
 * returns the bound root view, setting no data on the binding.
 */
package com.dalverix.touchapp.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AboutUsBaseBinding2;

public class AboutUsFragment extends BaseFragment {

    private AboutUsBaseBinding2 binding;

    public static final AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_aboutus_detail_layout, container, false);
        return binding.getRoot();
    }
}
