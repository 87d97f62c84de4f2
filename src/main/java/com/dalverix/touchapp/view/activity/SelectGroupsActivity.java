/*
 * Lets a user pick one or more active groups as the audience for an assignment, announcement,
 * poll, quiz or class story, then submits that item to the server. Intent extras choose the
 * module, say whether the item is new or an edit, and carry its request object. The group list is
 * fetched once, reduced to active groups, shown in a four-column grid and pre-ticked from the
 * request's stored group list. The action button collects every ticked group, writes them into the
 * request and sends it through that module's presenter. A status 200 answer opens MainActivity on
 * a drawer item; any other status shows the server message, while a search menu filters the grid
 * and a menu toggle ticks or clears groups.
 */
package com.dalverix.touchapp.view.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.SelectGroupsAdapter;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.databinding.AbstractToolbarBinding;
import com.dalverix.touchapp.presenter.AnnouncementGroupPresenter;
import com.dalverix.touchapp.presenter.AnnouncementPresenter;
import com.dalverix.touchapp.presenter.AssignmentPresenter2;
import com.dalverix.touchapp.presenter.ClassStoryPresenter;
import com.dalverix.touchapp.presenter.PollPresenter;
import com.dalverix.touchapp.presenter.QuizPresenter;
import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.model.entity.other.Group;
import com.dalverix.touchapp.model.entity.request.CreateAnnouncementRequest;
import com.dalverix.touchapp.model.entity.request.CreateAssignmentRequest;
import com.dalverix.touchapp.model.entity.request.CreateClassStoryRequest;
import com.dalverix.touchapp.model.entity.request.CreateNewPollRequest;
import com.dalverix.touchapp.model.entity.request.CreateQuizRequest;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.GroupListResponse;
import com.dalverix.touchapp.util.ApiConstants;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as its own listener for search text, search close, search item expand and collapse, and the
 * action button, so all of that state lives in the fields below.
 */
