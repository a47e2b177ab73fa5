package game;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import k.Static;

// The program's start: shows the game canvas and runs its frame loop.
public class GameMidlet extends MIDlet implements CommandListener {
	private GameCanvas canvas;
	private Command exit = new Command("Exit", Command.EXIT, 1);

	public GameMidlet() {
		// A new start in the same VM clears and re-runs the static state of the registered classes.
		new Static().reinit();
	}

	protected void startApp() {
		// startApp runs again after a pause. The null check keeps loading, connecting and starting
		// the frame thread to the first call.
		if (canvas == null) {
			Assets.load();
			GameScreen.loadWorld();
			NetworkService.getInstance().connect();
			canvas = GameCanvas.getInstance();
			canvas.addCommand(exit);
			canvas.setCommandListener(this);
			canvas.running = true;
			// running must be true before the thread starts, or the loop exits at once.
			new Thread(canvas).start();
		}
		javax.microedition.lcdui.Display.getDisplay(this).setCurrent(canvas);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		// Settings are saved first. Clearing running only ends the loop after its current frame;
		// the thread is not waited for.
		GameCharacter.saveSettings();
		if (canvas != null) {
			canvas.running = false;
		}
	}

	public void commandAction(Command c, Displayable d) {
		if (c == exit) {
			destroyApp(true);
			notifyDestroyed();
		}
	}
}
