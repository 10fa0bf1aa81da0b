/*
 * Lists style names from midlet.img in 64-px rows and scrolls them by dragging. A tap without any
 * drag picks the row under the finger, stores it in Midlet.motyw, loads that style and returns to
 * the menu.
 */
package unnamed;

import Game.Midlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class ThemeListCanvas extends Canvas
{
	private Midlet midlet;
	private String[] lines;
	private int scrollOffset = 0;
	private int lastY = 0;
	private int rowHeight = 64;
	/**
	 * Tells a tap from a scroll: cleared on each press, set by any drag, checked on release.
	 */
	private boolean dragged = false;

	public ThemeListCanvas(Midlet m)
	{
		setFullScreenMode(true);
		midlet = m;
		lines = midlet.img.getStyles();
	}

	protected final void paint(Graphics g)
	{
		g.drawImage(midlet.img.getBackground(), 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setColor(255, 255, 255);

		for(int line = 0; line < lines.length; line++)
			g.drawString(lines[line], 40, 10 + line * rowHeight - scrollOffset, Graphics.TOP | Graphics.LEFT);
	}

	protected final void keyPressed(int key)
	{
		if(key == -7)
			midlet.display.setCurrent(midlet.menu);
	}

	protected final void pointerPressed(int x, int y)
	{
		lastY = y;
		dragged = false;
	}


	protected final void pointerDragged(int x, int y)
	{
		dragged = true;
		scrollOffset -= y - lastY;
		lastY = y;

		if(scrollOffset > lines.length * rowHeight - 400)
			scrollOffset = lines.length * rowHeight - 400;

		if(scrollOffset < 0)
			scrollOffset = 0;

		repaint();
	}

	protected final void pointerReleased(int x, int y)
	{
		if(!dragged)
		{
			// Converts the touch into a row of the scrolled list; e.g. y=150 with offset 40 gives
			// 190 / 64 = 2.
			int theme = (y + scrollOffset) / rowHeight;
			// Stored as a byte, while loadStyle receives the full int.
			Midlet.motyw = (byte)theme;
			midlet.img.loadStyle(theme);
			midlet.display.setCurrent(midlet.menu);
		}
	}
}
