/*
 * Injects network-backed services into presenters and view models. Builder.build() requires an
 * AppComponent and gives every unset service module a default instance. initialize then wires a
 * Retrofit provider that reads from that AppComponent, twenty service providers built from the
 * modules and Retrofit, and a members injector for each presenter type. Each service provider is
 * wrapped in DoubleCheck, so a service is built once per ServiceComponent and shared by every
 * injector holding that provider. Callers see only the ModelVisitor interface: passing a presenter
 * to visit runs the injector for its type, which fills its fields from the shared services.
 */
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

import retrofit2.Retrofit;

public final class ServiceComponent implements ModelVisitor {
    /**
     * Every service factory in initialize takes this provider; it is the only thing this component
     * reads from the parent AppComponent.
     */
    private Provider<Retrofit> retrofit;
    /**
     * One cached authentication service, whose provider initialize hands to seven injectors, from
     * user account through registration.
     */
    private Provider<UserAuthenticationServiceInterface> userAuthenticationService;
    /**
     * Injectors hold providers rather than instances; each is created once in initialize and
     * reused for every presenter passed to the matching visit method.
     */
    private dagger.MembersInjector<UserAccountPresenter> userAccountPresenterMembersInjector;
    private dagger.MembersInjector<UserAuthPresenter> userAuthPresenterMembersInjector;
    private dagger.MembersInjector<ForgotPasswordPresenter> forgotPasswordPresenterMembersInjector;
    private dagger.MembersInjector<PasswordPresenter> passwordPresenterMembersInjector;
    private dagger.MembersInjector<LoginPresenter> loginPresenterMembersInjector;
    private dagger.MembersInjector<OrganizationPresenter> organizationPresenterMembersInjector;
    private dagger.MembersInjector<RegistrationPresenter> registrationPresenterMembersInjector;
    /**
     * Shared by the three announcement injectors.
     */
    private Provider<AnnouncementServiceInterface> announcementService;
    private dagger.MembersInjector<AnnouncementPresenter2> announcementPresenter2MembersInjector;
    private dagger.MembersInjector<AnnouncementPresenter> announcementPresenterMembersInjector;
    private dagger.MembersInjector<AnnouncementGroupPresenter> announcementGroupPresenterMembersInjector;
    /**
     * Shared by the group, member-list and group-list injectors, and also by the class-story
     * injector, which takes it as a second dependency.
     */
    private Provider<GroupServiceInterface> groupService;
    private dagger.MembersInjector<GroupPresenter> groupPresenterMembersInjector;
    private dagger.MembersInjector<MemberListPresenter> memberListPresenterMembersInjector;
    private dagger.MembersInjector<GroupListPresenter> groupListPresenterMembersInjector;
    /**
     * Shared by the three poll injectors.
     */
    private Provider<PollServiceInterface> pollService;
    private dagger.MembersInjector<PollPresenter> pollPresenterMembersInjector;
    private dagger.MembersInjector<PollPresenter2> pollPresenter2MembersInjector;
    private dagger.MembersInjector<PollVotersPresenter> pollVotersPresenterMembersInjector;
    /**
     * Shared by the quiz-story and quiz presenter injectors.
     */
    private Provider<QuizServiceInterface> quizService;
    private dagger.MembersInjector<QuizStoryPresenter> quizStoryPresenterMembersInjector;
    /**
     * Shared by the student-list, student and second student presenter injectors.
     */
    private Provider<StudentServiceInterface> studentService;
    private dagger.MembersInjector<StudentListPresenter> studentListPresenterMembersInjector;
    private dagger.MembersInjector<StudentPresenter> studentPresenterMembersInjector;
    private dagger.MembersInjector<QuizPresenter> quizPresenterMembersInjector;
    private Provider<SchoolInfoServiceInterface> schoolInfoService;
    private dagger.MembersInjector<SchoolInfoPresenter> schoolInfoPresenterMembersInjector;
    /**
     * Built by CalendarServiceFactory from calendarServiceModule; the calendar view-model injector
     * is its only consumer.
     */
    private Provider<CalanderServiceInterface> calanderService;
    private dagger.MembersInjector<CalendarViewModel> calendarViewModelMembersInjector;
    private Provider<SwitchAccountServicesInterface> switchAccountService;
    private dagger.MembersInjector<SwitchAccountPresenter> switchAccountPresenterMembersInjector;
    private Provider<TimeTableServicesInterface> timeTableService;
    private dagger.MembersInjector<TimeTablePresenter> timeTablePresenterMembersInjector;
    private Provider<ClassStoryServicesInterface> classStoryService;
    /**
     * Needs two providers, class story and group, so both must be assigned before initialize
     * creates it.
     */
    private dagger.MembersInjector<ClassStoryPresenter> classStoryPresenterInjector;
    /**
     * Shared by both assignment presenter injectors.
     */
    private Provider<AssignmentServicesInterface> assignmentService;
    private dagger.MembersInjector<AssignmentPresenter2> assignmentPresenter2MembersInjector;
    private dagger.MembersInjector<AssignmentPresenter> assignmentPresenterMembersInjector;
    /**
     * Shared by the attendance view-model injector and both attendance presenter injectors.
     */
    private Provider<AttendanceServiceInterface> attendanceService;
    private dagger.MembersInjector<AttendanceViewModel> attendanceViewModelMembersInjector;
    private dagger.MembersInjector<AttendancePresenter> attendancePresenterMembersInjector;
    private dagger.MembersInjector<AttendancePresenter2> attendancePresenter2MembersInjector;
    private Provider<SkillServiceInterface> skillService;
    private dagger.MembersInjector<SkillPresenter> skillPresenterMembersInjector;
    private Provider<AwardServiceInterface> awardService;
    private dagger.MembersInjector<AwardViewModel> awardViewModelMembersInjector;
    /**
     * Built by ProfileServiceFactory from profileServiceModule and shared by the profile presenter
     * and profile view-model injectors.
     */
    private Provider<MyProfileServiceInterface> myProfileService;
    private dagger.MembersInjector<ProfilePresenter> profilePresenterMembersInjector;
    private dagger.MembersInjector<ProfileViewModel> profileViewModelMembersInjector;
    /**
     * Shared by both communication presenter injectors.
     */
    private Provider<CommunicationServiceInterface> communicationService;
    private dagger.MembersInjector<CommunicationPresenter> communicationPresenterMembersInjector;
    private dagger.MembersInjector<CommunicationPresenter2> communicationPresenter2MembersInjector;
    private dagger.MembersInjector<StudentPresenter2> studentPresenter2MembersInjector;
    private Provider<UpcomningStoryServicesInterface> upcomingStoryService;
    private dagger.MembersInjector<UpcomingStoryPresenter> upcomingStoryPresenterMembersInjector;
    private Provider<PinSecurityServiceInterface> pinSecurityService;
    private dagger.MembersInjector<PinSecurityPresenter> pinSecurityPresenterMembersInjector;
    private Provider<PayFeesServiceInterface> payFeesService;
    private dagger.MembersInjector<FeesPresenter> feesPresenterMembersInjector;

