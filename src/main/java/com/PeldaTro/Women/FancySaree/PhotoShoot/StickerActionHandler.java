/*
 * Reacts to remove, select and change events from one ImageSticker placed on the landView screen.
 * Removal works only while the screen's selected sticker is in edit mode, and it asks for
 * confirmation in a dialog. On yes, it drops this sticker from landView.views and from the
 * background image's parent, and switches the controls back to photo mode. Selecting moves the
 * sticker to the end of views. A change makes it the selected sticker in edit mode and takes the
 * previous one and any text sticker out of edit mode.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.Window;
import android.view.Gravity;
import android.graphics.Color;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.clicks.AppState;
import app.photo.crop.ImageSticker;

public final class StickerActionHandler implements ImageSticker.OperationListener {
    /**
     * The sticker this handler removes on confirmation; it is fixed at construction.
     */
    public final ImageSticker sticker;
    public final landView landView;

    @Override
    public void onRemove() {
        if (this.landView.selectedSticker.inEdit) {
            // landView serves as the dialog's context.
            final Dialog dialog = new Dialog(this.landView);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.exit1);
            TextView text = (TextView) dialog.findViewById(R.id.textView);
            text.setText("Do you want to delete this sticker?"); text.setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            TextView yes = (TextView) dialog.findViewById(R.id.button);
            TextView no = (TextView) dialog.findViewById(R.id.button1);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StickerActionHandler.this.landView.modeTitle.setText("Photo");
                    StickerActionHandler.this.landView.opacityLabel.setText("Foto Opacity");
                    StickerActionHandler.this.landView.photoScroll.setVisibility(View.VISIBLE);
                    StickerActionHandler.this.landView.stickerControls.setVisibility(View.GONE);
                    StickerActionHandler.this.landView.opacityScroll.setVisibility(View.GONE);
                    // The lock icon follows AppState.maxHeight here: closed when it is 1, open
                    // otherwise.
                    if (AppState.maxHeight == 1) {
                        StickerActionHandler.this.landView.backgroundLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
                    } else {
                        StickerActionHandler.this.landView.backgroundLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
                    }
                    // The sticker is taken out of the views list and out of the layout that holds
                    // the background image, so it is neither tracked nor drawn there.
                    StickerActionHandler.this.landView.views.remove(StickerActionHandler.this.sticker);
                    ((ViewGroup) StickerActionHandler.this.landView.backgroundImage.getParent()).removeView(StickerActionHandler.this.sticker);
                    dialog.cancel();
                }
            });
            no.setOnClickListener(new DialogCancelListener(dialog));
            dialog.show();
        }
    }

    @Override
    public void onSelected(ImageSticker view) {
        ImageSticker stickerView = view;
        // Moves the sticker to the end of views unless it is already last, so [a, b, c] with a
        // selected becomes [b, c, a]. The sticker is expected to be in the list.
        int index = this.landView.views.indexOf(stickerView);
        if (index != this.landView.views.size() - 1) {
            ImageSticker child = (ImageSticker) this.landView.views.remove(index);
            this.landView.views.add(this.landView.views.size(), child);
        }
    }

    @Override
    public void onStickerChanged(ImageSticker sticker2) {
        ImageSticker sticker3 = sticker2;
        if (this.landView.selectedTextSticker != null) {
            this.landView.selectedTextSticker.setInEdit(false);
        }
        // selectedSticker is dereferenced here, so it must be set before any change event.
        this.landView.selectedSticker.setInEdit(false);
        this.landView.selectedSticker = sticker3;
        sticker3.setInEdit(true);
        this.landView.modeTitle.setText("Sticker");
        this.landView.opacityLabel.setText("Sticker Opacity");
        this.landView.stickerControls.setVisibility(View.VISIBLE);
        this.landView.photoScroll.setVisibility(View.GONE);
        this.landView.opacityScroll.setVisibility(View.GONE);
        // Here the lock icon follows AppState.maxWidth, closed when it is 1.
        if (AppState.maxWidth == 1) {
            this.landView.backgroundLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
        } else {
            this.landView.backgroundLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
        }
    }

    public StickerActionHandler(landView landView2, ImageSticker sticker2) {
        this.landView = landView2;
        this.sticker = sticker2;
    }
}
