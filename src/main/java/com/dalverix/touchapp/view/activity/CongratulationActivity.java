/*
 * Shows a congratulation message naming the organization from ORG_DISPLAY_NAME, and sends back and
 * toolbar up to AuthenticationActivity instead of the previous screen.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.ActivityCongratulationLayoutBinding;

public class CongratulationActivity extends BaseActivity {

    private ActivityCongratulationLayoutBinding binding;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_congratulation_layout);
        setToolbarTitle(getString(R.string.congratulation));
        Bundle extras = getIntent().getExtras();
        // A missing key yields an empty name, which is formatted into lbl_admin_name.
        String orgName = extras.getString("ORG_DISPLAY_NAME","");
        binding.titleText.setText(String.format(getString(R.string.lbl_admin_name),orgName));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        // The home item is inflated but hidden, so only up and back reach
        // navigateToAuthentication.
        menu.findItem(R.id.home_menu_item).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.home_menu_item:
                navigateToAuthentication();
                break;
        }
        // Every item is reported as handled, including ones not matched above.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back does not pop this screen; it goes to authentication instead.
        navigateToAuthentication();
    }

    private void navigateToAuthentication(){
        launchActivity(context, AuthenticationActivity.class, true,true,null);
    }
}
