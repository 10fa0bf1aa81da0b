/*
 * Drives the game through its real entry points: Phone.start boots the headless emulator, go()
 * starts play, and tilt readings go straight into the accelerometer listener. The first test moves
 * the ball by tilt, returns it with key -7, then reaches the goal with cheats on, which moves
 * progress to level 1, records a time and stores it. The second test puts the ball into level 41's
 * hole and expects the closing alert.
 */
package Game;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

public class PlayTest
{
    @Test
    public void tiltRollsTheBallAndTheGoalOpensTheNextLevel() throws Exception
    {
	Midlet midlet = Phone.start();
	// The offsets are static, and a start can load saved ones, so they are zeroed to make the
	// reading of 5 a real tilt of 5.
	Accelerometer.offsetX = Accelerometer.offsetY = 0;
	midlet.go();

	midlet.accelerometer.dataReceived(null, Phone.reading(5, 0), false);
	// The ball moves only on the play loop's own ticks, so the test waits before comparing.
	Thread.sleep(300);
	assertTrue(midlet.fiz.posX > midlet.level.startX);

	midlet.play.keyPressed(-7);		//F2: pilka wraca na start
	assertEquals(midlet.level.startX, (int) midlet.fiz.posX);

	midlet.accelerometer.dataReceived(null, Phone.reading(0, 0), false);
	midlet.cheat = true;
	midlet.play.pointerPressed(130, 367);		//Na mecie poziomu 0
	// The level changes asynchronously, so this polls for up to 50 × 20 ms.
	for (int i = 0; i < 50 && midlet.levelSelect.getLevel() == 0; ++i)
	    Thread.sleep(20);

	assertEquals(1, midlet.levelSelect.getLevel());
	assertFalse("--:--:---".equals(midlet.scores.formatTimes()[0]));
	assertEquals(1, new LevelProgress(midlet).getLevel());		//Zapamietany

	midlet.play.keyRepeated(-7);		//Trzymany F2: pauza
	assertFalse(midlet.play.running);
	assertSame(midlet.menu, Phone.shown(midlet, unnamed.MainMenuCanvas.class));
    }

    @Test
    public void finishingLevel41ShowsTheEnd() throws Exception
    {
	Midlet midlet = Phone.start();
	midlet.levelSelect.setLevel(41);
	midlet.go();
	// The loop is stopped so the single update below is the only step that moves the ball.
	midlet.play.running = false;

	midlet.fiz.posX = midlet.level.holeX[0];
	midlet.fiz.posY = midlet.level.holeY[0];
	midlet.fiz.update();

	Alert end = (Alert) Phone.shown(midlet, Alert.class);
	assertEquals("Koniec, jest tylko 41 plansz", end.getTitle());
	// There is no level after 41, so progress stays there.
	assertEquals(41, midlet.levelSelect.getLevel());
	midlet.play.running = false;
    }
}
