/*
 * Application entry point. It builds every game object in dependency order behind a loading screen
 * and keeps settings in the "Setings" record store. It switches between the menu and play screens.
 * go, nextLevel and pusta each prepare a level, reset the ball and start PlayCanvas's simulation.
 */
package Game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class Midlet extends MIDlet
{
    public Display display;
    public LevelProgress levelSelect;
    public Level level;
    public Ball fiz;
    public Accelerometer accelerometer;

    public PlayCanvas play;
    public unnamed.MainMenuCanvas menu;

    public Assets img;
    public Scores scores;

    /**
     * When true, tapping the play screen moves the ball to the tapped point.
     */
    public boolean cheat;

    public static boolean wibracje;
    /**
     * Static settings written by Save; motyw indexes the style names in Assets.
     */
    public static byte motyw = 0;

    public Midlet()
    {
        display = Display.getDisplay(this);

        LoadingCanvas loading = new LoadingCanvas();
	display.setCurrent(loading);

        try
        {
            // false means no store is created; if none exists the exception is swallowed and the
            // defaults stay: no vibration, style 0, offsets unchanged.
            RecordStore rs = RecordStore.openRecordStore("Setings", false);

	    if (rs.getNextRecordID() > 0)
		{
		    DataInputStream ds =
			new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));

		    // Field order must match the writes in Save.
		    wibracje = ds.readBoolean();
		    motyw = ds.readByte();
		    Accelerometer.offsetX = ds.readDouble();
		    Accelerometer.offsetY = ds.readDouble();
		}
	    rs.closeRecordStore();
        }
        catch (Exception ex) {}

	// Konstruktor Assets uruchamia watek wczytujacy obrazy stylu.
	img = new Assets();
	loading.setProgress(10);

	levelSelect = new LevelProgress(this);
	loading.setProgress(20);

	level = new Level(this);
	loading.setProgress(30);

	level.reset();
	loading.setProgress(40);

	accelerometer = new Accelerometer();
	loading.setProgress(50);

	fiz = new Ball(this);
	loading.setProgress(60);

	fiz.reset();
	loading.setProgress(70);

	// PlayCanvas's constructor draws the board from level arrays and style images, so constructing
	// Assets and calling level.reset must come first.
	play = new PlayCanvas(this);
	loading.setProgress(80);

	scores = new Scores(this);
	loading.setProgress(90);

	menu = new unnamed.MainMenuCanvas(this);
	loading.setProgress(100);

	new AgreementCanvas(this, menu);
    }

    public void startApp() {}

    public void pauseApp()
    {
        display.setCurrent(menu);
        // With running cleared, the simulation thread idles in 100 ms sleeps instead of updating
        // the ball.
        play.running = false;
    }

    public void destroyApp(boolean unconditional)
    {
	accelerometer.disconnect();
	Save();
    }

    public void go()
    {
	level.load();		//Wczytaj level
	fiz.reset();			//Resetuj pile
	play.start();			//Zacznij rysowac i symulowac gre w PlayCanvas
	display.setCurrent(play);	//Wez PlayCanvas
    }

    public void nextLevel()
    {
        // Unlike go, this does not set the display; it relies on PlayCanvas already being shown.
        levelSelect.advanceLevel();
        level.load();
        fiz.reset();
        play.start();
    }

    public void pusta()
    {
	// reset leaves a board with no elements and a zero force grid.
	level.reset();
	fiz.reset();
	play.start();
	display.setCurrent(play);
    }

    public void Save()
    {
	try
	{
	    RecordStore rs = RecordStore.openRecordStore("Setings", true);

	    if (rs.getNumRecords() == 0)
		rs.addRecord(null, 0, 0);					//Pusty rekord o numerze 1

	    ByteArrayOutputStream stream = new ByteArrayOutputStream();		//Zapisz nowe ustawienia
	    DataOutputStream ds = new DataOutputStream(stream);
	    ds.writeBoolean(wibracje);
	    ds.writeByte(motyw);
	    ds.writeDouble(Accelerometer.offsetX);
	    ds.writeDouble(Accelerometer.offsetY);
	    ds.flush();

	    byte[] rekord = stream.toByteArray();
	    rs.setRecord(1, rekord, 0, rekord.length);				//Zapisz do 1 rekordu

	    rs.closeRecordStore();
	} catch(Exception ex) {ex.printStackTrace(); return;}
    }
}
