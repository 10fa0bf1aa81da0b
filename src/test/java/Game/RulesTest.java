/*
 * Each test starts a fresh game and clears the level to an empty board, with the start at
 * (120,200) and zero tilt. It then calls Ball.update itself, so physics runs step by step without
 * the play loop. The last test instead loads real level files and checks their codes.
 */
package Game;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

//Reguly, na ktorych stoja zadania: fizyka pilki, postep, wyniki, pliki plansz
public class RulesTest
{
    private Midlet midlet;
    private Level level;
    private Ball ball;

    @Before
    public void emptyBoard() throws Exception
    {
	midlet = Phone.start();
	level = midlet.level;
	ball = midlet.fiz;
	level.reset();
	level.startX = 120;
	level.startY = 200;
	// The ball is reset only after the start is set, because the tests expect it to begin at
	// (120,200).
	ball.reset();
	Accelerometer.tiltX = Accelerometer.tiltY = 0;
    }

    /**
     * Sets the static tilt, then steps the ball the given number of times.
     */
    private void roll(double tiltX, int steps)
    {
	Accelerometer.tiltX = tiltX;
	for (int i = 0; i < steps; ++i)
	    ball.update();
    }

    @Test
    public void holeSendsTheBallBackToTheStart()
    {
	// The first hole is far away and the second is 3 px below the ball, so one update must check
	// more than the first hole.
	level.holeX = new int[] {20, 120};
	level.holeY = new int[] {20, 240};
	ball.posY = 237;
	ball.update();
	assertEquals(120, ball.posX, 0);
	assertEquals(200, ball.posY, 0);
    }

    @Test
    public void bumperPushesAwayAndWebPulls()
    {
	// A bumper 15 px below the ball, with no tilt, pushes the ball up in one step.
	level.bumperX = new int[] {120};
	level.bumperY = new int[] {215};
	ball.update();
	assertTrue(ball.posY < 200);

	// The board and the ball are reset in the same order as in setup.
	level.reset();
	level.startX = 120;
	level.startY = 200;
	ball.reset();
	for (int x = 100; x < 200; ++x)
	    for (int y = 180; y < 220; ++y)
		level.gridX[x][y] = 4;
	roll(0, 10);
	assertTrue(ball.posX > 120);
    }

    @Test
    public void blocksAndWallsBounceTheBall()
    {
	level.blockX1 = new int[] {140};
	level.blockY1 = new int[] {150};
	level.blockX2 = new int[] {180};
	level.blockY2 = new int[] {250};
	roll(70, 5);
	// The block's left edge is at 140, and the ball stops at 132, 8 px short of it. That is the
	// same 8 px it keeps from the left wall below.
	assertEquals(132, ball.posX, 0);
	roll(0, 5);
	// After the tilt is released, the ball moves back from the block, so it bounced.
	assertTrue(ball.posX < 132);

	roll(-70, 40);
	assertEquals(8, ball.posX, 0);
	roll(0, 5);
	assertTrue(ball.posX > 8);
    }

    @Test
    public void levelsStayWithinTheHighestReached()
    {
	LevelProgress progress = midlet.levelSelect;
	// At level 0 with nothing reached beyond it, decreasing stays at 0 and increasing cannot pass
	// 0.
	progress.decreaseLevel();
	progress.increaseLevel();
	assertEquals(0, progress.getLevel());

	progress.advanceLevel();		//Nowa najwyzsza
	progress.decreaseLevel();
	assertEquals(0, progress.getLevel());
	progress.advanceLevel();		//Juz osiagnieta
	assertEquals(1, progress.getLevel());
	progress.increaseLevel();
	assertEquals(1, progress.getLevel());
	// A new LevelProgress reads the stored value, so advancing is persisted.
	assertEquals(1, new LevelProgress(midlet).getLevel());
    }

    @Test
    public void onlyABetterTimeReplacesAndTimesReadMinutesSecondsMillis()
    {
	Scores scores = midlet.scores;
	// 754321 ms is 12 min (720000) + 34 s (34000) + 321 ms.
	scores.addTime(754321);
	assertEquals("12:34:321", scores.formatTimes()[0]);
	// 800000 is slower, so it does not replace the time.
	scores.addTime(800000);
	assertEquals("12:34:321", scores.formatTimes()[0]);
	// 61001 is 1 min + 1 s + 1 ms, so it is faster and is shown zero-padded.
	scores.addTime(61001);
	assertEquals("01:01:001", scores.formatTimes()[0]);
	assertEquals("--:--:---", scores.formatTimes()[1]);
    }

    @Test
    public void levelFilesLoadWithTheirCodes()
    {
	// Progress is fresh at 0, so this loads level 0.
	level.load();
	assertEquals(139, level.startX);
	assertEquals(27, level.startY);
	assertEquals(367, level.holeY[0]);
	assertEquals(72, level.blockX2[0]);
	assertEquals(231, level.blockY2[0]);
	assertEquals(298, level.checksum(0));
	assertEquals(22, level.checksum(41));

	midlet.levelSelect.setLevel(41);
	level.load();
	// Grid values are floats; this cell holds -2.66, and a cell outside that area holds 0.
	assertEquals(-2.66f, level.gridX[60][70], 1e-6);
	assertEquals(0, level.gridX[60][50], 0);
    }
}
