/*
 * Hosts CommunicationDetailFragment for the COMMUNICATION_ID passed in the intent; onCreate sets
 * the layout and title, then loadCommunication builds the fragment and swaps it into
 * frame_container.
 */
package com.dalverix.touchapp.view.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.ActivityCommunicationDetailLayoutBinding;
import com.dalverix.touchapp.view.fragment.CommunicationDetailFragment;

public class CommunicationDetailActivity extends BaseActivity {

    private ActivityCommunicationDetailLayoutBinding binding;
    private Activity activity;

    Fragment fragment = null;


    private int communicationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_communication_detail_layout);
        activity = this;
        setToolbarTitle(getString(R.string.remark_detail));
        loadCommunication();
    }

    /**
     * Replaces whatever fragment is in frame_container. commitAllowingStateLoss does not throw if
     * state was already saved, but such a commit can be lost on restore.
     */
    protected void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void loadCommunication() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt yields 0 when the key is absent; with no extras at all, no fragment is shown.
            this.communicationId = extras.getInt("COMMUNICATION_ID");
            fragment = CommunicationDetailFragment.newInstance(communicationId);
            showFragment(fragment);
        }
    }
}
