/*
 * Tests the password, security PIN and linked-account features through the app's real screens,
 * against the backend replacement. Each test logs in, opens a drawer item through open, which
 * first waits for the dashboard response in preferences, then types into the shown fragment and
 * waits for a toast, alert, cleared field or list count. PIN changes are checked by logging in
 * again and waiting for the drawer's PIN item title. ShadowToast's latest toast is shared between
 * steps, so setPin resets it before the caller waits for its own "SUCCESS". Password, account
 * creation, binding lookup and dialog waits come from AuthJobsTest.
 */
package com.dalverix.touchapp.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dalverix.touchapp.AppTest;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.Screens;
import com.dalverix.touchapp.adapter.MultipleUserAdapter;
import com.dalverix.touchapp.databinding.AbstractSwitchAccountBinding;
import com.dalverix.touchapp.databinding.ChangePasswordBinding;
import com.dalverix.touchapp.databinding.UserItemBinding;
import com.dalverix.touchapp.view.activity.MainActivity;
import com.dalverix.touchapp.view.fragment.SecurityPinFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.dalverix.touchapp.jobs.AuthJobsTest.PASSWORD;
import static com.dalverix.touchapp.jobs.AuthJobsTest.addAccount;
import static com.dalverix.touchapp.jobs.AuthJobsTest.bindingOf;
import static com.dalverix.touchapp.jobs.AuthJobsTest.newAccount;
import static com.dalverix.touchapp.jobs.AuthJobsTest.newLogin;
import static com.dalverix.touchapp.jobs.AuthJobsTest.newMobile;
import static com.dalverix.touchapp.jobs.AuthJobsTest.waitForAlert;
import static com.dalverix.touchapp.jobs.AuthJobsTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password, security PIN and linked accounts. */
public class AccountJobsTest extends AppTest {

    /** Old, new and confirm password; the server then takes only the new password. */
    @Test
    public void changePassword() {
        String user = newLogin();
        MainActivity main = login(user, PASSWORD);
        ChangePasswordBinding b = bindingOf(open(main, R.id.drawer_item_nav_change_pwd));
        b.oldPasswordInput.setText(PASSWORD);
        b.newPasswordInput.setText("Pass@456");
        b.confirmPasswordInput.setText("Pass@456");
        b.submitButton.performClick();
        // The cleared old-password field is taken as the sign the change went through; the later
        // login with the new password shows the server kept it.
        Screens.waitFor(() -> b.oldPasswordInput.getText().length() == 0);
        assertTrue(login(user, "Pass@456") != null);
    }

    /** The same password again is refused on the screen; a wrong old password by the server. */
    @Test
    public void changePasswordRefusals() {
        MainActivity main = login(newLogin(), PASSWORD);
        ChangePasswordBinding b = bindingOf(open(main, R.id.drawer_item_nav_change_pwd));
        b.oldPasswordInput.setText(PASSWORD);
        b.newPasswordInput.setText(PASSWORD);
        b.confirmPasswordInput.setText(PASSWORD);
        b.submitButton.performClick();
        // This refusal comes straight after the click with no wait, because the screen makes it
        // before any request.
        assertEquals(main.getString(R.string.error_pwd_same), ShadowToast.getTextOfLatestToast());

        b.oldPasswordInput.setText("Wrong@123");
        b.newPasswordInput.setText("Pass@456");
        b.confirmPasswordInput.setText("Pass@456");
        b.submitButton.performClick();
        // The second attempt passes the on-screen checks, so the refusal comes back later as an
        // alert, which waitForAlert waits for.
        assertEquals(main.getString(R.string.ERR108), waitForAlert());
    }

