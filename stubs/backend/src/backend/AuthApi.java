// Stand-in for the app's server: login, sign-up, activation, OTP and password routes and the
// dashboard counts (UserAuthenticationServiceInterface).
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import backend.BackendServer.Req;
import backend.Store.Login;
import backend.Store.Org;
import backend.Store.Urd;

import static backend.BackendServer.check;
import static backend.BackendServer.obj;

/**
 * Error codes: ERR101 wrong user name or password, ERR102 blocked account, ERR103 unknown or used
 * activation code, ERR104 unknown user name, ERR105 user name taken, ERR106 passwords differ,
 * ERR107 wrong or expired OTP / reset code, ERR108 wrong old password, ERR109 account already has
 * a login.
 */
final class AuthApi {
    private final Store store;

    AuthApi(BackendServer server) {
        store = server.store;
        server.open("POST", "app/login", this::login);
        server.route("POST", "app/logout", r -> {
            store.sessions.remove(r.session.token);
            return obj();
        });
        server.open("POST", "app/verifyUserActivationCodeForApplicationRevised", this::verifyActivationCode);
        server.open("POST", "app/activateRegisteredUser", this::activateRegisteredUser);
        server.open("POST", "app/sendOTPForUserVerification", r -> {
            Urd u = store.need(r.i("userRoleDetailId"));
            String contact = r.s("contactNo");
            check(contact != null && !contact.trim().isEmpty(), "ERR110");
            store.sendCode("verify", contact.trim(), "urd" + u.id);
            return obj();
        });
        server.open("POST", "app/verifyOTPForUserVerification", this::verifyOtp);
        server.open("POST", "app/checkUserNameAvailable", r -> {
            Login existing = store.loginByName(r.any("userName", "username"));
            return obj("userNameAvailable", existing == null, "userDetailId", existing == null ? 0 : existing.id);
        });
        server.open("POST", "app/connectAccountFromApp", this::connectExisting);
        server.open("POST", "app/activateAccountWithNewUsernameForApp", this::connectNew);
        server.open("POST", "app/freeRegistrationForOrganization", r -> register(r, r.s("organizationName"), "ACADEMIC",
                r.s("organizationContactNo"), r.s("organizationEmail"), r.s("organizationCode")));
        server.open("POST", "app/freeRegistrationForIndividual", r -> register(r, r.s("organizationName"),
                r.s("organizationType") == null ? "NONACADEMIC" : r.s("organizationType"), r.s("organizationContact"), null, null));
        server.open("POST", "app/getContactsAndEmails", this::contactsAndEmails);
        server.open("POST", "app/sendCode", this::sendResetCode);
        server.open("POST", "app/verifyResetPasswordCode", r -> {
            Login login = store.loginByName(r.s("userName"));
            check(login != null, "ERR104");
            check(store.useCode("reset", login.userName, r.any("resetPasswordCode", "forgotPasswordCode")), "ERR107");
            store.codes.put("resetok:" + login.userName, "Y");
            return obj("userName", login.userName, "userDetailId", login.id);
        });
        server.open("POST", "app/resetPassword", r -> {
            Login login = store.loginByName(r.s("userName"));
            check(login != null, "ERR104");
            check(store.codes.remove("resetok:" + login.userName) != null, "ERR107");
            String password = r.s("newPassword");
            check(password != null && !password.isEmpty(), "ERR106");
            login.password = password;
            return obj("userName", login.userName, "userDetailId", login.id);
        });
        server.route("POST", "app/changePassword", r -> {
            Login login = store.login(r.session.loginId);
            check(login.password.equals(r.s("oldpassword")), "ERR108");
            String password = r.s("newpassword");
            check(password != null && !password.isEmpty() && password.equals(r.s("confirmpassword")), "ERR106");
            login.password = password;
            return obj();
        });
        server.route("POST", "app/getDashboardUnreadStoryData", this::dashboard);
    }

    /** Checks the user name and password; acts as the requested role account or the first one. */
    private Object login(Req r) {
        Login login = store.loginByName(r.s("userName"));
        check(login != null && login.password.equals(r.s("password")), "ERR101");
        List<Urd> accounts = store.accountsOf(login.id);
        check(!accounts.isEmpty(), "ERR101");
        Urd chosen = accounts.get(0);
        int wanted = r.i("userRoleDetailId");
        for (Urd u : accounts) {
            if (u.id == wanted) {
                chosen = u;
            }
        }
        check(!chosen.blocked, "ERR102");
        if (r.s("userDeviceToken") != null) {
            login.deviceToken = r.s("userDeviceToken");
        }
        return store.userView(chosen, store.newSession(login.id, chosen.id));
    }

