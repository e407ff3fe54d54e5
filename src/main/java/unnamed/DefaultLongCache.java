/*
 * A hutool FuncFilter that hashes with HashUtil.javaDefaultHash and passes size and count straight
 * to the superclass.
 */
package unnamed;

import cn.hutool.bloomfilter.filter.AbstractFilter;
import cn.hutool.bloomfilter.filter.FuncFilter;
import cn.hutool.core.util.HashUtil;

public class DefaultLongCache extends FuncFilter
{
	private static final long serialVersionUID = 1;

	public DefaultLongCache(long size)
	{
		// The single-argument form uses AbstractFilter.DEFAULT_MACHINE_NUM as the count.
		this(size, AbstractFilter.DEFAULT_MACHINE_NUM);
	}

	public DefaultLongCache(long size, int count)
	{
		// The method reference is the hash function handed to FuncFilter along with size and
		// count.
		super(size, count, HashUtil::javaDefaultHash);
	}
}
