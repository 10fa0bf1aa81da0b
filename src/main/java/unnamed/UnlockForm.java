/*
 * Asks for a level number and its code, both numeric. On the form's single command, the level is
 * set in levelSelect when both fields are filled and the code matches midlet.level.checksum of the
 * number. The menu is shown afterwards in every case.
 */
package unnamed;

import Game.Midlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class UnlockForm extends Form implements CommandListener
{
	private Midlet midlet;
	private TextField numerPlanszy;
	private TextField kodPlanszy;

	public UnlockForm(Midlet m)
	{
		super("Odblokowanie");
		midlet = m;
		append("wpisz nr i kod planszy do wczytania");

		Command zatwierdz = new Command("zatwierd\u017a", Command.OK, 1);
		addCommand(zatwierdz);
		setCommandListener(this);

		numerPlanszy = new TextField("nr Planszy", "", 100, TextField.NUMERIC);
		append(numerPlanszy);

		kodPlanszy = new TextField("kod Planszy", "", 100, TextField.NUMERIC);
		append(kodPlanszy);
	}

	public final void commandAction(Command c, Displayable d)
	{
		// If either field is empty, the check is skipped entirely.
		if(!numerPlanszy.getString().equals("") && !kodPlanszy.getString().equals(""))
		{
			int pl = Integer.parseInt(numerPlanszy.getString());
			int checksum = midlet.level.checksum(pl);

			// A wrong code leaves the level unchanged without any message.
			if(checksum == Integer.parseInt(kodPlanszy.getString()))
				midlet.levelSelect.setLevel(pl);
		}

		midlet.display.setCurrent(midlet.menu);
	}
}
