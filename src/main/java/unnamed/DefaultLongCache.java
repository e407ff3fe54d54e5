package unnamed;

public class DefaultLongCache extends uy1
{
	private static final long serialVersionUID = 1;

	public DefaultLongCache(long size)
	{
		// The single-argument form uses y0.c as the count.
		this(size, y0.c);
	}

	public DefaultLongCache(long size, int count)
	{
		super(size, count, kb2::n);
	}
}
