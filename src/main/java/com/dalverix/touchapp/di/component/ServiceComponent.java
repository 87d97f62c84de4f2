package com.dalverix.touchapp.di.component;

import com.dalverix.touchapp.di.module.AnnouncementServiceFactory;
import com.dalverix.touchapp.di.module.AnnouncementServiceModule;
import com.dalverix.touchapp.di.module.AssignmentServiceFactory;
import com.dalverix.touchapp.di.module.AssignmentServiceModule;
import com.dalverix.touchapp.di.module.AttendanceServiceFactory;
import com.dalverix.touchapp.di.module.AttendanceServiceModule;
import com.dalverix.touchapp.di.module.AwardServiceFactory;
import com.dalverix.touchapp.di.module.AwardServiceModule;
import com.dalverix.touchapp.di.module.CalendarServiceFactory;
import com.dalverix.touchapp.di.module.CalendarServiceModule;
import com.dalverix.touchapp.di.module.ClassStoryServiceFactory;
import com.dalverix.touchapp.di.module.ClassStoryServiceModule;
import com.dalverix.touchapp.di.module.CommunicationServiceFactory;
import com.dalverix.touchapp.di.module.CommunicationServiceModule;
import com.dalverix.touchapp.di.module.GroupServiceFactory;
import com.dalverix.touchapp.di.module.GroupServiceModule;
import com.dalverix.touchapp.di.module.PayFeesServiceFactory;
import com.dalverix.touchapp.di.module.PayFeesServiceModule;
import com.dalverix.touchapp.di.module.PinSecurityServiceFactory;
import com.dalverix.touchapp.di.module.PinSecurityServiceModule;
import com.dalverix.touchapp.di.module.PollServiceFactory;
import com.dalverix.touchapp.di.module.PollServiceModule;
import com.dalverix.touchapp.di.module.ProfileServiceFactory;
import com.dalverix.touchapp.di.module.ProfileServiceModule;
import com.dalverix.touchapp.di.module.QuizServiceFactory;
import com.dalverix.touchapp.di.module.QuizServiceModule;
import com.dalverix.touchapp.di.module.SchoolInfoServiceFactory;
import com.dalverix.touchapp.di.module.SchoolInfoServiceModule;
import com.dalverix.touchapp.di.module.SkillServiceFactory;
import com.dalverix.touchapp.di.module.SkillServiceModule;
import com.dalverix.touchapp.di.module.StudentServiceFactory;
import com.dalverix.touchapp.di.module.StudentServiceModule;
import com.dalverix.touchapp.di.module.SwitchAccountServiceFactory;
import com.dalverix.touchapp.di.module.SwitchAccountServiceModule;
import com.dalverix.touchapp.di.module.TimeTableServiceFactory;
import com.dalverix.touchapp.di.module.TimeTableServiceModule;
import com.dalverix.touchapp.di.module.UpcomingStoryServiceFactory;
import com.dalverix.touchapp.di.module.UpcomingStoryServiceModule;
import com.dalverix.touchapp.di.module.UserAuthenticationServiceFactory;
import com.dalverix.touchapp.di.module.UserAuthenticationServiceModule;
import com.dalverix.touchapp.model.state.AnnouncementServiceInterface;
import com.dalverix.touchapp.model.state.AssignmentServicesInterface;
import com.dalverix.touchapp.model.state.AttendanceServiceInterface;
import com.dalverix.touchapp.model.state.AwardServiceInterface;
import com.dalverix.touchapp.model.state.CalanderServiceInterface;
import com.dalverix.touchapp.model.state.ClassStoryServicesInterface;
import com.dalverix.touchapp.model.state.CommunicationServiceInterface;
import com.dalverix.touchapp.model.state.GroupServiceInterface;
import com.dalverix.touchapp.model.state.MyProfileServiceInterface;
import com.dalverix.touchapp.model.state.PayFeesServiceInterface;
import com.dalverix.touchapp.model.state.PinSecurityServiceInterface;
import com.dalverix.touchapp.model.state.PollServiceInterface;
import com.dalverix.touchapp.model.state.QuizServiceInterface;
import com.dalverix.touchapp.model.state.SchoolInfoServiceInterface;
import com.dalverix.touchapp.model.state.SkillServiceInterface;
import com.dalverix.touchapp.model.state.StudentServiceInterface;
import com.dalverix.touchapp.model.state.SwitchAccountServicesInterface;
import com.dalverix.touchapp.model.state.TimeTableServicesInterface;
import com.dalverix.touchapp.model.state.UpcomningStoryServicesInterface;
import com.dalverix.touchapp.model.state.UserAuthenticationServiceInterface;
import com.dalverix.touchapp.presenter.AnnouncementGroupPresenter;
import com.dalverix.touchapp.presenter.AnnouncementGroupPresenter_MembersInjector;
import com.dalverix.touchapp.presenter.AnnouncementPresenter;
import com.dalverix.touchapp.presenter.AnnouncementPresenter2;
import com.dalverix.touchapp.presenter.AnnouncementPresenterMembersInjector;
import com.dalverix.touchapp.presenter.AnnouncementPresenter_MembersInjector;
import com.dalverix.touchapp.presenter.AssignmentMembersInjector;
import com.dalverix.touchapp.presenter.AssignmentPresenter;
import com.dalverix.touchapp.presenter.AssignmentPresenter2;
import com.dalverix.touchapp.presenter.AssignmentPresenter_MembersInjector;
import com.dalverix.touchapp.presenter.AttendanceMembersInjector;
import com.dalverix.touchapp.presenter.AttendancePresenter;
import com.dalverix.touchapp.presenter.AttendancePresenter2;
import com.dalverix.touchapp.presenter.AttendancePresenterMembersInjector;
import com.dalverix.touchapp.presenter.AttendancePresenter_MembersInjector;
import com.dalverix.touchapp.presenter.AttendanceViewModel;
import com.dalverix.touchapp.presenter.AwardMembersInjector;
import com.dalverix.touchapp.presenter.AwardViewModel;
import com.dalverix.touchapp.presenter.CalendarMembersInjector;
import com.dalverix.touchapp.presenter.CalendarViewModel;
import com.dalverix.touchapp.presenter.ClassStoryPresenter;
import com.dalverix.touchapp.presenter.ClassStoryPresenterInjector;
import com.dalverix.touchapp.presenter.CommunicationPresenter;
import com.dalverix.touchapp.presenter.CommunicationPresenter2;
import com.dalverix.touchapp.presenter.CommunicationPresenterMembersInjector;
import com.dalverix.touchapp.presenter.CommunicationPresenter_MembersInjector;
import com.dalverix.touchapp.presenter.FeesPresenter;
import com.dalverix.touchapp.presenter.FeesPresenterMembersInjector;
import com.dalverix.touchapp.presenter.ForgotPasswordPresenter;
import com.dalverix.touchapp.presenter.ForgotPasswordPresenter_MembersInjector;
import com.dalverix.touchapp.presenter.GroupListPresenter;
import com.dalverix.touchapp.presenter.GroupListPresenter_MembersInjector;
import com.dalverix.touchapp.presenter.GroupPresenter;
import com.dalverix.touchapp.presenter.GroupPresenterMembersInjector;
import com.dalverix.touchapp.presenter.LoginPresenter;
import com.dalverix.touchapp.presenter.LoginPresenterMembersInjector;
import com.dalverix.touchapp.presenter.MemberListPresenter;
import com.dalverix.touchapp.presenter.MemberListPresenter_MembersInjector;
import com.dalverix.touchapp.presenter.OrganizationPresenter;
import com.dalverix.touchapp.presenter.OrganizationPresenter_MembersInjector;
import com.dalverix.touchapp.presenter.PasswordPresenter;
import com.dalverix.touchapp.presenter.PasswordPresenter_MembersInjector;
import com.dalverix.touchapp.presenter.PinSecurityPresenter;
import com.dalverix.touchapp.presenter.PinSecurityPresenterMembersInjector;
import com.dalverix.touchapp.presenter.PollMembersInjector;
import com.dalverix.touchapp.presenter.PollPresenter;
import com.dalverix.touchapp.presenter.PollPresenter2;
import com.dalverix.touchapp.presenter.PollPresenter_MembersInjector;
import com.dalverix.touchapp.presenter.PollVotersPresenter;
import com.dalverix.touchapp.presenter.PollVotersPresenterMembersInjector;
import com.dalverix.touchapp.presenter.ProfilePresenter;
import com.dalverix.touchapp.presenter.ProfilePresenterMembersInjector;
import com.dalverix.touchapp.presenter.ProfileMembersInjector;
import com.dalverix.touchapp.presenter.ProfileViewModel;
import com.dalverix.touchapp.presenter.QuizMembersInjector;
import com.dalverix.touchapp.presenter.QuizPresenter;
import com.dalverix.touchapp.presenter.QuizPresenterMembersInjector;
import com.dalverix.touchapp.presenter.QuizStoryPresenter;
import com.dalverix.touchapp.presenter.RegistrationPresenter;
import com.dalverix.touchapp.presenter.RegistrationPresenter_MembersInjector;
import com.dalverix.touchapp.presenter.SchoolInfoPresenter;
import com.dalverix.touchapp.presenter.SchoolInfoPresenter_MembersInjector;
import com.dalverix.touchapp.presenter.SkillPresenter;
import com.dalverix.touchapp.presenter.SkillPresenterMembersInjector;
import com.dalverix.touchapp.presenter.StudentListPresenter;
import com.dalverix.touchapp.presenter.StudentListPresenter_MembersInjector;
import com.dalverix.touchapp.presenter.StudentPresenter;
import com.dalverix.touchapp.presenter.StudentPresenter2;
import com.dalverix.touchapp.presenter.StudentPresenter_MembersInjector;
import com.dalverix.touchapp.presenter.StudentPresenter_MembersInjector2;
import com.dalverix.touchapp.presenter.SwitchAccountPresenter;
import com.dalverix.touchapp.presenter.SwitchAccountPresenter_MembersInjector;
import com.dalverix.touchapp.presenter.TimeTablePresenter;
import com.dalverix.touchapp.presenter.TimeTablePresenter_MembersInjector;
import com.dalverix.touchapp.presenter.UpcomingStoryPresenter;
import com.dalverix.touchapp.presenter.UpcomingStoryPresenter_MembersInjector;
import com.dalverix.touchapp.presenter.UserAccountPresenter;
import com.dalverix.touchapp.presenter.UserAccountPresenterMembersInjector;
import com.dalverix.touchapp.presenter.UserAuthPresenter;
import com.dalverix.touchapp.presenter.UserAuthPresenter_MembersInjector;

