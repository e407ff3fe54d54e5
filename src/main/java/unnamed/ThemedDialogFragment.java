package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A variant of {@link DialogFragment} that displays dialogs using {@link AppCompatDialog}.
 */
public class ThemedDialogFragment extends DialogFragment {
  /**
   * Styles other than 1 to 3 leave an AppCompatDialog untouched. Any other dialog class gets the base
   * setup.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
  @Override
  public void setupDialog(@NonNull Dialog dialog, int style) {
    if (dialog instanceof AppCompatDialog) {
      final AppCompatDialog d = (AppCompatDialog) dialog;
      // styles 1 and 2 drop the title; style 3 also makes the window non-focusable and non-touchable
      switch (style) {
        case 3:
          dialog.getWindow().addFlags(
              WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
          // fall through
        case 2:
        case 1:
          d.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
      }
    } else {
      super.setupDialog(dialog, style);
    }
  }

  /**
   * Uses the fragment's theme, so setupDialog receives a AppCompatDialog.
   */
  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    return new AppCompatDialog(getContext(), getTheme());
  }
}
