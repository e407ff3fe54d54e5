package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.PathSegment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A collection of utilities for paths (from {@link Path}).
 */
public final class PathUtils {

  /**
   * A simple tool to flatten a path into line segments.
   *
   * @param path The path to flatten.
   * @param precision The max error between the sampled and original path.
   *
   * @return A collection of {@link PathSegment} objects that represent the flatten
   *         version of the path.
   */
  @RequiresApi(26)
  public static @NonNull Collection<PathSegment> flattenPath(
      @NonNull Path path, @FloatRange(from = 0.0) float precision) {
    // Returns (fraction of length, x, y) triples. Precision is the allowed error, and 0 is
    // allowed.
    final float[] nativeSegments = path.approximate(precision);
    // For example, 12 floats give 4 points and at most 3 segments.
    final int segmentsCount = nativeSegments.length / 3;

    final List<PathSegment> segments = new ArrayList<>(segmentsCount);
    // Starts at 1 because each segment joins point i-1 to point i. Fewer than two points give an
    // empty list.
    for (int i = 1; i < segmentsCount; i++) {
      final int currPointIndex = i * 3;  // Each point takes three floats: fraction, x and y.
      final int prevPointIndex = (i - 1) * 3;
      final float currL = nativeSegments[currPointIndex];
      final float currX = nativeSegments[currPointIndex + 1];
      final float currY = nativeSegments[currPointIndex + 2];
      final float prevL = nativeSegments[prevPointIndex];
      final float prevX = nativeSegments[prevPointIndex + 1];
      final float prevY = nativeSegments[prevPointIndex + 2];

      // Two points with the same fraction but different positions mark a jump between contours, so
      // they are not joined.
      if (currL != prevL && (currX != prevX || currY != prevY)) {
        // Segments of length zero are redundant.
        segments.add(new PathSegment(
            new PointF(prevX, prevY), prevL, new PointF(currX, currY), currL));
      }
    }

    return segments;
  }

  /**
   * A simple tool to flatten a path into line segments with a default precision of 0.5.
   *
   * @param path The path to flatten.
   * @return A collection of {@link PathSegment} objects that represent the flatten
   *         version of the path.
   */
  @RequiresApi(26)
  public static @NonNull Collection<PathSegment> flattenPath(@NonNull Path path) {
    // Default precision used by the one-argument overload.
    final float precision = 0.5f;

    return flattenPath(path, precision);
  }
}