import javax.inject.Provider;

import retrofit2.m;

/**
 * Fills presenters of each type from the service that matches it. Services are created once in
 * initialize and shared by every visit call on this instance.
 */
public final class ServiceComponent implements ModelVisitor {
    private Provider<m> retrofit;
    private Provider<UserAuthenticationServiceInterface> userAuthenticationService;
    /**
     * Each injector field is assigned once in initialize and never reassigned afterwards.
     */
    private a.a_2<UserAccountPresenter> userAccountPresenterMembersInjector;
    private a.a_2<UserAuthPresenter> userAuthPresenterMembersInjector;
    private a.a_2<ForgotPasswordPresenter> forgotPasswordPresenterMembersInjector;
    private a.a_2<PasswordPresenter> passwordPresenterMembersInjector;
    private a.a_2<LoginPresenter> loginPresenterMembersInjector;
    private a.a_2<OrganizationPresenter> organizationPresenterMembersInjector;
    private a.a_2<RegistrationPresenter> registrationPresenterMembersInjector;
    private Provider<AnnouncementServiceInterface> announcementService;
    private a.a_2<AnnouncementPresenter2> announcementPresenter2MembersInjector;
    private a.a_2<AnnouncementPresenter> announcementPresenterMembersInjector;
    private a.a_2<AnnouncementGroupPresenter> announcementGroupPresenterMembersInjector;
    private Provider<GroupServiceInterface> groupService;
    private a.a_2<GroupPresenter> groupPresenterMembersInjector;
    private a.a_2<MemberListPresenter> memberListPresenterMembersInjector;
    private a.a_2<GroupListPresenter> groupListPresenterMembersInjector;
    private Provider<PollServiceInterface> pollService;
    private a.a_2<PollPresenter> pollPresenterMembersInjector;
    private a.a_2<PollPresenter2> pollPresenter2MembersInjector;
    private a.a_2<PollVotersPresenter> pollVotersPresenterMembersInjector;
    private Provider<QuizServiceInterface> quizService;
    private a.a_2<QuizStoryPresenter> quizStoryPresenterMembersInjector;
    private Provider<StudentServiceInterface> studentService;
    private a.a_2<StudentListPresenter> studentListPresenterMembersInjector;
    private a.a_2<StudentPresenter> studentPresenterMembersInjector;
    private a.a_2<QuizPresenter> quizPresenterMembersInjector;
    private Provider<SchoolInfoServiceInterface> schoolInfoService;
    private a.a_2<SchoolInfoPresenter> schoolInfoPresenterMembersInjector;
    private Provider<CalanderServiceInterface> calanderService;
    private a.a_2<CalendarViewModel> calendarViewModelMembersInjector;
    private Provider<SwitchAccountServicesInterface> switchAccountService;
    private a.a_2<SwitchAccountPresenter> switchAccountPresenterMembersInjector;
    private Provider<TimeTableServicesInterface> timeTableService;
    private a.a_2<TimeTablePresenter> timeTablePresenterMembersInjector;
    private Provider<ClassStoryServicesInterface> classStoryService;
    private a.a_2<ClassStoryPresenter> classStoryPresenterInjector;
    private Provider<AssignmentServicesInterface> assignmentService;
    private a.a_2<AssignmentPresenter2> assignmentPresenter2MembersInjector;
    private a.a_2<AssignmentPresenter> assignmentPresenterMembersInjector;
    private Provider<AttendanceServiceInterface> attendanceService;
    private a.a_2<AttendanceViewModel> attendanceViewModelMembersInjector;
    private a.a_2<AttendancePresenter> attendancePresenterMembersInjector;
    private a.a_2<AttendancePresenter2> attendancePresenter2MembersInjector;
    private Provider<SkillServiceInterface> skillService;
    private a.a_2<SkillPresenter> skillPresenterMembersInjector;
    private Provider<AwardServiceInterface> awardService;
    private a.a_2<AwardViewModel> awardViewModelMembersInjector;
    private Provider<MyProfileServiceInterface> myProfileService;
    private a.a_2<ProfilePresenter> profilePresenterMembersInjector;
    private a.a_2<ProfileViewModel> profileViewModelMembersInjector;
    private Provider<CommunicationServiceInterface> communicationService;
    private a.a_2<CommunicationPresenter> communicationPresenterMembersInjector;
    private a.a_2<CommunicationPresenter2> communicationPresenter2MembersInjector;
    private a.a_2<StudentPresenter2> studentPresenter2MembersInjector;
    private Provider<UpcomningStoryServicesInterface> upcomingStoryService;
    private a.a_2<UpcomingStoryPresenter> upcomingStoryPresenterMembersInjector;
    private Provider<PinSecurityServiceInterface> pinSecurityService;
    private a.a_2<PinSecurityPresenter> pinSecurityPresenterMembersInjector;
    private Provider<PayFeesServiceInterface> payFeesService;
    private a.a_2<FeesPresenter> feesPresenterMembersInjector;

