/*
 * Shows the user's video history as a paged list with pull-to-refresh and load-more. initViews
 * wires the refresh layout to this activity and puts an adapter over videoList. initData asks for
 * the first page, and loadVideoHistory sends the request for the current page number. onRefresh,
 * onLoadMore and the error path all change the shared page counter. When a response arrives, the
 * counter decides whether adapter data is replaced or appended. Tapping a row opens
 * VideoDetailActivity with that video's cid and id.
 */
package com.valrira.psmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.psmt.R;
import com.valrira.psmt.adapter.RvVideoHistoryAdapter;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.VideoHistoryData;
import com.valrira.psmt.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import listener.RecyclerItemClickListener;

public class VideoHistoryActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener,CanRefreshLayout.OnLoadMoreListener{

    /**
     * Backing list for the screen. Item clicks index into it by adapter position, so it must stay
     * in step with what the adapter shows.
     */
    public List<VideoHistoryData> videoList=new ArrayList<>();

    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    @BindView(R.id.can_content_view)
    public RecyclerView rvVideoHistory;
    @BindView(R.id.fl_blank)
    public FrameLayout flNoRecord;
    public RvVideoHistoryAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * One-based number of the page to request next. Example: at page 2, a load-more raises it to
     * 3; if that request fails, the error path sets it back to 2.
     */
    public int page=1;

    @Override
    public void initListeners() {
        rvVideoHistory.addOnItemTouchListener(new RecyclerItemClickListener(rvVideoHistory) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                VideoHistoryData videoData = videoList.get(vh.getAdapterPosition());
                Intent intent = new Intent(context,VideoDetailActivity.class);
                Bundle b = new Bundle();
                // Both extras are strings; the video's getId value is passed under the key vid.
                b.putString("cid",videoData.getCid());
                b.putString("vid",videoData.getId());
                intent.putExtras(b);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        loadVideoHistory();
    }

    @Override
    public void initViews() {
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);
        adapter=new RvVideoHistoryAdapter(context,videoList);
        layoutManager=new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        rvVideoHistory.setAdapter(adapter);
        rvVideoHistory.setLayoutManager(layoutManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_history;
    }

    /**
     * 获取视频历史纪录
     */
    private void loadVideoHistory() {
        // Sends the request with the current page value. The call is asynchronous, so the
        // callbacks below run after this method returns.
        Call<BaseResponse<List<VideoHistoryData>>> call = apiService.getVideoHistory(463,page);

        call.enqueue(new HttpCallback<BaseResponse<List<VideoHistoryData>>>() {
            @Override
            public void onError(int errorCode, String message) {
                // A failed page is asked for again by the next load.
                if (page > 1) {
                    page--;
                }
                // Both the load-more and the refresh indicators are stopped, because the failed
                // request may have come from either gesture.
                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
                Toast.makeText(context,  message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<List<VideoHistoryData>>> call, BaseResponse<List<VideoHistoryData>> response) {
                List<VideoHistoryData> videos = response.getData();
                //判断返回的数组中时候存在数据，若页数为第一页且数据为空则打开空白页面
                if (videos != null && videos.size() > 0) {
                    // Every non-empty page is appended to videoList, page 1 included, which is why
                    // onRefresh empties the list first.
                    videoList.addAll(videos);
                    flNoRecord.setVisibility(View.GONE);
                    if (page == 1) {
                        //刷新模式则设置新的数据
                        adapter.setData(videos);
                    } else {
                        //加载模式则在原数据中加入新的数据，并通知数据刷新
                        adapter.addData(videos);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A null or empty result leaves page unchanged, so the next load-more asks for
                    // the following number.
                    if (page != 1) {
                        Toast.makeText(context, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }else{
                        // The blank view appears only when the first page is empty, and the next
                        // non-empty result hides it again.
                        flNoRecord.setVisibility(View.VISIBLE);
                    }
                }
                //暂停刷新和加载动作
                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Page must be 1 before the request so that onSuccess takes the replace branch. videoList
        // is emptied first, on screen too, so the reloaded items start at index 0.
        page=1;
        videoList.clear();
        adapter.setData(videoList);
        loadVideoHistory();
    }


    /**
     * The counter is raised before the call because loadVideoHistory reads page when it builds the
     * request.
     */
    @Override
    public void onLoadMore() {
        page++;
        loadVideoHistory();
    }

}
