/*
 * Reacts to sticker events on the editor's PhotoEditorView. Selecting or updating a sticker shows
 * the alpha seek bar at that sticker's alpha, and ending or cancelling a touch hides it again. An
 * updated text sticker takes the place of the current sticker in the view's list and keeps its
 * matrix and flip flags. A double tap on a text sticker opens TextEditDialog on its style, and
 * saving there replaces the sticker. The other gesture callbacks do nothing.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot.activities;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.PeldaTro.Women.FancySaree.PhotoShoot.Editor.PhotoEditorView;

import java.util.ArrayList;

import app.textedit.fragment.TextEditDialog;

import text.TextSticker;
import model.TextStyle;

import sticker.BubbleColorPickerListener;
import sticker.DrawableElement;

public final class TextStickerListener implements BubbleColorPickerListener.ColorCallback {

    public final PhotoEditorActivity activity;

    public TextStickerListener(PhotoEditorActivity instance) {
        activity = instance;
    }

    @Override
    public final void onStickerSelected(@NonNull DrawableElement sticker) {
        activity.stickerAlphaSeekBar.setVisibility(View.VISIBLE);
        // The bar starts at the selected sticker's own alpha, so it shows that sticker's value and
        // not a previous one.
        activity.stickerAlphaSeekBar.setProgress(sticker.getAlpha());
    }

    @Override
    @SuppressLint("RestrictedApi")
    public final void onStickerUpdated(@NonNull DrawableElement sticker) {
        if (sticker instanceof TextSticker) {
            PhotoEditorView view = activity.photoEditorView;
            // Falls back to the sticker being handled when no current sticker is set yet.
            if (view.currentSticker == null) {
                view.currentSticker = view.handlingSticker;
            }
            // swap the current sticker for the updated one, keeping its matrix and flip state
            if (view.currentSticker != null && sticker != null) {
                sticker.setMatrix(view.currentSticker.matrix);
                DrawableElement previous = view.currentSticker;
                sticker.flippedHorizontally = previous.flippedHorizontally;
                sticker.flippedVertically = previous.flippedVertically;
                ArrayList list = view.stickers;
                // Replacing at the same index keeps the sticker's position in the list instead of
                // appending it.
                list.set(list.indexOf(previous), sticker);
                view.currentSticker = sticker;
                view.invalidate();
            }
            activity.photoEditorView.invalidate();
        }
        // The alpha bar is shown for every updated sticker, text or not.
        activity.stickerAlphaSeekBar.setVisibility(View.VISIBLE);
        activity.stickerAlphaSeekBar.setProgress(sticker.getAlpha());
    }

    @Override
    public final void onTouchUp() {
        // Hidden when the finger lifts, so the bar is visible only from selection or update until
        // the touch ends.
        activity.stickerAlphaSeekBar.setVisibility(View.GONE);
    }

    @Override
    public final void onTouchDown() {
    }

    @Override
    public final void onTouchCancel() {
        activity.stickerAlphaSeekBar.setVisibility(View.GONE);
    }

    @Override
    public final void onSingleTap() {
    }

    @Override
    public final void onLongPress() {
    }

    @Override
    public final void onScroll(float diffX, float diffY) {
    }

    @Override
    public final void onFling(float velocityX, float velocityY) {
    }

    @Override
    public final void onDragStart() {
    }

    @Override
    public final void onDragEnd() {
    }

    @Override
    public final void onDragCancel() {
    }

    @Override
    public final void onDoubleTap(@NonNull DrawableElement sticker) {
        if (sticker instanceof TextSticker) {
            // The border is hidden while editing and the handled sticker is cleared; onRemove
            // restores the border only if a sticker is still handled.
            sticker.showBorder = false;
            activity.photoEditorView.setHandlingSticker(null);
            final TextEditDialog textEdit = new TextEditDialog();
            textEdit.style = ((TextSticker) sticker).textStyle;
            textEdit.show(activity.getSupportFragmentManager(), "TextFragment");
            activity.textEditDialog = textEdit;
            textEdit.callback = new TextEditDialog.TextEditCallback() {
                @Override
                public final void onSave(TextStyle textStyle) {
                    // Saving removes the last handled sticker and adds a new TextSticker built
                    // from the edited style, so the text is rebuilt rather than changed in place.
                    activity.photoEditorView.getStickers().remove(activity.photoEditorView.getLastHandlingSticker());
                    activity.photoEditorView.addSticker(new TextSticker(activity, textStyle));
                }

                @Override
                public final void onRemove() {
                    DrawableElement current = activity.photoEditorView.handlingSticker;
                    // Acts only when a sticker is still handled and its border is hidden: it
                    // restores the border and redraws.
                    if (current != null && !current.showBorder) {
                        current.showBorder = true;
                        activity.photoEditorView.invalidate();
                    }
                }
            };
        }
    }
}
