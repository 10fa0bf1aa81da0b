// Stand-in for the JSR-256 sensor API (the accelerometer is a device, not rebuilt here):
// only the members that Game.Accelerometer calls. The phone has one sensor, "acceleration".
package javax.microedition.sensor;

public final class SensorManager
{
	/**
	 * contextType is ignored here, unlike JSR-256, where a non-null one must match.
	 */
	public static SensorInfo[] findSensors(final String quantity, String contextType)
	{
		if (!"acceleration".equals(quantity))
			return new SensorInfo[0];

		return new SensorInfo[] { new SensorInfo()
		{
			public String getUrl() { return "sensor:" + quantity; }
		} };
	}
}
