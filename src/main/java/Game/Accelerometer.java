/*
 * Opens the first sensor that SensorManager reports for "acceleration" and keeps its newest x and
 * y readings, minus a calibration offset, in static fields that other code reads without holding
 * an instance.
 */
package Game;

import javax.microedition.io.Connector;
import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;
import javax.microedition.sensor.SensorManager;

public final class Accelerometer implements DataListener 
{
public static double tiltX = 0;
public static double tiltY = 0;

public static double offsetX = 0;
public static double offsetY = 0;

private SensorConnection sensorConnection = null;

public Accelerometer() 
{

 
  try 
  {
   // open the Connector
   final String URL = SensorManager.findSensors("acceleration",null)[0].getUrl();
   sensorConnection = (SensorConnection) Connector
     .open(URL);

   // register this as data listener with buffer size 1
   sensorConnection.setDataListener(this, 1);
  
  } 
  catch (Exception ex) 
  {System.out.print("nie udało się zainicjować połączenia "+ex.getMessage());
	  
  }

}

public final void disconnect() 
{
  try 
  {
      sensorConnection.close();
      sensorConnection.removeDataListener();
      sensorConnection = null;
  } 
  catch (Exception ex) 
  {
    ex.printStackTrace();
  }
}


public final void dataReceived(SensorConnection connection, Data[] data,
         boolean dataLost) 
{
	// Channel 0 is taken as x and channel 1 as y, using only the first value in each buffer.
	tiltX=data[0].getDoubleValues()[0]-offsetX;
	tiltY=data[1].getDoubleValues()[0]-offsetY;
}

}
