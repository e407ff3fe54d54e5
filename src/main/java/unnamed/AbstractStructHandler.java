package unnamed;

/**
 * Empty base class. Subclasses implement StructHandler for their struct type T.
 */
public abstract class AbstractStructHandler<T extends ThriftStruct> implements StructHandler<T>
{
}
