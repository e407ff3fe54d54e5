/*
 * Unchecked exception whose constructors either pass the message and cause straight to
 * RuntimeException or first expand a template with StrUtil.format. The two formatting constructors
 * differ only in whether a cause is attached.
 */
package unnamed;

import cn.hutool.core.util.StrUtil;

public class FormattedRuntimeException extends RuntimeException
{
   private static final long serialVersionUID = 8247610319171014183L;

   public FormattedRuntimeException(final Throwable cause)
   {
      super(cause);
   }

   public FormattedRuntimeException(final String msg)
   {
      super(msg);
   }

   /**
    * The message comes from StrUtil.format(msg, args). A lone String or a (String, Throwable) call picks
    * the non-varargs overloads instead.
    */
   public FormattedRuntimeException(final String msg, final Object... args)
   {
      super(StrUtil.format(msg, args));
   }

   public FormattedRuntimeException(final String msg, final Throwable cause)
   {
      super(msg, cause);
   }

   public FormattedRuntimeException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace)
   {
      super(message, cause, enableSuppression, writableStackTrace);
   }

   /**
    * Taking the cause first keeps this overload apart from both (String, Throwable) and the
    * varargs-only constructor.
    */
   public FormattedRuntimeException(Throwable cause, String msg, Object... args)
   {
      super(StrUtil.format(msg, args), cause);
   }

}
