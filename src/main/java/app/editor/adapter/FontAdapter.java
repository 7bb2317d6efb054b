/*
 * Lists font names, each drawn from an asset font, and marks the selected one with a dark border.
 * A tap stores the position. If a listener is set, it is cast to TextEditDialog to restyle the
 * dialog's previewText and to record the font name and index in dialog.style; then every row is
 * rebound. The font applied on a tap comes from SharedHelpers.getFontFileNames at the tapped
 * index, not from the fonts list, so the two lists must be in the same order.
 */
package app.editor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import java.util.ArrayList;
import java.util.List;

import app.textedit.fragment.TextEditDialog;
import androidx.core.content.ContextCompat;
import jsonutil.SharedHelpers;

/**
 * Adapter that lists the available fonts.
 */
public final class FontAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    public final Context context;
    public final List<String> fonts;
    public int selectedPosition = 0;

    /**
     * Assigned from outside after construction. While it is null, taps only move the border.
     */
    public FontSelectionListener listener;

    public FontAdapter(Context context, ArrayList<String> fonts) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.fonts = fonts;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new FontViewHolder(inflater.inflate(R.layout.item_font, parent, false));
    }

    @Override
    public final int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so a holder is never
        // reused for a different font.
        return position;
    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        FontViewHolder holder = (FontViewHolder) viewHolder;
        SharedHelpers.setFontFromAssets(context, holder.fontName, fonts.get(position));

        // The selected row gets border_black_view and all others get border_view. Both are set
        // again on every bind, so a rebind after a selection change swaps the border.
        int borderResourceId = selectedPosition != position ? R.drawable.border_view : R.drawable.border_black_view;
        holder.wrapper.setBackground(ContextCompat.getDrawable(context, borderResourceId));
    }

    @Override
    public final int getItemCount() {
        return fonts.size();
    }


    public final class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView fontName;
        public final ConstraintLayout wrapper;

        public FontViewHolder(View itemView) {
            super(itemView);
            fontName = itemView.findViewById(R.id.text_view_font_item);
            wrapper = itemView.findViewById(R.id.constraint_layout_wrapper_font_item);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Handle item click and set the selection
            int clickedPosition = getAdapterPosition();
            selectedPosition = clickedPosition;

            if (listener != null) {
                // Apply the chosen font to the dialog's preview and text style
                TextEditDialog dialog = (TextEditDialog) listener;
                SharedHelpers.setFontFromAssets(dialog.requireContext(), dialog.previewText, (String) SharedHelpers.getFontFileNames().get(clickedPosition));
                dialog.style.fontName = (String) SharedHelpers.getFontFileNames().get(clickedPosition);
                // The name and the index are stored together in dialog.style, both taken from the
                // same clicked position.
                dialog.style.fontIndex = clickedPosition;
            }
            // Notify the adapter of the change
            notifyDataSetChanged();
        }
    }

    // Define an interface for the font selection listener
    public  interface FontSelectionListener {
    }


}
