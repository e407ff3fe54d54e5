/*
 * Supplies a device id that DeviceUtils computes from the held Context, handing the fixed key to
 * the base class.
 */
package unnamed;

import android.content.Context;

public class DeviceIdProvider extends BaseIdProvider
{
	public static final String ID_KEY = "idmd5";

	public Context context;

	public DeviceIdProvider(Context context)
	{
		super(ID_KEY);
		this.context = context;
	}

	@Override
	public String getDeviceId()
	{
		return DeviceUtils.getMd5DeviceId(context);
	}
}
