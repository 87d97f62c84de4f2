/*
 * Stand-in for the parts of the camera library under com.lanranex.fragment that the project does
 * not hold (not served by any registry here): FragmentBase, the base of the camera fragments,
 * which carries the fragment's Configuration in its arguments.
 */
package com.lanranex.fragment.internal.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lanranex.fragment.configuration.Configuration;

public class FragmentBase extends Fragment {

    protected static final String ARG_CONFIGURATION = "configuration";

    /** Puts the configuration into the fragment's arguments and returns the same fragment. */
    public static Fragment withConfiguration(Fragment fragment, Configuration configuration) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_CONFIGURATION, configuration);
        fragment.setArguments(arguments);
        return fragment;
    }
}
