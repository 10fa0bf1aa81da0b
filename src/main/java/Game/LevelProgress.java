/*
 * Tracks the current level and the highest level reached, but only the highest is saved, as one
 * byte in record store "teeter". Stepping down or up keeps the current level within 0..maxLevel.
 * advanceLevel runs after a level is won and unlocks and saves a new level while below 41.
 * setLevel overwrites both values.
 */
package Game;

import javax.microedition.lcdui.Alert;
import javax.microedition.rms.RecordStore;

public final class LevelProgress 
{
	private byte maxLevel;
	private byte level;
	private Midlet midlet;
	
	public LevelProgress(Midlet a_midlet)
	{
    
    try 
    {
        RecordStore rms = RecordStore.openRecordStore("teeter", true);
        // On a fresh store, getRecord(1) throws, so both values keep their default of 0.
        if (rms.getNextRecordID() > 0) 
        {
            level = maxLevel = (byte) rms.getRecord(1)[0];
        }
       rms.closeRecordStore();
    }
     catch (Exception e) 
     {
        maxLevel = 0;
     }

    midlet=a_midlet;
	}

	 public final void decreaseLevel() 
	 {
	        if (level == 0) 
	        {
	        	return;
	        }
	        level--;
	    }
	 
	 public final void increaseLevel()
	 {
		 if(level == maxLevel) 
		 {
		  return;
		 }
		 level++;
	}
	  
	    private void saveProgress() 
	    {
	        try 
	        {
	            RecordStore rms = RecordStore.openRecordStore("teeter", true);
	            if (rms.getNumRecords() == 0) 
	            {
	            	rms.addRecord(null, 0, 0);
	            }
	            byte[] temp = new byte[1];
	            temp[0] = maxLevel;
	            rms.setRecord(1, temp, 0, 1);
	            rms.closeRecordStore();
	        } 
	        catch (Exception e) 
	        {
	        
	        }
	    }
	    
	    public final int getLevel() 
	    {
	        return level;
	    }

	    public final void advanceLevel() 
	    {
	    	  // Winning the newest level unlocks the next; for example level = maxLevel = 5 gives
	    	  // 6 and saves it.
	    	  if(maxLevel == level && maxLevel < 41) 
	          {
	              maxLevel++;
	              level++;
	              saveProgress();
	          }
	          else 
	          {
			        if(level < maxLevel) 
			        {
			            level++;
			        }
			        else if(level == 41) 
			        {
			        	
			        	midlet.display.vibrate(1000);
			        	midlet.play.running=false;
			            midlet.display.setCurrent(new Alert("Koniec, jest tylko 41 plansz"), midlet.menu);
			            
			        }
	            }	
	       
	    }

	    public final void setLevel(int i) 
	    {
	        // Values are cast to byte, so anything above 127 wraps.
	        level = maxLevel = (byte) i;
	        saveProgress();
	    }
}