    private Urd byActivationCode(String code) {
        for (Urd u : store.urds) {
            if (u.activationCode != null && code != null && u.activationCode.equalsIgnoreCase(code.trim())) {
                return u;
            }
        }
        return null;
    }

    /** Who an activation code belongs to, and whether a login already exists for them. */
    private Object verifyActivationCode(Req r) {
        Urd u = byActivationCode(r.s("activationCode"));
        check(u != null && u.loginId == 0, "ERR103");
        Login sameContact = null;
        for (Login l : store.logins) {
            if (u.contactNo != null && u.contactNo.equals(l.contactNo)) {
                sameContact = l;
            }
        }
        return obj("userRoleDetailId", u.id, "userRoleName", u.role, "firstName", u.firstName, "lastName", u.lastName,
                "contactNo", u.contactNo, "userName", sameContact == null ? null : sameContact.userName,
                "userExists", sameContact != null, "contactNoExists", u.contactNo != null && !u.contactNo.isEmpty());
    }

    /** Finishes an activation: the code's account gets a new login with the chosen name. */
    private Object activateRegisteredUser(Req r) {
        Urd u = byActivationCode(r.s("activationCode"));
        if (u == null) {
            u = store.urd(r.i("userRoleDetailId"));
            check(u != null && u.activationCode != null && u.activationCode.equals(r.s("activationCode")), "ERR103");
        }
        Login login = newLogin(r.s("userName"), r.s("password"), r.any("confpassword", "confirmPassword"), r.any("contactNo"), u);
        login.deviceToken = r.s("userDeviceToken");
        Map<String, Object> detail = store.userView(u, null);
        detail.remove("authenticationToken");
        return detail;
    }

    private Login newLogin(String userName, String password, String confirm, String contactNo, Urd u) {
        check(u.loginId == 0, "ERR109");
        check(userName != null && !userName.trim().isEmpty(), "ERR104");
        check(store.loginByName(userName) == null, "ERR105");
        check(password != null && !password.isEmpty() && (confirm == null || password.equals(confirm)), "ERR106");
        Login login = new Login();
        login.id = store.nextId();
        login.userName = userName.trim();
        login.password = password;
        login.contactNo = contactNo != null ? contactNo : u.contactNo;
        login.email = u.email;
        store.logins.add(login);
        u.loginId = login.id;
        u.activationCode = null;
        if (contactNo != null) {
            u.contactNo = contactNo;
        }
        return login;
    }

    /** Checks the mobile OTP sent for an account being activated; the number is then its own. */
    private Object verifyOtp(Req r) {
        Urd u = store.need(r.i("userRoleDetailId"));
        String contact = r.s("contactNo") == null ? "" : r.s("contactNo").trim();
        String code = r.any("otpVerificationCode", "otp", "verificationCode");
        check(store.useCode("verify", contact, code), "ERR107");
        store.codes.remove("verify:urd" + u.id);
        u.contactNo = contact;
        Login existing = null;
        for (Login l : store.logins) {
            if (contact.equals(l.contactNo)) {
                existing = l;
            }
        }
        return obj("userRoleDetailId", u.id, "userRoleName", u.role, "firstName", u.firstName, "lastName", u.lastName,
                "contactNo", contact, "userName", existing == null ? null : existing.userName,
                "userExists", existing != null, "contactNoExists", existing != null);
    }

    /** Joins an activated-by-code account to an existing login, which signs in. */
    private Object connectExisting(Req r) {
        Login login = store.loginByName(r.any("userName", "username"));
        check(login != null && login.password.equals(r.s("password")), "ERR101");
        Urd u = store.need(r.i("userRoleDetailId"));
        check(u.loginId == 0 || u.loginId == login.id, "ERR109");
        u.loginId = login.id;
        u.activationCode = null;
        login.deviceToken = r.s("userDeviceToken");
        return store.userView(u, store.newSession(login.id, u.id));
    }

    /** Makes a new login for an activated-by-code account, which signs in. */
    private Object connectNew(Req r) {
        Urd u = store.need(r.i("userRoleDetailId"));
        Login login = newLogin(r.any("userName", "username"), r.s("password"), r.s("confirmPassword"), r.s("contactNo"), u);
        login.deviceToken = r.s("userDeviceToken");
        return store.userView(u, store.newSession(login.id, u.id));
    }

