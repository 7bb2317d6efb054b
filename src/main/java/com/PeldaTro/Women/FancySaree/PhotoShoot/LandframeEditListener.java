/*
 * Reacts to edits on one frame sticker of the landframes screen. Selecting a frame moves it to the
 * end of landframes.frameViews, and changing the selection moves edit mode to the new frame. A
 * remove request asks for confirmation before deleting. The frame passed to the constructor is the
 * one deleted, whatever the current selection is.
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

import app.photo.crop.ImageSticker;

public final class LandframeEditListener implements ImageSticker.OperationListener {
    public final landframes landframes;
    public final ImageSticker frame;

    public LandframeEditListener(landframes landframes, ImageSticker frame) {
        this.landframes = landframes;
        this.frame = frame;
    }

    @Override
    public final void onStickerChanged(ImageSticker frame) {
        if (this.landframes.selectedEditableFrame != null) {
            this.landframes.selectedEditableFrame.setInEdit(false);
        }
        // selectedFrame is dereferenced without a null check, so one must already be selected; the
        // old editable frame and selection leave edit mode before the new one enters it.
        this.landframes.selectedFrame.setInEdit(false);
        this.landframes.selectedFrame = frame;
        this.landframes.selectedFrame.setInEdit(true);
    }

    @Override
    public final void onSelected(ImageSticker sticker) {
        int sourcePosition = this.landframes.frameViews.indexOf(sticker);
        // Already last means nothing to move; otherwise the sticker is taken out and appended, so
        // [A, B, C] with A selected becomes [B, C, A].
        if (sourcePosition == this.landframes.frameViews.size() - 1) {
            return;
        }
        ImageSticker item = (ImageSticker) this.landframes.frameViews.remove(sourcePosition);
        ArrayList<View> list = this.landframes.frameViews;
        list.add(list.size(), item);
    }

    @Override
    public final void onRemove() {
        if (this.landframes.selectedFrame.inEdit) {
            Dialog dialog4 = new Dialog(this.landframes);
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
                    // The frame leaves both the list and the view tree so the two stay in step; it
                    // is removed from the parent of landframes.frameView, where it must sit.
                    landframes.frameViews.remove(frame);
                    ((ViewGroup) landframes.frameView.getParent()).removeView(frame);
                    dialog4.cancel();
                }
            });
            canel2.setOnClickListener(new LandframeDialogCancelListener(dialog4));
            dialog4.show();
        }
    }
}
