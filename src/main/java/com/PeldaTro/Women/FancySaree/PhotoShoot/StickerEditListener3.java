/*
 * Reacts to edit events from one StickerView on the ColorsView canvas, using ColorsView's static
 * fields to track which sticker is active and the order of the stickers. A change of active
 * sticker moves edit mode to it and switches the panel to sticker opacity. Selection moves the
 * sticker to the end of stickerViews. Remove asks for confirmation and, on yes, deletes the
 * sticker and puts the panel back in photo mode.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.view.Gravity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.clicks.AppState;
import app.photo.crop.ImageSticker;
import app.photo.crop.StickerView;

public final class StickerEditListener3 implements ImageSticker.OperationListener {
    public final ColorsView colorsView;
    /**
     * The sticker this listener was attached to; the delete path removes this one, which is not
     * necessarily activeBitmapSticker.
     */
    public final StickerView sticker;

    public StickerEditListener3(ColorsView colorsView1, StickerView stickerView) {
        this.colorsView = colorsView1;
        this.sticker = stickerView;
    }

    @Override
    public void onStickerChanged(ImageSticker stickerView) {
        // activeSticker may be null and is checked, but activeBitmapSticker must already be set
        // before this runs.
        if (ColorsView.activeSticker != null) {
            ColorsView.activeSticker.setInEdit(false);
        }
        ColorsView.activeBitmapSticker.setInEdit(false);
        ColorsView.activeBitmapSticker = (StickerView) stickerView;
        stickerView.setInEdit(true);

        ColorsView.opacityLabel.setText("Stick Opacity");
        ColorsView.lockLabel.setText("Stick Lock");
        ColorsView.lockScrollView.setVisibility(View.GONE);
        ColorsView.opacityScrollView.setVisibility(View.VISIBLE);
        ColorsView.secondaryScrollView.setVisibility(View.GONE);

        // AppState.maxWidth equal to 1 picks the closed-lock icon; any other value picks the open
        // one.
        if (AppState.maxWidth == 1) {
            ColorsView.photoLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
        } else {
            ColorsView.photoLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
        }
    }

    @Override
    public void onSelected(ImageSticker stickerView) {
        int indexOfSticker = ColorsView.stickerViews.indexOf(stickerView);
        // Example: in [a, b, c], selecting a gives index 0, not 2, so a is removed and re-added,
        // giving [b, c, a]; selecting c leaves the list unchanged. The sticker is expected to be
        // in the list.
        if (indexOfSticker != ColorsView.stickerViews.size() - 1) {
            ColorsView.stickerViews.remove(indexOfSticker);
            ColorsView.stickerViews.add(ColorsView.stickerViews.size(), stickerView);
        }
    }

    @Override
    public void onRemove() {
        // Delete is offered only while the active sticker is in edit mode; otherwise the call does
        // nothing.
        if (ColorsView.activeBitmapSticker.inEdit) {
            final Dialog dialog = new Dialog(colorsView);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.exit1);

            TextView message = dialog.findViewById(R.id.textView); message.setText("Do you want to delete this sticker?"); message.setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            TextView yesButton = dialog.findViewById(R.id.button);
            TextView noButton = dialog.findViewById(R.id.button1);

            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ColorsView.lockLabel.setText("Photo Lock");
                    ColorsView.opacityLabel.setText("Foto Opacity");
                    ColorsView.lockScrollView.setVisibility(View.VISIBLE);
                    ColorsView.opacityScrollView.setVisibility(View.GONE);
                    ColorsView.secondaryScrollView.setVisibility(View.GONE);

                    // The photo-mode icon here is chosen from AppState.maxHeight, not from
                    // maxWidth as in onStickerChanged.
                    if (AppState.maxHeight == 1) {
                        ColorsView.photoLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
                    } else {
                        ColorsView.photoLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
                    }

                    ColorsView.stickerViews.remove(sticker);
                    ViewGroup parentView = (ViewGroup) ColorsView.backImage.getParent();
                    // The sticker must have been added to backImage's parent container for this
                    // removal to take it off the canvas.
                    parentView.removeView(sticker);
                    dialog.cancel();
                }
            });

            noButton.setOnClickListener(new DismissDialogListener(dialog));
            dialog.show();
        }
    }
}
