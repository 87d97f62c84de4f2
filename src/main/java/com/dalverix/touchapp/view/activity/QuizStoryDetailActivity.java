/*
 * Shows the details of one quiz story and adapts the screen to whether the current user owns the
 * quiz. Owners get tabs of assigned, attended and pending members plus edit and delete actions;
 * others get a start or view-result button. onCreate reads the quiz id, publish flag and
 * attendance status, picks the role detail id from the user's role, and requests the detail.
 * showQuizDetail lays out the screen by ownership, stores the response and calls bindQuizDetails,
 * which formats dates, rebuilds the menu, sets status text and builds the pager. The status
 * methods set actionType, which decides what startQuizBtn opens. Deleting needs confirmation
 * through a dialog with request code 8.
 */
package com.dalverix.touchapp.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.ResponseCallback;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.databinding.AbstractAssignmentDetailBinding;
import com.dalverix.touchapp.model.entity.quiz.QuizMemberList;
import com.dalverix.touchapp.model.entity.response.BaseResponse;
import com.dalverix.touchapp.model.entity.response.QuizStoryDetailResponse;
import com.dalverix.touchapp.presenter.QuizPresenter;
import com.dalverix.touchapp.presenter.QuizStoryPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.fragment.AssignedStudentFragment;
import com.dalverix.touchapp.view.fragment.AttendedStudentFragment;
import com.dalverix.touchapp.view.fragment.PendingStudentFragment;

import java.util.ArrayList;
import java.util.List;

