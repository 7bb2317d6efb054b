/*
 * Lists palette colors as cards for picking the text color of a preview. A click casts the
 * listener to TextEditDialog and sets that color on its previewText and in its style. It drops any
 * shader from both. Then it rebinds every row so the selection mark follows the click.
 */
package app.editor.adapter;

import android.view.LayoutInflater;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import app.textedit.fragment.TextEditDialog;
import palette.ColorPalette;

import java.util.ArrayList;

public final class TextColorAdapter extends RecyclerView.Adapter<TextColorAdapter.TextColorViewHolder> {
    public interface TextColorListener {
    }
    public final Context context;
    /**
     * Starts at 0, so the first color is marked before any click.
     */
    public int selectedPosition;
    public final TextColorListener listener;
    public final ArrayList<TextColorItem> items;

    public TextColorAdapter(Context context, TextColorListener listener) {
        this.items = new ArrayList<>();
        this.context = context;
        this.listener = listener;

        ArrayList<String> list = ColorPalette.getColors();

        // the last two preset colors are left out
        for (int i = 0; i < list.size() - 2; i++)
        {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse. With
            // 10 palette entries, the list holds 8 colors.
            TextColorItem item = new TextColorItem(Color.parseColor(list.get(i)));
            items.add(item);
        }
    }

    @NonNull
    @Override
    public TextColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int indexInAdapter) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_text1, parent, false);
        return new TextColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TextColorViewHolder textColorViewHolder, int positionInAdapter) {
        TextColorItem filterItem = items.get(positionInAdapter);

        boolean isColor = filterItem.isColor;
        int color = filterItem.color;

        if(isColor){
            textColorViewHolder.card.setCardBackgroundColor(color);
        } else {
            textColorViewHolder.card.setCardBackgroundColor(color);
        }

        // Only the row at selectedPosition shows its mark, and each other row hides it, so
        // recycled views keep no stale mark.
        if (selectedPosition == positionInAdapter) {
            textColorViewHolder.selectionMark.setVisibility(View.VISIBLE);
        } else {
            textColorViewHolder.selectionMark.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class TextColorItem {
        /**
         * Always true, since the only constructor sets it.
         */
        public final boolean isColor;
        public final int color;

        public TextColorItem(int resourceId){
            this.color = resourceId;
            isColor = true;
        }
    }

    public final class TextColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final CardView card;
        public final ImageView selectionMark;

        public TextColorViewHolder(View view) {
            super(view);
            this.card = view.findViewById(R.id.card);
            this.selectionMark = (ImageView) view.findViewById(R.id.view_selected);

            ConstraintLayout wrapper = view.findViewById(R.id.constraint_layout_wrapper_square_view);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Position at click time; it both becomes the selection and picks the item.
            int currentHolder = getAdapterPosition();
            selectedPosition = currentHolder;
            TextColorItem filterItem = items.get(currentHolder);
            // The listener passed in must actually be a TextEditDialog, or this cast throws
            // ClassCastException on the first click.
            TextEditDialog editDemoDialog = (TextEditDialog) listener;

            boolean isColor = filterItem.isColor;
            int resourceId = filterItem.color;

            if(isColor){
                // The color goes to the view for immediate display and to style.textColor so the
                // dialog keeps the choice.
                editDemoDialog.previewText.setTextColor(resourceId);
                editDemoDialog.style.textColor = resourceId;
                // A shader on the paint overrides the plain color when text is drawn, so it is
                // cleared or the new color would not show. style.shader is cleared too, so the
                // style matches the preview.
                editDemoDialog.previewText.getPaint().setShader(null);
                editDemoDialog.style.shader = null;
            } else{
                // Repeats the color branch, so a text color change leaves the same state either
                // way.
                editDemoDialog.previewText.setTextColor(resourceId);
                editDemoDialog.style.textColor = resourceId;
                editDemoDialog.previewText.getPaint().setShader(null);
                editDemoDialog.style.shader = null;
            }

            // Rebinds all rows so the mark leaves the old card and appears on the clicked one.
            notifyDataSetChanged();
        }
    }
}
