// The start: runs MicroEmulator (org.microemu.app.Main) with the given arguments.
// MicroEmulator keeps each thread's MIDlet context in a plain ThreadLocal, so a thread that
// the MIDlet starts in its constructor (Assets' style thread) has none, and on Java 9 and
// later its images are not found. An InheritableThreadLocal hands the context on to them.
package emulator;

import java.lang.reflect.Field;

import org.microemu.MIDletBridge;

public final class Start
{
	public static void main(String[] args) throws Exception
	{
		Field contexts = MIDletBridge.class.getDeclaredField("threadMIDletContexts");
		contexts.setAccessible(true);
		contexts.set(null, new InheritableThreadLocal());
		org.microemu.app.Main.main(args);
	}
}
