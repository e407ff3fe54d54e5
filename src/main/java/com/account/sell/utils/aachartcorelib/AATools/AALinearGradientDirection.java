/*
 * The eight directions a linear gradient can run: toward each side or corner.
 */
package com.account.sell.utils.aachartcorelib.AATools;

public enum AALinearGradientDirection {
    ToTop,
    ToBottom,
    ToLeft,
    ToRight,
    ToTopLeft,
    ToTopRight,
    ToBottomLeft,
    ToBottomRight
}
