/*
 * Draws five labels over the menu image and acts only on pointer release. The band of y picks the
 * action: open a new level-select, score, options or credits screen, vibrate on the top bar, or
 * save and exit.
 */
package unnamed;

import Game.Midlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class MainMenuCanvas extends Canvas
{
	private Midlet midlet;

	public MainMenuCanvas(Midlet m)
	{
		setFullScreenMode(true);
		midlet = m;
	}

	protected final void paint(Graphics g)
	{
		g.drawImage(midlet.img.getMenu(), 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setColor(255, 255, 255);
		g.drawString("Nowa Gra", 120, 110, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Wyniki", 120, 174, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Opcje", 120, 238, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Info", 120, 302, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Wyj\u015bcie", 120, 366, Graphics.TOP | Graphics.HCENTER);
	}

	/**
	 * Presses are ignored; every action waits for release.
	 */
	protected final void pointerPressed(int x, int y)
	{

	}

	protected final void pointerReleased(int x, int y)
	{
		// Tests run in order, so the bottom-right corner sets the cheat flag before the quit
		// branch can see it. y exactly 80 fails the new-game test and falls into the scores
		// branch.
		if(x > 200 && y > 360) //cheat
			midlet.cheat = true;
		else if(y < 80) //wibracja na gornym pasku
			midlet.display.vibrate(10);
		else if(y < 144 && y > 80) //nowa gra
			midlet.display.setCurrent(new LevelSelectCanvas(midlet));
		else if(y < 208) //wyniki
			midlet.display.setCurrent(new ScoreListCanvas(midlet));
		else if(y < 272) //opcje
			midlet.display.setCurrent(new OptionsCanvas(midlet));
		else if(y < 366) //credits
			midlet.display.setCurrent(new CreditsCanvas(midlet));
		else //quit
		{
			// Saves before notifyDestroyed so state is written while the MIDlet still runs.
			midlet.Save();
			midlet.notifyDestroyed();
		}
	}
}
