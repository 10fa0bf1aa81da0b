/*
 * Checks the first screen, the agreement canvas. Touching (60,330) leads to the menu. Touching
 * (180,330) ends the MIDlet, so MIDletBridge has no context for it.
 */
package Game;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest
{
    @Test
    public void agreementFirstThenYesShowsMenu() throws Exception
    {
	Midlet midlet = Phone.start();

	AgreementCanvas agreement = (AgreementCanvas) Phone.shown(midlet, AgreementCanvas.class);
	agreement.pointerReleased(60, 330);

	assertSame(midlet.menu, Phone.shown(midlet, unnamed.MainMenuCanvas.class));
    }

    @Test
    public void noEndsTheGameAndALaterStartEndsAtOnce() throws Exception
    {
	Midlet midlet = Phone.start();

	((AgreementCanvas) Phone.shown(midlet, AgreementCanvas.class)).pointerReleased(180, 330);
	assertNull(MIDletBridge.getMIDletContext(midlet));

	// A Midlet built after refusing gets no context either, so the refusal holds on a later start.
	Midlet again = new Midlet();		//Nowy start na tym samym telefonie
	assertNull(MIDletBridge.getMIDletContext(again));
    }
}
