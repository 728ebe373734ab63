/*
 * Shows a two-level report as one flat list. Parent TreeItems, each followed by its children, sit
 * in data in display order, and each item's own view type picks the parent or child layout. A
 * parent row shows its name on a background and an expand/collapse toggle. The toggle inserts or
 * removes the parent's children after the first one directly in data and notifies the RecyclerView
 * of that range. Child rows show their name, a count and a rate.
 */
package com.valrira.psmt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.psmt.R;
import com.valrira.psmt.bean.ReportListData;
import com.valrira.psmt.bean.TreeItem;
import com.valrira.psmt.view.IconTextView;

import java.util.List;

import base.BaseAdapter;

import app.ui.DensityUtil;
import app.ui.TextHelper;

public class RvAIReportAdapter extends BaseAdapter<TreeItem<ReportListData>, RecyclerView.ViewHolder> {
    /**
     * These view types are stored in each TreeItem and returned by getItemViewType.
     */
    public static final int TYPE_PARENT = 1; //父类item
    public static final int TYPE_CHILD = 2; //子类item

    public RvAIReportAdapter(Context context, List<TreeItem<ReportListData>> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_PARENT:
                return  new ParentViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_rv_ai_practice_subject_report, parent, false));

            case TYPE_CHILD:
                return  new ChildViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_rv_ai_practice_module_report, parent, false));
            // Any other view type falls back to the parent layout.
            default:
                return  new ParentViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_rv_ai_practice_subject_report, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // Every type other than TYPE_PARENT is bound as a child row.
        if (itemViewType == TYPE_PARENT) {
            bindParent(position, (ParentViewHolder)holder);
        } else {
            bindChild(position, (ChildViewHolder)holder);
        }
    }

    /**
     * Builds the label from the child's name, prefixed by the parent's name and a space when both
     * the parent and its data exist. For example, parent "A" and child "B" give "A B". A child
     * without data leaves the row's views as they were.
     */
    private void bindChild(int position, ChildViewHolder holder) {
        TreeItem<ReportListData> item = data.get(position);
        ReportListData reportData = item.getData();
        if (reportData != null) {
            String name = reportData.getName();
            TreeItem<ReportListData> parentBean = item.getParentBean();
            holder.tvSubjectModule.setText(name);
            if (parentBean!=null) {
                ReportListData parentData = parentBean.getData();
                if (parentData!=null) {
                    holder.tvSubjectModule.setText(parentData.getName() + " " + name);
                }
            }
            // Prefixing "" turns the number into a String, so the CharSequence overload of setText
            // is used.
            holder.tvPracticedNum.setText("" + reportData.getNumber());
            holder.tvPracticedRate.setText(reportData.getRate());
        }
    }

    /**
     * Fills a parent row and wires its toggle, which edits data in place.
     */
    private void bindParent(int position, ParentViewHolder holder) {
        //设置 item 的 margin-top 值
        if (position == 0) {
            ((ViewGroup.MarginLayoutParams)holder.itemView.getLayoutParams()).topMargin
                    = DensityUtil.dp2px(context, 0);
        } else {
            ((ViewGroup.MarginLayoutParams)holder.itemView.getLayoutParams()).topMargin
                    = DensityUtil.dp2px(context, 16);
        }

        final TreeItem<ReportListData> item = data.get(position);
        TextHelper.setLetterSpacing(holder.tvSubject, 0.3f);
        // Parent rows must carry data, and a null name would make the string switch throw
        // NullPointerException.
        String subjectName = item.getData().getName();
        holder.tvSubject.setText(subjectName);
        // The background follows the exact name, and any name not listed uses the same drawable as
        // the last case.
        switch (subjectName) {
            case "化学":
                holder.itemView.setBackgroundResource(R.drawable.shape_ai_report_chemistry_bg);
                break;

            case "物理":
                holder.itemView.setBackgroundResource(R.drawable.shape_ai_report_physics_bg);
                break;

            case "英语":
                holder.itemView.setBackgroundResource(R.drawable.shape_ai_report_english_bg);
                break;

            case "语文":
                holder.itemView.setBackgroundResource(R.drawable.shape_ai_report_chinese_bg);
                break;

            case "初中数学":
                holder.itemView.setBackgroundResource(R.drawable.shape_ai_report_mm_bg);
                break;
            case "高中数学":
                holder.itemView.setBackgroundResource(R.drawable.shape_ai_report_hm_bg);
                break;
            case "小学数学":
                holder.itemView.setBackgroundResource(R.drawable.shape_ai_report_pm_bg);
                break;
            default:
                holder.itemView.setBackgroundResource(R.drawable.shape_ai_report_pm_bg);
        }

        // The text and arrow reflect the stored expand flag, so a rebound row shows the state left
        // by the last toggle.
        if (item.isExpand()) {
            holder.tvExpandCollapse.setText("收起全部");
            holder.itvExpandCollapse.setText(R.string.up_triangle);
        } else {
            holder.tvExpandCollapse.setText("展开全部");
            holder.itvExpandCollapse.setText(R.string.down_triangle);
        }

        // A single child is always shown already, and none leaves nothing to show, so there is
        // nothing to expand and the toggle is hidden.
        if (item.getChildrenList()==null || item.getChildrenList().size() <= 1) {
            holder.llExpandCollapse.setVisibility(View.GONE);
        } else {
            holder.llExpandCollapse.setVisibility(View.VISIBLE);
        }

        holder.llExpandCollapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up by uuid at click time, because inserts and removals
                // elsewhere in data may have moved this row since it was bound.
                int pos = indexOfUuid(item.getUuid());
                // The layout assumed here puts the parent at pos, its first child always at pos +
                // 1, and the other children from pos + 2. Collapsing removes those size - 1 rows;
                // for example, a parent at 3 with 4 children clears indices 5 to 7.
                if (item.isExpand()) {
                    item.setExpand(false);
                    holder.tvExpandCollapse.setText("展开全部");
                    holder.itvExpandCollapse.setText(R.string.down_triangle);
                    data.subList(pos + 2, pos + 2 + item.getChildrenList().size() - 1).clear();
                    notifyItemRangeRemoved(pos + 2, item.getChildrenList().size() - 1);
                } else {
                    item.setExpand(true);
                    holder.tvExpandCollapse.setText("收起全部");
                    holder.itvExpandCollapse.setText(R.string.up_triangle);
                    // Expanding inserts children 1 to size - 1 after the first child. With 4
                    // children and the parent at 3, they land at 5, 6 and 7, and 3 inserted rows
                    // from position 5 are reported.
                    List<TreeItem<ReportListData>> subList = item.getChildrenList()
                            .subList(1, item.getChildrenList().size());
                    data.addAll(pos + 2, subList);
                    notifyItemRangeInserted(pos + 2, subList.size());
                }
            }
        });
    }

    /**
     * Scans data in order and returns the index of the first item whose uuid matches, ignoring
     * case, or -1 if none does.
     */
    public int indexOfUuid(String uuid) {
        for (int i = 0; i < data.size(); i++) {
            if (uuid.equalsIgnoreCase(data.get(i).getUuid())) {
                return i;
            }
        }
        return -1;
    }

    public static class ParentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_subject)
        public TextView tvSubject;
        @BindView(R.id.tv_expand_collapse)
        public TextView tvExpandCollapse;
        @BindView(R.id.itv_expand_collapse)
        public IconTextView itvExpandCollapse;
        @BindView(R.id.ll_expand_collapse)
        public LinearLayout llExpandCollapse;

        public ParentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_subject_module)
        public TextView tvSubjectModule;
        @BindView(R.id.tv_practiced_num)
        public TextView tvPracticedNum;
        @BindView(R.id.tv_practiced_rate)
        public TextView tvPracticedRate;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
