package com.dalverix.touchapp.jobs;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.AppTest;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.view.activity.CheckOutFeesActivity;
import com.dalverix.touchapp.view.activity.MainActivity;
import com.dalverix.touchapp.view.activity.OrgGalleryAlbumActivity;
import com.dalverix.touchapp.view.activity.PayFeesDetailActivity;
import com.dalverix.touchapp.view.activity.PaymentStatusActivity;
import com.dalverix.touchapp.view.activity.SchoolInfoGalleryFullViewActivity;
import com.dalverix.touchapp.view.activity.ViewAllTransactionActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.dalverix.touchapp.jobs.AttendanceCalendarJobsTest.find;
import static com.dalverix.touchapp.jobs.AttendanceCalendarJobsTest.login;
import static com.dalverix.touchapp.jobs.AttendanceCalendarJobsTest.next;
import static com.dalverix.touchapp.jobs.AttendanceCalendarJobsTest.openDrawerItem;
import static com.dalverix.touchapp.jobs.AttendanceCalendarJobsTest.settle;
import static com.dalverix.touchapp.jobs.AttendanceCalendarJobsTest.tap;
import static com.dalverix.touchapp.jobs.AttendanceCalendarJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Fees, school information, faculty, gallery and about us. */
@Config(qualifiers = "h1600dp")
public class FeesSchoolJobsTest extends AppTest {

    /** Opens Fees from the drawer, whose Fees item shows to students and parents. */
    static Activity openFees(String userName, String password) {
        Activity main = login(userName, password);
        assertTrue(feesItem(main).isVisible());
        openDrawerItem(main, R.id.drawer_item_nav_fees);
        return main;
    }

    private static MenuItem feesItem(Activity main) {
        return ((NavigationView) main.findViewById(R.id.main_act_nav_view)).getMenu().findItem(R.id.drawer_item_nav_fees);
    }

