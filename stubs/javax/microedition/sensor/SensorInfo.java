// Stand-in for the JSR-256 sensor API: only the member that Game.Accelerometer calls.
package javax.microedition.sensor;

public interface SensorInfo
{
	String getUrl();
}