public class SelectGroupsActivity extends BaseActivity
        implements SearchView.OnQueryTextListener,
        SearchView.OnCloseListener,
        MenuItem.OnActionExpandListener,
        View.OnClickListener {
    /**
     * Holds the views of the inflated layout; it is set first in onCreate because readIntentExtras
     * already writes the button label through it.
     */
    AbstractToolbarBinding binding;
    /**
     * Fetches the group list and also serves as the layout's main view model.
     */
    private AnnouncementGroupPresenter groupListService;
    Activity activity;
    SelectGroupsAdapter adapter;
    /**
     * Groups from the last status 200 list answer whose activation status matched; rebuilt on each
     * such answer and handed to a new adapter.
     */
    private List<GroupDetail> activeGroups;
    private int fromModule; // 1: Assignment, 2: Announcement, 3: Poll, 4: Quiz, 5: Story
    /**
     * Only the two story success handlers read this flag, where it picks the post drawer item
     * instead of the class story one.
     */
    private boolean fromPost;
    /**
     * Each update flag pairs with one fromModule value and makes submitByModule send an update
     * instead of a create; any of them being set also relabels the action button.
     */
    private boolean updateAnnouncement;
    private boolean updatePoll;
    private boolean updateQuiz;
    private boolean updateStory;
    private boolean updateAssignment;
    /**
     * When true, every success handler except the two story ones opens the class story drawer item
     * instead of the module's own.
     */
    private boolean fromClassStory;
    /**
     * Only the request that matches fromModule is used and the others may stay null; its group
     * list is read for preselection and replaced on submit.
     */
    private CreateAnnouncementRequest announcementData = null;
    private CreateNewPollRequest pollData = null;
    private CreateQuizRequest quizData = null;
    private CreateClassStoryRequest storyData;
    private CreateAssignmentRequest assignmentData = null;
    private QuizPresenter quizService;
    private AssignmentPresenter2 assignmentService;
    /**
     * Set from the IMAGE_FILE extra when that path is not blank; deleted only after an
     * announcement is created or updated with status 200.
     */
    private File imageFile;
    /**
     * Kept from onCreateOptionsMenu so toggleSelectAll can relabel the select-all item.
     */
    Menu optionsMenu;
    SearchView searchView;
    /**
     * Used only by toggleSelectAll, which resets it to 0 and recounts it over all groups on every
     * call.
     */
    private int selectedCount = 0;
    /**
     * True from the first query text change until the search item collapses; while true, clearing
     * the selection touches only the groups the filter shows.
     */
    private boolean isSearching = false;

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_annoucement_select_group);
        activity = this;
        // The quiz and assignment presenters are made once here and reused for both create and
        // update, while the announcement, poll and story presenters are made anew per request.
        quizService = new QuizPresenter(activity);
        assignmentService = new AssignmentPresenter2(activity);
        groupListService = new AnnouncementGroupPresenter(activity);
        binding.setMainViewModel(groupListService);
        setToolbarTitle(getString(R.string.title_select_groups));
        readIntentExtras();
        loadGroups();
        // Four group cells per grid row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 4);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.actionButton.setOnClickListener(this);
    }

    /**
     * Missing extras leave every field at its default, so fromModule stays 0 and both preselection
     * and submit do nothing. Any exception, such as a ClassCastException from an extra of another
     * type, is logged and ends the reading; fields read before it keep their values and the rest
     * keep their defaults.
     */
    private void readIntentExtras() {
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                fromModule = extras.getInt("FROM_MODULE", 0);
                fromPost = extras.getBoolean("IS_FROM_POST", false);
                updateAnnouncement = extras.getBoolean("IS_UPDATE_ANNOUNCEMENT", false);
                updatePoll = extras.getBoolean("IS_UPDATE_POLL", false);
                announcementData = (CreateAnnouncementRequest) extras.getSerializable("CREATE_ANNOUNCEMENT_DATA");
                pollData = (CreateNewPollRequest) extras.getSerializable("CREATE_POLL_DATA");
                updateQuiz = extras.getBoolean("IS_UPDATE_QUIZ", false);
                quizData = (CreateQuizRequest) extras.getSerializable("CREATE_QUIZ_DATA");
                storyData = (CreateClassStoryRequest) extras.getSerializable("CREATE_STORY_DATA");
                updateStory = extras.getBoolean("IS_UPDATE_STORY", false);
                updateAssignment = extras.getBoolean("IS_UPDATE_ASSIGNMENT", false);
                assignmentData = (CreateAssignmentRequest) extras.getSerializable("ASSIGNMENT_DATA");
                fromClassStory = extras.getBoolean("IS_FROM_CLASS_STORY", false);
                // The empty default means no file is kept when the extra is absent or blank.
                String path = extras.getString("IMAGE_FILE", "");
                if (!StringUtils.isBlank(path)) {
                    imageFile = new File(path);
                }
                if (updateAnnouncement || updatePoll || updateQuiz || updateStory || updateAssignment) {
                    binding.actionButton.setText(getString(R.string.lbl_update).toUpperCase());
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Ticks the groups already stored in the request of the current module; it runs only from
     * populateGroups, after the adapter exists. A null or empty stored list leaves every group
     * unticked, and fromModule 0 or any value above 5 does nothing.
     */
    private void preselectGroups() {
        switch (fromModule) {
            case 1:
                if (assignmentData.getGroupList() != null && !assignmentData.getGroupList().isEmpty()) {
                    markSelectedGroups(assignmentData.getGroupList());
                }
                break;
            case 2:
                if (announcementData.getGroupList() != null && announcementData.getGroupList().size() != 0) {
                    markSelectedGroups(announcementData.getGroupList());
                }
                break;
            case 3:
                if (pollData.getGroupList() != null && !pollData.getGroupList().isEmpty()) {
                    markSelectedGroups(pollData.getGroupList());
                }
                break;
            case 4:
                if (quizData.getGroupList() != null && quizData.getGroupList().size() > 0) {
                    markSelectedGroups(quizData.getGroupList());
                }
                break;
            case 5:
                if (storyData.getGroupList() != null && !storyData.getGroupList().isEmpty()) {
                    markSelectedGroups(storyData.getGroupList());
                }
                break;
            default:
                break;
        }
    }

    /**
     * For each stored group, scans the visible groups for the first with the same id, ticks it and
     * its image, raises a local count, pushes it to the adapter and rewrites the title. The local
     * count starts at 0, so it replaces the adapter's count. Example: stored ids 4 and 9 against
     * visible ids 2, 4 and 7 tick only 4, so the count ends at 1; stored groups with no match are
     * ignored.
     */
    private void markSelectedGroups(List<Group> groups) {
        String title;
        int selectedCount = 0;
        for (Group group : groups) {
            for (GroupDetail groupDetail : adapter.getVisibleGroups()) {
                if (group.getGroupId() == groupDetail.getId()) {
                    groupDetail.setSelected(true);
                    groupDetail.setSelectedImage(true);
                    selectedCount = selectedCount + 1;
                    adapter.setSelectedCount(selectedCount);
                    title = getString(R.string.lbl_selected_groups, adapter.getSelectedCount(), adapter.getTotalCount());
                    binding.titleView.setText(title);
                    break;
                }
            }
        }
        // One refresh after all matches redraws the ticks.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Selected groups from getAllGroups() are sent, whether or not the filter shows them. Each
        // goes out as a new Group built from its id alone.
        List<Group> selectedGroups = new ArrayList<>();
        // An adapter exists only after at least one active group was loaded, so before that the
        // button does nothing.
        if (adapter != null) {
            for (GroupDetail groupDetail : adapter.getAllGroups()) {
                if (groupDetail.isSelected()) {
                    selectedGroups.add(new Group(groupDetail.getId()));
                }
            }
            // With no group ticked nothing is sent and a snackbar asks for a selection.
            if (selectedGroups.size() != 0) {
                submitByModule(selectedGroups);
            } else {
                CommonHelper.showSnackbar(activity, binding.rootLayout, getString(R.string.error_select_group), -1, 0, null);
            }
        }
    }

    /**
     * Routes the selection to the create or update path of the module in fromModule, chosen by
     * that module's update flag. Example: fromModule 3 with updatePoll true goes to
     * updatePollGroups. Values outside 1 to 5 send nothing.
     */
    private void submitByModule(List<Group> selectedGroups) {
        switch (fromModule) {
            case 1: // From Assignment
                if (updateAssignment) {
                    submitAssignmentUpdate(selectedGroups);
                } else {
                    createAssignment(selectedGroups);
                }
                break;
            case 2: // From Announcement
                if (updateAnnouncement) {
                    updateAnnouncement(selectedGroups);
                } else {
                    createAnnouncement(selectedGroups);
                }
                break;
            case 3: // From Poll
                if (updatePoll) {
                    updatePollGroups(selectedGroups);
                } else {
                    createPoll(selectedGroups);
                }
                break;
            case 4: // From Quiz
                if (updateQuiz) {
                    updateQuiz(selectedGroups);
                } else {
                    createQuiz(selectedGroups);
                }
                break;
            case 5: // From Story
                if (updateStory) {
                    updateStory(selectedGroups);
                } else {
                    createStory(selectedGroups);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the assignment's group list with the selection and hands the request to the shared
     * assignment presenter before the update call; with no assignment data nothing is sent.
     */
    private void submitAssignmentUpdate(List<Group> selectedGroups) {
        if (assignmentData != null) {
            assignmentData.setGroupList(selectedGroups);
            assignmentService.setCreateRequest(assignmentData);
            assignmentService.updateAssignment(response -> onAssignmentUpdated(response), binding.rootLayout);
        }
    }

    /**
     * Pattern shared by the success handlers: a null answer is ignored; status 200 shows the
     * message looked up through CommonHelper.getStringByName and opens MainActivity with a
     * DRAWER_ITEM extra; any other status shows the raw server message. Exceptions inside are
     * logged, not thrown.
     */
    private void onAssignmentUpdated(BaseResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    CommonHelper.showToast(activity, CommonHelper.getStringByName(activity, response.getMessage()), Toast.LENGTH_SHORT);

                    Bundle bundle = new Bundle();
                    if (fromClassStory) {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_ClassStory);
                    } else {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Assignment);
                    }
                    navigateToActivity(activity, MainActivity.class, true, true, bundle);
                } else {
                    CustomToast.showToast(activity, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Same steps as submitAssignmentUpdate but ends in the presenter's createAssignment call.
     */
    private void createAssignment(List<Group> selectedGroups) {
        if (assignmentData != null) {
            assignmentData.setGroupList(selectedGroups);
            assignmentService.setCreateRequest(assignmentData);
            assignmentService.createAssignment(response -> onAssignmentCreated(response), binding.rootLayout);
        }
    }

    /**
     * Same result handling as onAssignmentUpdated; the class story drawer item is used when
     * fromClassStory is set.
     */
    private void onAssignmentCreated(BaseResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    CommonHelper.showToast(activity, CommonHelper.getStringByName(activity, response.getMessage()), Toast.LENGTH_SHORT);

                    Bundle bundle = new Bundle();
                    if (fromClassStory) {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_ClassStory);
                    } else {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Assignment);
                    }
                    navigateToActivity(activity, MainActivity.class, true, true, bundle);
                } else {
                    CustomToast.showToast(activity, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * The answer arrives through the callback, and only then does populateGroups build the
     * adapter, so the grid, search and toggle have no adapter until it does.
     */
    private void loadGroups() {
        groupListService.loadAnnouncementGroups(response -> onGroupListResponse(response), binding.rootLayout);
    }


    /**
     * A null answer leaves the screen unchanged; a status other than 200 shows the server message
     * and no list.
     */
    private void onGroupListResponse(GroupListResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    populateGroups(response);
                } else {
                    CustomToast.showToast(activity, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    private void populateGroups(GroupListResponse response) {
        // Only groups whose activation status equals ApiConstants.activeStatus are listed. A null
        // status is skipped.
        if (response.getGroupList() != null && !response.getGroupList().isEmpty()) {
            activeGroups = new ArrayList<>();
            for (GroupDetail groupDetail : response.getGroupList()) {
                if (groupDetail.getActivationStatus() != null && groupDetail.getActivationStatus().equals(ApiConstants.activeStatus)) {
                    activeGroups.add(groupDetail);
                }
            }
            // The adapter is built only when at least one group is active, and preselectGroups
            // must follow setAdapter because markSelectedGroups reads the adapter's visible
            // groups. Example: three groups, one with a null status and one with another status,
            // leave one group listed.
            if (!activeGroups.isEmpty()) {
                showGroupList(true);
                adapter = new SelectGroupsAdapter(this, activeGroups, binding.titleView);
                binding.recyclerView.setAdapter(adapter);
                preselectGroups();
            } else {
                // With no active group the empty state replaces the grid.
                showGroupList(false);
            }
        } else {
            // A null or empty group list also shows the empty state.
            showGroupList(false);
        }
    }

    /**
     * Makes a new announcement presenter per call, hands it the request, then writes the selection
     * into the request's group list before sending; with no announcement data nothing is sent.
     */
    private void createAnnouncement(List<Group> selectedGroups) {
        if (announcementData != null) {
            AnnouncementPresenter announcementPresenter = new AnnouncementPresenter(this);
            announcementPresenter.setRequest(announcementData);
            announcementData.setGroupList(selectedGroups);
            announcementPresenter.createAnnouncement(response -> onAnnouncementCreated(response), binding.rootLayout);
        }
    }

    /**
     * Besides the shared success steps, deletes the image file passed in the extras when it still
     * exists; the result of delete is not checked.
     */
    private void onAnnouncementCreated(BaseResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    CommonHelper.showToast(activity, CommonHelper.getStringByName(activity, response.getMessage()), Toast.LENGTH_SHORT);

                    if (imageFile != null && imageFile.exists()) {
                        imageFile.delete();
                    }

                    Bundle bundle = new Bundle();
                    if (fromClassStory) {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_ClassStory);
                    } else {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Announcement);
                    }
                    navigateToActivity(activity, MainActivity.class, true, true, bundle);
                } else {
                    CustomToast.showToast(activity, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Update counterpart of createAnnouncement, using an anonymous callback that casts the answer
     * to BaseResponse.
     */
    private void updateAnnouncement(List<Group> selectedGroups) {
        if (announcementData != null) {
            AnnouncementPresenter announcementPresenter = new AnnouncementPresenter(this);
            announcementPresenter.setRequest(announcementData);
            announcementData.setGroupList(selectedGroups);
            announcementPresenter.updateAnnouncement(new ResponseCallback() {
                @Override
                public void getResponse(Object response) {
                    handleAnnouncementResponse((BaseResponse) response);
                }
            }, binding.rootLayout);
        }
    }

    /**
     * Same steps as onAnnouncementCreated, including removing the image file after a status 200
     * answer.
     */
    private void handleAnnouncementResponse(BaseResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    CommonHelper.showToast(activity, CommonHelper.getStringByName(activity, response.getMessage()), Toast.LENGTH_SHORT);

                    if (imageFile != null && imageFile.exists()) {
                        imageFile.delete();
                    }

                    Bundle bundle = new Bundle();
                    if (fromClassStory) {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_ClassStory);
                    } else {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Announcement);
                    }
                    navigateToActivity(activity, MainActivity.class, true, true, bundle);
                } else {
                    CustomToast.showToast(activity, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * The poll's scheduled start and the current time, both as text in the pattern dd-MM-yyyy
     * hh:mm aaa (day, month, year, 12-hour clock, am or pm marker), go to
     * CommonHelper.isDateAfter. Only a false result sends the poll; otherwise a toast shows the
     * poll date error and nothing is sent.
     */
    private void createPoll(List<Group> selectedGroups) {
        if (pollData != null) {
            Calendar calendarTo = Calendar.getInstance();
            String fromTimeStamp = pollData.getPollScheduleStartDate();
            String toTimeStamp = (String) DateFormat.format("dd-MM-yyyy hh:mm aaa", calendarTo);
            if (!CommonHelper.isDateAfter(fromTimeStamp, toTimeStamp, "dd-MM-yyyy hh:mm aaa")) {
                PollPresenter pollPresenter = new PollPresenter(this);
                pollPresenter.setPollRequest(pollData);
                pollData.setGroupList(selectedGroups);
                // Only the create path stamps the current user's organization id onto the poll.
                pollData.setOrganizationId(ClassConnectApp.getEventState().getCurrentUser().getOrganizationId());
                pollPresenter.createPoll(response -> onPollCreated(response), binding.rootLayout);
            } else {
                CommonHelper.showToast(activity, getString(R.string.error_for_date_time_to_poll), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Poll success opens the poll drawer item unless fromClassStory is set.
     */
    private void onPollCreated(BaseResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    CommonHelper.showToast(activity, CommonHelper.getStringByName(activity, response.getMessage()), Toast.LENGTH_SHORT);


                    Bundle bundle = new Bundle();
                    if (fromClassStory) {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_ClassStory);
                    } else {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Poll);
                    }
                    navigateToActivity(activity, MainActivity.class, true, true, bundle);
                } else {
                    CustomToast.showToast(activity, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Same date check as createPoll, then sends an update through a fresh presenter without
     * setting the organization id.
     */
    private void updatePollGroups(List<Group> selectedGroups) {
        if (pollData != null) {
            Calendar calendarTo = Calendar.getInstance();
            String fromTimeStamp = pollData.getPollScheduleStartDate();
            String toTimeStamp = (String) DateFormat.format("dd-MM-yyyy hh:mm aaa", calendarTo);
            if (!CommonHelper.isDateAfter(fromTimeStamp, toTimeStamp, "dd-MM-yyyy hh:mm aaa")) {
                PollPresenter pollPresenter = new PollPresenter(this);
                pollPresenter.setPollRequest(pollData);
                pollData.setGroupList(selectedGroups);
                pollPresenter.updatePoll(response -> onPollUpdated(response), binding.rootLayout);
            } else {
                CommonHelper.showToast(activity, getString(R.string.error_for_date_time_to_poll), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Same result handling as onPollCreated.
     */
    private void onPollUpdated(BaseResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    CommonHelper.showToast(activity, CommonHelper.getStringByName(activity, response.getMessage()), Toast.LENGTH_SHORT);

                    Bundle bundle = new Bundle();
                    if (fromClassStory) {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_ClassStory);
                    } else {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Poll);
                    }
                    navigateToActivity(activity, MainActivity.class, true, true, bundle);
                } else {
                    CustomToast.showToast(activity, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * The quiz start is read from the request's quiz detail and checked as in createPoll, with the
     * quiz date error text. The shared quizService, not a new presenter, receives the request.
     */
    private void createQuiz(List<Group> selectedGroups) {
        if (quizData != null) {
            Calendar calendarTo = Calendar.getInstance();
            String fromTimeStamp = quizData.getQuizDetail().getQuizScheduleStartDate();
            String toTimeStamp = (String) DateFormat.format("dd-MM-yyyy hh:mm aaa", calendarTo);
            if (!CommonHelper.isDateAfter(fromTimeStamp, toTimeStamp, "dd-MM-yyyy hh:mm aaa")) {
                quizData.setGroupList(selectedGroups);
                quizService.setCreateQuizRequest(quizData);
                quizService.createQuiz(response -> onQuizCreated(response), binding.rootLayout);
            } else {
                CommonHelper.showToast(activity, getString(R.string.error_for_date_time_to_quiz), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Quiz success opens the quiz drawer item unless fromClassStory is set.
     */
    private void onQuizCreated(BaseResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    CommonHelper.showToast(activity, CommonHelper.getStringByName(activity, response.getMessage()), Toast.LENGTH_SHORT);

                    Bundle bundle = new Bundle();
                    if (fromClassStory) {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_ClassStory);
                    } else {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Quiz);
                    }
                    navigateToActivity(activity, MainActivity.class, true, true, bundle);
                } else {
                    CustomToast.showToast(activity, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Update path of the quiz; the same date check must pass before upgradeQuiz is called.
     */
    private void updateQuiz(List<Group> selectedGroups) {
        if (quizData != null) {
            Calendar calendarTo = Calendar.getInstance();
            String fromTimeStamp = quizData.getQuizDetail().getQuizScheduleStartDate();
            String toTimeStamp = (String) DateFormat.format("dd-MM-yyyy hh:mm aaa", calendarTo);
            if (!CommonHelper.isDateAfter(fromTimeStamp, toTimeStamp, "dd-MM-yyyy hh:mm aaa")) {
                quizData.setGroupList(selectedGroups);
                quizService.setCreateQuizRequest(quizData);
                quizService.upgradeQuiz(response -> onQuizUpdated(response), binding.rootLayout);
            } else {
                CommonHelper.showToast(activity, getString(R.string.error_for_date_time_to_quiz), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Same result handling as onQuizCreated.
     */
    private void onQuizUpdated(BaseResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    CommonHelper.showToast(activity, CommonHelper.getStringByName(activity, response.getMessage()), Toast.LENGTH_SHORT);

                    Bundle bundle = new Bundle();
                    if (fromClassStory) {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_ClassStory);
                    } else {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Quiz);
                    }
                    navigateToActivity(activity, MainActivity.class, true, true, bundle);
                } else {
                    CustomToast.showToast(activity, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * The story presenter's callback takes no view argument, and its answer is cast to
     * BaseResponse.
     */
    private void createStory(List<Group> selectedGroups) {
        if (storyData != null) {
            ClassStoryPresenter presenter = new ClassStoryPresenter(this);
            presenter.setStoryRequest(storyData);
            storyData.setGroupList(selectedGroups);
            presenter.createStory(response -> onStoryCreated((BaseResponse) response));
        }
    }

    /**
     * Story success shows no toast; fromPost decides between the post and class story drawer
     * items.
     */
    private void onStoryCreated(BaseResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    Bundle bundle = new Bundle();
                    if (fromPost) {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_post);
                    } else {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_ClassStory);
                    }
                    navigateToActivity(activity, MainActivity.class, true, true, bundle);
                } else {
                    CustomToast.showToast(activity, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    private void updateStory(List<Group> selectedGroups) {
        if (storyData != null) {
            ClassStoryPresenter storyPresenter = new ClassStoryPresenter(this);
            storyPresenter.setStoryRequest(storyData);
            storyData.setGroupList(selectedGroups);
            storyPresenter.updateStory(response -> onStoryUpdated((BaseResponse) response));
        }
    }

    /**
     * The second put of DRAWER_ITEM replaces the first, so fromPost alone picks the drawer item.
     */
    private void onStoryUpdated(BaseResponse response) {
        if (response != null) {
            try {
                if (response.getStatus() == 200) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_ClassStory);
                    if (fromPost) {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_post);
                    } else {
                        bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_ClassStory);
                    }
                    navigateToActivity(activity, MainActivity.class, true, true, bundle);
                } else {
                    CustomToast.showToast(activity, response.getMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }


    /**
     * Labels the select-all item from the visible groups: all ticked shows the unselect label,
     * anything else the select label. With no adapter or no visible groups the list gets a single
     * false, so the select label shows. Example: visible ticks true and false give the select
     * label.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        List<Boolean> selectionList = new ArrayList<>();
        if (adapter != null && adapter.getVisibleGroups() != null && !adapter.getVisibleGroups().isEmpty()) {
            for (GroupDetail groupDetail : adapter.getVisibleGroups()) {
                selectionList.add(groupDetail.isSelected());
            }
        } else {
            selectionList.add(false);
        }

        if (!allSelected(selectionList)) {
            menu.findItem(R.id.select_all).setTitle(getString(R.string.select_all));
        } else {
            menu.findItem(R.id.select_all).setTitle(getString(R.string.un_select_all));
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Returns false at the first false value and true otherwise, so an empty list gives true.
     */
    public static boolean allSelected(List<Boolean> list) {
        for (Boolean value : list) {
            if (!(value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps the menu for later relabelling; returning true shows it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.select_group, menu);
        optionsMenu = menu;
        return true;
    }

    /**
     * The search listeners are attached when the search item is selected, and that case returns
     * true without calling super; select-all passes the item's current title so the toggle knows
     * which way to go.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.searchGroup:
                searchView = (SearchView) MenuItemCompat.getActionView(item);
                searchView.setOnQueryTextListener(this);
                item.setOnActionExpandListener(this);
                searchView.setOnCloseListener(() -> onSearchClose());
                return true;
            case R.id.select_all:
                toggleSelectAll(item.getTitle().toString());
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    /**
     * Leaving search turns off filtering in the adapter and clears isSearching; returning true
     * lets the item collapse.
     */
    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        isSearching = false;
        if (adapter != null) {
            adapter.setFiltering(false);
        }
        return true;
    }

    /**
     * Walks all groups, not only the visible ones. With the select label, a group is ticked only
     * when its id is among the visible groups, so during a search only shown groups are added.
     * With the unselect label, a search clears only shown groups, otherwise every group. The count
     * is then rebuilt over all groups. Example: 10 groups, 3 shown by a filter and 2 hidden ones
     * already ticked; selecting all gives count 5 and total 10 in the title.
     */
    public void toggleSelectAll(String title) {
        selectedCount = 0;
        if (adapter != null) {
            for (GroupDetail visibleGroups : adapter.getAllGroups()) {
                // The title is compared with the two string resources ignoring case; a title
                // matching neither changes no group but still recounts.
                if (title.equalsIgnoreCase(getString(R.string.select_all))) {
                    for (GroupDetail recyclerItem : adapter.getVisibleGroups()) {
                        if (recyclerItem.getId() == visibleGroups.getId()) {
                            visibleGroups.setSelected(true);
                            visibleGroups.setSelectedImage(true);
                        }
                    }
                    visibleGroups.isSelected();
                    // The menu label flips to the opposite action; with no groups the loop never
                    // runs and the label stays.
                    optionsMenu.findItem(R.id.select_all).setTitle(getString(R.string.un_select_all));
                } else if (title.equalsIgnoreCase(getString(R.string.un_select_all))) {
                    if (isSearching) {
                        List<GroupDetail> groupsToRemoveSelection = adapter.getVisibleGroups();
                        if (groupsToRemoveSelection.size() > 0) {
                            for (GroupDetail recyclerItem : groupsToRemoveSelection) {
                                if (recyclerItem.getId() == visibleGroups.getId()) {
                                    visibleGroups.setSelected(false);
                                    visibleGroups.setSelectedImage(false);
                                }
                                recyclerItem.isSelected();
                            }
                        }
                    } else {
                        visibleGroups.setSelected(false);
                        visibleGroups.setSelectedImage(false);
                    }

                    if (adapter.getSelectedCount() != 0) {
                        adapter.getSelectedCount();
                    }
                    optionsMenu.findItem(R.id.select_all).setTitle(getString(R.string.select_all));
                }

                // Counts ticks across all groups, hidden ones included, after this group's change.
                if (visibleGroups.isSelected()) {
                    selectedCount = selectedCount + 1;
                }
            }
            adapter.setSelectedCount(selectedCount);
            // The total is the full group count, not the filtered one.
            adapter.setTotalCount(adapter.getAllGroups().size());
            String title2 = getString(R.string.lbl_selected_groups, adapter.getSelectedCount(), adapter.getTotalCount());
            binding.titleView.setText(title2);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returning false keeps the SearchView default of clearing the text and closing.
     */
    private static boolean onSearchClose() {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    /**
     * Each text change marks a search in progress, turns on filtering, shows a count of 0 with the
     * full total, then asks the adapter to filter by the text. With no adapter yet, nothing
     * happens.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        if (adapter != null) {
            isSearching = true;
            adapter.setFiltering(true);
            String title = getString(R.string.lbl_selected_groups, 0, adapter.getTotalCount());
            binding.titleView.setText(title);
            adapter.filter(query);
        }
        return false;
    }

    /**
     * Same default close behaviour as onSearchClose.
     */
    @Override
    public boolean onClose() {
        return false;
    }

    /**
     * True shows the grid and action button and hides the icon and subtitle; false shows the empty
     * state without the button, so nothing can be submitted.
     */
    public void showGroupList(boolean value) {
        if (value) {
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.iconView.setVisibility(View.GONE);
            binding.subtitleView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.iconView.setVisibility(View.VISIBLE);
            binding.actionButton.setVisibility(View.GONE);
            binding.subtitleView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }
}
