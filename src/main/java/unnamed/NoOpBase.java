package unnamed;

import cn.hutool.core.util.ObjectUtil;

/**
 * Declares nothing of its own; all behaviour comes from ObjectUtil.
 */
public class NoOpBase extends ObjectUtil {

}
