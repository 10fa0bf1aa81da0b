/*
 * Keeps the best completion time for each level, in milliseconds, in 42 slots indexed by level
 * number; -1 means no time yet. The times are stored as 42 longs in record 1 of the "wyniki"
 * store. They are read at construction and rewritten whenever a time improves.
 */
package Game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public final class Scores
{
    private long[] times;

    private Midlet midlet;

    public Scores(Midlet m)
    {
	midlet = m;

	times = new long[42];

	load();
    }

    private void load()
    {
	try
	{
	    RecordStore rs = RecordStore.openRecordStore("wyniki", false);

	    if (rs.getNextRecordID() > 0)
	    {
		DataInputStream ds =
		new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));

		for (int i =  0; i< times.length; ++i)
		    times[i] = ds.readLong();
	    }
	    rs.closeRecordStore();
	}
	catch (Exception ex) { for (int i =  0; i< times.length; ++i) times[i] = -1; }
    }

    public final String[] formatTimes()
    {
	String[] tekst = new String[times.length];

	for (int i = 0; i< tekst.length; ++i)
	{
	    String minuty;
	    String sekundy;
	    String milisekundy;
	    long ct = times[i];

	    if (ct != -1)
	    {
		// Example: 75042 ms gives m=1, s=15 and milliseconds 42, formatted "01:15:042".
		int m = (int)((ct / 1000) / 60);
		long s = ((ct / 1000) % 60);

		if (m / 10 == 0)
		    minuty = "0" + m;
		else
		    minuty = m + "";

		if (s / 10 == 0)
		    sekundy = "0" + s;
		else
		    sekundy = s + "";

		milisekundy = ((ct % 1000) + "");

		while (milisekundy.length() < 3)
		    milisekundy = "0" + milisekundy;

		tekst[i] = minuty + ":" + sekundy +  ":" + milisekundy;
	    }
	    else
		tekst[i] = "--:--:---";
	}
	return tekst;
    }

    public final void addTime(long time)
    {
	int l = midlet.levelSelect.getLevel();

	// Stores only a first time or a strictly lower one; the level number must be below 42.
	if (times[l] == -1 || times[l] > time)
	{
	    times[l] = time;

	    try
	    {
		RecordStore rs = RecordStore.openRecordStore("wyniki", true);

		if (rs.getNumRecords() == 0)
		    rs.addRecord(null, 0, 0);

		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		DataOutputStream ds = new DataOutputStream(bs);

		for (int i = 0; i< times.length; ++i)
		    ds.writeLong(times[i]);

		ds.flush();

		byte[] rekord = bs.toByteArray();

		rs.setRecord(1, rekord, 0, rekord.length);
		rs.closeRecordStore();
	    }
	    catch (Exception ex) {ex.printStackTrace();}
	}
    }
}
