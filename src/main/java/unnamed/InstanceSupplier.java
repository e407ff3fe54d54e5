package unnamed;

import cn.hutool.core.lang.generator.Generator;
import cn.hutool.core.util.ReflectUtil;

public class InstanceSupplier<T> implements Generator<T> {

  public final Class<T> type;

  public InstanceSupplier(Class<T> type) {
    this.type = type;
  }

  /**
   * Every call returns a new instance via ReflectUtil. Nothing is cached.
   */
  @Override
  public T next() {
    return ReflectUtil.newInstance(type);
  }
}
