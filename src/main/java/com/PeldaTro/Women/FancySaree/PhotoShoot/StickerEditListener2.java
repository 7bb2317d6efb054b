/*
 * Reacts to edits on a bitmap sticker in ColorsView, working on static ColorsView state shared
 * with the rest of the editor. Selecting a sticker moves it to the end of ColorsView.stickerViews.
 * Changing the selection makes it the active bitmap sticker and switches the bottom panel to
 * sticker lock and opacity controls. A confirmed removal deletes the sticker given at construction
 * and switches the panel back to photo controls.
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

import java.util.ArrayList;

import app.clicks.AppState;
import app.photo.crop.ImageSticker;
import app.photo.crop.StickerView;

public final class StickerEditListener2 implements ImageSticker.OperationListener {
    public final ColorsView colorsView;
    public final StickerView sticker;

    public StickerEditListener2(ColorsView colorsView, StickerView sticker) {
        this.colorsView = colorsView;
        this.sticker = sticker;
    }

    @Override
    public final void onSelected(ImageSticker sticker) {
        int sourcePosition = ColorsView.stickerViews.indexOf(sticker);
        // A sticker already at the end stays put; any other is appended, so [A, B, C] with B
        // selected becomes [A, C, B].
        if (sourcePosition == ColorsView.stickerViews.size() - 1) {
            return;
        }
        StickerView item = (StickerView) ColorsView.stickerViews.remove(sourcePosition);
        ArrayList<View> list = ColorsView.stickerViews;
        list.add(list.size(), item);
    }

    @Override
    public final void onRemove() {
        // Removal is only offered while the active bitmap sticker is in edit mode, so
        // activeBitmapSticker must not be null here.
        if (ColorsView.activeBitmapSticker.inEdit) {
            Dialog dialog4 = new Dialog(this.colorsView);
            dialog4.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog4.setContentView(R.layout.exit1);
            TextView message = dialog4.findViewById(R.id.textView); message.setText("Do you want to delete this sticker?"); message.setGravity(Gravity.CENTER);
            dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog4.setCancelable(true);
            TextView yes = dialog4.findViewById(R.id.button);
            TextView canel2 = dialog4.findViewById(R.id.button1);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After deletion no sticker is in focus, so the panel returns to the photo
                    // controls: lock scroll visible, opacity and secondary scrolls hidden.
                    ColorsView.lockLabel.setText("Photo Lock");
                    ColorsView.opacityLabel.setText("Foto Opacity");
                    ColorsView.lockScrollView.setVisibility(View.VISIBLE);
                    ColorsView.opacityScrollView.setVisibility(View.GONE);
                    ColorsView.secondaryScrollView.setVisibility(View.GONE);
                    // The photo lock icon follows AppState.maxHeight, while the sticker branch
                    // below reads AppState.maxWidth; a value of 1 shows the closed padlock.
                    if (AppState.maxHeight == 1) {
                        ColorsView.photoLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
                    } else {
                        ColorsView.photoLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
                    }
                    // Removing from the list and from the parent of ColorsView.backImage keeps
                    // stickerViews matching the views on screen.
                    ColorsView.stickerViews.remove(sticker);
                    ((ViewGroup) ColorsView.backImage.getParent()).removeView(sticker);
                    dialog4.cancel();
                }
            });
            canel2.setOnClickListener(new StickerDialogCancelListener(dialog4));
            dialog4.show();
        }
    }

    @Override
    public final void onStickerChanged(ImageSticker sticker) {
        if (ColorsView.activeSticker != null) {
            ColorsView.activeSticker.setInEdit(false);
        }
        ColorsView.activeBitmapSticker.setInEdit(false);
        // The cast requires the newly chosen sticker to be a StickerView.
        ColorsView.activeBitmapSticker = (StickerView) sticker;
        ColorsView.activeBitmapSticker.setInEdit(true);
        ColorsView.opacityLabel.setText("Stick Opacity");
        ColorsView.lockLabel.setText("Stick Lock");
        ColorsView.lockScrollView.setVisibility(View.GONE);
        ColorsView.opacityScrollView.setVisibility(View.VISIBLE);
        ColorsView.secondaryScrollView.setVisibility(View.GONE);
        if (AppState.maxWidth == 1) {
            ColorsView.photoLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
        } else {
            ColorsView.photoLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
        }
    }
}
