/*
 * Tests TextBoz on a headless MicroEmulator that is started once and shared with CboardTest. The
 * helpers take the mode ChoiceGroup as the box's second item, select a mode and read getString as
 * the converted text. The tests cover the title and limit, the seven modes, the remembered mode,
 * conversions, round trips, replace and the editing methods.
 */
package teldetec.microedition.lcdui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

public class TextBozTest {
	/**
	 * Lets both test classes call startEmulator while the emulator launches only once;
	 * synchronized keeps the check and the set together.
	 */
	private static boolean started;

	/** Starts MicroEmulator's device and an in-memory record store, once per JVM. */
	@BeforeClass
	public static synchronized void startEmulator() {
		if (!started) {
			// Set before MicroEmulator starts so that no window opens.
			System.setProperty("java.awt.headless", "true");
			org.microemu.app.Headless.main(new String[] { "--rms", "memory" });
			started = true;
		}
	}

	private static ChoiceGroup modes(TextBoz box) {
		// Assumes item 1 is the ChoiceGroup; a different item there makes the cast throw
		// ClassCastException.
		return (ChoiceGroup) box.get(1);
	}

	private static String read(TextBoz box, int mode) {
		modes(box).setSelectedIndex(mode, true);
		return box.getString();
	}

	private static String convert(String text, int mode) {
		// A new box with a 200-character limit for each call; read sets the mode explicitly, so a
		// remembered mode does not leak into the result.
		return read(new TextBoz("t", text, 200, TextField.ANY), mode);
	}

	@Test
	public void formShowsLimitAndModesAndReopensOnLastMode() {
		TextBoz box = new TextBoz("Note", "", 200, TextField.ANY);
		assertEquals("Note（200字)", box.getTitle());
		assertEquals(7, modes(box).size());
		modes(box).setSelectedIndex(4, true);
		// Calls getString before reopening, expecting this call to store mode 4 for the next box.
		box.getString();
		assertEquals(4, modes(new TextBoz("Note", "", 200, TextField.ANY)).getSelectedIndex());
	}

	@Test
	public void getStringConvertsByTheChosenMode() {
		assertEquals("簡繁轉換 ok", convert("简繁转换 ok", 1));
		assertEquals("我的国", convert("莪旳囻", 5));
		assertEquals("简体", convert("简体", 0));
	}

	@Test
	public void everyModeRoundTrips() {
		String text = "我们这个说国时来对会发开学还没经问现当体动点长头两实样进关机电话爱车马门东书见简繁转换";
		// Each pair of modes converts one way and back: 1/3, 2/5 and 4/6.
		assertEquals(text, convert(convert(text, 1), 3));
		assertEquals(text, convert(convert(text, 2), 5));
		String traditional = convert(text, 1);
		// The 4/6 pair is checked on the mode-1 output rather than on the original text.
		assertEquals(traditional, convert(convert(traditional, 4), 6));
	}

	@Test
	public void replaceReplacesEveryOccurrence() {
		assertEquals("xbyb", TextBoz.replace("a", "b", "xaya"));
		// A null replacement makes replace return null.
		assertNull(TextBoz.replace("a", null, "xaya"));
	}

	@Test
	public void editingReachesTheField() {
		TextBoz box = new TextBoz("t", "", 20, TextField.ANY);
		box.setString("hello");
		box.insert(" world", 5);
		assertEquals("hello world", read(box, 0));
		box.setChars("abc".toCharArray(), 0, 3);
		// Inserts chars 0 to 1 of "xy" at position 3 of "abc", giving "abcxy".
		box.insert("xy".toCharArray(), 0, 2, 3);
		assertEquals("abcxy", read(box, 0));
	}

	@Test
	public void deleteRemovesLengthCharactersAtOffset() {
		TextBoz box = new TextBoz("t", "hello", 20, TextField.ANY);
		// Removes 2 characters from offset 1 of "hello", which drops "el" and leaves "hlo".
		box.delete(1, 2);
		assertEquals("hlo", read(box, 0));
	}
}
