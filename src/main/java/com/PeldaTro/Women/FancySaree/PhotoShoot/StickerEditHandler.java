/*
 * Handles remove, select and change events for one ImageSticker on the landView screen. onRemove
 * acts only while landView's selected sticker is in edit mode. It shows a confirmation dialog: yes
 * restores the photo controls and removes this sticker from views and from the background image's
 * parent, and no cancels through DeleteCancelListener. onSelected moves the sticker to the end of
 * views, and onStickerChanged makes it the selected sticker.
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

public final class StickerEditHandler implements ImageSticker.OperationListener {
    /**
     * The sticker removed when deletion is confirmed; it is fixed at construction.
     */
    public final ImageSticker sticker;
    public final landView landView;

    @Override
    public void onRemove() {
        // Nothing happens unless the current selected sticker is in edit mode; the check is on
        // landView.selectedSticker, not on this sticker.
        if (this.landView.selectedSticker.inEdit) {
            final Dialog dialog = new Dialog(this.landView);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Layout exit1 provides the message view and the yes and no buttons looked up below.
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
                    StickerEditHandler.this.landView.modeTitle.setText("Photo Lock");
                    StickerEditHandler.this.landView.opacityLabel.setText("Foto Opacity");
                    StickerEditHandler.this.landView.photoScroll.setVisibility(View.VISIBLE);
                    StickerEditHandler.this.landView.stickerControls.setVisibility(View.GONE);
                    StickerEditHandler.this.landView.opacityScroll.setVisibility(View.GONE);
                    // The lock icon is closed when AppState.maxWidth is 1 and open otherwise.
                    if (AppState.maxWidth == 1) {
                        StickerEditHandler.this.landView.backgroundLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
                    } else {
                        StickerEditHandler.this.landView.backgroundLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
                    }
                    // Taking the sticker out of both the list and the layout that holds the
                    // background image stops it being tracked and drawn there.
                    StickerEditHandler.this.landView.views.remove(StickerEditHandler.this.sticker);
                    ((ViewGroup) StickerEditHandler.this.landView.backgroundImage.getParent()).removeView(StickerEditHandler.this.sticker);
                    dialog.cancel();
                }
            });
            no.setOnClickListener(new DeleteCancelListener(dialog));
            dialog.show();
        }
    }

    @Override
    public void onSelected(ImageSticker sticker2) {
        // Moves the sticker to the end of views unless it is already last, so [a, b, c] with b
        // selected becomes [a, c, b]. The sticker is expected to be in the list.
        int index = this.landView.views.indexOf(sticker2);
        if (index != this.landView.views.size() - 1) {
            ImageSticker child = (ImageSticker) this.landView.views.remove(index);
            this.landView.views.add(this.landView.views.size(), child);
        }
    }

    @Override
    public void onStickerChanged(ImageSticker sticker2) {
        if (this.landView.selectedTextSticker != null) {
            this.landView.selectedTextSticker.setInEdit(false);
        }
        // The previous selection and any text sticker leave edit mode first, and the new sticker
        // replaces them in edit mode. selectedSticker must already be set, since it is
        // dereferenced here.
        this.landView.selectedSticker.setInEdit(false);
        this.landView.selectedSticker = sticker2;
        sticker2.setInEdit(true);
        this.landView.opacityLabel.setText("Stick Opacity");
        this.landView.modeTitle.setText("Stick Lock");
        this.landView.photoScroll.setVisibility(View.GONE);
        this.landView.stickerControls.setVisibility(View.VISIBLE);
        this.landView.opacityScroll.setVisibility(View.GONE);
        if (AppState.maxWidth == 1) {
            this.landView.backgroundLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
        } else {
            this.landView.backgroundLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
        }
    }

    public StickerEditHandler(landView landView2, ImageSticker sticker2) {
        this.landView = landView2;
        this.sticker = sticker2;
    }
}
