// Stand-in for the JSR-256 sensor API: one reading of one axis, as Game.Accelerometer reads it.
package javax.microedition.sensor;

public interface Data
{
	double[] getDoubleValues();
}
