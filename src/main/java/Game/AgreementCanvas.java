/*
 * Shows a licence prompt once and stores the answer as a single byte in record store "teeterP": 0
 * unanswered, 1 agreed, 2 refused. The constructor reads that byte and then shows this canvas,
 * goes straight to the return screen, or ends the MIDlet. On the prompt, a tap in the lower part
 * calls setAgreed, which saves the choice through saveRecord before the screen changes or the
 * MIDlet ends.
 */
package Game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public final class AgreementCanvas extends Canvas //ekran informacji
{
    private MIDlet midlet;
    private Displayable returnScreen;
    /**
     * Holds 0, 1 or 2, matching the cases of the switch in the constructor.
     */
    private byte agreed;

    public AgreementCanvas(MIDlet mid, Displayable returnScreen) 
    {    
        
        midlet=mid;
        this. returnScreen = returnScreen;

        try 
        {
                RecordStore rms = RecordStore.openRecordStore("teeterP", true);

                // On a freshly created store the next ID is already 1, so getRecord(1) is reached
                // and throws; the catch then sets agreed to 0.
                if (rms.getNextRecordID() > 0) 
                {
                        agreed = rms.getRecord(1)[0];
                }

                rms.closeRecordStore();
        }
        catch (Exception e) 
        {
        	agreed = 0;
        }
        
        // A stored value other than 0, 1 or 2 matches no case, so nothing is shown.
        switch(agreed) 
        {
        case 0://init
            setFullScreenMode(true);
            Display.getDisplay(midlet).setCurrent(this);
            break;
        case 1://yes
            Display.getDisplay(midlet).setCurrent(returnScreen);
            break;
        case 2://no
            midlet.notifyDestroyed();
            break;
        }
    }

    private void saveRecord() 
    {
        try 
        {
                RecordStore rms = RecordStore.openRecordStore("teeterP", true);

                // Record 1 must exist before setRecord can overwrite it, so an empty placeholder
                // is added first.
                if (rms.getNumRecords() == 0) 
                {
                        rms.addRecord(null, 0, 0);
                }

                byte[] temp = new byte[1];
                temp[0] = agreed;
                rms.setRecord(1, temp, 0, 1);
                rms.closeRecordStore();
        }
        catch (Exception e) 
        {
        }
    }
    
    private void setAgreed(int a) 
    {
    	agreed=(byte)a;
        saveRecord();
    }
    
    protected void paint(Graphics g) 
    {
    	g.setColor(0,0,0);
    	// Layout is in fixed pixels for a 240x400 screen, centred on x = 120.
    	g.fillRect(0,0,240,400);
    	
    	g.setColor(255,255,255);
    	
    	g.drawString("The game is Freeware",120 , 10, Graphics.TOP | Graphics.HCENTER);
    	g.drawString("for forum ",120 , 40, Graphics.TOP | Graphics.HCENTER);
    	g.drawString("phone-forum.example",120 , 70, Graphics.TOP | Graphics.HCENTER);
    	g.drawString("",120 , 100, Graphics.TOP | Graphics.HCENTER);
    	g.drawString("You may play for free,",120 , 130, Graphics.TOP | Graphics.HCENTER);
    	g.drawString("but do not distribute",120 , 160, Graphics.TOP | Graphics.HCENTER);
    	g.drawString("without author permission",120 , 190, Graphics.TOP | Graphics.HCENTER);

    	g.drawString("Do you agree?",120 ,280, Graphics.TOP | Graphics.HCENTER);

    	g.drawString("Yes",60,330, Graphics.TOP | Graphics.HCENTER);
    	g.drawString("No",180,330, Graphics.TOP | Graphics.HCENTER);
    }
    
    protected void pointerReleased(int x, int y) 
    {
    	// Taps are split at x = 120 below y = 300; for example (60,330) means yes and (180,330)
    	// means no. A tap at exactly x = 120, or at y of 300 or less, is ignored.
    	if( x>120 && y >300)
    	{
    		
    	setAgreed(2);
    	midlet.notifyDestroyed();
    	return;
    	}
    	if( x<120 && y >300)
    	{
    	setAgreed(1);
    	Display.getDisplay(midlet).setCurrent(returnScreen);
    	}
    }
}