    /**
     * The constructor is private and only Builder.build calls it, so builder is never null here.
     * The assert is checked only when assertions are enabled.
     */
    private ServiceComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters. Every service reads retrofit, so retrofit must stay first. Each injector
     * reads a service field assigned above it, and a line moved above its service would pass a
     * still-null field to create.
     */
    private void initialize(final Builder builder) {
        // Retrofit comes from the parent application component.
        this.retrofit =
                new a.a.b_2<m>() {
                    // This copies the value from the builder when the provider is created. Later
                    // setAppComponent calls on the builder do not reach this component.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public m get() {
                        // Each get asks appComponent for retrofit again, because this wrapper
                        // keeps no instance of its own.
                        return retrofit();
                    }

                    public m retrofit() {
                        // The message states the rule that AppComponent.retrofit() is not marked
                        // nullable.
                        return a.a.c_2.a(
                                appComponent.retrofit(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The seven injectors below all receive this same provider object.
        this.userAuthenticationService =
                a.a.a_2.a(
                        UserAuthenticationServiceFactory.create(
                                builder.userAuthenticationServiceModule, retrofit));
        this.userAccountPresenterMembersInjector =
                UserAccountPresenterMembersInjector.create(userAuthenticationService);
        this.userAuthPresenterMembersInjector =
                UserAuthPresenter_MembersInjector.create(userAuthenticationService);
        this.forgotPasswordPresenterMembersInjector =
                ForgotPasswordPresenter_MembersInjector.create(userAuthenticationService);
        this.passwordPresenterMembersInjector =
                PasswordPresenter_MembersInjector.create(userAuthenticationService);
        this.loginPresenterMembersInjector =
                LoginPresenterMembersInjector.create(userAuthenticationService);
        this.organizationPresenterMembersInjector =
                OrganizationPresenter_MembersInjector.create(userAuthenticationService);
        this.registrationPresenterMembersInjector =
                RegistrationPresenter_MembersInjector.create(userAuthenticationService);
        // Keep the pairings: announcementPresenter2MembersInjector comes from
        // AnnouncementPresenter_MembersInjector, and announcementPresenterMembersInjector comes
        // from AnnouncementPresenterMembersInjector.
        this.announcementService =
                a.a.a_2.a(AnnouncementServiceFactory.create(builder.announcementServiceModule, retrofit));
        this.announcementPresenter2MembersInjector =
                AnnouncementPresenter_MembersInjector.create(announcementService);
        this.announcementPresenterMembersInjector =
                AnnouncementPresenterMembersInjector.create(announcementService);
        this.announcementGroupPresenterMembersInjector =
                AnnouncementGroupPresenter_MembersInjector.create(announcementService);
        // groupService must be assigned before classStoryPresenterInjector, which reads it as well
        // as classStoryService.
        this.groupService =
                a.a.a_2.a(GroupServiceFactory.create(builder.groupServiceModule, retrofit));
        this.groupPresenterMembersInjector = GroupPresenterMembersInjector.create(groupService);
        this.memberListPresenterMembersInjector =
                MemberListPresenter_MembersInjector.create(groupService);
        this.groupListPresenterMembersInjector =
                GroupListPresenter_MembersInjector.create(groupService);
        // pollPresenter2MembersInjector is built by PollMembersInjector, not by a factory named
        // after PollPresenter2.
        this.pollService = a.a.a_2.a(PollServiceFactory.create(builder.pollServiceModule, retrofit));
        this.pollPresenterMembersInjector = PollPresenter_MembersInjector.create(pollService);
        this.pollPresenter2MembersInjector = PollMembersInjector.create(pollService);
        this.pollVotersPresenterMembersInjector =
                PollVotersPresenterMembersInjector.create(pollService);
        // quizService is read twice: here for QuizStoryPresenter, and further down, after the
        // student block, for QuizPresenter.
        this.quizService = a.a.a_2.a(QuizServiceFactory.create(builder.quizServiceModule, retrofit));
        this.quizStoryPresenterMembersInjector = QuizMembersInjector.create(quizService);
        // studentService feeds three injectors, and the last of them is created near the end of
        // this method.
        this.studentService =
                a.a.a_2.a(StudentServiceFactory.create(builder.studentServiceModule, retrofit));
        this.studentListPresenterMembersInjector =
                StudentListPresenter_MembersInjector.create(studentService);
        this.studentPresenterMembersInjector =
                StudentPresenter_MembersInjector.create(studentService);
        // This may move anywhere below quizService. Its place after the student block is not
        // required.
        this.quizPresenterMembersInjector = QuizPresenterMembersInjector.create(quizService);
        this.schoolInfoService =
                a.a.a_2.a(SchoolInfoServiceFactory.create(builder.schoolInfoServiceModule, retrofit));
        this.schoolInfoPresenterMembersInjector =
                SchoolInfoPresenter_MembersInjector.create(schoolInfoService);
        this.calanderService =
                a.a.a_2.a(CalendarServiceFactory.create(builder.calendarServiceModule, retrofit));
        this.calendarViewModelMembersInjector = CalendarMembersInjector.create(calanderService);
        this.switchAccountService =
                a.a.a_2.a(
                        SwitchAccountServiceFactory.create(builder.switchAccountServiceModule, retrofit));
        this.switchAccountPresenterMembersInjector =
                SwitchAccountPresenter_MembersInjector.create(switchAccountService);
        this.timeTableService =
                a.a.a_2.a(TimeTableServiceFactory.create(builder.timeTableServiceModule, retrofit));
        this.timeTablePresenterMembersInjector =
                TimeTablePresenter_MembersInjector.create(timeTableService);
        this.classStoryService =
                a.a.a_2.a(ClassStoryServiceFactory.create(builder.classStoryServiceModule, retrofit));
        // This is the only injector here that takes two services, so both classStoryService and
        // groupService must already be assigned.
        this.classStoryPresenterInjector =
                ClassStoryPresenterInjector.create(classStoryService, groupService);
        this.assignmentService =
                a.a.a_2.a(AssignmentServiceFactory.create(builder.assignmentServiceModule, retrofit));
        // This factory is called through createInjector rather than create.
        // assignmentPresenter2MembersInjector is paired with AssignmentPresenter_MembersInjector.
        this.assignmentPresenter2MembersInjector =
                AssignmentPresenter_MembersInjector.createInjector(assignmentService);
        this.assignmentPresenterMembersInjector =
                AssignmentMembersInjector.create(assignmentService);
        this.attendanceService =
                a.a.a_2.a(AttendanceServiceFactory.create(builder.attendanceServiceModule, retrofit));
        // attendanceService feeds three injectors. AttendancePresenter2 is paired with
        // AttendancePresenter_MembersInjector.
        this.attendanceViewModelMembersInjector =
                AttendanceMembersInjector.create(attendanceService);
        this.attendancePresenterMembersInjector =
                AttendancePresenterMembersInjector.create(attendanceService);
        this.attendancePresenter2MembersInjector =
                AttendancePresenter_MembersInjector.create(attendanceService);
        this.skillService = a.a.a_2.a(SkillServiceFactory.create(builder.skillServiceModule, retrofit));
        this.skillPresenterMembersInjector = SkillPresenterMembersInjector.create(skillService);
        this.awardService = a.a.a_2.a(AwardServiceFactory.create(builder.awardServiceModule, retrofit));
        this.awardViewModelMembersInjector = AwardMembersInjector.create(awardService);
        this.myProfileService =
                a.a.a_2.a(ProfileServiceFactory.create(builder.profileServiceModule, retrofit));
        this.profilePresenterMembersInjector =
                ProfilePresenterMembersInjector.create(myProfileService);
        this.profileViewModelMembersInjector = ProfileMembersInjector.create(myProfileService);
        this.communicationService =
                a.a.a_2.a(
                        CommunicationServiceFactory.create(builder.communicationServiceModule, retrofit));
        this.communicationPresenterMembersInjector =
                CommunicationPresenterMembersInjector.create(communicationService);
        // CommunicationPresenter2 is paired with CommunicationPresenter_MembersInjector through
        // createInjector.
        this.communicationPresenter2MembersInjector =
                CommunicationPresenter_MembersInjector.createInjector(communicationService);
        // This reads studentService, assigned earlier, so it can move only within the part of the
        // method that follows that assignment.
        this.studentPresenter2MembersInjector =
                StudentPresenter_MembersInjector2.create(studentService);
        this.upcomingStoryService =
                a.a.a_2.a(UpcomingStoryServiceFactory.create(builder.upcomingStoryServiceModule, retrofit));
        this.upcomingStoryPresenterMembersInjector =
                UpcomingStoryPresenter_MembersInjector.create(upcomingStoryService);
        this.pinSecurityService =
                a.a.a_2.a(PinSecurityServiceFactory.create(builder.pinSecurityServiceModule, retrofit));
        this.pinSecurityPresenterMembersInjector =
                PinSecurityPresenterMembersInjector.create(pinSecurityService);
        this.payFeesService =
                a.a.a_2.a(PayFeesServiceFactory.create(builder.payFeesServiceModule, retrofit));
        // This is the last service and injector pair. Appending new ones after it keeps every
        // dependency assigned first.
        this.feesPresenterMembersInjector = FeesPresenterMembersInjector.create(payFeesService);
    }

    /**
     * visit is overloaded, so Java picks the method from the argument's declared type at compile
     * time, not from its runtime class.
     */
    @Override
    public void visit(UserAccountPresenter presenter) {
        userAccountPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(UserAuthPresenter presenter) {
        userAuthPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(ForgotPasswordPresenter presenter) {
        forgotPasswordPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(PasswordPresenter presenter) {
        passwordPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(LoginPresenter presenter) {
        loginPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(OrganizationPresenter presenter) {
        organizationPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(RegistrationPresenter presenter) {
        registrationPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(AnnouncementPresenter2 presenter) {
        announcementPresenter2MembersInjector.a(presenter);
    }

    @Override
    public void visit(AnnouncementPresenter presenter) {
        announcementPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(AnnouncementGroupPresenter presenter) {
        announcementGroupPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(GroupPresenter presenter) {
        groupPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(MemberListPresenter presenter) {
        memberListPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(GroupListPresenter presenter) {
        groupListPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(PollPresenter presenter) {
        pollPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(PollPresenter2 presenter) {
        pollPresenter2MembersInjector.a(presenter);
    }

    @Override
    public void visit(PollVotersPresenter presenter) {
        pollVotersPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(QuizStoryPresenter presenter) {
        quizStoryPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(StudentListPresenter presenter) {
        studentListPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(StudentPresenter presenter) {
        studentPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(QuizPresenter presenter) {
        quizPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(SchoolInfoPresenter presenter) {
        schoolInfoPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(CalendarViewModel presenter) {
        calendarViewModelMembersInjector.a(presenter);
    }

    @Override
    public void visit(SwitchAccountPresenter presenter) {
        switchAccountPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(TimeTablePresenter presenter) {
        timeTablePresenterMembersInjector.a(presenter);
    }

    /**
     * The injector behind this call was built with both classStoryService and groupService.
     */
    @Override
    public void visit(ClassStoryPresenter presenter) {
        classStoryPresenterInjector.a(presenter);
    }

    @Override
    public void visit(AssignmentPresenter2 presenter) {
        assignmentPresenter2MembersInjector.a(presenter);
    }

    @Override
    public void visit(AssignmentPresenter presenter) {
        assignmentPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(AttendanceViewModel presenter) {
        attendanceViewModelMembersInjector.a(presenter);
    }

    @Override
    public void visit(AttendancePresenter presenter) {
        attendancePresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(AttendancePresenter2 presenter) {
        attendancePresenter2MembersInjector.a(presenter);
    }

    @Override
    public void visit(SkillPresenter presenter) {
        skillPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(AwardViewModel presenter) {
        awardViewModelMembersInjector.a(presenter);
    }

    @Override
    public void visit(ProfilePresenter presenter) {
        profilePresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(ProfileViewModel presenter) {
        profileViewModelMembersInjector.a(presenter);
    }

    @Override
    public void visit(CommunicationPresenter presenter) {
        communicationPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(CommunicationPresenter2 presenter) {
        communicationPresenter2MembersInjector.a(presenter);
    }

    @Override
    public void visit(UpcomingStoryPresenter presenter) {
        upcomingStoryPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(PinSecurityPresenter presenter) {
        pinSecurityPresenterMembersInjector.a(presenter);
    }

    @Override
    public void visit(FeesPresenter presenter) {
        feesPresenterMembersInjector.a(presenter);
    }

    /**
     * Collects the module instances and the parent AppComponent before build. Setters return this
     * so calls can be chained.
     */
    public static final class Builder {
        private UserAuthenticationServiceModule userAuthenticationServiceModule;
        private AnnouncementServiceModule announcementServiceModule;
        private GroupServiceModule groupServiceModule;
        private PollServiceModule pollServiceModule;
        private QuizServiceModule quizServiceModule;
        private StudentServiceModule studentServiceModule;
        private SchoolInfoServiceModule schoolInfoServiceModule;
        private CalendarServiceModule calendarServiceModule;
        private SwitchAccountServiceModule switchAccountServiceModule;
        private TimeTableServiceModule timeTableServiceModule;
        private ClassStoryServiceModule classStoryServiceModule;
        private AssignmentServiceModule assignmentServiceModule;
        private AttendanceServiceModule attendanceServiceModule;
        private SkillServiceModule skillServiceModule;
        private AwardServiceModule awardServiceModule;
        private ProfileServiceModule profileServiceModule;
        private CommunicationServiceModule communicationServiceModule;
        private UpcomingStoryServiceModule upcomingStoryServiceModule;
        private PinSecurityServiceModule pinSecurityServiceModule;
        private PayFeesServiceModule payFeesServiceModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Every service module is optional and defaults to a new instance when unset. Defaults are
         * stored on the builder, so a second build reuses those same module instances.
         */
        public ModelVisitor build() {
            if (userAuthenticationServiceModule == null) {
                this.userAuthenticationServiceModule = new UserAuthenticationServiceModule();
            }
            if (announcementServiceModule == null) {
                this.announcementServiceModule = new AnnouncementServiceModule();
            }
            if (groupServiceModule == null) {
                this.groupServiceModule = new GroupServiceModule();
            }
            if (pollServiceModule == null) {
                this.pollServiceModule = new PollServiceModule();
            }
            if (quizServiceModule == null) {
                this.quizServiceModule = new QuizServiceModule();
            }
            if (studentServiceModule == null) {
                this.studentServiceModule = new StudentServiceModule();
            }
            if (schoolInfoServiceModule == null) {
                this.schoolInfoServiceModule = new SchoolInfoServiceModule();
            }
            if (calendarServiceModule == null) {
                this.calendarServiceModule = new CalendarServiceModule();
            }
            if (switchAccountServiceModule == null) {
                this.switchAccountServiceModule = new SwitchAccountServiceModule();
            }
            if (timeTableServiceModule == null) {
                this.timeTableServiceModule = new TimeTableServiceModule();
            }
            // No setter assigns classStoryServiceModule, so this default is always the one
            // initialize passes to ClassStoryServiceFactory.
            if (classStoryServiceModule == null) {
                this.classStoryServiceModule = new ClassStoryServiceModule();
            }
            if (assignmentServiceModule == null) {
                this.assignmentServiceModule = new AssignmentServiceModule();
            }
            if (attendanceServiceModule == null) {
                this.attendanceServiceModule = new AttendanceServiceModule();
            }
            if (skillServiceModule == null) {
                this.skillServiceModule = new SkillServiceModule();
            }
            if (awardServiceModule == null) {
                this.awardServiceModule = new AwardServiceModule();
            }
            if (profileServiceModule == null) {
                this.profileServiceModule = new ProfileServiceModule();
            }
            if (communicationServiceModule == null) {
                this.communicationServiceModule = new CommunicationServiceModule();
            }
            if (upcomingStoryServiceModule == null) {
                this.upcomingStoryServiceModule = new UpcomingStoryServiceModule();
            }
            if (pinSecurityServiceModule == null) {
                this.pinSecurityServiceModule = new PinSecurityServiceModule();
            }
            if (payFeesServiceModule == null) {
                this.payFeesServiceModule = new PayFeesServiceModule();
            }
            // appComponent is checked after the defaults are filled in, so a failed build still
            // leaves those defaults stored on the builder.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ServiceComponent(this);
        }

        /**
         * Each value passes through a.a.c_2.a before it is stored. Calling a setter again replaces
         * the earlier module.
         */
        public Builder setUserAuthenticationServiceModule(
                UserAuthenticationServiceModule userAuthenticationServiceModule) {
            this.userAuthenticationServiceModule = a.a.c_2.a(userAuthenticationServiceModule);
            return this;
        }

        public Builder setAnnouncementServiceModule(
                AnnouncementServiceModule announcementServiceModule) {
            this.announcementServiceModule = a.a.c_2.a(announcementServiceModule);
            return this;
        }

        public Builder setGroupServiceModule(GroupServiceModule groupServiceModule) {
            this.groupServiceModule = a.a.c_2.a(groupServiceModule);
            return this;
        }

        public Builder setPollServiceModule(PollServiceModule pollServiceModule) {
            this.pollServiceModule = a.a.c_2.a(pollServiceModule);
            return this;
        }

        public Builder setQuizServiceModule(QuizServiceModule quizServiceModule) {
            this.quizServiceModule = a.a.c_2.a(quizServiceModule);
            return this;
        }

        public Builder setStudentServiceModule(StudentServiceModule studentServiceModule) {
            this.studentServiceModule = a.a.c_2.a(studentServiceModule);
            return this;
        }

        public Builder setSchoolInfoServiceModule(SchoolInfoServiceModule schoolInfoServiceModule) {
            this.schoolInfoServiceModule = a.a.c_2.a(schoolInfoServiceModule);
            return this;
        }

        public Builder setCalendarServiceModule(CalendarServiceModule calendarServiceModule) {
            this.calendarServiceModule = a.a.c_2.a(calendarServiceModule);
            return this;
        }

        public Builder setSwitchAccountServiceModule(
                SwitchAccountServiceModule switchAccountServiceModule) {
            this.switchAccountServiceModule = a.a.c_2.a(switchAccountServiceModule);
            return this;
        }

        public Builder setTimeTableServiceModule(TimeTableServiceModule timeTableServiceModule) {
            this.timeTableServiceModule = a.a.c_2.a(timeTableServiceModule);
            return this;
        }

        public Builder setAssignmentServiceModule(AssignmentServiceModule assignmentServiceModule) {
            this.assignmentServiceModule = a.a.c_2.a(assignmentServiceModule);
            return this;
        }

        public Builder setAttendanceServiceModule(AttendanceServiceModule attendanceServiceModule) {
            this.attendanceServiceModule = a.a.c_2.a(attendanceServiceModule);
            return this;
        }

        public Builder setSkillServiceModule(SkillServiceModule skillServiceModule) {
            this.skillServiceModule = a.a.c_2.a(skillServiceModule);
            return this;
        }

        public Builder setAwardServiceModule(AwardServiceModule awardServiceModule) {
            this.awardServiceModule = a.a.c_2.a(awardServiceModule);
            return this;
        }

        public Builder setProfileServiceModule(ProfileServiceModule profileServiceModule) {
            this.profileServiceModule = a.a.c_2.a(profileServiceModule);
            return this;
        }

        public Builder setCommunicationServiceModule(
                CommunicationServiceModule communicationServiceModule) {
            this.communicationServiceModule = a.a.c_2.a(communicationServiceModule);
            return this;
        }

        public Builder setUpcomingStoryServiceModule(
                UpcomingStoryServiceModule upcomingStoryServiceModule) {
            this.upcomingStoryServiceModule = a.a.c_2.a(upcomingStoryServiceModule);
            return this;
        }

        public Builder setPinSecurityServiceModule(
                PinSecurityServiceModule pinSecurityServiceModule) {
            this.pinSecurityServiceModule = a.a.c_2.a(pinSecurityServiceModule);
            return this;
        }

        public Builder setPayFeesServiceModule(PayFeesServiceModule payFeesServiceModule) {
            this.payFeesServiceModule = a.a.c_2.a(payFeesServiceModule);
            return this;
        }

        /**
         * appComponent has no default and must be set before build, or build throws
         * IllegalStateException.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = a.a.c_2.a(appComponent);
            return this;
        }
    }
}
