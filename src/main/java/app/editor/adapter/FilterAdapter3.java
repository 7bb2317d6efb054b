/*
 * Lists five adjust entries by name and highlights the selected one. A tap stores its position and
 * hands that entry to PhotoEditorActivity.updateAdjustProgress, then rebinds the rows. Each
 * entry's index matches its place in the list and its filter's place in the config string from
 * getFilterConfig. The adapter keeps only the selection and each entry's range and intensity;
 * applying the filter happens in the activity.
 */
package app.editor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;
import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.PhotoEditorActivity;

import java.util.ArrayList;

import callbacks.EditorHostCallback;

/**
 * The adjust list. All entries form one CGE config, one @adjust filter each, and the entry at
 * index i is filter i of that config, so the seek bar can change its value alone.
 */
public final class FilterAdapter3 extends RecyclerView.Adapter<FilterAdapter3.AdjustViewHolder> {

    /**
     * Order matters: the position in this list equals each entry's index and its filter's place in
     * the config.
     */
    public final ArrayList<AdjustItem> adjustItems = new ArrayList<>();
    public final EditorHostCallback adjustListener;
    public final Context context;
    /**
     * Starts at 0, so Brightness is highlighted before any tap.
     */
    public int selectedIndex = 0;

    public FilterAdapter3(Context context, PhotoEditorActivity listener) {
        this.context = context;
        this.adjustListener = listener;
        // Each neutral value sits midway in its range: brightness 0 in -0.5 to 0.5, contrast 1 in
        // 0.5 to 1.5, saturation 1 in 0 to 2, exposure 0 in -1 to 1, hue 0 in -90 to 90.
        adjustItems.add(new AdjustItem("Brightness", "brightness", -0.5f, 0f, 0.5f, 0));
        adjustItems.add(new AdjustItem("Contrast", "contrast", 0.5f, 1f, 1.5f, 1));
        adjustItems.add(new AdjustItem("Saturation", "saturation", 0f, 1f, 2f, 2));
        adjustItems.add(new AdjustItem("Exposure", "exposure", -1f, 0f, 1f, 3));
        adjustItems.add(new AdjustItem("Hue", "hue", -90f, 0f, 90f, 4));
    }

    /** Every entry at its neutral value, e.g. "@adjust brightness 0.0 @adjust contrast 1.0 ...". */
    public String getFilterConfig() {
        // Builds the config from originValue only, so the current intensities are left out; trim
        // drops the trailing space.
        StringBuilder config = new StringBuilder();
        for (AdjustItem item : adjustItems) {
            config.append("@adjust ").append(item.code).append(' ').append(item.originValue).append(' ');
        }
        return config.toString().trim();
    }

    @NonNull
    @Override
    public AdjustViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdjustViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adjust, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdjustViewHolder holder, int position) {
        holder.name.setText(adjustItems.get(position).name);
        // The selected row uses the app's mcolor; every other row is white.
        holder.name.setTextColor(position == selectedIndex ? ContextCompat.getColor(context, R.color.mcolor) : Color.WHITE);
    }

    @Override
    public int getItemCount() {
        return adjustItems.size();
    }

    public final class AdjustViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public AdjustViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.text_view_adjust_name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped row's layout position becomes the selection, and that entry is
                    // passed to the activity so the seek bar can show it.
                    selectedIndex = getLayoutPosition();
                    ((PhotoEditorActivity) adjustListener).updateAdjustProgress(adjustItems.get(selectedIndex));
                    // Rebinds all rows so the highlight moves to the new entry.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * intensity is the seek bar fraction: 0 gives minValue, 0.5 originValue and 1 maxValue.
     */
    public static final class AdjustItem {
        public final String name;
        public final String code;
        public final float minValue;
        public final float originValue;
        public final float maxValue;
        public final int index;
        /**
         * Starts at 0.5, which lands on originValue for all five entries because each origin lies
         * midway between its min and max.
         */
        public float intensity = 0.5f;

        public AdjustItem(String name, String code, float minValue, float originValue, float maxValue, int index) {
            this.name = name;
            this.code = code;
            this.minValue = minValue;
            this.originValue = originValue;
            this.maxValue = maxValue;
            this.index = index;
        }
    }
}
