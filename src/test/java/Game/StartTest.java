package Game;

import static org.junit.Assert.*;

import org.junit.Test;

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
}
