package app.sticker;

import app.view.ViewContract;

/**
 * Joins the sticker controller with the view contract and declares nothing of its own.
 */
public interface StickerView extends StickerController, ViewContract {
}
