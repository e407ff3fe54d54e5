/*
 * Clipboard listener base that handles text only: onChange reads the string from the new contents
 * and returns whatever the subclass's transform makes of it.
 */
package unnamed;

import cn.hutool.core.swing.clipboard.ClipboardListener;
import cn.hutool.core.swing.clipboard.ClipboardUtil;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.Serializable;

/**
 * 字符串的传输过滤器
 */
public abstract class StringTransferFilter implements ClipboardListener, Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    @Override
    public Transferable onChange(final Clipboard cb, final Transferable tr) {
        if (tr.isDataFlavorSupported(DataFlavor.stringFlavor)) {
            final String str = ClipboardUtil.getStr(tr);
            return transform(cb, str);
        }
        // Content without a string flavor yields null, and transform is not called.
        return null;
    }

    /**
     * 改变字符串
     *
     * @param cb  剪切板
     * @param str 字符串
     * @return 传输接口, 可为null
     */
    public abstract Transferable transform(final Clipboard cb, final String str);
}
