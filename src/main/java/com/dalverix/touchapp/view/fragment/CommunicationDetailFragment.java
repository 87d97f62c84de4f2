/*
 * Shows one two-way communication thread, chosen by id, with its replies, and lets the user post a
 * reply or reload through a refresh menu item. Loading and sending both fill a request held by
 * CommunicationPresenter with role detail ids and the communication id, and each call returns the
 * whole thread through a callback. Each successful response replaces the communication field and
 * is rebound by bindCommunication, which sets the direction label and rebuilds the replies
 * adapter. Scrolling to the newest reply is posted onto the scroll view so it runs after the
 * current work.
 */
package com.dalverix.touchapp.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.TwoWayCommunicationAdapter;
import com.dalverix.touchapp.databinding.FragmentCommunicationDetailBinding;
import com.dalverix.touchapp.model.entity.response.TwoWayCommunicationResponse;
import com.dalverix.touchapp.presenter.CommunicationPresenter;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.CustomToast;

public class CommunicationDetailFragment extends GroupFilterFragment {

  private CommunicationPresenter viewModel;
  private FragmentCommunicationDetailBinding binding;
  private LinearLayoutManager layoutManager;
  /**
   * Read from the arguments in onCreate; newInstance supplies it, and getArguments would be null
   * without it.
   */
  private int communicationId;
  /**
   * Null until a response with at least one reply is bound.
   */
  private TwoWayCommunicationAdapter repliesAdapter;
  /**
   * Starts as an empty response so onInputClick can check its reply list before the first load
   * returns.
   */
  private TwoWayCommunicationResponse communication;
  private int userRoleDetailId;
  private Context context;

  public static CommunicationDetailFragment newInstance(int communicationId) {
    Bundle args = new Bundle();
    args.putInt("COMMUNICATION_ID", communicationId);
    CommunicationDetailFragment fragment = new CommunicationDetailFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    communicationId = getArguments().getInt("COMMUNICATION_ID");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_communicationdetail_layout,
        container, false);
    if (getActivity() != null) {
      context = getActivity();
    }
    layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    // The presenter and binding must exist before loadCommunicationDetail, which loads the data into
    // binding.progressLayout.
    viewModel = new CommunicationPresenter(context);
    communication = new TwoWayCommunicationResponse();
    binding.repliesList.setLayoutManager(layoutManager);