    /** Chooses an item of the screen's toolbar menu, as a tap on it does. */
    static void menu(Activity activity, int itemId) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
        settle();
    }

    /**
     * A student's fee structure: Term 2 (13500, 5000 paid) is pending with 8500 due; Term 1 is paid and in
     * the history. A parent sees the child's terms; a teacher's drawer has no Fees item.
     */
    @Test
    public void feeStructure() {
        String shown = texts(openFees("student1", "Stud@123"));
        // each amount beside its label
        assertTrue(shown.contains("Fees|History|Term 2|Rs.|8500.0|Pending|Category|:|TERM|Total amount|:|Rs.|13500.0|Paid amount|:|Rs.|5000.0"));
        assertTrue(shown.contains("Term 1|PAID|Category|:|TERM|Total amount|:|Rs.|13000.0"));

        assertTrue(texts(openFees("parent1", "Parent@123")).contains("Term 2|Rs.|8500.0|Pending|Category|:|TERM|Total amount|:|Rs.|13500.0"));
        assertFalse(feesItem(login("teacher1", "Teach@123")).isVisible());
    }

    /**
     * Term detail (fee types and payments), checkout with the term's due amount and the student's details,
     * then the payment status screen, whose Back leads to Fees again. Selecting terms for checkout: none chosen is
     * refused, Term 2 chosen checks out its due amount.
     */
    @Test
    public void termDetailAndCheckout() {
        Activity fees = openFees("student1", "Stud@123");
        tap(fees.getWindow().getDecorView(), fees.getString(R.string.txt_pay_now));
        Activity detail = next(fees);
        assertTrue(detail instanceof PayFeesDetailActivity);
        String shown = texts(detail);
        assertTrue(shown.contains("Term 2 (TERM)") && shown.contains("Tuition|Rs. 12000.0") && shown.contains("Sports|Rs. 1500.0"));
        assertTrue(shown.contains("Rs.13500.0") && shown.contains("Rs. 5000.0"));

        tap(detail.getWindow().getDecorView(), "Pay(Rs.8500.0)");
        Activity checkout = next(detail);
        assertTrue(checkout instanceof CheckOutFeesActivity);
        shown = texts(checkout);
        assertTrue(shown.contains("Pay(Rs.8500.0)") && shown.contains("Asha Patil") && shown.contains("Roll No : 1"));
        tap(checkout.getWindow().getDecorView(), "Pay(Rs.8500.0)");
        Activity status = next(checkout);
        assertTrue(status instanceof PaymentStatusActivity);
        status.onBackPressed();
        Activity back = next(status);
        settle();
        assertTrue(back instanceof MainActivity && texts(back).contains("Term 2"));

        // choosing terms to pay
        menu(back, R.id.multiselect);
        View pay = back.findViewById(R.id.btnCheckoutFees);
        pay.performClick();
        assertEquals("Pease selece term for your payment", ShadowToast.getTextOfLatestToast());
        back.findViewById(R.id.chkPay).performClick();
        assertTrue(texts(back).contains("Pay(Rs.8500.0)"));
        pay.performClick();
        Activity chosen = next(back);
        assertTrue(chosen instanceof CheckOutFeesActivity && texts(chosen).contains("Pay(Rs.8500.0)"));
    }

    /** The first view in the row that reacts to a tap. */
    static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The date so many days from now, as the fee screens show it. */
    static String day(int days) {
        return CommonHelper.formatDate(System.currentTimeMillis() + days * 86400000L, "dd-MM-yyyy");
    }

    /** A parent's view of all fee transactions of the child's fee structure, from the History tab's menu. */
    @Test
    public void allTransactions() {
        Activity fees = openFees("parent1", "Parent@123");
        // the History tab's menu holds it
        View tab = find(fees.getWindow().getDecorView(), fees.getString(R.string.tab_Fees_history));
        while (!tab.getClass().getSimpleName().equals("TabView")) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        settle();
        menu(fees, R.id.viewAllTransaction);
        Activity all = next(fees);
        assertTrue(all instanceof ViewAllTransactionActivity);
        settle();
        String shown = texts(all);
        // newest first; cash payments show no transaction number
        assertTrue(shown.contains("CASH|SUCCESS|Date|:|" + day(-5) + "|Amount|:|Rs.5000.0|Term 2"));
        assertTrue(shown.contains("CASH|SUCCESS|Date|:|" + day(-35) + "|Amount|:|Rs.13000.0|Term 1"));
    }

    /** Parent: school information, its faculty and its gallery (albums, photos, full-screen viewer). */
    @Test
    public void schoolInfoFacultyGallery() {
        Activity main = login("parent1", "Parent@123");
        openDrawerItem(main, R.id.drawer_item_nav_SchoolInfo);
        settle();
        String shown = texts(main);
        assertTrue(shown.contains("Green Valley School") && shown.contains("12 Lake Road, Pune") && shown.contains("0201234567"));
        assertFalse(shown.contains(main.getString(R.string.txt_no_school_info)));
        assertTrue(shown.contains("Meera Joshi|Class teacher"));
        assertTrue(shown.contains("Science fair|1 Images|Annual day|3 Images"));

        // the Annual day album: its three photos, the first one full screen
        View row = find(main.getWindow().getDecorView(), "Annual day");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        clickable(row).performClick();
        Activity album = next(main);
        assertTrue(album instanceof OrgGalleryAlbumActivity);
        settle();
        ViewGroup photos = album.findViewById(R.id.gallaryRecyclerView);
        assertEquals(3, photos.getChildCount());
        photos.getChildAt(0).performClick();
        Activity full = next(album);
        assertTrue(full instanceof SchoolInfoGalleryFullViewActivity);
        settle();
        // a swipe pager over the album's photos, on the one tapped
        ViewPager pager = full.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }

    /** About Us with its detail and contact tabs. */
    @Test
    public void aboutUs() {
        Activity main = login("student1", "Stud@123");
        openDrawerItem(main, R.id.drawer_item_nav_About);
        String shown = texts(main);
        assertTrue(shown.contains(main.getString(R.string.aboutus)) && shown.contains(main.getString(R.string.lbl_office_mumbai)));
    }
}
