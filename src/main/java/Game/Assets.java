/*
 * Loads the game's images from bundled resources and hands them out through getters. The
 * constructor reads the list of style names from /Img/style. It then loads the current style's
 * images on a worker thread and waits for that thread. Last, it loads the menu and toggle images,
 * which do not depend on the style. A later loadStyle call replaces the style images on a new
 * thread, so until that thread ends readers may see a mix of old and new images.
 */
package Game;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.microedition.lcdui.Image;

//Wczytuje i przechowuje obrazy

public final class Assets
{
    private Image ball;
    private Image hole;
    private Image white;

    private Image blocks;
    private Image background;

    private Image win;
    private Image menu;
    private Image web;
    private Image back;

    private Image newGame;
    private Image options;
    private Image yes;
    private Image no;

    /**
     * Style directory names, one per line of /Img/style; an index into this array picks the folder
     * under /Img.
     */
    private String[] styles;

    public Assets()
    {
        try
	{
	    loadStyles();
	    // join blocks until the style images exist, because PlayCanvas draws them in its own
	    // constructor; any exception here skips the remaining images, leaving them null.
	    loadStyle(Midlet.motyw).join();	//PlayCanvas rysuje obrazy stylu juz w konstruktorze Midletu

	    menu = Image.createImage("/Img/menu.jpg");
	    back = Image.createImage("/Img/back.jpg");

	    newGame = Image.createImage("/Img/newGame.png");
	    options = Image.createImage("/Img/opcje.png");
	    yes = Image.createImage("/Img/Yes.png");
	    no = Image.createImage("/Img/No.png");
	} catch(Exception ex) {ex.printStackTrace();}
    }

    public final Image getBall(){return ball;}
    public final Image getHole(){return hole;}
    public final Image getWhite(){return white;}
    public final Image getBlocks(){return blocks;}
    public final Image getBackground(){return background;}
    public final Image getWin(){return win;}
    public final Image getMenu(){return menu;}
    public final Image getWeb(){return web;}
    public final Image getBack(){return back;}
    public final Image getNewGame(){return newGame;}
    public final Image getOptions(){return options;}

    /**
     * Reads the static vibration setting in Midlet on each call, so the returned image follows
     * changes without reloading.
     */
    public final Image getVibrationToggle()
    {
	if (Midlet.wibracje)
	    return yes;
	else
	    return no;
    }
    public final String[] getStyles(){return styles;}

    /**
     * Returns the started thread so callers can join it; synchronized covers only creating the
     * thread, while the images load after this method returns, and only IOException is caught
     * inside run.
     */
    public final synchronized Thread loadStyle(final int index)
    {
	Thread t = new Thread(
	    new Runnable()
	    {
		public final void run()
		{
		    try
		    {
			ball = Image.createImage("/Img/" + styles[index] + "/ball.png");
			hole = Image.createImage("/Img/" + styles[index] + "/hole.png");
			white = Image.createImage("/Img/" + styles[index] + "/white.png");
			blocks = Image.createImage("/Img/" + styles[index] + "/bloki.jpg");
			background = Image.createImage("/Img/" + styles[index] + "/bg.jpg");
			win = Image.createImage("/Img/" + styles[index] + "/win.png");
			web = Image.createImage("/Img/" + styles[index] + "/web.png");
		    }
		    catch (IOException ex) {ex.printStackTrace();}
		}
	    });

	t.start();
	return t;
    }

    // Ladowanie mozliwych styloow
    private void loadStyles() throws IOException
    {
	InputStream is = getClass().getResourceAsStream("/Img/style");
	InputStreamReader reader = new InputStreamReader(is);

	Vector v = new Vector();

	String str = "";
	// Reads until readLine returns null; a blank line becomes an empty style name.
	while((str = readLine(reader)) != null)
	    v.addElement(str);

	styles = new String[v.size()];

	for (int i = 0; i < styles.length; ++i)
	    styles[i] = (String)v.elementAt(i);
    }

    // Implementacja metody readLine dla J2ME
    private static String readLine(InputStreamReader rdr) throws IOException
    {
        // Reads one character first so that end of stream with nothing read returns null rather
        // than an empty line.
        int c = rdr.read();

        if (c == -1)
            return null;

        StringBuffer buffer = new StringBuffer("");

        // Stops at LF (10) and drops CR (13), so both "abc\r\n" and "abc\n" yield "abc".
        while ((c != -1) && (c != 10))
        {
            if (c != 13)
                buffer.append((char) c);

            c = rdr.read();
        }

        return buffer.toString();
    }
}
