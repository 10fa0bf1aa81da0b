/*
 * Starts the game and taps the menu and level-select screens at fixed points. Menu entries at
 * x=120 lie 64 px apart, from y=110 down to 302. On the bottom row at y=380, x=220 turns cheats on
 * and x=120 exits. The taps go straight to the menu object even while another screen is shown.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

import Game.Midlet;
import Game.Phone;

public class MenuTest
{
	@Test
	public void eachEntryOpensItsScreenAndTheCornerTurnsOnCheats() throws Exception
	{
		Midlet midlet = Phone.start();
		MainMenuCanvas menu = midlet.menu;

		// Each entry is checked only by waiting until its screen becomes current.
		menu.pointerReleased(120, 110);
		Phone.shown(midlet, LevelSelectCanvas.class);
		menu.pointerReleased(120, 174);
		Phone.shown(midlet, ScoreListCanvas.class);
		menu.pointerReleased(120, 238);
		Phone.shown(midlet, OptionsCanvas.class);
		menu.pointerReleased(120, 302);
		assertTrue(Phone.shown(midlet, CreditsCanvas.class) instanceof CreditsCanvas);

		assertFalse(midlet.cheat);
		menu.pointerReleased(220, 380);
		assertTrue(midlet.cheat);

		menu.pointerReleased(120, 380);
		// A missing context means exiting destroyed the MIDlet.
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}

	@Test
	public void levelSelectStaysWithinTheLevelsReachedAndPlays() throws Exception
	{
		Midlet midlet = Phone.start();
		// The highest level reached becomes 1, so level select can move between 0 and 1.
		midlet.levelSelect.advanceLevel();		//Najwyzsza osiagnieta: 1
		LevelSelectCanvas select = new LevelSelectCanvas(midlet);

		// A tap at 174 moves to the next level and one at 110 to the previous. Pressing previous
		// twice at 0 stays at 0.
		select.pointerPressed(120, 174);
		assertEquals(1, midlet.levelSelect.getLevel());
		select.pointerPressed(120, 110);
		select.pointerPressed(120, 110);
		assertEquals(0, midlet.levelSelect.getLevel());

		select.pointerPressed(180, 380);		//Graj
		assertSame(midlet.play, Phone.shown(midlet, Game.PlayCanvas.class));
		// Level 0's first hole is at x=130, matching the goal tapped in PlayTest.
		assertEquals(130, midlet.level.holeX[0]);

		// The left bottom button loads an empty level with no holes.
		select.pointerPressed(60, 380);		//Pusta
		assertEquals(0, midlet.level.holeX.length);
		midlet.pauseApp();
	}

	@Test
	public void bestTimesShowEachLevelAndGoBack() throws Exception
	{
		Midlet midlet = Phone.start();
		midlet.scores.addTime(61001);
		midlet.menu.pointerReleased(120, 174);
		ScoreListCanvas list = (ScoreListCanvas) Phone.shown(midlet, ScoreListCanvas.class);

		// There are 42 lines, one per level, from 0 to 41.
		String[] lines = new Game.Scores(midlet).formatTimes();		//Czytane z nowa z magazynu
		assertEquals(42, lines.length);
		assertEquals("01:01:001", lines[0]);
		assertEquals("--:--:---", lines[41]);

		// Key -7 returns to the menu.
		list.keyPressed(-7);
		assertSame(midlet.menu, Phone.shown(midlet, MainMenuCanvas.class));
	}

	@Test
	public void infoGoesBack() throws Exception
	{
		Midlet midlet = Phone.start();
		midlet.menu.pointerReleased(120, 302);
		((CreditsCanvas) Phone.shown(midlet, CreditsCanvas.class)).keyPressed(-7);
		assertSame(midlet.menu, Phone.shown(midlet, MainMenuCanvas.class));
	}
}
