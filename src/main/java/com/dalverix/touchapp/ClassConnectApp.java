/*
 * Sets up process-wide services when the app starts and hands them out through static accessors:
 * analytics, crash reporting, an SSL provider, the Adobe Creative SDK, Glide's view tag id, two
 * Dagger components, shared preferences, the saved user in the shared event state, and the PlugPDF
 * license. The preference helpers use prefs and prefsEditor, which onCreate assigns, so calling
 * them before onCreate throws NullPointerException. The ExoPlayer factories send the user agent
 * string that onCreate stores in cacheName. The class also supplies Creative SDK client
 * credentials by reading string resources.
 */
package com.dalverix.touchapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;
import android.widget.Toast;

import com.adobe.creativesdk.foundation.AdobeCSDKFoundation;
import com.adobe.creativesdk.foundation.auth.IAdobeAuthClientCredentials;
import com.bumptech.glide.request.target.ViewTarget;
import com.crashlytics.android.Crashlytics;
import com.epapyrus.plugpdf.core.PlugPDF;
import com.epapyrus.plugpdf.core.PlugPDFException;
import com.dalverix.touchapp.di.component.AppComponent;
import com.dalverix.touchapp.di.component.AppServicesComponent;
import com.dalverix.touchapp.di.component.ModelVisitor;
import com.dalverix.touchapp.di.component.ServiceComponent;
import com.dalverix.touchapp.di.module.AnnouncementServiceModule;
import com.dalverix.touchapp.di.module.AppModule;
import com.dalverix.touchapp.di.module.AssignmentServiceModule;
import com.dalverix.touchapp.di.module.AttendanceServiceModule;
import com.dalverix.touchapp.di.module.AwardServiceModule;
import com.dalverix.touchapp.di.module.CalendarServiceModule;
import com.dalverix.touchapp.di.module.SkillServiceModule;
import com.dalverix.touchapp.di.module.CommunicationServiceModule;
import com.dalverix.touchapp.di.module.GroupServiceModule;
import com.dalverix.touchapp.di.module.NetworkModule;
import com.dalverix.touchapp.di.module.PayFeesServiceModule;
import com.dalverix.touchapp.di.module.PinSecurityServiceModule;
import com.dalverix.touchapp.di.module.PollServiceModule;
import com.dalverix.touchapp.di.module.ProfileServiceModule;
import com.dalverix.touchapp.di.module.QuizServiceModule;
import com.dalverix.touchapp.di.module.SchoolInfoServiceModule;
import com.dalverix.touchapp.di.module.StudentServiceModule;
import com.dalverix.touchapp.di.module.SwitchAccountServiceModule;
import com.dalverix.touchapp.di.module.TimeTableServiceModule;
import com.dalverix.touchapp.di.module.UpcomingStoryServiceModule;
import com.dalverix.touchapp.di.module.UserAuthenticationServiceModule;
import com.dalverix.touchapp.model.state.EventState;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.ServerConfig;
import com.dalverix.touchapp.util.SslProviderInstaller;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.fabric.sdk.android.Fabric;

/**
 * Data Provider for application wide
 */

public class ClassConnectApp extends MultiDexApplication implements IAdobeAuthClientCredentials {

