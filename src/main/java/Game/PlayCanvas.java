package Game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//Rysuje gre i uruchamia petle symulacji

public final class PlayCanvas extends Canvas implements Runnable
{
    private Image board;
    private Midlet midlet;

    boolean running = false;

    public PlayCanvas(Midlet m)
    {
	this.midlet = m;
	setFullScreenMode(true);

	// Needs the style images and the level arrays in place, so Assets and level.reset must have
	// run first.
	buildBoard();

	// This thread loops for the whole life of the application.
	new Thread(this).start();
    }

    public final void paint(Graphics g)
    {
	//Cala plansza z zaladowanymi elementami gry
	g.drawImage(board, 0, 0, Graphics.TOP | Graphics.LEFT);
	//Rysuj pila
	g.drawImage(midlet.img.getBall(), (int)midlet.fiz.posX - 8, (int)midlet.fiz.posY - 8, Graphics.TOP | Graphics.LEFT);
    }

    protected final void keyPressed(int kod)
    {
	// Pressing this code resets the ball, while holding it (keyRepeated) goes to the menu.
	if (kod == -7)
	{
	    midlet.fiz.reset();
	    repaint();
	}
    }

    protected final void pointerPressed(int x, int y)
    {
	if (midlet.cheat)
	{
	    midlet.fiz.reset();
	    midlet.fiz.posX = x;
	    midlet.fiz.posY = y;
	    repaint();
	}
    }

    protected final void keyRepeated(int kod)
    {
	if (kod == -7)
	{
	    //pause
	    midlet.display.setCurrent(midlet.menu);
	    running = false;
	}
    }

    //Wywolywane w midlet.go(), midlet.nextLevel() i midlet.pusta()
    public final void start()
    {
	//Utworz plansze do gry
	buildBoard();
	//Narysuj gre
	repaint();
      	//Uruchom wlasciwa symulacje
	running = true;
    }

    //Tworzy Grafike gry. Wczytuje w pamieci tlo, pilki, dziury, itd.
    private void buildBoard()
    {
	int i;
	// Static elements are drawn once into this image. paint then copies it and draws only the ball
	// on top.
	board = Image.createImage(240, 400);

	Graphics bg = board.getGraphics();
	//Rysuj tlo
	bg.drawImage(midlet.img.getBackground(), 0, 0, Graphics.TOP | Graphics.LEFT);
	//Rysuj pajeczyny
	for (i = 0; i< midlet.level.webX.length; ++i)
	{
	    // The web image is drawn at the origin and clipped to the web rectangle, so each web shows
	    // the part of the image under its position.
	    bg.setClip(midlet.level.webX[i], midlet.level.webY[i], midlet.level.webW[i], midlet.level.webH[i]);
	    bg.drawImage(midlet.img.getWeb(), 0, 0, Graphics.TOP | Graphics.LEFT);
	}
	//Przywroc stary Clipping Region
	bg.setClip(0, 0, 240, 400);
	//Rysuj pile level-completed
	if (midlet.level.holeX.length > 0)
	    bg.drawImage(midlet.img.getWin(), midlet.level.holeX[0] - 8, midlet.level.holeY[0] - 8, Graphics.TOP | Graphics.LEFT);
	//Rysuj dziury
	for (i = 1;  i< midlet.level.holeX.length; ++i)
	    bg.drawImage(midlet.img.getHole(), midlet.level.holeX[i] - 8, midlet.level.holeY[i] - 8, Graphics.TOP | Graphics.LEFT);
	//Rysuj kula
	for (i = 0; i< midlet.level.bumperX.length; ++i)
	    bg.drawImage(midlet.img.getWhite(), midlet.level.bumperX[i] - 8, midlet.level.bumperY[i] - 8, Graphics.TOP | Graphics.LEFT);
	//Rysuj ciegi
	for (i = 0; i< midlet.level.blockX1.length; ++i)
	{
	    bg.setClip(midlet.level.blockX1[i], midlet.level.blockY1[i], midlet.level.blockX2[i] - midlet.level.blockX1[i], midlet.level.blockY2[i] - midlet.level.blockY1[i]);
	    bg.drawImage(midlet.img.getBlocks(), 0, 0, Graphics.TOP | Graphics.LEFT);
	}
    }

    //Glowna petla gry: aktualizuje pilke i odrysowuje obszar wokol
    //jej starej i nowej pozycji (repaint(x, y, w, h))
    public final void run()
    {
	int tx, ty;
	long tBegin, tEnd;
        repaint();

	//Glowna petla symulacji
	while (true)
	{
	    try
	    {
		if (running)
		{
		    // The old position is kept so both the old and the new 16x16 area get repainted, which
		    // erases the ball's previous image.
		    tx = (int)midlet.fiz.posX;
		    ty = (int)midlet.fiz.posY;

		    tBegin = System.currentTimeMillis();

		    midlet.fiz.update();

		    repaint(tx - 8, ty - 8, 16, 16);
		    repaint((int)midlet.fiz.posX - 8, (int)midlet.fiz.posY - 8, 16, 16);

		    tEnd = System.currentTimeMillis();

		    // Aims for about 10 ms per step, and sleeps 0 when update takes longer than that.
		    Thread.sleep(Math.max(0, 10 - (tEnd - tBegin)));
		}
		else
		    Thread.sleep(100);
	    }
	    catch (Exception ex) {ex.printStackTrace();}
	}
    }
}
