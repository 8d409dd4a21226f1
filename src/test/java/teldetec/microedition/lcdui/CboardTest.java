/*
 * Checks that a Cboard reads "" from an empty store and that a new Cboard returns the last saved
 * string.
 */
package teldetec.microedition.lcdui;

import static org.junit.Assert.assertEquals;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.BeforeClass;
import org.junit.Test;

public class CboardTest {
	@BeforeClass
	public static void startEmulator() {
		TextBozTest.startEmulator();
	}

	@Test
	public void getReturnsTheStringSavedLast() throws Exception {
		// Clears leftovers from earlier runs so the empty-string check holds; a missing store is
		// fine.
		try {
			RecordStore.deleteRecordStore("clipboard");
		} catch (RecordStoreNotFoundException e) {
		}
		Cboard board = new Cboard();
		assertEquals("", board.get());
		board.save("复制 one");
		board.save("two");
		assertEquals("two", new Cboard().get());
	}
}