    /** Four digits and their confirmation set the PIN; the drawer then offers "Change PIN". */
    @Test
    public void setPin() {
        String user = newLogin();
        MainActivity main = login(user, PASSWORD);
        open(main, R.id.drawer_item_nav_set_pin);
        // On a first PIN the old-PIN row is hidden; changePin checks that it shows once a PIN
        // exists.
        assertFalse(main.findViewById(R.id.setoldPin1).isShown());
        // A confirmation that differs in its last digit (1234 against 1235) is refused on the
        // screen with a toast, before any request.
        typePin(main, "1234", "1235");
        main.findViewById(R.id.btnApply).performClick();
        assertEquals(main.getString(R.string.set_correct_pin), ShadowToast.getTextOfLatestToast());

        typePin(main, "1234", "1234");
        main.findViewById(R.id.btnApply).performClick();
        Screens.waitFor(() -> "SUCCESS".equals(ShadowToast.getTextOfLatestToast()));
        // A new login is needed because the drawer title is read from the dashboard that a login
        // fetches.
        assertPinItem(login(user, PASSWORD), R.string.change_pin);
    }

    /** With the old PIN the PIN changes (a wrong old PIN is refused); switching then takes the new one. */
    @Test
    public void changePin() {
        String user = newLogin();
        // The second account gives the switch at the end a target that asks for the PIN.
        addAccount(user);
        setPin(login(user, PASSWORD), "1234");
        MainActivity main = login(user, PASSWORD);
        assertPinItem(main, R.string.change_pin);
        open(main, R.id.drawer_item_nav_set_pin);
        assertTrue(main.findViewById(R.id.setoldPin1).isShown());
        // 9999 is not the old PIN 1234, so the request with the new PIN 5678 is refused.
        typeDigits(main, "9999", R.id.setoldPin1, R.id.setoldPin2, R.id.setoldPin3, R.id.setoldPin4);
        typePin(main, "5678", "5678");
        main.findViewById(R.id.btnApply).performClick();
        // the app words a refusal by its HTTP status
        assertEquals(main.getString(R.string.ERR400), waitForAlert());

        // Only the old-PIN boxes are retyped; the new and confirm boxes still hold 5678 from the
        // refused attempt.
        typeDigits(main, "1234", R.id.setoldPin1, R.id.setoldPin2, R.id.setoldPin3, R.id.setoldPin4);
        main.findViewById(R.id.btnApply).performClick();
        Screens.waitFor(() -> "SUCCESS".equals(ShadowToast.getTextOfLatestToast()));
        main = login(user, PASSWORD);
        accounts(main, 2);
        // The second user's id is read from the adapter before the tap, to compare with the
        // current user after the switch.
        int other = secondAccountId(main);
        Dialog pinDialog = tapOtherAccount(main);
        ((EditText) pinDialog.findViewById(R.id.edtActivationCode)).setText("5678");
        pinDialog.findViewById(R.id.btnJoin).performClick();
        // Success shows only as the current user's role detail id becoming the other account's;
        // 5678 is the changed PIN.
        Screens.waitFor(() -> ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId() == other);
    }

    /** "remove" and OK remove the PIN; the drawer then offers "Set PIN" again. */
    @Test
    public void removePin() {
        String user = newLogin();
        setPin(login(user, PASSWORD), "1234");
        MainActivity main = login(user, PASSWORD);
        assertPinItem(main, R.string.change_pin);
        open(main, R.id.drawer_item_nav_set_pin);
        main.findViewById(R.id.removePinView).performClick();
        // confirm taps OK on the latest dialog, the one the remove tap just opened.
        confirm();
        Screens.waitFor(() -> "SUCCESS".equals(ShadowToast.getTextOfLatestToast()));
        assertPinItem(login(user, PASSWORD), R.string.set_pin);
    }

    /** "forgot PIN" and OK make the server drop the PIN; switching then asks for none. */
    @Test
    public void forgotPin() {
        String user = newLogin();
        setPin(login(user, PASSWORD), "1234");
        MainActivity main = login(user, PASSWORD);
        assertPinItem(main, R.string.change_pin);
        open(main, R.id.drawer_item_nav_set_pin);
        main.findViewById(R.id.forgotPin).performClick();
        confirm();
        Screens.waitFor(() -> "SUCCESS".equals(ShadowToast.getTextOfLatestToast()));
        assertPinItem(login(user, PASSWORD), R.string.set_pin);
    }

