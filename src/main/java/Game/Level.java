/*
 * Holds the layout of one level, read from a binary /Level/<n>.dat resource, plus a precomputed
 * force field for spider webs. load reads the start position, four element counts and then each
 * element list in a fixed order. It finishes by summing every web's constant push into
 * gridX/gridY, so a lookup at one point needs no loop over webs. reset empties all lists and
 * zeroes the grid, giving a board with no elements. checksum reads a level file without touching
 * the loaded state.
 */
package Game;

import java.io.DataInputStream;
import java.io.IOException;

//Wczytuje i przechowuje definicje elementow gry

public final class Level
{
    public int startX;
    public int startY;

    //dziury, pierwsza to cel
    public int[] holeX;
    public int[] holeY;
    //biale kule odpychajace pilke
    public int[] bumperX;
    public int[] bumperY;
    //ciegna
    public int[] blockX1;
    public int[] blockY1;
    public int[] blockX2;
    public int[] blockY2;
    //rozmiary pajeczyny
    public int[] webX;
    public int[] webY;
    public int[] webW;
    public int[] webH;
    //stala sila pajeczyny
    private float[] pushX;
    private float[] pushY;
    //sila pajeczyn w kazdym punkcie planszy
    public float[][] gridX;
    public float[][] gridY;

    public Midlet midlet;

    public Level(Midlet m)
    {
        midlet = m;

        // Sized 241 by 401 so that indices 0..240 and 0..400 cover a 240 by 400 board including
        // its right and bottom edges.
        gridX = new float[241][401];
        gridY = new float[241][401];
    }

    //Wyzerowanie dotychczasowych definicji
    public final void reset()
    {
        startX = 0;
        startY = 0;
        holeX = new int[0];
        holeY = new int[0];
        bumperX = new int[0];
        bumperY = new int[0];
        blockX1 = new int[0];
        blockY1 = new int[0];
        blockX2 = new int[0];
        blockY2 = new int[0];
        webX = new int[0];
        webY = new int[0];
        webW = new int[0];
        webH = new int[0];
        pushX = new float[0];
        pushY = new float[0];
        clearGrid();
    }

    //Wczytywanie biezacego poziomu z katalogu /Level
    public final void load()
    {
        try
        {
	    DataInputStream ds =
		new DataInputStream(getClass().getResourceAsStream("/Level/" +
								   midlet.levelSelect.getLevel() + ".dat"));

            // File layout: int startX, int startY, then int counts of holes, bumpers, blocks and
            // webs, then the records in that order. Holes and bumpers are x,y pairs, blocks are
            // x,y,w,h, and webs are x,y,w,h followed by two floats of push.
            startX = ds.readInt();
            startY = ds.readInt();

	    int cHoles = ds.readInt();
	    int cBumpers = ds.readInt();
	    int cBlocks = ds.readInt();
	    int cWebs = ds.readInt();

            holeX = new int[cHoles];
            holeY = new int[cHoles];
            bumperX = new int[cBumpers];
            bumperY = new int[cBumpers];
            blockX1 = new int[cBlocks];
            blockY1 = new int[cBlocks];
            blockX2 = new int[cBlocks];
            blockY2 = new int[cBlocks];
            webX = new int[cWebs];
            webY = new int[cWebs];
            webW = new int[cWebs];
            webH = new int[cWebs];
            pushX = new float[cWebs];
            pushY = new float[cWebs];

            int i;

            for (i = 0; i < cHoles; ++i)
            {
                holeX[i] = ds.readInt();
                holeY[i] = ds.readInt();
            }

            for (i = 0; i < cBumpers; ++i)
            {
                bumperX[i] = ds.readInt();
                bumperY[i] = ds.readInt();
            }

            for (i = 0; i < cBlocks; ++i)
            {
                blockX1[i] = ds.readInt();
                blockY1[i] = ds.readInt();
                // The file stores width and height, turned here into end coordinates: x=10 with
                // width 30 gives blockX2=40.
                blockX2[i] = blockX1[i] + ds.readInt();
                blockY2[i] = blockY1[i] + ds.readInt();
            }

            for (i = 0; i < cWebs; ++i)
            {
                webX[i] = ds.readInt();
                webY[i] = ds.readInt();
                webW[i] = ds.readInt();
                webH[i] = ds.readInt();
                pushX[i] = ds.readFloat();
                pushY[i] = ds.readFloat();
            }

            ds.close();
        }
        catch (Exception ex) {ex.printStackTrace();}
        // Runs even when reading failed, so the grid is rebuilt from whatever arrays were assigned
        // before the exception.
        accumulate();
    }

    //Suma kontrolna levelu
    public final int checksum(int level)
    {
        DataInputStream ds =
	    new DataInputStream(getClass().getResourceAsStream("/Level/" +
							       level + ".dat"));

	try
	{
	    // The buffer size comes from available(), taken here as the whole resource length.
	    byte[] poziom = new byte[ds.available()];

	    ds.readFully(poziom);

	    long sum = 0;

	    int i;

	    for (i = 0; i < poziom.length; ++i)
		sum += Math.max(poziom[i], 1);

	    return (int)(sum % 1000);
	}
        catch (IOException ex) {ex.printStackTrace(); return -1;}
    }

    //Sumuje sily pajeczyn w kazdym punkcie planszy
    private void accumulate()
    {
        clearGrid();

        for (int x = 0; x < gridX.length; ++x)
        {
            for (int y = 0; y < gridX[0].length; ++y)
            {
                for (int i = 0; i < webX.length; ++i)
                {
                    int x1 = webX[i];
                    int x2 = webX[i] + webW[i];
                    int y1 = webY[i];
                    int y2 = webY[i] + webH[i];

                    // Strict comparisons leave out the web's border: webX=10 with webW=20 affects
                    // only x=11..29. Where webs overlap, their pushes add up.
                    if (x > x1 && x < x2 && y > y1 && y < y2)
                    {
                        gridX[x][y] += pushX[i];
                        gridY[x][y] += pushY[i];
                    }
                }
            }
        }
    }

    private void clearGrid()
    {
        for (int x = 0; x < gridX.length; ++x)
            for (int y = 0; y < gridX[0].length; ++y)
                gridX[x][y] = gridY[x][y] = 0;
    }
}