    /**
     * Free registration: a new organisation and its
     * teacher account, whose activation code is sent to the given mobile number.
     */
    private Object register(Req r, String orgName, String type, String orgContact, String orgEmail, String orgCode) {
        check(r.s("firstName") != null, "ERR110");
        // An individual may leave the organisation name out; the organisation then bears the person's name.
        if (orgName == null || orgName.trim().isEmpty()) {
            orgName = r.s("firstName") + (r.s("lastName") == null ? "" : " " + r.s("lastName"));
        }
        String contact = r.s("contactNo");
        check(contact != null && !contact.trim().isEmpty(), "ERR110");
        Org template = store.orgs.get(0);
        Org o = new Org();
        o.id = store.nextId();
        o.yearId = store.nextId();
        o.name = orgName.trim();
        o.type = type;
        o.membershipType = "FREE";
        o.contact = orgContact;
        o.email = orgEmail;
        o.code = orgCode != null ? orgCode : "ORG" + o.id;
        o.attendanceType = template.attendanceType;
        o.allowComments = o.allowChangeProfilePic = true;
        o.appVersionNo = template.appVersionNo;
        o.appVersionName = template.appVersionName;
        store.orgs.add(o);
        Urd u = new Urd();
        u.id = store.nextId();
        u.orgId = o.id;
        u.role = "TEACHER_ROLE";
        u.firstName = r.s("firstName");
        u.lastName = r.s("lastName");
        u.email = r.s("emailAddress");
        u.contactNo = contact.trim();
        u.activationCode = store.sendCode("activation", u.contactNo);
        store.urds.add(u);
        Map<String, Object> user = store.userView(u, null);
        user.remove("authenticationToken");
        return user;
    }

    /** Forgot password, step 1: where a reset code can be sent, and a handle for the request. */
    private Object contactsAndEmails(Req r) {
        Login login = store.loginByName(r.any("username", "userName"));
        check(login != null, "ERR104");
        List<String> contacts = new ArrayList<>();
        List<String> emails = new ArrayList<>();
        if (login.contactNo != null) {
            contacts.add(login.contactNo);
        }
        if (login.email != null) {
            emails.add(login.email);
        }
        String handle = UUID.randomUUID().toString();
        store.codes.put("resetreq:" + handle, login.userName);
        return obj("contactNumberList", contacts, "emailList", emails, "resetPasswordCode", handle);
    }

    /** Forgot password, step 2: sends a reset code to the chosen number or address of the login. */
    private Object sendResetCode(Req r) {
        String userName = store.codes.get("resetreq:" + r.s("resetPasswordCode"));
        if (userName == null) {
            userName = r.any("userName", "username");
        }
        Login login = store.loginByName(userName);
        check(login != null, "ERR104");
        String to = r.any("contactNo", "emailId");
        check(to != null && (to.equals(login.contactNo) || to.equals(login.email)), "ERR110");
        store.sendCode("reset", login.userName, to);
        return obj();
    }

    /** Dashboard: unread counts of what the viewer has not listed yet, licences (every module refused) and settings. */
    private Object dashboard(Req r) {
        Urd me = r.me();
        Urd viewer = store.viewer(me, r.i("userRoleDetailId"));
        Org o = store.org(me.orgId);
        Login login = store.login(me.loginId);
        int announcements = 0, posts = 0, quizzes = 0, polls = 0, assignments = 0, upcoming = 0;
        for (Store.Story s : store.stories) {
            if (s.owner == me.id && !s.published()) {
                upcoming++;
            }
            if (s.owner == viewer.id || s.readBy.contains(viewer.id) || !store.visible(s, viewer)) {
                continue;
            }
            switch (s.type) {
                case "ANNOUNCEMENT": announcements++; break;
                case "MEDIA_STORY": posts++; break;
                case "QUIZ": quizzes++; break;
                case "POLL": polls++; break;
                case "ASSIGNMENT": assignments++; break;
                default: break;
            }
        }
        java.util.function.ToIntFunction<Urd> communications = store.counters.get("COMMUNICATION");
        Map<String, Object> licences = obj();
        for (String module : new String[]{"ANNOUNCEMENT", "TIMETABLE", "ASSIGNMENT", "ATTENDANCE", "POLL", "AWARD", "QUIZ", "SKILL", "CALENDAR"}) {
            licences.put(module, obj("access_app", "false"));
        }
        return obj("ALL", announcements + posts + quizzes + polls + assignments, "ANNOUNCEMENT", announcements, "POST", posts,
                "QUIZ", quizzes, "POLL", polls, "ASSIGNMENT", assignments,
                "COMMUNICATION", communications == null ? 0 : communications.applyAsInt(me), "UPCOMING_STORY", upcoming,
                "licenseDetail", licences, "userBlockedStatus", me.blocked, "userActivated", me.loginId != 0,
                "securityPinSet", login != null && login.securityPin != null, "allowCommentsForOrganization", o.allowComments,
                "allowChangeProfilePicForOrganization", o.allowChangeProfilePic, "appVersionNo", o.appVersionNo,
                "appVersionName", o.appVersionName, "currentAcademicYearId", o.yearId,
                "genderValueAvailable", me.gender != null && !me.gender.isEmpty(), "organizationLogoUrl", store.url(o.logo));
    }
}
