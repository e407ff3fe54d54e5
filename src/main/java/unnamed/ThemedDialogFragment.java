package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * A variant of {@link BaseDialogFragment} that displays dialogs using {@link ThemedDialog}.
 */
public class ThemedDialogFragment extends BaseDialogFragment {
  /**
   * Styles other than 1 to 3 leave a ThemedDialog untouched. Any other dialog class gets the base
   * setup.
   */
  @r65(r65.a.LIBRARY_GROUP_PREFIX)
  @Override
  public void setupDialog(@yx3 Dialog dialog, int style) {
    if (dialog instanceof ThemedDialog) {
      final ThemedDialog d = (ThemedDialog) dialog;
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
   * Uses the fragment's theme, so setupDialog receives a ThemedDialog.
   */
  @yx3
  @Override
  public Dialog onCreateDialog(@lz3 Bundle savedInstanceState) {
    return new ThemedDialog(getContext(), getTheme());
  }
}
