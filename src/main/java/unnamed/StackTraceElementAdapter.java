/*
 * Turns a map with className, methodName, fileName and lineNumber entries into a
 * StackTraceElement; input that is not a map yields null.
 */
package unnamed;

import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ObjectUtil;

import java.util.Map;

public class StackTraceElementAdapter extends AbstractConverter<StackTraceElement>
{
   private static final long serialVersionUID = 1L;

   @Override public StackTraceElement convertValue(Object val)
   {
      if (val instanceof Map)
      {
         Map m = (Map)val;
         String className = MapUtil.getStr(m, "className");
         String methodName = MapUtil.getStr(m, "methodName");
         String fileName = MapUtil.getStr(m, "fileName");
         Integer lineNumber = MapUtil.getInt(m, "lineNumber");
         // A missing lineNumber becomes 0; a missing className or methodName makes the
         // StackTraceElement constructor throw NullPointerException.
         return new StackTraceElement(className,methodName,fileName, ObjectUtil.defaultIfNull(lineNumber,0));
      }
      return null;
   }
}
