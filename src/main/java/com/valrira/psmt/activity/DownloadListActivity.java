/*
 * Lists the file names in the download folder, sorted by name, in a plain one-line list whose
 * empty view is the tv_empty text. The folder comes from the stored DOWNLOAD_PATH preference, or
 * from the video SDK when none is stored.
 */
package com.valrira.psmt.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.view.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prefs.SharedPrefUtil;

/**
 * 下载列表：已下载到下载路径中的视频
 */
public class DownloadListActivity extends BaseActivity {
    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.lv_download)
    public ListView lvDownload;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;
    public List<String> videos = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_list;
    }

    @Override
    public void initViews() {
        lvDownload.setEmptyView(tvEmpty);
    }

    /**
     * The chosen storage's psmt/VideoDownload, or the video SDK's own folder when none was chosen.
     */
    public File downloadDir() {
        // "none" is the default when the preference is unset, so it also serves as the
        // no-storage-chosen marker.
        String root = (String) SharedPrefUtil.get(context, "DOWNLOAD_PATH", "none");
        if (!"none".equals(root)) {
            return new File(root, "psmt/VideoDownload");
        }
        // The SDK is set up with this context before its download folder is read.
        PolyvSDKClient.getInstance().init(context);
        return PolyvSDKClient.getInstance().getDownloadDir();
    }

    @Override
    public void initData() {
        // File.list() returns null when the folder does not exist or cannot be read. The list then
        // stays empty and the empty view shows.
        String[] names = downloadDir().list();
        if (names != null) {
            Arrays.sort(names);
            videos.addAll(Arrays.asList(names));
        }
        lvDownload.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, videos));
    }

    @Override
    public void initListeners() {
    }
}
