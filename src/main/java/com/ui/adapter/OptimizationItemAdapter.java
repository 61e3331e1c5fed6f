/*
 * Shows each optimization step as a row with its label and a state text. The caller sets the
 * labels with setItems and moves the progress with setCurrentStep, and both redraw the whole list.
 * onBindViewHolder compares each row's position with currentStep to choose between the done text
 * and color and the waiting ones.
 */
package com.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.superability.clean.expert.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the optimization steps; the steps reached are shown done.
 */
public class OptimizationItemAdapter extends RecyclerView.Adapter<OptimizationItemAdapter.ItemHolder> {

    public List<String> items = new ArrayList<>();
    /**
     * Number of steps finished; rows at positions below it count as done, so 0 shows every row
     * waiting.
     */
    public int currentStep;

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setCurrentStep(int step) {
        // Skips the redraw when the step is unchanged, so repeated calls with the same step cost
        // nothing.
        if (step != currentStep) {
            currentStep = step;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.d5, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.label.setText(items.get(position));
        // With currentStep 2, rows 0 and 1 show done and row 2 shows waiting.
        boolean done = position < currentStep;
        holder.state.setText(done ? "已完成" : "等待中");
        holder.state.setTextColor(done ? Color.parseColor("#FF1FB46A") : Color.parseColor("#FF999999"));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final TextView state;

        public ItemHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.d6);
            state = itemView.findViewById(R.id.d7);
        }
    }
}
