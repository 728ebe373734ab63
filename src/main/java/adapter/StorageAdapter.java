/*
 * Lists the storages a download can go to, one TextView row per storage, with its name, free space
 * and total space. The row whose storage path equals selectedPath is drawn selected.
 * setSelectedPath moves that mark and redraws every row. Row ids are just positions.
 */
package adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.psmt.R;
import com.valrira.psmt.bean.StorageBean;

import java.util.List;

/**
 * The storages to download to, with free and total space; the one at the selected path is marked.
 */
public class StorageAdapter extends BaseAdapter {
    public final Context context;
    public final List<StorageBean> storages;
    public String selectedPath;

    public StorageAdapter(Context context, List<StorageBean> storages, String selectedPath) {
        this.context = context;
        this.storages = storages;
        this.selectedPath = selectedPath;
    }

    public void setSelectedPath(String path) {
        selectedPath = path;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return storages.size();
    }

    @Override
    public Object getItem(int position) {
        return storages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_rv_subject_choose, parent, false));
        StorageBean storage = storages.get(position);
        // Formatter.formatFileSize picks the unit and number format for the device locale. The row
        // reads the name, two spaces, 可用 and the free size, then / 共 and the total size.
        view.setText(storage.getStorageName() + "  可用" + Formatter.formatFileSize(context, storage.getAvaSize())
                + " / 共" + Formatter.formatFileSize(context, storage.getTotalSize()));
        // The storage's path is the receiver of equals, so a null selectedPath marks no row.
        view.setSelected(storage.getStoragePath().equals(selectedPath));
        return view;
    }
}
