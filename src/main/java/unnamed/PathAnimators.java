/*
 * Creates an ObjectAnimator that moves a PointF property of a target along a Path.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

/**
 * 路径动画相关
 *
 */
public class PathAnimators {
	// 创建一个基于路径的动画
	public static <T> ObjectAnimator createPathAnimator(T wrapper, Property<T, PointF> property, Path path) {
		// A null converter means the path's points go to the PointF property unconverted.
		return ObjectAnimator.ofObject(wrapper, property, null, path);
	}
}