public class QuizStoryDetailActivity extends BaseActivity implements
		View.OnClickListener, TabSelectionListener {
	private Context context;
	private int selectedQuizId;
	private QuizStoryPresenter detailApi;
	private AbstractAssignmentDetailBinding binding;
	private QuizStoryPagerAdapter pagerAdapter;
	/**
	 * Kept from onCreateOptionsMenu so the response handler can hide menu items once ownership is
	 * known.
	 */
	private Menu optionsMenu;
	/**
	 * Empty until a successful response, so onCreateOptionsMenu and the question button can test
	 * getQuizDetail for null first.
	 */
	private QuizStoryDetailResponse quizResponse;
	/**
	 * Holds "START_QUIZ" or "VIEW_RESULT", set by the status methods and read when startQuizBtn is
	 * clicked.
	 */
	private String actionType;
	/**
	 * Captured when delete is chosen and used only after the dialog is confirmed.
	 */
	private int deleteQuizId;
	/**
	 * Comes from the intent and is compared against "ATTENDED" to choose the member's status and
	 * button.
	 */
	private String attendedStatus;
	private boolean quizOwner;
	private int userRoleDetailId;
	/**
	 * An owner's quiz shows as running when published and pending otherwise, and a published quiz
	 * can no longer be edited.
	 */
	private boolean quizPublished = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		binding = DataBindingUtil.setContentView(this,
				R.layout.activity_quiz_detail_layout);
		detailApi = new QuizStoryPresenter(context);
		quizResponse = new QuizStoryDetailResponse();
		loadIntentExtras();
		setToolbarTitle(getString(R.string.quiz_detail));
		CommonHelper.adjustToolbarMargin(this, binding.toolbar);
		// Teachers and students send their own role detail id, parents send their child's, and any
		// other role leaves it at 0.
		if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName()
				.equals("TEACHER_ROLE") || ClassConnectApp.getEventState().getCurrentUser().getUserRoleName()
				.equals("STUDENT_ROLE")) {
			userRoleDetailId = ClassConnectApp.getEventState().getCurrentUser()
					.getUserRoleDetailId();
		} else if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName()
				.equals("PARENT_ROLE")) {
			userRoleDetailId = ClassConnectApp.getEventState().getCurrentUser()
					.getChildUserRoleDetailId();
		}
		loadQuizDetail();
		binding.btnViewQuestion.setOnClickListener(this);
		binding.btnViewClassDetail.setOnClickListener(this);
		binding.startQuizBtn.setOnClickListener(this);
	}

	private void loadQuizDetail() {
		detailApi.loadQuizStoryDetail(
				response -> showQuizDetail((QuizStoryDetailResponse) response), binding.rootLayout,
				selectedQuizId, userRoleDetailId);
	}

	private void showQuizDetail(QuizStoryDetailResponse response) {
		if (response != null) {
			try {
				if (response.getStatus() == 200) {
					binding.setResponse(response);
					// Non-owners lose the tabs and owner section, the content fills the parent,
					// and scroll flags of 0 stop the toolbar from collapsing.
					if (!response.getQuizDetail().isQuizOwner()) {
						binding.tabLayout.setVisibility(View.GONE);
						binding.viewPager.setVisibility(View.GONE);
						binding.ownerLayout.setVisibility(View.GONE);
						binding.rootLayout.setBackgroundResource(R.color.white);
						binding.contentLayout
								.setLayoutParams(new CoordinatorLayout.LayoutParams(
										CoordinatorLayout.LayoutParams.MATCH_PARENT,
										CoordinatorLayout.LayoutParams.MATCH_PARENT));
						AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingLayout
								.getLayoutParams();
						params.setScrollFlags(0);
						binding.collapsingLayout.setLayoutParams(params);
					} else if (response.getQuizDetail().isQuizOwner()) {
						binding.ownerLayout.setVisibility(View.VISIBLE);
						binding.tabLayout.setVisibility(View.VISIBLE);
						binding.viewPager.setVisibility(View.VISIBLE);
					}
					quizResponse = response;
					// The whole response is attached to the start button as its tag.
					binding.startQuizBtn.setTag(response);
					bindQuizDetails(response);
					if (response.getQuizDetail().isQuizOwner()) {
						// Owners keep edit only while the quiz is unpublished and not yet due;
						// delete stays available.
						if (quizPublished
								|| (response.getQuizDetail().isDueStatus()))
							optionsMenu.findItem(R.id.editannoucement)
									.setVisible(false);
					} else if (!response.getQuizDetail().isQuizOwner()) {
						// Non-owners see none of the menu actions.
						optionsMenu.setGroupVisible(0, false);
					}
				} else {
					CustomToast.show(context, response.getMessage(),
							Toast.LENGTH_SHORT);
				}
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}
	}

	/**
	 * A due quiz shows as ended. A member who attended gets a view-result button; other members
	 * see "not attended", and the button is hidden for everyone else.
	 */
	private void showStatusButtons(QuizStoryDetailResponse response) {
		if (response != null) {
			if (response.getQuizDetail().isDueStatus()) {
				binding.quizStatus.setText(R.string.ended);
				binding.quizStatus.setVisibility(View.VISIBLE);
				binding.quizStatus.setTextColor(Color.RED);
				if (!response.getQuizDetail().isQuizOwner()
						&& attendedStatus.equals("ATTENDED")) {
					binding.startQuizBtn.setVisibility(View.VISIBLE);
					binding.startQuizBtn.setText(R.string.view_result);
					actionType = "VIEW_RESULT";
				} else {
					if (!response.getQuizDetail().isQuizOwner()) {
						binding.attendStatusLayout.setVisibility(View.VISIBLE);
						binding.attendStatus.setText(R.string.not_attend);
						binding.attendStatus.setTextColor(Color.RED);
					}
					binding.startQuizBtn.setVisibility(View.GONE);
				}
			} else {
				showAttendeeStatus(response);
			}
		}
	}

	/**
	 * Handles quizzes not yet due. Owners see red "pending" if unpublished and green "running" if
	 * published. Members who attended can view results; others can start, except parents, whose
	 * button is made invisible but still takes up space.
	 */
	private void showAttendeeStatus(QuizStoryDetailResponse response) {
		binding.quizStatus.setTextColor(Color.RED);
		if (response.getQuizDetail().isQuizOwner()) {
			if (!quizPublished)
				binding.quizStatus.setText(R.string.pending);
			else {
				binding.quizStatus.setVisibility(View.VISIBLE);
				binding.quizStatus.setTextColor(Color.GREEN);
				binding.quizStatus.setText(R.string.running);
			}
		} else if (!response.getQuizDetail().isQuizOwner()) {
			if (attendedStatus.equals("ATTENDED")) {
				binding.quizStatus.setText(R.string.attend);
				binding.quizStatus.setTextColor(Color.GREEN);
				binding.startQuizBtn.setVisibility(View.VISIBLE);
				binding.startQuizBtn.setText(R.string.view_result);
				actionType = "VIEW_RESULT";
			} else {
				binding.quizStatus.setText(R.string.not_attend);
				if (!ClassConnectApp.getEventState().getCurrentUser().getUserRoleName()
						.equals("PARENT_ROLE")) {
					binding.startQuizBtn.setVisibility(View.VISIBLE);
					binding.startQuizBtn.setText(R.string.quiz_start);
					actionType = "START_QUIZ";
				} else {
					binding.startQuizBtn.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	private void loadIntentExtras() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			quizPublished = bundle.getBoolean("QUIZ_PUBLISH");
			selectedQuizId = bundle.getInt("SELECTED_QUIZ_ID");
			// May be absent, in which case the string comparisons in the status methods receive
			// null.
			attendedStatus = bundle.getString("QUIZ_ATTENDED_STATUS");
			quizOwner = bundle.getBoolean("QUIZSTORY_OWNER");
		}
	}

	private void bindQuizDetails(QuizStoryDetailResponse response) {
		// A blank description is shown as a dash instead of an empty field.
		if (StringUtils.isBlank(response.getQuizDetail().getDescription()))
			binding.description.setText("  -");
		else
			binding.description.setText(response.getQuizDetail().getDescription());
		// Start and end are each split into a date (dd-MM-yyyy) and a 12-hour time with AM/PM
		// marker (hh:mm aaa), stored back on the detail object for display.
		String sDate = CommonHelper.formatDate(
				response.getQuizDetail().getStartDateTime(), "dd-MM-yyyy");
		String eDate = CommonHelper.formatDate(
				response.getQuizDetail().getEndDateTime(), "dd-MM-yyyy");
		response.getQuizDetail().setStartDate(sDate);
		response.getQuizDetail().setEndDate(eDate);
		String SDateTIme = CommonHelper.formatDate(
				response.getQuizDetail().getStartDateTime(), "hh:mm aaa");
		response.getQuizDetail().setStartTime(SDateTIme);
		String EDateTIme = CommonHelper.formatDate(
				response.getQuizDetail().getEndDateTime(), "hh:mm aaa");
		response.getQuizDetail().setEndTime(EDateTIme);
		((BaseActivity) context).supportInvalidateOptionsMenu();
		binding.toolbar.setVisibility(View.VISIBLE);
		showStatusButtons(response);
		if (response.getMemberList() != null
				&& !response.getMemberList().isEmpty()) {
			List<QuizMemberList> attendedList = new ArrayList<>();
			List<QuizMemberList> pendingList = new ArrayList<>();
			// Any status other than "ATTENDED" counts as pending; for example 5 members with 3
			// attended give tabs "5 Assigned", "3 Attended" and "2 Pending".
			for (QuizMemberList memberList : response.getMemberList()) {
				if (memberList.getQuizSubmissionStatus().equals("ATTENDED")) {
					attendedList.add(memberList);
				} else {
					pendingList.add(memberList);
				}
			}
			pagerAdapter = new QuizStoryPagerAdapter(
					getSupportFragmentManager());
			pagerAdapter
					.addFragment(
							AssignedStudentFragment.newInstance(response),
							response.getMemberList().size() + " Assigned");
			pagerAdapter
					.addFragment(
							AttendedStudentFragment.newInstance(attendedList, response.getQuizDetail().getId()),
							attendedList.size() + " Attended");
			pagerAdapter.addFragment(
					PendingStudentFragment.newInstance(pendingList),
					pendingList.size() + " Pending");
			binding.viewPager.setAdapter(pagerAdapter);
			binding.viewPager.setCurrentItem(0);
			// A limit of 2 keeps both pages next to the current one alive, so none of the three
			// tab fragments is recreated while swiping.
			binding.viewPager.setOffscreenPageLimit(2);
			binding.tabLayout.setupWithViewPager(binding.viewPager);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnViewClassDetail:
			Bundle bundle = new Bundle();
			// Uses the quiz id from the intent, so this button works before the detail has loaded.
			bundle.putInt("SELECTED_QUIZ_ID", selectedQuizId);
			startNewActivity(context, QuizClassDetailActivity.class, false,
					false, bundle);
			break;
		case R.id.btnViewQuestion:
			if (quizResponse.getQuizDetail() != null) {
				bundle = new Bundle();
				bundle.putInt("QUESTION_SET_ID", quizResponse
						.getQuizDetail().getQuestionSetId());
				// Opens the question list in view-only mode, which hides its done action.
				bundle.putBoolean("VIEW_QUESTION", true);
				startNewActivity(context, QuizQuestionDetailListActivity.class, false, false, bundle);
			}
			break;
		case R.id.startQuizBtn:
			if(actionType.equals("START_QUIZ")) {
				bundle = new Bundle();
				bundle.putInt("QUIZ_ID_ATTEND", quizResponse
						.getQuizDetail().getId());
				((BaseActivity) context).startNewActivity(context, QuizAttendActivity.class, false, false, bundle);
			} else if(actionType.equals("VIEW_RESULT")){
				bundle = new Bundle();
				bundle.putInt("QUIZ_ID", quizResponse
						.getQuizDetail().getId());
				// With RESULT_BACKPRESS false, back from the result screen simply returns here.
				bundle.putBoolean("RESULT_BACKPRESS", false);
				bundle.putInt("MEMBER_ROLE_ID", ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
				((BaseActivity) context).startNewActivity(context, QuizResultActivity.class, false, false, bundle);
			}
			break;
		}
	}

	/**
	 * Keeps fragments and titles in parallel lists that addFragment keeps index-aligned; pages
	 * must be added before the adapter is set on the pager.
	 */
	static class QuizStoryPagerAdapter extends FragmentPagerAdapter {
		private final List<Fragment> fragments = new ArrayList<>();
		private final List<String> titles = new ArrayList<>();

		public QuizStoryPagerAdapter(FragmentManager fm) {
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

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.annoucementmore_menu, menu);
		// This item is hidden in every case on this screen.
		menu.findItem(R.id.hideannouncement).setVisible(false);
		optionsMenu = menu;
		if (quizResponse != null && quizResponse.getQuizDetail() != null) {
			if (!quizResponse.getQuizDetail().isQuizOwner()) {
				menu.setGroupVisible(0, false);
				menu.setGroupEnabled(0, false);
			} else if (quizResponse.getQuizDetail().isQuizOwner()) {
				// For owners the first menu item is hidden once the quiz is due or published.
				if ((quizResponse.getQuizDetail().isDueStatus())
						|| (quizPublished))
					menu.getItem(0).setVisible(false);
			}
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.deleteannoucement:
			// The id is stored now because the dialog reports back later through
			// onDialogConfirmed.
			setDeleteQuizId(quizResponse.getQuizDetail().getId());
			// Request code 8 ties this dialog to the delete branch in onDialogConfirmed, with this
			// activity as the listener.
			CommonHelper.showAlertDialog(context,
					context.getString(R.string.dialog_title_alert),
					String.format(
							context.getString(R.string.dialog_msg_delete),
							context.getString(R.string.quiz_story)),
					context.getString(R.string.ok),
					context.getString(R.string.Cancel), false, this, 8);
			break;
		case R.id.editannoucement:
			Bundle bundle = new Bundle();
			bundle.putBoolean("IS_EDIT", true);
			bundle.putInt("QUIZ_ID", quizResponse.getQuizDetail().getId());
			if (context instanceof BaseActivity) {
				((BaseActivity) context).startNewActivity(context,
						CreateQuizActivity.class, false, false, bundle);
			}
			break;
		default:
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDialogDeclined(int requestCode) {

	}

	@Override
	public void onDialogConfirmed(int requestCode) {
		// Only request code 8 starts a delete; other confirmations are ignored.
		if (requestCode == 8)
			deleteQuiz();
	}

	private void deleteQuiz() {
		// Deletion goes through QuizPresenter, not the QuizStoryPresenter used for loading the
		// detail.
		QuizPresenter deletePresenter = new QuizPresenter(context);
		deletePresenter.deleteQuiz(new ResponseCallback() {
			@Override
			public void getResponse(Object serviceResponse) {
				handleDeleteResponse((BaseResponse) serviceResponse);
			}

			public void handleDeleteResponse(BaseResponse response) {
				if (response != null) {
					try {
						if (response.getStatus() == 200) {
							// The server message is passed through CommonHelper.getStringByName
							// before it is shown.
							CommonHelper.showToast(context, CommonHelper.getStringByName(context, response.getMessage()) , Toast.LENGTH_SHORT);
							Bundle bundle = new Bundle();
							bundle.putInt("DRAWER_ITEM", R.id.drawer_item_nav_Quiz);
							// After a successful delete, the main screen is restarted on the quiz
							// drawer item, because this quiz no longer exists.
							startNewActivity(context, MainActivity.class, true, true, bundle);
						} else {
							CustomToast.show(context,
									response.getMessage(), Toast.LENGTH_SHORT);
						}
					} catch (Exception e) {
						Crashlytics.logException(e);
					}
				}
			}
		}, binding.rootLayout, getDeleteQuizId());
	}

	public int getDeleteQuizId() {
		return deleteQuizId;
	}

	public void setDeleteQuizId(int deleteQuizId) {
		this.deleteQuizId = deleteQuizId;
	}
}
