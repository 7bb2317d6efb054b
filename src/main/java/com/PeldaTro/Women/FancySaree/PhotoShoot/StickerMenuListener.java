/*
 * Empty BubbleTextListener that ColorsView assigns to stickerMenu.
 */
package com.PeldaTro.Women.FancySaree.PhotoShoot;

import app.photo.crop.BubbleTextDialog;

public final class StickerMenuListener implements BubbleTextDialog.BubbleTextListener {
}
