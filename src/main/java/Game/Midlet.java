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
    public Display d;
    public LevelProgress l;
    public Level s;
    public Ball fiz;
    public Accelerometer sd;

    public PlayCanvas p;
    public unnamed.MainMenuCanvas m;

    public Assets img;
    public Scores r;

    public boolean cheat;

    public static boolean wibracje;
    public static byte motyw = 0;

    public Midlet()
    {
        d = Display.getDisplay(this);

        LoadingCanvas loading = new LoadingCanvas();
	d.setCurrent(loading);

        try
        {
            RecordStore rs = RecordStore.openRecordStore("Setings", false);

	    if (rs.getNextRecordID() > 0)
		{
		    DataInputStream ds =
			new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));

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

	l = new LevelProgress(this);
	loading.setProgress(20);

	s = new Level(this);
	loading.setProgress(30);

	s.reset();
	loading.setProgress(40);

	sd = new Accelerometer();
	loading.setProgress(50);

	fiz = new Ball(this);
	loading.setProgress(60);

	fiz.reset();
	loading.setProgress(70);

	p = new PlayCanvas(this);
	loading.setProgress(80);

	r = new Scores(this);
	loading.setProgress(90);

	m = new unnamed.MainMenuCanvas(this);
	loading.setProgress(100);

	new AgreementCanvas(this, m);
    }

    public void startApp() {}

    public void pauseApp()
    {
        d.setCurrent(m);
        p.running = false;
    }

    public void destroyApp(boolean unconditional)
    {
	sd.disconnect();
	Save();
    }

    public void go()
    {
	s.load();		//Wczytaj level
	fiz.reset();			//Resetuj pile
	p.start2();			//Zacznij rysowac i symulowac gre w PlayCanvas
	d.setCurrent(p);	//Wez PlayCanvas
    }

    public void nextLevel()
    {
        l.advanceLevel();
        s.load();
        fiz.reset();
        p.start2();
    }

    public void pusta()
    {
	s.reset();
	fiz.reset();
	p.start2();
	d.setCurrent(p);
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
