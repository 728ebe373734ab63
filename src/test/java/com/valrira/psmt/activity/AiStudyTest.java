/*
 * Exercises the AI study flow against the stub backend: the first-in screen, the subject and
 * module choice, the statistics tree and the practice match. Each test signs in a new user. Fields
 * such as moduleId are set on the server's user record to shape what the app loads. The same
 * record is read back to see what the app saved. In these tests, result code 5017 from the match
 * screen finishes the screen that launched it. theSubjectHasNoModules changes subjects.json
 * through the server's overrides, so it must run before the screen under test starts.
 */
package com.valrira.psmt.activity;

import static com.valrira.psmt.testing.Screens.click;
import static com.valrira.psmt.testing.Screens.intent;
import static com.valrira.psmt.testing.Screens.later;
import static com.valrira.psmt.testing.Screens.row;
import static com.valrira.psmt.testing.Screens.start;
import static com.valrira.psmt.testing.Screens.started;
import static com.valrira.psmt.testing.Screens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.valrira.psmt.R;
import com.valrira.psmt.bean.ReportListData;
import com.valrira.psmt.bean.TreeItem;
import com.valrira.psmt.testing.BackendTest;
import com.valrira.psmt.testing.Screens;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AiStudyTest extends BackendTest {
    StubServer.User user;

    @Before
    public void setUp() {
        user = backend.signInNew("13800001111");
    }

    @Test
    public void theFirstInScreenShowsTheButtonAfterTheGifAndOpensTheChoice() {
        AIStudyFirstInActivity first = start(AIStudyFirstInActivity.class);
        // The start button is hidden at first and becomes visible only after later(1000).
        assertEquals(View.GONE, first.tvOpenAiStudy.getVisibility());
        later(1000);
        assertEquals(View.VISIBLE, first.tvOpenAiStudy.getVisibility());
        // With no module saved for the user, the heading row stays hidden and the button opens the
        // choice screen.
        assertEquals(View.GONE, first.llSubjectGrade.getVisibility());
        click(first.tvOpenAiStudy);
        assertEquals(AISubjectChooseActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void withAChoiceTheHeadingShowsItAndTheButtonOpensTheMatch() {
        // Giving the server user a module makes the screen show its subject and module and go
        // straight to the match.
        user.moduleId = "92";
        AIStudyFirstInActivity first = start(AIStudyFirstInActivity.class);
        later(1000);
        assertEquals(View.VISIBLE, first.llSubjectGrade.getVisibility());
        assertEquals("【小学数学 应用题】", first.tvSubjectGrade.getText().toString());
        click(first.tvOpenAiStudy);
        Intent match = started();
        assertEquals(AIPracticeMatchActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("92", match.getStringExtra("mid"));
        // A 5017 result from the match finishes this screen as well.
        shadowOf(first).receiveResult(match, 5017, null);
        assertTrue(first.isFinishing());
    }

    @Test
    public void theChoiceKeepsThePresetResetsTheModuleOnAnotherSubjectAndSavesOnStart() {
        // The preset sid 9 and mid 92 select subject row 0 and module row 1 of the server's lists.
        AISubjectChooseActivity choose = start(AISubjectChooseActivity.class, intent(AISubjectChooseActivity.class).putExtra("sid", "9").putExtra("mid", "92"));
        assertEquals(3, choose.subjectAdapter.getItemCount());
        assertEquals(0, choose.subjectAdapter.getSelectedPosition());
        assertEquals(1, choose.moduleAdapter.getSelectedPosition());

        // Picking another subject resets the module to that subject's first one, id 11.
        tapItem(choose.rvSubject, 2);
        assertEquals(2, choose.subjectAdapter.getSelectedPosition());
        assertEquals(0, choose.moduleAdapter.getSelectedPosition());
        assertEquals("11", choose.moduleId);
        // Choosing that subject's second module, id 12, and starting saves it on the server and
        // passes it to the match.
        tapItem(choose.rvModule, 1);
        click(choose.tvOpenAiPractice);
        assertEquals("12", user.moduleId);
        Intent match = started();
        assertEquals("12", match.getStringExtra("mid"));

        shadowOf(choose).receiveResult(match, 5017, null);
        // The 5017 from the match is passed on as this screen's own result before it finishes.
        assertEquals(5017, shadowOf(choose).getResultCode());
        assertTrue(choose.isFinishing());
    }

    /** 小学数学, the subject the choice screen presets, has no modules yet. */
    void theSubjectHasNoModules() throws Exception {
        // Empties the first subject's module list and serves the edited list in place of
        // subjects.json.
        JsonArray subjects = backend.server.data("subjects.json").getAsJsonArray();
        subjects.get(0).getAsJsonObject().add("modules", new JsonArray());
        backend.server.overrides.put("subjects.json", subjects.toString());
    }

    @Test
    public void aPresetSubjectWithoutModulesIsSelectedWithNoModule() throws Exception {
        theSubjectHasNoModules();
        AISubjectChooseActivity choose = start(AISubjectChooseActivity.class);
        assertEquals(3, choose.subjectAdapter.getItemCount());
        assertEquals(0, choose.moduleAdapter.getItemCount());
        // The list still has three subjects, but the preset one has no modules, so no module id
        // gets chosen.
        assertNull(choose.moduleId);
    }

    @Test
    public void aSubjectWithoutModulesShowsNoToggle() throws Exception {
        theSubjectHasNoModules();
        AIStatisticsActivity stats = start(AIStatisticsActivity.class);
        assertEquals("小学数学", rows(stats).get(0).getData().getName());
        // A subject with no modules shows no expand toggle.
        assertEquals(View.GONE, row(stats.rvPracticeStatistic, 0).findViewById(R.id.ll_expand_collapse).getVisibility());
    }

    @Test
    public void aRefusedChoiceKeepsTheUserOnTheScreen() {
        AISubjectChooseActivity choose = start(AISubjectChooseActivity.class);
        // The server refuses this id, so nothing starts and the user's moduleId stays unset.
        choose.moduleId = "999";
        click(choose.tvOpenAiPractice);
        assertNull(started());
        assertNull(user.moduleId);
    }

    @Test
    public void theStatisticsShowTheReportTreeAndReloadOnReturn() {
        user.moduleId = "91";
        ActivityController<AIStatisticsActivity> controller = Robolectric.buildActivity(AIStatisticsActivity.class).setup();
        Screens.settle();
        AIStatisticsActivity stats = controller.get();
        assertEquals("【小学数学 计算】", stats.tvSubjectGrade.getText().toString());
        assertEquals("坚持每天练习，思维能力稳步提升。", stats.tvComment.getText().toString());
        assertEquals("AI老师", stats.tvAuthor.getText().toString());
        // Collapsed, the report tree has six rows.
        assertEquals(6, stats.reportItems.size());

        click(stats.tvSubjectGrade);
        Intent choose = started();
        assertEquals("9", choose.getStringExtra("sid"));
        // Tapping the heading passes on the current subject and module so the choice screen can
        // preselect them.
        assertEquals("91", choose.getStringExtra("mid"));
        click(stats.tvOpenAiStudy);
        assertEquals("91", started().getStringExtra("mid"));

        // Counts the ai/report requests so far. A pause and resume must load the report exactly
        // once more.
        int loads = Collections.frequency(backend.server.requests, "ai/report");
        controller.pause().resume();
        Screens.settle();
        assertEquals(loads + 1, Collections.frequency(backend.server.requests, "ai/report"));
    }

    /**
     * The adapter's flat row list, with parents and inserted modules together.
     */
    List<TreeItem<ReportListData>> rows(AIStatisticsActivity stats) {
        return stats.reportAdapter.data;
    }

    @Test
    public void expandInsertsTheOtherModulesAfterTheFirstAndCollapseRemovesThem() {
        AIStatisticsActivity stats = start(AIStatisticsActivity.class);
        // Collapsed, each parent is followed by its first module only, so the next parent sits at
        // row 2.
        assertEquals("计算", rows(stats).get(1).getData().getName());
        assertEquals("初中数学", rows(stats).get(2).getData().getName());
        assertEquals("a parent with one module shows no toggle",
                View.GONE, row(stats.rvPracticeStatistic, 2).findViewById(R.id.ll_expand_collapse).getVisibility());

        // Expanding the first parent inserts its other two modules after the first one. The rows
        // go from 6 to 8 and the next parent moves to row 4.
        row(stats.rvPracticeStatistic, 0).findViewById(R.id.ll_expand_collapse).performClick();
        assertEquals(8, rows(stats).size());
        assertEquals("应用题", rows(stats).get(2).getData().getName());
        assertEquals("几何", rows(stats).get(3).getData().getName());
        assertEquals("初中数学", rows(stats).get(4).getData().getName());

        row(stats.rvPracticeStatistic, 4).findViewById(R.id.ll_expand_collapse).performClick();
        // The parent at row 4 has a single module, so nothing changes. The parent at row 6 adds
        // one more module, which makes 9 rows.
        assertEquals("one-module parent: nothing to insert", 8, rows(stats).size());
        row(stats.rvPracticeStatistic, 6).findViewById(R.id.ll_expand_collapse).performClick();
        assertEquals(9, rows(stats).size());
        assertEquals("写作", rows(stats).get(8).getData().getName());

        // Collapsing the first parent removes only its two inserted modules, so 9 rows become 7.
        row(stats.rvPracticeStatistic, 0).findViewById(R.id.ll_expand_collapse).performClick();
        assertEquals(7, rows(stats).size());
        assertEquals("初中数学", rows(stats).get(2).getData().getName());
    }

    @Test
    public void theMatchShowsItsModuleAndEndsWith5017() {
        // The info text names the subject and module that mid 93 refers to.
        AIPracticeMatchActivity match = start(AIPracticeMatchActivity.class, intent(AIPracticeMatchActivity.class).putExtra("mid", "93"));
        assertEquals("正在为你匹配【小学数学 几何】的练习", match.tvInfo.getText().toString());
        click(match.tvAction);
        assertEquals(5017, shadowOf(match).getResultCode());
        assertTrue(match.isFinishing());

        AIStatisticsActivity stats = start(AIStatisticsActivity.class);
        click(stats.tvOpenAiStudy);
        // The statistics screen also finishes when the match returns 5017.
        shadowOf(stats).receiveResult(started(), 5017, null);
        assertTrue(stats.isFinishing());
    }
}
