/*
 * Lists the regions of one level, one TextView row per region. The owner passes in the list and
 * the checked region id. setSelected and setChecked change which id is marked and redraw every
 * row. Rows are matched by region id, not by position, so both marks stay with their region
 * wherever it sits in the list.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.psmt.R;
import com.valrira.psmt.activity.PlaceSettingActivity;

import java.util.List;

/**
 * The regions of one level: the region with the selected id is highlighted, and the region with
 * the checked id carries a check mark.
 */
public class AreaAdapter extends BaseAdapter {
    public final Context context;
    public final List<PlaceSettingActivity.Region> regions;
    public int checked;
    /**
     * Starts at -1, so no row is highlighted before setSelected runs unless a region's id is -1.
     */
    public int selected = -1;

    public AreaAdapter(Context context, List<PlaceSettingActivity.Region> regions, int checked) {
        this.context = context;
        this.regions = regions;
        this.checked = checked;
    }

    public void setSelected(int id) {
        selected = id;
        notifyDataSetChanged();
    }

    public void setChecked(int id) {
        checked = id;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return regions.size();
    }

    @Override
    public Object getItem(int position) {
        return regions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return regions.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_rv_subject_choose, parent, false));
        PlaceSettingActivity.Region region = regions.get(position);
        // With checked 12, the region {id 12, name X} reads "X ✓" and every other row shows just
        // its name.
        view.setText(region.id == checked ? region.name + " ✓" : region.name);
        view.setSelected(region.id == selected);
        return view;
    }
}
