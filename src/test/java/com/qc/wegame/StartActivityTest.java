/*
 * Exercises the launcher screen. On a first start it shows a consent dialog that cannot be
 * cancelled and hides the start button. Agreeing stores a flag in the NB_FIRST_START preferences
 * so later starts skip the dialog; declining finishes the activity and the dialog comes back next
 * time. The tests also follow the links from the consent dialog, the settings page and the age
 * notice, and the start button into the game. Started activities are read back in order from the
 * shadow's queue of started intents.
 */
package com.qc.wegame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartActivityTest extends ReportServerTestBase {

    /**
     * Building from the manifest's launch intent proves StartActivity is the launcher entry and
     * gives it the intent it really starts with.
     */
    private static StartActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    }

    private static Intent nextStarted(Activity activity, Class<?> expected) {
        // getNextStartedActivity pops the queue, so each call checks the next start in turn.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static StartActivity launchAndAgree() {
        StartActivity activity = launch();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.but_ok).performClick();
        return activity;
    }

    @Test
    public void firstLaunchAsksForConsent() {
        StartActivity activity = launch();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(consent.isShowing());
        assertFalse(shadowOf(consent).isCancelable());
        assertEquals(View.GONE, activity.findViewById(R.id.btnClick).getVisibility());
    }

    @Test
    public void agreeShowsStartAndIsRemembered() {
        StartActivity activity = launch();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        consent.findViewById(R.id.but_ok).performClick();
        assertFalse(consent.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnClick).getVisibility());
        // Agreeing writes FIRST_START false. The default true in this read means a missing key
        // counts as a first start.
        assertFalse(activity.getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE)
                .getBoolean("FIRST_START", true));

        // An unchanged count of shown dialogs proves the second launch opened no consent dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        StartActivity next = launch();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(View.VISIBLE, next.findViewById(R.id.btnClick).getVisibility());
    }

    @Test
    public void declineClosesAndAsksAgain() {
        StartActivity activity = launch();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        consent.findViewById(R.id.but_return).performClick();
        // Declining finishes the activity and stores nothing, so the next launch shows a new
        // consent dialog.
        assertTrue(activity.isFinishing());

        launch();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(consent, again);
        assertTrue(again.isShowing());
    }

    @Test
    public void consentLinksOpenPoliciesAndKeepDialog() {
        StartActivity activity = launch();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        consent.findViewById(R.id.YongHu).performClick();
        // The two links open the user agreement and the privacy page while the consent dialog
        // stays up.
        nextStarted(activity, ProtocolActivity.class);
        consent.findViewById(R.id.YinSi).performClick();
        nextStarted(activity, PrivacyActivity.class);
        assertTrue(consent.isShowing());
    }

    @Test
    public void ageNoticeClosesOnEitherButtonOnly() {
        StartActivity activity = launchAndAgree();
        // The notice is opened afresh for each button. Back must not close it, and either button
        // must.
        for (int button : new int[]{R.id.negative_button, R.id.positive_button}) {
            activity.findViewById(R.id.ivAgeTip).performClick();
            AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(((TextView) notice.findViewById(R.id.message)).getText().toString().contains("年满8周岁"));
            notice.onBackPressed();
            assertTrue(notice.isShowing());
            notice.findViewById(button).performClick();
            assertFalse(notice.isShowing());
        }
    }

    @Test
    public void settingsOpenPolicyPages() throws Exception {
        StartActivity start = launch();
        start.findViewById(R.id.llSettings).performClick();
        // The settings page fetches its data on create, and that request is taken here so it is
        // not left for a later read.
        SettingsMainActivity settings = Robolectric.buildActivity(SettingsMainActivity.class,
                nextStarted(start, SettingsMainActivity.class)).setup().get();
        body("/getAppAdData");

        settings.findViewById(R.id.rlPrivate).performClick();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class,
                nextStarted(settings, PrivacyActivity.class)).setup().get();
        WebView privacyPage = privacy.findViewById(R.id.protocol);
        // The privacy page loads a web address with JavaScript on, while the user agreement comes
        // from the app's assets.
        assertEquals("https://privacy-policy.example", shadowOf(privacyPage).getLastLoadedUrl());
        assertTrue(privacyPage.getSettings().getJavaScriptEnabled());

        settings.findViewById(R.id.rlUser).performClick();
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class,
                nextStarted(settings, ProtocolActivity.class)).setup().get();
        WebView protocolPage = protocol.findViewById(R.id.protocol);
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(protocolPage).getLastLoadedUrl());
        // Opening the asset proves the page file is packed with the app, since opening a missing
        // asset throws.
        protocol.getAssets().open("user_agreement.html").close();
    }

    @Test
    public void startButtonOpensGame() {
        StartActivity activity = launchAndAgree();
        activity.findViewById(R.id.btnClick).performClick();
        nextStarted(activity, MainActivity.class);
        // The start button opens the game and finishes the launcher, so back does not return to
        // it.
        assertTrue(activity.isFinishing());
    }
}
