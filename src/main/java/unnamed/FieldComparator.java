/*
 * Compares objects by the value of one reflected field. compareByField handles identical and null
 * objects, reads both field values through ReflectUtil, and passes them to compareValues. When the
 * field values are equal, compareValues falls back to comparing the objects themselves.
 */
package unnamed;

import cn.hutool.core.comparator.CompareUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Comparator;

@Deprecated
public abstract class FieldComparator<T> implements Comparator<T>, Serializable
{

    private static final long serialVersionUID = -3482464782340308755L;


    @SuppressWarnings( "rawtypes" )
    public final int compareValues( final T o1, final T o2, final Comparable v1, final Comparable v2 )
    {
        final int compareValue = ObjectUtil.compare( v1, v2 );
        if( compareValue == 0 )
        {
            return CompareUtil.compare( o1, o2, true );
        }
        return compareValue;
    }


    @SuppressWarnings( "rawtypes" )
    public int compareByField( final T o1, final T o2, final Field field )
    {
        // Null objects sort after non-null ones: a null o1 gives 1 and a null o2 gives -1.
        if( o1 == o2 )
        {
            return 0;
        }
        if( o1 == null )
        {
            return 1;
        }
        if( o2 == null )
        {
            return -1;
        }
        final Comparable a1;
        final Comparable a2;

        try
        {
            a1 = (Comparable<?>)ReflectUtil.getFieldValue( o1, field );
            a2 = (Comparable<?>)ReflectUtil.getFieldValue( o2, field );
        }
        catch( final Exception e )
        {
            throw new RequestException( e );
        }
        return compareValues( o1, o2, a1, a2 );
    }
}
