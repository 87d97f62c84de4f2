/*
 * Loads the current user's fee records and shows them in two tabs, one for amounts still owed and
 * one for payment history. When the view is created, loadFees fills the presenter's request with
 * user, organization and academic year ids, then requestFeesStructure sends it and passes the
 * reply to handleFeesResponse. That method formats dates, sorts the records into pending and paid
 * lists and hands both to setupTabs, which builds a new FeesPagerAdapter holding a PayFeesFragment
 * and a PayHistoryFragment. onOptionsItemSelected routes menu selections to the page on screen or
 * opens the transaction screen with the fees structure id kept from the last good reply.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.AbstractFeesManagementBinding;
import com.dalverix.touchapp.model.entity.fees.FeesCollection;
import com.dalverix.touchapp.model.entity.fees.FeesCollectionOn;
import com.dalverix.touchapp.model.entity.response.FeesStructureResponse;
import com.dalverix.touchapp.presenter.FeesPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.view.activity.ViewAllTransactionActivity;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FeesFragment extends GroupFilterFragment {
    private AbstractFeesManagementBinding binding;
    /**
     * Set from the activity in onCreateView and from onAttach, and cleared in onDetach; the
     * presenter, toasts and the transaction screen all use it.
     */
    private Context context;
    /**
     * Created anew on each loadFees call; its request ids must be set before fetchFeesStructure is
     * called.
     */
    private FeesPresenter feesRequestManager;
    /**
     * Null until the first successful reply reaches setupTabs, so onOptionsItemSelected checks it
     * before reading a page.
     */
    private FeesPagerAdapter pagerAdapter;
    /**
     * Taken from the last reply with status 200 and put in the bundle that opens
     * ViewAllTransactionActivity; stays 0 until such a reply arrives.
     */
    int feesStructureId;

    /**
     * Keeps titles and fragments as two parallel lists, so index n of one matches index n of the
     * other; pages must be added before the adapter is given to the pager, because getCount reads
     * the list size.
     */
    class FeesPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private final List<String> titles = new ArrayList();
        private final List<Fragment> fragments = new ArrayList();

        private FeesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Appends to both lists together so getItem and getPageTitle stay aligned for the same
         * position.
         */
        private void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    public static FeesFragment newInstance() {
        return new FeesFragment();
    }

    public FeesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the host delivers menu callbacks, including onOptionsItemSelected, to this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_feemanagement_layout, container, false);
        if (getActivity() != null) {
            this.context = getActivity();
        }
        // Runs each time the view is created, so a recreated view fetches the fees again.
        loadFees();
        return this.binding.getRoot();
    }

    private void loadFees() {
        this.feesRequestManager = new FeesPresenter(this.context);
        // With no current user no request is sent, so no tabs are built and pagerAdapter stays
        // null.
        if (ClassConnectApp.getEventState().getCurrentUser() != null) {
            // A parent sees the linked child's fees, so the child's role-detail and organization
            // ids are used; a student and every other role use their own ids, through identical
            // branches.
            if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("STUDENT_ROLE")) {
                this.feesRequestManager.getFeesCollectionRequest().setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
                this.feesRequestManager.getFeesCollectionRequest().setOrganizationId(ClassConnectApp.getEventState().getCurrentUser().getOrganizationId());
            } else if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
                this.feesRequestManager.getFeesCollectionRequest().setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getChildUserRoleDetailId());
                this.feesRequestManager.getFeesCollectionRequest().setOrganizationId(ClassConnectApp.getEventState().getCurrentUser().getChildOrganizationId());
            } else {
                this.feesRequestManager.getFeesCollectionRequest().setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
                this.feesRequestManager.getFeesCollectionRequest().setOrganizationId(ClassConnectApp.getEventState().getCurrentUser().getOrganizationId());
            }
            // The academic year is set for every role after the id branch, and only then is the
            // request sent.
            this.feesRequestManager.getFeesCollectionRequest().setAcademicYearId(ClassConnectApp.getEventState().getCurrentUser().getCurrentAcademicYearId());
            requestFeesStructure();
        }
    }

    private void requestFeesStructure() {
        // The callback passes whatever the presenter returns, including null, to
        // handleFeesResponse.
        this.feesRequestManager.fetchFeesStructure(response -> handleFeesResponse(response));
    }

    /**
     * A null reply is ignored, and a status other than 200 shows the reply's message as a toast.
     * Any exception thrown while processing is logged to Crashlytics and leaves the tabs as they
     * were.
     */
    private void handleFeesResponse(FeesStructureResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    this.feesStructureId = response.getFeesStructureId();
                    ArrayList<FeesCollection> pendingFeesCollection = new ArrayList<>();
                    ArrayList<FeesCollection> paidFeesCollection = new ArrayList<>();
                    // A missing or empty record list still reaches setupTabs, giving two empty
                    // pages.
                    if (response.getFeesCollectionData() != null && !response.getFeesCollectionData().isEmpty()) {
                        Iterator<FeesCollection> it = response.getFeesCollectionData().iterator();
                        while (it.hasNext()) {
                            FeesCollection feesCollection = it.next();
                            if (feesCollection.getLastPaidDate() != null) {
                                // CommonHelper.formatDate turns the long timestamp into a display
                                // string in dd-MM-yyyy form; a null timestamp leaves its string
                                // field unset.
                                feesCollection.setStrLastPaidDate(CommonHelper.formatDate(feesCollection.getLastPaidDate().longValue(), "dd-MM-yyyy"));
                            }
                            if (feesCollection.getTermDueDate() != null) {
                                feesCollection.setStrTermDueDate(CommonHelper.formatDate(feesCollection.getTermDueDate().longValue(), "dd-MM-yyyy"));
                            }
                            // Each payment inside the record gets the same formatting for its paid
                            // date and its transaction date.
                            if (!(feesCollection.getFeesCollection() == null || feesCollection.getFeesCollection().isEmpty())) {
                                Iterator<FeesCollectionOn> it2 = feesCollection.getFeesCollection().iterator();
                                while (it2.hasNext()) {
                                    FeesCollectionOn feesCollectionOn = it2.next();
                                    if (feesCollectionOn.getPaidDate() != null) {
                                        feesCollectionOn.setStrPaidDate(CommonHelper.formatDate(feesCollectionOn.getPaidDate().longValue(), "dd-MM-yyyy"));
                                    }
                                    if (feesCollectionOn.getTransactionDate() != null) {
                                        feesCollectionOn.setStrTrasactionDate(CommonHelper.formatDate(feesCollectionOn.getTransactionDate().longValue(), "dd-MM-yyyy"));
                                    }
                                }
                            }
                            // Status is matched ignoring case. PARTIAL records go to both lists,
                            // so one PENDING, one PARTIAL and one PAID record give each tab two
                            // entries; a status matching none of the three goes to neither tab.
                            if (feesCollection.getFeesPaymentStatus().equalsIgnoreCase("PENDING")) {
                                pendingFeesCollection.add(feesCollection);
                            } else if (feesCollection.getFeesPaymentStatus().equalsIgnoreCase("PARTIAL")) {
                                pendingFeesCollection.add(feesCollection);
                                paidFeesCollection.add(feesCollection);
                            } else if (feesCollection.getFeesPaymentStatus().equalsIgnoreCase("PAID")) {
                                paidFeesCollection.add(feesCollection);
                            }
                        }
                    }
                    // The id passed here is the same value just stored in feesStructureId.
                    setupTabs(pendingFeesCollection, paidFeesCollection, response.getFeesStructureId());
                    return;
                }
                CustomToast.show(this.context, response.getMessage(), 0);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    private void setupTabs(ArrayList<FeesCollection> pendingFeesCollection, ArrayList<FeesCollection> paidFeesCollection, int feesStructureId) {
        // Pages are nested, so they use the child fragment manager. A new adapter replaces the old
        // one on every successful response. Earlier pages are removed first so the new pages are
        // the ones shown.
        FragmentManager childManager = getChildFragmentManager();
        if (childManager.getFragments() != null) {
            FragmentTransaction transaction = childManager.beginTransaction();
            for (Fragment child : childManager.getFragments()) {
                if (child instanceof PayFeesFragment || child instanceof PayHistoryFragment) {
                    transaction.remove(child);
                }
            }
            // Runs the removals at once, before the new adapter is set, and does not fail if the
            // state has already been saved.
            transaction.commitNowAllowingStateLoss();
        }
        // Page 0 is the pending list and page 1 the history; both titles come from string
        // resources.
        this.pagerAdapter = new FeesPagerAdapter(childManager);
        this.pagerAdapter.addFragment(PayFeesFragment.newInstance(pendingFeesCollection, feesStructureId), getString(R.string.tab_Fees));
        this.pagerAdapter.addFragment(PayHistoryFragment.newInstance(paidFeesCollection, feesStructureId), getString(R.string.tab_Fees_history));
        this.binding.vpFeesManagement.setAdapter(this.pagerAdapter);
        // Opens on the pending page and links the tab strip to the pager, so the tab labels come
        // from getPageTitle.
        this.binding.vpFeesManagement.setCurrentItem(0);
        this.binding.tabsFeesManagement.setupWithViewPager(this.binding.vpFeesManagement);
    }

    /**
     * Adds no items itself; menu items inflated by child pages such as PayHistoryFragment still
     * reach onOptionsItemSelected here.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The page on screen decides which fragment gets the action: multiselect goes to the
        // PayFeesFragment and downloadAllRecipt to the PayHistoryFragment. viewAllTransaction
        // opens ViewAllTransactionActivity with the stored fees structure id.
        int currentTabPosition = this.binding.vpFeesManagement.getCurrentItem();
        if (this.pagerAdapter != null) {
            Fragment fragment = this.pagerAdapter.getItem(currentTabPosition);
            if (itemId == R.id.multiselect) {
                ((PayFeesFragment) fragment).toggleSelectionMode();
            } else if (itemId == R.id.viewAllTransaction) {
                Bundle bundle = new Bundle();
                bundle.putInt("FEES_STRUCTURE_ID", this.feesStructureId);
                startScreen(this.context, ViewAllTransactionActivity.class, false, false, bundle);
            } else if (itemId == R.id.downloadAllRecipt) {
                ((PayHistoryFragment) fragment).handleMenuAction(R.id.downloadAllRecipt);
            }
        }
        // The result of super is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }
}