    static {
        // Runs once when the class loads, before onCreate, so AppCompat views anywhere in the app
        // can use vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Null until onCreate builds it; it is public and static, and getAppComponent returns the same
     * reference.
     */
    public static AppComponent appComponent;

    /**
     * Created lazily by getEventState, giving one instance per process.
     */
    private static EventState eventState;
    private static Context appContext;
    /**
     * Both preference fields come from the shared preferences that appComponent provides, so the
     * static set and get helpers work only after onCreate assigns them.
     */
    private static SharedPreferences.Editor prefsEditor;
    private static SharedPreferences prefs;

    /**
     * Assigned first thing in onCreate; getAnalytics returns null before that.
     */
    private static FirebaseAnalytics analytics;
    public static FirebaseAnalytics getAnalytics() {
        return analytics;
    }


    /**
     * Per-instance graph built on top of appComponent with one module per feature service; other
     * code reads it through getGraph.
     */
    ModelVisitor graph;

    @Override
    public void onCreate() {
        super.onCreate();

        analytics = FirebaseAnalytics.getInstance(this);


        // A failure to install the SSL provider is passed to Crashlytics.logException and startup
        // goes on.
        try {
            SslProviderInstaller sslProviderInstaller = new SslProviderInstaller();
            sslProviderInstaller.installSslProvider(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        AdobeCSDKFoundation.initializeCSDKFoundation(getApplicationContext());

        final Crashlytics crashlytics = new Crashlytics();
        Fabric.with(this, crashlytics);
        // The user agent combines app details with the label "ExoPlayerDemo";
        // createHttpDataSourceFactory sends it with every media HTTP request.
        cacheName = Util.getUserAgent(this, "ExoPlayerDemo");
        ClassConnectApp.appContext = getApplicationContext();
        // Glide stores its request on views under this resource id, leaving each view's default
        // tag free for other code.
        ViewTarget.setTagId(R.id.glide_tag);

        // Dagger
        appComponent = AppServicesComponent.builder()
                .networkModule(new NetworkModule(ServerConfig.getBaseUrl()))
                .appModule(new AppModule(this))
                .build();

        // The service component depends on appComponent, so appComponent has to be built first;
        // every feature module is created with no arguments.
        graph = ServiceComponent.builder()
                .appComponent(appComponent)
                .userAuthenticationServiceModule(new UserAuthenticationServiceModule())
                .announcementServiceModule(new AnnouncementServiceModule())
                .groupServiceModule(new GroupServiceModule())
                .attendanceServiceModule(new AttendanceServiceModule())
                .awardServiceModule(new AwardServiceModule())
                .profileServiceModule(new ProfileServiceModule())
                .skillServiceModule(new SkillServiceModule())
                .pollServiceModule(new PollServiceModule())
                .studentServiceModule(new StudentServiceModule())
                .quizServiceModule(new QuizServiceModule())
                .schoolInfoServiceModule(new SchoolInfoServiceModule())
                .calendarServiceModule(new CalendarServiceModule())
                .switchAccountServiceModule(new SwitchAccountServiceModule())
                .timeTableServiceModule(new TimeTableServiceModule())
                .assignmentServiceModule(new AssignmentServiceModule())
                .communicationServiceModule(new CommunicationServiceModule())
                .upcomingStoryServiceModule(new UpcomingStoryServiceModule())
                .pinSecurityServiceModule(new PinSecurityServiceModule())
                .payFeesServiceModule(new PayFeesServiceModule())

                .build();

        // Editor and reader come from the same preferences instance, so values written by the set
        // methods are read back by the get methods.
        prefsEditor = appComponent.sharedPreferences().edit();
        prefs = appComponent.sharedPreferences();

        // Restores the saved user only when one is saved and the event state has none yet;
        // loadSavedUser is called twice, once for the check and once for the value.
        if (CommonHelper.loadSavedUser() !=null && getEventState().getCurrentUser() == null) {

            getEventState().setCurrentUser(CommonHelper.loadSavedUser());
        }





        // Plug PDF sdk init: the license key is assembled from parts of several string resources
        String strLisenceKey = getString(R.string.plugpdf_key).substring(0, 0 + 18);
        // The first three resources each give their first 18 characters and the last gives its
        // final 2, so the key is 18 + 18 + 18 + 2 = 56 characters; a resource shorter than this
        // makes substring throw StringIndexOutOfBoundsException before the try block is reached.
        strLisenceKey = strLisenceKey + getString(R.string.plugpdf_clinet_id).substring(0, 0 + 18);
        strLisenceKey = strLisenceKey + getString(R.string.plugpdf_secret_key).substring(0, 0 + 18);
        strLisenceKey = strLisenceKey + getString(R.string.plugpdf_test_key).substring(
                getString(R.string.plugpdf_test_key).length() - 2);


        // Stays empty when PlugPDF starts without error; each catch branch below fills it with a
        // reason for the user.
        String message = "";
        try {
            PlugPDF.init(getApplicationContext(), strLisenceKey);

            PlugPDF.deployAssetFontResource(getApplicationContext());

            PlugPDF.enableUncaughtExceptionHandler();

            PlugPDF.setUpdateCheckEnabled(false);

        } catch (PlugPDFException.LicenseWrongProductVersion e) {

            message = "This license key is not valid for this version of the " + "PlugPDF SDK.";

        }

        catch (PlugPDFException.LicenseTrialTimeOut e) {

            message = "Your trial period has expired.";

        } catch (PlugPDFException.LicenseUnusableOS sse) {

            message = "This license key is not valid for the Android platform.";

        } catch (PlugPDFException.LicenseMismatchAppID e) {

            message = "This license key does not match the App ID.";

        } catch (PlugPDFException.InvalidLicense sse) {

            message = "This license key is not valid.";

        } catch (Exception e) {

            // Other failures are also reported to Crashlytics, and the shown text falls back to a
            // generic message when the exception carries none.
            Crashlytics.logException(e);

            if (e.getMessage() == null) {
                message = "An unknown error occurred.";
            } else {
                message = e.getMessage();
            }
        }

        // A non-empty message means initialisation failed; it is shown as a long toast and startup
        // still completes.
        if (message.length() > 0) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG)
                    .show();
        }


    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);


    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public ModelVisitor getGraph() {
        return graph;
    }

    /**
     * Creates the shared state on first use, so it works even before onCreate runs.
     */
    public static EventState getEventState() {
        if (eventState == null) {
            eventState = new EventState();
        }
        return eventState;
    }

    public static void setBoolean(String key, boolean val) {
        // apply writes to disk asynchronously, but the new value is visible to getBoolean at once.
        prefsEditor.putBoolean(key, val).apply();

    }

    public static boolean getBoolean(String key, boolean defaultVal) {
        return prefs.getBoolean(key, defaultVal);

    }

    public static void setString(String key, String val) {
        prefsEditor.putString(key, val).apply();

    }

    public static String getPrefString(String key, String defaultVal) {
        // Returns defaultVal when the key is absent.
        return prefs.getString(key, defaultVal);

    }

    public static void removePref(String key) {
        prefsEditor.remove(key).apply();
    }

    /********* ExoPlayer data source factories ***********/
    protected String cacheName;

    public DataSource.Factory createDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        // Wraps the HTTP factory in a DefaultDataSourceFactory so one factory also serves local
        // file, asset and content URIs, with both sharing the bandwidth meter.
        return new DefaultDataSourceFactory(this, bandwidthMeter,
                createHttpDataSourceFactory(bandwidthMeter));
    }

    public HttpDataSource.Factory createHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        return new DefaultHttpDataSourceFactory(cacheName, bandwidthMeter);
    }

    public boolean isExtensionsEnabled() {
        // True only for the build flavor named "withExtensions".
        return BuildConfig.FLAVOR.equals("withExtensions");    }







    /**
     * getAdditionalScopesList() returns this same array on every call, so a caller that changes it
     * affects every later caller.
     */
    private static final String[] scopes = new String[] {
            "email",
            "profile",
            "address",
    };

    /**
     * getClientID(), getClientSecret() and getRedirectURI() read the Creative SDK client id, client
     * secret and redirect URI from string resources on each call.
     */
    @Override public String getClientID() {
        return getString(R.string.creative_sdk_client_id);
    }

    @Override public String getClientSecret() {
        return getString(R.string.creative_sdk_client_secret);
    }

    @Override public String[] getAdditionalScopesList() {
        return scopes;
    }

    @Override public String getRedirectURI() {
        return getString(R.string.creative_sdk_redirect_uri);
    }


}
