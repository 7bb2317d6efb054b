/*
 * Shows four eye-editing tools in a RecyclerView and, when one is tapped, drives the hosting
 * BeautyActivity directly. A tap turns the row's tool id into a mode index through
 * EyeToolMapper.getMode. A switch on that index then reconfigures the host's panels: the title
 * text, the intensity seek bar, the color list, and the menu and adjust layouts. It also sets the
 * host's eyeMode and starts one of the host's background tasks on the current source bitmap. The
 * adapter and the activity share state through the activity's public fields, so renaming or
 * retyping those fields breaks this file.
 */
package app.editor.adapter;

import android.view.LayoutInflater;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.BeautyActivity;

import java.util.ArrayList;

import mapping.EyeToolMapper;
import palette.ColorPalette;

public final class BeautyToolAdapter
        extends RecyclerView.Adapter<BeautyToolAdapter.ToolViewHolder> {

    /**
     * Filled once in the constructor and never changed afterwards. Row positions are indexes into
     * this list, so the click handler finds a row's toolId by its layout position.
     */
    public final ArrayList<ToolItem> items;
    /**
     * Written on each tap from the tapped row's layout position and then used at once to look up
     * that row's toolId.
     */
    public int selectedPosition;

    /**
     * Declares no methods. The click handler casts it to BeautyActivity, so only that activity can
     * serve as the listener.
     */
    public final ToolListener listener;

    public interface ToolListener {
    }

    public BeautyToolAdapter(ToolListener listener) {
        this.selectedPosition = 0;
        this.items = new ArrayList<>();
        this.listener = listener;

        // The third argument is a tool id, not a switch case. Ids 33 to 36 go through
        // EyeToolMapper.getMode, and the switch below tests the returned mode values 32 to 35, so
        // these ids and the case labels are not matched by equal numbers.
        items.add(new ToolItem(R.string.color, R.drawable.ic_color_eyes, 33));
        items.add(new ToolItem(R.string.brighten, R.drawable.ic_brighten_eyes, 35));
        items.add(new ToolItem(R.string.dark, R.drawable.ic_dark_eyes, 36));
        items.add(new ToolItem(R.string.enlarge, R.drawable.ic_enlarge_eyes, 34));
    }

    @Override
    public void onBindViewHolder(@NonNull ToolViewHolder holder, int position) {
        // Binding sets only the label and icon; nothing here depends on selectedPosition, so every
        // row looks the same whether selected or not.
        ToolItem item = items.get(position);
        holder.name.setText(item.labelRes);
        holder.icon.setImageResource(item.iconRes);

    }

    @Override
    @NonNull
    public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_beauty, parent, false)
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Declared as an inner class, so each instance holds a reference to its adapter. That is why
     * it can be built inside the adapter's constructor without an outer-instance prefix.
     */
    public final class ToolItem {
        public final int labelRes;
        public final int iconRes;
        public final int toolId;

        public ToolItem(int labelRes, int iconRes, int toolId) {
            this.labelRes = labelRes;
            this.iconRes = iconRes;
            this.toolId = toolId;
        }
    }

    public final class ToolViewHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;
        public final TextView name;

        public ToolViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.image_view_tool_icon);
            name = (TextView) view.findViewById(R.id.text_view_tool_name);
            // Clicks are attached to this wrapper and not to the whole item view, so taps that
            // land outside the wrapper do nothing.
            RelativeLayout wrapper = (RelativeLayout) view.findViewById(R.id.relative_layout_wrapper_tool);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayoutEdit);
            wrapper.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    selectedPosition = ToolViewHolder.this.getLayoutPosition();
                    // Get the selected tool
                    BeautyToolAdapter.ToolListener listener = BeautyToolAdapter.this.listener;
                    // The tool id comes from items at the stored position. A row that has left the
                    // layout would give an index outside the four-item list here.
                    int selectedToolId = BeautyToolAdapter.this.items.get(BeautyToolAdapter.this.selectedPosition).toolId;

                    // The cast requires the listener to be a BeautyActivity. Any other
                    // ToolListener throws ClassCastException on the first tap.
                    BeautyActivity editorHost = (BeautyActivity) listener;

                    if (editorHost.toolOptionsLayout.getVisibility() == View.GONE) {
                        editorHost.toolOptionsLayout.setVisibility(View.VISIBLE);
                        // No animation is started, so the options layout simply appears. Only
                        // adjustLayout gets editorHost.showAnimation.
                    }
                    // Maps the tool id to its mode index
                    int eyeOp = EyeToolMapper.getMode(selectedToolId);
                    // Any mode other than 32 to 35 matches no case. The tap then only makes the
                    // options layout visible and calls notifyDataSetChanged; no task starts and
                    // eyeMode keeps its old value.
                    switch (eyeOp) {
                        // Only this branch shows the color list, gives it a fresh adapter over
                        // ColorPalette.eyeColors and sets colorIndex. The other three branches
                        // hide the list if it is showing.
                        case 32:

                            editorHost.toolNameText.setText("COLOR");
                            // Every branch resets the intensity bar to 15, so switching tools
                            // always starts from the same strength and not from the last tool's
                            // value.
                            editorHost.intensitySeekBar.setProgress(15);
                            editorHost.secondaryLayout.setVisibility(View.GONE);
                            if (editorHost.colorRecyclerView.getVisibility() == View.GONE || editorHost.colorRecyclerView.getVisibility() == View.GONE) {
                                editorHost.colorRecyclerView.setVisibility(View.VISIBLE);
                            }

                            ColorBeautyAdapter colorBeautyAdapter = new ColorBeautyAdapter(ColorPalette.eyeColors);
                            editorHost.colorRecyclerView.setAdapter(colorBeautyAdapter);
                            // The menu is hidden and the adjust panel is shown and animated in,
                            // which swaps the tool menu for the adjustment controls. All four
                            // branches repeat this swap.
                            editorHost.menuLayout.setVisibility(View.GONE);

                            editorHost.adjustLayout.setVisibility(View.VISIBLE);
                            if (editorHost.intensitySeekBar.getVisibility() == View.GONE) {
                                editorHost.intensitySeekBar.setVisibility(View.VISIBLE);
                            }

                            editorHost.adjustLayout.startAnimation(editorHost.showAnimation);

                            // Each branch sets eyeMode (1 color, 2 enlarge, 3 brighten, 4 dark
                            // circle) before it builds its task. A task that reads the host's
                            // eyeMode therefore sees the new value.
                            editorHost.eyeMode = 1;
                            editorHost.colorIndex = 5;
                            BeautyActivity.ColorEyesTask colorTask = editorHost.new ColorEyesTask(editorHost.sourceBitmap);
                            // THREAD_POOL_EXECUTOR runs tasks in parallel, and nothing here
                            // cancels a task started by an earlier tap. Quick taps on two tools
                            // can leave two tasks working on sourceBitmap at once.
                            colorTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                            break;
                        case 33:

                            editorHost.secondaryLayout.setVisibility(View.GONE);
                            editorHost.toolNameText.setText("ENLARGE");
                            editorHost.intensitySeekBar.setProgress(15);
                            if (editorHost.colorRecyclerView.getVisibility() == View.VISIBLE) {
                                editorHost.colorRecyclerView.setVisibility(View.GONE);
                            }
                            editorHost.adjustLayout.setVisibility(View.VISIBLE);
                            if (editorHost.intensitySeekBar.getVisibility() == View.GONE) {
                                editorHost.intensitySeekBar.setVisibility(View.VISIBLE);
                            }
                            editorHost.menuLayout.setVisibility(View.GONE);
                            editorHost.adjustLayout.startAnimation(editorHost.showAnimation);

                            editorHost.eyeMode = 2;
                            BeautyActivity.EnlargeEyesTask enlargeTask = editorHost.new EnlargeEyesTask(editorHost.sourceBitmap);
                            // Unlike the other branches, this call passes no explicit Void array.
                            // A varargs call with no arguments gives the task an empty array
                            // anyway.
                            enlargeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            break;
                        case 34:

                            editorHost.secondaryLayout.setVisibility(View.GONE);
                            editorHost.toolNameText.setText("BRIGHTEN");
                            editorHost.intensitySeekBar.setProgress(15);
                            if (editorHost.colorRecyclerView.getVisibility() == View.VISIBLE) {
                                editorHost.colorRecyclerView.setVisibility(View.GONE);
                            }
                            if (editorHost.intensitySeekBar.getVisibility() == View.GONE) {
                                editorHost.intensitySeekBar.setVisibility(View.VISIBLE);
                            }

                            editorHost.adjustLayout.setVisibility(View.VISIBLE);
                            editorHost.menuLayout.setVisibility(View.GONE);
                            editorHost.adjustLayout.startAnimation(editorHost.showAnimation);
                            editorHost.eyeMode = 3;
                            BeautyActivity.BrightenEyesTask brightenTask = editorHost.new BrightenEyesTask(editorHost.sourceBitmap);
                            brightenTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                            break;
                        case 35:

                            editorHost.secondaryLayout.setVisibility(View.GONE);
                            editorHost.toolNameText.setText("DARK CIRCLE");
                            editorHost.intensitySeekBar.setProgress(15);
                            // In this branch eyeMode is assigned before the visibility changes,
                            // but it still comes before the task is created, which is the order
                            // that matters.
                            editorHost.eyeMode = 4;
                            if (editorHost.colorRecyclerView.getVisibility() == View.VISIBLE) {
                                editorHost.colorRecyclerView.setVisibility(View.GONE);
                            }
                            editorHost.adjustLayout.setVisibility(View.VISIBLE);
                            if (editorHost.intensitySeekBar.getVisibility() == View.GONE) {
                                editorHost.intensitySeekBar.setVisibility(View.VISIBLE);
                            }
                            editorHost.menuLayout.setVisibility(View.GONE);
                            editorHost.adjustLayout.startAnimation(editorHost.showAnimation);
                            BeautyActivity.DarkCircleTask darkCircleTask = editorHost.new DarkCircleTask(editorHost.sourceBitmap);
                            darkCircleTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                            break;
                    }

                    // Refreshing the adapter
                    BeautyToolAdapter.this.notifyDataSetChanged();

                }
            });

        }

    }
}
