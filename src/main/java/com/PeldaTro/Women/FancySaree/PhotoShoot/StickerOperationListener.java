/*
 * Listens to one StickerView that StickerCategoryListener placed on the ColorsView canvas and
 * keeps ColorsView's static sticker state in step with it. A change of active sticker takes edit
 * mode away from the previous ones and shows the sticker opacity panel. Selection reorders
 * stickerViews so that the chosen sticker is last. A remove request opens a yes/no dialog; its yes
 * branch drops the sticker from the list and from the layout and restores the photo panel.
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
import app.photo.crop.StickerView;

public final class StickerOperationListener implements ImageSticker.OperationListener {
    public StickerOperationListener(ColorsView colorsView, StickerView stickerView) {
        this.colorsView = colorsView;
        this.sticker = stickerView;
    }

    @Override
    public final void onStickerChanged(ImageSticker stickerView) {
        if (ColorsView.activeSticker != null) {
            ColorsView.activeSticker.setInEdit(false);
        }
        // Unlike activeSticker, activeBitmapSticker is not null-checked, so it must be set before
        // any sticker changes.
        ColorsView.activeBitmapSticker.setInEdit(false);
        ColorsView.activeBitmapSticker = (StickerView) stickerView;
        stickerView.setInEdit(true);
        ColorsView.opacityLabel.setText("Stick Opacity");
        ColorsView.lockLabel.setText("Stick Lock");
        ColorsView.lockScrollView.setVisibility(View.GONE);
        ColorsView.opacityScrollView.setVisibility(View.VISIBLE);
        ColorsView.secondaryScrollView.setVisibility(View.GONE);
        // maxWidth == 1 shows the locked icon; any other value shows the open one.
        if (AppState.maxWidth == 1) {
            ColorsView.photoLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
        } else {
            ColorsView.photoLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
        }
    }

    @Override
    public final void onSelected(ImageSticker stickerView) {
        int i = ColorsView.stickerViews.indexOf(stickerView);
        // Example: in [a, b, c], selecting b finds index 1, not the last index 2, so b is taken
        // out and appended, giving [a, c, b].
        if (i != ColorsView.stickerViews.size() - 1) {
            StickerView removed = (StickerView) ColorsView.stickerViews.remove(i);
            ColorsView.stickerViews.add(ColorsView.stickerViews.size(), removed);
        }
    }

    @Override
    public final void onRemove() {
        // Does nothing unless the active sticker is in edit mode.
        if (ColorsView.activeBitmapSticker.inEdit) {
            final Dialog dialog = new Dialog(this.colorsView);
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
                public void onClick(View v) {
                    ColorsView.lockLabel.setText("Photo Lock");
                    ColorsView.opacityLabel.setText("Foto Opacity");
                    ColorsView.lockScrollView.setVisibility(View.VISIBLE);
                    ColorsView.opacityScrollView.setVisibility(View.GONE);
                    ColorsView.secondaryScrollView.setVisibility(View.GONE);
                    // Here the icon follows AppState.maxHeight instead of maxWidth.
                    if (AppState.maxHeight == 1) {
                        ColorsView.photoLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
                    } else {
                        ColorsView.photoLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
                    }
                    // Removes the sticker this listener was built for from stickerViews and from
                    // backImage's parent, which must be the container it was added to.
                    ColorsView.stickerViews.remove(sticker);
                    ((ViewGroup) ColorsView.backImage.getParent()).removeView(sticker);
                    dialog.cancel();
                }
            });
            noButton.setOnClickListener(new CancelDialogListener(dialog));
            dialog.show();
        }
    }

    public final ColorsView colorsView;
    public final StickerView sticker;
}
