package unnamed;

import static org.junit.Assert.*;

import javax.microedition.sensor.Data;

import org.junit.Test;

import Game.Accelerometer;
import Game.Midlet;
import Game.Phone;

public class OptionsTest
{
	private static Data[] reading(final double x, final double y)
	{
		return new Data[] { new Data() { public double[] getDoubleValues() { return new double[] { x }; } },
			new Data() { public double[] getDoubleValues() { return new double[] { y }; } } };
	}

	@Test
	public void calibratingTwiceAtRestLeavesTheTiltAtZero() throws Exception
	{
		Midlet midlet = Phone.start();
		midlet.menu.pointerReleased(120, 250);
		OptionsCanvas options = (OptionsCanvas) Phone.shown(midlet, OptionsCanvas.class);

		for (int i = 0; i < 2; i++)
		{
			midlet.sd.dataReceived(null, reading(3, -2), false);
			options.pointerPressed(120, 170);
			midlet.sd.dataReceived(null, reading(3, -2), false);
			assertEquals(0, Accelerometer.tiltX, 1e-9);
			assertEquals(0, Accelerometer.tiltY, 1e-9);
		}
	}
}
