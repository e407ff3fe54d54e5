/*
 * Keeps a process-wide registry from Thrift struct classes to their per-field metadata, where each
 * entry records a field's name, type byte and value metadata. getStructMetaDataMap fills a missing
 * entry by instantiating the class, relying on the struct to call setStructMetaDataMap while it is
 * constructed, and then reads the registry.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldValueMetaData;

public class FieldMetaData implements Serializable
{

    /**
     * The synchronized wrapper lets single get, put and containsKey calls come from different
     * threads.
     */
    public static Map<Class<? extends TBase>, Map<? extends TFieldIdEnum, FieldMetaData>> structMetaDataMap = Collections.synchronizedMap(new HashMap());

    public final String name;

    public final byte type;

    public final FieldValueMetaData valueMetaData;

    public FieldMetaData(String name, byte type, FieldValueMetaData valueMetaData)
    {
        this.name = name;
        this.type = type;
        this.valueMetaData = valueMetaData;
    }

    public static Map<? extends TFieldIdEnum, FieldMetaData> getStructMetaDataMap(Class<? extends TBase> clazz)
    {
        if (!structMetaDataMap.containsKey(clazz))
        {
            // instantiating the struct registers its metadata
            try
            {
                // Only the side effect of construction matters here; the new instance itself is
                // discarded.
                clazz.newInstance();
            }
            catch (InstantiationException e)
            {
                throw new RuntimeException("InstantiationException for TBase class: " + clazz.getName() + ", message: " + e.getMessage());
            }
            catch (IllegalAccessException e)
            {
                throw new RuntimeException("IllegalAccessException for TBase class: " + clazz.getName() + ", message: " + e.getMessage());
            }
        }
        // If constructing the class did not register an entry, this returns null.
        return (Map)structMetaDataMap.get(clazz);
    }

    /**
     * A later call for the same class replaces the earlier map.
     */
    public static void setStructMetaDataMap(Class<? extends TBase> clazz, Map<? extends TFieldIdEnum, FieldMetaData> map)
    {
        structMetaDataMap.put(clazz, map);
    }
}
