/*
 * Lists a set of text shadows as "Aa" samples and keeps one of them marked. A tap on a row records
 * its position, applies that shadow to the dialog's preview text and stores it in the dialog's
 * style. It then redraws every row so the dark border moves to the new pick. The dialog must be
 * set as listener before any row is tapped.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Women.FancySaree.PhotoShoot.R;

import java.util.List;

import app.textedit.fragment.TextEditDialog;
import model.TextStyle;

/**
 * Shadow picker of TextEditDialog: each row shows a sample drawn with its shadow, and a pick
 * puts the shadow on the preview and into the dialog's style.
 */
public final class ShadowAdapter extends RecyclerView.Adapter<ShadowAdapter.ShadowViewHolder> {

    /**
     * Has no methods: the owning dialog is passed in through this type and cast back in onClick.
     */
    public interface ShadowSelectListener {
    }

    public final Context context;
    public final List<TextStyle.TextShadow> shadows;
    /**
     * Stays null until the owner assigns it, and onClick relies on it being set by then.
     */
    public ShadowSelectListener listener;
    /**
     * Starts at 0, so the first row carries the dark border before anything is picked.
     */
    public int selectedPosition;

    public ShadowAdapter(Context context, List<TextStyle.TextShadow> shadows) {
        this.context = context;
        this.shadows = shadows;
    }

    @NonNull
    @Override
    public ShadowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows reuse the font item layout; the holder only needs its text view and wrapper.
        return new ShadowViewHolder(LayoutInflater.from(context).inflate(R.layout.item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShadowViewHolder holder, int position) {
        TextStyle.TextShadow shadow = shadows.get(position);
        holder.sample.setText("Aa");
        // Uses the same radius, offsets and colour that onClick puts on the preview, so each row
        // matches what a pick will show.
        holder.sample.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
        // Only the row at selectedPosition gets the black border; every other row gets the plain
        // one.
        holder.wrapper.setBackground(ContextCompat.getDrawable(context,
                selectedPosition == position ? R.drawable.border_black_view : R.drawable.border_view));
    }

    @Override
    public int getItemCount() {
        return shadows.size();
    }

    public final class ShadowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView sample;
        public final ConstraintLayout wrapper;

        public ShadowViewHolder(View itemView) {
            super(itemView);
            sample = itemView.findViewById(R.id.text_view_font_item);
            wrapper = itemView.findViewById(R.id.constraint_layout_wrapper_font_item);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tapped row's adapter position is used both to read its shadow and to mark it as
            // picked.
            selectedPosition = getAdapterPosition();
            TextStyle.TextShadow shadow = shadows.get(selectedPosition);
            // listener must be the TextEditDialog that owns this adapter.
            TextEditDialog dialog = (TextEditDialog) listener;
            dialog.previewText.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
            // Stores the list's own shadow object in the dialog's style, not a new one.
            dialog.style.shadow = shadow;
            // Rebinds every row so the old pick loses its dark border and the new one gains it.
            notifyDataSetChanged();
        }
    }
}
