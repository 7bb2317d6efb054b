package com.PeldaTro.Women.FancySaree.PhotoShoot;

/** Enables StickerEraseActivity's undo and redo buttons while the canvas has a step to go to. */
public final class StickerUndoRedoListener implements EraserCanvasView.UndoRedoListener {
    public final StickerEraseActivity activity;

    public StickerUndoRedoListener(StickerEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUndoRedoChanged(boolean canUndo, boolean canRedo) {
        activity.undoButton.setEnabled(canUndo);
        // A disabled button is dimmed to half opacity, as in StrokeEditorActivity.
        activity.undoButton.setAlpha(canUndo ? 1.0f : 0.5f);
        activity.redoButton.setEnabled(canRedo);
        activity.redoButton.setAlpha(canRedo ? 1.0f : 0.5f);
    }
}
