package unnamed;

import org.apache.thrift.TBase;
import org.apache.thrift.scheme.IScheme;

/**
 * Empty base class. Subclasses implement IScheme for their struct type T.
 */
public abstract class AbstractStructHandler<T extends TBase> implements IScheme<T>
{
}