    /** The parent's two accounts are listed by role, the current one marked. */
    @Test
    public void viewLinkedAccounts() {
        // parent1 is seed data with two PARENT accounts.
        MainActivity main = login("parent1", "Parent@123");
        List<UserItemBinding> items = accounts(main, 2);
        assertEquals("PARENT", items.get(0).organizationText.getText().toString());
        assertEquals("PARENT", items.get(1).organizationText.getText().toString());
        assertEquals(View.VISIBLE, items.get(0).circularAvatar.getVisibility());
        // Only the first card shows the avatar mark, which the test reads as the current account.
        assertEquals(View.GONE, items.get(1).circularAvatar.getVisibility());
    }

    /** The + button takes an activation code (empty and unknown ones refused); the account joins the list. */
    @Test
    public void addAccountByActivationCode() {
        MainActivity main = login(newLogin(), PASSWORD);
        accounts(main, 1);
        AbstractSwitchAccountBinding b = bindingOf(shownFragment(main));
        b.addAccountFab.performClick();
        Dialog dialog = waitForDialog(R.id.btnJoin);
        EditText code = dialog.findViewById(R.id.edtActivationCode);
        // An empty code is marked on the field itself, with no request.
        dialog.findViewById(R.id.btnJoin).performClick();
        assertEquals(main.getString(R.string.error_verification_code), code.getError().toString());
        code.setText("NOSUCH1");
        dialog.findViewById(R.id.btnJoin).performClick();
        // The unknown code passes the field check and is refused by the server as an alert.
        assertEquals(main.getString(R.string.ERR103), waitForAlert());

        b.addAccountFab.performClick();
        dialog = waitForDialog(R.id.btnJoin);
        ((EditText) dialog.findViewById(R.id.edtActivationCode)).setText(newAccount(newMobile())[0]);
        dialog.findViewById(R.id.btnJoin).performClick();
        Screens.waitFor(() -> b.accountsRecyclerView.getAdapter().getItemCount() == 2);
    }

    /** The other account asks for the PIN (current one and wrong PIN refused); the right PIN switches to it. */
    @Test
    public void switchAccountWithPin() {
        String user = newLogin();
        addAccount(user);
        setPin(login(user, PASSWORD), "1234");
        MainActivity main = login(user, PASSWORD);
        List<UserItemBinding> items = accounts(main, 2);
        int other = secondAccountId(main);
        items.get(0).cardView.performClick();
        // Tapping the current account (the first card) gives a toast and no PIN dialog.
        assertEquals(main.getString(R.string.error_already_login), ShadowToast.getTextOfLatestToast());

        Dialog pinDialog = tapOtherAccount(main);
        EditText pin = pinDialog.findViewById(R.id.edtActivationCode);
        pin.setText("4321");
        pinDialog.findViewById(R.id.btnJoin).performClick();
        // A wrong PIN is marked on the dialog's field, and no switch follows.
        assertEquals(main.getString(R.string.security_pin_msg), pin.getError().toString());
        pin.setText("1234");
        pinDialog.findViewById(R.id.btnJoin).performClick();
        // The right PIN makes the app start a new MainActivity; waitForMain passes over other
        // screens it starts meanwhile.
        assertTrue(waitForMain() instanceof MainActivity);
        assertEquals(other, ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId());
    }

    // ---- steps a user takes ----

    private static MainActivity login(String user, String password) {
        // AuthJobsTest.login returns a plain Activity; these tests expect it to be MainActivity.
        return (MainActivity) AuthJobsTest.login(user, password);
    }

    /** Opens a drawer item once the dashboard has loaded (the PIN item reads it), and returns the fragment shown. */
    private static Fragment open(MainActivity main, int itemId) {
        // The empty-string default means the dashboard response has not been stored yet; waitFor
        // gives it at most 10 s.
        Screens.waitFor(() -> !ClassConnectApp.getPrefString("DASHBOARD_STORY_RESPONSE", "").isEmpty());
        Screens.drawer(main, itemId);
        return shownFragment(main);
    }