    /**
     * Private, so instances come only from Builder.build(), which has already checked
     * appComponent; the assert is evaluated only when assertions are enabled.
     */
    private ServiceComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Each call returns a fresh Builder with nothing set; a component built from it gets its own
     * cached service instances, separate from those of any other component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: every factory and injector gets the field's value at the moment it is
     * created, so a provider assigned after its first consumer would be passed as null. Retrofit
     * comes first because all twenty service factories take it, each service provider comes before
     * its injectors, and groupService comes before the class-story injector. initialize itself
     * calls no get(), so no Retrofit or service object is built here.
     */
    private void initialize(final Builder builder) {
        // Retrofit comes from the parent application component.
        this.retrofit =
                new dagger.internal.Factory<Retrofit>() {
                    // This copies the value from the builder when the provider is created. Later
                    // appComponent calls on the builder do not reach this component.
                    private final AppComponent appComponent = builder.appComponent;

                    // Returns what retrofit() returns with no caching of its own, so every get()
                    // goes back to the AppComponent.
                    @Override
                    public Retrofit get() {
                        return retrofit();
                    }

                    // Throws NullPointerException with the given message if the AppComponent's
                    // retrofit() returns null, instead of passing null on to a service factory.
                    public Retrofit retrofit() {
                        return dagger.internal.Preconditions.checkNotNull(
                                appComponent.retrofit(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // DoubleCheck calls the wrapped factory on the first get() only and returns that same
        // service afterwards, under a lock, so every injector holding this provider sees one
        // instance; without it each injection would build a new service. The module reference is
        // read from the builder here, so changing the builder after build() does not affect this
        // component.
        this.userAuthenticationService =
                dagger.internal.DoubleCheck.provider(
                        UserAuthenticationServiceFactory.create(
                                builder.userAuthenticationServiceModule, retrofit));
        // The seven injectors from here to the registration one all receive the same
        // authentication provider, so all presenters injected by one component share one
        // authentication service.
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
        // Same pattern as the authentication service: a cached provider built from its module and
        // the shared Retrofit provider.
        this.announcementService =
                dagger.internal.DoubleCheck.provider(AnnouncementServiceFactory.create(builder.announcementServiceModule, retrofit));
        // The AnnouncementPresenter2 injector comes from AnnouncementPresenter_MembersInjector,
        // while the AnnouncementPresenter injector comes from
        // AnnouncementPresenterMembersInjector; both take announcementService.
        this.announcementPresenter2MembersInjector =
                AnnouncementPresenter_MembersInjector.create(announcementService);
        this.announcementPresenterMembersInjector =
                AnnouncementPresenterMembersInjector.create(announcementService);
        this.announcementGroupPresenterMembersInjector =
                AnnouncementGroupPresenter_MembersInjector.create(announcementService);
        // Must be assigned before the class-story injector further down, which takes groupService
        // as its second argument.
        this.groupService =
                dagger.internal.DoubleCheck.provider(GroupServiceFactory.create(builder.groupServiceModule, retrofit));
        this.groupPresenterMembersInjector = GroupPresenterMembersInjector.create(groupService);
        this.memberListPresenterMembersInjector =
                MemberListPresenter_MembersInjector.create(groupService);
        this.groupListPresenterMembersInjector =
                GroupListPresenter_MembersInjector.create(groupService);
        this.pollService = dagger.internal.DoubleCheck.provider(PollServiceFactory.create(builder.pollServiceModule, retrofit));
        this.pollPresenterMembersInjector = PollPresenter_MembersInjector.create(pollService);
        // PollPresenter2 is served by PollMembersInjector and PollPresenter by
        // PollPresenter_MembersInjector; all three poll injectors take the same provider.
        this.pollPresenter2MembersInjector = PollMembersInjector.create(pollService);
        this.pollVotersPresenterMembersInjector =
                PollVotersPresenterMembersInjector.create(pollService);
        this.quizService = dagger.internal.DoubleCheck.provider(QuizServiceFactory.create(builder.quizServiceModule, retrofit));
        // The QuizStoryPresenter injector comes from QuizMembersInjector; the QuizPresenter
        // injector is created a few lines below from the same quizService.
        this.quizStoryPresenterMembersInjector = QuizMembersInjector.create(quizService);
        this.studentService =
                dagger.internal.DoubleCheck.provider(StudentServiceFactory.create(builder.studentServiceModule, retrofit));
        this.studentListPresenterMembersInjector =
                StudentListPresenter_MembersInjector.create(studentService);
        this.studentPresenterMembersInjector =
                StudentPresenter_MembersInjector.create(studentService);
        // Reuses the quizService assigned above, so in one component the quiz-story and quiz
        // presenters get the same quiz service.
        this.quizPresenterMembersInjector = QuizPresenterMembersInjector.create(quizService);
        this.schoolInfoService =
                dagger.internal.DoubleCheck.provider(SchoolInfoServiceFactory.create(builder.schoolInfoServiceModule, retrofit));
        this.schoolInfoPresenterMembersInjector =
                SchoolInfoPresenter_MembersInjector.create(schoolInfoService);
        // Serves only the calendar view-model injector assigned next.
        this.calanderService =
                dagger.internal.DoubleCheck.provider(CalendarServiceFactory.create(builder.calendarServiceModule, retrofit));
        this.calendarViewModelMembersInjector = CalendarMembersInjector.create(calanderService);
        this.switchAccountService =
                dagger.internal.DoubleCheck.provider(
                        SwitchAccountServiceFactory.create(builder.switchAccountServiceModule, retrofit));
        this.switchAccountPresenterMembersInjector =
                SwitchAccountPresenter_MembersInjector.create(switchAccountService);
        this.timeTableService =
                dagger.internal.DoubleCheck.provider(TimeTableServiceFactory.create(builder.timeTableServiceModule, retrofit));
        this.timeTablePresenterMembersInjector =
                TimeTablePresenter_MembersInjector.create(timeTableService);
        this.classStoryService =
                dagger.internal.DoubleCheck.provider(ClassStoryServiceFactory.create(builder.classStoryServiceModule, retrofit));
        // The only injector given two services; groupService here is the same cached provider the
        // group injectors hold, so a class-story presenter and a group presenter share one group
        // service.
        this.classStoryPresenterInjector =
                ClassStoryPresenterInjector.create(classStoryService, groupService);
        this.assignmentService =
                dagger.internal.DoubleCheck.provider(AssignmentServiceFactory.create(builder.assignmentServiceModule, retrofit));
        // Built with createInjector rather than create, as is the second communication injector;
        // both still take only the service provider.
        this.assignmentPresenter2MembersInjector =
                AssignmentPresenter_MembersInjector.createInjector(assignmentService);
        this.assignmentPresenterMembersInjector =
                AssignmentMembersInjector.create(assignmentService);
        // The three injectors that follow, one for a view model and two for presenters, all use
        // this provider.
        this.attendanceService =
                dagger.internal.DoubleCheck.provider(AttendanceServiceFactory.create(builder.attendanceServiceModule, retrofit));
        this.attendanceViewModelMembersInjector =
                AttendanceMembersInjector.create(attendanceService);
        this.attendancePresenterMembersInjector =
                AttendancePresenterMembersInjector.create(attendanceService);
        this.attendancePresenter2MembersInjector =
                AttendancePresenter_MembersInjector.create(attendanceService);
        this.skillService = dagger.internal.DoubleCheck.provider(SkillServiceFactory.create(builder.skillServiceModule, retrofit));
        this.skillPresenterMembersInjector = SkillPresenterMembersInjector.create(skillService);
        this.awardService = dagger.internal.DoubleCheck.provider(AwardServiceFactory.create(builder.awardServiceModule, retrofit));
        this.awardViewModelMembersInjector = AwardMembersInjector.create(awardService);
        // The provider is typed MyProfileServiceInterface while its factory and module carry
        // Profile names; the presenter and view-model injectors share it.
        this.myProfileService =
                dagger.internal.DoubleCheck.provider(ProfileServiceFactory.create(builder.profileServiceModule, retrofit));
        this.profilePresenterMembersInjector =
                ProfilePresenterMembersInjector.create(myProfileService);
        this.profileViewModelMembersInjector = ProfileMembersInjector.create(myProfileService);
        this.communicationService =
                dagger.internal.DoubleCheck.provider(
                        CommunicationServiceFactory.create(builder.communicationServiceModule, retrofit));
        this.communicationPresenterMembersInjector =
                CommunicationPresenterMembersInjector.create(communicationService);
        this.communicationPresenter2MembersInjector =
                CommunicationPresenter_MembersInjector.createInjector(communicationService);
        // Built from the studentService assigned near the top, so it shares that instance with the
        // student-list and student injectors.
        this.studentPresenter2MembersInjector =
                StudentPresenter_MembersInjector2.create(studentService);
        this.upcomingStoryService =
                dagger.internal.DoubleCheck.provider(UpcomingStoryServiceFactory.create(builder.upcomingStoryServiceModule, retrofit));
        this.upcomingStoryPresenterMembersInjector =
                UpcomingStoryPresenter_MembersInjector.create(upcomingStoryService);
        this.pinSecurityService =
                dagger.internal.DoubleCheck.provider(PinSecurityServiceFactory.create(builder.pinSecurityServiceModule, retrofit));
        this.pinSecurityPresenterMembersInjector =
                PinSecurityPresenterMembersInjector.create(pinSecurityService);
        // The last service; its single injector, assigned next, ends initialize.
        this.payFeesService =
                dagger.internal.DoubleCheck.provider(PayFeesServiceFactory.create(builder.payFeesServiceModule, retrofit));
        this.feesPresenterMembersInjector = FeesPresenterMembersInjector.create(payFeesService);
    }

    /**
     * The overload is chosen by the argument's compile-time type. The user-account injector fills
     * the presenter from the authentication provider shared with the other six auth-related
     * visits.
     */
    @Override
    public void visit(UserAccountPresenter presenter) {
        userAccountPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(UserAuthPresenter presenter) {
        userAuthPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(ForgotPasswordPresenter presenter) {
        forgotPasswordPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(PasswordPresenter presenter) {
        passwordPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(LoginPresenter presenter) {
        loginPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(OrganizationPresenter presenter) {
        organizationPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(RegistrationPresenter presenter) {
        registrationPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Served by the injector built from AnnouncementPresenter_MembersInjector.
     */
    @Override
    public void visit(AnnouncementPresenter2 presenter) {
        announcementPresenter2MembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(AnnouncementPresenter presenter) {
        announcementPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Uses the same announcement service as the two announcement visits above.
     */
    @Override
    public void visit(AnnouncementGroupPresenter presenter) {
        announcementGroupPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * The group service here is shared with the member-list, group-list and class-story visits.
     */
    @Override
    public void visit(GroupPresenter presenter) {
        groupPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(MemberListPresenter presenter) {
        memberListPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(GroupListPresenter presenter) {
        groupListPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(PollPresenter presenter) {
        pollPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Served by the injector built from PollMembersInjector.
     */
    @Override
    public void visit(PollPresenter2 presenter) {
        pollPresenter2MembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(PollVotersPresenter presenter) {
        pollVotersPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * The quiz service used here is shared with visit(QuizPresenter).
     */
    @Override
    public void visit(QuizStoryPresenter presenter) {
        quizStoryPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(StudentListPresenter presenter) {
        studentListPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * The student service used here is shared with the student-list injector and the second
     * student injector.
     */
    @Override
    public void visit(StudentPresenter presenter) {
        studentPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(QuizPresenter presenter) {
        quizPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(SchoolInfoPresenter presenter) {
        schoolInfoPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Takes a CalendarViewModel; its injector is the only consumer of the calendar service.
     */
    @Override
    public void visit(CalendarViewModel presenter) {
        calendarViewModelMembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(SwitchAccountPresenter presenter) {
        switchAccountPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(TimeTablePresenter presenter) {
        timeTablePresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Injects from two services, class story and group.
     */
    @Override
    public void visit(ClassStoryPresenter presenter) {
        classStoryPresenterInjector.injectMembers(presenter);
    }

    /**
     * AssignmentPresenter2 is paired with the injector from
     * AssignmentPresenter_MembersInjector.createInjector.
     */
    @Override
    public void visit(AssignmentPresenter2 presenter) {
        assignmentPresenter2MembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(AssignmentPresenter presenter) {
        assignmentPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * This view model and the two attendance presenters below draw from one attendance service.
     */
    @Override
    public void visit(AttendanceViewModel presenter) {
        attendanceViewModelMembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(AttendancePresenter presenter) {
        attendancePresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(AttendancePresenter2 presenter) {
        attendancePresenter2MembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(SkillPresenter presenter) {
        skillPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * This view model is the only consumer of the award service.
     */
    @Override
    public void visit(AwardViewModel presenter) {
        awardViewModelMembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(ProfilePresenter presenter) {
        profilePresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Shares the profile service with visit(ProfilePresenter).
     */
    @Override
    public void visit(ProfileViewModel presenter) {
        profileViewModelMembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(CommunicationPresenter presenter) {
        communicationPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Uses the communication injector built with createInjector.
     */
    @Override
    public void visit(CommunicationPresenter2 presenter) {
        communicationPresenter2MembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(UpcomingStoryPresenter presenter) {
        upcomingStoryPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void visit(PinSecurityPresenter presenter) {
        pinSecurityPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * The last visit; the fees injector is the only consumer of the pay-fees service.
     */
    @Override
    public void visit(FeesPresenter presenter) {
        feesPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Collects the parent AppComponent and optional modules; only appComponent is required, and
     * build() gives every module still null a default instance.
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
        /**
         * Set only by build(), which always fills it with a new ClassStoryServiceModule.
         */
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
        /**
         * The one value build() insists on; the Retrofit provider reads from it.
         */
        private AppComponent appComponent;

        /**
         * Private, so ServiceComponent.builder() is the only way to get one.
         */
        private Builder() {
        }

        /**
         * Defaults are stored back into the builder before the appComponent check, so if build()
         * throws, a later build() on the same builder reuses those module objects. For example,
         * builder().appComponent(app).build() creates twenty default modules, while adding
         * .pollServiceModule(m) first leaves nineteen defaults and uses m. Building twice from one
         * builder shares the modules, but each component gets its own cached services.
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
            // Checked after the defaults are filled; a missing AppComponent throws
            // IllegalStateException naming the interface.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The return type exposes only the visit methods, not the component's fields.
            return new ServiceComponent(this);
        }

        /**
         * Each value passes through dagger.internal.Preconditions.checkNotNull before it is stored. Calling a setter again replaces
         * the earlier module.
         */
        public Builder userAuthenticationServiceModule(
                UserAuthenticationServiceModule userAuthenticationServiceModule) {
            this.userAuthenticationServiceModule = dagger.internal.Preconditions.checkNotNull(userAuthenticationServiceModule);
            return this;
        }

        /**
         * A module set here is used only by announcementService, and through it by three
         * injectors.
         */
        public Builder announcementServiceModule(
                AnnouncementServiceModule announcementServiceModule) {
            this.announcementServiceModule = dagger.internal.Preconditions.checkNotNull(announcementServiceModule);
            return this;
        }

        /**
         * The group module also backs the class-story injector, through groupService.
         */
        public Builder groupServiceModule(GroupServiceModule groupServiceModule) {
            this.groupServiceModule = dagger.internal.Preconditions.checkNotNull(groupServiceModule);
            return this;
        }

        public Builder pollServiceModule(PollServiceModule pollServiceModule) {
            this.pollServiceModule = dagger.internal.Preconditions.checkNotNull(pollServiceModule);
            return this;
        }

        /**
         * Replaces the module for both quiz injectors, since they share one service.
         */
        public Builder quizServiceModule(QuizServiceModule quizServiceModule) {
            this.quizServiceModule = dagger.internal.Preconditions.checkNotNull(quizServiceModule);
            return this;
        }

        public Builder studentServiceModule(StudentServiceModule studentServiceModule) {
            this.studentServiceModule = dagger.internal.Preconditions.checkNotNull(studentServiceModule);
            return this;
        }

        public Builder schoolInfoServiceModule(SchoolInfoServiceModule schoolInfoServiceModule) {
            this.schoolInfoServiceModule = dagger.internal.Preconditions.checkNotNull(schoolInfoServiceModule);
            return this;
        }

        public Builder calendarServiceModule(CalendarServiceModule calendarServiceModule) {
            this.calendarServiceModule = dagger.internal.Preconditions.checkNotNull(calendarServiceModule);
            return this;
        }

        public Builder switchAccountServiceModule(
                SwitchAccountServiceModule switchAccountServiceModule) {
            this.switchAccountServiceModule = dagger.internal.Preconditions.checkNotNull(switchAccountServiceModule);
            return this;
        }

        public Builder timeTableServiceModule(TimeTableServiceModule timeTableServiceModule) {
            this.timeTableServiceModule = dagger.internal.Preconditions.checkNotNull(timeTableServiceModule);
            return this;
        }

        public Builder assignmentServiceModule(AssignmentServiceModule assignmentServiceModule) {
            this.assignmentServiceModule = dagger.internal.Preconditions.checkNotNull(assignmentServiceModule);
            return this;
        }

        public Builder attendanceServiceModule(AttendanceServiceModule attendanceServiceModule) {
            this.attendanceServiceModule = dagger.internal.Preconditions.checkNotNull(attendanceServiceModule);
            return this;
        }

        public Builder skillServiceModule(SkillServiceModule skillServiceModule) {
            this.skillServiceModule = dagger.internal.Preconditions.checkNotNull(skillServiceModule);
            return this;
        }

        public Builder awardServiceModule(AwardServiceModule awardServiceModule) {
            this.awardServiceModule = dagger.internal.Preconditions.checkNotNull(awardServiceModule);
            return this;
        }

        public Builder profileServiceModule(ProfileServiceModule profileServiceModule) {
            this.profileServiceModule = dagger.internal.Preconditions.checkNotNull(profileServiceModule);
            return this;
        }

        public Builder communicationServiceModule(
                CommunicationServiceModule communicationServiceModule) {
            this.communicationServiceModule = dagger.internal.Preconditions.checkNotNull(communicationServiceModule);
            return this;
        }

        public Builder upcomingStoryServiceModule(
                UpcomingStoryServiceModule upcomingStoryServiceModule) {
            this.upcomingStoryServiceModule = dagger.internal.Preconditions.checkNotNull(upcomingStoryServiceModule);
            return this;
        }

        public Builder pinSecurityServiceModule(
                PinSecurityServiceModule pinSecurityServiceModule) {
            this.pinSecurityServiceModule = dagger.internal.Preconditions.checkNotNull(pinSecurityServiceModule);
            return this;
        }

        public Builder payFeesServiceModule(PayFeesServiceModule payFeesServiceModule) {
            this.payFeesServiceModule = dagger.internal.Preconditions.checkNotNull(payFeesServiceModule);
            return this;
        }

        /**
         * A null argument fails here with NullPointerException from checkNotNull; never calling
         * this makes build() throw IllegalStateException instead.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
