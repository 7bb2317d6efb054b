package com.PeldaTro.Women.FancySaree.PhotoShoot;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import app.photo.crop.LandframeView;

public final class LandframeEditListener implements LandframeView.LandframeViewListener {
    /**
     * Holds the landframes screen and the frame this listener was made for; the delete dialog
     * removes that frame.
     */
    public final landframes landframes;
    public final LandframeView frame;

    public LandframeEditListener(landframes landframes, LandframeView frame) {
        this.landframes = landframes;
        this.frame = frame;
    }

    @Override
    public final void selectFrame(LandframeView frame) {
        // Clears any editable and the previous frame first so only the chosen frame stays in edit
        // mode; currentFrame must be non-null.
        if (this.landframes.currentEditable != null) {
            this.landframes.currentEditable.setInEdit(false);
        }
        this.landframes.currentFrame.setInEdit(false);
        this.landframes.currentFrame = frame;
        this.landframes.currentFrame.setInEdit(true);
    }

    @Override
    public final void bringToFront(LandframeView sticker) {
        // The last entry of frameViews is the top; a frame that is already last is left where it
        // is.
        int sourcePosition = this.landframes.frameViews.indexOf(sticker);
        if (sourcePosition == this.landframes.frameViews.size() - 1) {
            return;
        }
        // Remove then append, so the frame moves to the end and the others keep their order.
        LandframeView item = (LandframeView) this.landframes.frameViews.remove(sourcePosition);
        ArrayList<View> list = this.landframes.frameViews;
        list.add(list.size(), item);
    }

    @Override
    public final void showDeleteDialog() {
        // Only the frame currently in edit mode can trigger the delete prompt.
        if (this.landframes.currentFrame.inEdit) {
            Dialog dialog4 = new Dialog(this.landframes);
            dialog4.requestWindowFeature(1);
            dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog4.setContentView(R.layout.exit1);
            androidx.fragment.app.m_2.a((TextView) dialog4.findViewById(R.id.textView),
                    "Do you want to delete this sticker?", 17, dialog4).setBackgroundDrawable(new ColorDrawable(0));
            dialog4.setCancelable(true);
            TextView yes = dialog4.findViewById(R.id.button);
            TextView canel2 = dialog4.findViewById(R.id.button1);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The frame is removed from both the order list and the view hierarchy, so it
                    // stops being drawn.
                    landframes.frameViews.remove(frame);
                    ((ViewGroup) landframes.frameImage.getParent()).removeView(frame);
                    dialog4.cancel();
                }
            });
            canel2.setOnClickListener(new LandframeDialogCancelListener(dialog4));
            dialog4.show();
        }
    }
}
