package app.editor.adapter;

import android.view.View;

import com.PeldaTro.Women.FancySaree.PhotoShoot.activities.BeautyActivity;

/**
 * Selects one row of a ColorBeautyAdapter. The row position is fixed when this listener is
 * created.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final ColorBeautyAdapter adapter;
    public final int position;

    public SelectionClickListener(ColorBeautyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ColorBeautyAdapter ruleAdapter = this.adapter;
        int selected = ruleAdapter.selectedPosition;
        int position = this.position;
        // Only refresh the old and new rows when the selection changes
        if (selected != position) {
            ruleAdapter.selectedPosition = position;
            ruleAdapter.notifyItemChanged(selected);
            ruleAdapter.notifyItemChanged(position);
        }
        // The eye colour screen recolours the eyes with the picked colour
        ((BeautyActivity) view.getContext()).pickColor(position);
    }
}
