/*
 * Data-binding adapters for android:src on ImageView, with the overload chosen by the bound
 * value's type: String, Drawable or Uri. The class-level BindingMethods also route android:tint
 * and android:tintMode to setImageTintList and setImageTintMode.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.RestrictTo;
import androidx.databinding.BindingAdapter;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@BindingMethods({@BindingMethod(
		attribute = "android:tint",
		method = "setImageTintList",
		type = ImageView.class
), @BindingMethod(
		attribute = "android:tintMode",
		method = "setImageTintMode",
		type = ImageView.class
)})
public class ImageViewBindingAdapter {
	@BindingAdapter("android:src")
	public static void c(ImageView view, String url) {
		// A null string clears the image rather than being handed to Uri.parse.
		if (url == null) {
			view.setImageURI(null);
		} else {
			view.setImageURI(Uri.parse(url));
		}
	}

	@BindingAdapter("android:src")
	public static void a(ImageView view, Drawable drawable) {
		view.setImageDrawable(drawable);
	}

	@BindingAdapter("android:src")
	public static void b(ImageView view, Uri uri) {
		view.setImageURI(uri);
	}
}
