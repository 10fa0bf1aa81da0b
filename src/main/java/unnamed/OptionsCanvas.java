/*
 * On release, taps open the theme list, run an accelerometer calibration, open the unlock form, or
 * flip the static vibration flag. Key -7 returns to the menu.
 */
package unnamed;

import Game.Accelerometer;
import Game.Midlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class OptionsCanvas extends Canvas
{
	private Midlet midlet;

	public OptionsCanvas(Midlet m)
	{
		midlet = m;
		setFullScreenMode(true);
	}

	protected final void paint(Graphics g)
	{
		g.drawImage(midlet.img.getBackground(), 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(midlet.img.getOptions(), 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setColor(255, 255, 255);
		g.drawString("Styl", 120, 110, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Kalibracja", 120, 174, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Odblokowanie planszy", 120, 238, Graphics.TOP | Graphics.HCENTER);

		g.drawString("Wibracje", 120, 302, Graphics.TOP | Graphics.HCENTER);
		g.drawImage(midlet.img.getVibrationToggle(), 200, 290, Graphics.TOP | Graphics.LEFT);
	}

	protected final void keyPressed(int key)
	{
		if(key == -7)
			midlet.display.setCurrent(midlet.menu);
	}

	protected final void pointerReleased(int x, int y)
	{
		// The top bar band does nothing here.
		if(y < 80)
			return;

		// y exactly 80 skips this test and lands in the calibration branch.
		if(y > 80 && y < 144)
			midlet.display.setCurrent(new ThemeListCanvas(midlet));
		else if(y < 208) //kalibracja
		{
			try
			{
				// The whole calibration blocks the calling thread for about 3 seconds: 1 s wait,
				// then 20 samples 100 ms apart.
				Thread.sleep(1000); //przerwa przed pomiarem
				repaint();
				double offsetX = 0, offsetY = 0;

				for(int i = 0; i < 20; i++)
				{
					offsetX += Accelerometer.tiltX;
					offsetY += Accelerometer.tiltY;
					Thread.sleep(100);
				}

				// The mean of the 20 samples is added to the stored offset rather than replacing
				// it, so each calibration builds on the last.
				Accelerometer.offsetX += offsetX / 20;
				Accelerometer.offsetY += offsetY / 20;
			}
			catch(InterruptedException e)
			{
				// On interruption the offsets stay unchanged and the options screen remains shown.
				return;
			}

			// A one-second vibration marks the end of calibration before the menu returns.
			midlet.display.vibrate(1000);
			midlet.display.setCurrent(midlet.menu);
		}
		else if(y < 272) //odblokowanie planszy
		{
			midlet.display.setCurrent(new UnlockForm(midlet));
		}
		else if(y < 366) //wibracja
		{
			Midlet.wibracje = !Midlet.wibracje;
			// Repaints so the vibration toggle image is drawn again after the flag flips.
			repaint();
		}
	}
}
