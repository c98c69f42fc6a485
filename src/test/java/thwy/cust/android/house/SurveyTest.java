/*
 * Covers the house-visit survey flow against the stub server's questionnaires and
 * questionnaireDetails tables. openSurvey opens the survey list directly, waits for its row and
 * opens the one seeded survey. question and option find a question's row by title text, tick taps
 * one of its choice boxes, and storedQuestion reads a question's stored answer back from detail
 * D1. Tests save answers and check what the server stored: choice IDs, trimmed text, the
 * respondent's relation and the survey's state. Other tests cover a refused save, typing kept
 * across the signature screen, a saved survey reloading ticked, an untick, and a survey whose
 * details are missing.
 */
package thwy.cust.android.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import app.databinding.RegisterBinding;
import app.databinding.RegisterItemBinding;
import app.databinding.VisitBinding;
import app.databinding.VisitItemBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.Visit.VisitActivity;
import thwy.cust.android.ui.Visit.VisitDetailActivity;

/** House-visit surveys: the list, then a survey's single-choice, multi-choice and text questions answered and saved. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest extends AppTestCase {

    /** Signs in, opens the survey list as the home screen's openVisit does, and the first survey. */
    static AppDriver openSurvey() throws Exception {
        AppDriver app = HouseScreens.signIn();
        // Started by intent from the main screen rather than through a home-screen entry.
        app.current().startActivity(new Intent(app.current(), VisitActivity.class));
        app.settle(Duration.ofSeconds(2));
        assertEquals(VisitActivity.class, app.current().getClass());
        VisitBinding list = HouseScreens.binding(app.current(), R.id.recycler_view);
        // The list fills asynchronously, so this waits until a row is bound before asserting there
        // is exactly one.
        app.settleUntil(() -> list.recyclerView.getChildCount() > 0);
        assertEquals(1, list.recyclerView.getChildCount());
        VisitItemBinding task = HouseScreens.row(list.recyclerView, 0);
        assertEquals("2024年业主满意度调查", task.tvPlanName.getText().toString());
        assertEquals("未登记", task.tvPlanState.getText().toString());
        AppDriver.tap(task.llContainer);
        app.settle(Duration.ofSeconds(2));
        assertEquals(VisitDetailActivity.class, app.current().getClass());
        return app;
    }

    /** The row of the question whose title holds the text. */
    static RegisterItemBinding question(RecyclerView questions, String title) {
        // Searches only rows on screen, in order; the first title containing the text wins, and
        // none found throws naming the title.
        for (int i = 0; i < questions.getChildCount(); i++) {
            RegisterItemBinding row = HouseScreens.row(questions, i);
            if (row.tvTitle.getText().toString().contains(title)) {
                return row;
            }
        }
        throw new AssertionError("no question " + title);
    }

    static void tick(RegisterItemBinding row, int option) {
        // option is a child index within the question's option list; each tap toggles its box, so
        // two taps leave it unticked.
        AppDriver.tap(((ViewGroup) row.rvOptions.getChildAt(option)).findViewById(R.id.cb_subject));
    }

    static JsonObject storedQuestion(stubserver.Store store, String iid) {
        // Returns null when no stored question has the IID. The D1 record must exist, or
        // getAsJsonArray is called on null.
        for (JsonElement q : HouseScreens.record(store, "questionnaireDetails", "DetailId", "D1").getAsJsonArray("Questions")) {
            if (iid.equals(q.getAsJsonObject().get("IID").getAsString())) {
                return q.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void answersEveryKindOfQuestionAndSavesThem() throws Exception {
        AppDriver app = openSurvey();
        RegisterBinding survey = HouseScreens.binding(app.current(), R.id.rl_view);
        // All three questions are laid out at once, so question can reach each without scrolling.
        assertEquals(3, survey.rlView.getChildCount());
        tick(question(survey.rlView, "您对物业服务满意吗"), 0);
        RegisterItemBinding multi = question(survey.rlView, "您希望改进哪些方面");
        tick(multi, 0);
        tick(multi, 1);
        // The spaces around the text are stored trimmed, as the Q3 check below shows.
        AppDriver.type(question(survey.rlView, "您的其他建议").etAnswer, " 多种树 ");
        AppDriver.type(survey.tvUserObject, "业主");
        AppDriver.type(survey.tvPhone, "13800000000");
        AppDriver.tap(survey.tvNexus);
        app.settle(Duration.ofSeconds(1));
        AlertDialog relations = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The relation field opens a list dialog; position 1 is picked and its label must appear
        // in the field.
        relations.getListView().performItemClick(null, 1, 1);
        assertEquals("配偶", survey.tvNexus.getText().toString());

        AppDriver.tap(survey.tvSave);
        app.settle(Duration.ofSeconds(2));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("O1", storedQuestion(server.store(), "Q1").get("ChooseOptionID").getAsString());
        // Options 0 and 1 of the multi-choice question are stored as their IDs joined by a comma
        // in option order.
        assertEquals("O3,O4", storedQuestion(server.store(), "Q2").get("ChooseOptionID").getAsString());
        assertEquals("多种树", storedQuestion(server.store(), "Q3").get("IssueResult").getAsString());
        JsonObject detail = HouseScreens.record(server.store(), "questionnaireDetails", "DetailId", "D1");
        assertEquals("配偶", detail.get("RelationsWithOwners").getAsString());
        // Saving also moves the survey task T1 to the registered state on the server.
        assertEquals("已登记", HouseScreens.record(server.store(), "questionnaires", "TaskID", "T1").get("State").getAsString());
    }

    @Test
    public void anEmptyRespondentIsRefusedWithTheCodesMessage() throws Exception {
        AppDriver app = openSurvey();
        RegisterBinding survey = HouseScreens.binding(app.current(), R.id.rl_view);
        tick(question(survey.rlView, "您对物业服务满意吗"), 0);
        // Typing an empty string clears the respondent; the app refuses locally, so the task's
        // state stays unregistered.
        AppDriver.type(survey.tvUserObject, "");
        AppDriver.tap(survey.tvSave);
        app.settle(Duration.ofMillis(200));
        assertEquals("请输入受访对象", ShadowToast.getTextOfLatestToast());
        assertEquals("未登记", HouseScreens.record(server.store(), "questionnaires", "TaskID", "T1").get("State").getAsString());
    }

    @Test
    public void comingBackFromTheSignatureScreenKeepsWhatWasTyped() throws Exception {
        AppDriver app = openSurvey();
        android.app.Activity detail = app.current();
        RegisterBinding survey = HouseScreens.binding(detail, R.id.rl_view);
        AppDriver.type(survey.tvUserObject, "王五");
        AppDriver.tap(survey.tvSignUser);
        app.settle(Duration.ofSeconds(1));
        // The test drives the survey screen's pause and resume itself around the signature screen;
        // whatever runs on resume must keep the typed respondent.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail);
        app.current().onBackPressed();                  // leaves the signature screen unsigned
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        app.settle(Duration.ofSeconds(2));
        assertEquals("王五", survey.tvUserObject.getText().toString());
    }

    @Test
    public void aSubmittedSurveyReopensWithItsChoicesTicked() throws Exception {
        AppDriver app = HouseScreens.signIn();
        app.current().startActivity(new Intent(app.current(), VisitActivity.class)); // as the home screen's openVisit does
        app.settle(Duration.ofSeconds(2));
        VisitBinding list = HouseScreens.binding(app.current(), R.id.recycler_view);
        // The list row's binding is kept; after saving, the survey screen closes and this same row
        // is tapped again.
        VisitItemBinding task = HouseScreens.row(list.recyclerView, 0);
        AppDriver.tap(task.llContainer);
        app.settle(Duration.ofSeconds(2));
        RegisterBinding survey = HouseScreens.binding(app.current(), R.id.rl_view);
        // option is used instead of tick because it scrolls each row into view before searching.
        AppDriver.tap(option(survey, "您对物业服务满意吗", 1)); // 不满意
        AppDriver.tap(option(survey, "您希望改进哪些方面", 2)); // 卫生
        AppDriver.type(survey.tvUserObject, "业主");
        AppDriver.type(survey.tvPhone, "13800000000");
        AppDriver.tap(survey.tvNexus);
        app.settle(Duration.ofSeconds(1));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0); // 本人
        AppDriver.tap(survey.tvSave);
        app.settle(Duration.ofSeconds(2));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        AppDriver.tap(task.llContainer); // back on the list, the survey again
        app.settle(Duration.ofSeconds(2));
        RegisterBinding again = HouseScreens.binding(app.current(), R.id.rl_view);
        // A different binding proves a new survey screen, loaded from what the server stored.
        assertEquals(true, again != survey); // a new screen, with the survey as the server keeps it
        // Option 0 unticked and option 1 ticked: the reloaded screen shows the saved choice, not a
        // default.
        assertEquals(false, option(again, "您对物业服务满意吗", 0).isChecked());
        assertEquals(true, option(again, "您对物业服务满意吗", 1).isChecked());
        assertEquals(true, option(again, "您希望改进哪些方面", 2).isChecked());
    }

    @Test
    public void aChoiceTakenBackIsNotSent() throws Exception {
        AppDriver app = openSurvey();
        RegisterBinding survey = HouseScreens.binding(app.current(), R.id.rl_view);
        tick(question(survey.rlView, "您对物业服务满意吗"), 0);
        RegisterItemBinding multi = question(survey.rlView, "您希望改进哪些方面");
        tick(multi, 0);
        // Ticking option 0 twice leaves it unticked, so Q2 is stored with no ChooseOptionID field
        // at all.
        tick(multi, 0);
        AppDriver.type(survey.tvUserObject, "业主");
        AppDriver.type(survey.tvPhone, "13800000000");
        AppDriver.tap(survey.tvNexus);
        app.settle(Duration.ofSeconds(1));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        AppDriver.tap(survey.tvSave);
        app.settle(Duration.ofSeconds(2));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("O1", storedQuestion(server.store(), "Q1").get("ChooseOptionID").getAsString());
        assertFalse(storedQuestion(server.store(), "Q2").has("ChooseOptionID"));
    }

    @Test
    public void savingASurveyThatDidNotLoadShowsADataError() throws Exception {
        // Removes the table's first detail record before the screen loads, so the survey opens
        // with no questions.
        server.store().table("questionnaireDetails").remove(0);
        AppDriver app = openSurvey();
        RegisterBinding survey = HouseScreens.binding(app.current(), R.id.rl_view);
        assertEquals(0, survey.rlView.getChildCount());
        AppDriver.type(survey.tvUserObject, "业主");
        AppDriver.type(survey.tvPhone, "13800000000");
        AppDriver.tap(survey.tvSave);
        app.settle(Duration.ofSeconds(1));
        // Saving without loaded details is refused locally: the screen stays and the task stays
        // unregistered.
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
        assertEquals(VisitDetailActivity.class, app.current().getClass());
        assertEquals("未登记", HouseScreens.record(server.store(), "questionnaires", "TaskID", "T1").get("State").getAsString());
    }

    /** The option box of the question whose title holds the text, its row scrolled into the list. */
    private static android.widget.CompoundButton option(RegisterBinding survey, String question, int option) {
        // Scrolls to each adapter position in turn and idles the main looper 100 ms so rows lay
        // out, then searches the rows on screen. A match can come before p reaches its own
        // position, and no match after every position throws.
        for (int p = 0; p < survey.rlView.getAdapter().getItemCount(); p++) {
            survey.rlView.scrollToPosition(p);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int i = 0; i < survey.rlView.getChildCount(); i++) {
                RegisterItemBinding row = HouseScreens.row(survey.rlView, i);
                if (row.tvTitle.getText().toString().contains(question)) {
                    return ((ViewGroup) row.rvOptions.getChildAt(option)).findViewById(R.id.cb_subject);
                }
            }
        }
        throw new AssertionError("no question " + question);
    }
}
