/*
 * Full-screen loading screen with a progress bar, redrawn on each setProgress call.
 */
package Game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// Ekran ladowania.
public final class LoadingCanvas extends Canvas
{
    private int progress = 0;

    public LoadingCanvas()
    {
	setFullScreenMode(true);
    }

    public final void paint(Graphics g)
    {
	g.setColor(0);
	g.fillRect(0, 0, 240, 400);

	g.setColor(255, 255, 255);
	g.drawString("Loading", 120, 130, Graphics.HCENTER | Graphics.TOP);

	g.drawRect(17, 182, 204, 34);

	g.setColor(0, 0, 255);
	// Progress 0..100 is doubled to a width of 0..200 px inside the 204-px frame.
	g.fillRect(19, 184, progress << 1, 30);
    }

    public final void setProgress(int p)
    {
	progress = p;
	repaint();
    }
}
