/*
 * Lists the storage locations the Polyv SDK reports, with total and free space: an external SD
 * card when it has a path, and always internal storage. It also marks the path saved in shared
 * preferences. Tapping a row points the Polyv download directory at a psmt/VideoDownload folder
 * under that location, creating it when missing. It then saves the base path under DOWNLOAD_PATH
 * for the next visit. Page start and end are reported to Umeng analytics on resume and pause.
 */
package com.valrira.psmt.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.bean.StorageBean;
import com.valrira.psmt.view.TopBar;
import com.easefun.polyvsdk.PolyvDevMountInfo;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import adapter.StorageAdapter;

import prefs.SharedPrefUtil;

/**
 * 下载路径设置界面
 */
public class SetDownloadPathActivity extends BaseActivity {

    @BindView(R.id.topbar)
    public TopBar topbar;

    @BindView(R.id.listView_storage)
    public ListView listViewStorage;
    public List<StorageBean> storageList;
    public StorageAdapter storageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_changepath;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {

        storageList = new ArrayList<>();

        PolyvDevMountInfo devMountInfo = PolyvDevMountInfo.getInstance();
          // The SD card row is added only when an external path is reported, so the list has one
          // or two rows and internal storage is always last.
          if (!TextUtils.isEmpty(devMountInfo.getExternalSDCardPath())) {
              StorageBean storageBeanSD = new StorageBean();
              storageBeanSD.setStorageName("SD卡");
              storageBeanSD.setStoragePath(devMountInfo.getExternalSDCardPath());
              storageBeanSD.setTotalSize(devMountInfo.getSDCardTotalSpace());
              storageBeanSD.setAvaSize(devMountInfo.getSDCardAvailSpace());
              storageList.add(storageBeanSD);
          }
        StorageBean storageBeanMemory = new StorageBean();
        storageBeanMemory.setStorageName("内部存储");
        storageBeanMemory.setStoragePath(devMountInfo.getInternalSDCardPath());
        storageBeanMemory.setTotalSize(PolyvDevMountInfo.getTotalInternalMemorySize());
        storageBeanMemory.setAvaSize(PolyvDevMountInfo.getAvailableInternalMemorySize());

        storageList.add(storageBeanMemory);

        // Read back as the selected path; it holds the base storage path, not the VideoDownload
        // subfolder, and falls back to "none" when nothing was saved.
        String downloadDir = (String) SharedPrefUtil.get(context, "DOWNLOAD_PATH", "none");
        storageAdapter = new StorageAdapter(this,storageList,downloadDir);
        listViewStorage.setAdapter(storageAdapter);
    }

    @Override
    public void initListeners() {
        listViewStorage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes storageList because the adapter was built from the same list.
                String dlDir = storageList.get(position).getStoragePath();
                PolyvSDKClient instance = PolyvSDKClient.getInstance();
                File file = new File(dlDir +"/psmt/VideoDownload");
                // mkdirs creates the whole psmt/VideoDownload chain when any part of it is
                // missing.
                if (!file.exists()) {
                    file.mkdirs();
                }
                instance.setDownloadDir(file);
                // Stores the base path, the same form that initViews reads back and passes to the
                // adapter.
                SharedPrefUtil.put(context, "DOWNLOAD_PATH", dlDir);
                storageAdapter.setSelectedPath(dlDir);
            }
        });
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("设置下载路径页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("设置下载路径页面");
        super.onResume();
    }
}
