/*
 * Adds a group-filter panel and account-switch handling to fragments whose concrete type is one of
 * several announcement, poll, class story, assignment and quiz screens. Each method checks `this`
 * against those types and reaches into that screen's binding and its list of selected groups. The
 * group_filter menu item builds a tab pager of created and joined groups, marks the current
 * selection, and toggles the panel with a circular reveal. Tab pages report picks back through
 * onGroupDetailLoaded, and Apply or Clear then reload the host from page 0. The `hidden` flag is
 * shared by every reveal method and by the menu icon, and invalidateOptionsMenu keeps the icon in
 * step with it.
 */
package com.dalverix.touchapp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.MultipleUserAdapter;
import com.dalverix.touchapp.callback.GroupDetailCallback;
import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.model.entity.other.Event;
import com.dalverix.touchapp.model.entity.response.GroupListResponse;
import com.dalverix.touchapp.model.entity.user.User;
import com.dalverix.touchapp.presenter.SwitchAccountPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.view.activity.BaseActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupFilterFragment extends Fragment implements GroupDetailCallback {
    /**
     * Set in onAttach only when the attached context implements AttendanceCallback; otherwise it
     * keeps its previous value, which starts as null.
     */
    public AttendanceCallback callbacks;
    /**
     * Taken from onAttach, then replaced by getActivity() before each use when an activity is
     * available, so later calls act on the current host activity.
     */
    private Context context;
    /**
     * True while the group-filter panel is closed. The reveal methods flip it, and
     * onCreateOptionsMenu reads it to pick the filter icon. It starts true, so the first toggle
     * opens the panel.
     */
    private boolean hidden = true;

    /**
     * Requests the FCM instance id on every creation, enables this fragment's options menu, and
     * records the current screen through CommonHelper.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerFcmToken();
        setHasOptionsMenu(true);
        CommonHelper.setCurrentScreen2(getActivity());
    }

    /**
     * The lookup is asynchronous; storeFcmToken runs when the Task completes, whether it succeeded
     * or failed.
     */
    private void registerFcmToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> storeFcmToken(task));
    }

    /**
     * On failure the exception is logged and sent to Crashlytics, and nothing is stored. On
     * success the token is saved under the "FCM_TOKEN" key only when the result is non-null.
     */
    private static void storeFcmToken(Task<InstanceIdResult> task) {
        if (!task.isSuccessful()) {
            Log.w("FIREBASE", "getInstanceId failed", task.getException());
            Crashlytics.logException(task.getException());
        } else {
            InstanceIdResult result = task.getResult();
            if (result != null)
                ClassConnectApp.setString("FCM_TOKEN", result.getToken());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof AttendanceCallback) {
            callbacks = (AttendanceCallback) context;
        }
    }

    /**
     * Starts toGoWhere with the bundle's extras when a bundle is given. isClearTask replaces any
     * flags with NEW_TASK | CLEAR_TASK, so the new screen becomes the only one in a fresh task.
     * isTab casts context to Activity and finishes it, so context must be an Activity whenever
     * isTab is true.
     */
    public void startScreen(Context context, Class<?> toGoWhere, boolean isTab, boolean isClearTask, Bundle bundle) {
        Intent intent = new Intent(context, toGoWhere);

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        if (isClearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        context.startActivity(intent);

        if (isTab) {
            ((Activity) context).finish();
        }
    }

    /**
     * Inflates main_menu only for the five filterable host types. group_filter shows the selected
     * icon while the panel is open (hidden false). activity_filter is visible only for a
     * ClassStoryFragment opened from the drawer, and its icon follows isMenuClosed.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (this instanceof AnnouncementController || this instanceof PollStoryFragment || this instanceof ClassStoryFragment || this instanceof AssignmentFragment || this instanceof QuizStoryFragment) {
            inflater.inflate(R.menu.main_menu, menu);

            final MenuItem item1 = menu.findItem(R.id.activity_filter);
            final MenuItem item2 = menu.findItem(R.id.group_filter);

            if (hidden) {
                item2.setIcon(R.mipmap.ic_action_filter_list);
            } else {
                item2.setIcon(R.mipmap.ic_action_filter_list_selected);
            }

            if (this instanceof ClassStoryFragment) {
                final ClassStoryFragment fragment = ((ClassStoryFragment) this);
                if (fragment.isFromDrawer()) {
                    item1.setVisible(true);
                } else {
                    item1.setVisible(false);
                }
                if (fragment.isMenuClosed()) {
                    item1.setIcon(R.mipmap.ic_filter);
                } else {
                    item1.setIcon(R.mipmap.ic_filter_selected);
                }
            } else {
                item1.setVisible(false);
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Returns true for every item id, so a selection counts as handled here even when the switch
     * matches nothing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.activity_filter: {
                if (this instanceof ClassStoryFragment) {
                    final ClassStoryFragment fragment = ((ClassStoryFragment) this);
                    fragment.closeFabMenu();
                    // First closes the group panel if it is open: revealFilterPanel does nothing
                    // when `hidden` is already true, and with a null fragment it sets `hidden` to
                    // true at the end.
                    revealFilterPanel(fragment.getBinding().groupFilterLayout.parentView, null, hidden);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        fragment.toggleActivityFilterPreLollipop();
                    } else {
                        fragment.toggleActivityFilterLollipop();
                    }
                } else if (this instanceof CommunicationFragment) {
                    final CommunicationFragment fragment = ((CommunicationFragment) this);
                    fragment.closeFabMenu();
                }

                break;
            }
            case R.id.group_filter: {
                if (this instanceof ClassStoryFragment) {
                    final ClassStoryFragment fragment = ((ClassStoryFragment) this);
                    fragment.closeFabMenu();
                    // Closes the activity filter panel only when it is open (menuClosed
                    // false), and records the close through setMenuClosed.
                    revealFilterPanel(fragment.getBinding().storyFilterMenu.filterPanel, fragment, fragment.isMenuClosed());
                    setClickListeners(fragment.getBinding().groupFilterLayout.btnApply, fragment.getBinding().groupFilterLayout.btnClear);
                    showGroups(fragment.getBinding().groupFilterLayout.parentView, fragment.getGroupListResponse());
                } else if (this instanceof AnnouncementController) {
                    final AnnouncementController fragment = ((AnnouncementController) this);
                    setClickListeners(fragment.getBinding().groupFilter.btnApply, fragment.getBinding().groupFilter.btnClear);
                    showGroups(fragment.getBinding().groupFilter.parentView, fragment.getGroupListResponse());
                } else if (this instanceof AssignmentFragment) {
                    final AssignmentFragment fragment = ((AssignmentFragment) this);
                    setClickListeners(fragment.getBinding().groupFilter.btnApply, fragment.getBinding().groupFilter.btnClear);
                    showGroups(fragment.getBinding().groupFilter.parentView, fragment.getGroupListResponse());
                } else if (this instanceof PollStoryFragment) {
                    final PollStoryFragment fragment = ((PollStoryFragment) this);
                    setClickListeners(fragment.getBinding().groupFilterLayout.btnApply, fragment.getBinding().groupFilterLayout.btnClear);
                    showGroups(fragment.getBinding().groupFilterLayout.parentView, fragment.getGroupListResponse());
                } else if (this instanceof QuizStoryFragment) {
                    final QuizStoryFragment fragment = ((QuizStoryFragment) this);
                    setClickListeners(fragment.getBinding().groupFilterLayout.btnApply, fragment.getBinding().groupFilterLayout.btnClear);
                    showGroups(fragment.getBinding().groupFilterLayout.parentView, fragment.getGroupListResponse());
                }
                break;
            }
        }

        // The group_filter branches reattach the Apply and Clear listeners every time the panel is
        // toggled, then rebuild the tabs from the host's current group list.
        return true;
    }

    /**
     * Both buttons share one listener, which tells them apart by view id in onFilterButtonClick.
     */
    private void setClickListeners(Button btn1, Button btn2) {
        btn1.setOnClickListener(clickListener);
        btn2.setOnClickListener(clickListener);
    }

    /**
     * A null response, or one with both group lists empty, shows groups_not_found and leaves the
     * panel alone. Otherwise the tabs are rebuilt first and the panel is toggled, so a click while
     * the panel is open closes it.
     */
    public void showGroups(View view, GroupListResponse groupListResponse) {
        if (groupListResponse != null) {
            if (groupListResponse.getCreatedGroupList().isEmpty() && groupListResponse.getJoinedGroupList().isEmpty()) {
                CommonHelper.showToast(getContext(), getString(R.string.groups_not_found), Toast.LENGTH_SHORT);
            } else {
                setupTabs(groupListResponse);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    revealPreLollipop(view);
                } else {
                    revealLollipop(view);
                }
            }
        } else {
            CommonHelper.showToast(getContext(), getString(R.string.groups_not_found), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Resets each host's paging to 0 before loading, so the filtered list is fetched again from
     * its first page. The false argument is passed through to every loader unchanged.
     */
    private void reloadFromFirstPage() {
        if (this instanceof AnnouncementController) {
            final AnnouncementController fragment = ((AnnouncementController) this);
            fragment.setPage(0);
            fragment.fetchAnnouncements(false);
        } else if (this instanceof PollStoryFragment) {
            final PollStoryFragment fragment = ((PollStoryFragment) this);
            fragment.setPageNumber(0);
            fragment.loadPolls(false);
        } else if (this instanceof ClassStoryFragment) {
            final ClassStoryFragment fragment = ((ClassStoryFragment) this);
            fragment.setPage(0);
            fragment.loadStories(false);
        } else if (this instanceof AssignmentFragment) {
            final AssignmentFragment fragment = ((AssignmentFragment) this);
            fragment.setPage(0);
            fragment.loadStories(fragment.getPage(), false);
        } else if (this instanceof QuizStoryFragment) {
            final QuizStoryFragment fragment = ((QuizStoryFragment) this);
            fragment.setPage(0);
            fragment.loadStories(fragment.getLastPage(), false);
        }
    }

    /**
     * Toggles the panel through the io.codetail support animator with a 300 ms
     * accelerate-decelerate circular reveal. Opening sets `hidden` false at once; closing sets it
     * true only when the reverse animation ends.
     */
    void revealPreLollipop(final View myView) {
        // The reveal centre x is the sum of the left and right edges and y is the top edge. For a
        // view with left 0 and right 720, cx is 720.
        int cx = (myView.getLeft() + myView.getRight());
        int cy = myView.getTop();
        float finalRadius = (float) Math.max(myView.getWidth(), myView.getHeight()); // this is radius, not diameter

        try {
            io.codetail.animation.SupportAnimator animator = io.codetail.animation.ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, finalRadius);

            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(300);

            // Opening makes the view visible before starting the animator, so the circle grows
            // over a view that is already shown.
            if (hidden) {
                myView.setVisibility(View.VISIBLE);
                animator.start();
                hidden = false;
                if (getActivity() != null)
                    context = getActivity();
                if (context instanceof BaseActivity) {
                    if (context != null) {
                        ((BaseActivity) context).invalidateOptionsMenu();
                    }
                }
            } else {
                // Until onAnimationEnd runs, `hidden` stays false, so the panel still counts as
                // open while it is shrinking.
                io.codetail.animation.SupportAnimator animator2 = animator.reverse();
                animator2.start();

                animator2.addListener(new io.codetail.animation.SupportAnimator.AnimatorListener() {
                    @Override
                    public void onAnimationStart() {
                    }

                    @Override
                    public void onAnimationEnd() {
                        hidden = true;
                        if (getActivity() != null)
                            context = getActivity();
                        if (context instanceof BaseActivity) {
                            if (context != null) {
                                // Call to onCreateOptionsMenu
                                ((BaseActivity) context).invalidateOptionsMenu();
                            }
                        }
                        myView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel() {
                    }

                    @Override
                    public void onAnimationRepeat() {
                    }
                });
            }
        } catch (Exception ex) {
            // If building or running the animator throws, the panel is forced to its closed state
            // without animation, and the menu is refreshed so the icon matches.
            hidden = true;
            if (getActivity() != null)
                context = getActivity();
            if (context instanceof BaseActivity) {
                if (context != null) {
                    // Call to onCreateOptionsMenu
                    ((BaseActivity) context).invalidateOptionsMenu();
                }
            }
            myView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Native circular-reveal version of revealPreLollipop with the same toggle rules on `hidden`.
     * Opening grows the radius from 0 to finalRadius; closing shrinks it back to 0.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void revealLollipop(final View myView) {
        int cx = (myView.getLeft() + myView.getRight());
        int cy = myView.getTop();
        // The larger of width and height is used as the radius; for a 720 by 400 view it is 720.
        int finalRadius = Math.max(myView.getWidth(), myView.getHeight());

        if (hidden) {
            Animator anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, finalRadius);
            myView.setVisibility(View.VISIBLE);
            anim.start();
            hidden = false;
            if (getActivity() != null)
                context = getActivity();
            if (context instanceof BaseActivity) {
                if (context != null) {
                    // Call to onCreateOptionsMenu
                    ((BaseActivity) context).invalidateOptionsMenu();
                }
            }
        } else {
            // On close, the view becomes INVISIBLE and `hidden` true only after the shrink ends,
            // so the panel stays drawn during the animation.
            Animator anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, finalRadius, 0);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    myView.setVisibility(View.INVISIBLE);
                    hidden = true;
                    if (getActivity() != null)
                        context = getActivity();
                    if (context instanceof BaseActivity) {
                        if (context != null) {
                            // Call to onCreateOptionsMenu
                            ((BaseActivity) context).invalidateOptionsMenu();
                        }
                    }
                }
            });
            anim.start();
        }
    }

    /**
     * Adds a tab only for a non-empty list. Because showGroups rejects the case where both are
     * empty, the adapter ends up with one or two pages. Uses the child fragment manager so the
     * pages belong to this fragment.
     */
    private void setupTabs(GroupListResponse groupListResponse) {
        GroupPagerAdapter adapter = new GroupPagerAdapter(getChildFragmentManager());

        // Each page gets the response and this fragment, which lets it report picks back through
        // onGroupDetailLoaded.
        if (!groupListResponse.getCreatedGroupList().isEmpty())
            adapter.addFragment(new MyGroupsDialogFragment(groupListResponse, GroupFilterFragment.this), getString(R.string.my_group));
        if (!groupListResponse.getJoinedGroupList().isEmpty())
            adapter.addFragment(new JoinGroupsFragment2(groupListResponse, GroupFilterFragment.this), getString(R.string.join_group));

        // Announcement and poll hosts keep their selection in getGroupDetails; the others use
        // getSelectedGroups. Both group lists are marked before binding, so the pages see the
        // current selection.
        if (this instanceof AnnouncementController) {
            final AnnouncementController fragment = ((AnnouncementController) this);
            markSelectedGroups(fragment.getGroupDetails(), groupListResponse.getCreatedGroupList());
            markSelectedGroups(fragment.getGroupDetails(), groupListResponse.getJoinedGroupList());
            bindTabs(fragment.getBinding().groupFilter.viewPager, fragment.getBinding().groupFilter.tabLayout, adapter, fragment.getBinding().groupFilter.selectText);
        } else if (this instanceof PollStoryFragment) {
            final PollStoryFragment fragment = ((PollStoryFragment) this);
            markSelectedGroups(fragment.getGroupDetails(), groupListResponse.getCreatedGroupList());
            markSelectedGroups(fragment.getGroupDetails(), groupListResponse.getJoinedGroupList());
            bindTabs(fragment.getBinding().groupFilterLayout.viewPager, fragment.getBinding().groupFilterLayout.tabLayout, adapter, fragment.getBinding().groupFilterLayout.selectText);
        } else if (this instanceof AssignmentFragment) {
            final AssignmentFragment fragment = ((AssignmentFragment) this);
            markSelectedGroups(fragment.getSelectedGroups(), groupListResponse.getCreatedGroupList());
            markSelectedGroups(fragment.getSelectedGroups(), groupListResponse.getJoinedGroupList());
            bindTabs(fragment.getBinding().groupFilter.viewPager, fragment.getBinding().groupFilter.tabLayout, adapter, fragment.getBinding().groupFilter.selectText);
        } else if (this instanceof ClassStoryFragment) {
            final ClassStoryFragment fragment = ((ClassStoryFragment) this);
            markSelectedGroups(fragment.getSelectedGroups(), groupListResponse.getCreatedGroupList());
            markSelectedGroups(fragment.getSelectedGroups(), groupListResponse.getJoinedGroupList());
            bindTabs(fragment.getBinding().groupFilterLayout.viewPager, fragment.getBinding().groupFilterLayout.tabLayout, adapter, fragment.getBinding().groupFilterLayout.selectText);
        } else if (this instanceof QuizStoryFragment) {
            final QuizStoryFragment fragment = ((QuizStoryFragment) this);
            markSelectedGroups(fragment.getSelectedGroups(), groupListResponse.getCreatedGroupList());
            markSelectedGroups(fragment.getSelectedGroups(), groupListResponse.getJoinedGroupList());
            bindTabs(fragment.getBinding().groupFilterLayout.viewPager, fragment.getBinding().groupFilterLayout.tabLayout, adapter, fragment.getBinding().groupFilterLayout.selectText);
        }
    }

    /**
     * Binds the pager to the tab strip starting on the first page.
     */
    private void bindTabs(ViewPager pager, TabLayout tabLayout, GroupPagerAdapter adapter, TextView textView) {
        pager.setAdapter(adapter);
        pager.setCurrentItem(0);
        tabLayout.setupWithViewPager(pager);

        // With a single page the tab strip is hidden and selectText is shown in its place.
        if (adapter.fragments.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Apply on assignment, class story and quiz hosts first clears their single chosen group, so
     * only the list selection drives the reload. Announcement and poll hosts keep theirs.
     */
    private void onFilterButtonClick(View view) {
        final int viewId = view.getId();
        if (viewId == R.id.btnApply) {
            if (this instanceof AnnouncementController) {
                final AnnouncementController fragment = ((AnnouncementController) this);
                applyGroupSelection(fragment.getGroupDetails(), fragment.getBinding().groupFilter.parentView);
            } else if (this instanceof PollStoryFragment) {
                final PollStoryFragment fragment = ((PollStoryFragment) this);
                applyGroupSelection(fragment.getGroupDetails(), fragment.getBinding().groupFilterLayout.parentView);
            } else if (this instanceof AssignmentFragment) {
                final AssignmentFragment fragment = ((AssignmentFragment) this);
                fragment.setGroupDetail(null);
                applyGroupSelection(fragment.getSelectedGroups(), fragment.getBinding().groupFilter.parentView);
            } else if (this instanceof ClassStoryFragment) {
                final ClassStoryFragment fragment = ((ClassStoryFragment) this);
                fragment.setGroupDetail(null);
                applyGroupSelection(fragment.getSelectedGroups(), fragment.getBinding().groupFilterLayout.parentView);
            } else if (this instanceof QuizStoryFragment) {
                final QuizStoryFragment fragment = ((QuizStoryFragment) this);
                fragment.setGroup(null);
                applyGroupSelection(fragment.getSelectedGroups(), fragment.getBinding().groupFilterLayout.parentView);
            }
        } else if (viewId == R.id.btnClear) {
            clearSelection();
        }
    }

    /**
     * Public entry point to the same apply step used by the Apply button.
     */
    public void updateGroupSelection(View mainLayout, List<GroupDetail> detailsList) {
        applyGroupSelection(detailsList, mainLayout);
    }

    /**
     * An empty list shows error_select_group, and the panel stays open with no reload. Otherwise
     * the list is changed in place, the host reloads from page 0, and the panel is toggled, which
     * closes it when it is open.
     */
    private void applyGroupSelection(List<GroupDetail> detailsList, View mainLayout) {
        if (!detailsList.isEmpty()) {
            // Only index 0 is checked. A leading entry whose logo URL equals the "all" string is
            // dropped before the reload, so the reload sees only real groups.
            if (detailsList.get(0).getLogoURL().equals(getString(R.string.all))) {
                detailsList.remove(0);
            }
            reloadFromFirstPage();

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                revealPreLollipop(mainLayout);
            } else {
                revealLollipop(mainLayout);
            }
        } else {
            CommonHelper.showToast(getActivity(), getString(R.string.error_select_group), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Order: empty the host's selection and single group first, then close the panel, then reload.
     * reloadFromFirstPage then starts from page 0 with nothing selected.
     */
    private void clearSelection() {
        RelativeLayout mainLayout = null;
        if (this instanceof AnnouncementController) {
            final AnnouncementController fragment = ((AnnouncementController) this);
            mainLayout = fragment.getBinding().groupFilter.parentView;
            fragment.getGroupDetails().clear();
            fragment.setGroupDetail(null);
        } else if (this instanceof PollStoryFragment) {
            final PollStoryFragment fragment = ((PollStoryFragment) this);
            mainLayout = fragment.getBinding().groupFilterLayout.parentView;
            fragment.getGroupDetails().clear();
            fragment.setGroupDetail(null);
        } else if (this instanceof AssignmentFragment) {
            final AssignmentFragment fragment = ((AssignmentFragment) this);
            mainLayout = fragment.getBinding().groupFilter.parentView;
            fragment.setGroupDetail(null);
            fragment.getSelectedGroups().clear();
        } else if (this instanceof ClassStoryFragment) {
            final ClassStoryFragment fragment = ((ClassStoryFragment) this);
            mainLayout = fragment.getBinding().groupFilterLayout.parentView;
            fragment.setGroupDetail(null);
            fragment.getSelectedGroups().clear();
        } else if (this instanceof QuizStoryFragment) {
            final QuizStoryFragment fragment = ((QuizStoryFragment) this);
            mainLayout = fragment.getBinding().groupFilterLayout.parentView;
            fragment.setGroup(null);
            fragment.getSelectedGroups().clear();
        }

        // mainLayout stays null when no host type matches. Then no animation runs, but the event
        // is still posted.
        if (mainLayout != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                revealPreLollipop(mainLayout);
            } else {
                revealLollipop(mainLayout);
            }
        }

        // Posted as a plain, non-sticky event with selected false on the default EventBus, so only
        // subscribers registered at this moment receive it.
        Event event = new Event();
        event.setSelected(false);
        EventBus.getDefault().post(event);

        reloadFromFirstPage();
    }

    /**
     * Sets both selection flags on the group whose id matches each selected entry. The break stops
     * at the first match, so a later group with the same id stays unmarked. A null or empty
     * selection changes nothing.
     */
    private void markSelectedGroups(List<GroupDetail> selectedGroups, List<GroupDetail> broadcastGroups) {
        if (selectedGroups != null && !selectedGroups.isEmpty()) {
            for (GroupDetail selectedGroup : selectedGroups) {
                for (GroupDetail group : broadcastGroups) {
                    if (selectedGroup.getId() == group.getId()) {
                        group.setSelected(true);
                        group.setSelectedImage(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Called by the tab pages when a group is picked or unpicked. A null detail is ignored;
     * otherwise the change goes to the host's selection list.
     */
    @Override
    public void onGroupDetailLoaded(GroupDetail groupDetail) {
        if (groupDetail != null) {
            if (this instanceof AnnouncementController) {
                updateGroupSelection(groupDetail, ((AnnouncementController) this).getGroupDetails());
            } else if (this instanceof PollStoryFragment) {
                updateGroupSelection(groupDetail, ((PollStoryFragment) this).getGroupDetails());
            } else if (this instanceof AssignmentFragment) {
                updateGroupSelection(groupDetail, ((AssignmentFragment) this).getSelectedGroups());
            } else if (this instanceof ClassStoryFragment) {
                updateGroupSelection(groupDetail, ((ClassStoryFragment) this).getSelectedGroups());
            } else if (this instanceof QuizStoryFragment) {
                updateGroupSelection(groupDetail, ((QuizStoryFragment) this).getSelectedGroups());
            }
        }
    }

    /**
     * An unselected detail removes the first entry with the same id. A selected one is appended
     * without checking, so a group already in the list is added again.
     */
    private void updateGroupSelection(GroupDetail groupDetail, List<GroupDetail> groupDetails) {
        if (!groupDetail.isSelected()) {
            for (GroupDetail detail : groupDetails) {
                if (detail.getId() == groupDetail.getId()) {
                    // Returning right after remove ends the for-each, so the iterator never
                    // advances over the changed list and throws no
                    // ConcurrentModificationException.
                    groupDetails.remove(detail);
                    return;
                }
            }
        } else {
            groupDetails.add(groupDetail);
        }
    }

    /**
     * Only ever closes a panel: when the passed flag is true it does nothing. At the end it
     * records the close on the given ClassStoryFragment through setMenuClosed, or, when fragment
     * is null, on this fragment's own `hidden`.
     */
    public void revealFilterPanel(final View myView, final ClassStoryFragment fragment, boolean hidden) {
        int cx = (myView.getLeft() + myView.getRight());
        int cy = myView.getTop();
        int finalRadius = Math.max(myView.getWidth(), myView.getHeight());

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Same 300 ms reversed support reveal as revealPreLollipop, used here only for the
            // closing direction.
            if (!hidden) {
                io.codetail.animation.SupportAnimator animator = io.codetail.animation.ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, finalRadius);

                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.setDuration(300);

                io.codetail.animation.SupportAnimator animator2 = animator.reverse();
                animator2.start();

                animator2.addListener(new io.codetail.animation.SupportAnimator.AnimatorListener() {
                    @Override
                    public void onAnimationStart() {
                    }

                    @Override
                    public void onAnimationEnd() {
                        if (fragment != null) {
                            fragment.setMenuClosed(true);
                        } else {
                            GroupFilterFragment.this.hidden = true;
                        }
                        if (getActivity() != null)
                            context = getActivity();
                        if (context instanceof BaseActivity) {
                            if (context != null) {
                                // Call to onCreateOptionsMenu
                                ((BaseActivity) context).invalidateOptionsMenu();
                            }
                        }

                        myView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel() {
                    }

                    @Override
                    public void onAnimationRepeat() {
                    }
                });
            }
        } else {
            if (!hidden) {
                Animator anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, finalRadius, 0);
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        myView.setVisibility(View.INVISIBLE);
                        if (fragment != null) {
                            fragment.setMenuClosed(true);
                        } else {
                            GroupFilterFragment.this.hidden = true;
                        }
                        if (getActivity() != null)
                            context = getActivity();
                        if (context instanceof BaseActivity) {
                            if (context != null) {
                                // Call to onCreateOptionsMenu
                                ((BaseActivity) context).invalidateOptionsMenu();
                            }
                        }
                    }
                });
                anim.start();
            }
        }
    }

    /**
     * One listener shared by Apply and Clear; onFilterButtonClick routes by view id.
     */
    View.OnClickListener clickListener = v -> onFilterButtonClick(v);

    /**
     * True while the group panel is closed, including during its closing animation until that
     * ends.
     */
    public boolean isFilterHidden() {
        return hidden;
    }

    /**
     * Asks SwitchAccountPresenter to switch to the account given by the three ids, and handles the
     * result in onUserLoaded.
     */
    public void fetchUser(int currentUserId, int roleId, int institutionId) {
        if (getActivity() != null)
            context = getActivity();
        new SwitchAccountPresenter(context).switchAccountByIds(user -> onUserLoaded(user), currentUserId, roleId, institutionId);
    }

    /**
     * A null user does nothing. Otherwise the host screen is refreshed whether or not the switch
     * succeeded.
     */
    private void onUserLoaded(User user) {
        if (user != null) {
            try {
                // Only status 200 replaces the app's current user and saves it; any other status
                // leaves the stored user as it was.
                if (user.getStatus() == 200) {
                    ClassConnectApp.getEventState().setCurrentUser(user);
                    CommonHelper.saveCurrentUser(user);
                }
                refreshParentScreen();
                Event event = new Event();
                event.setDrawerImageUpdate(true);
                // The sticky post keeps the drawer-update event on the bus, so subscribers that
                // register later still receive it.
                EventBus.getDefault().postSticky(event);
            } catch (Exception e) {
                refreshParentScreen();
                Log.e(MultipleUserAdapter.class.getName(), "Error in getResponse: " + e.getMessage());
            }
        }
    }

    /**
     * Calls refreshData on whichever listed host type this fragment is, in the order shown; this
     * list also includes GroupSearchFragment.
     */
    private void refreshParentScreen() {
        if (this instanceof AssignmentFragment) {
            ((AssignmentFragment) this).refreshData();
        } else if (this instanceof AnnouncementController) {
            ((AnnouncementController) this).refreshData();
        } else if (this instanceof GroupSearchFragment) {
            ((GroupSearchFragment) this).refreshData();
        } else if (this instanceof PollStoryFragment) {
            ((PollStoryFragment) this).refreshData();
        } else if (this instanceof QuizStoryFragment) {
            ((QuizStoryFragment) this).refreshData();
        } else if (this instanceof ClassStoryFragment) {
            ((ClassStoryFragment) this).refreshData();
        }
    }

    /**
     * Holds pages and titles in two parallel lists that addFragment keeps the same length, so
     * getItem and getPageTitle use the same index for each.
     */
    class GroupPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        /**
         * Read directly by bindTabs to count the pages.
         */
        private final List<Fragment> fragments = new ArrayList<>();

        private final List<String> titles = new ArrayList<>();

        public GroupPagerAdapter(FragmentManager fm) {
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
