package unnamed;

import java.util.Map;

public class StackTraceElementAdapter extends k0<StackTraceElement>
{
   private static final long serialVersionUID = 1L;

   /**
    * Non-Map input yields null. StackTraceElement rejects a null className or methodName, so those
    * keys must resolve.
    */
   @Override public StackTraceElement c(Object val)
   {
      if (val instanceof Map)
      {
         Map m = (Map)val;
         String className = w93.W(m, "className");
         String methodName = w93.W(m, "methodName");
         String fileName = w93.W(m, "fileName");
         Integer lineNumber = w93.O(m, "lineNumber");
         return new StackTraceElement(className,methodName,fileName, s04.o(lineNumber,0));
      }
      return null;
   }
}
