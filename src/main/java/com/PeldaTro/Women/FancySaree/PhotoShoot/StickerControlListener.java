/*
 * Handles one image sticker's edit operations through static state kept on ColorsView1: the
 * current edit target activeTextView, a separate activeStickerView, the stickerViews list, and
 * effectImageView, whose parent hosts the stickers. A change of selection clears the edit flag on
 * the old targets and puts the new sticker into edit mode. A remove request asks for confirmation
 * in a dialog, then drops this listener's sticker from both the list and the layout. Selecting a
 * sticker moves it to the end of the list.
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

import app.photo.crop.EditableSticker;
import app.photo.crop.ImageSticker;

public final class StickerControlListener implements ImageSticker.OperationListener {
    public final ColorsView1 view;
    public final ImageSticker sticker;

    public StickerControlListener(ColorsView1 view, ImageSticker sticker) {
        super();
        this.view = view;
        this.sticker = sticker;
    }

    @Override
    public void onStickerChanged(ImageSticker stickerView) {
        EditableSticker editableText = ColorsView1.activeStickerView;
        if (editableText != null) {
            editableText.setInEdit(false);
        }
        // activeTextView is dereferenced without a null check, so it must already hold a sticker
        // before any change is reported.
        ColorsView1.activeTextView.setInEdit(false);
        ColorsView1.activeTextView = stickerView;
        stickerView.setInEdit(true);
    }

    @Override
    public void onRemove() {
        // The confirmation dialog opens only while the current edit target is in edit mode;
        // otherwise the remove request does nothing.
        if (ColorsView1.activeTextView.inEdit) {
            Dialog dialog = new Dialog(view);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.exit1);
            TextView txtdialog1 = dialog.findViewById(R.id.textView);
            txtdialog1.setText("Do you want to delete this sticker?"); txtdialog1.setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            TextView no = dialog.findViewById(R.id.button1);
            TextView yes = dialog.findViewById(R.id.button);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This removes the sticker the listener was built with, not necessarily the
                    // current edit target. The sticker leaves both the list and the parent of
                    // effectImageView, so that parent must be the sticker's container.
                    ColorsView1.stickerViews.remove(sticker);
                    ((ViewGroup) ColorsView1.effectImageView.getParent()).removeView(sticker);
                    dialog.cancel();
                }
            });
            no.setOnClickListener(new DialogCancelListener(dialog));
            dialog.show();
        }
    }

    @Override
    public void onSelected(ImageSticker imageSticker) {
        // The sticker must be in the list; if it is already last, nothing moves.
        int index = ColorsView1.stickerViews.indexOf(imageSticker);
        if (index == ColorsView1.stickerViews.size() - 1) {
            return;
        }
        ImageSticker stickerView = (ImageSticker) ColorsView1.stickerViews.remove(index);
        // Adding at size() appends, so selection reorders the list; for example, [a, b, c] with a
        // selected becomes [b, c, a].
        ColorsView1.stickerViews.add(ColorsView1.stickerViews.size(), stickerView);

    }
}
