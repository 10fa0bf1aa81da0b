/*
 * Opens the options screen from the menu at (120,250) and taps its rows. It checks calibration,
 * the vibration toggle, switching the style, which reloads the images on another thread, unlocking
 * a level with its code, and settings that are saved on exit and read by the next Midlet. Static
 * settings are reset at the end so other tests start at the defaults.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

import Game.Accelerometer;
import Game.Midlet;
import Game.Phone;

public class OptionsTest
{
	@Test
	public void calibratingTwiceAtRestLeavesTheTiltAtZero() throws Exception
	{
		Midlet midlet = Phone.start();
		midlet.menu.pointerReleased(120, 250);
		OptionsCanvas options = (OptionsCanvas) Phone.shown(midlet, OptionsCanvas.class);

		// Calibration runs twice, so the second must replace the first offset rather than add to
		// it.
		for (int i = 0; i < 2; i++)
		{
			// This reading supplies the raw tilt that calibration takes as zero, and the same
			// reading afterwards must give zero tilt.
			midlet.accelerometer.dataReceived(null, Phone.reading(3, -2), false);
			options.pointerReleased(120, 170);
			midlet.accelerometer.dataReceived(null, Phone.reading(3, -2), false);
			assertEquals(0, Accelerometer.tiltX, 1e-9);
			assertEquals(0, Accelerometer.tiltY, 1e-9);
		}
	}

	@Test
	public void styleLoadsAndVibrationToggles() throws Exception
	{
		Midlet midlet = Phone.start();
		midlet.menu.pointerReleased(120, 250);
		OptionsCanvas options = (OptionsCanvas) Phone.shown(midlet, OptionsCanvas.class);

		// Setting this to false first makes the direction of the toggle known.
		Midlet.wibracje = false;
		Image no = midlet.img.getVibrationToggle();
		options.pointerReleased(120, 300);
		assertTrue(Midlet.wibracje);
		assertNotSame(no, midlet.img.getVibrationToggle());

		Image ball = midlet.img.getBall();
		options.pointerReleased(120, 110);
		ThemeListCanvas styles = (ThemeListCanvas) Phone.shown(midlet, ThemeListCanvas.class);
		// Both press and release are sent, and (40,80) picks the second style, index 1.
		styles.pointerPressed(40, 80);
		styles.pointerReleased(40, 80);		//Drugi styl
		assertEquals(1, Midlet.motyw);
		// Images reload asynchronously, so this polls for up to 2 s.
		for (int i = 0; i < 100 && midlet.img.getBall() == ball; ++i)
			Thread.sleep(20);
		assertNotSame(ball, midlet.img.getBall());
		Midlet.motyw = 0;
	}

	@Test
	public void unlockTakesOnlyARightCode() throws Exception
	{
		Midlet midlet = Phone.start();
		int code = midlet.level.checksum(5);

		// A wrong code and an empty code both leave progress at 0.
		unlock(midlet, "5", "" + (code + 1));
		unlock(midlet, "5", "");
		assertEquals(0, midlet.levelSelect.getLevel());

		unlock(midlet, "5", "" + code);
		assertEquals(5, midlet.levelSelect.getLevel());
		// Unlocking makes 5 the highest level reached, so increasing cannot go past it.
		midlet.levelSelect.increaseLevel();
		assertEquals(5, midlet.levelSelect.getLevel());
	}

	/**
	 * Form items 1 and 2 are the level and the code. commandAction with a null command submits
	 * them.
	 */
	private static void unlock(Midlet midlet, String level, String code)
	{
		UnlockForm form = new UnlockForm(midlet);
		((TextField) form.get(1)).setString(level);
		((TextField) form.get(2)).setString(code);
		form.commandAction(null, form);
	}

	@Test
	public void settingsAreSavedOnQuitAndReadAtTheNextStart() throws Exception
	{
		Midlet midlet = Phone.start();
		Midlet.wibracje = true;
		Midlet.motyw = 1;
		Accelerometer.offsetX = 1.5;
		Accelerometer.offsetY = -0.5;
		// Exiting saves the settings, then the statics are cleared so only a real read can restore
		// them.
		midlet.menu.pointerReleased(120, 380);		//Wyjscie

		Midlet.wibracje = false;
		Midlet.motyw = 0;
		Accelerometer.offsetX = Accelerometer.offsetY = 0;
		new Midlet();		//Nowy start na tym samym telefonie

		assertTrue(Midlet.wibracje);
		assertEquals(1, Midlet.motyw);
		assertEquals(1.5, Accelerometer.offsetX, 0);
		assertEquals(-0.5, Accelerometer.offsetY, 0);
		Midlet.motyw = 0;
	}
}
