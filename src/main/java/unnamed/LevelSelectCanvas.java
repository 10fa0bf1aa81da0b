/*
 * Draws the level picker over the background and routes taps by horizontal band. One band steps
 * the level down and one steps it up. The bottom row is split at x=120 into pusta and go. The
 * shown number and its code come from midlet.levelSelect and midlet.level.checksum.
 */
package unnamed;

import Game.Midlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class LevelSelectCanvas extends Canvas
{
	private Midlet midlet;

	public LevelSelectCanvas(Midlet m)
	{
		midlet = m;
		setFullScreenMode(true);
	}

	protected final void paint(Graphics g)
	{
		g.drawImage(midlet.img.getBackground(), 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(midlet.img.getNewGame(), 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setColor(255, 255, 255);
		g.drawString("Poprzednia", 120, 110, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Nast\u0119pna", 120, 174, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Plansza: " + midlet.levelSelect.getLevel(), 120, 238, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Kod planszy: " + midlet.level.checksum(midlet.levelSelect.getLevel()), 120, 302, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Pusta", 60, 366, Graphics.TOP | Graphics.HCENTER);
		g.drawString("Graj", 180, 366, Graphics.TOP | Graphics.HCENTER);
	}

	protected final void keyPressed(int key)
	{
		if(key == -7)
			midlet.display.setCurrent(midlet.menu);
	}

	protected final void pointerPressed(int x, int y)
	{
		// Order matters: the second test also covers 81..143, but the first branch claims that
		// band, so only y=80 and 144..207 reach increaseLevel. Taps from 208 to 366 or at exactly
		// x=120 change nothing.
		if(y > 80 && y < 144)
			midlet.levelSelect.decreaseLevel();
		else if(y >= 80 && y < 208)
			midlet.levelSelect.increaseLevel();
		else if(y > 366 && x < 120)
			midlet.pusta();
		else if(y > 366 && x > 120)
			midlet.go();

		// Repaints after every tap so the level number and its code are redrawn.
		repaint();
	}
}
