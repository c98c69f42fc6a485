/*
 * Covers the places where the app shows or records its agreements: the login link to the user
 * agreement, the notice dialog, the first-launch agreement screen and the statement screen. Rows
 * and dialogs that the login screen hides in this build are made visible or called directly, so
 * the code behind them still runs. Screens the driver does not reach are built with Robolectric's
 * buildActivity(...).setup(), which takes them through create, start and resume.
 */
package thwy.cust.android.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static thwy.cust.android.signin.SignInScreens.binding;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import app.databinding.FirstAgreementBinding;
import app.databinding.LoginBinding;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.About.AgreementActivity;
import thwy.cust.android.ui.About.FirstAgreementActivity;
import thwy.cust.android.ui.Login.LoginActivity;
import thwy.cust.android.ui.protocol.ProtocolActivity;

/** The agreements: the login screen's user agreement, the first-launch agreement, the statements' text assets. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest extends AppTestCase {

    @Test
    public void loginScreenOpensTheUserAgreement() throws Exception {
        AppDriver app = SignInScreens.loginScreen();
        // A binding is found from a view known to be in the layout, here the user-name field.
        LoginBinding login = binding(app.current(), R.id.et_username);
        // The "lanvano" builds show the agreement row (LoginActivity.initListener); this one hides it.
        login.llAgreement.setVisibility(android.view.View.VISIBLE);
        AppDriver.tap(login.tvUserAgreement);
        app.settle(Duration.ofSeconds(1));
        assertEquals(AgreementActivity.class, app.current().getClass());
        WebView web = app.current().findViewById(R.id.web);
        // Only the start of the address is checked, so any query the screen appends does not
        // matter.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1:8099/UserAgreement/Index.aspx"));
    }

    @Test
    public void acceptingTheAgreementDialogIsRemembered() throws Exception {
        AppDriver app = SignInScreens.loginScreen();
        LoginActivity login = (LoginActivity) app.current();
        // What the login screen shows on a first launch of the "lanvano" builds.
        login.showNoticeDialog();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // btn_pos accepts the notice. Accepting saves the first-install record, ticks the
        // agreement box and closes the dialog, as the asserts below check.
        AppDriver.tap(dialog.findViewById(R.id.btn_pos));
        assertNotNull(new UserModel().loadFirstInstallBean());
        assertTrue(((LoginBinding) binding(login, R.id.et_username)).cbAgreement.isChecked());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void firstAgreementIsRememberedAndLeadsToLogin() throws Exception {
        AppDriver app = AppDriver.launch();
        // As the splash opens it on a first launch.
        FirstAgreementActivity first = Robolectric.buildActivity(FirstAgreementActivity.class, new Intent()).setup().get();
        // The record is already saved once the screen is set up, before any tap.
        assertNotNull(new UserModel().loadFirstInstallBean());
        FirstAgreementBinding b = binding(first, R.id.web);
        // Leaving by the title bar's back button starts the login screen, which is read from this
        // activity's own started-activity queue.
        AppDriver.tap(b.titlebar.backButton);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void statementsShowTheirTextAssets() throws Exception {
        AppDriver.signIn("13800000000", "123456");
        // As the about screen's third-party SDK statement opens it.
        Intent sdk = new Intent().putExtra(ProtocolActivity.STATEMENT_NAME, "party3sdk")
                .putExtra(ProtocolActivity.STATEMENT_TITLE, "示例社区接入第三方SDK情况说明");
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, sdk).setup().get();
        // The screen shows the asset named by STATEMENT_NAME, so its text starts with that
        // statement's heading.
        assertTrue(((TextView) protocol.findViewById(R.id.tv_protocol)).getText().toString().startsWith("第三方SDK情况说明"));
        for (String asset : new String[]{"visitor_statement", "protocol.html"}) {
            // The other statement assets must exist and be non-empty; the asset name becomes the
            // failure message.
            assertTrue(asset, protocol.getAssets().open(asset).available() > 0);
        }
    }
}
