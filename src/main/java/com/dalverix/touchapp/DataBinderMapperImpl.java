/*
 * Maps Android layout resource ids and root-view tags to the binding classes that wrap inflated
 * views, covering 211 layouts. A static SparseIntArray turns each R.layout id into a case number
 * from 1 to 211. getDataBinder reads the root view's tag, sends the case number in bands of fifty
 * to one of five private switch methods, and each case checks the tag string before constructing
 * its ViewDataBinding subclass. getLayoutId goes the other way, from a tag string back to the
 * R.layout id, through a HashMap held in a nested class that is initialised on first use. The two
 * tables and the five switches must list the same layouts with the same spellings, because a
 * layout missing from one of them either yields null or throws.
 */
package com.dalverix.touchapp;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.databinding.AddAnnouncementBindingImpl;
import com.dalverix.touchapp.databinding.AcademicLevelBinding;
import com.dalverix.touchapp.databinding.AgendaBindingImpl;
import com.dalverix.touchapp.databinding.AnnouncementBinding2;
import com.dalverix.touchapp.databinding.AnnouncementDetailBinding;
import com.dalverix.touchapp.databinding.AnnouncementStoryBindingImpl;
import com.dalverix.touchapp.databinding.AssignmentBinding;
import com.dalverix.touchapp.databinding.AssignmentBinding3;
import com.dalverix.touchapp.databinding.AssignmentDetailBinding;
import com.dalverix.touchapp.databinding.AssignmentDetailBinding3;
import com.dalverix.touchapp.databinding.AssignmentDetailBinding4;
import com.dalverix.touchapp.databinding.AssignmentDetailBindingImpl;
import com.dalverix.touchapp.databinding.AssignmentFormBinding;
import com.dalverix.touchapp.databinding.AssignmentMemberBindingImpl;
import com.dalverix.touchapp.databinding.AssignmentReviewBinding;
import com.dalverix.touchapp.databinding.AssignmentStoryBindingImpl;
import com.dalverix.touchapp.databinding.AssignmentStoryBindingImpl2;
import com.dalverix.touchapp.databinding.AttendanceBinding;
import com.dalverix.touchapp.databinding.AttendanceBinding2;
import com.dalverix.touchapp.databinding.AttendanceDialogBinding;
import com.dalverix.touchapp.databinding.AttendanceSheetBindingImpl;
import com.dalverix.touchapp.databinding.AttendanceStoryItemBinding;
import com.dalverix.touchapp.databinding.AvatarBinding;
import com.dalverix.touchapp.databinding.AwardBinding;
import com.dalverix.touchapp.databinding.AwardBindingImpl;
import com.dalverix.touchapp.databinding.AboutUsBinding;
import com.dalverix.touchapp.databinding.AboutUsBinding2;
import com.dalverix.touchapp.databinding.ActivityCommunicationDetailBindingImpl;
import com.dalverix.touchapp.databinding.ActivityCommunicationListBindingImpl;
import com.dalverix.touchapp.databinding.ActivityFreeRegistrationBindingImpl;
import com.dalverix.touchapp.databinding.ActivityVerificationBindingImpl;
import com.dalverix.touchapp.databinding.AlbumItemBinding;
import com.dalverix.touchapp.databinding.CameraBindingImpl;
import com.dalverix.touchapp.databinding.CameraFragmentBinding;
import com.dalverix.touchapp.databinding.CameraPreviewBinding;
import com.dalverix.touchapp.databinding.CalendarBinding;
import com.dalverix.touchapp.databinding.ChangePasswordBindingImpl;
import com.dalverix.touchapp.databinding.ChildBinding;
import com.dalverix.touchapp.databinding.ChildListBindingImpl;
import com.dalverix.touchapp.databinding.ClassDetailBinding;
import com.dalverix.touchapp.databinding.ClassStoryAnnouncementBinding2;
import com.dalverix.touchapp.databinding.ClassStoryAnnouncementBindingImpl;
import com.dalverix.touchapp.databinding.ClassStoryBindingImpl;
import com.dalverix.touchapp.databinding.ClassStoryItemBinding2;
import com.dalverix.touchapp.databinding.ClassStoryPollBinding;
import com.dalverix.touchapp.databinding.CommentItemBinding;
import com.dalverix.touchapp.databinding.CommentsBinding;
import com.dalverix.touchapp.databinding.CommunicationItemBinding;
import com.dalverix.touchapp.databinding.CommunicationListItemBinding;
import com.dalverix.touchapp.databinding.ConnectAccountBinding;
import com.dalverix.touchapp.databinding.ContactBinding;
import com.dalverix.touchapp.databinding.ContactDetailBinding;
import com.dalverix.touchapp.databinding.CreateClassStoryBinding;
import com.dalverix.touchapp.databinding.CreateCommunicationBindingImpl;
import com.dalverix.touchapp.databinding.CreateGroupBinding;
import com.dalverix.touchapp.databinding.CreateGroupBinding2;
import com.dalverix.touchapp.databinding.CreateOrganizationBindingImpl;
import com.dalverix.touchapp.databinding.CreatePollBinding;
import com.dalverix.touchapp.databinding.CreateQuizBasicBinding;
import com.dalverix.touchapp.databinding.DashboardBinding;
import com.dalverix.touchapp.databinding.DashboardDetailItemBindingImpl;
import com.dalverix.touchapp.databinding.DashboardItemBindingImpl;
import com.dalverix.touchapp.databinding.DashboardItemBindingImpl2;
import com.dalverix.touchapp.databinding.DivisionItemBindingImpl;
import com.dalverix.touchapp.databinding.DivisionItemBindingImpl2;
import com.dalverix.touchapp.databinding.DivisionListBinding;
import com.dalverix.touchapp.databinding.EditProfileBindingImpl;
import com.dalverix.touchapp.databinding.FacultyDetailsBinding;
import com.dalverix.touchapp.databinding.FacultyListBinding;
import com.dalverix.touchapp.databinding.FeesBinding;
import com.dalverix.touchapp.databinding.FeesBindingImpl;
import com.dalverix.touchapp.databinding.FeesCollectionItemBindingImpl;
import com.dalverix.touchapp.databinding.FeesManagementBinding;
import com.dalverix.touchapp.databinding.FeesReceiptBinding;
import com.dalverix.touchapp.databinding.FeesSummaryBinding;
import com.dalverix.touchapp.databinding.FileItemBinding;
import com.dalverix.touchapp.databinding.FileListItemBinding;
import com.dalverix.touchapp.databinding.ForgotPasswordBinding;
import com.dalverix.touchapp.databinding.FrameContainerBindingImpl;
import com.dalverix.touchapp.databinding.FreeVerificationBindingImpl;
import com.dalverix.touchapp.databinding.GalleryBinding2;
import com.dalverix.touchapp.databinding.GalleryBindingImpl;
import com.dalverix.touchapp.databinding.GalleryImageBinding;
import com.dalverix.touchapp.databinding.GroupDetailBindingImpl;
import com.dalverix.touchapp.databinding.GroupDetailBindingImpl2;
import com.dalverix.touchapp.databinding.GroupItemBinding;
import com.dalverix.touchapp.databinding.GroupItemBindingImpl;
import com.dalverix.touchapp.databinding.GroupItemBindingImpl2;
import com.dalverix.touchapp.databinding.GroupListBinding;
import com.dalverix.touchapp.databinding.GroupMembersBinding;
import com.dalverix.touchapp.databinding.ImageListBinding;
import com.dalverix.touchapp.databinding.IndividualSignupBindingImpl;
import com.dalverix.touchapp.databinding.ItemBinding;
import com.dalverix.touchapp.databinding.JoinGroupBinding;
import com.dalverix.touchapp.databinding.LectureListBinding;
import com.dalverix.touchapp.databinding.LevelStoryBinding;
import com.dalverix.touchapp.databinding.LikesBinding;
import com.dalverix.touchapp.databinding.LoginBinding;
import com.dalverix.touchapp.databinding.MainActBindingImpl;
import com.dalverix.touchapp.databinding.MainActivityBindingImpl;
import com.dalverix.touchapp.databinding.MainTabsBinding;
import com.dalverix.touchapp.databinding.MediaPreviewBindingImpl;
import com.dalverix.touchapp.databinding.MediaStoryBindingImpl;
import com.dalverix.touchapp.databinding.MediaStoryBindingImpl2;
import com.dalverix.touchapp.databinding.MemberBinding;
import com.dalverix.touchapp.databinding.MemberBinding2;
import com.dalverix.touchapp.databinding.MemberDetailBinding;
import com.dalverix.touchapp.databinding.MemberItemBindingImpl;
import com.dalverix.touchapp.databinding.MemberListBinding;
import com.dalverix.touchapp.databinding.MemberListBindingImpl;
import com.dalverix.touchapp.databinding.MyActivityBinding;
import com.dalverix.touchapp.databinding.MyGroupsBinding;
import com.dalverix.touchapp.databinding.NameTitleBinding;
import com.dalverix.touchapp.databinding.NewAccountBindingImpl;
import com.dalverix.touchapp.databinding.OnboardingBindingImpl;
import com.dalverix.touchapp.databinding.OrganizationSignupBindingImpl;
import com.dalverix.touchapp.databinding.OtpByBinding;
import com.dalverix.touchapp.databinding.OtpVerifyBinding;
import com.dalverix.touchapp.databinding.PaidSignupBinding;
import com.dalverix.touchapp.databinding.ParentDetailsBinding;
import com.dalverix.touchapp.databinding.ParentsDetailBinding;
import com.dalverix.touchapp.databinding.PayFeesBinding;
import com.dalverix.touchapp.databinding.PayFeesHistoryBinding;
import com.dalverix.touchapp.databinding.PaymentBinding;
import com.dalverix.touchapp.databinding.PdfFileItemBindingImpl;
import com.dalverix.touchapp.databinding.PdfListBinding;
import com.dalverix.touchapp.databinding.PhotoViewerBindingImpl;
import com.dalverix.touchapp.databinding.PollListBinding;
import com.dalverix.touchapp.databinding.PollStoryBinding;
import com.dalverix.touchapp.databinding.PollStoryItemBinding;
import com.dalverix.touchapp.databinding.PollVoterItemBindingImpl;
import com.dalverix.touchapp.databinding.PollVotersBinding;
import com.dalverix.touchapp.databinding.ProfileBinding2;
import com.dalverix.touchapp.databinding.ProgressBarBindingImpl;
import com.dalverix.touchapp.databinding.QuestionOptionDetailBinding;
import com.dalverix.touchapp.databinding.QuizAttendBinding;
import com.dalverix.touchapp.databinding.QuizDetailBinding;
import com.dalverix.touchapp.databinding.QuizListBinding;
import com.dalverix.touchapp.databinding.QuizMemberItemBindingImpl;
import com.dalverix.touchapp.databinding.QuizMemberListBindingImpl;
import com.dalverix.touchapp.databinding.QuizOptionBinding;
import com.dalverix.touchapp.databinding.QuizOptionBindingImpl;
import com.dalverix.touchapp.databinding.QuizQuestionBindingImpl;
import com.dalverix.touchapp.databinding.QuizQuestionOptionBindingImpl;
import com.dalverix.touchapp.databinding.QuizQuestionSetBinding;
import com.dalverix.touchapp.databinding.QuizQuestionSetBindingImpl;
import com.dalverix.touchapp.databinding.QuizResultBinding;
import com.dalverix.touchapp.databinding.QuizStoryBindingImpl;
import com.dalverix.touchapp.databinding.QuizStoryItemBindingImpl;
import com.dalverix.touchapp.databinding.RadioBinding;
import com.dalverix.touchapp.databinding.RadioItemBindingImpl;
import com.dalverix.touchapp.databinding.RecordAudioBinding;
import com.dalverix.touchapp.databinding.RecyclerBinding;
import com.dalverix.touchapp.databinding.RecyclerBinding2;
import com.dalverix.touchapp.databinding.RecyclerLayoutBindingImpl;
import com.dalverix.touchapp.databinding.RecyclerViewBinding;
import com.dalverix.touchapp.databinding.ResetPasswordBinding;
import com.dalverix.touchapp.databinding.ReviewDetailBinding;
import com.dalverix.touchapp.databinding.ReviewListBinding;
import com.dalverix.touchapp.databinding.SchoolDataListBinding;
import com.dalverix.touchapp.databinding.SchoolFacultyItemBindingImpl;
import com.dalverix.touchapp.databinding.SchoolGalleryItemBindingImpl;
import com.dalverix.touchapp.databinding.SchoolInfoBindingImpl;
import com.dalverix.touchapp.databinding.SchoolInfoDetailBinding;
import com.dalverix.touchapp.databinding.SchoolInfoGalleryBinding;
import com.dalverix.touchapp.databinding.SelectValueBindingImpl;
import com.dalverix.touchapp.databinding.SetPinBinding;
import com.dalverix.touchapp.databinding.SkillItemBindingImpl;
import com.dalverix.touchapp.databinding.SkillListBinding;
import com.dalverix.touchapp.databinding.SkillDetailDialogBinding;
import com.dalverix.touchapp.databinding.SortOptionsBinding;
import com.dalverix.touchapp.databinding.StandardDivisionBindingImpl;
import com.dalverix.touchapp.databinding.StartQuizDetailBinding;
import com.dalverix.touchapp.databinding.StickerBindingImpl;
import com.dalverix.touchapp.databinding.StickerListBinding;
import com.dalverix.touchapp.databinding.StoryListBindingImpl;
import com.dalverix.touchapp.databinding.StoryListBindingImpl2;
import com.dalverix.touchapp.databinding.StudentAttendanceBindingImpl;
import com.dalverix.touchapp.databinding.StudentDetailBindingImpl;
import com.dalverix.touchapp.databinding.StudentListBinding;
import com.dalverix.touchapp.databinding.StudentListBinding2;
import com.dalverix.touchapp.databinding.StudentListBindingImpl;
import com.dalverix.touchapp.databinding.StudentListBindingImpl2;
import com.dalverix.touchapp.databinding.StudentTabsBinding;
import com.dalverix.touchapp.databinding.StudentTabsBindingImpl;
import com.dalverix.touchapp.databinding.SubjectItemBindingImpl;
import com.dalverix.touchapp.databinding.SubjectListBinding;
import com.dalverix.touchapp.databinding.SubmitDetailBinding;
import com.dalverix.touchapp.databinding.SwitchAccountBinding;
import com.dalverix.touchapp.databinding.TabLayoutBinding;
import com.dalverix.touchapp.databinding.TabsBinding;
import com.dalverix.touchapp.databinding.TabsViewPagerBindingImpl;
import com.dalverix.touchapp.databinding.TeacherDetailBindingImpl;
import com.dalverix.touchapp.databinding.TeacherListBinding;
import com.dalverix.touchapp.databinding.TimeTableBindingImpl;
import com.dalverix.touchapp.databinding.TimetableDetailBinding;
import com.dalverix.touchapp.databinding.TimetableItemBinding;
import com.dalverix.touchapp.databinding.TransactionItemBindingImpl;
import com.dalverix.touchapp.databinding.TransactionListBindingImpl;
import com.dalverix.touchapp.databinding.TwoWayCommunicationBindingImpl;
import com.dalverix.touchapp.databinding.TwoWayCommunicationItemBindingImpl;
import com.dalverix.touchapp.databinding.UpcomingStoryDetailBinding;
import com.dalverix.touchapp.databinding.UserDetailBinding;
import com.dalverix.touchapp.databinding.UserItemBindingImpl;
import com.dalverix.touchapp.databinding.VerifyUserBindingImpl;
import com.dalverix.touchapp.databinding.VideoCameraBinding;
import com.dalverix.touchapp.databinding.VideoPreviewBindingImpl;
import com.dalverix.touchapp.databinding.YouTubeBindingImpl;
import com.dalverix.touchapp.databinding.YoutubeLinkBinding;
import com.dalverix.touchapp.databinding.YoutubeLinkBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding library's DataBinderMapper and overrides four of its methods. It keeps
 * no instance fields, so every instance reads the same two static tables. Creating several
 * instances costs nothing beyond the object itself, because the tables are built once per class,
 * not per instance. All dispatch goes through getDataBinder; the five bindXGroup methods are
 * private and are reached only through the band arithmetic in that method.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout resource id, valued by a compact case number that the bind methods switch
   * on. The constructor argument presizes the backing arrays for the 211 entries the static block
   * adds. SparseIntArray.get returns 0 for a key that was never put, and no entry below stores 0.
   * That makes 0 the marker for a layout this mapper does not handle, which getDataBinder tests
   * with internalId > 0.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(211);

  static {
    // Case numbers run from 1 to 211 with no gaps or repeats, and the routing in getDataBinder
    // depends on that. (internalId - 1) / 50 picks the bind method, so each number must sit inside
    // the fifty-wide band whose switch has its case. Adding a layout takes three matching edits:
    // the next free number here, a case with that number in the right bind method, and a tag entry
    // in LayoutTagMap. Renumbering an entry without moving its case leaves the layout unbound.
    layoutIds.put(R.layout.activity_add_new_announcement, 1);
    layoutIds.put(R.layout.activity_add_new_student_layout, 2);
    layoutIds.put(R.layout.activity_add_parents_layout, 3);
    layoutIds.put(R.layout.activity_addnewassignment_layout, 4);
    layoutIds.put(R.layout.activity_annoucement_select_group, 5);
    layoutIds.put(R.layout.activity_announcement_details_layout, 6);
    layoutIds.put(R.layout.activity_assignment_detail_layout, 7);
    layoutIds.put(R.layout.activity_attend_quiz_layout, 8);
    layoutIds.put(R.layout.activity_avtar_list_layout, 9);
    layoutIds.put(R.layout.activity_award_layout, 10);
    layoutIds.put(R.layout.activity_checkout_layout, 11);
    layoutIds.put(R.layout.activity_class_story_detail, 12);
    layoutIds.put(R.layout.activity_communication_detail_layout, 13);
    layoutIds.put(R.layout.activity_congratulation_layout, 14);
    layoutIds.put(R.layout.activity_create_communication_feedback, 15);
    layoutIds.put(R.layout.activity_create_new_post_story, 16);
    layoutIds.put(R.layout.activity_create_newgroup_layout, 17);
    layoutIds.put(R.layout.activity_create_newpoll_layout, 18);
    layoutIds.put(R.layout.activity_create_post_layout, 19);
    layoutIds.put(R.layout.activity_create_quiz_layout, 20);
    layoutIds.put(R.layout.activity_division_list_layout, 21);
    layoutIds.put(R.layout.activity_forgotpwd, 22);
    layoutIds.put(R.layout.activity_free_reg_individual_verification, 23);
    layoutIds.put(R.layout.activity_full_image, 24);
    layoutIds.put(R.layout.activity_gallery_layout, 25);
    layoutIds.put(R.layout.activity_group_detail_student_layout, 26);
    layoutIds.put(R.layout.activity_groupdetail_layout, 27);
    layoutIds.put(R.layout.activity_introduction, 28);
    layoutIds.put(R.layout.activity_main, 29);
    layoutIds.put(R.layout.activity_myprofile_edit_detail, 30);
    layoutIds.put(R.layout.activity_myprofile_layout, 31);
    layoutIds.put(R.layout.activity_org_gallary_layout, 32);
    layoutIds.put(R.layout.activity_payfees_detail_layout, 33);
    layoutIds.put(R.layout.activity_payment_status_layout, 34);
    layoutIds.put(R.layout.activity_pdf_gallary, 35);
    layoutIds.put(R.layout.activity_poll_votedoptiondetail_layout, 36);
    layoutIds.put(R.layout.activity_polldetail_layout, 37);
    layoutIds.put(R.layout.activity_post_audiorecord_layout, 38);
    layoutIds.put(R.layout.activity_post_youtube_layout, 39);
    layoutIds.put(R.layout.activity_preview, 40);
    layoutIds.put(R.layout.activity_quiz_classdetail_layout, 41);
    layoutIds.put(R.layout.activity_quiz_detail_layout, 42);
    layoutIds.put(R.layout.activity_quiz_option_detail_layout, 43);
    layoutIds.put(R.layout.activity_quiz_question_analytics_layout, 44);
    layoutIds.put(R.layout.activity_quiz_questionlist_layout, 45);
    layoutIds.put(R.layout.activity_quiz_result_layout, 46);
    layoutIds.put(R.layout.activity_quiz_studentlist_layout, 47);
    layoutIds.put(R.layout.activity_resetpwd, 48);
    layoutIds.put(R.layout.activity_review_assignment_layout, 49);
    // Number 50 closes the first band. (50 - 1) / 50 = 0 sends it to bindFirstGroup. The next
    // entry, 51, gives (51 - 1) / 50 = 1 and goes to bindSecondGroup, so the case for each of
    // these two numbers must live in a different method.
    layoutIds.put(R.layout.activity_school_info_gallery_fullview_layout, 50);
    layoutIds.put(R.layout.activity_select_member, 51);
    layoutIds.put(R.layout.activity_select_questionset_layout, 52);
    layoutIds.put(R.layout.activity_select_student_layout, 53);
    layoutIds.put(R.layout.activity_select_subject_layout, 54);
    layoutIds.put(R.layout.activity_signup_exiestconnect_layout, 55);
    layoutIds.put(R.layout.activity_skill_layout, 56);
    layoutIds.put(R.layout.activity_standard_division_list_layout, 57);
    layoutIds.put(R.layout.activity_sticker_layout, 58);
    layoutIds.put(R.layout.activity_student_attendance_list_layout, 59);
    layoutIds.put(R.layout.activity_submit_assignment_layout, 60);
    layoutIds.put(R.layout.activity_teacher_layout, 61);
    layoutIds.put(R.layout.activity_teacher_level_details, 62);
    layoutIds.put(R.layout.activity_view_all_transaction_layout, 63);
    layoutIds.put(R.layout.activity_view_assignment_detail_layout, 64);
    layoutIds.put(R.layout.activity_youtube_video_play, 65);
    layoutIds.put(R.layout.app_bar_main, 66);
    layoutIds.put(R.layout.assignmentdetail_items, 67);
    layoutIds.put(R.layout.attendance_standard, 68);
    layoutIds.put(R.layout.attendance_standard_items, 69);
    layoutIds.put(R.layout.capture_video, 70);
    layoutIds.put(R.layout.capture_video_copy, 71);
    layoutIds.put(R.layout.comments_items, 72);
    layoutIds.put(R.layout.comments_sheet_frame, 73);
    layoutIds.put(R.layout.dialog_communication_detail, 74);
    layoutIds.put(R.layout.dialog_groups_layout, 75);
    layoutIds.put(R.layout.dialog_otpby_view, 76);
    layoutIds.put(R.layout.dialog_skill_award, 77);
    layoutIds.put(R.layout.dialog_student_attendance_layout, 78);
    layoutIds.put(R.layout.dialog_verify_otp_view, 79);
    layoutIds.put(R.layout.fragment_about_us_layout, 80);
    layoutIds.put(R.layout.fragment_aboutus_contact_layout, 81);
    layoutIds.put(R.layout.fragment_aboutus_detail_layout, 82);
    layoutIds.put(R.layout.fragment_academic_level, 83);
    layoutIds.put(R.layout.fragment_annoucement_layout, 84);
    layoutIds.put(R.layout.fragment_assigned_students_layout, 85);
    layoutIds.put(R.layout.fragment_assignment_story_layout, 86);
    layoutIds.put(R.layout.fragment_attendance_for_studentparent_layout, 87);
    layoutIds.put(R.layout.fragment_attendance_layout, 88);
    layoutIds.put(R.layout.fragment_calander, 89);
    layoutIds.put(R.layout.fragment_camera, 90);
    layoutIds.put(R.layout.fragment_change_password, 91);
    layoutIds.put(R.layout.fragment_child_list_layout, 92);
    layoutIds.put(R.layout.fragment_class_story, 93);
    layoutIds.put(R.layout.fragment_codeverification_layout, 94);
    layoutIds.put(R.layout.fragment_communication_layout, 95);
    layoutIds.put(R.layout.fragment_communicationdetail_layout, 96);
    layoutIds.put(R.layout.fragment_create_free_account, 97);
    layoutIds.put(R.layout.fragment_dashboard_layout, 98);
    layoutIds.put(R.layout.fragment_dialog_my_groups_layout, 99);
    // Number 100 closes the second band because (100 - 1) / 50 = 1. The following 101 computes
    // (101 - 1) / 50 = 2 and is handled by bindThirdGroup. Inserting a new layout between these
    // two entries and shifting the later numbers up by one would move a case across the band
    // boundary, so appending at the end is the only change that leaves existing cases in place.
    layoutIds.put(R.layout.fragment_feemanagement_layout, 100);
    layoutIds.put(R.layout.fragment_gallery, 101);
    layoutIds.put(R.layout.fragment_group_detail_member_layout, 102);
    layoutIds.put(R.layout.fragment_groupactivity_layout, 103);
    layoutIds.put(R.layout.fragment_intro_slider, 104);
    layoutIds.put(R.layout.fragment_join_groups_layout, 105);
    layoutIds.put(R.layout.fragment_lecturelist_layout, 106);
    layoutIds.put(R.layout.fragment_login_layout, 107);
    layoutIds.put(R.layout.fragment_maingroup_layout, 108);
    layoutIds.put(R.layout.fragment_multiple_user_layout, 109);
    layoutIds.put(R.layout.fragment_my_groups_layout, 110);
    layoutIds.put(R.layout.fragment_paid_registration, 111);
    layoutIds.put(R.layout.fragment_parent_detail_layout, 112);
    layoutIds.put(R.layout.fragment_payfees_layout, 113);
    layoutIds.put(R.layout.fragment_payhistory_layout, 114);
    layoutIds.put(R.layout.fragment_poll_story_layout, 115);
    layoutIds.put(R.layout.fragment_quiz_attend_view, 116);
    layoutIds.put(R.layout.fragment_quiz_story_layout, 117);
    layoutIds.put(R.layout.fragment_quizlist_assigned_student_layout, 118);
    layoutIds.put(R.layout.fragment_quizlist_attended_student_layout, 119);
    layoutIds.put(R.layout.fragment_quizlist_pending_student_layout, 120);
    layoutIds.put(R.layout.fragment_reviewed_students_layout, 121);
    layoutIds.put(R.layout.fragment_school_info_details_layout, 122);
    layoutIds.put(R.layout.fragment_school_info_faculty_details_list_layout, 123);
    layoutIds.put(R.layout.fragment_school_info_gallery_layout, 124);
    layoutIds.put(R.layout.fragment_schoolinfo_layout, 125);
    layoutIds.put(R.layout.fragment_select_member, 126);
    layoutIds.put(R.layout.fragment_signup_free_individual, 127);
    layoutIds.put(R.layout.fragment_signup_free_organization, 128);
    layoutIds.put(R.layout.fragment_signup_free_organization_admin, 129);
    layoutIds.put(R.layout.fragment_signup_mobile_verification, 130);
    layoutIds.put(R.layout.fragment_student_detail_item_layout, 131);
    layoutIds.put(R.layout.fragment_student_list_layout, 132);
    layoutIds.put(R.layout.fragment_students_layout, 133);
    layoutIds.put(R.layout.fragment_submited_students_layout, 134);
    layoutIds.put(R.layout.fragment_timetable_layout, 135);
    layoutIds.put(R.layout.fragment_upcomning_strory, 136);
    layoutIds.put(R.layout.fragment_video_preview, 137);
    layoutIds.put(R.layout.fragment_you_tube_api, 138);
    layoutIds.put(R.layout.fragmnet_set_security_layout, 139);
    layoutIds.put(R.layout.group_filter_layout, 140);
    layoutIds.put(R.layout.lecture_items, 141);
    layoutIds.put(R.layout.lecture_items_student, 142);
    layoutIds.put(R.layout.like_sheet_frame, 143);
    layoutIds.put(R.layout.likes_items, 144);
    layoutIds.put(R.layout.new_poll_story_items, 145);
    layoutIds.put(R.layout.new_row_announcement_item, 146);
    layoutIds.put(R.layout.new_row_assignment_item, 147);
    layoutIds.put(R.layout.new_row_class_story_announcement, 148);
    layoutIds.put(R.layout.new_row_class_story_assignment, 149);
    // Number 150 closes the third band with (150 - 1) / 50 = 2. Number 151 on the next line gives
    // 150 / 50 = 3 and is served by bindFourthGroup.
    layoutIds.put(R.layout.new_row_class_story_audio, 150);
    layoutIds.put(R.layout.new_row_class_story_image, 151);
    layoutIds.put(R.layout.new_row_class_story_poll, 152);
    layoutIds.put(R.layout.new_row_class_story_quiz_item, 153);
    layoutIds.put(R.layout.new_row_class_story_text, 154);
    layoutIds.put(R.layout.new_row_class_story_video, 155);
    layoutIds.put(R.layout.new_row_communication_item, 156);
    layoutIds.put(R.layout.new_view_quiz_story_items, 157);
    layoutIds.put(R.layout.polloptionvoted_items, 158);
    layoutIds.put(R.layout.row_activity_filter, 159);
    layoutIds.put(R.layout.row_all_transaction_item, 160);
    layoutIds.put(R.layout.row_division_filter, 161);
    layoutIds.put(R.layout.row_feescheckout_item, 162);
    layoutIds.put(R.layout.row_gallery_org_item, 163);
    layoutIds.put(R.layout.row_org_gallary_item, 164);
    layoutIds.put(R.layout.row_payfees_item, 165);
    layoutIds.put(R.layout.row_payfeeshistory_item, 166);
    layoutIds.put(R.layout.row_teacher_level_layout, 167);
    layoutIds.put(R.layout.row_upcoming_story_layout, 168);
    layoutIds.put(R.layout.schoolinfo_faculty_detail_layout, 169);
    layoutIds.put(R.layout.sort_student_layout, 170);
    layoutIds.put(R.layout.story_filter_menu, 171);
    layoutIds.put(R.layout.view_annoucement_select_group, 172);
    layoutIds.put(R.layout.view_assignment_alldetails_view, 173);
    layoutIds.put(R.layout.view_assignment_details_view, 174);
    layoutIds.put(R.layout.view_assignment_file_title, 175);
    layoutIds.put(R.layout.view_assignment_files_items, 176);
    layoutIds.put(R.layout.view_assignment_images_items, 177);
    layoutIds.put(R.layout.view_assignment_submitdetails_view, 178);
    layoutIds.put(R.layout.view_attendance_items, 179);
    layoutIds.put(R.layout.view_avatar_list_item, 180);
    layoutIds.put(R.layout.view_award_list_item, 181);
    layoutIds.put(R.layout.view_child_items, 182);
    layoutIds.put(R.layout.view_contact_items, 183);
    layoutIds.put(R.layout.view_create_addmember, 184);
    layoutIds.put(R.layout.view_custom_dailog_free_signup, 185);
    layoutIds.put(R.layout.view_custom_tablayout, 186);
    layoutIds.put(R.layout.view_dashboard_items_layout, 187);
    layoutIds.put(R.layout.view_dialog_my_groups_items, 188);
    layoutIds.put(R.layout.view_division_list_item_layout, 189);
    layoutIds.put(R.layout.view_gallary_of_pdf_items, 190);
    layoutIds.put(R.layout.view_groupdetail_items, 191);
    layoutIds.put(R.layout.view_mulitpleuser_list_items, 192);
    layoutIds.put(R.layout.view_myactivity_group_layout, 193);
    layoutIds.put(R.layout.view_mygroups_items, 194);
    layoutIds.put(R.layout.view_option_for_question_item, 195);
    layoutIds.put(R.layout.view_question_list_items, 196);
    layoutIds.put(R.layout.view_questionset_items, 197);
    layoutIds.put(R.layout.view_quiz_detail_items, 198);
    layoutIds.put(R.layout.view_quiz_result_items, 199);
    // Number 200 closes the fourth band with 199 / 50 = 3. Number 201 on the next line gives 200 /
    // 50 = 4, the last quotient getDataBinder has a branch for.
    layoutIds.put(R.layout.view_quiz_studentlist_items, 200);
    layoutIds.put(R.layout.view_school_faculty_detail_items, 201);
    layoutIds.put(R.layout.view_schoolinfo_gallery_items, 202);
    layoutIds.put(R.layout.view_select_subject_item, 203);
    layoutIds.put(R.layout.view_sender_communication_item, 204);
    layoutIds.put(R.layout.view_skill_list_item, 205);
    layoutIds.put(R.layout.view_standard_division_list_item_layout, 206);
    layoutIds.put(R.layout.view_sticker_item, 207);
    layoutIds.put(R.layout.view_student_attendance_list_item, 208);
    layoutIds.put(R.layout.view_student_items, 209);
    layoutIds.put(R.layout.view_teacher_items, 210);
    // Last entry, 211, gives 210 / 50 = 4 and is handled by bindFifthGroup. That band has room up
    // to 250, since (250 - 1) / 50 = 4. A number of 251 or more computes 5, which has no branch in
    // getDataBinder, so such a layout would silently get null unless a sixth method and branch
    // were added with it.
    layoutIds.put(R.layout.view_two_way_communication_item, 211);
  }

  /**
   * Handles case numbers 1 through 50. Each case accepts the view only when its tag equals the
   * exact string layout/<layout name>_0 for that case, and then returns a new binding built over
   * that view with the given component. Any other tag ends in an IllegalArgumentException whose
   * message names the layout and echoes the tag. A number without a case falls through to the null
   * at the end, which getDataBinder's band arithmetic keeps from happening for the numbers it
   * sends here.
   */
  private final ViewDataBinding bindFirstGroup(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked path: getDataBinder looks up R.layout.activity_add_new_announcement and gets 1. It
      // computes (1 - 1) / 50 = 0 and calls this method with tag already checked for null. A root
      // tag of layout/activity_add_new_announcement_0 then produces an AddAnnouncementBindingImpl
      // over that view. Any other value, even the same layout name with a different suffix, takes
      // the throw below.
      case  1:{
        // The string literal is the receiver of equals, so the tag, declared as Object, is
        // compared without a cast. A tag that is not a String simply fails the test instead of
        // raising a ClassCastException. Null cannot arrive here because getDataBinder rejects it
        // first.
        if ("layout/activity_add_new_announcement_0".equals(tag)) {
          return new AddAnnouncementBindingImpl(bindingComponent, view);
        }
        // Throwing instead of returning null turns a view whose root carries another layout's tag,
        // or a tag replaced after inflation, into an immediate error. The caller would otherwise
        // receive a null binding it might not check.
        throw new IllegalArgumentException("The tag for activity_add_new_announcement is invalid. Received: " + tag);
      }
      case  2:{
        if ("layout/activity_add_new_student_layout_0".equals(tag)) {
          // This binding class is written with its full package because it is not among the
          // imports; the construction is otherwise the same as in every other case. Whatever type
          // a caller casts the result to must be this class or one of its supertypes.
          return new com.dalverix.touchapp.databinding.CreateStudentBinding(bindingComponent, view);
        }
        // The message is built by string concatenation, so a non-String tag shows up through its
        // toString() and a String tag appears as is. That lets a failing inflation be matched to
        // the layout expected and the tag actually found on the root view.
        throw new IllegalArgumentException("The tag for activity_add_new_student_layout is invalid. Received: " + tag);
      }
      case  3:{
        if ("layout/activity_add_parents_layout_0".equals(tag)) {
          return new ParentsDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_parents_layout is invalid. Received: " + tag);
      }
      case  4:{
        if ("layout/activity_addnewassignment_layout_0".equals(tag)) {
          return new AssignmentBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_addnewassignment_layout is invalid. Received: " + tag);
      }
      case  5:{
        if ("layout/activity_annoucement_select_group_0".equals(tag)) {
          return new SelectValueBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_annoucement_select_group is invalid. Received: " + tag);
      }
      case  6:{
        if ("layout/activity_announcement_details_layout_0".equals(tag)) {
          return new AnnouncementDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_announcement_details_layout is invalid. Received: " + tag);
      }
      case  7:{
        if ("layout/activity_assignment_detail_layout_0".equals(tag)) {
          return new AssignmentDetailBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_assignment_detail_layout is invalid. Received: " + tag);
      }
      case  8:{
        if ("layout/activity_attend_quiz_layout_0".equals(tag)) {
          return new QuizAttendBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_attend_quiz_layout is invalid. Received: " + tag);
      }
      case  9:{
        if ("layout/activity_avtar_list_layout_0".equals(tag)) {
          // The class constructed follows from the case number, not from the layout's name.
          // activity_avtar_list_layout is number 9, so its binding is an
          // AttendanceSheetBindingImpl. view_avatar_list_item, number 180, gets AvatarBinding
          // instead. A caller must cast each result to the class its own case builds.
          return new AttendanceSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_avtar_list_layout is invalid. Received: " + tag);
      }
      case  10:{
        if ("layout/activity_award_layout_0".equals(tag)) {
          return new AwardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_award_layout is invalid. Received: " + tag);
      }
      case  11:{
        if ("layout/activity_checkout_layout_0".equals(tag)) {
          // Two payment layouts get two distinct classes. activity_checkout_layout, number 11,
          // yields FeesBindingImpl here, while activity_payfees_detail_layout, number 33, yields
          // FeesBinding. Code that inflates one of them and casts to the other's class fails at
          // run time unless one class extends the other.
          return new FeesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout_layout is invalid. Received: " + tag);
      }
      case  12:{
        if ("layout/activity_class_story_detail_0".equals(tag)) {
          return new PhotoViewerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_story_detail is invalid. Received: " + tag);
      }
      case  13:{
        if ("layout/activity_communication_detail_layout_0".equals(tag)) {
          return new FrameContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_communication_detail_layout is invalid. Received: " + tag);
      }
      case  14:{
        if ("layout/activity_congratulation_layout_0".equals(tag)) {
          return new NameTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_congratulation_layout is invalid. Received: " + tag);
      }
      case  15:{
        if ("layout/activity_create_communication_feedback_0".equals(tag)) {
          return new CreateCommunicationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_communication_feedback is invalid. Received: " + tag);
      }
      case  16:{
        if ("layout/activity_create_new_post_story_0".equals(tag)) {
          return new ClassStoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_new_post_story is invalid. Received: " + tag);
      }
      case  17:{
        if ("layout/activity_create_newgroup_layout_0".equals(tag)) {
          return new CreateGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_newgroup_layout is invalid. Received: " + tag);
      }
      case  18:{
        if ("layout/activity_create_newpoll_layout_0".equals(tag)) {
          return new CreatePollBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_newpoll_layout is invalid. Received: " + tag);
      }
      case  19:{
        if ("layout/activity_create_post_layout_0".equals(tag)) {
          return new CreateClassStoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_post_layout is invalid. Received: " + tag);
      }
      case  20:{
        if ("layout/activity_create_quiz_layout_0".equals(tag)) {
          return new CreateQuizBasicBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_quiz_layout is invalid. Received: " + tag);
      }
      case  21:{
        if ("layout/activity_division_list_layout_0".equals(tag)) {
          return new DivisionListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_division_list_layout is invalid. Received: " + tag);
      }
      case  22:{
        if ("layout/activity_forgotpwd_0".equals(tag)) {
          return new ForgotPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgotpwd is invalid. Received: " + tag);
      }
      case  23:{
        if ("layout/activity_free_reg_individual_verification_0".equals(tag)) {
          return new FreeVerificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_free_reg_individual_verification is invalid. Received: " + tag);
      }
      case  24:{
        if ("layout/activity_full_image_0".equals(tag)) {
          return new MediaPreviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_image is invalid. Received: " + tag);
      }
      case  25:{
        if ("layout/activity_gallery_layout_0".equals(tag)) {
          return new GalleryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery_layout is invalid. Received: " + tag);
      }
      case  26:{
        if ("layout/activity_group_detail_student_layout_0".equals(tag)) {
          // Cases 26 and 27 return GroupDetailBindingImpl and GroupDetailBindingImpl2. The tag
          // alone decides between them: a root view tagged layout/activity_groupdetail_layout_0
          // that reaches case 26 throws rather than being built as the other class.
          return new GroupDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_detail_student_layout is invalid. Received: " + tag);
      }
      case  27:{
        if ("layout/activity_groupdetail_layout_0".equals(tag)) {
          return new GroupDetailBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_groupdetail_layout is invalid. Received: " + tag);
      }
      case  28:{
        if ("layout/activity_introduction_0".equals(tag)) {
          return new OnboardingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_introduction is invalid. Received: " + tag);
      }
      case  29:{
        if ("layout/activity_main_0".equals(tag)) {
          // activity_main, number 29, yields MainActBindingImpl. app_bar_main, number 66 in
          // bindSecondGroup, yields a different class, MainActivityBindingImpl. The two names
          // differ only slightly, so each result must be cast to the class its own case
          // constructs.
          return new MainActBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  30:{
        if ("layout/activity_myprofile_edit_detail_0".equals(tag)) {
          return new EditProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_myprofile_edit_detail is invalid. Received: " + tag);
      }
      case  31:{
        if ("layout/activity_myprofile_layout_0".equals(tag)) {
          return new ProfileBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_myprofile_layout is invalid. Received: " + tag);
      }
      case  32:{
        if ("layout/activity_org_gallary_layout_0".equals(tag)) {
          return new GalleryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_org_gallary_layout is invalid. Received: " + tag);
      }
      case  33:{
        if ("layout/activity_payfees_detail_layout_0".equals(tag)) {
          return new FeesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payfees_detail_layout is invalid. Received: " + tag);
      }
      case  34:{
        if ("layout/activity_payment_status_layout_0".equals(tag)) {
          return new PaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_status_layout is invalid. Received: " + tag);
      }
      case  35:{
        if ("layout/activity_pdf_gallary_0".equals(tag)) {
          return new PdfListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_gallary is invalid. Received: " + tag);
      }
      case  36:{
        if ("layout/activity_poll_votedoptiondetail_layout_0".equals(tag)) {
          return new PollVotersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_poll_votedoptiondetail_layout is invalid. Received: " + tag);
      }
      case  37:{
        if ("layout/activity_polldetail_layout_0".equals(tag)) {
          return new PollStoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_polldetail_layout is invalid. Received: " + tag);
      }
      case  38:{
        if ("layout/activity_post_audiorecord_layout_0".equals(tag)) {
          return new RecordAudioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_audiorecord_layout is invalid. Received: " + tag);
      }
      case  39:{
        if ("layout/activity_post_youtube_layout_0".equals(tag)) {
          return new YoutubeLinkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_youtube_layout is invalid. Received: " + tag);
      }
      case  40:{
        if ("layout/activity_preview_0".equals(tag)) {
          return new CameraPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
      }
      case  41:{
        if ("layout/activity_quiz_classdetail_layout_0".equals(tag)) {
          return new ClassDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_quiz_classdetail_layout is invalid. Received: " + tag);
      }
      case  42:{
        if ("layout/activity_quiz_detail_layout_0".equals(tag)) {
          // activity_quiz_detail_layout maps to AssignmentDetailBinding. The same stem appears in
          // AssignmentDetailBinding4 (number 7), AssignmentDetailBindingImpl (number 64) and
          // AssignmentDetailBinding3 (number 173). The suffix, not the layout name, tells these
          // four classes apart.
          return new AssignmentDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_quiz_detail_layout is invalid. Received: " + tag);
      }
      case  43:{
        if ("layout/activity_quiz_option_detail_layout_0".equals(tag)) {
          return new QuestionOptionDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_quiz_option_detail_layout is invalid. Received: " + tag);
      }
      case  44:{
        if ("layout/activity_quiz_question_analytics_layout_0".equals(tag)) {
          return new StartQuizDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_quiz_question_analytics_layout is invalid. Received: " + tag);
      }
      case  45:{
        if ("layout/activity_quiz_questionlist_layout_0".equals(tag)) {
          return new QuizQuestionSetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_quiz_questionlist_layout is invalid. Received: " + tag);
      }
      case  46:{
        if ("layout/activity_quiz_result_layout_0".equals(tag)) {
          return new QuizResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_quiz_result_layout is invalid. Received: " + tag);
      }
      case  47:{
        if ("layout/activity_quiz_studentlist_layout_0".equals(tag)) {
          // Four different classes share the StudentListBinding stem. They are StudentListBinding
          // here (number 47), StudentListBinding2 (57), StudentListBindingImpl (126) and
          // StudentListBindingImpl2 (132). Each is tied to exactly one layout tag, so changing
          // which layout a screen inflates also changes the class the cast must name.
          return new StudentListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_quiz_studentlist_layout is invalid. Received: " + tag);
      }
      case  48:{
        if ("layout/activity_resetpwd_0".equals(tag)) {
          return new ResetPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_resetpwd is invalid. Received: " + tag);
      }
      case  49:{
        if ("layout/activity_review_assignment_layout_0".equals(tag)) {
          return new AssignmentReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_assignment_layout is invalid. Received: " + tag);
      }
      // Last case of this band. Numbers from 51 up are routed to other methods, so a case numbered
      // above 50 added to this switch would never be reached, and its layout would fall through to
      // null in the method that does receive it.
      case  50:{
        if ("layout/activity_school_info_gallery_fullview_layout_0".equals(tag)) {
          return new SchoolInfoGalleryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_info_gallery_fullview_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. With the current table and routing, every
    // number from 1 to 50 either returns a binding or throws before this point.
    return null;
  }

  /**
   * Covers case numbers 51 to 100, reached when (internalId - 1) / 50 equals 1. For example, 66
   * gives 65 / 50 = 1. It keeps the same contract as bindFirstGroup: an exact tag match constructs
   * the binding, a wrong tag throws IllegalArgumentException, and a number outside the cases
   * returns null.
   */
  private final ViewDataBinding bindSecondGroup(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked path: activity_select_member is number 51 in layoutIds, and (51 - 1) / 50 = 1. This
      // is therefore the first case reached through the second branch of getDataBinder. The tag
      // must be layout/activity_select_member_0 for CreateGroupBinding2 to be built.
      // CreateGroupBinding, without the suffix, belongs to number 17.
      case  51:{
        if ("layout/activity_select_member_0".equals(tag)) {
          return new CreateGroupBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_member is invalid. Received: " + tag);
      }
      case  52:{
        if ("layout/activity_select_questionset_layout_0".equals(tag)) {
          return new QuizDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_questionset_layout is invalid. Received: " + tag);
      }
      case  53:{
        if ("layout/activity_select_student_layout_0".equals(tag)) {
          return new StudentTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_student_layout is invalid. Received: " + tag);
      }
      case  54:{
        if ("layout/activity_select_subject_layout_0".equals(tag)) {
          return new SubjectListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_subject_layout is invalid. Received: " + tag);
      }
      case  55:{
        if ("layout/activity_signup_exiestconnect_layout_0".equals(tag)) {
          return new ConnectAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup_exiestconnect_layout is invalid. Received: " + tag);
      }
      case  56:{
        if ("layout/activity_skill_layout_0".equals(tag)) {
          return new SkillListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_skill_layout is invalid. Received: " + tag);
      }
      case  57:{
        if ("layout/activity_standard_division_list_layout_0".equals(tag)) {
          return new StudentListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_standard_division_list_layout is invalid. Received: " + tag);
      }
      case  58:{
        if ("layout/activity_sticker_layout_0".equals(tag)) {
          return new StickerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sticker_layout is invalid. Received: " + tag);
      }
      case  59:{
        if ("layout/activity_student_attendance_list_layout_0".equals(tag)) {
          return new AttendanceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_attendance_list_layout is invalid. Received: " + tag);
      }
      case  60:{
        if ("layout/activity_submit_assignment_layout_0".equals(tag)) {
          return new AssignmentFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit_assignment_layout is invalid. Received: " + tag);
      }
      case  61:{
        if ("layout/activity_teacher_layout_0".equals(tag)) {
          return new TeacherListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_teacher_layout is invalid. Received: " + tag);
      }
      case  62:{
        if ("layout/activity_teacher_level_details_0".equals(tag)) {
          // The result type here is TabsViewPagerBindingImpl, which does not follow from the
          // layout name activity_teacher_level_details. Callers of getDataBinder for this layout
          // id therefore receive a TabsViewPagerBindingImpl.
          return new TabsViewPagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_teacher_level_details is invalid. Received: " + tag);
      }
      case  63:{
        if ("layout/activity_view_all_transaction_layout_0".equals(tag)) {
          return new TransactionListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_all_transaction_layout is invalid. Received: " + tag);
      }
      case  64:{
        if ("layout/activity_view_assignment_detail_layout_0".equals(tag)) {
          return new AssignmentDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_assignment_detail_layout is invalid. Received: " + tag);
      }
      case  65:{
        if ("layout/activity_youtube_video_play_0".equals(tag)) {
          return new YouTubeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_youtube_video_play is invalid. Received: " + tag);
      }
      case  66:{
        if ("layout/app_bar_main_0".equals(tag)) {
          return new MainActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
      }
      case  67:{
        if ("layout/assignmentdetail_items_0".equals(tag)) {
          return new AssignmentMemberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for assignmentdetail_items is invalid. Received: " + tag);
      }
      case  68:{
        if ("layout/attendance_standard_0".equals(tag)) {
          // attendance_standard, number 68, yields NewAccountBindingImpl.
          // attendance_standard_items, number 69, yields RadioItemBindingImpl. Neither class name
          // follows from the layout it serves, so the case table is the place to look up which
          // type a cast must use.
          return new NewAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attendance_standard is invalid. Received: " + tag);
      }
      case  69:{
        if ("layout/attendance_standard_items_0".equals(tag)) {
          return new RadioItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attendance_standard_items is invalid. Received: " + tag);
      }
      case  70:{
        if ("layout/capture_video_0".equals(tag)) {
          // capture_video and capture_video_copy are kept apart by their tags. The check is an
          // exact equals, not a prefix test, so layout/capture_video_copy_0 does not satisfy this
          // case even though it begins with the same text. The copy's number, 71, leads to its own
          // case and its own class, VideoCameraBinding.
          return new CameraFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for capture_video is invalid. Received: " + tag);
      }
      case  71:{
        if ("layout/capture_video_copy_0".equals(tag)) {
          return new VideoCameraBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for capture_video_copy is invalid. Received: " + tag);
      }
      case  72:{
        if ("layout/comments_items_0".equals(tag)) {
          return new CommentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comments_items is invalid. Received: " + tag);
      }
      case  73:{
        if ("layout/comments_sheet_frame_0".equals(tag)) {
          return new CommentsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comments_sheet_frame is invalid. Received: " + tag);
      }
      case  74:{
        if ("layout/dialog_communication_detail_0".equals(tag)) {
          // dialog_communication_detail yields CommunicationListItemBinding. The two
          // communication-detail layouts get different classes:
          // activity_communication_detail_layout (13) gets FrameContainerBindingImpl and
          // fragment_communicationdetail_layout (96) gets ActivityCommunicationDetailBindingImpl.
          // The mapping is fixed per tag and does not depend on where the view is shown.
          return new CommunicationListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_communication_detail is invalid. Received: " + tag);
      }
      case  75:{
        if ("layout/dialog_groups_layout_0".equals(tag)) {
          return new TabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_groups_layout is invalid. Received: " + tag);
      }
      case  76:{
        if ("layout/dialog_otpby_view_0".equals(tag)) {
          return new OtpByBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_otpby_view is invalid. Received: " + tag);
      }
      case  77:{
        if ("layout/dialog_skill_award_0".equals(tag)) {
          return new SkillDetailDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_skill_award is invalid. Received: " + tag);
      }
      case  78:{
        if ("layout/dialog_student_attendance_layout_0".equals(tag)) {
          return new AttendanceDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_student_attendance_layout is invalid. Received: " + tag);
      }
      case  79:{
        if ("layout/dialog_verify_otp_view_0".equals(tag)) {
          return new OtpVerifyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_verify_otp_view is invalid. Received: " + tag);
      }
      case  80:{
        if ("layout/fragment_about_us_layout_0".equals(tag)) {
          return new AboutUsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_us_layout is invalid. Received: " + tag);
      }
      case  81:{
        if ("layout/fragment_aboutus_contact_layout_0".equals(tag)) {
          return new ContactDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aboutus_contact_layout is invalid. Received: " + tag);
      }
      case  82:{
        if ("layout/fragment_aboutus_detail_layout_0".equals(tag)) {
          return new AboutUsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aboutus_detail_layout is invalid. Received: " + tag);
      }
      case  83:{
        if ("layout/fragment_academic_level_0".equals(tag)) {
          return new LevelStoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_academic_level is invalid. Received: " + tag);
      }
      case  84:{
        if ("layout/fragment_annoucement_layout_0".equals(tag)) {
          return new AnnouncementBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_annoucement_layout is invalid. Received: " + tag);
      }
      case  85:{
        if ("layout/fragment_assigned_students_layout_0".equals(tag)) {
          return new MemberBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assigned_students_layout is invalid. Received: " + tag);
      }
      case  86:{
        if ("layout/fragment_assignment_story_layout_0".equals(tag)) {
          return new AssignmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assignment_story_layout is invalid. Received: " + tag);
      }
      case  87:{
        if ("layout/fragment_attendance_for_studentparent_layout_0".equals(tag)) {
          return new CalendarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attendance_for_studentparent_layout is invalid. Received: " + tag);
      }
      case  88:{
        if ("layout/fragment_attendance_layout_0".equals(tag)) {
          return new AttendanceBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attendance_layout is invalid. Received: " + tag);
      }
      case  89:{
        if ("layout/fragment_calander_0".equals(tag)) {
          return new AgendaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calander is invalid. Received: " + tag);
      }
      case  90:{
        if ("layout/fragment_camera_0".equals(tag)) {
          // fragment_camera, number 90, yields CameraBindingImpl. The two capture_video layouts,
          // numbers 70 and 71, yield CameraFragmentBinding and VideoCameraBinding. Three
          // camera-named classes thus belong to three tags, and only the matching tag gets past
          // the equality test.
          return new CameraBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
      }
      case  91:{
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new ChangePasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  92:{
        if ("layout/fragment_child_list_layout_0".equals(tag)) {
          return new ChildListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_child_list_layout is invalid. Received: " + tag);
      }
      case  93:{
        if ("layout/fragment_class_story_0".equals(tag)) {
          return new StoryListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_class_story is invalid. Received: " + tag);
      }
      case  94:{
        if ("layout/fragment_codeverification_layout_0".equals(tag)) {
          return new ActivityVerificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_codeverification_layout is invalid. Received: " + tag);
      }
      case  95:{
        if ("layout/fragment_communication_layout_0".equals(tag)) {
          return new ActivityCommunicationListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_communication_layout is invalid. Received: " + tag);
      }
      case  96:{
        if ("layout/fragment_communicationdetail_layout_0".equals(tag)) {
          return new ActivityCommunicationDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_communicationdetail_layout is invalid. Received: " + tag);
      }
      case  97:{
        if ("layout/fragment_create_free_account_0".equals(tag)) {
          return new ActivityFreeRegistrationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_free_account is invalid. Received: " + tag);
      }
      case  98:{
        if ("layout/fragment_dashboard_layout_0".equals(tag)) {
          return new DashboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_layout is invalid. Received: " + tag);
      }
      case  99:{
        if ("layout/fragment_dialog_my_groups_layout_0".equals(tag)) {
          return new MyGroupsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_my_groups_layout is invalid. Received: " + tag);
      }
      // Last case of the second band. (100 - 1) / 50 = 1 keeps number 100 here, while 101 is
      // routed to bindThirdGroup. A case for a number above 100 placed in this switch would not be
      // reached.
      case  100:{
        if ("layout/fragment_feemanagement_layout_0".equals(tag)) {
          return new FeesManagementBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feemanagement_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. Every number from 51 to 100 currently either
    // returns or throws first.
    return null;
  }

  /**
   * Covers case numbers 101 to 150, selected when (internalId - 1) / 50 equals 2. For example, 137
   * gives 136 / 50 = 2. It follows the same rules as the other bands: an exact tag equals builds
   * the binding, a mismatch throws IllegalArgumentException, and an uncovered number returns null.
   */
  private final ViewDataBinding bindThirdGroup(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked path: fragment_gallery is number 101, and (101 - 1) / 50 = 2 makes it the first
      // case reached through the third branch. RecyclerBinding is built only for the tag
      // layout/fragment_gallery_0. RecyclerBinding2, a separate class, belongs to number 118.
      case  101:{
        if ("layout/fragment_gallery_0".equals(tag)) {
          return new RecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
      }
      case  102:{
        if ("layout/fragment_group_detail_member_layout_0".equals(tag)) {
          return new GroupMembersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_detail_member_layout is invalid. Received: " + tag);
      }
      case  103:{
        if ("layout/fragment_groupactivity_layout_0".equals(tag)) {
          return new MyActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_groupactivity_layout is invalid. Received: " + tag);
      }
      case  104:{
        if ("layout/fragment_intro_slider_0".equals(tag)) {
          return new ItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intro_slider is invalid. Received: " + tag);
      }
      case  105:{
        if ("layout/fragment_join_groups_layout_0".equals(tag)) {
          return new JoinGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_join_groups_layout is invalid. Received: " + tag);
      }
      case  106:{
        if ("layout/fragment_lecturelist_layout_0".equals(tag)) {
          return new LectureListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lecturelist_layout is invalid. Received: " + tag);
      }
      case  107:{
        if ("layout/fragment_login_layout_0".equals(tag)) {
          return new LoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_layout is invalid. Received: " + tag);
      }
      case  108:{
        if ("layout/fragment_maingroup_layout_0".equals(tag)) {
          return new MainTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maingroup_layout is invalid. Received: " + tag);
      }
      case  109:{
        if ("layout/fragment_multiple_user_layout_0".equals(tag)) {
          return new SwitchAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multiple_user_layout is invalid. Received: " + tag);
      }
      case  110:{
        if ("layout/fragment_my_groups_layout_0".equals(tag)) {
          return new GroupListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_groups_layout is invalid. Received: " + tag);
      }
      case  111:{
        if ("layout/fragment_paid_registration_0".equals(tag)) {
          return new PaidSignupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paid_registration is invalid. Received: " + tag);
      }
      case  112:{
        if ("layout/fragment_parent_detail_layout_0".equals(tag)) {
          return new ParentDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parent_detail_layout is invalid. Received: " + tag);
      }
      case  113:{
        if ("layout/fragment_payfees_layout_0".equals(tag)) {
          return new PayFeesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payfees_layout is invalid. Received: " + tag);
      }
      case  114:{
        if ("layout/fragment_payhistory_layout_0".equals(tag)) {
          return new PayFeesHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payhistory_layout is invalid. Received: " + tag);
      }
      case  115:{
        if ("layout/fragment_poll_story_layout_0".equals(tag)) {
          return new PollListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_poll_story_layout is invalid. Received: " + tag);
      }
      case  116:{
        if ("layout/fragment_quiz_attend_view_0".equals(tag)) {
          // fragment_quiz_attend_view yields QuizOptionBinding. QuizOptionBindingImpl, returned
          // for view_option_for_question_item (number 195), is a different class. A caller must
          // cast each result to the class its own case constructs, not to a class whose name
          // merely looks related.
          return new QuizOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quiz_attend_view is invalid. Received: " + tag);
      }
      case  117:{
        if ("layout/fragment_quiz_story_layout_0".equals(tag)) {
          return new QuizListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quiz_story_layout is invalid. Received: " + tag);
      }
      case  118:{
        if ("layout/fragment_quizlist_assigned_student_layout_0".equals(tag)) {
          return new RecyclerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quizlist_assigned_student_layout is invalid. Received: " + tag);
      }
      case  119:{
        if ("layout/fragment_quizlist_attended_student_layout_0".equals(tag)) {
          return new MemberListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quizlist_attended_student_layout is invalid. Received: " + tag);
      }
      case  120:{
        if ("layout/fragment_quizlist_pending_student_layout_0".equals(tag)) {
          return new MemberDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quizlist_pending_student_layout is invalid. Received: " + tag);
      }
      case  121:{
        if ("layout/fragment_reviewed_students_layout_0".equals(tag)) {
          return new ReviewListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reviewed_students_layout is invalid. Received: " + tag);
      }
      case  122:{
        if ("layout/fragment_school_info_details_layout_0".equals(tag)) {
          return new SchoolInfoDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_school_info_details_layout is invalid. Received: " + tag);
      }
      case  123:{
        if ("layout/fragment_school_info_faculty_details_list_layout_0".equals(tag)) {
          return new FacultyListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_school_info_faculty_details_list_layout is invalid. Received: " + tag);
      }
      case  124:{
        if ("layout/fragment_school_info_gallery_layout_0".equals(tag)) {
          return new SchoolDataListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_school_info_gallery_layout is invalid. Received: " + tag);
      }
      case  125:{
        if ("layout/fragment_schoolinfo_layout_0".equals(tag)) {
          return new SchoolInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schoolinfo_layout is invalid. Received: " + tag);
      }
      case  126:{
        if ("layout/fragment_select_member_0".equals(tag)) {
          // fragment_select_member yields StudentListBindingImpl, while activity_select_member
          // (number 51) yields CreateGroupBinding2. The two select-member layouts share a name but
          // get unrelated classes, and each tag unlocks only its own.
          return new StudentListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_member is invalid. Received: " + tag);
      }
      case  127:{
        if ("layout/fragment_signup_free_individual_0".equals(tag)) {
          return new IndividualSignupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_free_individual is invalid. Received: " + tag);
      }
      case  128:{
        if ("layout/fragment_signup_free_organization_0".equals(tag)) {
          return new CreateOrganizationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_free_organization is invalid. Received: " + tag);
      }
      case  129:{
        if ("layout/fragment_signup_free_organization_admin_0".equals(tag)) {
          return new OrganizationSignupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_free_organization_admin is invalid. Received: " + tag);
      }
      case  130:{
        if ("layout/fragment_signup_mobile_verification_0".equals(tag)) {
          return new VerifyUserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_mobile_verification is invalid. Received: " + tag);
      }
      case  131:{
        if ("layout/fragment_student_detail_item_layout_0".equals(tag)) {
          return new RecyclerLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_student_detail_item_layout is invalid. Received: " + tag);
      }
      case  132:{
        if ("layout/fragment_student_list_layout_0".equals(tag)) {
          // The Impl2 suffix distinguishes this class from StudentListBindingImpl, built for
          // fragment_select_member (number 126). Which of the two a caller receives depends solely
          // on the root tag of the inflated view.
          return new StudentListBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_student_list_layout is invalid. Received: " + tag);
      }
      case  133:{
        if ("layout/fragment_students_layout_0".equals(tag)) {
          // fragment_students_layout yields StudentTabsBindingImpl. StudentTabsBinding, without
          // Impl, belongs to activity_select_student_layout (number 53). The same pattern of a
          // base-named and an Impl-named class for two layouts repeats across this mapper, and the
          // case number fixes which one comes back.
          return new StudentTabsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_students_layout is invalid. Received: " + tag);
      }
      case  134:{
        if ("layout/fragment_submited_students_layout_0".equals(tag)) {
          return new MemberListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_submited_students_layout is invalid. Received: " + tag);
      }
      case  135:{
        if ("layout/fragment_timetable_layout_0".equals(tag)) {
          return new TimeTableBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timetable_layout is invalid. Received: " + tag);
      }
      case  136:{
        if ("layout/fragment_upcomning_strory_0".equals(tag)) {
          // fragment_upcomning_strory, with that spelling, is number 136 and yields
          // StoryListBindingImpl2. fragment_class_story, number 93, yields StoryListBindingImpl.
          // The tag literal must match the layout name letter for letter, so correcting the
          // spelling in one place alone would break the match.
          return new StoryListBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upcomning_strory is invalid. Received: " + tag);
      }
      case  137:{
        if ("layout/fragment_video_preview_0".equals(tag)) {
          return new VideoPreviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_preview is invalid. Received: " + tag);
      }
      case  138:{
        if ("layout/fragment_you_tube_api_0".equals(tag)) {
          // fragment_you_tube_api yields YoutubeLinkBindingImpl. activity_post_youtube_layout (39)
          // yields YoutubeLinkBinding, and activity_youtube_video_play (65) yields
          // YouTubeBindingImpl. Three similarly named classes thus serve three separate tags.
          return new YoutubeLinkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_you_tube_api is invalid. Received: " + tag);
      }
      case  139:{
        if ("layout/fragmnet_set_security_layout_0".equals(tag)) {
          return new SetPinBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragmnet_set_security_layout is invalid. Received: " + tag);
      }
      case  140:{
        if ("layout/group_filter_layout_0".equals(tag)) {
          return new TabLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_filter_layout is invalid. Received: " + tag);
      }
      case  141:{
        if ("layout/lecture_items_0".equals(tag)) {
          return new TimetableDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lecture_items is invalid. Received: " + tag);
      }
      case  142:{
        if ("layout/lecture_items_student_0".equals(tag)) {
          return new TimetableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lecture_items_student is invalid. Received: " + tag);
      }
      case  143:{
        if ("layout/like_sheet_frame_0".equals(tag)) {
          return new LikesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for like_sheet_frame is invalid. Received: " + tag);
      }
      case  144:{
        if ("layout/likes_items_0".equals(tag)) {
          return new UserDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for likes_items is invalid. Received: " + tag);
      }
      case  145:{
        if ("layout/new_poll_story_items_0".equals(tag)) {
          return new PollStoryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_poll_story_items is invalid. Received: " + tag);
      }
      case  146:{
        if ("layout/new_row_announcement_item_0".equals(tag)) {
          return new AnnouncementStoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_row_announcement_item is invalid. Received: " + tag);
      }
      case  147:{
        if ("layout/new_row_assignment_item_0".equals(tag)) {
          return new AssignmentStoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_row_assignment_item is invalid. Received: " + tag);
      }
      case  148:{
        if ("layout/new_row_class_story_announcement_0".equals(tag)) {
          return new ClassStoryAnnouncementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_row_class_story_announcement is invalid. Received: " + tag);
      }
      case  149:{
        if ("layout/new_row_class_story_assignment_0".equals(tag)) {
          return new AssignmentStoryBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_row_class_story_assignment is invalid. Received: " + tag);
      }
      // Last case of the third band, since (150 - 1) / 50 = 2. The audio story row gets
      // MediaStoryBindingImpl, while the text story row, number 154, gets MediaStoryBindingImpl2
      // in the next method.
      case  150:{
        if ("layout/new_row_class_story_audio_0".equals(tag)) {
          return new MediaStoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_row_class_story_audio is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. Every number from 101 to 150 currently returns
    // or throws earlier.
    return null;
  }

  /**
   * Covers case numbers 151 to 200, selected when (internalId - 1) / 50 equals 3. For example, 187
   * gives 186 / 50 = 3. It keeps the same tag-equality check, IllegalArgumentException on mismatch
   * and null for an uncovered number as the other bands.
   */
  private final ViewDataBinding bindFourthGroup(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked path: new_row_class_story_image is number 151, and (151 - 1) / 50 = 3 routes it
      // here as the first case of this band. The binding built is ClassStoryAnnouncementBinding2,
      // which is not the same class as ClassStoryAnnouncementBindingImpl returned for
      // new_row_class_story_announcement (148).
      case  151:{
        if ("layout/new_row_class_story_image_0".equals(tag)) {
          return new ClassStoryAnnouncementBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_row_class_story_image is invalid. Received: " + tag);
      }
      case  152:{
        if ("layout/new_row_class_story_poll_0".equals(tag)) {
          return new ClassStoryPollBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_row_class_story_poll is invalid. Received: " + tag);
      }
      case  153:{
        if ("layout/new_row_class_story_quiz_item_0".equals(tag)) {
          return new QuizStoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_row_class_story_quiz_item is invalid. Received: " + tag);
      }
      case  154:{
        if ("layout/new_row_class_story_text_0".equals(tag)) {
          return new MediaStoryBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_row_class_story_text is invalid. Received: " + tag);
      }
      case  155:{
        if ("layout/new_row_class_story_video_0".equals(tag)) {
          return new ClassStoryItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_row_class_story_video is invalid. Received: " + tag);
      }
      case  156:{
        if ("layout/new_row_communication_item_0".equals(tag)) {
          return new CommunicationItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_row_communication_item is invalid. Received: " + tag);
      }
      case  157:{
        if ("layout/new_view_quiz_story_items_0".equals(tag)) {
          return new QuizStoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_view_quiz_story_items is invalid. Received: " + tag);
      }
      case  158:{
        if ("layout/polloptionvoted_items_0".equals(tag)) {
          return new PollVoterItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for polloptionvoted_items is invalid. Received: " + tag);
      }
      case  159:{
        if ("layout/row_activity_filter_0".equals(tag)) {
          // row_activity_filter yields DashboardItemBindingImpl. view_dashboard_items_layout (187)
          // yields DashboardItemBindingImpl2, and view_myactivity_group_layout (193) yields
          // DashboardDetailItemBindingImpl. These are three distinct classes chosen purely by case
          // number.
          return new DashboardItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_activity_filter is invalid. Received: " + tag);
      }
      case  160:{
        if ("layout/row_all_transaction_item_0".equals(tag)) {
          return new TransactionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_all_transaction_item is invalid. Received: " + tag);
      }
      case  161:{
        if ("layout/row_division_filter_0".equals(tag)) {
          // row_division_filter yields DivisionItemBindingImpl, whereas
          // view_division_list_item_layout (189) yields DivisionItemBindingImpl2. A list adapter
          // that inflates one layout and casts to the other class would fail at run time unless
          // one class extends the other.
          return new DivisionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_division_filter is invalid. Received: " + tag);
      }
      case  162:{
        if ("layout/row_feescheckout_item_0".equals(tag)) {
          return new FeesCollectionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_feescheckout_item is invalid. Received: " + tag);
      }
      case  163:{
        if ("layout/row_gallery_org_item_0".equals(tag)) {
          return new GalleryImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_gallery_org_item is invalid. Received: " + tag);
      }
      case  164:{
        if ("layout/row_org_gallary_item_0".equals(tag)) {
          return new AlbumItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_org_gallary_item is invalid. Received: " + tag);
      }
      case  165:{
        if ("layout/row_payfees_item_0".equals(tag)) {
          return new FeesSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_payfees_item is invalid. Received: " + tag);
      }
      case  166:{
        if ("layout/row_payfeeshistory_item_0".equals(tag)) {
          return new FeesReceiptBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_payfeeshistory_item is invalid. Received: " + tag);
      }
      case  167:{
        if ("layout/row_teacher_level_layout_0".equals(tag)) {
          return new AcademicLevelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_teacher_level_layout is invalid. Received: " + tag);
      }
      case  168:{
        if ("layout/row_upcoming_story_layout_0".equals(tag)) {
          return new UpcomingStoryDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_upcoming_story_layout is invalid. Received: " + tag);
      }
      case  169:{
        if ("layout/schoolinfo_faculty_detail_layout_0".equals(tag)) {
          return new FacultyDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for schoolinfo_faculty_detail_layout is invalid. Received: " + tag);
      }
      case  170:{
        if ("layout/sort_student_layout_0".equals(tag)) {
          return new SortOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sort_student_layout is invalid. Received: " + tag);
      }
      case  171:{
        if ("layout/story_filter_menu_0".equals(tag)) {
          return new RecyclerViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for story_filter_menu is invalid. Received: " + tag);
      }
      case  172:{
        if ("layout/view_annoucement_select_group_0".equals(tag)) {
          // Three group-item classes are spread over three tags. They are GroupItemBinding here
          // (172), GroupItemBindingImpl for view_dialog_my_groups_items (188) and
          // GroupItemBindingImpl2 for view_mygroups_items (194). Each tag check admits only its
          // own layout.
          return new GroupItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_annoucement_select_group is invalid. Received: " + tag);
      }
      case  173:{
        if ("layout/view_assignment_alldetails_view_0".equals(tag)) {
          return new AssignmentDetailBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_assignment_alldetails_view is invalid. Received: " + tag);
      }
      case  174:{
        if ("layout/view_assignment_details_view_0".equals(tag)) {
          return new ReviewDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_assignment_details_view is invalid. Received: " + tag);
      }
      case  175:{
        if ("layout/view_assignment_file_title_0".equals(tag)) {
          return new FileItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_assignment_file_title is invalid. Received: " + tag);
      }
      case  176:{
        if ("layout/view_assignment_files_items_0".equals(tag)) {
          return new FileListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_assignment_files_items is invalid. Received: " + tag);
      }
      case  177:{
        if ("layout/view_assignment_images_items_0".equals(tag)) {
          return new ImageListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_assignment_images_items is invalid. Received: " + tag);
      }
      case  178:{
        if ("layout/view_assignment_submitdetails_view_0".equals(tag)) {
          return new SubmitDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_assignment_submitdetails_view is invalid. Received: " + tag);
      }
      case  179:{
        if ("layout/view_attendance_items_0".equals(tag)) {
          return new AttendanceStoryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_attendance_items is invalid. Received: " + tag);
      }
      case  180:{
        if ("layout/view_avatar_list_item_0".equals(tag)) {
          return new AvatarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_avatar_list_item is invalid. Received: " + tag);
      }
      case  181:{
        if ("layout/view_award_list_item_0".equals(tag)) {
          return new AwardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_award_list_item is invalid. Received: " + tag);
      }
      case  182:{
        if ("layout/view_child_items_0".equals(tag)) {
          return new ChildBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_child_items is invalid. Received: " + tag);
      }
      case  183:{
        if ("layout/view_contact_items_0".equals(tag)) {
          return new ContactBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_contact_items is invalid. Received: " + tag);
      }
      case  184:{
        if ("layout/view_create_addmember_0".equals(tag)) {
          return new MemberBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_create_addmember is invalid. Received: " + tag);
      }
      case  185:{
        if ("layout/view_custom_dailog_free_signup_0".equals(tag)) {
          return new RadioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_custom_dailog_free_signup is invalid. Received: " + tag);
      }
      case  186:{
        if ("layout/view_custom_tablayout_0".equals(tag)) {
          // view_custom_tablayout yields ProgressBarBindingImpl. As elsewhere, the case number
          // decides the class and the layout name does not predict it, so a cast of the returned
          // binding must use this class or a supertype.
          return new ProgressBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_custom_tablayout is invalid. Received: " + tag);
      }
      case  187:{
        if ("layout/view_dashboard_items_layout_0".equals(tag)) {
          return new DashboardItemBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_dashboard_items_layout is invalid. Received: " + tag);
      }
      case  188:{
        if ("layout/view_dialog_my_groups_items_0".equals(tag)) {
          return new GroupItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_my_groups_items is invalid. Received: " + tag);
      }
      case  189:{
        if ("layout/view_division_list_item_layout_0".equals(tag)) {
          return new DivisionItemBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_division_list_item_layout is invalid. Received: " + tag);
      }
      case  190:{
        if ("layout/view_gallary_of_pdf_items_0".equals(tag)) {
          return new PdfFileItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_gallary_of_pdf_items is invalid. Received: " + tag);
      }
      case  191:{
        if ("layout/view_groupdetail_items_0".equals(tag)) {
          return new MemberItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_groupdetail_items is invalid. Received: " + tag);
      }
      case  192:{
        if ("layout/view_mulitpleuser_list_items_0".equals(tag)) {
          return new UserItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_mulitpleuser_list_items is invalid. Received: " + tag);
      }
      case  193:{
        if ("layout/view_myactivity_group_layout_0".equals(tag)) {
          return new DashboardDetailItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_myactivity_group_layout is invalid. Received: " + tag);
      }
      case  194:{
        if ("layout/view_mygroups_items_0".equals(tag)) {
          return new GroupItemBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_mygroups_items is invalid. Received: " + tag);
      }
      case  195:{
        if ("layout/view_option_for_question_item_0".equals(tag)) {
          return new QuizOptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_option_for_question_item is invalid. Received: " + tag);
      }
      case  196:{
        if ("layout/view_question_list_items_0".equals(tag)) {
          return new QuizQuestionOptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_question_list_items is invalid. Received: " + tag);
      }
      case  197:{
        if ("layout/view_questionset_items_0".equals(tag)) {
          return new QuizQuestionSetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_questionset_items is invalid. Received: " + tag);
      }
      case  198:{
        if ("layout/view_quiz_detail_items_0".equals(tag)) {
          return new QuizMemberListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_quiz_detail_items is invalid. Received: " + tag);
      }
      case  199:{
        if ("layout/view_quiz_result_items_0".equals(tag)) {
          return new QuizQuestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_quiz_result_items is invalid. Received: " + tag);
      }
      // Last case of the fourth band, since (200 - 1) / 50 = 3. Number 201 is routed to
      // bindFifthGroup, so new layouts numbered after 211 go to that method, not to this one.
      case  200:{
        if ("layout/view_quiz_studentlist_items_0".equals(tag)) {
          return new QuizMemberItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_quiz_studentlist_items is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. Every number from 151 to 200 currently returns
    // or throws first.
    return null;
  }

  /**
   * Covers case numbers 201 upward. The band computed by getDataBinder reaches 250, but only 201
   * to 211 have cases now. A number from 212 to 250 added to layoutIds without a case here would
   * be routed to this method and fall through to its final null.
   */
  private final ViewDataBinding bindFifthGroup(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked path: view_school_faculty_detail_items is number 201, and (201 - 1) / 50 = 4
      // selects the fifth branch. The tag must be layout/view_school_faculty_detail_items_0 for
      // SchoolFacultyItemBindingImpl to be returned.
      case  201:{
        if ("layout/view_school_faculty_detail_items_0".equals(tag)) {
          return new SchoolFacultyItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_school_faculty_detail_items is invalid. Received: " + tag);
      }
      case  202:{
        if ("layout/view_schoolinfo_gallery_items_0".equals(tag)) {
          return new SchoolGalleryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_schoolinfo_gallery_items is invalid. Received: " + tag);
      }
      case  203:{
        if ("layout/view_select_subject_item_0".equals(tag)) {
          return new SubjectItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_select_subject_item is invalid. Received: " + tag);
      }
      case  204:{
        if ("layout/view_sender_communication_item_0".equals(tag)) {
          // view_sender_communication_item yields TwoWayCommunicationItemBindingImpl, while
          // view_two_way_communication_item (211) yields TwoWayCommunicationBindingImpl. The
          // item-style name goes with the sender layout, so casts must follow the case table
          // rather than the names.
          return new TwoWayCommunicationItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_sender_communication_item is invalid. Received: " + tag);
      }
      case  205:{
        if ("layout/view_skill_list_item_0".equals(tag)) {
          return new SkillItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_skill_list_item is invalid. Received: " + tag);
      }
      case  206:{
        if ("layout/view_standard_division_list_item_layout_0".equals(tag)) {
          return new StandardDivisionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_standard_division_list_item_layout is invalid. Received: " + tag);
      }
      case  207:{
        if ("layout/view_sticker_item_0".equals(tag)) {
          return new StickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_sticker_item is invalid. Received: " + tag);
      }
      case  208:{
        if ("layout/view_student_attendance_list_item_0".equals(tag)) {
          return new StudentAttendanceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_student_attendance_list_item is invalid. Received: " + tag);
      }
      case  209:{
        if ("layout/view_student_items_0".equals(tag)) {
          return new StudentDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_student_items is invalid. Received: " + tag);
      }
      case  210:{
        if ("layout/view_teacher_items_0".equals(tag)) {
          return new TeacherDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_teacher_items is invalid. Received: " + tag);
      }
      // Highest number in use, matching the last put in layoutIds and the last entry of
      // LayoutTagMap. 210 / 50 = 4 routes it here.
      case  211:{
        if ("layout/view_two_way_communication_item_0".equals(tag)) {
          return new TwoWayCommunicationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_two_way_communication_item is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above, which the current tables limit to 212 to 250.
    // None of those numbers is stored in layoutIds.
    return null;
  }

  /**
   * Entry point for a single root view. It turns the layout resource id into a case number,
   * requires the root view to carry a tag, and hands both to one of the five bind methods. An id
   * missing from layoutIds returns null without reading the tag. A known layout whose tag is null
   * throws RuntimeException, and one whose tag is wrong throws IllegalArgumentException from the
   * bind method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A key absent from layoutIds yields 0, the SparseIntArray default. That is what happens for
    // any layout without an entry in the static table.
    int internalId = layoutIds.get(layoutId);
    // Testing > 0 before reading the tag means views of layouts this mapper does not handle never
    // reach the tag exception below. They fall straight through to the final null.
    if(internalId > 0) {
      Object tag = view.getTag();
      // A null tag is rejected here, before routing. The bind methods therefore never receive
      // null, and their equals checks only have to reject wrong values.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division maps each band of fifty to one switch: 1 to 50 give 0, 51 to 100 give 1,
      // 101 to 150 give 2, 151 to 200 give 3 and 201 to 250 give 4. For example, 137 gives 136 /
      // 50 = 2 and goes to bindThirdGroup. A quotient of 5 or more matches no branch and falls
      // through to the null at the end.
      switch((internalId - 1) / 50) {
        case 0: {
          return bindFirstGroup(bindingComponent, view, internalId, tag);
        }
        case 1: {
          return bindSecondGroup(bindingComponent, view, internalId, tag);
        }
        case 2: {
          return bindThirdGroup(bindingComponent, view, internalId, tag);
        }
        case 3: {
          return bindFourthGroup(bindingComponent, view, internalId, tag);
        }
        // Quotient 4 covers numbers 201 to 250. Only 201 to 211 are stored today, so any new
        // layout in this range needs an entry in layoutIds and a case in bindFifthGroup added
        // together.
        case 4: {
          return bindFifthGroup(bindingComponent, view, internalId, tag);
        }
      }
    }
    // Reached when the layout id is unknown, or when the quotient has no branch. In every other
    // case the chosen bind method's result, or its exception, is passed on unchanged.
    return null;
  }

  /**
   * Overload for a layout given as several root views. It checks its input but builds no binding.
   * A null or empty array and an unknown layout return null. A known layout whose first view has
   * no tag throws RuntimeException, and a known layout with a tagged first view reaches the final
   * null as well.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // Checked first so view[0] below is never read from a null or empty array, which would
    // otherwise throw NullPointerException or ArrayIndexOutOfBoundsException.
    if(view == null || view.length == 0) {
      return null;
    }
    // Uses the same convention as the single-view overload: a value above 0 means the layout is in
    // layoutIds, and 0 means it is not.
    if(layoutIds.get(layoutId) > 0) {
      // Only the first view's tag is inspected. Null tags on later elements of the array pass
      // without notice.
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    } else {
      return null;
    }
    // Reached for a known layout whose first view is tagged. No binding is constructed on any path
    // of this overload.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. It returns 0 for null and for
   * any string not in LayoutTagMap, such as a tag without the _0 suffix or a layout name spelled
   * differently from the map's key.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here avoids touching LayoutTagMap. A null tag therefore does not force the nested
    // class and its 211-entry map to be built, and the result, 0, matches what a miss in the map
    // would give.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTagMap.idsByTag runs that class's static initialiser. The map is
    // thus built on the first non-null lookup, not when this mapper class is loaded, and never if
    // getLayoutId is only called with null.
    Integer tmpVal = LayoutTagMap.idsByTag.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0
    // explicitly. Android uses 0 as the null resource id, which lets callers treat it as not
    // found, consistent with the 0 convention of layoutIds.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Lists further mappers a caller may consult when this one returns null or 0. Bindings for
   * layouts outside the 211 handled here can then be resolved by the data-binding library's own
   * mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added on the next line, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The dependency shares this class's simple name, DataBinderMapperImpl, so it is written with
    // its full package. An import of it would clash with the class being declared here.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A new list and a new library mapper are created on every call, and nothing is cached.
    // Callers that need the same instance more than once must keep the returned list themselves.
    return result;
  }

  /**
   * Holds the tag-to-layout map in its own nested class so that the JVM builds the map only when
   * getLayoutId first reads it. Java class initialisation runs the static block exactly once and
   * completes it before any code can read idsByTag.
   */
  private static class LayoutTagMap {
    /**
     * Keys are the same tag literals the bind methods compare against, and values are the R.layout
     * ids used as keys in layoutIds. A tag added here must be added with identical spelling there
     * and in the matching case, or getLayoutId and getDataBinder will disagree about that layout.
     * The initial capacity of 211 equals the number of puts below.
     */
    final static HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(211);
    static {
      // Worked round trip: getLayoutId with layout/activity_add_new_announcement_0 returns
      // R.layout.activity_add_new_announcement. layoutIds turns that id into 1, and case 1 of
      // bindFirstGroup accepts the same tag and builds AddAnnouncementBindingImpl.
      idsByTag.put("layout/activity_add_new_announcement_0", R.layout.activity_add_new_announcement);
      idsByTag.put("layout/activity_add_new_student_layout_0", R.layout.activity_add_new_student_layout);
      idsByTag.put("layout/activity_add_parents_layout_0", R.layout.activity_add_parents_layout);
      idsByTag.put("layout/activity_addnewassignment_layout_0", R.layout.activity_addnewassignment_layout);
      idsByTag.put("layout/activity_annoucement_select_group_0", R.layout.activity_annoucement_select_group);
      idsByTag.put("layout/activity_announcement_details_layout_0", R.layout.activity_announcement_details_layout);
      idsByTag.put("layout/activity_assignment_detail_layout_0", R.layout.activity_assignment_detail_layout);
      idsByTag.put("layout/activity_attend_quiz_layout_0", R.layout.activity_attend_quiz_layout);
      idsByTag.put("layout/activity_avtar_list_layout_0", R.layout.activity_avtar_list_layout);
      idsByTag.put("layout/activity_award_layout_0", R.layout.activity_award_layout);
      idsByTag.put("layout/activity_checkout_layout_0", R.layout.activity_checkout_layout);
      idsByTag.put("layout/activity_class_story_detail_0", R.layout.activity_class_story_detail);
      idsByTag.put("layout/activity_communication_detail_layout_0", R.layout.activity_communication_detail_layout);
      idsByTag.put("layout/activity_congratulation_layout_0", R.layout.activity_congratulation_layout);
      idsByTag.put("layout/activity_create_communication_feedback_0", R.layout.activity_create_communication_feedback);
      idsByTag.put("layout/activity_create_new_post_story_0", R.layout.activity_create_new_post_story);
      idsByTag.put("layout/activity_create_newgroup_layout_0", R.layout.activity_create_newgroup_layout);
      idsByTag.put("layout/activity_create_newpoll_layout_0", R.layout.activity_create_newpoll_layout);
      idsByTag.put("layout/activity_create_post_layout_0", R.layout.activity_create_post_layout);
      idsByTag.put("layout/activity_create_quiz_layout_0", R.layout.activity_create_quiz_layout);
      idsByTag.put("layout/activity_division_list_layout_0", R.layout.activity_division_list_layout);
      idsByTag.put("layout/activity_forgotpwd_0", R.layout.activity_forgotpwd);
      idsByTag.put("layout/activity_free_reg_individual_verification_0", R.layout.activity_free_reg_individual_verification);
      idsByTag.put("layout/activity_full_image_0", R.layout.activity_full_image);
      idsByTag.put("layout/activity_gallery_layout_0", R.layout.activity_gallery_layout);
      idsByTag.put("layout/activity_group_detail_student_layout_0", R.layout.activity_group_detail_student_layout);
      idsByTag.put("layout/activity_groupdetail_layout_0", R.layout.activity_groupdetail_layout);
      idsByTag.put("layout/activity_introduction_0", R.layout.activity_introduction);
      idsByTag.put("layout/activity_main_0", R.layout.activity_main);
      idsByTag.put("layout/activity_myprofile_edit_detail_0", R.layout.activity_myprofile_edit_detail);
      idsByTag.put("layout/activity_myprofile_layout_0", R.layout.activity_myprofile_layout);
      idsByTag.put("layout/activity_org_gallary_layout_0", R.layout.activity_org_gallary_layout);
      idsByTag.put("layout/activity_payfees_detail_layout_0", R.layout.activity_payfees_detail_layout);
      idsByTag.put("layout/activity_payment_status_layout_0", R.layout.activity_payment_status_layout);
      idsByTag.put("layout/activity_pdf_gallary_0", R.layout.activity_pdf_gallary);
      idsByTag.put("layout/activity_poll_votedoptiondetail_layout_0", R.layout.activity_poll_votedoptiondetail_layout);
      idsByTag.put("layout/activity_polldetail_layout_0", R.layout.activity_polldetail_layout);
      idsByTag.put("layout/activity_post_audiorecord_layout_0", R.layout.activity_post_audiorecord_layout);
      idsByTag.put("layout/activity_post_youtube_layout_0", R.layout.activity_post_youtube_layout);
      idsByTag.put("layout/activity_preview_0", R.layout.activity_preview);
      idsByTag.put("layout/activity_quiz_classdetail_layout_0", R.layout.activity_quiz_classdetail_layout);
      idsByTag.put("layout/activity_quiz_detail_layout_0", R.layout.activity_quiz_detail_layout);
      idsByTag.put("layout/activity_quiz_option_detail_layout_0", R.layout.activity_quiz_option_detail_layout);
      idsByTag.put("layout/activity_quiz_question_analytics_layout_0", R.layout.activity_quiz_question_analytics_layout);
      idsByTag.put("layout/activity_quiz_questionlist_layout_0", R.layout.activity_quiz_questionlist_layout);
      idsByTag.put("layout/activity_quiz_result_layout_0", R.layout.activity_quiz_result_layout);
      idsByTag.put("layout/activity_quiz_studentlist_layout_0", R.layout.activity_quiz_studentlist_layout);
      idsByTag.put("layout/activity_resetpwd_0", R.layout.activity_resetpwd);
      idsByTag.put("layout/activity_review_assignment_layout_0", R.layout.activity_review_assignment_layout);
      idsByTag.put("layout/activity_school_info_gallery_fullview_layout_0", R.layout.activity_school_info_gallery_fullview_layout);
      // Round trip at the second band: this tag resolves to R.layout.activity_select_member.
      // layoutIds maps that to 51, which (51 - 1) / 50 = 1 sends to bindSecondGroup, whose first
      // case compares against this same string.
      idsByTag.put("layout/activity_select_member_0", R.layout.activity_select_member);
      idsByTag.put("layout/activity_select_questionset_layout_0", R.layout.activity_select_questionset_layout);
      idsByTag.put("layout/activity_select_student_layout_0", R.layout.activity_select_student_layout);
      idsByTag.put("layout/activity_select_subject_layout_0", R.layout.activity_select_subject_layout);
      idsByTag.put("layout/activity_signup_exiestconnect_layout_0", R.layout.activity_signup_exiestconnect_layout);
      idsByTag.put("layout/activity_skill_layout_0", R.layout.activity_skill_layout);
      idsByTag.put("layout/activity_standard_division_list_layout_0", R.layout.activity_standard_division_list_layout);
      idsByTag.put("layout/activity_sticker_layout_0", R.layout.activity_sticker_layout);
      idsByTag.put("layout/activity_student_attendance_list_layout_0", R.layout.activity_student_attendance_list_layout);
      idsByTag.put("layout/activity_submit_assignment_layout_0", R.layout.activity_submit_assignment_layout);
      idsByTag.put("layout/activity_teacher_layout_0", R.layout.activity_teacher_layout);
      idsByTag.put("layout/activity_teacher_level_details_0", R.layout.activity_teacher_level_details);
      idsByTag.put("layout/activity_view_all_transaction_layout_0", R.layout.activity_view_all_transaction_layout);
      idsByTag.put("layout/activity_view_assignment_detail_layout_0", R.layout.activity_view_assignment_detail_layout);
      idsByTag.put("layout/activity_youtube_video_play_0", R.layout.activity_youtube_video_play);
      idsByTag.put("layout/app_bar_main_0", R.layout.app_bar_main);
      idsByTag.put("layout/assignmentdetail_items_0", R.layout.assignmentdetail_items);
      idsByTag.put("layout/attendance_standard_0", R.layout.attendance_standard);
      idsByTag.put("layout/attendance_standard_items_0", R.layout.attendance_standard_items);
      idsByTag.put("layout/capture_video_0", R.layout.capture_video);
      idsByTag.put("layout/capture_video_copy_0", R.layout.capture_video_copy);
      idsByTag.put("layout/comments_items_0", R.layout.comments_items);
      idsByTag.put("layout/comments_sheet_frame_0", R.layout.comments_sheet_frame);
      idsByTag.put("layout/dialog_communication_detail_0", R.layout.dialog_communication_detail);
      idsByTag.put("layout/dialog_groups_layout_0", R.layout.dialog_groups_layout);
      idsByTag.put("layout/dialog_otpby_view_0", R.layout.dialog_otpby_view);
      idsByTag.put("layout/dialog_skill_award_0", R.layout.dialog_skill_award);
      idsByTag.put("layout/dialog_student_attendance_layout_0", R.layout.dialog_student_attendance_layout);
      idsByTag.put("layout/dialog_verify_otp_view_0", R.layout.dialog_verify_otp_view);
      idsByTag.put("layout/fragment_about_us_layout_0", R.layout.fragment_about_us_layout);
      idsByTag.put("layout/fragment_aboutus_contact_layout_0", R.layout.fragment_aboutus_contact_layout);
      idsByTag.put("layout/fragment_aboutus_detail_layout_0", R.layout.fragment_aboutus_detail_layout);
      idsByTag.put("layout/fragment_academic_level_0", R.layout.fragment_academic_level);
      idsByTag.put("layout/fragment_annoucement_layout_0", R.layout.fragment_annoucement_layout);
      idsByTag.put("layout/fragment_assigned_students_layout_0", R.layout.fragment_assigned_students_layout);
      idsByTag.put("layout/fragment_assignment_story_layout_0", R.layout.fragment_assignment_story_layout);
      idsByTag.put("layout/fragment_attendance_for_studentparent_layout_0", R.layout.fragment_attendance_for_studentparent_layout);
      idsByTag.put("layout/fragment_attendance_layout_0", R.layout.fragment_attendance_layout);
      idsByTag.put("layout/fragment_calander_0", R.layout.fragment_calander);
      idsByTag.put("layout/fragment_camera_0", R.layout.fragment_camera);
      idsByTag.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      idsByTag.put("layout/fragment_child_list_layout_0", R.layout.fragment_child_list_layout);
      idsByTag.put("layout/fragment_class_story_0", R.layout.fragment_class_story);
      idsByTag.put("layout/fragment_codeverification_layout_0", R.layout.fragment_codeverification_layout);
      idsByTag.put("layout/fragment_communication_layout_0", R.layout.fragment_communication_layout);
      idsByTag.put("layout/fragment_communicationdetail_layout_0", R.layout.fragment_communicationdetail_layout);
      idsByTag.put("layout/fragment_create_free_account_0", R.layout.fragment_create_free_account);
      idsByTag.put("layout/fragment_dashboard_layout_0", R.layout.fragment_dashboard_layout);
      idsByTag.put("layout/fragment_dialog_my_groups_layout_0", R.layout.fragment_dialog_my_groups_layout);
      idsByTag.put("layout/fragment_feemanagement_layout_0", R.layout.fragment_feemanagement_layout);
      // Round trip at the third band: this tag resolves to R.layout.fragment_gallery, which is
      // number 101 in layoutIds. 100 / 50 = 2 sends it to bindThirdGroup, where case 101 builds
      // RecyclerBinding for the identical tag.
      idsByTag.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      idsByTag.put("layout/fragment_group_detail_member_layout_0", R.layout.fragment_group_detail_member_layout);
      idsByTag.put("layout/fragment_groupactivity_layout_0", R.layout.fragment_groupactivity_layout);
      idsByTag.put("layout/fragment_intro_slider_0", R.layout.fragment_intro_slider);
      idsByTag.put("layout/fragment_join_groups_layout_0", R.layout.fragment_join_groups_layout);
      idsByTag.put("layout/fragment_lecturelist_layout_0", R.layout.fragment_lecturelist_layout);
      idsByTag.put("layout/fragment_login_layout_0", R.layout.fragment_login_layout);
      idsByTag.put("layout/fragment_maingroup_layout_0", R.layout.fragment_maingroup_layout);
      idsByTag.put("layout/fragment_multiple_user_layout_0", R.layout.fragment_multiple_user_layout);
      idsByTag.put("layout/fragment_my_groups_layout_0", R.layout.fragment_my_groups_layout);
      idsByTag.put("layout/fragment_paid_registration_0", R.layout.fragment_paid_registration);
      idsByTag.put("layout/fragment_parent_detail_layout_0", R.layout.fragment_parent_detail_layout);
      idsByTag.put("layout/fragment_payfees_layout_0", R.layout.fragment_payfees_layout);
      idsByTag.put("layout/fragment_payhistory_layout_0", R.layout.fragment_payhistory_layout);
      idsByTag.put("layout/fragment_poll_story_layout_0", R.layout.fragment_poll_story_layout);
      idsByTag.put("layout/fragment_quiz_attend_view_0", R.layout.fragment_quiz_attend_view);
      idsByTag.put("layout/fragment_quiz_story_layout_0", R.layout.fragment_quiz_story_layout);
      idsByTag.put("layout/fragment_quizlist_assigned_student_layout_0", R.layout.fragment_quizlist_assigned_student_layout);
      idsByTag.put("layout/fragment_quizlist_attended_student_layout_0", R.layout.fragment_quizlist_attended_student_layout);
      idsByTag.put("layout/fragment_quizlist_pending_student_layout_0", R.layout.fragment_quizlist_pending_student_layout);
      idsByTag.put("layout/fragment_reviewed_students_layout_0", R.layout.fragment_reviewed_students_layout);
      idsByTag.put("layout/fragment_school_info_details_layout_0", R.layout.fragment_school_info_details_layout);
      idsByTag.put("layout/fragment_school_info_faculty_details_list_layout_0", R.layout.fragment_school_info_faculty_details_list_layout);
      idsByTag.put("layout/fragment_school_info_gallery_layout_0", R.layout.fragment_school_info_gallery_layout);
      idsByTag.put("layout/fragment_schoolinfo_layout_0", R.layout.fragment_schoolinfo_layout);
      idsByTag.put("layout/fragment_select_member_0", R.layout.fragment_select_member);
      idsByTag.put("layout/fragment_signup_free_individual_0", R.layout.fragment_signup_free_individual);
      idsByTag.put("layout/fragment_signup_free_organization_0", R.layout.fragment_signup_free_organization);
      idsByTag.put("layout/fragment_signup_free_organization_admin_0", R.layout.fragment_signup_free_organization_admin);
      idsByTag.put("layout/fragment_signup_mobile_verification_0", R.layout.fragment_signup_mobile_verification);
      idsByTag.put("layout/fragment_student_detail_item_layout_0", R.layout.fragment_student_detail_item_layout);
      idsByTag.put("layout/fragment_student_list_layout_0", R.layout.fragment_student_list_layout);
      idsByTag.put("layout/fragment_students_layout_0", R.layout.fragment_students_layout);
      idsByTag.put("layout/fragment_submited_students_layout_0", R.layout.fragment_submited_students_layout);
      idsByTag.put("layout/fragment_timetable_layout_0", R.layout.fragment_timetable_layout);
      idsByTag.put("layout/fragment_upcomning_strory_0", R.layout.fragment_upcomning_strory);
      idsByTag.put("layout/fragment_video_preview_0", R.layout.fragment_video_preview);
      idsByTag.put("layout/fragment_you_tube_api_0", R.layout.fragment_you_tube_api);
      idsByTag.put("layout/fragmnet_set_security_layout_0", R.layout.fragmnet_set_security_layout);
      idsByTag.put("layout/group_filter_layout_0", R.layout.group_filter_layout);
      idsByTag.put("layout/lecture_items_0", R.layout.lecture_items);
      idsByTag.put("layout/lecture_items_student_0", R.layout.lecture_items_student);
      idsByTag.put("layout/like_sheet_frame_0", R.layout.like_sheet_frame);
      idsByTag.put("layout/likes_items_0", R.layout.likes_items);
      idsByTag.put("layout/new_poll_story_items_0", R.layout.new_poll_story_items);
      idsByTag.put("layout/new_row_announcement_item_0", R.layout.new_row_announcement_item);
      idsByTag.put("layout/new_row_assignment_item_0", R.layout.new_row_assignment_item);
      idsByTag.put("layout/new_row_class_story_announcement_0", R.layout.new_row_class_story_announcement);
      idsByTag.put("layout/new_row_class_story_assignment_0", R.layout.new_row_class_story_assignment);
      idsByTag.put("layout/new_row_class_story_audio_0", R.layout.new_row_class_story_audio);
      // Round trip at the fourth band: this tag resolves to R.layout.new_row_class_story_image,
      // number 151. 150 / 50 = 3 reaches bindFourthGroup, and its first case builds
      // ClassStoryAnnouncementBinding2.
      idsByTag.put("layout/new_row_class_story_image_0", R.layout.new_row_class_story_image);
      idsByTag.put("layout/new_row_class_story_poll_0", R.layout.new_row_class_story_poll);
      idsByTag.put("layout/new_row_class_story_quiz_item_0", R.layout.new_row_class_story_quiz_item);
      idsByTag.put("layout/new_row_class_story_text_0", R.layout.new_row_class_story_text);
      idsByTag.put("layout/new_row_class_story_video_0", R.layout.new_row_class_story_video);
      idsByTag.put("layout/new_row_communication_item_0", R.layout.new_row_communication_item);
      idsByTag.put("layout/new_view_quiz_story_items_0", R.layout.new_view_quiz_story_items);
      idsByTag.put("layout/polloptionvoted_items_0", R.layout.polloptionvoted_items);
      idsByTag.put("layout/row_activity_filter_0", R.layout.row_activity_filter);
      idsByTag.put("layout/row_all_transaction_item_0", R.layout.row_all_transaction_item);
      idsByTag.put("layout/row_division_filter_0", R.layout.row_division_filter);
      idsByTag.put("layout/row_feescheckout_item_0", R.layout.row_feescheckout_item);
      idsByTag.put("layout/row_gallery_org_item_0", R.layout.row_gallery_org_item);
      idsByTag.put("layout/row_org_gallary_item_0", R.layout.row_org_gallary_item);
      idsByTag.put("layout/row_payfees_item_0", R.layout.row_payfees_item);
      idsByTag.put("layout/row_payfeeshistory_item_0", R.layout.row_payfeeshistory_item);
      idsByTag.put("layout/row_teacher_level_layout_0", R.layout.row_teacher_level_layout);
      idsByTag.put("layout/row_upcoming_story_layout_0", R.layout.row_upcoming_story_layout);
      idsByTag.put("layout/schoolinfo_faculty_detail_layout_0", R.layout.schoolinfo_faculty_detail_layout);
      idsByTag.put("layout/sort_student_layout_0", R.layout.sort_student_layout);
      idsByTag.put("layout/story_filter_menu_0", R.layout.story_filter_menu);
      idsByTag.put("layout/view_annoucement_select_group_0", R.layout.view_annoucement_select_group);
      idsByTag.put("layout/view_assignment_alldetails_view_0", R.layout.view_assignment_alldetails_view);
      idsByTag.put("layout/view_assignment_details_view_0", R.layout.view_assignment_details_view);
      idsByTag.put("layout/view_assignment_file_title_0", R.layout.view_assignment_file_title);
      idsByTag.put("layout/view_assignment_files_items_0", R.layout.view_assignment_files_items);
      idsByTag.put("layout/view_assignment_images_items_0", R.layout.view_assignment_images_items);
      idsByTag.put("layout/view_assignment_submitdetails_view_0", R.layout.view_assignment_submitdetails_view);
      idsByTag.put("layout/view_attendance_items_0", R.layout.view_attendance_items);
      idsByTag.put("layout/view_avatar_list_item_0", R.layout.view_avatar_list_item);
      idsByTag.put("layout/view_award_list_item_0", R.layout.view_award_list_item);
      idsByTag.put("layout/view_child_items_0", R.layout.view_child_items);
      idsByTag.put("layout/view_contact_items_0", R.layout.view_contact_items);
      idsByTag.put("layout/view_create_addmember_0", R.layout.view_create_addmember);
      idsByTag.put("layout/view_custom_dailog_free_signup_0", R.layout.view_custom_dailog_free_signup);
      idsByTag.put("layout/view_custom_tablayout_0", R.layout.view_custom_tablayout);
      idsByTag.put("layout/view_dashboard_items_layout_0", R.layout.view_dashboard_items_layout);
      idsByTag.put("layout/view_dialog_my_groups_items_0", R.layout.view_dialog_my_groups_items);
      idsByTag.put("layout/view_division_list_item_layout_0", R.layout.view_division_list_item_layout);
      idsByTag.put("layout/view_gallary_of_pdf_items_0", R.layout.view_gallary_of_pdf_items);
      idsByTag.put("layout/view_groupdetail_items_0", R.layout.view_groupdetail_items);
      idsByTag.put("layout/view_mulitpleuser_list_items_0", R.layout.view_mulitpleuser_list_items);
      idsByTag.put("layout/view_myactivity_group_layout_0", R.layout.view_myactivity_group_layout);
      idsByTag.put("layout/view_mygroups_items_0", R.layout.view_mygroups_items);
      idsByTag.put("layout/view_option_for_question_item_0", R.layout.view_option_for_question_item);
      idsByTag.put("layout/view_question_list_items_0", R.layout.view_question_list_items);
      idsByTag.put("layout/view_questionset_items_0", R.layout.view_questionset_items);
      idsByTag.put("layout/view_quiz_detail_items_0", R.layout.view_quiz_detail_items);
      idsByTag.put("layout/view_quiz_result_items_0", R.layout.view_quiz_result_items);
      idsByTag.put("layout/view_quiz_studentlist_items_0", R.layout.view_quiz_studentlist_items);
      // Round trip at the fifth band: this tag resolves to
      // R.layout.view_school_faculty_detail_items, number 201. 200 / 50 = 4 reaches
      // bindFifthGroup, and its first case builds SchoolFacultyItemBindingImpl.
      idsByTag.put("layout/view_school_faculty_detail_items_0", R.layout.view_school_faculty_detail_items);
      idsByTag.put("layout/view_schoolinfo_gallery_items_0", R.layout.view_schoolinfo_gallery_items);
      idsByTag.put("layout/view_select_subject_item_0", R.layout.view_select_subject_item);
      idsByTag.put("layout/view_sender_communication_item_0", R.layout.view_sender_communication_item);
      idsByTag.put("layout/view_skill_list_item_0", R.layout.view_skill_list_item);
      idsByTag.put("layout/view_standard_division_list_item_layout_0", R.layout.view_standard_division_list_item_layout);
      idsByTag.put("layout/view_sticker_item_0", R.layout.view_sticker_item);
      idsByTag.put("layout/view_student_attendance_list_item_0", R.layout.view_student_attendance_list_item);
      idsByTag.put("layout/view_student_items_0", R.layout.view_student_items);
      idsByTag.put("layout/view_teacher_items_0", R.layout.view_teacher_items);
      // Last of the 211 entries, matching number 211 in layoutIds and the final case of
      // bindFifthGroup. A repeated key added later would replace this value without warning, since
      // HashMap.put overwrites an existing mapping.
      idsByTag.put("layout/view_two_way_communication_item_0", R.layout.view_two_way_communication_item);
    }
  }
}
