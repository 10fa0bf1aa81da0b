// Stand-in for the phone's accelerometer (a device, not rebuilt here). MicroEmulator's
// Connector opens "sensor:..." URLs through this class. Each line "x y" typed on standard
// input is one tilt, handed to the DataListener as two Data (x axis, then y axis).
package org.microemu.cldc.sensor;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;

import org.microemu.cldc.ClosedConnection;

public final class Connection implements ClosedConnection, SensorConnection, Runnable
{
	private volatile DataListener listener;

	public javax.microedition.io.Connection open(String name)
	{
		return this;
	}

	/**
	 * bufferSize is ignored and each Data holds one value, whereas JSR-256 buffers bufferSize
	 * values per channel.
	 */
	public void setDataListener(DataListener l, int bufferSize)
	{
		listener = l;
		Thread t = new Thread(this, "sensor");
		t.setDaemon(true);
		t.start();
	}

	public void removeDataListener()
	{
		listener = null;
	}

	public void close()
	{
		listener = null;
	}

	public void run()
	{
		try
		{
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			String line;

			while (listener != null && (line = in.readLine()) != null)
			{
				String[] xy = line.trim().split("\\s+");
				try
				{
					Data[] data = { axis(Double.parseDouble(xy[0])), axis(Double.parseDouble(xy[1])) };
					DataListener l = listener;
					if (l != null)
						l.dataReceived(this, data, false);
				}
				catch (RuntimeException ex) {System.out.println("tilt: type two numbers, x y");}
			}
		}
		catch (Exception ex) {ex.printStackTrace();}
	}

	private static Data axis(final double value)
	{
		return new Data()
		{
			public double[] getDoubleValues() { return new double[] { value }; }
		};
	}
}
