/*
 * Declares one visit overload per presenter or view-model class from the presenter package, so a
 * single implementing object can receive each of those types and act on it with type-specific
 * code. Which overload runs is fixed at compile time from the declared type of the argument, so a
 * call made with the concrete class picks that class's method. Every method here is abstract, so
 * an implementing class must supply a body for all of them, and adding an overload here forces
 * every implementer to add one too.
 */
package com.dalverix.touchapp.di.component;

import com.dalverix.touchapp.presenter.AnnouncementPresenter;
import com.dalverix.touchapp.presenter.GroupPresenter;
import com.dalverix.touchapp.presenter.PollPresenter;
import com.dalverix.touchapp.presenter.OrganizationPresenter;
import com.dalverix.touchapp.presenter.StudentPresenter;
import com.dalverix.touchapp.presenter.ForgotPasswordPresenter;
import com.dalverix.touchapp.presenter.GroupListPresenter;
import com.dalverix.touchapp.presenter.AnnouncementGroupPresenter;
import com.dalverix.touchapp.presenter.UserAuthPresenter;
import com.dalverix.touchapp.presenter.MemberListPresenter;
import com.dalverix.touchapp.presenter.ProfilePresenter;
import com.dalverix.touchapp.presenter.LoginPresenter;
import com.dalverix.touchapp.presenter.FeesPresenter;
import com.dalverix.touchapp.presenter.PinSecurityPresenter;
import com.dalverix.touchapp.presenter.PollVotersPresenter;
import com.dalverix.touchapp.presenter.PollPresenter2;
import com.dalverix.touchapp.presenter.QuizStoryPresenter;
import com.dalverix.touchapp.presenter.QuizPresenter;
import com.dalverix.touchapp.presenter.PasswordPresenter;
import com.dalverix.touchapp.presenter.SchoolInfoPresenter;
import com.dalverix.touchapp.presenter.RegistrationPresenter;
import com.dalverix.touchapp.presenter.SkillPresenter;
import com.dalverix.touchapp.presenter.AttendancePresenter;
import com.dalverix.touchapp.presenter.AttendancePresenter2;
import com.dalverix.touchapp.presenter.StudentListPresenter;
import com.dalverix.touchapp.presenter.SwitchAccountPresenter;
import com.dalverix.touchapp.presenter.TimeTablePresenter;
import com.dalverix.touchapp.presenter.UpcomingStoryPresenter;
import com.dalverix.touchapp.presenter.AnnouncementPresenter2;
import com.dalverix.touchapp.presenter.AssignmentPresenter;
import com.dalverix.touchapp.presenter.AttendanceViewModel;
import com.dalverix.touchapp.presenter.ProfileViewModel;
import com.dalverix.touchapp.presenter.AwardViewModel;
import com.dalverix.touchapp.presenter.CalendarViewModel;
import com.dalverix.touchapp.presenter.ClassStoryPresenter;
import com.dalverix.touchapp.presenter.UserAccountPresenter;
import com.dalverix.touchapp.presenter.CommunicationPresenter;
import com.dalverix.touchapp.presenter.AssignmentPresenter2;
import com.dalverix.touchapp.presenter.CommunicationPresenter2;

/**
 * The interface has no default methods, so an implementer that only cares about a few types still
 * has to write empty bodies for the rest.
 */
public interface ModelVisitor {
    /**
     * Interface methods are public and abstract by default, so the modifier changes nothing here;
     * implementers must still declare each method public.
     */
    public void visit(AnnouncementPresenter announcementPresenter);

    public void visit(GroupPresenter groupPresenter);

    public void visit(PollPresenter pollPresenter);

    public void visit(OrganizationPresenter organizationPresenter);

    public void visit(StudentPresenter studentPresenter);

    public void visit(ForgotPasswordPresenter forgotPasswordPresenter);

    public void visit(GroupListPresenter groupListPresenter);

    public void visit(AnnouncementGroupPresenter announcementGroupPresenter);

    public void visit(UserAuthPresenter userAuthPresenter);

    public void visit(MemberListPresenter memberListPresenter);

    public void visit(ProfilePresenter profilePresenter);

    public void visit(LoginPresenter loginPresenter);

    public void visit(FeesPresenter feesPresenter);

    public void visit(PinSecurityPresenter pinSecurityPresenter);

    public void visit(PollVotersPresenter pollVotersPresenter);

    /**
     * PollPresenter2 is a separate type from PollPresenter, so it gets its own overload and
     * implementers handle the two independently; the same holds for the other numbered pairs
     * below.
     */
    public void visit(PollPresenter2 pollPresenter2);

    public void visit(QuizStoryPresenter quizStoryPresenter);

    public void visit(QuizPresenter quizPresenter);

    public void visit(PasswordPresenter passwordPresenter);

    public void visit(SchoolInfoPresenter schoolInfoPresenter);

    public void visit(RegistrationPresenter registrationPresenter);

    public void visit(SkillPresenter skillPresenter);
    public void visit(AttendancePresenter attendancePresenter);
    public void visit(AttendancePresenter2 attendancePresenter2);
    public void visit(StudentListPresenter studentListPresenter);
    public void visit(SwitchAccountPresenter switchAccountPresenter);
    public void visit(TimeTablePresenter timeTablePresenter);
    public void visit(UpcomingStoryPresenter upcomingStoryPresenter);
    public void visit(AnnouncementPresenter2 announcementPresenter2);
    public void visit(AssignmentPresenter assignmentPresenter);
    /**
     * View-model classes from the presenter package are visited the same way as presenters; to an
     * implementer they differ only by parameter type.
     */
    public void visit(AttendanceViewModel attendanceViewModel);
    public void visit(ProfileViewModel profileViewModel);
    public void visit(AwardViewModel awardViewModel);
    public void visit(CalendarViewModel calendarViewModel);
    public void visit(ClassStoryPresenter classStoryPresenter);
    public void visit(UserAccountPresenter userAccountPresenter);
    public void visit(CommunicationPresenter communicationPresenter);
    public void visit(AssignmentPresenter2 assignmentPresenter2);
    /**
     * To add a presenter type, add a matching import above and a visit method here; only then can
     * an implementer handle it.
     */
    public void visit(CommunicationPresenter2 communicationPresenter2);

}
