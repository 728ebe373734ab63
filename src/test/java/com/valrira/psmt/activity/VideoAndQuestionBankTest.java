/*
 * Tests the video playback screens, the watch-history list and the question bank tabs against the
 * stub server. Opening a video on the detail screen writes it to the head of the user's history on
 * the server, which the tests read through user.history. The history screen pages that list ten
 * rows per load. The question bank hosts a look tab and a do tab as fragments that are hidden and
 * shown rather than replaced, so each keeps its loaded list across switches.
 */
package com.valrira.psmt.activity;

import static com.valrira.psmt.testing.Screens.click;
import static com.valrira.psmt.testing.Screens.intent;
import static com.valrira.psmt.testing.Screens.row;
import static com.valrira.psmt.testing.Screens.start;
import static com.valrira.psmt.testing.Screens.started;
import static com.valrira.psmt.testing.Screens.tapItem;
import static com.valrira.psmt.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.valrira.psmt.R;
import com.valrira.psmt.adapter.RecycleVideoIndexAdapter;
import com.valrira.psmt.fragment.DoExerciseFragment;
import com.valrira.psmt.fragment.LookExerciseFragment;
import com.valrira.psmt.testing.BackendTest;
import com.valrira.psmt.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VideoAndQuestionBankTest extends BackendTest {
    StubServer.User user;

    @Before
    public void setUp() {
        user = backend.signInNew("13800001111");
    }

    @Test
    public void videoDetailPlaysTheVideoAndAnotherIndexPlaysThatOne() {
        // Chapter 101 has three videos. vid 1012 plays as pl_1012, is titled as the second
        // lecture, and becomes the newest history entry.
        VideoDetailActivity detail = start(VideoDetailActivity.class, intent(VideoDetailActivity.class).putExtra("cid", "101").putExtra("vid", "1012"));
        assertEquals(3, detail.indexAdapter.getItemCount());
        assertEquals("pl_1012", detail.videoview.getCurrentVid());
        assertTrue(detail.videoview.isPlaying());
        assertEquals("第2讲 比一比", detail.mediaController.tvTitle.getText().toString());
        assertEquals("1012", user.history.get(0).get("id").getAsString());

        // Clicking the label inside row 2 switches playback to pl_1013, records it in history and
        // moves the selection highlight from row 1.
        row(detail.rvVideoIndex, 2).findViewById(R.id.tv_video_index).performClick();
        Screens.settle();
        assertEquals("pl_1013", detail.videoview.getCurrentVid());
        assertEquals("1013", user.history.get(0).get("id").getAsString());
        assertTrue(row(detail.rvVideoIndex, 2).findViewById(R.id.tv_video_index).isSelected());
        assertFalse(row(detail.rvVideoIndex, 1).findViewById(R.id.tv_video_index).isSelected());
        RecycleVideoIndexAdapter.ViewHolder recycled = (RecycleVideoIndexAdapter.ViewHolder) detail.rvVideoIndex.findViewHolderForAdapterPosition(2);
        // Rebinding the holder shown at position 2 with item 0 imitates recycling. The label's
        // click must therefore use the item it is currently bound to.
        detail.indexAdapter.bindViewHolder(recycled, 0);
        recycled.tvVideoIndex.performClick();
        assertEquals("the selected label, recycled for another video, plays that one", "pl_1011", detail.videoview.getCurrentVid());
        assertTrue(recycled.tvVideoIndex.isSelected());
        // The contract image stays hidden on this screen.
        assertEquals(View.GONE, detail.ivVideoDetailContract.getVisibility());
        click(detail.btnOpenVip);
        assertEquals(VipOpenCenterActivity.class.getName(), started().getComponent().getClassName());
        click(detail.ivBack);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void withoutAVideoTheDetailPlaysTheChaptersFirst() {
        // Without a vid extra, the first video of chapter 102 plays.
        VideoDetailActivity detail = start(VideoDetailActivity.class, intent(VideoDetailActivity.class).putExtra("cid", "102"));
        assertEquals("pl_1021", detail.videoview.getCurrentVid());
    }

    @Test
    public void theFullScreenVideoPlaysItsIdAndShowsTheTitle() {
        VideoFullActivity full = start(VideoFullActivity.class, intent(VideoFullActivity.class)
                .putExtra("pl_id", "pl_free_001").putExtra("shareId", "f1").putExtra("title", "数一数有几个").putExtra("picUrl", ""));
        assertEquals("pl_free_001", full.videoview.getCurrentVid());
        assertEquals("数一数有几个", full.polyvPlayerMediaController.tvTitle.getText().toString());
        // The controller's play/pause button pauses the running video.
        click(full.polyvPlayerMediaController.tvPlayPause);
        assertFalse(full.videoview.isPlaying());
        click(full.imageBack);
        assertTrue(full.isFinishing());
    }

    /**
     * Adds count entries to the stub user's history, with ids v0, v1 and so on, all in chapter
     * 101.
     */
    void watched(int count) {
        for (int i = 0; i < count; i++) {
            user.history.add(StubServer.object("id", "v" + i, "cid", "101", "title", "视频" + i, "img", "", "time", "", "position", 1));
        }
    }

    @Test
    public void historyPagesRefreshesAndSaysWhenThereIsNoMore() {
        watched(12);
        VideoHistoryActivity history = start(VideoHistoryActivity.class);
        // Twelve entries give a first page of ten. One more load adds the last two, and a further
        // load finds nothing, shows a toast and keeps the twelve rows.
        assertEquals(10, history.adapter.getItemCount());
        history.onLoadMore();
        Screens.settle();
        assertEquals(12, history.adapter.getItemCount());
        assertEquals(12, history.videoList.size());
        history.onLoadMore();
        Screens.settle();
        assertEquals("没有更多数据了", toast());
        assertEquals(12, history.adapter.getItemCount());

        // Refresh reloads from the first page, which drops the list back to ten rows.
        history.onRefresh();
        Screens.settle();
        assertEquals(10, history.adapter.getItemCount());
        assertEquals(View.GONE, history.flNoRecord.getVisibility());
        // Row 3 holds entry v3, so tapping it opens the detail screen with that vid and chapter
        // 101.
        tapItem(history.rvVideoHistory, 3);
        Intent detail = started();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("v3", detail.getStringExtra("vid"));
        assertEquals("101", detail.getStringExtra("cid"));

        // After the history is emptied, a refresh must clear the adapter and show the blank view.
        user.history.clear();
        history.onRefresh();
        Screens.settle();
        assertEquals("no old rows stay to be tapped", 0, history.adapter.getItemCount());
        assertEquals(View.VISIBLE, history.flNoRecord.getVisibility());
    }

    @Test
    public void anEmptyHistoryShowsTheBlankView() {
        VideoHistoryActivity history = start(VideoHistoryActivity.class);
        assertEquals(View.VISIBLE, history.flNoRecord.getVisibility());
    }

    @Test
    public void theQuestionBankTabsListTheSubjectsExercisesAndKeepTheirState() {
        // Subject 9 loads three exercises. The look tab shows each question with its answer on a
        // new line, while the do tab shows the question alone.
        QuestionBankSActivity bank = start(QuestionBankSActivity.class, intent(QuestionBankSActivity.class).putExtra("subject", 9));
        assertEquals("看题", bank.radioButtonQuestionbankLookQuestion.getText().toString());
        assertEquals("做题", bank.radioButtonQuestionbankDoQuestion.getText().toString());
        LookExerciseFragment look = (LookExerciseFragment) bank.fragments.get(0);
        assertEquals("一个正方形有几条边？\n答案：4", look.exercises.get(2));

        // Switching to the do tab hides the look fragment instead of removing it.
        bank.radioButtonQuestionbankDoQuestion.performClick();
        Screens.settle();
        DoExerciseFragment doing = (DoExerciseFragment) bank.fragments.get(1);
        assertEquals("一个正方形有几条边？", doing.exercises.get(2));
        assertTrue(look.isHidden());
        look.lvItems.setSelection(2);

        bank.radioButtonQuestionbankLookQuestion.performClick();
        Screens.settle();
        assertTrue(doing.isHidden());
        // Back on the look tab, index 0 holds the same fragment instance, still with its three
        // exercises.
        assertSame(look, bank.getSupportFragmentManager().getFragments().get(0));
        assertEquals(3, look.exercises.size());
    }
}
