/*
 * A MIDlet that builds one TextBoz editor with four commands and sends every command to
 * commandAction. The show command puts the box's getString result in an alert, copy saves that
 * string into a Cboard, paste inserts the board's text at the caret, and exit ends the MIDlet. The
 * box is built only on the first startApp call and reused afterwards, so its text survives a pause
 * and resume.
 */
package teldetec.microedition.lcdui.example;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import teldetec.microedition.lcdui.Cboard;
import teldetec.microedition.lcdui.TextBoz;

/**************************************************************
* 功能:示例MIDlet，演示TextBoz的字体转换和Cboard剪贴板
**************************************************************/

public class Demo extends MIDlet implements CommandListener {
	private TextBoz box;
	private Cboard board = new Cboard();
	/**
	 * Priorities 1 to 4 rank these commands in this order when the device lays them out.
	 */
	private Command show = new Command("转换", Command.SCREEN, 1);
	private Command copy = new Command("复制", Command.SCREEN, 2);
	private Command paste = new Command("粘贴", Command.SCREEN, 3);
	private Command exit = new Command("退出", Command.EXIT, 4);

	protected void startApp() {
		// startApp runs again after each pause, so this check keeps the existing box and its text.
		if (box == null) {
			box = new TextBoz("示例", "", 200, TextField.ANY);
			box.addCommand(show);
			box.addCommand(copy);
			box.addCommand(paste);
			box.addCommand(exit);
			box.setCommandListener(this);
		}
		Display.getDisplay(this).setCurrent(box);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

/*****************************************************************************
* 功能：处理命令，转换的结果显示后回到TextBoz
******************************************************************************/
	public void commandAction(Command c, Displayable d) {
		if (c == show) {
			Alert alert = new Alert("转换结果", box.getString(), null, AlertType.INFO);
			// FOREVER keeps the alert up until the user dismisses it, and the two-argument
			// setCurrent then returns to the box.
			alert.setTimeout(Alert.FOREVER);
			Display.getDisplay(this).setCurrent(alert, box);
		} else if (c == copy) {
			board.save(box.getString());
		} else if (c == paste) {
			// Inserts at the current caret position, so pasting at the caret of "ab" placed after
			// "a" puts the board's text between them.
			box.insert(board.get(), box.getCaretPosition());
		} else if (c == exit) {
			notifyDestroyed();
		}
	}
}
