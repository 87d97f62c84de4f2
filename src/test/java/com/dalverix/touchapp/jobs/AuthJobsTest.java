package com.dalverix.touchapp.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalverix.touchapp.AppTest;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.Screens;
import com.dalverix.touchapp.databinding.AbstractResetPasswordBinding;
import com.dalverix.touchapp.databinding.AbstractStudentFormBinding;
import com.dalverix.touchapp.databinding.CreateOrganizationBinding;
import com.dalverix.touchapp.databinding.IndividualSignupBinding;
import com.dalverix.touchapp.databinding.OrganizationSignupBinding;
import com.dalverix.touchapp.databinding.QuizFormBaseBinding;
import com.dalverix.touchapp.databinding.VerifyUserBinding;
import com.dalverix.touchapp.view.activity.AuthenticationActivity;
import com.dalverix.touchapp.view.activity.CongratulationActivity;
import com.dalverix.touchapp.view.activity.ExiestConnectSignupActivity;
import com.dalverix.touchapp.view.activity.ForgotPwdActivity;
import com.dalverix.touchapp.view.activity.FreeRegisterIndividualVerificationActivity;
import com.dalverix.touchapp.view.activity.IntroductionActivity;
import com.dalverix.touchapp.view.activity.MainActivity;
import com.dalverix.touchapp.view.activity.ResetPasswordActivity;
import com.dalverix.touchapp.view.fragment.CreateFreeAccountFragment;
import com.dalverix.touchapp.view.fragment.MobileVerificationFragment;
import com.dalverix.touchapp.view.fragment.SignupOrganizationAdminFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, sign-up, password reset, free registration and log out. */
public class AuthJobsTest extends AppTest {

    /** Next pages through the four slides; the last shows Start, which opens the login screen. */
    @Test
    public void introSlides() {
        Activity intro = Screens.start(IntroductionActivity.class);
        TextView next = intro.findViewById(R.id.btn_next);
        for (int i = 0; i < 3; i++) {
            assertEquals(intro.getString(R.string.next), next.getText().toString());
            next.performClick();
            Screens.idle();
        }
        assertEquals(intro.getString(R.string.start), next.getText().toString());
        assertTrue(intro.findViewById(R.id.btn_skip).getVisibility() != View.VISIBLE);
        next.performClick();
        assertTrue(Screens.next(intro) instanceof AuthenticationActivity);
        assertFalse(ClassConnectApp.getBoolean("IS_FIRST_TIME_LAUNCH", true));
    }

    /** A seeded teacher logs in and reaches the main screen. */
    @Test
    public void logIn() {
        Activity main = Screens.login("teacher1", "Teach@123");
        assertTrue(main instanceof MainActivity);
    }

