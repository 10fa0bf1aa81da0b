package Game;

import java.io.ByteArrayInputStream;

import javax.microedition.lcdui.Displayable;
import javax.microedition.sensor.Data;

import org.microemu.MIDletBridge;

//Uruchamia gre bez okna, tak jak klasa startowa w stubs/, i czeka na ekrany
public final class Phone
{
    public static Midlet start() throws Exception
    {
	// With empty input the sensor thread's readLine returns null at once and that thread ends, so
	// the only tilts are those the tests pass in.
	System.setIn(new ByteArrayInputStream(new byte[0]));		//Akcelerometr nie czyta wejscia testow
	emulator.Start.main(new String[] {"--headless", "--usesystemclassloader", "Game.Midlet"});
	return (Midlet) MIDletBridge.getCurrentMIDlet();
    }

    //Odczyt akcelerometru: os x, os y
    public static Data[] reading(final double x, final double y)
    {
	// One Data per axis, x first and y second, in the order the sensor thread hands them on.
	return new Data[] { new Data() { public double[] getDoubleValues() { return new double[] { x }; } },
			    new Data() { public double[] getDoubleValues() { return new double[] { y }; } } };
    }

    //Display.setCurrent dziala asynchronicznie
    public static Displayable shown(Midlet midlet, Class screen) throws InterruptedException
    {
	// Waits at most 100 x 50 ms = 5 s, then returns whatever is current, so a caller's cast or
	// assertSame fails instead of hanging.
	for (int i = 0; i < 100 && !screen.isInstance(midlet.display.getCurrent()); ++i)
	    Thread.sleep(50);
	return midlet.display.getCurrent();
    }
}
