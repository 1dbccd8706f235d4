/*
 * Marks a view that is both a sticker controller and a presenter view contract.
 */
package app.sticker;

import presenter2.ViewContract;

public interface StickerView extends StickerController, ViewContract {
}