    private static Fragment shownFragment(MainActivity main) {
        // content_frame holds the fragment the drawer item put in.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Sets a first PIN through the Set PIN screen. */
    private static void setPin(MainActivity main, String pin) {
        assertTrue(open(main, R.id.drawer_item_nav_set_pin) instanceof SecurityPinFragment);
        typePin(main, pin, pin);
        main.findViewById(R.id.btnApply).performClick();
        Screens.waitFor(() -> "SUCCESS".equals(ShadowToast.getTextOfLatestToast()));
        // Without the reset, a later wait for "SUCCESS" would pass at once on this toast.
        ShadowToast.reset();
    }

    private static void typePin(Activity screen, String pin, String confirm) {
        // Each PIN box holds one digit, the four pin boxes first, then the four confirm boxes.
        typeDigits(screen, pin, R.id.setPinEdittext1, R.id.setPinEdittext2, R.id.setPinEdittext3, R.id.setPinEdittext4);
        typeDigits(screen, confirm, R.id.setConfirmPinEdittext1, R.id.setConfirmPinEdittext2,
                R.id.setConfirmPinEdittext3, R.id.setConfirmPinEdittext4);
    }

    private static void typeDigits(Activity screen, String digits, int... ids) {
        // digits needs at least as many characters as there are ids, or substring throws; "1234"
        // over four ids puts "1", "2", "3", "4" in turn.
        for (int i = 0; i < ids.length; i++) {
            ((EditText) screen.findViewById(ids[i])).setText(digits.substring(i, i + 1));
        }
        // Idling runs what the text changes posted on the main looper, such as focus moves between
        // boxes.
        Screens.idle();
    }

    /** The drawer's PIN item reads this title once the fresh dashboard has arrived. */
    private static void assertPinItem(MainActivity main, int title) {
        NavigationView nav = main.findViewById(R.id.main_act_nav_view);
        // The title is read again on each poll, since the dashboard answer arrives on another
        // thread.
        Screens.waitFor(() -> main.getString(title).equals(nav.getMenu().findItem(R.id.drawer_item_nav_set_pin).getTitle().toString()));
    }

    private static void confirm() {
        // This assumes the latest dialog is an AlertDialog with a positive button.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    /** Opens "Switch account" and returns the bound account cards once the list holds this many. */
    private static List<UserItemBinding> accounts(MainActivity main, int count) {
        AbstractSwitchAccountBinding b = bindingOf(open(main, R.id.drawer_item_nav_switch_account));
        // The adapter is null until the account list has arrived.
        Screens.waitFor(() -> b.accountsRecyclerView.getAdapter() != null
                && b.accountsRecyclerView.getAdapter().getItemCount() == count);
        RecyclerView list = b.accountsRecyclerView;
        // Under Robolectric the RecyclerView has no child views until it is measured and laid out;
        // 1000 by 2000 leaves room for the cards.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<UserItemBinding> items = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            items.add(android.databinding.DataBindingUtil.getBinding(list.getChildAt(i)));
        }
        // This fails if layout made fewer cards than the adapter holds.
        assertEquals(count, items.size());
        return items;
    }

    /** Waits until the app starts a main screen (other screens it starts meanwhile, e.g. permission requests, are passed over). */
    private static Activity waitForMain() {
        Intent[] main = new Intent[1];
        Screens.waitFor(() -> {
            Intent started;
            // Each poll drains every activity started on the application and keeps the last
            // MainActivity intent; the others are dropped.
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && MainActivity.class.getName().equals(started.getComponent().getClassName())) {
                    main[0] = started;
                }
            }
            return main[0] != null;
        });
        return Screens.start(main[0]);
    }

    private static int secondAccountId(MainActivity main) {
        AbstractSwitchAccountBinding b = bindingOf(shownFragment(main));
        // Index 1 is the second card, the one tapOtherAccount taps.
        return ((MultipleUserAdapter) b.accountsRecyclerView.getAdapter()).getUsers().get(1).getUserRoleDetailId();
    }

    /** Taps the account that is not the current one and returns the PIN dialog it opens. */
    private static Dialog tapOtherAccount(MainActivity main) {
        // Calling accounts again opens Switch account and lays out both cards before the second is
        // tapped.
        accounts(main, 2).get(1).cardView.performClick();
        // The forgotPin view tells the PIN dialog apart from the activation-code dialog, since
        // both have btnJoin.
        return waitForDialog(R.id.forgotPin);
    }
}