    /** Empty fields are refused on the screen; a wrong password is refused by the server. */
    @Test
    public void logInRefusals() {
        Activity auth = Screens.start(AuthenticationActivity.class);
        auth.findViewById(R.id.btnLogin).performClick();
        assertTrue(Screens.visibleTexts(auth).contains(auth.getString(R.string.error_username)));
        assertTrue(Screens.visibleTexts(auth).contains(auth.getString(R.string.error_pwd_mandatory)));

        type(auth, R.id.emailAddress, "teacher1");
        type(auth, R.id.passwordText, "Wrong@123");
        auth.findViewById(R.id.btnLogin).performClick();
        assertEquals(auth.getString(R.string.ERR101), waitForAlert());
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    /** "forgot password" → user name, by SMS → the code goes to the login's mobile; the reset screen opens. */
    @Test
    public void forgotPasswordRequestsCode() {
        Activity reset = requestResetCode("teacher1");
        assertTrue(reset instanceof ResetPasswordActivity);
        assertTrue(Screens.visibleTexts(reset).toString().contains("*******001"));
        assertEquals(6, ((String) Screens.backend("lastOtp", "9800000001")).length());
    }

    /** A way to receive the code must be chosen; an unknown user name is refused by the server. */
    @Test
    public void forgotPasswordRefusals() {
        Activity forgot = Screens.start(ForgotPwdActivity.class);
        type(forgot, R.id.edtfemail, "teacher1");
        forgot.findViewById(R.id.btnsubmit).performClick();
        assertEquals(forgot.getString(R.string.toast_select_otp_recieve), ShadowToast.getTextOfLatestToast());

        type(forgot, R.id.edtfemail, "nobody");
        forgot.findViewById(R.id.otpContact).performClick();
        forgot.findViewById(R.id.btnsubmit).performClick();
        assertEquals(forgot.getString(R.string.ERR104), waitForAlert());
    }

    /** The received code opens the password fields; the new password is saved and logs in. */
    @Test
    public void resetPasswordWithCode() {
        String user = newLogin();
        Activity reset = requestResetCode(user);
        AbstractResetPasswordBinding b = bindingOf(reset);
        // a wrong code is refused by the server, and the password fields stay hidden
        b.forgotPasswordCode.setText("000000".equals(Screens.backend("lastOtp", user)) ? "111111" : "000000");
        b.btnVerify.performClick();
        assertEquals(reset.getString(R.string.ERR107), waitForAlert());
        assertTrue(b.freeVerifyUserDetail.getVisibility() != View.VISIBLE);

        reset = requestResetCode(user);
        b = bindingOf(reset);
        b.forgotPasswordCode.setText((String) Screens.backend("lastOtp", user));
        b.btnVerify.performClick();
        AbstractResetPasswordBinding shown = b;
        Screens.waitFor(() -> shown.freeVerifyUserDetail.getVisibility() == View.VISIBLE);
        b.editPassword.setText("NewPass@1");
        b.confirmPassword.setText("NewPass@2");
        b.btnSave.performClick();
        assertEquals(reset.getString(R.string.error_password_not_match), b.confirmPassword.getError().toString());
        b.confirmPassword.setText("NewPass@1");
        b.btnSave.performClick();
        assertTrue(Screens.waitForNext(reset) instanceof AuthenticationActivity);
        assertTrue(login(user, "NewPass@1") instanceof MainActivity);
    }

    /** The sign-up tab takes a school's activation code and moves on to the mobile step with the owner's name. */
    @Test
    public void activationCode() {
        Activity auth = Screens.start(AuthenticationActivity.class);
        Fragment step2 = enterActivationCode(auth, "VIKRAM206");
        VerifyUserBinding b = bindingOf(step2);
        assertEquals("Vikram", b.firstNameInput.getText().toString());
        assertEquals("9800000006", b.contactInput.getText().toString());
    }

    /** Characters other than letters and digits are refused; an unknown code is refused by the server. */
    @Test
    public void activationCodeRefusals() {
        Activity auth = Screens.start(AuthenticationActivity.class);
        type(auth, R.id.edtcode, "AB-12");
        auth.findViewById(R.id.btnverify).performClick();
        assertTrue(Screens.visibleTexts(auth).contains(auth.getString(R.string.only_alphanumeric_allow)));
        type(auth, R.id.edtcode, "NOSUCH12");
        auth.findViewById(R.id.btnverify).performClick();
        assertEquals(auth.getString(R.string.ERR103), waitForAlert());
    }

    /** Get OTP sends a 4-digit code to the number; the code typed into the dialog opens the credentials step. */
    @Test
    public void mobileOtp() {
        Activity auth = Screens.start(AuthenticationActivity.class);
        Activity step3 = verifyMobile(auth, newAccount(newMobile())[0], newMobile());
        assertTrue(step3 instanceof ExiestConnectSignupActivity);
        assertTrue(Screens.visibleTexts(step3).contains("Welcome Tara Test,"));
    }

    /** A short number is refused on the screen; a wrong OTP is refused by the server. */
    @Test
    public void mobileOtpRefusals() {
        Activity auth = Screens.start(AuthenticationActivity.class);
        VerifyUserBinding b = bindingOf(enterActivationCode(auth, newAccount(newMobile())[0]));
        b.contactInput.setText("98111");
        b.getOtpButton.performClick();
        assertTrue(Screens.visibleTexts(auth).contains(String.format(auth.getString(R.string.minLengthMessageForContact), "10")));

        String mobile = newMobile();
        b.contactInput.setText(mobile);
        b.getOtpButton.performClick();
        Dialog dialog = waitForDialog(R.id.edtActivationCode);
        String sent = (String) Screens.backend("lastOtp", mobile);
        ((EditText) dialog.findViewById(R.id.edtActivationCode)).setText(sent.equals("1111") ? "2222" : "1111");
        dialog.findViewById(R.id.btnVerify).performClick();
        assertEquals(auth.getString(R.string.ERR107), waitForAlert());
    }

    /** New login: a free user name is checked, then the account gets that login and opens the main screen. */
    @Test
    public void createCredentials() {
        Activity auth = Screens.start(AuthenticationActivity.class);
        String mobile = newMobile();
        Activity step3 = verifyMobile(auth, newAccount(newMobile())[0], mobile);
        AbstractStudentFormBinding b = bindingOf(step3);
        b.lastInput.setText("teacher1");
        b.firstText.performClick();
        Screens.waitFor(() -> step3.getString(R.string.txt_not_available).equals(b.firstText.getText().toString()));

        b.lastInput.setText("t" + mobile);
        b.secondInput.setText("Tara@123");
        b.firstInput.setText("Tara@123");
        b.secondButton.performClick();
        assertTrue(Screens.waitForNext(step3) instanceof MainActivity);
        assertEquals("Tara", ClassConnectApp.getEventState().getCurrentUser().getUserFirstName());
        assertTrue(login("t" + mobile, "Tara@123") instanceof MainActivity);
    }

    /** Existing login: a number that belongs to a login offers to connect; its name and password join the account to it. */
    @Test
    public void connectExistingAccount() {
        String mobile = newMobile();
        String user = newLogin(mobile);
        Activity auth = Screens.start(AuthenticationActivity.class);
        Activity step3 = verifyMobile(auth, newAccount(newMobile())[0], mobile);
        AbstractStudentFormBinding b = bindingOf(step3);
        assertEquals(View.VISIBLE, b.firstButton.getVisibility());
        b.lastInput.setText(user);
        b.secondInput.setText(PASSWORD);
        b.firstButton.performClick();
        assertTrue(Screens.waitForNext(step3) instanceof MainActivity);
        assertEquals(user, ClassConnectApp.getEventState().getCurrentUser().getUserDetail().getUserName());
    }

    /** "create free account" → organisation → admin → the congratulation screen; an activation code is sent. */
    @Test
    public void freeRegistrationOrganization() {
        Activity auth = Screens.start(AuthenticationActivity.class);
        freeOption(auth, 0);
        CreateOrganizationBinding org = bindingOf(shown(auth));
        org.nextButton.performClick();
        assertTrue(Screens.visibleTexts(auth).contains(auth.getString(R.string.error_organization_name)));
        org.orgNameInput.setText("Sunrise Academy");
        org.orgCodeInput.setText("SUN1");
        org.orgEmailInput.setText("office@sunrise.test");
        org.orgContactInput.setText(newMobile());
        org.nextButton.performClick();
        Screens.idle();
        assertTrue(shown(auth) instanceof SignupOrganizationAdminFragment);

        OrganizationSignupBinding admin = bindingOf(shown(auth));
        admin.edtFirstName.setText("Kavita");
        admin.edtLastName.setText("Shah");
        admin.edtEmailAddress.setText("kavita@sunrise.test");
        String mobile = newMobile();
        admin.edtContactNo.setText(mobile);
        admin.btnNext.performClick();
        Activity done = Screens.waitForNext(auth);
        assertTrue(done instanceof CongratulationActivity);
        assertTrue(Screens.visibleTexts(done).toString().contains("Kavita Shah"));
        assertTrue(Screens.backend("lastOtp", mobile) != null);
    }

    /** Personal sign-up, then the received code and a password make the login and open the main screen. */
    @Test
    public void freeRegistrationIndividual() {
        Activity auth = Screens.start(AuthenticationActivity.class);
        freeOption(auth, 1);
        IndividualSignupBinding form = bindingOf(shown(auth));
        form.edtFirstName.setText("Anil");
        form.edtLastName.setText("Desai");
        form.edtEmailAddress.setText("anil@home.test");
        String mobile = newMobile();
        form.edtContactNo.setText(mobile);
        form.edtOrganizationName.setText("Anil Tutorials");
        form.btnSignupNext.performClick();
        assertEquals(auth.getString(R.string.error_select_organization_type), ShadowToast.getTextOfLatestToast());

        form.edtOrganizationType.performClick();
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        types.findViewById(R.id.academicRadio).performClick();
        types.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(auth.getString(R.string.academic), form.edtOrganizationType.getText().toString());
        form.btnSignupNext.performClick();
        Activity verify = Screens.waitForNext(auth);
        assertTrue(verify instanceof FreeRegisterIndividualVerificationActivity);

        QuizFormBaseBinding b = bindingOf(verify);
        b.inputFive.setText((String) Screens.backend("lastOtp", mobile));
        b.cancelButton.performClick();
        Screens.waitFor(() -> b.startLayout.getVisibility() == View.VISIBLE && b.inputFour.getText().length() > 0);
        b.inputThree.setText("a" + mobile);
        b.inputTwo.setText("Anil@123");
        b.inputOne.setText("Anil@124");
        b.confirmButton.performClick();
        assertEquals(verify.getString(R.string.error_password_not_match), b.inputOne.getError().toString());
        b.inputOne.setText("Anil@123");
        b.confirmButton.performClick();
        assertTrue(Screens.waitForNext(verify) instanceof MainActivity);
        assertTrue(login("a" + mobile, "Anil@123") instanceof MainActivity);
    }

    /** The drawer's Logout clears the stored user, ends the session and returns to the login screen. */
    @Test
    public void logOut() {
        MainActivity main = (MainActivity) Screens.login("teacher1", "Teach@123");
        Screens.waitFor(() -> true);
        Screens.drawer(main, R.id.drawer_item_nav_Logout);
        Activity auth = Screens.waitForNext(main);
        assertTrue(auth instanceof AuthenticationActivity);
        assertTrue(ClassConnectApp.getPrefString("CURRENT_USER_DETAILS", "").isEmpty());
        assertNull(ClassConnectApp.getEventState().getCurrentUser());
    }

    // ---- steps a user takes, shared by the tests above ----

    /** Forgot password for this user, code by SMS: returns the reset screen the app opens. */
    private static Activity requestResetCode(String userName) {
        Activity login = Screens.start(AuthenticationActivity.class);
        login.findViewById(R.id.txtforgot_password).performClick();
        Activity forgot = Screens.next(login);
        type(forgot, R.id.edtfemail, userName);
        forgot.findViewById(R.id.otpContact).performClick();
        forgot.findViewById(R.id.btnsubmit).performClick();
        return Screens.waitForNext(forgot);
    }

    /** Sign-up tab: types the code and waits for the mobile step. */
    private static Fragment enterActivationCode(Activity auth, String code) {
        auth.findViewById(R.id.txtSignUp).performClick();
        type(auth, R.id.edtcode, code);
        auth.findViewById(R.id.btnverify).performClick();
        Screens.waitFor(() -> shown(auth) instanceof MobileVerificationFragment && shown(auth).getView() != null);
        return shown(auth);
    }

    /** Sign-up steps 1 and 2 with this number: returns the credentials screen the app opens. */
    private static Activity verifyMobile(Activity auth, String code, String mobile) {
        VerifyUserBinding b = bindingOf(enterActivationCode(auth, code));
        b.contactInput.setText(mobile);
        b.getOtpButton.performClick();
        Dialog dialog = waitForDialog(R.id.edtActivationCode);
        String otp = (String) Screens.backend("lastOtp", mobile);
        assertEquals(4, otp.length());
        ((EditText) dialog.findViewById(R.id.edtActivationCode)).setText(otp);
        dialog.findViewById(R.id.btnVerify).performClick();
        return Screens.waitForNext(auth);
    }

    /** Sign-up tab → "create free account" → the organisation (0) or personal (1) option. */
    private static void freeOption(Activity auth, int option) {
        auth.findViewById(R.id.txtSignUp).performClick();
        Screens.idle();
        auth.findViewById(R.id.txtCreateFreeAccount).performClick();
        Screens.idle();
        Fragment chooser = shown(auth);
        assertTrue(chooser instanceof CreateFreeAccountFragment);
        // the row that holds the option's words takes the tap
        View text = chooser.getView().findViewById(option == 0 ? R.id.txt_reg_org_name : R.id.txt_reg_org_per_name);
        ((View) text.getParent().getParent()).performClick();
        Screens.idle();
    }

    static final String PASSWORD = "Pass@123";

    /** Logs in through the login screen, after any screens still queued from earlier steps of the test. */
    static Activity login(String userName, String password) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped: only the screen this login opens is followed
        }
        return Screens.login(userName, password);
    }

    // ---- set-up through the server's own routes, so that tests change no seeded login ----

    /** A mobile number no one has yet. */
    static String newMobile() {
        return String.format("97%08d", ThreadLocalRandom.current().nextInt(100000000));
    }

    /**
     * A new account waiting for activation (a free organisation's teacher "Tara Test"), as the server makes it;
     * returns its activation code (sent to the number) and its account id.
     */
    static String[] newAccount(String mobile) {
        JsonObject user = post("app/freeRegistrationForOrganization", "organizationName", "Test School",
                "firstName", "Tara", "lastName", "Test", "emailAddress", "tara@test.test", "contactNo", mobile);
        return new String[]{(String) Screens.backend("lastOtp", mobile), user.get("userRoleDetailId").getAsString()};
    }

    /** A new login (password {@link #PASSWORD}) with one account; returns its user name. */
    static String newLogin(String mobile) {
        String userName = "u" + mobile;
        post("app/activateRegisteredUser", "activationCode", newAccount(mobile)[0], "userName", userName,
                "password", PASSWORD, "confpassword", PASSWORD);
        return userName;
    }

    static String newLogin() {
        return newLogin(newMobile());
    }

    /** Joins one more new account to this login. */
    static void addAccount(String userName) {
        post("app/connectAccountFromApp", "userName", userName, "password", PASSWORD,
                "userRoleDetailId", Integer.parseInt(newAccount(newMobile())[1]));
    }

    private static JsonObject post(String path, Object... pairs) {
        Map<String, Object> body = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            body.put((String) pairs[i], pairs[i + 1]);
        }
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("touchapp.baseUrl") + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            http.getOutputStream().write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            assertEquals(200, http.getResponseCode());
            try (Reader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Fragment shown(Activity auth) {
        return ((FragmentActivity) auth).getSupportFragmentManager().findFragmentById(R.id.root_frame);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static <T extends ViewDataBinding> T bindingOf(Fragment fragment) {
        return DataBindingUtil.getBinding(fragment.getView());
    }

    static <T extends ViewDataBinding> T bindingOf(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Waits for a shown dialog holding this view. */
    static Dialog waitForDialog(int viewId) {
        Dialog[] found = new Dialog[1];
        Screens.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && (found[0] = d).findViewById(viewId) != null;
        });
        return found[0];
    }

    /** Waits for a message dialog (a server error), returns its message and closes it. */
    static String waitForAlert() {
        AlertDialog[] found = new AlertDialog[1];
        Screens.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                CharSequence message = d instanceof AlertDialog ? shadowOf((AlertDialog) d).getMessage() : null;
                if (d.isShowing() && message != null && message.length() > 0) {
                    found[0] = (AlertDialog) d;
                }
            }
            return found[0] != null;
        });
        found[0].dismiss();
        return shadowOf(found[0]).getMessage().toString();
    }
}