    if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equalsIgnoreCase("TEACHER_ROLE")) {
      userRoleDetailId = ClassConnectApp.getEventState().getCurrentUser().getChildUserRoleDetailId();
    } else {
      userRoleDetailId = ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId();
    }
    loadCommunicationDetail();
    // This 500-character limit is kept when the first tap on the field adds the emoji filter.
    binding.replyInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});

    binding.replyInput.setOnClickListener(this::onInputClick);
    binding.sendButton.setOnClickListener(this::onSendClicked);
    return binding.getRoot();
  }

  /**
   * Puts the length-plus-emoji filter pair on the field, then posts a zero-delay task so the jump
   * to the newest reply runs after the current click is handled. With no replies the task returns
   * early, so repliesAdapter is read only after a non-empty list has created it.
   */
  private void onInputClick(View view) {
    EditText[] editTexts = new EditText[]{binding.replyInput};
    for (EditText editText : editTexts) {
      editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500),
          CommonHelper.getEmojiFilter(context)});
    }
    binding.scrollView.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (communication.getCommunicationReplyList() == null || communication.getCommunicationReplyList().size() == 0) {
          return;
        } else {
          // Passing the item count, one past the last index, scrolls to the end of the list.
          binding.repliesList.scrollToPosition(repliesAdapter.getItemCount());
          binding.scrollView.fullScroll(130);
          binding.replyInput.requestFocus();
        }
      }
    }, 0L);
  }

  private void onSendClicked(View view) {
    // Blank or whitespace-only text is ignored.
    if (!StringUtils.isBlank(binding.replyInput.getText().toString())) {
      sendReply();
      // Clearing must come after sendReply, which has already copied the text into the request.
      binding.replyInput.setText(null);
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

  private void sendReply() {
    // The logged-in id and the reply-by id are always the current user's. The target id is the
    // child's for PARENT_ROLE and the user's own for any other role.
    viewModel.getSendCommunicationRequest().setLoggedInUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
    if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
      viewModel.getSendCommunicationRequest().setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getChildUserRoleDetailId());
    } else {
      viewModel.getSendCommunicationRequest().setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
    }
    viewModel.getSendCommunicationRequest().setCommunicationId(communicationId);
    viewModel.getSendCommunicationRequest().setCommunicationReplyText(binding.replyInput.getText().toString());
    viewModel.getSendCommunicationRequest().setCommunicationReplyByUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
    viewModel.addCommunication(this::onReplySent);
  }

  /**
   * A null response is dropped. On status 200 the returned thread becomes the new state, its
   * detail gets the current user's picture URL, the view is rebound, and after 500 ms the view
   * scrolls to the newest reply and focuses the input. Other statuses show the message, and
   * exceptions are logged to Crashlytics.
   */
  private void onReplySent(TwoWayCommunicationResponse twoWayCommunicationResponse) {
    if (twoWayCommunicationResponse != null) {
      try {
        if (twoWayCommunicationResponse.getStatus() == 200) {
          this.communication = twoWayCommunicationResponse;
          this.communication.getCommunicationDetail().setUserImageUrl(ClassConnectApp
              .getEventState().getCurrentUser().getUserProfileImageUrl());
          bindCommunication(twoWayCommunicationResponse);
          binding.scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
              binding.repliesList.scrollToPosition(repliesAdapter.getItemCount());
              binding.scrollView.setSmoothScrollingEnabled(true);
              binding.scrollView.fullScroll(130);
              binding.replyInput.requestFocus();
            }
          }, 500L);
        } else {
          CustomToast.show(context, twoWayCommunicationResponse.getMessage(), 0);
        }
      } catch (Exception e) {
        Crashlytics.logException(e);
      }
    }
  }

  /**
   * Used by the first load and by refresh. The request is refilled on each call, and the progress
   * layout is passed to the presenter with the callback.
   */
  private void loadCommunicationDetail() {
    viewModel.getCommunicationDetailRequest().setLoggedInUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
    if (ClassConnectApp.getEventState().getCurrentUser().getUserRoleName().equals("PARENT_ROLE")) {
      viewModel.getCommunicationDetailRequest().setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getChildUserRoleDetailId());
    } else {
      viewModel.getCommunicationDetailRequest().setUserRoleDetailId(ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
    }
    viewModel.getCommunicationDetailRequest().setCommunicationId(communicationId);
    viewModel.getTwoWayCommunicationData(this::onCommunicationLoaded, binding.progressLayout);
  }

  /**
   * Handles the response the same way as onReplySent, but without the delayed scroll.
   */
  private void onCommunicationLoaded(TwoWayCommunicationResponse communicationResponse) {
    if (communicationResponse != null) {
      try {
        if (communicationResponse.getStatus() == 200) {
          this.communication = communicationResponse;
          this.communication.getCommunicationDetail().setUserImageUrl(ClassConnectApp
              .getEventState().getCurrentUser().getUserProfileImageUrl());
          bindCommunication(communicationResponse);
        } else {
          CustomToast.show(context, communicationResponse.getMessage(), 0);
        }
      } catch (Exception e) {
        Crashlytics.logException(e);
      }
    }
  }

  /**
   * The label reads as sent-to when the current user wrote the communication, and sent-by
   * otherwise. A non-empty reply list shows the replies section and gets a new adapter; an empty
   * one shows the no-replies view instead. A null reply list throws here, and both callers catch
   * and log the exception.
   */
  private void bindCommunication(TwoWayCommunicationResponse communication) {
    binding.setResponse(communication);
    if (communication.getCommunicationDetail().getCommunicationBy() == ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId()) {
      binding.sendLabel.setText(context.getString(R.string.lbl_sendto));
    } else {
      binding.sendLabel.setText(context.getString(R.string.lbl_sendby));
    }
    if (communication.getCommunicationReplyList().size() != 0) {
      binding.repliesLayout.setVisibility(View.VISIBLE);
      binding.repliesList.setVisibility(View.VISIBLE);
      binding.noRepliesView.setVisibility(View.GONE);
      binding.scrollView.setNestedScrollingEnabled(false);
      binding.repliesList.setFocusable(false);
      repliesAdapter = new TwoWayCommunicationAdapter(context, communication.getCommunicationReplyList());
    } else {
      binding.repliesLayout.setVisibility(View.GONE);
      binding.noRepliesView.setVisibility(View.VISIBLE);
    }
    binding.repliesList.setAdapter(repliesAdapter);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.refresh_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    int id = menuItem.getItemId();
    if (id == R.id.refresh) {
      refreshCommunication();
    }
    return true;
  }

  /**
   * Public entry point that reloads the thread from the server.
   */
  public void refreshCommunication() {
    loadCommunicationDetail();
  }
}
