// Stand-in for the JSR-256 sensor API: the listener that Game.Accelerometer implements.
package javax.microedition.sensor;

public interface DataListener
{
	void dataReceived(SensorConnection sensor, Data[] data, boolean isDataLost);
}
