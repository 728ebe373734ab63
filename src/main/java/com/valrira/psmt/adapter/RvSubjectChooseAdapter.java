/*
 * Lists subjects as rows and highlights at most one of them by index. selectedPosition starts at
 * 0, so the first row is highlighted until a caller changes it. onBindViewHolder compares each
 * row's position against it.
 */
package com.valrira.psmt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.psmt.R;
import com.valrira.psmt.bean.SubjectAndModuleBean;

import java.util.List;

import base.BaseRvAdapter;

public class RvSubjectChooseAdapter extends BaseRvAdapter<SubjectAndModuleBean.SubjectsBean, RvSubjectChooseAdapter.ViewHolder> {
    public int selectedPosition = 0;

    public RvSubjectChooseAdapter(Context context, List<SubjectAndModuleBean.SubjectsBean> list) {
        super(context, list);
    }

    @Override
    public RvSubjectChooseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_subject_choose,
                parent, false);
        ViewHolder viewholder = new ViewHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(RvSubjectChooseAdapter.ViewHolder holder, int position) {
        SubjectAndModuleBean.SubjectsBean subjectsBean = data.get(position);
        holder.tv.setText(subjectsBean.getName());
        // Both branches set the state because a recycled holder may still carry the highlight from
        // another row.
        if (selectedPosition == position) {
            holder.tv.setSelected(true);
        } else {
            holder.tv.setSelected(false);
        }
    }

    /**
     * Changes only the stored index; rows already on screen keep their old highlight until they
     * are rebound.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * Rebinds every row so the highlight moves at once; going from 0 to 2, both the old row and
     * the new row redraw.
     */
    public void setSelectedPositionAndRefresh(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        public TextView tv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
