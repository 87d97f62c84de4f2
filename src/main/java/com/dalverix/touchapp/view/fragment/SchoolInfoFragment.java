/*
 * Builds the school information screen. It fetches the school's details through
 * SchoolInfoPresenter, then fills a header with the organization logo and a three-page ViewPager
 * with details, faculty and gallery tabs. onCreate turns the SELECTED_TAB argument into a starting
 * page, and onCreateView binds the layout and starts the request. onSchoolInfoResponse calls
 * showSchoolInfo on status 200 and otherwise toasts the server message. The pages are created only
 * after a successful response; the details page receives that same response, while the faculty and
 * gallery pages fetch their own data.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AbstractSchoolDetailActivityBinding;
import com.dalverix.touchapp.model.entity.response.SchoolInfoDetailResponse;
import com.dalverix.touchapp.presenter.SchoolInfoPresenter;
import com.dalverix.touchapp.util.ApiConstants;
import com.dalverix.touchapp.util.BlurTransformation;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class SchoolInfoFragment extends GroupFilterFragment {

    private AbstractSchoolDetailActivityBinding binding;

    private Context mContext;

    private SchoolInfoPresenter presenter;

    /**
     * This is the ViewPager index opened first; index 0 is the details page.
     */
    private int selectedTab = 0;

    public static final SchoolInfoFragment newInstance(int tabId) {
        Bundle args = new Bundle();
        args.putInt("SELECTED_TAB", tabId);
        SchoolInfoFragment fragment = new SchoolInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            // Only the argument value 3 maps to page 2, the gallery tab; every other value,
            // including a missing key, opens page 0. For example, newInstance(3) starts on gallery
            // and newInstance(1) starts on details.
            int accessMode = bundle.getInt("SELECTED_TAB", 0);
            if(accessMode == 3) {
                selectedTab = 2;
            } else {
                selectedTab = 0;
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schoolinfo_layout, container, false);

        binding = DataBindingUtil.bind(view);

        if(getActivity() != null) {
            mContext = mContext;
        }
        presenter = new SchoolInfoPresenter(mContext);

        // This fragment adds no items to the options menu.
        setHasOptionsMenu(false);

        // The request starts on every view creation, so recreating the view fetches the details
        // again. binding has to be set before this call because the request uses
        // binding.coordinator.
        loadSchoolInfo();

        return view;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    private void loadSchoolInfo() {
        presenter.getSchoolInfoDetails(response -> onSchoolInfoResponse(response),
                binding.coordinator);
    }

    private void onSchoolInfoResponse(SchoolInfoDetailResponse response) {
        // A null response changes nothing on screen. Exceptions thrown while loading images or
        // building the pages are logged to Crashlytics and swallowed.
        if(response != null) {
            try {
                if (response.getStatus() == HttpURLConnection.HTTP_OK) {
                    showSchoolInfo(response);

                } else {
                    CustomToast.show(mContext, response.getMessage(), Toast.LENGTH_SHORT);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void showSchoolInfo(SchoolInfoDetailResponse response) {
        // The logo is loaded before the header binding and the pager are set up.
        loadLogo(response.getOrganizationLogoUrl());
        binding.setSchoolInfoDetail(response);

        // The child fragment manager is used because the pages are nested inside this fragment.
        SchoolInfoPagerAdapter adapter = new SchoolInfoPagerAdapter(getChildFragmentManager());
        adapter.addFragment(SchoolInfoDetailsFragment.newInstance(response), getString(R.string.schoolinfo_details));
        adapter.addFragment(FacultyDetailsFragment.newInstance(), getString(R.string.schoolinfo_facultydetails));
        adapter.addFragment(GalleryFragment2.newInstance(), getString(R.string.schoolinfo_gallery));

        // With three pages, an offscreen limit of 2 keeps every page alive from any position.
        // Because of this, the faculty and gallery pages are created, and start their requests,
        // without waiting for the user to swipe to them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(adapter);
        // The current item is set after the adapter so the index refers to an existing page;
        // setupWithViewPager then builds the tabs from getPageTitle.
        binding.viewPager.setCurrentItem(selectedTab);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void loadLogo(String organizationLogoUrl) {
        // drawable2 is the vector placeholder for the rounded image and also the fallback when
        // there is no logo URL.
        Resources res2 = getResources();
        Drawable drawable2 = ResourcesCompat.getDrawable(res2, R.drawable.schoolinfo_menu_vector, null);

        if(!StringUtils.isBlank(organizationLogoUrl)) {
            // When a URL is present, the same image is loaded twice: rounded into backgroundImage,
            // and blurred into logoImage with main_background as its placeholder.
            CommonHelper.loadRoundedImage(mContext, organizationLogoUrl, drawable2, binding.backgroundImage);
            CommonHelper.loadImageWithTransform(mContext, new BlurTransformation(mContext, ApiConstants.defaultLimit),
                    organizationLogoUrl,
                    ContextCompat.getDrawable(binding.logoImage.getContext(), R.drawable.main_background),
                    binding.logoImage);
        } else {
            // Without a URL, backgroundImage shows the vector drawable and logoImage gets
            // main_background as its background.
            binding.backgroundImage.setImageDrawable(drawable2);
            binding.logoImage.setBackgroundResource(R.drawable.main_background);
        }
    }

    /**
     * Pages and titles are kept in two parallel lists that addFragment fills together, so index i
     * in each list belongs to the same tab. Pages must be added before the adapter is attached,
     * because addFragment does not notify the pager of later additions.
     */
    static class SchoolInfoPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public SchoolInfoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem always returns the stored instance for a position instead of creating a new
            // fragment.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
