/*
 * Declares getters and setters for a button's support tint list and its Porter-Duff tint mode,
 * where either value may be null.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;

public interface ButtonTintable {
  void setSupportButtonTintList(@Nullable ColorStateList tint);

  @Nullable ColorStateList getSupportButtonTintList();

  void setSupportButtonTintMode(@Nullable PorterDuff.Mode tintMode);

  @Nullable PorterDuff.Mode getSupportButtonTintMode();
}
